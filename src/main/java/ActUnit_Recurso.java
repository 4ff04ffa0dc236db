/*
 * A Swing window edits records of the "Recurso" table, which has three string fields: id, nombre
 * and descripcion, with id as the key. The constructor fills parallel per-field arrays for names,
 * type codes, key flags, lookup tables and pixel positions. initializeComponent then builds the
 * labels, text boxes and four buttons from those arrays. Every record action builds a path from
 * ruta, tabla, "_", the joined key fields and ".txt", and passes it to Ip calls. Values move
 * between the text boxes and valoresCampos around those calls, and fields are validated on focus
 * loss and again all together before saving.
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

/**
 * Index i of nombresCampos, tiposCampos, esCampoLlave, tablaExistencia, etiquetas, cajasTexto and
 * the label and box position arrays all describe the same field, so these arrays must stay in
 * step.
 */
public class ActUnit_Recurso extends javax.swing.JFrame {
	/**
	 * limiteNumCampos sizes every per-field array, and the constructor fills indices 0 to 2 by
	 * hand. Raising it without new entries leaves null type codes, which throw in asignaAncho.
	 */
	private int limiteNumCampos = 3;
	private int numBotones = 4;
	private String tabla = "";
	/**
	 * Set to tabla plus a backslash, giving "Recurso\", and prefixed to every record path.
	 */
	private String ruta = "";   //este es el directorio de datos dentro de l cual estara el archivo
	private String wIcon = "";
	private String[] nombresCampos = new String[limiteNumCampos];
	private String[] tiposCampos = new String[limiteNumCampos];
	/**
	 * Working copy of one record: filled from the boxes by PanelAVariables or from Ip.leeDeArch by
	 * the read methods, and shown again by VariablesAPanel.
	 */
	private String[] valoresCampos = new String[limiteNumCampos]; // se almacenaran los valores para los campos;
	/**
	 * Fields flagged true are joined in index order to form the key in the record path; here that
	 * is only id.
	 */
	private boolean[] esCampoLlave = new boolean[limiteNumCampos];
	/**
	 * A non-empty entry names another table whose keys this field's text must match; empty turns
	 * the check off, as it is for all three fields here.
	 */
	private String[] tablaExistencia = new String[limiteNumCampos];	
	private JLabel[] etiquetas = new JLabel[limiteNumCampos];
	private JTextField[] cajasTexto = new JTextField[limiteNumCampos];
	private JButton[] botones = new JButton[numBotones];
	private int[] xBotones = new int[numBotones];
	private int[] yBotones = new int[numBotones];
	private int[] anchoBotones = new int[numBotones];
	private int[] xEtiquetas = new int[limiteNumCampos];
	private int[] yEtiquetas = new int[limiteNumCampos];
	private int[] xCajasTexto = new int[limiteNumCampos];
	private int[] yCajasTexto = new int[limiteNumCampos];
	int anchoEtiqueta = 70, altoEtiqueta = 18, altoCajaTexto = 22,  anchoCajaTexto = 100;
	int anchoDelBoton = 83, altoDelBoton = 28, anchoPanel = 0, largoPanel = 0;
	int xMensajeError = 0, yMensajeError = 0, incrementoY = 25;
    private JButton Guardar, Leer, Borrar, Seleccionar;
    private JPanel panelContenedor;
    private JLabel mensajeError;
	/**
	 * Per-field flag set by the last validation. While any other index is flagged,
	 * cajasTexto_focusLost skips validating a field.
	 */
	private boolean[] existeError = new boolean[100];  // false=no hay error en la caja texto

  	/**
  	 * Ip.cargaArregloLLaves fills this buffer for the lookup table; only its first numLlaves
  	 * entries are compared.
  	 */
  	private String[] valoresExi = new String[1000];
  	int nExi;

