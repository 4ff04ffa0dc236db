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
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * The record lives in valoresCampos while it moves between the panel and disk. PanelAVariables and
 * VariablesAPanel copy it to and from the boxes, and GuardaRegistro and LeeRegistro copy it to and
 * from the file. nombres, tipos, esLlave and tablaExi hold only the rows up to the first blank
 * name.
 */
class IpGenCodAct extends JFrame {
	// Declaración variables
	private int NumRenglones = 25;
	/**
	 * This gives 101 slots: slot 0 for the class name and four per row. Rows 1 to 24 fill slots 1
	 * to 96, with row i starting at slot 4i-3, so PanelAVariables leaves slots 97 to 100 unset.
	 */
	private int limiteNumCampos = NumRenglones * 4 + 1;
	/**
	 * The constructor replaces this with "ActUnit", which then prefixes the record, layout and
	 * unit source file names.
	 */
	private String tabla = "programaActualizador";
	private String wIcon = "";
	/**
	 * Only slots 0 to 4 get text: the class-name label and the four column headings.
	 */
	private String[] nombresCampos = new String[NumRenglones];
	/**
	 * Holds the type letter per text box, indexed like cajasTexto and used by both validations.
	 * The constructor sets every entry to "S" and nothing here changes it, so the type combos only
	 * describe the generated class.
	 */
	private String[] tiposCampos = new String[NumRenglones];
	// Los archivos se graban de forma secuencial:
	// nombre de la clase
	// (nombre,Si es Llave,tipo,Tabla Existencia)[1..NumRenglones-1]
	private String[] valoresCampos = new String[limiteNumCampos];
	String[] tiposReconocidos = { "S", "I", "F", "D" };
	/**
	 * Only index 0 is set true, so the file key is built from the class name alone.
	 */
	private boolean[] esCampoLlave = new boolean[limiteNumCampos];// Indica si es
																// campo llave o
																// no
	private String[] tablaExistencia = new String[limiteNumCampos];// Tabla de
																	// la cual
																	// se
																	// valida la
																	// existencia
																	// del campo
	// Declaración objetos swing
	private JLabel[] etiquetas = new JLabel[limiteNumCampos];
	/**
	 * Index 0 is the class-name box and 1 to 24 are field rows; slot 25 is never created.
	 */
	private JTextField[] cajasTexto = new JTextField[NumRenglones + 1];
	private JCheckBox[] cajasCheck = new JCheckBox[NumRenglones + 1];
	private JComboBox[] comboTipo = new JComboBox[NumRenglones + 1];
	private JComboBox[] comboExi = new JComboBox[NumRenglones + 1];
	private JButton Guardar;
	private JButton Leer;
	private JButton Borrar;
	private JButton Seleccionar;
	private JButton Ventana;
	private JButton GenerarCodigo;
	private JPanel panelContenedor;
	private JLabel mensajeError;
	/**
	 * Error flag per text box from its last check. While any other box is flagged, focus loss
	 * skips validation, which holds the user on the faulty box.
	 */
	private boolean[] existeError = new boolean[100];
	/**
	 * Filled by IpDirectorios.cargaArregloLLaves, which returns how many entries are valid.
	 */
	private String[] valoresExi = new String[1000];// Para validacion de
													// existencia
	int nExi;
	// Declaración Variables que gobiernan el Diseño del Panel
	int numBotones = 4;
	/**
	 * Per-field data read back from the saved record file. These are allocated by
	 * cuentaCamposDefineArreglos, which Generar Codigo calls before filling them.
	 */
	String[] nombres;
	String[] tipos;
	String[] esLlave;
	String[] tablaExi;
	/**
	 * These arrays are sized once from numBotones (4). LeeDisenoPanel may overwrite numBotones,
	 * but the arrays keep length 4.
	 */
	int[] xBotones = new int[numBotones];
	int[] yBotones = new int[numBotones];
	int[] anchoBotones = new int[numBotones];
	/**
	 * Null until cuentaCamposDefineArreglos sizes them to numCampos.
	 */
	int[] xEtiquetas;
	int[] yEtiquetas;
	int[] xCajasTexto;
	int[] yCajasTexto;
	/**
	 * Count of rows up to the first blank field name. It is recomputed by cuentaCampos,
	 * LeeDisenoPanel and both generators.
	 */
	int numCampos;

	/**
	 * Message position and panel size of the generated form. They are set together by
	 * inicializaArreglosPosiciones, LeeDisenoPanel or the IpDisenoPanel round trip, and written
	 * last in the layout file.
	 */
	int yMensajeError = 0;
	int xMensajeError = 0;
	int anchoPanel = 0;
	int largoPanel = 0;

