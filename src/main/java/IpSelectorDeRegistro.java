import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;

/**
 * Modal dialog that lists the records of a table and returns the clicked row in the caller's
 * llaveSelec array.
 */
class IpSelectorDeRegistro extends JDialog 
{
// ===============================================================================        
//                          Parametrso de la clase
// ===============================================================================        
    private JTable jTable1;
    private JScrollPane jScrollPanel;
    private JButton Buscar;
    private JPanel contentPane;
    private JLabel mensajeError;    
    private int limiteNumRegs = 10000,limiteNumCampos=50,limiteCamposTablaVisual=50;
    private int selectedColumn=0,selectedRow=0;
    
    private String [] llaveSelec;  // Parametro por el cual se regresa el registro seleccionado
    private String llaveBusqueda="";
    /**
     * These arrays are sized with the field defaults, before the constructor changes
     * limiteNumCampos. If a caller passes more than 50 keys, the loops over them will go out of
     * bounds.
     */
    private String [][] valoresCamposTabla  = new String[limiteNumRegs][limiteNumCampos];
    private String [] llavesTabla=new String[limiteNumRegs];
    private int nllaves, numRegistro;

    private boolean[] existeError           = new boolean[30];
    private boolean existe=false;

    private String  tabla="",ruta="";
    private int tamanoHorizontal=200,tamanoVertical=700,posicionY=10,posicionX=500;
    Object[][] data;

    // Constructor parmetrizado de la clase
    public IpSelectorDeRegistro(String tabla, String[] llaveSelec, String ruta)
    {
        // calcula el tamano inicial del panel
        if (llaveSelec.length>1)
        {
            limiteNumCampos = llaveSelec.length;
            limiteCamposTablaVisual = llaveSelec.length;
            // Widens the dialog by 77 pixels per column beyond two; with 4 keys the width is 200 +
            // 2*77 = 354.
            tamanoHorizontal += (limiteNumCampos-2)*77;
        }
        else
        {
            limiteNumCampos = 2;
            limiteCamposTablaVisual = 2;
        }
        data            = new Object[limiteNumRegs][limiteNumCampos];

        this.llaveSelec = new String[limiteNumCampos];
        // The caller's array is kept, not the one just created, so the selection is written
        // straight into it.
        this.llaveSelec = llaveSelec;
        this.tabla = tabla;
        this.ruta  = ruta;

        initializeComponent();
        // Keys must be loaded before reading because Leer_Registros uses nllaves and llavesTabla.
        nllaves = IpDirectorios.cargaArregloLLaves(this.tabla,llavesTabla,this.ruta);
        Leer_Registros();
        // Set modal before making it visible so the caller's setVisible call blocks until the
        // dialog is closed.
        setModal(true); //  la ventana es de enfoque por lo que no se podran realiar otras actividades de fuera

        this.setVisible(true);
    }
    
    // Constructor parmetrizado de la clase
    public IpSelectorDeRegistro(String tabla, String[] llaveSelec)
    {
        // calcula el tamano inicial del panel
        if (llaveSelec.length>1)
        {
            limiteNumCampos     = llaveSelec.length;
            limiteCamposTablaVisual = llaveSelec.length;
            tamanoHorizontal    += (limiteNumCampos-2)*77;
        }
        else
        {
            limiteNumCampos=2;
            limiteCamposTablaVisual = 2;
        }
        data            = new Object[limiteNumRegs][limiteNumCampos];
        this.llaveSelec = new String[limiteNumCampos];
        this.llaveSelec = llaveSelec;
        this.tabla      = tabla;
        ruta            = "";

        initializeComponent();
        nllaves= IpDirectorios.cargaArregloLLaves(this.tabla,llavesTabla);
        Leer_Registros();
        setModal(true); //  la ventana es de enfoque por lo que no se podran realiar otras actividades de fuera

        this.setVisible(true);
    }