    /**
     * All configuration arrays must be filled before initializeComponent runs, because it reads
     * them to create and place every component.
     */
    public ActUnit_Recurso() {
        tabla = "Recurso";
        wIcon = "logo.gif"; //este es el nombre del archivo que contiene el Icono de esta ventana

		nombresCampos[0] = "id" ;  
		nombresCampos[1] = "nombre";  
		nombresCampos[2] = "descripcion";  

		tiposCampos[0] = "S" ;  
		tiposCampos[1] = "S"; 
		tiposCampos[2] = "S";  

		esCampoLlave[0] = true ;  
		esCampoLlave[1] = false; 
		esCampoLlave[2] = false;  

		tablaExistencia[0] = "" ;  
		tablaExistencia[1] = "";
		tablaExistencia[2] = "";  
  
		xBotones[0] = 20;  
		xBotones[1] = 120;
		xBotones[2] = 220;
		xBotones[3] = 320;

		yBotones[0] = 102;  
		yBotones[1] = 102;
		yBotones[2] = 102;
		yBotones[3] = 102;

		anchoBotones[0] = 83;  
		anchoBotones[1] = 83;
		anchoBotones[2] = 83;
		anchoBotones[3] = 120;

		xEtiquetas[0] = 84;
		xEtiquetas[1] = 84; 
		xEtiquetas[2] = 84; 
 
		yEtiquetas[0] = 15;  
		yEtiquetas[1] = 40;
		yEtiquetas[2] = 65;  

		xCajasTexto[0] = 180;  
		xCajasTexto[1] = 180;
		xCajasTexto[2] = 180;
 
		yCajasTexto[0] = 15;  
		yCajasTexto[1] = 40;
		yCajasTexto[2] = 65;
 
		// initializeComponent sizes the frame from these two values, giving 450 wide by 202 high.
		largoPanel = 202;  // alto del frame
		anchoPanel = 450;   // ancho del frame
		xMensajeError = 20;
		yMensajeError = 127;
		// With key "A1", record paths become the string Recurso\Recurso_A1.txt.
		ruta = tabla +"\\";
		
        initializeComponent();
        setVisible(true);
     }