	// ——————————————————————————————————————————————————————————————————————————
	// Método constructor
	//
	public IpGenCodAct() {
		// These must be set before initializeComponent, which reads nombresCampos for the labels
		// and wIcon for the icon.
		tabla = "ActUnit";
		wIcon = "logo.gif";
		nombresCampos[0] = "Nombre Clase";
		nombresCampos[1] = "Campo    ";
		nombresCampos[2] = "Es Llave ";
		nombresCampos[3] = "Tipo     ";
		nombresCampos[4] = "Tabla Exi..";
		// Los campos llave se define con esCampoLlave
		esCampoLlave[0] = true;
		for (int i = 1; i < NumRenglones; i++)
			esCampoLlave[i] = false;
		// Tipos por default son todos Cadenas
		for (int i = 0; i < NumRenglones; i++)
			tiposCampos[i] = "S";
		// Tabla de existencia, vacía por default
		for (int i = 0; i < NumRenglones; i++)
			tablaExistencia[i] = "";
		// Inicializa componentes del panel de control del formulario
		initializeComponent();
		// Despliega la ventana
		setVisible(true);
	} // ————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————-
		// Este método privado inicializa los objetos swing que vivirán
		// dentro de este formulario
		//
	private void initializeComponent() {
		// —-Componentes con texto fijo
		// —-Define los objetos
		for (int i = 0; i < NumRenglones; i++) {
			// Labels 5 to 24 get null text and are never added to the panel; only labels 0 to 4
			// are placed.
			etiquetas[i] = new JLabel();
			etiquetas[i].setText(nombresCampos[i]);
		}
		for (int i = 0; i < NumRenglones; i++) {
			cajasTexto[i] = new JTextField();
			// Index 0 also gets a check box and combos, but only rows 1 to 24 place theirs.
			cajasCheck[i] = new JCheckBox();
			comboTipo[i] = new JComboBox();
			cargaComboTipo(comboTipo[i]);
			comboExi[i] = new JComboBox();
			cargaComboExi(comboExi[i]);
		}
		Guardar = new JButton();
		Guardar.setText("Guardar");
		Leer = new JButton();
		Leer.setText("Leer");
		Borrar = new JButton();
		Borrar.setText("Borrar");
		Seleccionar = new JButton();
		Seleccionar.setText("Seleccionar");
		Ventana = new JButton();
		Ventana.setText("Diseño");
		GenerarCodigo = new JButton();
		GenerarCodigo.setText("Generar Codigo");
		mensajeError = new JLabel();

		// getContentPane() da acceso al panel de la ventana, en el que se
		// colocan los objetos de arriba.
		panelContenedor = (JPanel) getContentPane();

		// Aquí se asocian los eventos a los objetos(escucha los eventos)
		for (int i = 0; i < NumRenglones; i++)
			cajasTexto[i].addFocusListener(new FocusAdapter() {
				// Every text box, including the class-name box, is validated when it loses focus.
				public void focusLost(FocusEvent e) {
					cajasTexto_focusLost(e);
				}
			});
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
		Seleccionar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Seleccionar_actionPerformed(e);
			}
		});
		Ventana.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Ventana_actionPerformed(e);
			}
		});
		GenerarCodigo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				GenerarCodigo_actionPerformed(e);
			}
		});
		// Sin layout: cada objeto se coloca con setBounds(x,y,ancho,largo)
		panelContenedor.setLayout(null);
		// Se establece la localización definida por variables para todos los objetos
		int xe = 70, ye = 18, xc = 84, yc = 5, si = 25;
		// Alto inicial calculado para todos los campos, si=separación inicial
		int largoVentanaImpreso = yc + si * limiteNumCampos + si;
		int xcCampo = 100;
		int ycCampo = 22;
		int xCheck = 30;
		int xComboTipo = 35;
		// Columna izquierda
		addComponent(panelContenedor, etiquetas[0], xc, yc, xe, ye);
		addComponent(panelContenedor, cajasTexto[0], 180, yc, xcCampo, ycCampo);
		// Definiciones de Cabecera 1 a 4
		yc = yc + si - 3;
		xc = 84;
		addComponent(panelContenedor, etiquetas[1], xc + 27, yc, xcCampo, ye);
		xc = xc + xcCampo + 20;
		addComponent(panelContenedor, etiquetas[2], xc + 10, yc, xcCampo, ye);
		xc = xc + xcCampo + 20;
		addComponent(panelContenedor, etiquetas[3], xc, yc, xcCampo, ye);
		xc = xc + xcCampo + 20;
		addComponent(panelContenedor, etiquetas[4], xc, yc, xcCampo, ye);
		// Renglones de los campos, del 1 a NumRenglones-1
		int xcDiez = 0;
		yc = yc + si;
		xc = 84;
		// Each row puts its text box at x 84, the check box at 224, the type combo at 324 and the
		// existence combo at 444, under the headings.
		for (int i = 1; i < NumRenglones; i++) {
			xc = 84;
			addComponent(panelContenedor, cajasTexto[i], xc, yc, xcCampo, ycCampo);
			xc = xc + xcCampo + 20;
			addComponent(panelContenedor, cajasCheck[i], xc + 20, yc, xCheck, ycCampo);
			xc = xc + xcCampo + 20;
			addComponent(panelContenedor, comboTipo[i], xc, yc, xComboTipo, ycCampo);
			xc = xc + xcCampo + 20;
			addComponent(panelContenedor, comboExi[i], xc, yc, xcCampo, ycCampo);
			yc = yc + si;
		}
		// Botones
		xcDiez = xc;
		// At this point xcDiez holds 444, the left edge of the last combo column, and the window
		// width is derived from it.
		int wBoton = 70;
		xc = 34;
		// Buttons run left to right at x 34, 119, 199, 279, 379 and 479; each step is the previous
		// width plus a gap.
		addComponent(panelContenedor, Guardar, xc, yc, wBoton + 5, 28);
		xc = xc + wBoton + 15;
		addComponent(panelContenedor, Leer, xc, yc, wBoton, 28);
		xc = xc + wBoton + 10;
		addComponent(panelContenedor, Borrar, xc, yc, wBoton, 28);
		xc = xc + wBoton + 10;
		addComponent(panelContenedor, Seleccionar, xc, yc, wBoton + 20, 28);
		xc = xc + wBoton + 30;
		addComponent(panelContenedor, Ventana, xc, yc, wBoton + 20, 28);
		xc = xc + wBoton + 30;
		addComponent(panelContenedor, GenerarCodigo, xc, yc, wBoton + 40, 28);
		yc = yc + si;
		addComponent(panelContenedor, mensajeError, 20, yc, 400, ycCampo);
		// Fin colocación botón
		// Cambia al valor real el alto
		int largoVentana = yc + si + 40;
		// This value is passed to setSize as the width: 444 + 100 + 100 = 644. That clears the
		// last button's right edge at 479 + 110 = 589.
		largoVentanaImpreso = xcDiez + xcCampo + 100;

		// Título, icono, ubicación, tamaño y operación de terminación
		setTitle("Generador De Código");
		setLocation(new Point(0, 0));
		// The height is 677 + 25 + 40 = 742.
		setSize(new Dimension(largoVentanaImpreso, largoVentana));
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setResizable(false);
		if (Ip.existeArchivo(wIcon)) {
			Toolkit kit = Toolkit.getDefaultToolkit();
			// The icon is loaded from the file only after Ip.existeArchivo reports it.
			setIconImage(kit.getImage(wIcon));
		} else
			Ip.wescribeMensaje("No existe el archivo (" + wIcon + ") que contiene del Icono");
		setVisible(true);
	} // Fina la función privada

	// Coloca un componente en el contenedor con su posición y tamaño
	private void addComponent(Container container, Component c, int x, int y, int width, int height) {
		// With the null layout, a component without bounds would stay at zero size.
		c.setBounds(x, y, width, height);
		container.add(c);
	}

	/**
	 * "S" is added first, so it is the initial selection.
	 */
	private void cargaComboTipo(JComboBox c) {
		for (int i = 0; i < tiposReconocidos.length; i++)
			c.addItem(tiposReconocidos[i]);
	}

	private void cargaComboExi(JComboBox c) {
		// The empty first item means "no existence table" and is selected by default. The entries
		// that Ip.cargaCombo adds for "ActUnit" follow it.
		c.addItem("");
		Ip.cargaCombo(c, "ActUnit");
	}

	private void cajasTexto_focusLost(FocusEvent e) {
		// Identifica el campo que cambio
		int i = 0;
		// Only boxes 0 to 24 have this listener, so the scan finds the source within cajasTexto.
		while (i < limiteNumCampos && !((e.getSource()).equals(cajasTexto[i])))
			i++;
		// Si ya hay campos con error salir sin validar
		for (int k = 0; k < 100; k++)
			if (existeError[k] && k != i)
				return;
		// Valida el contenido
		String Cadena = "";
		int Entero = 0;
		float Numero = 0;
		Date Fecha = new Date();
		String Contenido = cajasTexto[i].getText();
		// These one-element arrays act as out parameters that validarDato sets.
		boolean[] error = { false };
		String[] mensajeErr = { "" };
		// The static type of the first argument picks the validarDato overload. The dummy Cadena,
		// Numero, Entero and Fecha values therefore only select the check for the box's type
		// letter.
		if (tiposCampos[i].equals("S"))
			Ip.validarDato(Cadena, Contenido, mensajeErr, error);
		if (tiposCampos[i].equals("F"))
			Ip.validarDato(Numero, Contenido, mensajeErr, error);
		if (tiposCampos[i].equals("I"))
			Ip.validarDato(Entero, Contenido, mensajeErr, error);
		if (tiposCampos[i].equals("D"))
			Ip.validarDato(Fecha, Contenido, mensajeErr, error);
		mensajeError.setText(mensajeErr[0]);
		// The flag is stored before returning so that the guard above blocks other boxes until
		// this one passes.
		existeError[i] = error[0];
		if (error[0]) {
			cajasTexto[i].requestFocus();
			return;
		}
		// This check runs only when the box names a table. The text must match one of the keys
		// loaded from that table, using the table name plus a backslash as the directory argument.
		if (!tablaExistencia[i].equals("")) {
			int limite = IpDirectorios.cargaArregloLLaves(tablaExistencia[i], valoresExi,
					tablaExistencia[i] + "\\");
			String[] Nom = new String[2];
			boolean esta = false;
			for (int k = 0; k < limite; k++)
				if (Contenido.equals(valoresExi[k])) {
					esta = true;
					return;
				}
			// If no key matches, a selector opens on the same table, and whatever it leaves in
			// Nom[0] replaces the box text.
			if (!esta) {
				IpSelectorDeRegistro v = new IpSelectorDeRegistro(tablaExistencia[i], Nom,
						tablaExistencia[i] + "\\");
				cajasTexto[i].setText(Nom[0]);
			}
		}
	}

	private void Guardar_actionPerformed(ActionEvent e) {
		// validaTodo returns the first failing box index or -1.
		int indiceError = validaTodo();
		if (indiceError > -1) {
			cajasTexto[indiceError].requestFocus();
			return;
		}
		// Overwriting an existing record for this class name needs confirmation.
		if (Ip.existeArchivo(tabla + "_" + formaLlaveDelPanel() + ".txt"))
			if (!Ip.wescribePregunta("Ya existe un registro para esta clase " + formaLlaveDelPanel()
					+ ", desea actualizarlo"))
				return;
		// Order matters here: the record must be on disk before cuentaCamposDefineArreglos rereads
		// that file to size the layout arrays.
		PanelAVariables();
		GuardaRegistro();
		Ip.wescribeMensaje("Registro Grabado ");
		// Calcula las posiciones estándar como defaults del diseño del panel

		cuentaCamposDefineArreglos();
		// Positions are reset to defaults in memory on every save. When a layout file exists, it
		// is rewritten only after confirmation.
		inicializaArreglosPosiciones(numCampos, xBotones, yBotones, anchoBotones, xEtiquetas, yEtiquetas, xCajasTexto,
				yCajasTexto);

		if (Ip.existeArchivo("diseno_" + tabla + "_" + formaLlaveDelPanel() + ".txt"))
			if (!Ip.wescribePregunta("Ya existe un diseño para esta clase " + formaLlaveDelPanel()
					+ ", desea actualizarlo"))
				return;
		guardaDisenoPanel();
	}

	private void guardaDisenoPanel() {
		// The layout file holds the field count and the button count, then four ints per field
		// (label x, label y, box x, box y) and three per button (x, y, width). It ends with
		// message x, message y, largoPanel and anchoPanel, and LeeDisenoPanel reads them in the
		// same order.
		Ip.abreArchSalidaNuevo("diseno_" + tabla + "_" + formaLlaveDelPanel() + ".txt");
		Ip.escribeEnArch(numCampos);
		Ip.escribeEnArch(numBotones);
		for (int i = 0; i < numCampos; i++) {
			Ip.escribeEnArch(xEtiquetas[i]);
			Ip.escribeEnArch(yEtiquetas[i]);
			Ip.escribeEnArch(xCajasTexto[i]);
			Ip.escribeEnArch(yCajasTexto[i]);
		}
		for (int i = 0; i < numBotones; i++) {
			Ip.escribeEnArch(xBotones[i]);
			Ip.escribeEnArch(yBotones[i]);
			Ip.escribeEnArch(anchoBotones[i]);
		}
		Ip.escribeEnArch(xMensajeError);
		Ip.escribeEnArch(yMensajeError);
		Ip.escribeEnArch(largoPanel);
		Ip.escribeEnArch(anchoPanel);
		Ip.cierraArchSalida();
	}

	private void cuentaCamposDefineArreglos() {
		// The file is read twice: cuentaCampos counts the fields so the arrays can be sized, and
		// this pass fills them with groups of name, key flag, type and table until a blank name.
		cuentaCampos();
		nombres = new String[numCampos];
		tipos = new String[numCampos];
		esLlave = new String[numCampos];
		tablaExi = new String[numCampos];
		// Lee información del archivo:
		Ip.abreArchEntrada(tabla + "_" + formaLlaveDelPanel() + ".txt");
		// Skips the class-name line.
		Ip.leeDeArch();
		String linea = Ip.leeDeArch();
		int i = 0;
		while (!(linea.equals(""))) {
			nombres[i] = linea;
			linea = Ip.leeDeArch();
			esLlave[i] = linea;
			linea = Ip.leeDeArch();
			tipos[i] = linea;
			linea = Ip.leeDeArch();
			tablaExi[i] = linea;
			linea = Ip.leeDeArch();
			i++;
		}
		Ip.cierraArchEntrada();
		// Inicializa arreglos de distribución del panel
		xEtiquetas = new int[numCampos];
		yEtiquetas = new int[numCampos];
		xCajasTexto = new int[numCampos];
		yCajasTexto = new int[numCampos];
	}

	private void cuentaCampos() {
		// Cuenta los campos del registro
		Ip.abreArchEntrada(tabla + "_" + formaLlaveDelPanel() + ".txt");
		// For example, a record with rows 1 and 2 named and row 3 blank gives numCampos 2, and any
		// named rows after the blank one are not counted.
		numCampos = 0;
		Ip.leeDeArch();
		String linea = Ip.leeDeArch();
		while (!(linea.equals(""))) {
			linea = Ip.leeDeArch();// Llave true|false
			linea = Ip.leeDeArch();// Tipo de Dato
			linea = Ip.leeDeArch();// Tabla de Existencia
			linea = Ip.leeDeArch();// Siguiente campo
			numCampos++;
		}
		Ip.cierraArchEntrada();
	}

	private void Leer_actionPerformed(ActionEvent e) {
		if (!Ip.existeArchivo(tabla + "_" + formaLlaveDelPanel() + ".txt")) {
			Ip.wescribeMensaje("No existe registro para esta clase " + formaLlaveDelPanel());
			return;
		}
		// The key comes from the trimmed class-name box.
		LeeRegistro(formaLlaveDelPanel());
		VariablesAPanel();
	}

	private String formaLlaveDelPanel() {
		// Concatenates the trimmed text of the key boxes, so "  Cliente " gives "Cliente". An
		// empty name box gives an empty key and the file name ActUnit_.txt.
		String llave = "";
		for (int i = 0; i < limiteNumCampos; i++)
			if (esCampoLlave[i])
				llave += cajasTexto[i].getText().trim();
		return llave;
	}

	private void Borrar_actionPerformed(ActionEvent e) {
		if (!Ip.existeArchivo(tabla + "_" + formaLlaveDelPanel() + ".txt")) {
			Ip.wescribeMensaje("No existe registro para esta clase " + formaLlaveDelPanel());
			return;
		}
		// The record is shown before the question, and only the record file is deleted; the layout
		// file stays.
		LeeRegistro(formaLlaveDelPanel());
		VariablesAPanel();
		if (Ip.wescribePregunta("Desea borrar este registro?")) {
			Ip.borraArchivo(tabla + "_" + formaLlaveDelPanel() + ".txt", true);
			Ip.wescribeMensaje("Registro Borrado ");
		}
	}

	private void Ventana_actionPerformed(ActionEvent e) {
		if (!Ip.existeArchivo("diseno_" + tabla + "_" + formaLlaveDelPanel() + ".txt")) {
			// The answer to this question is not read, so defaults are built either way.
			Ip.wescribePregunta(
					"No existe un diseño para esta clase " + formaLlaveDelPanel() + ", se procede a generarlo");
			cuentaCamposDefineArreglos();
			inicializaArreglosPosiciones(numCampos, xBotones, yBotones, anchoBotones, xEtiquetas, yEtiquetas,
					xCajasTexto, yCajasTexto);
		} else {
			// This must run first, because LeeDisenoPanel fills the arrays it allocates.
			cuentaCamposDefineArreglos();
			LeeDisenoPanel();
		}
		int[] tamanos = new int[4];
		tamanos[0] = xMensajeError;
		tamanos[1] = yMensajeError;
		tamanos[2] = largoPanel;
		tamanos[3] = anchoPanel;
		// The position arrays are passed by reference, so IpDisenoPanel's edits to them are seen
		// here. The four sizes travel in tamanos and are copied back once the constructor returns.
		IpDisenoPanel d = new IpDisenoPanel(tabla, nombres, tipos, xBotones, yBotones, anchoBotones, xEtiquetas,
				yEtiquetas, xCajasTexto, yCajasTexto, tamanos);
		xMensajeError = tamanos[0];
		yMensajeError = tamanos[1];
		largoPanel = tamanos[2];
		anchoPanel = tamanos[3];

		// If the user declines, the edited layout stays in memory only.
		if (Ip.existeArchivo("diseno_" + tabla + "_" + formaLlaveDelPanel() + ".txt"))
			if (!Ip.wescribePregunta("Ya existe un diseño para esta clase " + formaLlaveDelPanel()
					+ ", desea actualizarlo"))
				return;
		guardaDisenoPanel();
	}

	private void LeeDisenoPanel() {
		String nombre = "diseno_" + tabla + "_" + formaLlaveDelPanel() + ".txt";
		// On a missing file the arrays keep what they held, which after cuentaCamposDefineArreglos
		// is all zeros.
		if (!Ip.existeArchivo(nombre)) {
			Ip.wescribePregunta("No existe archivo de diseño para esta clase " + formaLlaveDelPanel());
			return;
		}
		Ip.abreArchEntrada(nombre);
		// Carga definición de posiciones
		numCampos = Ip.aEntero(Ip.leeDeArch());
		numBotones = Ip.aEntero(Ip.leeDeArch());
		for (int i = 0; i < numCampos; i++) {
			xEtiquetas[i] = Ip.aEntero(Ip.leeDeArch());
			yEtiquetas[i] = Ip.aEntero(Ip.leeDeArch());
			xCajasTexto[i] = Ip.aEntero(Ip.leeDeArch());
			yCajasTexto[i] = Ip.aEntero(Ip.leeDeArch());
		}
		for (int i = 0; i < numBotones; i++) {
			xBotones[i] = Ip.aEntero(Ip.leeDeArch());
			yBotones[i] = Ip.aEntero(Ip.leeDeArch());
			anchoBotones[i] = Ip.aEntero(Ip.leeDeArch());
		}
		xMensajeError = Ip.aEntero(Ip.leeDeArch());
		yMensajeError = Ip.aEntero(Ip.leeDeArch());
		largoPanel = Ip.aEntero(Ip.leeDeArch());
		anchoPanel = Ip.aEntero(Ip.leeDeArch());
		Ip.cierraArchEntrada();
	}

	private String formaLlave() {
		// Builds the same key as formaLlaveDelPanel, but from valoresCampos, so it reflects the
		// last PanelAVariables or LeeRegistro rather than the boxes.
		String Llave = "";
		for (int i = 0; i < limiteNumCampos; i++)
			if (esCampoLlave[i])
				Llave += valoresCampos[i].trim();
		return Llave;
	}

	private void Seleccionar_actionPerformed(ActionEvent e) {
		// Selec[0] is read after the selector returns and serves as both the key value and the
		// file key.
		String[] Selec = new String[1];
		IpSelectorDeRegistro v = new IpSelectorDeRegistro(tabla, Selec);
		for (int i = 0; i < limiteNumCampos; i++)
			if (esCampoLlave[i])
				valoresCampos[i] = Selec[0];
		LeeRegistro(Selec[0]);
		VariablesAPanel();
	}

	private void GenerarCodigo_actionPerformed(ActionEvent e) {
		// Takes the definition and its layout as saved for the class in the panel.
		cuentaCamposDefineArreglos();
		LeeDisenoPanel();
		// Both generators reread the record themselves, and the unit generator also uses the
		// layout fields just loaded.
		GenerarCodigoActUnit();
		GenerarCodigoActTab();
	}

	private void GenerarCodigoActUnit() {
		String nombreArchivoDatos = tabla + "_" + formaLlaveDelPanel() + ".txt";
		// For class Cliente, the data file is ActUnit_Cliente.txt and the output is
		// ActUnit_Cliente.java.
		String nombreArchivoActUnit = tabla + "_" + formaLlaveDelPanel() + ".java";
		String nombreArchivoPlantilla = "plantilla_ActUnit.txt";

		if (Ip.existeArchivo(nombreArchivoActUnit))
			if (!Ip.wescribePregunta(
					"Ya existe un archivo " + nombreArchivoActUnit + ", desea actualizarlo"))
				return;

		// Lee la información del registro creado
		Ip.abreArchEntrada(nombreArchivoDatos);
		// The first line of the record is the class name. Field groups follow, ending at an empty
		// name. The per-field arrays were sized for them from the same file.
		String nomClase = Ip.leeDeArch();
		String campo = Ip.leeDeArch();
		numCampos = 0;
		while (!(campo.equals(""))) {
			nombres[numCampos] = campo;
			campo = Ip.leeDeArch();
			esLlave[numCampos] = campo;
			campo = Ip.leeDeArch();
			tipos[numCampos] = campo;
			campo = Ip.leeDeArch();
			tablaExi[numCampos] = campo;
			campo = Ip.leeDeArch();
			numCampos++;
		}
		Ip.cierraArchEntrada();

		// Concatena los archivos
		Ip.abreArchEntrada(nombreArchivoPlantilla);
		Ip.abreArchSalidaNuevo(nombreArchivoActUnit);
		CopiaHastaIndicador();
		Ip.escribeEnArch("public class ActUnit_" + nomClase + " extends JFrame{");
		// The generated limiteNumCampos equals the field count, for example 2 for two named rows.
		Ip.escribeEnArch("     private int limiteNumCampos ="+numCampos+";");
		CopiaHastaIndicador();
		Ip.escribeEnArch("public ActUnit_" + nomClase + "()");
		CopiaHastaIndicador();
		// The unit variant also embeds the layout arrays and the message and panel sizes, as
		// loaded from the saved layout before generating.
		GeneraElCodigoParaInicializarArreglosUnit(nomClase, numCampos, nombres, tipos, esLlave, tablaExi, xBotones,
				yBotones, anchoBotones, xEtiquetas, yEtiquetas, xCajasTexto, yCajasTexto);
		CopiaHastaIndicador();
		Ip.escribeEnArch("      new ActUnit_" + nomClase + "();");
		CopiaSegundaParteDeLaPlantilla();

		// The output is closed before the template input.
		Ip.cierraArchSalida();
		Ip.cierraArchEntrada();
		Ip.wescribeMensaje("El codigo para el actualizador unitario ha sido generado en el archivo: "+nombreArchivoActUnit);
	}

	private void GenerarCodigoActTab() {
		String nombreArchivoDatos = tabla + "_" + formaLlaveDelPanel() + ".txt";
		// This name does not use tabla: class Cliente gives ActTab_Cliente.java.
		String nombreArchivoActTab = "ActTab_" + formaLlaveDelPanel() + ".java";
		String nombreArchivoPlantilla = "plantilla_ActTab.txt";

		if (Ip.existeArchivo(nombreArchivoActTab))
			if (!Ip.wescribePregunta(
					"Ya existe un archivo " + nombreArchivoActTab + ", desea actualizarlo"))
				return;

		// Lee la información del registro creado
		Ip.abreArchEntrada(nombreArchivoDatos);
		String nomClase = Ip.leeDeArch();
		String campo = Ip.leeDeArch();
		numCampos = 0;
		while (!(campo.equals(""))) {
			nombres[numCampos] = campo;
			campo = Ip.leeDeArch();
			esLlave[numCampos] = campo;
			campo = Ip.leeDeArch();
			tipos[numCampos] = campo;
			campo = Ip.leeDeArch();
			tablaExi[numCampos] = campo;
			campo = Ip.leeDeArch();
			numCampos++;
		}
		Ip.cierraArchEntrada();

		// Concatena los archivos
		Ip.abreArchEntrada(nombreArchivoPlantilla);
		Ip.abreArchSalidaNuevo(nombreArchivoActTab);
		CopiaHastaIndicador();
		Ip.escribeEnArch("public class ActTab_" + nomClase + " extends JFrame{");
		Ip.escribeEnArch("     private int limiteNumCampos ="+numCampos+";");
		CopiaHastaIndicador();
		Ip.escribeEnArch("public ActTab_" + nomClase + "()");
		CopiaHastaIndicador();
		// The tabular class gets field definitions only, with no positions.
		GeneraElCodigoParaInicializarArreglosTabular(nomClase, numCampos, nombres, tipos, esLlave, tablaExi);
		CopiaHastaIndicador();
		Ip.escribeEnArch("      new ActTab_" + nomClase + "();");
		CopiaSegundaParteDeLaPlantilla();

		Ip.cierraArchSalida();
		Ip.cierraArchEntrada();
		Ip.wescribeMensaje("El codigo del actualizador tabular ha sido generado en el archivo: "+nombreArchivoActTab);
	}

	private void inicializaArreglosPosiciones(int numCampos, int[] xBotones, int[] yBotones, int[] anchoBotones,
			int[] xEtiquetas, int[] yEtiquetas, int[] xCajasTexto, int[] yCajasTexto) {
		int anchoStandart = 83;
		int xe = 84;
		int xc = 180;
		int yc = 15;
		int altoRenglon = 25;
		// Buttons sit half a row below the last field; for three fields that is 15 + 25*3 + 12 =
		// 102, since 25/2 is 12 in integer division.
		int yBotones0 = yc + altoRenglon * numCampos + altoRenglon / 2;
		for (int i = 0; i < numCampos; i++) {
			xEtiquetas[i] = xe;
			yEtiquetas[i] = yc;
			xCajasTexto[i] = xc;
			yCajasTexto[i] = yc;
			yc = yc + altoRenglon;
		}
		xc = 20;
		int anchoBoton = 100;
		// Buttons step 100 apart from x 20 (20, 120, 220, 320) with width 83, except the fourth,
		// which is 120 wide.
		for (int i = 0; i < xBotones.length; i++) {
			xBotones[i] = xc;
			yBotones[i] = yBotones0;
			anchoBotones[i] = anchoStandart;
			if (i == 3)
				anchoBotones[i] = 120;
			xc += anchoBoton;
		}
		// These four values go to fields, unlike the arrays above, which are the parameters. For
		// three fields the message lands at y 127 and the panel height is 202.
		yMensajeError = yBotones[3] + altoRenglon;
		xMensajeError = 20;
		anchoPanel = 450;
		largoPanel = (yBotones[xBotones.length - 1] + altoRenglon * 4);
	}

	private void CopiaHastaIndicador() {
		// The marker line is written too, so the generated lines follow it and it stays in the
		// output as a Java line comment.
		String linea = Ip.leeDeArch();
		while (!(linea.trim().equals("//***+++"))) {
			Ip.escribeEnArch(linea);
			linea = Ip.leeDeArch();
		}
		Ip.escribeEnArch(linea);
	}

	private void GeneraElCodigoParaInicializarArreglosUnit(String nomClase, int numCampos, String[] nombres,
			String[] tipos, String[] esLlave, String[] tablaExi, int[] xBotones, int[] yBotones, int[] anchoBotones,
			int[] xEtiquetas, int[] yEtiquetas, int[] xCajasTexto, int[] yCajasTexto) {
		// The emitted lines are Java statements. Text values are quoted, but esLlave is written
		// bare, so "true" becomes esCampoLlave[0]=true;. The generated arrays count fields from 0,
		// unlike valoresCampos, where slot 0 holds the class name.
		Ip.escribeEnArch("//*Codigo Generado Automaticamente");
		Ip.escribeEnArch("//***");
		Ip.escribeEnArch("     tabla = \"" + nomClase + "\";");
		Ip.escribeEnArch("     wIcon = \"logo.gif\";");
		Ip.escribeEnArch("     //Nombres de los campos");
		for (int i = 0; i < numCampos; i++)Ip.escribeEnArch("     nombresCampos[" + i + "]=\"" + nombres[i] + "\";");
		Ip.escribeEnArch("     //Tipos de los campos");
		for (int i = 0; i < numCampos; i++)Ip.escribeEnArch("     tiposCampos[" + i + "]=\"" + tipos[i] + "\";");
		Ip.escribeEnArch("     //Indicador de Llave Primaria");
		for (int i = 0; i < numCampos; i++)Ip.escribeEnArch("     esCampoLlave[" + i + "]=" + esLlave[i] + ";");
		Ip.escribeEnArch("     //Tablas para validacion por existencia");
		for (int i = 0; i < numCampos; i++)Ip.escribeEnArch("     tablaExistencia[" + i + "]=\"" + tablaExi[i] + "\";");
		// The button count comes from the array length (4), not from the numBotones field.
		int numBotones = xBotones.length;
		Ip.escribeEnArch("     //Posicion x de los botones");
		for (int i = 0; i < numBotones; i++) Ip.escribeEnArch("     xBotones[" + i + "]=" + xBotones[i] + ";");
		Ip.escribeEnArch("     //Posicion y de los botones");
		for (int i = 0; i < numBotones; i++) Ip.escribeEnArch("     yBotones[" + i + "]=" + yBotones[i] + ";");
		Ip.escribeEnArch("     //Ancho de cada boton");
		for (int i = 0; i < numBotones; i++) Ip.escribeEnArch("     anchoBotones[" + i + "]=" + anchoBotones[i] + ";");
		Ip.escribeEnArch("     //Posicion x de las Etiquetas");
		for (int i = 0; i < numCampos; i++) Ip.escribeEnArch("     xEtiquetas[" + i + "]=" + xEtiquetas[i] + ";");
		Ip.escribeEnArch("     //Posicion y de las Etiquetas");
		for (int i = 0; i < numCampos; i++) Ip.escribeEnArch("     yEtiquetas[" + i + "]=" + yEtiquetas[i] + ";");
		Ip.escribeEnArch("     //Posicion x de las Cajas de Texto");
		for (int i = 0; i < numCampos; i++) Ip.escribeEnArch("     xCajasTexto[" + i + "]=" + xCajasTexto[i] + ";");
		Ip.escribeEnArch("     //Posicion y de las Cajas De Texto");
		for (int i = 0; i < numCampos; i++) Ip.escribeEnArch("     yCajasTexto[" + i + "]=" + yCajasTexto[i] + ";");
		// These values come from the fields, not from parameters.
		Ip.escribeEnArch("     largoPanel=" + largoPanel + ";");
		Ip.escribeEnArch("     anchoPanel=" + anchoPanel + ";");
		Ip.escribeEnArch("     xMensajeError=" + xMensajeError + ";");
		Ip.escribeEnArch("     yMensajeError=" + yMensajeError + ";");
		Ip.escribeEnArch("//***");
		Ip.escribeEnArch("//*Aqui Termina el codigo Generado Automaticamente");
		Ip.escribeEnArch("//***");
	}
	
	private void GeneraElCodigoParaInicializarArreglosTabular(String nomClase, int numCampos, String[] nombres,
			String[] tipos, String[] esLlave, String[] tablaExi) {
		// Same field block as the unit variant, without the layout lines.
		Ip.escribeEnArch("//*Codigo Generado Automaticamente");
		Ip.escribeEnArch("//***");
		Ip.escribeEnArch("     tabla = \"" + nomClase + "\";");
		Ip.escribeEnArch("     wIcon = \"logo.gif\";");
		Ip.escribeEnArch("     //Nombres de los campos");
		for (int i = 0; i < numCampos; i++)Ip.escribeEnArch("     nombresCampos[" + i + "]=\"" + nombres[i] + "\";");
		Ip.escribeEnArch("     //Tipos de los campos");
		for (int i = 0; i < numCampos; i++)Ip.escribeEnArch("     tiposCampos[" + i + "]=\"" + tipos[i] + "\";");
		Ip.escribeEnArch("     //Indicador de Llave Primaria");
		for (int i = 0; i < numCampos; i++)Ip.escribeEnArch("     esCampoLlave[" + i + "]=" + esLlave[i] + ";");
		Ip.escribeEnArch("     //Tablas para validacion por existencia");
		for (int i = 0; i < numCampos; i++)Ip.escribeEnArch("     tablaExistencia[" + i + "]=\"" + tablaExi[i] + "\";");
		Ip.escribeEnArch("//***");
		Ip.escribeEnArch("//*Aqui Termina el codigo Generado Automaticamente");
		Ip.escribeEnArch("//***");
	}

	private void CopiaSegundaParteDeLaPlantilla() {
		// Copies the template tail until Ip.leeDeArch returns an empty string, so a blank line in
		// the tail ends the copy.
		String linea = Ip.leeDeArch();
		while (!(linea.equals(""))) {
			Ip.escribeEnArch(linea);
			linea = Ip.leeDeArch();
		}
	}

	private void GuardaRegistro() {
		// All 101 slots are written in order. LeeRegistro reads back the same count, so both
		// depend on limiteNumCampos.
		Ip.abreArchSalidaNuevo(tabla + "_" + formaLlave() + ".txt");
		for (int i = 0; i < limiteNumCampos; i++) Ip.escribeEnArch(valoresCampos[i]);
		Ip.cierraArchSalida();
	}

	private void LeeRegistro(String LLave) {
		// The key is trimmed, as formaLlave does when files are saved.
		Ip.abreArchEntrada(tabla + "_" + LLave.trim() + ".txt");
		for (int i = 0; i < limiteNumCampos; i++)valoresCampos[i] = Ip.leeDeArch();
		Ip.cierraArchEntrada();
	}

	private void PanelAVariables() {
		// Row i maps to slots 4i-3 to 4i; row 2, for example, writes its name to slot 5,
		// "true"/"false" to 6, the type letter to 7 and the table to 8.
		int j = 1;
		valoresCampos[0] = cajasTexto[0].getText();		
		for (int i = 1; i < NumRenglones; i++, j += 4) {
			if (cajasTexto[i].getText().equals(null))
				valoresCampos[j] = "";
			else
				valoresCampos[j] = cajasTexto[i].getText();
			if (cajasCheck[i].isSelected())
				valoresCampos[j + 1] = "true";
			else
				valoresCampos[j + 1] = "false";
			valoresCampos[j + 2] = (String) comboTipo[i].getSelectedItem();
			valoresCampos[j + 3] = (String) comboExi[i].getSelectedItem();	
		}		
	}

	private void VariablesAPanel() {
		int j = 1;
		// Reverses PanelAVariables using the same slot mapping.
		cajasTexto[0].setText(valoresCampos[0]);
		for (int i = 1; i < NumRenglones; i++, j += 4) {
			cajasTexto[i].setText(valoresCampos[j]);
			if (valoresCampos[j + 1].equals("true"))
				cajasCheck[i].setSelected(true);
			else
				cajasCheck[i].setSelected(false);
			// The combo selects the entry equal to the stored text.
			comboTipo[i].setSelectedItem(valoresCampos[j + 2]);
			comboExi[i].setSelectedItem(valoresCampos[j + 3]);
		}
	}

	private int validaTodo() {
		String Cadena = "";
		int Entero = 0;
		float Numero = 0;
		Date Fecha = new Date();
		// Despliega error en cada campo
		boolean[] error = { false };
		String[] mensajeErr = { "" };
		// The class name is checked first as text, and a failure returns 0 so Guardar refocuses
		// the name box.
		Cadena = Ip.validarDato(Cadena, cajasTexto[0].getText(), mensajeErr, error);
		if (error[0]) return 0;
		for (int i = 1; i < NumRenglones; i++) {
			final String contenido = cajasTexto[i].getText();
			// Blank rows are skipped and never fail.
			if (!(contenido.equals(""))) {
				if (tiposCampos[i].equals("S"))Cadena = Ip.validarDato(Cadena, contenido, mensajeErr, error);
				if (tiposCampos[i].equals("F"))Numero = Ip.validarDato(Numero, contenido, mensajeErr, error);
				if (tiposCampos[i].equals("I"))Entero = Ip.validarDato(Entero, contenido, mensajeErr, error);
				if (tiposCampos[i].equals("D"))Fecha = Ip.validarDato(Fecha, contenido, mensajeErr, error);
				mensajeError.setText(mensajeErr[0]);
				existeError[i] = error[0];
				if (existeError[i]) return i;
				if (!tablaExistencia[i].equals("")) {
					// Unlike the focus handler, this uses the two-argument load without a
					// directory and opens no selector; a missing value just returns the row.
					nExi = IpDirectorios.cargaArregloLLaves(tablaExistencia[i], valoresExi);
					boolean esta = false;
					for (int k = 0; k < nExi; k++)
						if (contenido.equals(valoresExi[k]))
							esta = true;
					if (!esta)
						return i;
				}
			}
		}
		return -1; // Indica que todo estuvo bien
	}

	private static void aparienciaWindows() {
		// These flags are set before any frame exists because they apply to frames and dialogs
		// created afterwards. If the look and feel fails to load, the error is printed and the
		// default look stays.
		JFrame.setDefaultLookAndFeelDecorated(true);
		JDialog.setDefaultLookAndFeelDecorated(true);
		try {
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		} catch (Exception e) {
			System.out.println("Failed loading L&F: ");
			System.out.println(e);
		}
	}

	public static void main(String args[]) {
		aparienciaWindows();
		// The look and feel is set before the form is built, so the form's components use it.
		new IpGenCodAct();
	}
}
