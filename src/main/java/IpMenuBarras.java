import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.UIManager;

// Descripci¢n: Clase para crear un menu de herramientas 
//              segun los datos recibidos.
//
//  Para hacer funcionar la clase, se necesitan tres arreglos, el primero 
//  de los cuales debe contener los t¡tulos de cada opci¢n principal (por ejemplo: 
//  Catlogos,Procesos, Anlisis )
//  El segundo debe contener en cada rengln todas aquellas "subopciones" o elementos 
//  despleables para cada opci¢n principal. Por ejemplo,"Tarjetas", "Facturaci¢n".
//  El tercero debe contener en cada rengln la acci¢n correspondiente a cada subopci¢n
class IpMenuBarras extends JFrame
{
   /**
    * Sample menu of five options; unused slots in each row stay null, which ends that row's list
    * of suboptions.
    */
   public static void main (String[] args) 
    {        
        int filas       = 5;
        int columnas    = 4;
        String titulo   = "Encabezado"; 
        String[] opciones       =new String[filas];
        String[][] subOpciones  =new String[filas][columnas];
        String[][] acciones     =new String[filas][columnas];

        opciones[0] = "Operación";
        opciones[1] = "Catalogos";   
        opciones[2] = "Reportes";  
        opciones[3] = "Procesos";
        opciones[4] = "Mantenimiento";
        
        subOpciones[0][0]   = "Facturas";
        subOpciones[0][1]   = "Remisiones";
        subOpciones[0][2]   = "Pedidos";
        subOpciones[0][3]   = "Inventarios";
        
        subOpciones[1][0]   = "Vendedores";
        subOpciones[1][1]   = "Articulos";
        subOpciones[1][2]   = "Clientes";
                        
        subOpciones[2][0]   = "Reporte Ventas";
        subOpciones[2][1]   = "Reporte Compras";
                
        subOpciones[3][0]   = "Depuracion";
                
        subOpciones[4][0]   = "Ayuda";
        subOpciones[4][1]   = "Salida";  
                
        // These action names match none of the names IpEjecuta knows, so every item shows the
        // unknown-action message.
        acciones[0][0]   = "Facturas";
        acciones[0][1]   = "Remisiones";
        acciones[0][2]   = "Pedidos";
        acciones[0][3]   = "Inventarios";
                
        acciones[1][0]   = "Vendedores";
        acciones[1][1]   = "Articulos";
        acciones[1][2]   = "Clientes";
                
        acciones[2][0]   = "Reporte Ventas" ;
        acciones[2][1]   = "Reporte Compras";
                
        acciones[3][0]   = "Depuracion"    ;
        
        acciones[4][0]   = "Ayuda"     ;
        acciones[4][1]   = "Salida"          ;
       
        aparienciaWindows();
        new IpMenuBarras(titulo, opciones, subOpciones, acciones);
        
    }
    // Generamos parametros que apartir de ellos se construira la instancia
    private String titulo;
    private String wIcon;
    private String wImagenDeFondo;
    private boolean existeIcon=false;
    private boolean existeImagenDeFondo=false;
    private JPanel contentPane;
    private JDesktopPane desktop;
    int cantOpciones = 0;
    String[] opciones;
    int[] cantSubOpciones;
    int maxSubOpciones = 0;
    String[][] subOpciones;
    String[][] acciones;
    JMenuBar menuBar;
    JMenu[] arrMenu;
    ImageIcon jImagenDeFondo;
    JLabel jLabelImagenDeFondo;
    JMenuItem[][] arrMenuItem;

