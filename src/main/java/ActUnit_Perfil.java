/*
 * Shows a fixed-size Swing window for one record of the "Perfil" table, with three text fields,
 * and saves, reads, deletes or selects that record through calls on Ip. Every record path is built
 * as ruta + tabla + "_" + key + ".txt", where the key joins the key fields. Text moves from the
 * text boxes into valoresCampos (PanelAVariables) before saving, and from valoresCampos back into
 * the boxes (VariablesAPanel) after reading. The existeError flags and the mensajeError label are
 * shared by per-field validation on focus loss and by validaTodo before saving. The constructor
 * must fill every configuration array before initializeComponent runs, because that method reads
 * them.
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

public class ActUnit_Perfil extends JFrame{

   /**
    * Sizes every per-field array at field initialization. Each index up to this limit must be
    * filled in the constructor, because the loops call equals on tiposCampos and tablaExistencia
    * entries.
    */
   private int limiteNumCampos = 3;
   private int numBotones = 4;
   private String tabla = "";
   /**
    * Set to tabla plus a backslash and prepended to every record path, so key 7 maps to
    * Perfil\Perfil_7.txt.
    */
   private String ruta = "";
    private String wIcon = "";

   private String [] nombresCampos = new String[limiteNumCampos];

   /**
    * Type codes: "S", "I", "F" and "D" choose the text box width and the validarDato overload; any
    * other code gets width 100 and no validation.
    */
   private String [] tiposCampos = new String[limiteNumCampos];
   private String [] valoresCampos = new String[limiteNumCampos];

   /**
    * Fields marked true are joined, in index order, to form the record key.
    */
   private boolean [] esCampoLlave = new boolean [limiteNumCampos];

   /**
    * A non-empty entry names another table whose keys the field's value is checked against; an
    * empty entry skips that check.
    */
   private String [] tablaExistencia = new String [limiteNumCampos];

   private JLabel  [] etiquetas = new JLabel[limiteNumCampos];
   
   private JTextField [] cajasTexto = new JTextField[limiteNumCampos];
   private JButton [] botones = new JButton[numBotones];
   private int [] xBotones = new int [numBotones];
   private int [] yBotones = new int [numBotones];

   private int [] anchoBotones = new int [numBotones];

   private int [] xEtiquetas = new int [limiteNumCampos];
   private int [] yEtiquetas = new int [limiteNumCampos];

   private int [] xCajasTexto = new int [limiteNumCampos];
   private int [] yCajasTexto = new int [limiteNumCampos];

   int anchoEtiqueta = 70;
   int altoEtiqueta = 18;
   int altoCajaTexto = 22;
   int anchoCajaTexto = 100;
   int anchoDelBoton = 83;
   int altoDelBoton = 28;

   int anchoPanel = 0;
   int largoPanel = 0;

   int xMensajeError = 0;
   int yMensajeError = 0;
   
   int incrementoY = 25;

   private JButton Guardar ;
   private JButton Leer ;
   private JButton Borrar ;
   private JButton Seleccionar ;

   private JPanel panelContenedor;
   private JLabel mensajeError ;
   
   /**
    * Indexed by field position; only the first limiteNumCampos entries are written, but the focus
    * handler scans all 100.
    */
   private boolean [] existeError = new boolean [100];
   /**
    * Filled by Ip.cargaArregloLLaves; only the first nLlaves entries returned by that call are
    * compared.
    */
   private String [] valoresExi = new String[1000];
   int nExi;

