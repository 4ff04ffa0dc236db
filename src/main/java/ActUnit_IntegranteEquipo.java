/*
 * Shows a fixed-layout Swing form for three fields of the IntegranteEquipo table, where idEquipo
 * and idRecurso together form the record key. The constructor fills parallel per-field arrays of
 * names, type codes, key flags, lookup tables and coordinates, then initializeComponent builds,
 * places and wires the widgets. Each button handler builds a path of the form
 * IntegranteEquipo\IntegranteEquipo_<key>.txt from the key fields and hands it to Ip routines.
 * valoresCampos carries the values between the text boxes and those routines. Leaving a text box
 * validates it by its type code and, for fields with a lookup table, compares it with that table's
 * keys.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class ActUnit_IntegranteEquipo extends JFrame  {
    /**
     * Every per-field array below is sized by this count and shares one index order: 0 is
     * idEquipo, 1 is idRecurso, 2 is comentario. Raising it means filling each array in the
     * constructor as well.
     */
    private int limiteNumCampos=3;
    /**
     * botones and the three button geometry arrays share this size and the index order Guardar,
     * Leer, Borrar, Seleccionar.
     */
    private int numBotones=4;
    private String tabla="";
    private String ruta="";
    private String wIcon="";
    private String[] nombresCampos=new String[limiteNumCampos];
    /**
     * Type codes "S", "I", "F" and "D" choose both the Ip.validarDato overload and the text box
     * width.
     */
    private String[] tiposCampos=new String[limiteNumCampos];
    private String[] valoresCampos=new String[limiteNumCampos];
    //campos de existencia
    private String[] tablaDescExis=new String[limiteNumCampos];
    /**
     * Per-field labels placed to the right of a box, showing a line read from the matching lookup
     * record.
     */
    private JLabel[] etiquetasDescExis= new JLabel[limiteNumCampos];
    /**
     * Fields flagged true are joined in index order to form the record key, so here only idEquipo
     * and idRecurso take part.
     */
    private boolean[] esCampoLlave=new boolean[limiteNumCampos];
    /**
     * Lookup table name per field. An empty string means no lookup check and no description label,
     * as for comentario.
     */
    private String[] tablaExistencia=new String[limiteNumCampos];
    private JLabel[] etiquetas=new JLabel[limiteNumCampos];
    private JTextField[] cajasTexto=new JTextField[limiteNumCampos];
    private JButton[] botones=new JButton[numBotones];
    private int[] xBotones=new int[numBotones];
    private int[] yBotones=new int[numBotones];
    private int[] anchoBotones=new int[numBotones];
    private int[] xEtiquetas=new int[limiteNumCampos];
    private int[] yEtiquetas=new int[limiteNumCampos];
    private int[] xCajasTexto=new int[limiteNumCampos];
    private int[] yCajasTexto=new int[limiteNumCampos];   
    private JButton Guardar;
    private JButton Leer;
    private JButton Borrar;
    private JButton Seleccionar;
    private JPanel panelContenedor;
    private JLabel mensajeError;
    /**
     * Per-field validation error flags. While any flag other than the current field's is set, the
     * focus-lost check on that field is skipped.
     */
    private boolean[] existeError=new boolean[100];
    /**
     * Filled by Ip.cargaArregloLLaves. Only the first entries, up to the count it returns, are
     * compared.
     */
    private String[] valoresExi=new String[1000];
    int nExi;
    int nLLaves=0;
    int anchoEtiqueta=70;
    int altoEtiqueta=18;
    int altoCajaTexto=22;
    int anchoCajaTexto=100;
    int anchoDelBoton=83;
    int altoDelBoton=28;
    int anchoPanel=0;
    int largoPanel=0;
    int xMensajeError=0;
    int yMensajeError=0;    
    int incrementoY=25;
    /**
     * The arrays must be filled before initializeComponent runs, because it reads them to create,
     * size and place every widget.
     */
    public ActUnit_IntegranteEquipo()  {
        tabla="IntegranteEquipo"; //cuidar
        wIcon="logo.gif";
        //nombres
        nombresCampos[0]="idEquipo"; //cuidar
        nombresCampos[1]="idRecurso"; //cuidar
        nombresCampos[2]="comentario"; //cuidar
        //tipos de informacion
        tiposCampos[0]="S"; //cuidar
        tiposCampos[1]="S"; //cuidar
        tiposCampos[2]="S"; //cuidar
        //es componente de llave
        esCampoLlave[0]=true; //cuidar
        esCampoLlave[1]=true; //cuidar
        esCampoLlave[2]=false; //cuidar
        // llenura de descripciones de archivos de existencia
        tablaExistencia[0]="Equipo"; //cuidar
        tablaExistencia[1]="Recurso"; //cuidar
        tablaExistencia[2]=""; //cuidar
        //posiciona los botones
        xBotones[0]=20; //cuidar
        xBotones[1]=120; //cuidar
        xBotones[2]=220; //cuidar
        xBotones[3]=320; //cuidar
        yBotones[0]=102; //cuidar
        yBotones[1]=102; //cuidar
        yBotones[2]=102; //cuidar
        yBotones[3]=102; //cuidar
        anchoBotones[0]=83; //cuidar
        anchoBotones[1]=83; //cuidar
        anchoBotones[2]=83; //cuidar
        anchoBotones[3]=120; //cuidar
        // posiciona las etiquetas
        xEtiquetas[0]=84; //cuidar
        xEtiquetas[1]=84; //cuidar
        xEtiquetas[2]=84; //cuidar
        yEtiquetas[0]=15;
        yEtiquetas[1]=40;
        yEtiquetas[2]=65;
        xCajasTexto[0]=180; //cuidar
        xCajasTexto[1]=180; //cuidar
        xCajasTexto[2]=180; //cuidar
        yCajasTexto[0]=15;
        yCajasTexto[1]=40;
        yCajasTexto[2]=65;
          largoPanel=202; 
          anchoPanel=450; 
        xMensajeError=20;
        yMensajeError=127;
        // Prefix for every record path, joined with a backslash, for example
        // IntegranteEquipo\IntegranteEquipo_E1R2.txt.
        ruta=tabla+"\\";
        initializeComponent();
        setVisible(true);
    }    
    /**
     * inicializaComponentes must run first: the listener loops and placement below use the labels,
     * boxes and buttons it creates.
     */
    private void initializeComponent() {
        //llamada a inicializaComponentes
        inicializaComponentes();
        //se crea el directorio de datos 'nombreTabla';
        generaDirectorioDeDatos(tabla);
        //crea un escuchador para el foco de la cajas de texto 
        for(int indice=0;indice<limiteNumCampos;indice++) {
          //para JTextField->cajasTexto
            this.cajasTexto[indice].addFocusListener(new FocusAdapter() {
                public void focusLost(FocusEvent event) {
                    cajasTexto_focusLost(event);
                }
            });
        } 
        //evento de la invocacion de Guardar
        this.Guardar.addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent event) {
                Guardar_actionPerformed(event);
            }
        });        
        this.Leer.addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent event) {
                Leer_actionPerformed(event);
            }
        }); 
        this.Borrar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                Borrar_actionPerformed(event);
            }
        });         
        //sinonimo del boton
        Seleccionar.setText("Seleccionar");        
        this.Seleccionar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                Seleccionar_actionPerformed(event);
            }
        }); 
        // With no layout manager, the setBounds values passed through addComponent alone decide
        // where each widget appears.
        panelContenedor.setLayout(null);
        //se colocan en el panel todas las cajas y las etiquetas
        for(int indice=0;indice<limiteNumCampos;indice++) {
            addComponent(panelContenedor, etiquetas[indice], xEtiquetas[indice],yEtiquetas[indice], anchoEtiqueta, altoEtiqueta);
            addComponent(panelContenedor, cajasTexto[indice], xCajasTexto[indice], yCajasTexto[indice], asignaAncho(indice),altoCajaTexto);
            // Only fields with a lookup table get a description label. Its x is the box x plus its
            // width plus 20, so for an "S" field it is 180 + 100 + 20 = 300.
            if (!tablaExistencia[indice].equals("")) {
                addComponent(panelContenedor, etiquetasDescExis[indice], xCajasTexto[indice]+asignaAncho(indice)+20, yEtiquetas[indice], anchoEtiqueta, altoEtiqueta);
            }
        }
        //se colocan en el panel los botones
        for (int indice=0;indice<numBotones;indice++) { 
            addComponent(panelContenedor, botones[indice], xBotones[indice], yBotones[indice], anchoBotones[indice], altoDelBoton);
        }
        //se coloca el panel de mensajes de error
        addComponent(panelContenedor, mensajeError,xMensajeError, yMensajeError, 400, 22);
        //se asigna el tiulo de la Ventana con el nombre de la tabla
        setTitle(tabla);
        //se define la posicin de la ventana
        setLocation(new Point(0, 0));
        //Finally, Constraint the dsize of the window
        setSize(new Dimension(anchoPanel,largoPanel));
        // Closing disposes only this window rather than exiting the program.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE); //se supone que si se marca  el cierre se libera memoria
        setResizable(false);
        // The icon is set only when Ip.existeArchivo returns true for logo.gif; otherwise a
        // message is passed to Ip.wescribeMensaje.
        if (Ip.existeArchivo(wIcon)){
            this.setIconImage(Toolkit.getDefaultToolkit().getImage(wIcon));
        } else {
            Ip.wescribeMensaje("No existe el archivo (" +wIcon+ ") que contiene del Icono");
        }
        setVisible(true);
    }
     /**
      * Starts at 100 and overrides the width for the three numeric or date codes. "I" gives 40,
      * "F" 60, "D" 80, and "S" or any other code keeps 100.
      */
     private int asignaAncho(int indice) {
        int ancho=100;
        if (tiposCampos[indice].equals("I")) {
            ancho=40;
        } 
        if (tiposCampos[indice].equals("F")) {
            ancho=60;
        }
        if (tiposCampos[indice].equals("D")) {
            ancho=80;
        }
        return ancho;
    }    
    /**
     * The buttons are stored in botones in the same order as xBotones, yBotones and anchoBotones,
     * so button i gets geometry i. nLLaves counts the key-flagged fields, which gives 2 here.
     */
    private void inicializaComponentes() {
        //inicializo etiquetas cajas y descripciones
        for(int indice=0;indice<limiteNumCampos;indice++) {
         etiquetas[indice] = new JLabel();
         etiquetas[indice].setText(nombresCampos[indice]);
         cajasTexto[indice] = new JTextField();
         tablaDescExis[indice]="";
         etiquetasDescExis[indice]=new JLabel();
        }
        for(int indice=0;indice<limiteNumCampos;indice++) {
            if (esCampoLlave[indice]) {
                nLLaves++;
            }
        }
        Guardar = new JButton();
        Guardar.setText("Guardar");
        botones[0]=Guardar;
        Leer = new JButton();
        Leer.setText("Leer");
        botones[1]=Leer;
        Borrar = new JButton();
        Borrar.setText("Borrar");
        botones[2]=Borrar;
        Seleccionar = new JButton();
        Seleccionar.setText("Seleccionar");
        botones[3]=Seleccionar;
        mensajeError = new JLabel();
        // A JFrame's default content pane is a JPanel, so the cast holds unless the content pane
        // is replaced first.
        panelContenedor=(JPanel)this.getContentPane();
     }    

    /**
     * Sets the absolute bounds and then adds the component, which relies on the null layout set on
     * the panel.
     */
    private void addComponent(Container container, Component c, int x, int y, int width, int height) {
        c.setBounds(x,y,width,height);
        container.add(c);
    }    
    /**
     * Passes the console command "MD " plus the name to Ip.ejecutaConsola only when
     * Ip.existeArchivo returns false for the table path followed by "\.".
     */
    public void generaDirectorioDeDatos(String nombreTabla)  {
        if (!Ip.existeArchivo(tabla+"\\.")) {
          Ip.ejecutaConsola("MD "+nombreTabla);
        } 
    }
    
 /**
  * The listener is attached only to cajasTexto, so the search below stops at the index of the box
  * that lost focus.
  */
 private void cajasTexto_focusLost(FocusEvent event) {
        int campo=0;
        while (campo<limiteNumCampos){
            if(event.getSource().equals(cajasTexto[campo])) {
                break;
            } else {
               campo++;
            }
        }
        // If another field is already flagged, validation stops here. For example, with idEquipo
        // in error, leaving idRecurso changes nothing.
        for (int k = 0; k < 100; k++) {
            if (existeError[k] && (k != campo)) {
                return;
            }
        }
        // declaro variables de validacion
        int auxEntero = 0;
        float auxFloat = (float) 0.0;
        String auxString = "";
        Date auxDate = new Date();
        String valor = cajasTexto[campo].getText();
        // One-element arrays serve as out-parameters, letting Ip.validarDato set the message and
        // the error flag.
        boolean[] esError = {false};
        String[] mensaje = {""};
        // Each type code selects an overload by the static type of the first argument. The value
        // it returns is not used here.
        if (tiposCampos[campo].equals("S")) {
            Ip.validarDato(auxString, valor, mensaje, esError);
        }
        if (tiposCampos[campo].equals("F")) {
            Ip.validarDato(auxFloat, valor, mensaje, esError);
        }
        if (tiposCampos[campo].equals("I")) {
            Ip.validarDato(auxEntero, valor, mensaje, esError);
        }
        if (tiposCampos[campo].equals("D")) {
            Ip.validarDato(auxDate, valor, mensaje, esError);
        }
        mensajeError.setText(mensaje[0]);
        // The flag is stored before returning, so the next focus-lost on another box is blocked
        // until this field validates.
        existeError[campo] = esError[0];
        if (esError[0] == true) {
            cajasTexto[campo].requestFocus();
            return;
        }
        if (!tablaExistencia[campo].equals("")) {
            // This local count shadows the field of the same name and is used only within this
            // block.
            int nExi=Ip.cargaArregloLLaves(tablaExistencia[campo], valoresExi,tablaExistencia[campo] + "\\");
            int indice=1;
            String[] arrRegistro=new String[indice+1];
            boolean encontrado = false;
            for(int k=0;k<nExi;k++){
                if (valor.equals(valoresExi[k])) {
                    encontrado = true;
                    etiquetasDescExis[campo].setText(leeDescripcion(tablaExistencia[campo],valor,indice));
                    break;
                }                 
            }
            // When the typed value matches no key, Ip.selectorDeRegistro is called. Its slot 0
            // replaces the box text and slot 1 becomes the description.
            if (!encontrado) {
                Ip.selectorDeRegistro(tablaExistencia[campo], arrRegistro, tablaExistencia[campo] + "\\");
                cajasTexto[campo].setText(arrRegistro[0]);
                etiquetasDescExis[campo].setText(arrRegistro[indice]);

            }
        }
    }   
    /**
     * Reads linea + 1 lines and keeps the last one, so linea 1 returns the second line. For
     * example, tablaRef Equipo and llave E1 read Equipo\Equipo_E1.txt.
     */
    private String leeDescripcion(String tablaRef,String llave,int linea) {
        String descripcion="";
     //    leer el archivo de la tabla de existencia
            Ip.abreArchEntrada(tablaRef+"\\"+tablaRef+"_"+llave+".txt");
            for(int n=0;n<=linea;n++) {
                 descripcion=Ip.leeDeArch() ;
            }
             Ip.cierraArchEntrada();  
        return descripcion;
    }
    /**
     * Saving first validates every field and puts focus on the first one that fails, then copies
     * the boxes into valoresCampos. If the record exists and the user declines to update it, the
     * stored record is reloaded into the boxes instead.
     */
    private void Guardar_actionPerformed(ActionEvent event) {
        int numeroEnError=validaTodo();
        if (numeroEnError>-1) {
            cajasTexto[numeroEnError].requestFocus();
            return;
        }
        PanelAVariables();        
        // After PanelAVariables, formaLlaveDelPanel and formaLlave build the same key, so the
        // checked path is the one GuardaRegistro writes.
        if (Ip.existeArchivo(ruta+tabla+"_"+formaLlaveDelPanel()+".txt")) {
            if (!Ip.wleeRespuesta("Ya existe un registro con esta llave "+formaLlaveDelPanel()+" Desea actualizarlo?")) {
                LeeRegistroConLlaveDelPanel();
                VariablesAPanel();
                return;
            }             
        }        
        GuardaRegistro();        
        Ip.wescribeMensaje("Registro Grabado");
    }   
    /**
     * Only the key boxes decide which record is read, and the non-key box is overwritten with the
     * stored value.
     */
    private void Leer_actionPerformed(ActionEvent event) {
        if (!Ip.existeArchivo(ruta+tabla+"_"+formaLlaveDelPanel()+".txt")) {
            Ip.wescribeMensaje("No existe registro para esta llave "+formaLlaveDelPanel());
            return;
        }        
        LeeRegistroConLlaveDelPanel();        
        VariablesAPanel();
    }    
    /**
     * Trims and joins the key boxes with no separator. For example, idEquipo "E1" and idRecurso
     * "R/2" give "E1R-2", and E1 with 2 gives the same key as E with 12.
     */
    private String formaLlaveDelPanel() {
        String llave="";
        for(int indice=0;indice<limiteNumCampos;indice++) {
            if (esCampoLlave[indice]) {
                llave+=cambiaDiagonalPorGuion(cajasTexto[indice].getText().trim());
            }
        }
        return llave;
    }
    /**
     * Same key built from valoresCampos. Those entries start out null, so they must be filled
     * first by PanelAVariables, Seleccionar or a read.
     */
    private String formaLlave() { 
        String llave="";
        for(int indice=0;indice<limiteNumCampos;indice++) {
            if (esCampoLlave[indice]) {
                llave+=cambiaDiagonalPorGuion(valoresCampos[indice].trim());
            }
        }
        return llave;
    } 
    /**
     * Replaces each "/" with "-", for example "12/05" becomes "12-05", so the key adds no slash to
     * the file name.
     */
    private String cambiaDiagonalPorGuion(String texto) {
        String strCambiado ="";
        for(int n=0;n<texto.length();n++) {
            if (texto.substring(n,n+1).equals("/")) {
                strCambiado=strCambiado+"-";
            } else {
                strCambiado=strCambiado+texto.substring(n,n+1);
            }
        }
        return strCambiado;
    }
    /**
     * The stored record is loaded and displayed before the question, so the user sees what will be
     * deleted. Ip.borraArchivo is called only when Ip.wescribePregunta returns true.
     */
    private void Borrar_actionPerformed(ActionEvent event) {
        //verificar que existe el registro
        if (!Ip.existeArchivo(ruta+tabla+"_"+formaLlaveDelPanel()+".txt")) {
            Ip.wescribeMensaje("No existe registro para esta llave "+formaLlaveDelPanel());
            return;
        }        
        LeeRegistroConLlaveDelPanel();
        VariablesAPanel();
        if (Ip.wescribePregunta("Desea borrar este registro?")) 
        {    
           Ip.borraArchivo(ruta + tabla + "_" + formaLlaveDelPanel() + ".txt",true); 
        }
    }
    /**
     * Only the key positions of the selected values are copied into valoresCampos, then
     * LeeRegistro uses them through formaLlave to load the full record.
     */
    private void Seleccionar_actionPerformed(ActionEvent event) {
        String[] llaveSeleccionada=new String[limiteNumCampos];
        Ip.selectorDeRegistro(tabla, llaveSeleccionada,ruta);        
        for(int indice=0;indice<limiteNumCampos;indice++) {
            if (esCampoLlave[indice]) {
                valoresCampos[indice]=llaveSeleccionada[indice];
            }
        }
        LeeRegistro();
        VariablesAPanel(); 
    }
    /**
     * Passes the field values in index order, one call per field. LeeRegistro and
     * LeeRegistroConLlaveDelPanel read back in that same order, so the two orders must stay
     * aligned.
     */
    private void GuardaRegistro() {
        Ip.abreArchSalidaNuevo(ruta+tabla+"_"+formaLlave()+".txt");        
        for(int indice=0;indice<limiteNumCampos;indice++) {
            Ip.escribeEnArch(valoresCampos[indice]);
        }    
        Ip.cierraArchSalida();
    } 
    private void LeeRegistro() {
        Ip.abreArchEntrada(ruta+tabla+"_"+formaLlave()+".txt");        
        for(int indice=0;indice<limiteNumCampos;indice++) {
             valoresCampos[indice]=Ip.leeDeArch() ;
        }  
        Ip.cierraArchEntrada();
    }
     /**
      * Same reading order as LeeRegistro, but the key comes from the text boxes instead of
      * valoresCampos.
      */
     private void LeeRegistroConLlaveDelPanel() {
        Ip.abreArchEntrada(ruta+tabla+"_"+formaLlaveDelPanel()+".txt");        
        for(int indice=0;indice<limiteNumCampos;indice++) {
            valoresCampos[indice]=Ip.leeDeArch() ;
        }  
        Ip.cierraArchEntrada();
        
    }   
    
    private void PanelAVariables() {
        for(int indice=0;indice<limiteNumCampos;indice++) {
            valoresCampos[indice]=cajasTexto[indice].getText();
        }
    }
    private void VariablesAPanel() {        
        for(int indice=0;indice<limiteNumCampos;indice++) {
            cajasTexto[indice].setText(valoresCampos[indice]);            
            if (!tablaExistencia[indice].equals("")) {
                etiquetasDescExis[indice].setText(leeDescripcion(tablaExistencia[indice],valoresCampos[indice],1));
            }
        }
    }
    /**
     * Returns the index of the first field that fails, or -1 when all pass. A type error leaves
     * its message in mensajeError, while a value missing from the lookup table returns the index
     * without setting a message.
     */
    private int validaTodo() {
        int auxEntero=0;
        float auxFloat=(float)0.0;
        String auxString="";
        Date    auxDate = new Date();
        boolean[] esError={false};
        String[] mensaje={""};
            for(int indice=0;indice<limiteNumCampos;indice++) {
                String valor=cajasTexto[indice].getText();
                esError[0]=false;
                mensaje[0]="";
                if (tiposCampos[indice].equals("S")) {
                    auxString=Ip.validarDato(auxString,valor,mensaje,esError);
                }
                if (tiposCampos[indice].equals("F")) {
                    auxFloat=Ip.validarDato(auxFloat,valor,mensaje,esError);
                }
                if (tiposCampos[indice].equals("I")) {
                   auxEntero=Ip.validarDato(auxEntero,valor,mensaje,esError);
                }
                if (tiposCampos[indice].equals("D")) {
                   auxDate =   Ip.validarDato(auxDate,valor,mensaje,esError);
                }
                mensajeError.setText(mensaje[0]);
                existeError[indice]=esError[0];
                if (esError[0]==true) {
                    return indice;
                }         
                if (!tablaExistencia[indice].equals("")) {
                    int nExi=Ip.cargaArregloLLaves(tablaExistencia[indice], valoresExi,tablaExistencia[indice] + "\\");
                    String[] arrRegistro=new String[2];
                    boolean encontrado = false;
                    for(int k=0;k<nExi;k++){
                        if (valor.equals(valoresExi[k])) {
                            encontrado = true;
                        }                 
                    }
                    if (!encontrado) {
                        return indice;
                    }                
                }
            }
        return -1;
    }  
    
    /**
     * If the Windows look and feel class cannot be loaded, the exception is printed and the
     * default look and feel stays in use.
     */
    public static void main(String[] args) {
        JFrame.setDefaultLookAndFeelDecorated(true);
        JDialog.setDefaultLookAndFeelDecorated(true);
        try {
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        } catch (Exception ex) {
            System.out.println("Failed loading L&F: ");
            System.out.println(ex);
        }

       new ActUnit_IntegranteEquipo();
    }

}