    private void initializeComponent() {
        // The components must exist before the listeners and layout below use them, otherwise
        // cajasTexto and the buttons would still be null.
        inicializaComponentes();
        generaDirectorioDeDatos(tabla);

        // All boxes share one handler, which finds the box that lost focus by comparing the event
        // source.
        for (int i = 0; i < limiteNumCampos; i++) {
            cajasTexto[i].addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusLost(FocusEvent evt) {
                    cajasTexto_focusLost(evt);
                }
            });
        }

        Guardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Guardar_actionPerformed(evt);
            }
        });

        Leer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Leer_actionPerformed(evt);
            }
        });   

        Borrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Borrar_actionPerformed(evt);
            }
        });

        Seleccionar.setText("Seleccionar");
        Seleccionar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Seleccionar_actionPerformed(evt);
            }
        });

        // With a null layout each component keeps exactly the bounds addComponent sets, so nothing
        // adapts to the frame size; resizing is switched off below.
        panelContenedor.setLayout(null);
        for (int i=0;i<limiteNumCampos;i++) {
            addComponent( panelContenedor, etiquetas[i], xEtiquetas[i], yEtiquetas[i], anchoEtiqueta, altoEtiqueta);
            // The width follows the type code, so a D field would get 80 pixels and an S field
            // 100.
            addComponent( panelContenedor, cajasTexto[i], xCajasTexto[i], yCajasTexto[i], asignaAncho(i), altoCajaTexto);
        }
        for (int i=0;i<numBotones;i++) {
            addComponent( panelContenedor, botones[i], xBotones[i], yBotones[i], anchoBotones[i], altoDelBoton);
  	}
  	addComponent( panelContenedor, mensajeError, xMensajeError, yMensajeError, 400,22); //PONEDLE EL ANCHO NECESARIO PARA PNER PREGUNTASE/ES O NMENSAJES LARGOS
  	setTitle(tabla);
  	setLocation(new java.awt.Point(0,0));
  	setSize(new java.awt.Dimension(anchoPanel,largoPanel));
  	setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
  	setResizable(false);
  	// comprueba que exista el archivo que tiene contiene el icono
        if (Ip.existeArchivo(wIcon)) {
            setIconImage(java.awt.Toolkit.getDefaultToolkit().getImage(wIcon));
        } else {
            Ip.wescribeMensaje("No existe el archivo ("+ wIcon +") que contiene del Icono");
  	}
  	setVisible(true);
     } //fin de initializeComponent

     /**
      * The tests are independent, so at most one of the distinct codes matches; when none does,
      * the string width of 100 stays.
      */
     private int asignaAncho(int i) {
        int ancho = 100; //normal para un string
        if (tiposCampos[i].equals("I")) {ancho = 40;}
        if (tiposCampos[i].equals("F")) {ancho = 60;}
        if (tiposCampos[i].equals("D")) {ancho = 80;}
        return ancho;
     }

     /**
      * Slots 0 to 3 of botones line up with the position and width arrays, so Seleccionar in slot
      * 3 gets the wider 120 pixels.
      */
     private void inicializaComponentes() {
        for (int i=0;i<limiteNumCampos;i++) {	 
        etiquetas[i] = new JLabel();
        etiquetas[i].setText(nombresCampos[i]);
        cajasTexto[i] = new javax.swing.JTextField();
        }

  	Guardar = new JButton();
  	Guardar.setText("Guardar"); 
  	botones[0] = Guardar; 

  	Leer = new JButton();
  	Leer.setText("Leer"); 
  	botones[1] = Leer; 

  	Borrar = new JButton();
  	Borrar.setText("Borrar"); 
  	botones[2] = Borrar; 

  	Seleccionar = new JButton();
  	Seleccionar.setText("Seleccionar"); 
  	botones[3] = Seleccionar; 

  	mensajeError = new JLabel();
  	panelContenedor = (JPanel) getContentPane();
    }

     private void addComponent( Container container, Component c, int x, int y, int width,int height ) {	
  	c.setBounds( x, y, width, height ); 
  	container.add( c );
     }

     /**
      * The existence test uses tabla while the MD command uses the argument; the only call passes
      * tabla, so both name the same folder.
      */
     public void generaDirectorioDeDatos(String directorio) {
  	if (!Ip.existeArchivo(tabla+"\\.")){ // el . me hace que me de false 
		Ip.ejecutaConsola("MD "+ directorio); 
  	} 
     }

     /**
      * Validates only the box that lost focus, shows the message in mensajeError and, on failure,
      * pulls focus back to that box. A valid value that has a lookup table but is not among its
      * keys gets a replacement from Ip.selectorDeRegistro.
      */
     private void cajasTexto_focusLost(FocusEvent event) {
        int indice = 0;
        // Linear search for the event source; with three boxes indice ends at 0, 1 or 2.
        while (indice < limiteNumCampos && !event.getSource().equals(cajasTexto[indice])) {
            indice++;
	}

        // While another field is flagged invalid nothing here runs, so leaving a bad field cannot
        // overwrite its message or flag.
        for (int k =0; k<100; k++) {// si hay algún error de validación entre etiqueta y caja de texto no podra continuar
            if (existeError[k] == true && k != indice) {return;}
        }

        int valorEntero = 0;
        float valorFlotante = 0;
        String valorCadena = "";
        Date fecha = new Date();

        String text = cajasTexto[indice].getText();
        // Single-element arrays act as out-parameters, letting Ip.validarDato hand back an error
        // flag and a message.
        boolean[] errorValidacion = { false };
        String[] mensajes = { "" };
	
        // Entero, Flotante, String, Fecha
        if (tiposCampos[indice].equals("S")) {
            // The static type of the first argument picks the overload; the returned value is
            // discarded here and only the flag and message are used.
            Ip.validarDato(valorCadena, text, mensajes, errorValidacion);
	}
        if (tiposCampos[indice].equals("F")) {
            Ip.validarDato(valorFlotante, text, mensajes, errorValidacion);
	}
        if (tiposCampos[indice].equals("I")) {
            Ip.validarDato(valorEntero, text, mensajes, errorValidacion);
	}
        if (tiposCampos[indice].equals("D")) {
            Ip.validarDato(fecha, text, mensajes, errorValidacion);
	}
        mensajeError.setText(mensajes[0]);
        // Storing the result also clears the flag once the field is valid, which releases the
        // guard above for the other fields.
        existeError[indice] = errorValidacion[0];
        if (errorValidacion[0]) {
            // Refocusing holds the user in the failing box, and returning skips the lookup check
            // for invalid text.
            cajasTexto[indice].requestFocus();
            return;
	}

        if (!tablaExistencia[indice].equals("")) {   //checar existencia  LO HACE AL PERDER EL FOCO
            int numLlaves = Ip.cargaArregloLLaves(tablaExistencia[indice], valoresExi, tablaExistencia[indice] +"\\");
            String[] seleccion = new String[2]; // recibe los campos de la llave seleccionada
            int encontrado = 0; 
    	    // If the loaded keys are "R1" and "R2" and the text is "R2", encontrado becomes 1 and
    	    // no selector opens; String.equals makes the match exact and case-sensitive.
    	    for (int k=0;k<numLlaves;k++) {
                if (text.equals(valoresExi[k])) {
                    encontrado = 1;
                    break;
                }
    	    }
            if (encontrado == 0) {
                // Only slot 0 of the two-slot selection is copied into the box.
                Ip.selectorDeRegistro(tablaExistencia[indice],seleccion, tablaExistencia[indice] +"\\");
                cajasTexto[indice].setText(seleccion[0]);
            }
        }
    }

    /**
     * Saves only when validaTodo passes every field. If the key path already exists and the user
     * declines, the stored values are reloaded into the boxes, replacing the edits.
     */
    private void Guardar_actionPerformed(ActionEvent event) {
        int indiceError = validaTodo();
        if (indiceError > -1) {cajasTexto[indiceError].requestFocus(); return;}

        // This must run before GuardaRegistro, because the output path comes from formaLlave,
        // which reads valoresCampos and not the boxes.
        PanelAVariables();
        if (Ip.existeArchivo(ruta + tabla + "_" + formaLlaveDelPanel() +".txt") ) { //si el archivo ya existe
            int indice = 0; // pregunta si lo actualiza o no
	    if (!Ip.wleeRespuesta("Ya existe un registro con esta llave " + formaLlaveDelPanel() +" Desea actualizarlo?") ) {
               LeeRegistroConLlaveDelPanel();
               VariablesAPanel();
               return;
            }
        }
        GuardaRegistro();
        Ip.wescribeMensaje("Registro Grabado");
    }

    private void Leer_actionPerformed(ActionEvent event) {
        if (!Ip.existeArchivo(ruta + tabla + "_"+ formaLlaveDelPanel() +".txt") ) { //si el archivo no existe
            Ip.wescribeMensaje("No existe registro para esta llave "+formaLlaveDelPanel());
            return;
        }
        LeeRegistroConLlaveDelPanel();
        VariablesAPanel();
    }

    /**
     * Builds the key from the on-screen boxes, trimmed and with each slash turned into a hyphen:
     * an id of " A/1 " gives "A-1".
     */
    private String formaLlaveDelPanel() {	
  	String s = "";
  	for (int i = 0; i<limiteNumCampos; i++) {
            if (esCampoLlave[i]) {s = s +  cambiaDiagonalPorGuion( cajasTexto[i].getText().trim() );} 
  	}	
  	return s;
    }

    /**
     * Uses the same key rule but reads valoresCampos, so it reflects the last load or
     * PanelAVariables rather than the screen.
     */
    private String formaLlave() {	//CON LAS VARIABLES
  	String s = "";
  	for (int i = 0; i<limiteNumCampos; i++) {
            if (esCampoLlave[i]) {s = s +  cambiaDiagonalPorGuion( valoresCampos[i].trim() );} 
  	} 
  	return s;
    }

    /**
     * Copies one character at a time so the key adds no "/" to the path; an empty string gives an
     * empty key part.
     */
    private String cambiaDiagonalPorGuion(String s) {
  	String resultado = "";
  	for (int i = 0; i<s.length(); i++ ) {
	if (s.substring(i,i+1).equals("/")) { resultado = resultado +  "-"; }
	else { resultado = resultado +  s.substring(i,i+1) ; }
	}
  	return resultado;
    } 
  
    /**
     * Loads and shows the stored record before asking, then calls Ip.borraArchivo with the same
     * path only on a yes.
     */
    private void Borrar_actionPerformed(ActionEvent event) {
        if (!Ip.existeArchivo(ruta + tabla +"_"+ formaLlaveDelPanel() +".txt") ) {
            Ip.wescribeMensaje("No existe registro para esta llave "+ formaLlaveDelPanel() );
            return;
        }
        LeeRegistroConLlaveDelPanel();  //primero lee los datos
        VariablesAPanel();  //los muestra en pantalla
        if (Ip.wescribePregunta("Desea borrar este registro?")) {  //pregunta si debe borrarse o no
            Ip.borraArchivo(ruta + tabla +"_"+ formaLlaveDelPanel() +".txt", true);
        }
    }

    /**
     * Only the key positions of the selection go into valoresCampos; LeeRegistro then builds its
     * path from them through formaLlave, and every box is refreshed.
     */
    private void Seleccionar_actionPerformed(ActionEvent event) {
        String[] seleccion = new String[limiteNumCampos];  // llamar al selector del archivo correspondiente
        Ip.selectorDeRegistro( tabla, seleccion, ruta);
        for (int i = 0; i<limiteNumCampos; i++) {
            if (esCampoLlave[i]) {valoresCampos[i] = seleccion[i];}  // asigna los valores de la llave a los del campo
        }
        LeeRegistro(); //leer el archivo con dichos valores
        VariablesAPanel();
    }

	/**
	 * Values go to Ip.escribeEnArch in index order, and both read methods take Ip.leeDeArch
	 * results in the same index order, so field order fixes the record layout.
	 */
	private void GuardaRegistro() {
  		Ip.abreArchSalidaNuevo(ruta + tabla +"_"+ formaLlave() +".txt");
  		for (int i = 0; i<limiteNumCampos; i++) {
		Ip.escribeEnArch( valoresCampos[i]);
  		}
  		Ip.cierraArchSalida();
	}

	private void LeeRegistro() {  // LEE TODOS LOS DATOS DEL REGISTRO SEGUN LA LLAVE CONTENIDA EN LAS VARIABLES DE LOS VALORES
  		Ip.abreArchEntrada(ruta + tabla +"_"+ formaLlave() +".txt");
  		for (int i = 0; i<limiteNumCampos; i++) {  // asigna desde el archivo leido
		valoresCampos[i] = Ip.leeDeArch();
  		} // fin for
  		Ip.cierraArchEntrada();
	} 

  	/**
  	 * Differs from LeeRegistro only in taking the key from the boxes. Every caller reaches it only
  	 * after Ip.existeArchivo returned true for that same path.
  	 */
  	private void LeeRegistroConLlaveDelPanel() {  // asigna todo lo leido desde el archivo a las variables de valores
  		Ip.abreArchEntrada(ruta + tabla +"_"+ formaLlaveDelPanel() +".txt");
  		for (int i = 0; i<limiteNumCampos; i++) {  // asigna desde el archivo leido
		valoresCampos[i] = Ip.leeDeArch();
  		} // fin for
  		Ip.cierraArchEntrada();
	} 


  	private void PanelAVariables() {
  		for (int i = 0; i<limiteNumCampos; i++) {
		valoresCampos[i] = cajasTexto[i].getText();
  		} 
	} 

  	private void VariablesAPanel() {
  		for (int i = 0; i<limiteNumCampos; i++) {
		cajasTexto[i].setText(valoresCampos[i]);
  		} 
	} 

  	/**
  	 * Checks fields in index order and returns the index of the first failure, or -1 only when
  	 * every field passes both the type check and any lookup check. Unlike the focus handler it
  	 * opens no selector, so a value missing from the lookup simply fails.
  	 */
  	private int validaTodo() {  // si regresa un numero diferente a -1 sera el indice donde hubo error de validación
	//asignando valores iniciales
	int valorEntero = 0;
	float valorFlotante = 0;
	String valorCadena = "";
	Date fecha = new Date();
	boolean[] errorValidacion = { false };
	String[] mensajes = { "" };
	String text = "";

	for (int i = 0; i<limiteNumCampos; i++) {
		text = cajasTexto[i].getText();
		// Reset for each field so that a flag or message from an earlier field cannot carry over.
		errorValidacion[0] = false;
		mensajes[0] = "";
        	if (tiposCampos[i].equals("S")) { // Entero, Flotante, String, Fecha
	 		valorCadena = Ip.validarDato(valorCadena, text, mensajes, errorValidacion);
        	}
        	if (tiposCampos[i].equals("F")) {
	 		valorFlotante = Ip.validarDato(valorFlotante, text, mensajes, errorValidacion);
        	}
        	if (tiposCampos[i].equals("I")) {
	 		valorEntero = Ip.validarDato(valorEntero, text, mensajes, errorValidacion);
        	}
        	if (tiposCampos[i].equals("D")) {
	 		fecha = Ip.validarDato(fecha, text, mensajes, errorValidacion);
        	}
        	mensajeError.setText(mensajes[0]);
        	existeError[i] = errorValidacion[0];
        	if (errorValidacion[0]) {
	 		return i;
        	}

        	if (!tablaExistencia[i].equals("")) {   //checar existencia
	  		int numLlaves = Ip.cargaArregloLLaves(tablaExistencia[i], valoresExi, tablaExistencia[i] +"\\");

	  		int encontrado = 0; 
	  		for (int k=0;k<numLlaves;k++) {
                  		if (text.equals(valoresExi[k])) {
					encontrado = 1;
	       				break;
	    			}
	     		}
	  		if (encontrado == 0) {
		 		return i;
	  		}	
        	}
	} 
	return -1;
   } 

   	/**
   	 * The look and feel is set before the frame is created so that it applies to the frame. If the
   	 * Windows class cannot be loaded, the exception is printed and the default look stays.
   	 */
   	public static void main(String[] args) {
//combarte al aspecto de windows
	javax.swing.JFrame.setDefaultLookAndFeelDecorated(true);
	javax.swing.JDialog.setDefaultLookAndFeelDecorated(true);
	try {
		javax.swing.UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		//No importa que no exista la clase, la excepcion lo aclarara
  	}
  	catch (Exception e) {
           System.out.println("Failed loading L&F: ");
           System.out.println(e);
	} //fin del combarte

        // The constructor builds and shows the frame itself, so no reference is kept.
        new ActUnit_Recurso();
    }
}