public ActUnit_Perfil() {

  tabla = "Perfil";
  wIcon = "logo.gif";

  nombresCampos [0] = "id";
  nombresCampos[1] = "nombre";
  nombresCampos[2] = "descripcion";
    
  tiposCampos [0] = "S";
  tiposCampos[1] = "S";
  tiposCampos[2] = "S";
 
  esCampoLlave [0] = true;
  esCampoLlave[1] = false;
  esCampoLlave[2] = false;
 
  tablaExistencia [0] = "";
  tablaExistencia[1] = "";
  tablaExistencia[2] = "";

  xBotones [0] = 20; yBotones[0] = 102;  anchoBotones[0] = 83;
  xBotones [1] = 120; yBotones[1] = 102;  anchoBotones[1] = 83;
  xBotones [2] = 220; yBotones[2] = 102;  anchoBotones[2] = 83;
  // The fourth button is wider (120) to fit the longer "Seleccionar" label.
  xBotones [3] = 320; yBotones[3] = 102;  anchoBotones[3] = 120;

  xEtiquetas [0] = 84; yEtiquetas[0] = 15;  
  xEtiquetas [1] = 84; yEtiquetas[1] = 40;  
  xEtiquetas [2] = 84; yEtiquetas[2] = 65;  

  xCajasTexto [0] = 180; yCajasTexto[0] = 15;  
  xCajasTexto [1] = 180; yCajasTexto[1] = 40;  
  xCajasTexto [2] = 180; yCajasTexto[2] = 65;  

    // Used as the frame height in setSize, with anchoPanel as the width.
    largoPanel = 202;
    anchoPanel = 450;

    xMensajeError = 20; yMensajeError = 127;
    ruta = tabla + "\\";
  
    initializeComponent();
    
    this.setVisible(true);
    
}


  private void initializeComponent() {

    // Must run first: the listeners and layout below use the labels, text boxes and buttons it
    // creates.
    inicializaComponentes();
    
    this.generaDirectorioDeDatos(tabla);
     for (int i = 0; i<limiteNumCampos;i++){
         cajasTexto[i].addFocusListener(new FocusAdapter() {
        public void focusLost(FocusEvent e) {
          cajasTexto_focusLost(e);
        }
      });
     }

    Guardar.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Guardar_actionPerformed(e);
      }
    });

    Leer.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Leer_actionPerformed(e);
      }
    });
    
    Borrar.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Borrar_actionPerformed(e);
      }
    });
    
    Seleccionar.setText("Seleccionar");
    Seleccionar.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Seleccionar_actionPerformed(e);
      }
    });

    // With no layout manager, the bounds set in addComponent are the final positions.
    panelContenedor.setLayout(null);
    
    for (int i =0 ; i < limiteNumCampos ; i++){  
       addComponent(panelContenedor, etiquetas [i], xEtiquetas[i], yEtiquetas[i], anchoEtiqueta, altoEtiqueta );
       // Width depends on the field's type code, so text box sizes vary while labels stay fixed.
       addComponent(panelContenedor, cajasTexto[i], xCajasTexto[i], yCajasTexto[i], asignaAncho(i), altoCajaTexto );
    }
    
    for (int i = 0; i< numBotones ; i++) addComponent(panelContenedor, botones [i], xBotones[i], yBotones[i], anchoBotones[i], altoDelBoton );

    addComponent(panelContenedor, mensajeError, xMensajeError, yMensajeError, 400, 22 );
    
    setTitle(tabla);
    setLocation(new Point(0, 0));
    setSize(new Dimension(anchoPanel, largoPanel));
    setDefaultCloseOperation(JFrame. DISPOSE_ON_CLOSE);                
    setResizable(false);

   // The icon is set only when Ip.existeArchivo accepts wIcon; otherwise a message naming the file
   // is passed to Ip.wescribeMensaje.
   if (Ip.existeArchivo(wIcon)) setIconImage(Toolkit. getDefaultToolkit(). getImage (wIcon));
     else Ip.wescribeMensaje("No existe el archivo ("+wIcon+") que contiene del Icono");

   this.setVisible(true);

  }

  /**
   * Example: "I" gives 40, "F" 60 and "D" 80, while "S" or any other code keeps 100, so every
   * Perfil box is 100 wide.
   */
  private int asignaAncho( int i  ){
     int ancho = 100;
     if ( tiposCampos[i].equals("I") ) ancho = 40 ;
     if ( tiposCampos[i].equals("F") ) ancho = 60 ;
     if ( tiposCampos[i].equals("D") ) ancho = 80 ;
    return ancho;
  }
  /**
   * Buttons go into botones in slots 0 to 3 so that they line up with the xBotones and
   * anchoBotones entries set in the constructor.
   */
  private void inicializaComponentes() {

    for (int i = 0; i< limiteNumCampos ; i++) {
      etiquetas[i]  = new JLabel();
      etiquetas[i].setText(nombresCampos[i]) ;
      cajasTexto [i] = new JTextField();
    }
    
    Guardar = new JButton ();
    Guardar.setText("Guardar") ;
    botones [0] = Guardar ;
    
    Leer = new JButton ();
    Leer.setText("Leer") ;
    botones [1] = Leer ;
    
    Borrar = new JButton ();
    Borrar.setText("Borrar") ;
    botones [2] = Borrar ;

    Seleccionar = new JButton ();
    Seleccionar.setText("Seleccionar") ;
    botones [3] = Seleccionar ;

    mensajeError = new JLabel ();
    
    panelContenedor = (JPanel) this.getContentPane();
    
  }

