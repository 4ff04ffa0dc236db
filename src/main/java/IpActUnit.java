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
 * Clase que produce una Interfase grafica (actualización de unidad) con la que se puede:<br>
 * Leer, insertar, borrar o modificar los datos de un registro de una directorio de datos.<br>
 */

class IpActUnit extends JFrame {
	private int limiteNumCampos = 100; // Numero maximo de campos del registro
	private int numBotones = 4;
	private String tabla = "";
	private String ruta = "";
	private String wIcon = "";
	private String[] nombresCampos; // arreglo que contienen los nombres da los
									// campos del registro
	private String[] tiposCampos; // arreglo de los tipos de campo; "S"=String;
									// "F"=Float; "I"=Entero; "D"= Date
	private String[] valoresCampos = new String[limiteNumCampos]; // arreglo en
																	// el que
																	// se
																	// almacena
																	// temporalmente
																	// un
																	// registro
																	// leido del
																	// disco
	private boolean[] esCampoLlave; // arreglo que indica que campos forma
									// parte de la llave
	private String[] tablaExistencia; // arreglo que contendra los nombres de
										// las tablas que se deben utilizar
										// para el campo de un registro que tenga
										// una relacion con un campo existente en
										// otra tabla
	/*
	 * arreglo que contiene los labels asociados a cada campo del registro que
	 * permite mostrar el nombre del campo
	 */
	private JLabel[] etiquetas = new JLabel[limiteNumCampos];
	/*
	 * arreglo de cajas de texto en el que se muestra el valorl del campo del
	 * registro
	 */
	private JTextField[] cajasTexto = new JTextField[limiteNumCampos];

	/* botones usados para accionar la Insercion, Actualizacion o Borrado */
	private JButton[] botones = new JButton[numBotones];

	/* coordenadas x,y de los botones y su tamano */
	private int[] xBotones = new int[numBotones];
	private int[] yBotones = new int[numBotones];
	private int[] anchoBotones = new int[numBotones];

	/* coordenadas x,y de cada etiqueta (label) del registro */
	private int[] xEtiquetas = new int[limiteNumCampos];
	private int[] yEtiquetas = new int[limiteNumCampos];

	/* coordenadas x,y de cada caja de texto del registro */
	private int[] xCajasTexto = new int[limiteNumCampos];
	private int[] yCajasTexto = new int[limiteNumCampos];

	/* constantes que definen el layout */
	int anchoEtiqueta = 70;
	int altoEtiqueta = 18;
	int altoCajaTexto = 22;
	int anchoCajaTexto = 100;/* para campos de tipo STRING */
	int anchoDelBoton = 83;
	int altoDelBoton = 28;
	int anchoPanel = 0;
	int largoPanel = 0;
	int xMensajeError = 0;
	int yMensajeError = 0;
	int incrementoY = 25;

	/* botones */
	private javax.swing.JButton Guardar;
	private javax.swing.JButton Leer;
	private javax.swing.JButton Borrar;
	private javax.swing.JButton Seleccionar;
	/* panel que contiene los componentes del formulario */
	private JPanel panelContenedor;

	/* JLabel en el que se muestran los mensajes de error */
	private JLabel mensajeError;

	private boolean[] existeError = new boolean[100]; // arreglo en el que se
														// indica si existe
														// error en la captura
														// de cada campo
	private String[] valoresExi = new String[1000]; // arreglo en el que se
													// almacenan los valores del
													// campo existente en una
													// tabla de existencia
	int nExi; // Numero de valores que se cargan en valoresExi