    /**
     * All three arrays are kept, not copied. subOpciones and acciones must have at least as many
     * rows as opciones, and acciones must have an entry for every counted suboption.
     */
    public IpMenuBarras(String titulo, String[] opciones, String[][] subOpciones, String[][] acciones)
    {
        //  ========================================================================
        //                              Parŕmetros
        //  ========================================================================
        //
        //  titulo = conjunto de caracteres del t¡tulo de la ventana
        //  opciones = arreglo con el nombre de las opciones principales
        //  subOpciones = arreglo con los nombres de las subopciones
        //  acciones = arreglo con los nombres de las acciones correspondientes
        //  (en IpEjecuta) para cada subopci¢n

        int i;
        int j;
        this.titulo         = titulo;
        this.opciones       = opciones;
        this.subOpciones    = subOpciones;
        this.acciones       = acciones;

        // Calculo la cantidad de subopciones que tiene cada opcion principal
        cantOpciones = this.opciones.length;
        cantSubOpciones = new int[cantOpciones];
        maxSubOpciones = 0;
        wIcon = "logo.gif";         // obtiene el icono
        wImagenDeFondo = "imagenMenu.gif";
        if (Ip.existeArchivo(wIcon))
        {
            existeIcon  = true;
        }
        else
        {
            existeIcon  = false;
        }

        if (Ip.existeArchivo(wImagenDeFondo))
        {
            existeImagenDeFondo = true;
        }
        else
        {
            existeImagenDeFondo = false;
        }

        // Counts the leading non-empty entries of each row; the first null or "" ends the count,
        // so later entries are ignored. For row 1 of the sample this gives 3 and the maximum over
        // all rows is 4.
        for (j=0; j < cantOpciones; j++)
        {
            i=0;
            cantSubOpciones[j]  = 0;
            while ((i < this.subOpciones[j].length) && (this.subOpciones[j][i] != null) && (!this.subOpciones[j][i].equals("")))
            {
                cantSubOpciones[j]++;
                i++;
            }
            // Averiguo cual es el maximo de subOpciones que tiene una de las opciones
            if (maxSubOpciones < cantSubOpciones[j])
            {
                maxSubOpciones = cantSubOpciones[j];
            }
        } // Fin Calculo cantSubOpciones....

        // Aqui se inicializan los arreglos con el tamaÑo especifco, ya que 
        //en el caso anterior no se sabian el tamaÑo real de cada uno de ellos.
        arrMenu         = new JMenu[cantOpciones];                      //Opciones Principales ej Operacion
        // Sized by the largest count so every row fits; shorter rows leave trailing slots null.
        arrMenuItem     = new JMenuItem[cantOpciones][maxSubOpciones];  //Subopciones ej Vendedor, Clientes
        //  Se define la ventana
        initializeComponent();
        // initializeComponent already made the frame visible, so this second call changes nothing.
        this.setVisible(true);
    }

    //  Se inicializa los objetos en la ventana
    private void initializeComponent()
    {
        //  Se define el panel princiapl
        contentPane = (JPanel)getContentPane();
        contentPane.setLayout(null);
        //  Se define el desktop
        desktop     = new JDesktopPane();
        menuBar     = new JMenuBar();

        // Pongo la imagen de fondo
        if (existeImagenDeFondo)
        {
            Toolkit kit = Toolkit.getDefaultToolkit();
            jImagenDeFondo = new ImageIcon(kit.getImage(wImagenDeFondo));
            jLabelImagenDeFondo = new JLabel(jImagenDeFondo);
        }

        //  Reservo memoria donde se enpiezan a definir las localidades de memoria donde se colocaran las opciones
        for (int i=0; i<cantOpciones; i++)
        {
            arrMenu[i] = new JMenu(opciones[i]);
        }

        for (int i=0; i<cantOpciones; i++)
        {
            for (int j=0; j<cantSubOpciones[i]; j++)
            {
                arrMenuItem[i][j] = new JMenuItem(subOpciones[i][j]);
            }
        }

        for (int i=0; i < cantOpciones; i++)
        {
            menuBar.add(arrMenu[i]);
            for (int j=0; j < cantSubOpciones[i]; j++)
            {
                arrMenu[i].add(arrMenuItem[i][j]);
            }
        }

        // Adds each menu to the bar a second time; Swing moves an already-added child rather than
        // duplicating it, so the bar still shows each menu once.
        for (int i=0; i<cantOpciones; i++)
        {
            menuBar.add(arrMenu[i]);
            for (int j=0; j<cantSubOpciones[i]; j++)
            {
                arrMenuItem[i][j].addActionListener(new ActionListener()
                    {
                    public void actionPerformed(ActionEvent e)
                    {
                        escuchador_subOpciones(e);
                    }
                }
                );
            }
        }

        int extAnchoVentana = 700;
        int extAltoVentana  = 500;
        // Calculo la posicion de la imagen de fondo, centrada en la ventana
        if (existeImagenDeFondo)
        {
            int anchoImagenFondo = jImagenDeFondo.getIconWidth();
            int altoImagenFondo  = jImagenDeFondo.getIconHeight();

            // Centres the image in the 700 by 500 window and lifts it 50 pixels. A 300 by 200
            // image lands at x 200, y 100.
            int posImagenFondoX = extAnchoVentana/2 - anchoImagenFondo/2;
            int posImagenFondoY = (extAltoVentana/2) -altoImagenFondo/2 - 50;

            // Aqui desplego la imagen de fondo
            addComponent(desktop, jLabelImagenDeFondo, posImagenFondoX, posImagenFondoY, jImagenDeFondo.getIconWidth(), jImagenDeFondo.getIconHeight());
        }

        // The desktop replaces the content pane, so the null layout set on the old pane does not
        // apply to it; the image label is positioned by its bounds.
        this.setContentPane(desktop);
        this.setJMenuBar(menuBar);

        // define el titulo de la ventana
        this.setTitle(titulo);

        // (Si la ponemos en True es posible redimencionar la ventana, de lo contrario no se ver‚ posible)
        this.setResizable(true);

        // Al cerrar la ventana (con click encima de la X) termina el programa.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // Defino el tama¤o definitvo de la ventana
        if (existeImagenDeFondo)
        {
            this.setSize(extAnchoVentana, extAltoVentana);
            this.setLocation(0,0);
        }
        else
        {
            this.setSize(extAnchoVentana, extAltoVentana);
            this.setLocation(100,100);
        }
        // Preguntamos si existe el icono para colocarlo
        if(existeIcon)
        {
            Toolkit kit = Toolkit.getDefaultToolkit();
            this.setIconImage(kit.getImage(wIcon));
        }
        this.setVisible(true);
    }