private void addComponent (Container container, Component component, int x, int y, int width, int height) {

    component.setBounds(x, y, width, height);
    container.add(component);

  }
    /**
     * The test uses tabla but the "MD" command uses the argument, so both name the same directory
     * only when called with tabla, as initializeComponent does.
     */
    public void generaDirectorioDeDatos(String directorio) {
      if (! Ip.existeArchivo(tabla+"\\.")){
          Ip.ejecutaConsola("MD "+directorio);
      }
    }


  private void cajasTexto_focusLost(FocusEvent e) {
    
    int i = 0;
    // Finds which text box lost focus by comparing the event source with each box.
    while ( i < limiteNumCampos) {  if ( e.getSource().equals(cajasTexto[i])  ) break; i++;  }

    // no valida mientras otro campo tenga un error pendiente
    for ( int m =0 ; m<100 ; m++) if (existeError[m] && m != i) return;
    
    int valorEntero = 0;
    float valorFlotante = 0;
    String valorCadena = "";
    Date fecha = new Date();
      
    String dato = cajasTexto[i].getText();
    // One-element arrays let the code read back a message and an error flag after Ip.validarDato
    // returns; the converted values themselves are not used afterwards.
    boolean [] hayError = new boolean[1];
    hayError[0] = false;
    String [] mensaje = new String[1];
    mensaje[0] = "";
    if (tiposCampos[i].equals("S")) valorCadena = Ip.validarDato(valorCadena, dato, mensaje, hayError );
    if (tiposCampos[i].equals("F")) valorFlotante = Ip.validarDato(valorFlotante, dato, mensaje, hayError );
    if (tiposCampos[i].equals("I")) valorEntero = Ip.validarDato(  valorEntero, dato, mensaje, hayError );
    if (tiposCampos[i].equals("D")) fecha = Ip.validarDato(  fecha, dato, mensaje, hayError );

       // Overwritten on every validation, so a passing field clears the previous message.
       mensajeError.setText(mensaje[0]);
       // Keeping the flag and pulling focus back holds the user in a failing field, since other
       // fields skip validation while it is set.
       existeError[i] = hayError[0];
       if (hayError[0]) {
           cajasTexto[i].requestFocus();
           return;
       }

    // busca existentia ------------------------------------------
    
       if ( ! tablaExistencia[i].equals("") ) { 
            // Loads the other table's keys into valoresExi, then looks for an exact,
            // case-sensitive match with the typed text.
            int nLlaves = Ip.cargaArregloLLaves( tablaExistencia[i] , valoresExi , tablaExistencia[i]+"\\" );
            boolean existe = false;
            String [] llaveSeleccionada = new String[2];
            for ( int j = 0 ; j < nLlaves ; j++ ) {
                if ( dato.equals(valoresExi[j]) )   { existe = true ; break; }
            }
            
            if (!existe)
             {
                 // When no key matches, for example "9" against keys "1" and "2", the selector's
                 // first slot replaces the typed text. All Perfil entries are empty, so this
                 // branch does not run here.
                 Ip.selectorDeRegistro( tablaExistencia[i] , llaveSeleccionada , tablaExistencia[i]+"\\" );
                 cajasTexto[i].setText(llaveSeleccionada[0]);
             }
        }
     
  }


  /**
   * validaTodo returns the first failing field index or -1. If a record with this key already
   * exists and the user declines to update it, the stored record is reloaded into the panel,
   * discarding the edits.
   */
  private void Guardar_actionPerformed(ActionEvent e) {

    int campo = validaTodo() ;
    if (campo > -1 ) {  cajasTexto[campo].requestFocus(); return; }
     PanelAVariables();
     if (Ip.existeArchivo(ruta+tabla+"_"+formaLlaveDelPanel()+".txt") )  {
         if (! Ip.wleeRespuesta("Ya existe un registro con esta llave " + formaLlaveDelPanel() + " Desea actualizarlo?") ) {
             LeeRegistroConLlaveDelPanel();
             VariablesAPanel();
             return;
         }
    }
    // Reached for a new key or after the user confirms overwriting.
    GuardaRegistro();
    Ip.wescribeMensaje("Registro Grabado");
   
  }

  /**
   * The key comes from the text boxes, so only the key field needs to be filled before reading.
   */
  private void Leer_actionPerformed(ActionEvent e) {

     if (! Ip.existeArchivo(ruta+tabla+"_"+formaLlaveDelPanel()+".txt") )  {
             Ip.wescribeMensaje("No existe registro para esta llave " + formaLlaveDelPanel());
             return;
   }
   
   LeeRegistroConLlaveDelPanel();
    VariablesAPanel();
  }


    /**
     * Example: key text " 12/3 " becomes "12-3". Several key fields would be joined with no
     * separator, so "1"+"23" and "12"+"3" give the same key; Perfil has one key field.
     */
    private String formaLlaveDelPanel() {

        String llave = "";
        for (int i = 0; i < limiteNumCampos; i++) {

            if (esCampoLlave[i]) {


                   llave = llave + cambiaDiagonalPorGuion(cajasTexto[i].getText().trim()); 

            }
        }
     return llave;
    }
   
    /**
     * Same as formaLlaveDelPanel but reads valoresCampos, so it is valid only after those values
     * are filled.
     */
    private String formaLlave() {
    
        String llave = "";
        for (int i = 0; i < limiteNumCampos; i++) {
            if (esCampoLlave[i]) {
                llave = llave + cambiaDiagonalPorGuion(valoresCampos[i].trim()) ;
            }
        }
        return llave;
    }

    /**
     * Works one character at a time; "a/b" gives "a-b", and an empty string gives an empty result.
     */
    private String cambiaDiagonalPorGuion(String s) {

        String resultado = "";
        for (int i = 0; i < s.length(); i++) {

            if (s.substring(i, i + 1).equals("/")) {
                resultado = resultado + "-";
            } else resultado = resultado + s.substring(i, i + 1); 
        }
        return resultado;
    }

  /**
   * The record is loaded and shown before the confirmation, so the user sees what would be
   * deleted.
   */
  private void Borrar_actionPerformed(ActionEvent e) {

   if (! Ip.existeArchivo(ruta+tabla+"_"+formaLlaveDelPanel()+".txt") )  {
             Ip.wescribeMensaje("No existe registro para esta llave " + formaLlaveDelPanel());
             return;
   }
   
   LeeRegistroConLlaveDelPanel();
    VariablesAPanel();

   if (Ip.wescribePregunta("Desea borrar este registro?"))  Ip.borraArchivo( ruta+tabla+"_"+formaLlaveDelPanel()+".txt" , true );
    
  }

  /**
   * Only key slots are copied from the selection by index; LeeRegistro then reads every field from
   * the file.
   */
  private void Seleccionar_actionPerformed(ActionEvent e) {
      
    String [] llaveSeleccionada = new String[limiteNumCampos];
    Ip.selectorDeRegistro( tabla , llaveSeleccionada , ruta );

    for (int i = 0; i < limiteNumCampos; i++) {
            if (esCampoLlave[i]) valoresCampos[i] = llaveSeleccionada[i];
    }
    
    LeeRegistro();
    VariablesAPanel();        
     
  }

    /**
     * Writes one value per field in index order; LeeRegistro reads them back in the same order, so
     * the field order is the record format.
     */
    private void GuardaRegistro() {
    
        Ip.abreArchSalidaNuevo(ruta+tabla+"_"+formaLlave()+".txt");
        for (int i = 0; i < limiteNumCampos ; i++) Ip.escribeEnArch(valoresCampos[i]);
        Ip.cierraArchSalida();
        
    }

    private void LeeRegistro() {

        Ip.abreArchEntrada(ruta + tabla + "_" + formaLlave() + ".txt");
        for (int i = 0; i < limiteNumCampos; i++) {
            valoresCampos[i] = Ip.leeDeArch();
        }
        Ip.cierraArchEntrada();

    }
    
        /**
         * Reads the same layout as LeeRegistro, but the key comes from the text boxes.
         */
        private void LeeRegistroConLlaveDelPanel() {
       Ip.abreArchEntrada(ruta+tabla+"_"+formaLlaveDelPanel()+".txt");
        for (int i = 0; i < limiteNumCampos ; i++) valoresCampos[i] = Ip.leeDeArch();
        Ip.cierraArchEntrada();
        
    }
    
    private void PanelAVariables() {

        for (int i = 0; i < limiteNumCampos; i++) {
           valoresCampos[i] = cajasTexto[i].getText();
        }

    }

    private void VariablesAPanel() {

        for (int i = 0; i < limiteNumCampos; i++) {
            cajasTexto[i].setText(valoresCampos[i]);
        }
    }
    
    /**
     * Applies the focus-loss checks to every field in order and returns the first failing index,
     * or -1 when all pass. A value missing from another table returns that index here, with no
     * selector shown.
     */
    private int validaTodo( ){
    
        int valorEntero = 0;
        float valorFlotante = 0;
        String valorCadena = "";  
        Date fecha = new Date();
          
        boolean [] hayError = new boolean[1];
        String [] mensaje = new String[1];

        for (int i =0 ;  i< limiteNumCampos ; i++) {

            String dato = cajasTexto[i].getText();

            hayError[0] = false;
            mensaje[0] = "";
            if (tiposCampos[i].equals("S")) valorCadena = Ip.validarDato(valorCadena, dato, mensaje, hayError );
            if (tiposCampos[i].equals("F")) valorFlotante = Ip.validarDato(valorFlotante, dato, mensaje, hayError );
            if (tiposCampos[i].equals("I")) valorEntero = Ip.validarDato(  valorEntero, dato, mensaje, hayError );
            if (tiposCampos[i].equals("D")) fecha = Ip.validarDato(  fecha, dato, mensaje, hayError );

            mensajeError.setText(mensaje[0]);
            existeError[i] = hayError[0];
            if (hayError[0]) 
            return i;
            

           // busca existentia ------------------------------------------

                if (!tablaExistencia[i].equals("")) {
                    int nLlaves = Ip.cargaArregloLLaves(tablaExistencia[i], valoresExi, tablaExistencia[i] + "\\");
                    boolean existe = false;
                    String[] llaveSeleccionada = new String[2];
                    for (int j = 0; j < nLlaves; j++) {
                        if (dato.equals(valoresExi[j])) {
                            existe = true;
                            break;
                        }
                    }

                    if (!existe) return i;

                }
            }

        return -1;
    }

    
 /**
  * If the Windows look and feel cannot be loaded, the exception is printed and the default look
  * and feel stays; the constructor itself makes the window visible.
  */
 public static void main(String[] args) { 
    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);

    // Set a new look and feel.

   try {
        UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");  
      }
      catch (Exception e) { System.out. println("Failed loading L&F: "); System.out. println(e); }
      new  ActUnit_Perfil();

 }

   
}