	/**
	 * <li>Constructor de la clase</li>
	 */
	public IpActUnit(String tabla, String[] nombresDeCampos,
			String[] tiposDeCampos, boolean[] esLLave, String[] tablaExi) {
		super();

		/*
		 * this es una referencia simbolica al propio objeto en el que se esta
		 * ejecutando este metodo
		 */
		this.tabla = tabla;
		// Records live in a folder named after the table. Each record file is ruta + tabla + "_" +
		// key + ".txt", so table "Medico" with key "7" gives Medico\Medico_7.txt.
		this.ruta = this.tabla + "\\";
		this.wIcon = "logo.gif";
		this.nombresCampos = nombresDeCampos;
		// From here on the field count comes from the names passed in, not the 100 default. The
		// component and coordinate arrays were already built with 100 slots, so a record can have
		// at most 100 fields.
		this.limiteNumCampos = nombresDeCampos.length;
		this.tiposCampos = tiposDeCampos;
		this.esCampoLlave = esLLave;
		this.tablaExistencia = tablaExi;

		/* asigna las coordenadas x,y de los botones */
		xBotones[0] = 20;
		xBotones[1] = 120;
		xBotones[2] = 220;
		xBotones[3] = 320;
		yBotones[0] = 202;
		yBotones[1] = 202;
		yBotones[2] = 202;
		yBotones[3] = 202;
		/* asigna el ancho a los botones */
		anchoBotones[0] = 83;
		anchoBotones[1] = 83;
		anchoBotones[2] = 83;
		anchoBotones[3] = 120;

		/* coordenadas de las etiquetas */
		xEtiquetas[0] = 84;
		xEtiquetas[1] = 84;
		xEtiquetas[2] = 84;
		xEtiquetas[3] = 84;
		xEtiquetas[4] = 84;
		xEtiquetas[5] = 84;
		xEtiquetas[6] = 84;
		// Rows are 25 pixels apart (the same value as incrementoY), starting at y=15. Label and
		// text box share each y so they line up on the row.
		yEtiquetas[0] = 15;
		yEtiquetas[1] = 40;
		yEtiquetas[2] = 65;
		yEtiquetas[3] = 90;
		yEtiquetas[4] = 115;
		yEtiquetas[5] = 140;
		yEtiquetas[6] = 165;

		/* coordenadas de las cajas de texto */
		xCajasTexto[0] = 180;
		xCajasTexto[1] = 180;
		xCajasTexto[2] = 180;
		xCajasTexto[3] = 180;
		xCajasTexto[4] = 180;
		xCajasTexto[5] = 180;
		xCajasTexto[6] = 180;
		yCajasTexto[0] = 15;
		yCajasTexto[1] = 40;
		yCajasTexto[2] = 65;
		yCajasTexto[3] = 90;
		yCajasTexto[4] = 115;
		yCajasTexto[5] = 140;
		yCajasTexto[6] = 165;

		// ********parametros del formulario**********
		this.largoPanel = 302;
		this.anchoPanel = 450;
		this.xMensajeError = 20;
		this.yMensajeError = 227;
		// **********************************************

		/*
		 * la siguiente instruccion crea los componentes graficos y los
		 * agrega a la pantalla
		 */
		initializeComponent();
		/* muestra la pantalla */
		setVisible(true);
	}