    //  Se inicializa los objetos en la ventana
    private void initializeComponent()
    {
        Buscar      = new JButton();
        mensajeError= new JLabel();
        //  Se define el panel princiapl
        contentPane = (JPanel)getContentPane();

        //  Se inicializan las banderas de error
        for (int i=0; i<30; i++)
        {
            existeError[i]=false;
        }

        mensajeError.setText("");

        Buscar.setText("Buscar");
        Buscar.addActionListener(new java.awt.event.ActionListener()
            {
            public void actionPerformed(ActionEvent e)
            {
                Buscar_actionPerformed(e);
            }
        }
        );

        contentPane.setLayout(null); // No tiene layout manager
        this.setDefaultCloseOperation (JDialog.DISPOSE_ON_CLOSE);// Se libera la ventana al cerrar con la X
        this.setResizable(false);  // No puede cambiar de tama¤o

        limpiaValoresCamposTabla();
        //  -----------------------------------------------------------
        //  Creo un objeto para luego usar.ModeloTabla desde una subclase "ipModeloTabla.java"
        //

        for (int j=0; j<limiteNumRegs; j++)
        {
            for (int k=0; k<limiteNumCampos; k++)
            {
                data[j][k] = new String("");
            }
        }
        String [] columnNames = new String[limiteCamposTablaVisual];
        // Assumes at least two columns, which the constructors guarantee.
        columnNames[0]        = "Id.";
        columnNames[1]        = "Contenido";
        for (int j=2; j<limiteNumCampos; j++)
        {
            columnNames[j] = "";
        }
        
        IpModeloTabla mt = new IpModeloTabla(columnNames, data);

        //  Se genera el escuchador para cada tabla llamando a la clase "IpEscuchadorTabla.java"
        IpEscuchadorTabla k = new IpEscuchadorTabla();
        mt.addTableModelListener(k);

        //  Creo el constructor JTable generandole los parametros de la tabla
        jTable1          = new JTable(mt);
        jScrollPanel     = new JScrollPane();
        contentPane      = (JPanel)getContentPane();

        jTable1.addMouseListener(new MouseAdapter ()
            {
            public void mouseClicked(MouseEvent e)
            {
                jTable1_mouseClicked(e);
            }
        }
        );

        jScrollPanel.setViewportView(jTable1);

        // Le defino el tamaÑo de la columnas del numero o id
        jTable1.getColumnModel().getColumn(0).setPreferredWidth(10);

        // Le defino el tamaÑo de la columnas del contenido
        jTable1.getColumnModel().getColumn(1).setPreferredWidth(40);

        this.setSize(new Dimension(tamanoHorizontal, tamanoVertical));
        this.setLocation(new Point(posicionX, posicionY));

        addComponent(contentPane, jScrollPanel   ,  8, 40,tamanoHorizontal-10, tamanoVertical-100);
        addComponent(contentPane, Buscar         , 10,  5, 83, 28);
        addComponent(contentPane, mensajeError   , 10, tamanoVertical-65,500, 22);

        this.setTitle("Selector de Un registro de la tabla de " + tabla);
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

    private void Buscar_actionPerformed(ActionEvent e)
    {
        String argumento;
        argumento = Ip.wlee("Argumento para buscar","");

        numRegistro=0;
        existe = false;
        // Busca la primera llave mayor o igual al argumento
        for (int i=0; i<nllaves; i++)
        {
            // Case-insensitive search for the first key that is not less than the argument; this
            // assumes keys are sorted. The table then shows the records from that one on.
            if ((llavesTabla[i].toUpperCase().compareTo(argumento.toUpperCase()) ) >= 0)
            {
                existe = true;
                numRegistro=i;
                break;
            }
        }
        PasarValoresAlPanel();

    }

    private void Leer_Registros()
    {
        String valor="";

        limpiaValoresCamposTabla();
        
        for (int j=numRegistro; j<nllaves; j++)
        {           
            // Each record is read from its own file named by path, table, underscore and key, one
            // field per line.
            Ip.abreArchEntrada(ruta+tabla+"_"+llavesTabla[j]+".txt");
            
            for (int i=0; i<limiteNumCampos; i++)
            {
                // -----------------  Contenido de un registro local  por su llavva llavesTabla[j]
                valor = Ip.leeDeArch();
                valoresCamposTabla[j][i]=valor;
            }
            Ip.cierraArchEntrada();
        }
        PasarValoresAlPanel();
    }

    private void PasarValoresAlPanel()
    {
        // Limpia las posiciones de la tabla de los datos del panel
        for(int j=0; j<nllaves; j++)
        {
            for(int i=0; i<limiteNumCampos ; i++)
            {
                jTable1.setValueAt(new String(""), j,i);  /// --- Inicializa el panel :o)
            }
        }
        // Salvo a llaveVector todos los valores de la Valores Registros referenciado por
        // el indice la llave del Registro del que comienza en la pantalla
        llaveSelec[0]=valoresCamposTabla[0][0];
        for(int j=numRegistro; j<nllaves; j++)
        {
            for(int i=0; i<limiteNumCampos ; i++)
            {
                // Rows are shifted up so that record numRegistro appears in the first row.
                jTable1.setValueAt(new String(valoresCamposTabla[j][i]), j-numRegistro, i);
            }
        }
        
    }

   
    // Se aquiere los datos de la tabla
    private void jTable1_mouseClicked(MouseEvent e)
    {
        selectedColumn  = jTable1.getSelectedColumn();
        selectedRow     = jTable1.getSelectedRow();
        // Copies at most as many cells as the caller's array holds, then closes the dialog, which
        // releases the modal wait.
        for(int i=0; i < limiteNumCampos && i < llaveSelec.length ; i++)
        {
            llaveSelec[i] = (String)jTable1.getValueAt(jTable1.getSelectedRow(),i);
        }
        dispose();
    }

    private void limpiaValoresCamposTabla()
    {
        for (int j=0; j<limiteNumRegs; j++)
        {
            for (int k=0; k<limiteNumCampos; k++)
            {
                valoresCamposTabla[j][k]="";
            }
        }
        for (int j=0; j<limiteNumRegs; j++)
        {
            for (int k=0; k<limiteNumCampos; k++)
            {
                data[j][k] = new String("");
            }
        }
    }

    public static void main(String[] args)
    {
        String []llaveSeleccionada=new String[1];
        
        // Se definen los objetos para que tengan la apariencia del windows
        JFrame.setDefaultLookAndFeelDecorated(true);
        JDialog.setDefaultLookAndFeelDecorated(true);
        try
        {
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        }
        catch (Exception exc)
        {
            System.out.println ("Failed loading L&F: ");
            System.out.println (exc);
        }

        // The one-element array receives the chosen row's first field after the modal dialog
        // closes.
        IpSelectorDeRegistro Selector = new IpSelectorDeRegistro ("Especialidades",llaveSeleccionada,"especialidades\\");
        Ip.wescribeMensaje("Al regresar se selecciono el registro numero=" + llaveSeleccionada[0]);
    }
}