    /**
    * Ingresa un componente al conentedor y lo coloca
    * en la localidad especificada
    * @param contenedor Componente padre
    * @param nuevoComponente Componente para ser ingresado dentro del padre
    * @param c Posici¢n de la esquina superior izquierda en x
    * @param r Posici¢n de la esquina superior izquierda en y
    * @param width Anchura
    * @param height Altura
    */
    private void addComponent(Container contenedor, Component nuevoComponente, int c, int r, int width, int height)
    {
        nuevoComponente.setBounds(c, r, width, height);
        contenedor.add(nuevoComponente);
    }

    /**
     * Finds which item fired by identity and reads the action at the same row and column. If
     * nothing matches, i ends at cantOpciones and the lookup below goes out of range.
     */
    public void escuchador_subOpciones(ActionEvent e)
    {
        boolean seEncontro = false;
        int j=0,i=0;
        //   Me muevo en todos los elementos de arrMenuItem para saber cual de ellos me invoco
        for (i=0; i<cantOpciones; i++)
        {
            for (j=0; j<cantSubOpciones[i]; j++)
            {
                if (e.getSource().equals(arrMenuItem[i][j]))
                {
                    seEncontro = true;
                    break;
                }
            }
            if (seEncontro)
                break;
        }

        // Aqui ya encontre la subopciones que me invoco y los valores de j e i son los correspondientes al cuadro que me invocaron
        // Tomo la accion del elemento que me invocaron
        String op=acciones[i][j];

        // Ejecuta la instruccion asociada al elemento del menu
        if (!IpEjecuta.accion(op))
        {
            Ip.wescribeMensaje("Accion: \""+op+"\" desconocida codifique la clase faltante" +
                "\ny agreguela a la lógica del metodo \"accion\" de la clase \"IpEjecuta\" ");
        }
    }
    
    /**
     * Si se llama en el main antes de cualquier componente grafico;
     * pone  look and feel de las ventanas con el de windows
     */
    private static void aparienciaWindows() 
    {
        // Se definen los objetos para que tengan la apariencia del windows
        JFrame.setDefaultLookAndFeelDecorated(true);
        JDialog.setDefaultLookAndFeelDecorated(true);
        try
        {
            // Only present on Windows runtimes; elsewhere the exception is printed and the default
            // look stays.
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        }
        catch (Exception exc)
        {
            System.out.println ("Failed loading L&F: ");
            System.out.println (exc);
        }
    }
}