	/**
	 * <li>Este metodo inicializa los objetos graficos (componentes) con la
	 * informacion correspondiente</li>
	 * 
	 * @param ninguno
	 * @pre Constructor de la clase
	 * @return Indefinido
	 */
	private void initializeComponent() {

		/* inicializa lso objetos graficos y variables con valores nulos */
		inicializaComponentes();

		/* genera el directorio de datos en caso de no existir */
		generaDirectorioDeDatos(tabla);

		/* Agrega conectores a las cajas de texto */
		for (int i = 0; i < this.limiteNumCampos; i++) {
			// Each box gets its own listener, but all of them call one handler. That handler finds
			// the field by comparing the event source with cajasTexto.
			cajasTexto[i].addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent event) {
					cajasTexto_focusLost(event);
				}
			});
		} /* for */

		/* Agrega conectores a los botones de la barra de botones */
		Guardar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				Guardar_actionPerformed(event);
			}
		});
		Leer.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				Leer_actionPerformed(event);
			}
		});
		Borrar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				Borrar_actionPerformed(event);
			}
		});
		Seleccionar.setText("Seleccionar");
		Seleccionar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				Seleccionar_actionPerformed(event);
			}
		});

		/* configura la forma forma */
		panelContenedor.setLayout(null);

		/*
		 * Agrega el los labels, cajas de texto y demas componentes que se
		 * encuentran en el formulario
		 */
		for (int i = 0; i < this.limiteNumCampos; i++) {
			/* coloca un label en la posicion asignada */
			addComponent(panelContenedor, etiquetas[i], xEtiquetas[i],
					yEtiquetas[i], anchoEtiqueta, altoEtiqueta);
			/* coloca una caja de texto en la posicion asignada */
			addComponent(panelContenedor, cajasTexto[i], xCajasTexto[i],
					yCajasTexto[i], asignaAncho(i), altoCajaTexto);
		}/* for */

		/* agrega los botones de la barra */
		for (int i = 0; i < numBotones; i++) {
			// Layout is null, so every component needs explicit bounds or it will not show.
			addComponent(panelContenedor, botones[i], xBotones[i], yBotones[i],
					anchoBotones[i], altoDelBoton);
		}

		/* coloca el label en el que se muestran los mensajes de error */
		addComponent(panelContenedor, mensajeError, xMensajeError,
				yMensajeError, 400, 22);

		/* configura la ventana en la que se muestra este formulario */
		setTitle(tabla);/* le asigna un titulo a la ventana */
		// Always opens at the screen's top-left corner.
		setLocation(new Point(0, 0));/* coloca la esquina superior izquierda de
										la ventana en las coordenadas (x,y) */
		setSize(new Dimension(anchoPanel, largoPanel));/*
														 * dimension del area
														 * de la ventana donde
														 * se despliegan los
														 * componentes
														 */
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		setResizable(false); // Prohibe que cambien el tamano de la ventana

		/* para la imagen de la esquina superior izquierda de la ventana */
		if (Ip.existeArchivo(wIcon)) {
			Toolkit t = Toolkit.getDefaultToolkit();
			// The icon is loaded from the same file that passed the Ip.existeArchivo check.
			setIconImage(t.getImage(wIcon));
		} else {
			Ip.wescribeMensaje("No existe el archivo (" + wIcon
					+ ") que contiene del Icono");
		}

		setVisible(true);
	}/* initializeComponent() */

	/**
	 * <li>Asigna el objeto 'component' al contenedor 'container' en las
	 * coordenadas (x,y: left,top en pixeles) y el largo y ancho indicados en
	 * los parametros</li>
	 * 
	 * @param container
	 *            El contenedor en el que se agregara el componente component
	 * @param component
	 *            Es el componente que se agregara al contenedor container
	 * @param x
	 *            Posicion x en coordenadas del pixel donde se agrega el
	 *            componente component
	 * @param y
	 *            Posicion y en coordenadas del pixel donde se agrega el
	 *            componente component
	 * @param ancho
	 *            Ancho del componente component en pixeles
	 * @param alto
	 *            Alto del componente component en pixeles
	 * @pre Constructor de la clase
	 * @return Indefinido
	 */
	@SuppressWarnings("javadoc")
	private void addComponent(Container container, Component component,
			int x, int y, int ancho, int alto) {
		component.setBounds(x, y, ancho, alto);
		container.add(component);
	}/* addComponent */

	/**
	 * <li>Retorna el ancho en pixeles que tendra una caja de texto en una
	 * situacion particular</li>
	 * 
	 * @param indice
	 *            El indice por el cual se accede al arreglo tiposCampos y se
	 *            obtiene el ancho que debe tener el campo
	 * @pre Se conoce el tipo de campo
	 * @return ancho y tipo entero
	 */
	private int asignaAncho(int indice) {
		// Width depends on the type code: "I" gives 40, "F" gives 60, "D" gives 80, and "S" or any
		// other code gives 100.
		int ancho = 100;
		if (tiposCampos[indice].equals("I")) {
			ancho = 40;
		}/* if */
		if (tiposCampos[indice].equals("F")) {
			ancho = 60;
		}/* if */
		if (tiposCampos[indice].equals("D")) {
			ancho = 80;
		}/* if */
		return ancho;
	}/* asignaAncho */

	/**
	 * <li>crea los objetos graficos y valores</li>
	 * 
	 * @param ninguno
	 * @pre Constructor de la clase
	 * @return indefinido
	 */
	private void inicializaComponentes() {
		/* inicializa los componentes del formulario */
		for (int i = 0; i < this.limiteNumCampos; i++) {
			// Labels take their text from nombresCampos, so the name and type arrays must be at
			// least limiteNumCampos long.
			etiquetas[i] = new JLabel();
			etiquetas[i].setText(nombresCampos[i]);
			cajasTexto[i] = new JTextField();
		} /* for */

		/* configura los botones de la barra */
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

		/* configura la etiqueta en la que se muestran mensajes */
		mensajeError = new JLabel();

		/* Inicializa el panel principal recubridor del contenido */
		panelContenedor = (JPanel) getContentPane();
	}/* inicializaComponentes */

	/**
	 * <li>Genera el directorio de datos</li>
	 * 
	 * @param directorio
	 *            La ruta del directorio o DIRECTORY
	 * @pre Requerido para evitar errores de archivon o directorio no encontrado
	 * @return ninguno
	 */
	public void generaDirectorioDeDatos(String directorio) {
		// Testing for "<tabla>\." checks whether the directory exists. Only then is MD run through
		// the console to create it.
		if (!Ip.existeArchivo(tabla + "\\.")) {
			String linea = "MD " + directorio;
			Ip.ejecutaConsola(linea);
		}/* if */
	}/* generaDirectorioDeDatos */

	// **************************************************************************************************************
	// Conectores generados para los eventos

	private void cajasTexto_focusLost(FocusEvent event) {

		int indice;

		/* determina el indice correspondiente al campo que lanzó este evento */
		for (indice = 0; indice < limiteNumCampos; indice++) {
			// If no box matches, indice ends equal to limiteNumCampos and the lookups that follow
			// run past the arrays.
			if (event.getSource().equals((cajasTexto[indice]))) {
				break;
			} /* if */
		} /* for */

		{/* validacion */

			/* Esta porción verifica la existencia de un error previo en el formulario */
			for (int t = 0; t < 100; t++) {
				// While any other field is marked in error, leaving this one does no validation.
				// This keeps the user on the first bad field until it is corrected.
				if (existeError[t] && t != indice) {
					return;
				}/* if */
			} /* for */
			/*
			 * Declara y crea varios objetos que son usados por el if para
			 * enviarlos como parámetros
			 */
			int valorEntero = 0;
			float valorFlotante = 0;
			String valorCadena = "";
			Date fecha = new Date();
			/* obtiene el valor en la caja de texto */
			String dato = cajasTexto[indice].getText();
			/*
			 * un arreglo que contiene un único componente, en el que se
			 * almacenará el valor del error
			 */
			boolean[] siError = { false };
			/*
			 * un arreglo que contiene un único componente, en el que se
			 * almacenará el mensaje de error en la validación
			 */
			String[] mensaje = { "" };

			/* identifica el tipo de dato */
			if (tiposCampos[indice].equals("S")) {
				// The first argument only picks the validarDato overload for the field type. Its
				// value is not read back here.
				Ip.validarDato(valorCadena, dato, mensaje, siError);
			}
			if (tiposCampos[indice].equals("F")) {
				Ip.validarDato(valorFlotante, dato, mensaje, siError);
			}

			if (tiposCampos[indice].equals("I")) {
				Ip.validarDato(valorEntero, dato, mensaje, siError);
			}
			if (tiposCampos[indice].equals("D")) {
				Ip.validarDato(fecha, dato, mensaje, siError);
			}

			/* Muestra el mensaje de error */
			mensajeError.setText(mensaje[0]);
			/*
			 * Inidica al arreglo de control de errores que existe error en la
			 * validación de este campo
			 */
			existeError[indice] = siError[0];

			// A bad value sends focus back to the same box, and existeError stays true for it
			// until a later focusLost passes.
			if (siError[0] == true) {
				cajasTexto[indice].requestFocus();
				return;
			}/* if */

			/*
			 * Validará existencia con tabla de existencia si existe tal
			 * dependencia
			 */
			if (!tablaExistencia[indice].equals("")) {
				/* Obtiene los valores del campo existente */
				int numExi = IpDirectorios.cargaArregloLLaves(tablaExistencia[indice],
						valoresExi, tablaExistencia[indice] + "\\");

				// Each check reloads the whole lookup table from disk into valoresExi, which has
				// room for 1000 values.
				int existe = 0;
				/* Busca el valor en los valores existentes y detecta su existencia */
				for (int j = 0; j < numExi; j++) {
					if (dato.equals(valoresExi[j])) {
						existe = 1;
						break;
					}
				}

				if (existe == 0) { /* Manda llamar al selector de registro */
					// The selector fills llaves. Only llaves[0] is copied into the box, so the
					// lookup table's key is assumed to be its first element.
					String[] llaves = new String[2];
					IpSelectorDeRegistro sr = new IpSelectorDeRegistro(
							tablaExistencia[indice], llaves,
							tablaExistencia[indice] + "\\");
					cajasTexto[indice].setText(llaves[0]);
				}
			}

		}/* validacion */
			// **********************************************************************************************************

	}/* cajasTexto_focusLost */

	private void Guardar_actionPerformed(ActionEvent event) {

		/* Valida todos los campos y si detecta alguno erroneo lo manda el foco */
		int campoBad = validaTodo();
		// campoBad is the index of the first failing field, or -1 when every field passes.
		if (campoBad > -1) {
			cajasTexto[campoBad].requestFocus();
			return;
		}/* if */

		PanelAVariables();
		GuardaRegistro();
		Ip.wescribeMensaje("Registro Grabado");

	}/* Guardar_actionPerformed */

	private void Leer_actionPerformed(ActionEvent event) {
		// The key is built from what is typed in the boxes, so Leer works only once every key
		// field is filled in.
		if (!Ip.existeArchivo(ruta + tabla + "_" + formaLlaveDelPanel()
				+ ".txt")) {
			Ip.wescribeMensaje("No existe registro para esta identificacion "
					+ formaLlaveDelPanel());
			return;
		}/* if */
		LeeRegistroConLlaveDelPanel();
		VariablesAPanel();
	}/* Leer_actionPerformed */

	/**
	 * <li>identifica si compone la llave con base en valores del formulario</li>
	 * 
	 * @param ninguno
	 * @pre ninguno
	 * @return un String con el nombre concatenando todas las llaves en
	 *         formulario pantalla
	 */
	private String formaLlaveDelPanel() {
		// Key fields are joined in field order with no separator, after '/' becomes '-' and
		// surrounding spaces are trimmed. For example, key values "3/4" and "A" give "3-4A".
		String llave = "";
		for (int i = 0; i < this.limiteNumCampos; i++) {
			if (esCampoLlave[i] == true) {
				llave = llave + cambiaDiagonalPorGuion(cajasTexto[i].getText())
						.trim();
			}/* if */
		}/* for */
		return llave;
	}/* formaLlaveDelPanel */

	/**
	 * <li>compone la llave con base en los valores de los campos del
	 * registro</li>
	 * 
	 * @param ninguno
	 * @pre ninguno
	 * @return un String con el nombre concatenando todas las llaves del
	 *         registro
	 */
	private String formaLlave() {
		String llave = "";
		for (int i = 0; i < this.limiteNumCampos; i++) {
			if (esCampoLlave[i] == true) {
				llave = llave + cambiaDiagonalPorGuion(valoresCampos[i]).trim();
			}/* if */
		}/* for */
		return llave;
	}/* formaLlave */

	/**
	 * <li>cambia caracteres diagonal por gion</li>
	 * 
	 * @param ent
	 *            La cadena a convertir
	 * @pre ninguno
	 * @return la cadena con las diagonales cambiadas por guiones
	 */
	private String cambiaDiagonalPorGuion(String ent) {
		// Replacing '/' stops a value such as a date from adding extra path levels to the record
		// file name. A null input throws on length().
		String salida = "";
		String elemento = "";
		for (int i = 0; i < ent.length(); i++) {
			elemento = ent.substring(i, i + 1);
			if (elemento.equals("/")) {
				salida = salida + "-"; // Sustitucion
			} else {
				salida = salida + ent.substring(i, i + 1);
			}
		}/* for */
		return salida;
	}/* cambiaDiagonalPorGuion */

	private void Borrar_actionPerformed(ActionEvent event) {
		if (!Ip.existeArchivo(ruta + tabla + "_" + formaLlaveDelPanel()
				+ ".txt")) {
			Ip.wescribeMensaje("No existe registro para esta identificacion "
					+ formaLlaveDelPanel());
			return;
		}/* if */
		LeeRegistroConLlaveDelPanel();
		VariablesAPanel();
		// The record is loaded and shown before the question, so the user sees what will be
		// deleted.
		if (Ip.wescribePregunta("Desea borrar este registro?")) {
			Ip.borraArchivo(ruta + tabla + "_" + formaLlaveDelPanel() + ".txt",
					false);
		}/* if */
	}/* Borrar_actionPerformed */

	// *************************************************************************************************************
	/**
	 * <li>Metodo conector para el boton seleccionar</li>
	 * 
	 * @param event
	 *            El evento del boton
	 * @pre ninguno
	 * @return ninguno
	 */
	private void Seleccionar_actionPerformed(ActionEvent event) {
		// The selector fills llaves by field index. Only entries for key fields are copied, and
		// LeeRegistro then builds the file name from them.
		String llaves[] = new String[limiteNumCampos];
		IpSelectorDeRegistro sr = new IpSelectorDeRegistro(tabla, llaves, ruta);

		// actualizar LLaves con datos retornados de sr
		for (int i = 0; i < this.limiteNumCampos; i++) {
			if (esCampoLlave[i] == true) {
				valoresCampos[i] = llaves[i];
			}/* if */
		}/* for */
		LeeRegistro();
		VariablesAPanel();
	}/* Seleccionar_actionPerformed */

	// ********************* Fin de los conectores generados para los eventos
	// ***************************

	// *******************************************************************************************************
	// metodos basados lecturas y escrituras a registros o datos

	/**
	 * <li>inserta registro</li>
	 * 
	 * @param ninguno
	 * @pre ninguno
	 * @return ninguno
	 */
	private void GuardaRegistro() {

		// A new output file replaces any record with the same key, so saving an existing key
		// overwrites it.
		Ip.abreArchSalidaNuevo(ruta + tabla + "_" + formaLlave() + ".txt");
		for (int i = 0; i < this.limiteNumCampos; i++) {
			// One line is written per field, in field order. LeeRegistro reads the lines back in
			// that same order.
			Ip.escribeEnArch(valoresCampos[i]);
		} /* for */
		Ip.cierraArchSalida();

	}/* GuardaRegistro */

	/**
	 * <li>lee un registro del Directorio de Datos</li>
	 * 
	 * @param ninguno
	 * @pre ninguno
	 * @return ninguno
	 */
	private void LeeRegistro() {
		// *************************************************************************************************************
		Ip.abreArchEntrada(ruta + tabla + "_" + formaLlave() + ".txt");
		for (int i = 0; i < this.limiteNumCampos; i++) {
			// Ip.leeDeArch gives "" past the end of file, so a short file leaves the remaining
			// fields empty rather than null.
			valoresCampos[i] = Ip.leeDeArch();
		} /* for */
		Ip.cierraArchEntrada();
	}/* LeeRegistro */

	/**
	 * <li>lee un registro del Directorio de Datos cuando se especifica la llave
	 * en el formulario o forma de pantalla</li>
	 * 
	 * @param ninguno
	 * @pre ninguno
	 * @return ninguno
	 */
	private void LeeRegistroConLlaveDelPanel() {
		Ip.abreArchEntrada(ruta + tabla + "_" + formaLlaveDelPanel() + ".txt");
		for (int i = 0; i < this.limiteNumCampos; i++) {
			valoresCampos[i] = Ip.leeDeArch();
		} /* for */
		Ip.cierraArchEntrada();
	}/* leeRegistroConLlaveDelPanel */

	/**
	 * <li>asigna los valores del formulario o forma a las variables del
	 * registro</li>
	 * 
	 * @param ninguno
	 * @pre ninguno
	 * @return ninguno
	 */
	private void PanelAVariables() {
		for (int i = 0; i < this.limiteNumCampos; i++) {
			valoresCampos[i] = cajasTexto[i].getText();
		}/* for */
	}/* PanelAVariables */

	/**
	 * <li>asigna los valores de las variables del registro al formulario o
	 * forma</li>
	 * 
	 * @param ninguno
	 * @pre ninguno
	 * @return ninguno
	 */
	private void VariablesAPanel() {
		for (int i = 0; i < this.limiteNumCampos; i++) {
			cajasTexto[i].setText(valoresCampos[i]);
		}/* for */
	}/* VariablesAPanel */

	// ****************************************************************************************************************

	/**
	 * <li>valida todo</li>
	 * 
	 * @param ninguno
	 * @return el indice del primer campo erroneo o -1 si todos son validos
	 * @pre Los campos han sido llenados
	 */
	private int validaTodo() {
		/*
		 * Declara y crea varios objetos que son usados por el if para
		 * enviarlos como parametros
		 */
		int valorEntero = 0;
		float valorFlotante = 0;
		String valorCadena = "";
		Date fecha = new Date();
		/*
		 * un arreglo que contiene un unico componente, en el que se almacenara
		 * el valorl del error
		 */
		boolean[] siError = { false };
		/*
		 * un arreglo que contiene un unico componente, en el que se almacenara
		 * el mensaje de error en la validacion
		 */
		String[] mensaje = { "" };
		for (int indice = 0; indice < limiteNumCampos; indice++) {

			/* obtiene el valor en la caja de texto */
			String dato = cajasTexto[indice].getText();
			// The one-element holders are reused for every field, so they are reset here to keep
			// one field's result from leaking into the next.
			siError[0] = false; /* inicializa la variable que checa por errores */
			mensaje[0] = "";

			/* identifica el tipo de dato */
			if (tiposCampos[indice].equals("S")) {
				valorCadena = Ip.validarDato(valorCadena, dato, mensaje, siError);
			}
			if (tiposCampos[indice].equals("F")) {
				valorFlotante = Ip.validarDato(valorFlotante, dato, mensaje, siError);
			}

			if (tiposCampos[indice].equals("I")) {
				valorEntero = Ip.validarDato(valorEntero, dato, mensaje, siError);
			}
			if (tiposCampos[indice].equals("D")) {
				fecha = Ip.validarDato(fecha, dato, mensaje, siError);
			}
			/* Muestra el mensaje de error */
			mensajeError.setText(mensaje[0]);

			/*
			 * Inidica al arreglo de control de errores que existe error en la
			 * validación de este campo
			 */
			existeError[indice] = siError[0];
			if (siError[0] == true) {
				// Returns at the first failure. Fields after it are not checked, and their
				// existeError entries keep their old values.
				return indice;
			}/* if */

			/*
			 * Validará existencia con tabla de existencia si existe tal
			 * dependencia
			 */
			if (!tablaExistencia[indice].equals("")) {
				/* Obtiene los valores del campo existente */
				int numExi = IpDirectorios.cargaArregloLLaves(tablaExistencia[indice],
						valoresExi, tablaExistencia[indice] + "\\");

				/* Busca el valor en los valores existentes y detecta su existencia */
				int existe = 0;
				// There is no break here, so the whole list is always scanned. The result is the
				// same as a search that stops at the first match.
				for (int j = 0; j < numExi; j++) {
					if (dato.equals(valoresExi[j])) {
						existe = 1;
					}
				}

				// An empty value that is not in the lookup table also fails here.
				if (existe == 0) { /* el valor no existe en la tabla de existencia */
					return indice;
				}
			}/* if */
		}/* for */
		return -1; /* todos validados */
	}/* validaTodo */

	/**
	 * <li>Metodo para cambiar la apariencia de la ventana de SWING del estilo
	 * java por omision a Windows</li>
	 */
	private static void aparienciaWindows() {
		// The decoration flags affect only frames and dialogs created after this call, which is
		// why main calls it before building the window.
		JFrame.setDefaultLookAndFeelDecorated(true);
		JDialog.setDefaultLookAndFeelDecorated(true);
		try {
			UIManager
					.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		} catch (Exception e) {
			// If the Windows look and feel cannot be loaded, the message is printed and the
			// default look stays.
			System.out.println("Failed loading L&F: ");
			System.out.println(e);
		}

	}/* aparienciaWindows */

	/**
	 * <li>metodo main que usa todos los demas metodos de manera que se le
	 * invoca para realizar cualquier accion</li>
	 * 
	 * @param invocador
	 *            Un numero arbitrario de cadenas de caracteres
	 * @pre ninguno
	 * @return indefinido
	 */
	public static void main(String invocador[]) {

		// The seven fields here match the seven rows of coordinates set in the constructor.
		int numCampos = 7;
		String tabla = "Medico";

		/* Algunas definiciones */
		String Identificadores[] = new String[numCampos];
		String Tipos[] = new String[numCampos];
		String TipoDatos[] = new String[numCampos];
		boolean Llaves[] = new boolean[numCampos];
		String TabExi[] = new String[numCampos];

		/* modifica la apariencia */
		aparienciaWindows();

		/* llena informacion */
		tabla = "Medico";
		Identificadores[0] = "id";
		Identificadores[1] = "Nombre";
		Identificadores[2] = "Apellido Paterno";
		Identificadores[3] = "Apellido Materno";
		Identificadores[4] = "Especialidad";
		Identificadores[5] = "Telefono";
		Identificadores[6] = "Celular";
		TipoDatos[0] = "S";
		TipoDatos[1] = "S";
		TipoDatos[2] = "S";
		TipoDatos[3] = "S";
		TipoDatos[4] = "S";
		TipoDatos[5] = "S";
		TipoDatos[6] = "S";
		Llaves[0] = true;
		Llaves[1] = false;
		Llaves[2] = false;
		Llaves[3] = false;
		Llaves[4] = false;
		Llaves[5] = false;
		Llaves[6] = false;
		TabExi[0] = "";
		TabExi[1] = "";
		TabExi[2] = "";
		TabExi[3] = "";
		// Especialidad has to match a key in the Especialidades table. Otherwise the record
		// selector opens when the field loses focus.
		TabExi[4] = "Especialidades";
		TabExi[5] = "";
		TabExi[6] = "";

		// The constructor shows the window itself, so no reference to it is needed afterwards.
		IpActUnit ventana = new IpActUnit(tabla, Identificadores, TipoDatos,
				Llaves, TabExi);
	}/* main */

}/* ************************* END OF THE CLASS
						* ******************************* */
