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
 * ActUnit_Equipo Clase de unit (archivo o catalogo) que cumple con los
 * requisitos del prototipado rapido. Usted debe crear sus propia unit con
 * esta metodologia. Esta version masiva y agil, todos los cambios se hacen
 * aqui excepto los de giro que tendran que hacerse manual y por separado
 * porque la logica y requerimientos de usuario son muy particulares.
 *
 */
public class ActUnit_Equipo extends JFrame {

  ///////////////////////////////////////////////////
  //Calibre de la unit en limite de compos y numero de botones
  //LA UNIT SUPONE QUE TODA LA INFORMACION QUE CONTIENE EL ARCHIVO DE
  //ENTRADA CICS SE CAPTURE O SE ENCUENTRE EN ESTE FORMATO
  private int limiteNumCampos = 2;
  private int numBotones = 4;

  //Todo lo demas se calcula
  private String tabla = "";
  private String ruta = "";
  private String wIcon = "";

  /**
   * Every per-field array is sized by limiteNumCampos. The constructor must fill one entry per
   * field in each of them, or later loops will read null.
   */
  private String[] nombresCampos = new String[limiteNumCampos];
  private String[] tiposCampos = new String[limiteNumCampos];
  private String[] valoresCampos = new String[limiteNumCampos]; //Aqui captura los campos
  private boolean[] esCampoLlave = new boolean[limiteNumCampos];
  private String[] tablaExistencia = new String[limiteNumCampos];

  private JLabel[] etiquetas = new JLabel[limiteNumCampos];
  private JTextField[] cajasTexto = new JTextField[limiteNumCampos];
  private JButton[] botones = new JButton[numBotones];

  //Declare todas las localizaciones de arreglo
  private int[] xBotones = new int[numBotones];
  private int[] yBotones = new int[numBotones];
  private int[] anchoBotones = new int[numBotones];

  private int[] xEtiquetas = new int[limiteNumCampos];
  private int[] yEtiquetas = new int[limiteNumCampos];
  private int[] xCajasTexto = new int[limiteNumCampos];
  private int[] yCajasTexto = new int[limiteNumCampos];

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

  int incrementoY = 25; //Incremento para localizarlo facilmente

  //VARIABLES DE LA CLASE
  private JButton Guardar;
  private JButton Leer;
  private JButton Borrar;
  private JButton Seleccionar;

  private JPanel panelContenedor;

  private JLabel mensajeError;

  /**
   * The flags have a fixed size of 100, and only the first limiteNumCampos entries are ever set.
   * The check in cajasTexto_focusLost scans all 100.
   */
  private boolean[] existeError = new boolean[100];

  //VALORES PARA VALIDACION DE EXISTENCIA EN OTRA TABLA
  private String[] valoresExi = new String[1000];
  int nExi; //Numero de llaves en DE
  //FIN VALORES PARA VALIDACION DE EXISTENCIA EN OTRA TABLA

  public ActUnit_Equipo() {
    ////////////////////////////////////////////////////
    //INICIO DEL LIBRETO DE PROGRAMACION
    //SE ESCRIBE MINIMO EL CODIGO, SE MAXIMIZA EL USO DE LAS FUNCIONES PUBLICAS Y PRIVADAS
    //SE DEBEN DEJAR LOS ENCABEZADOS DE LAS CLASES TAL CUAL SE GENERAN DE ESTA DECLARACION

    //DETALLES DEL ARCHIVO O ENTIDAD
    //----------------------------------------------------------------------------------------
    tabla = "Equipo"; //Nombre de la tabla para archivo nuevo
    wIcon = "logo.gif"; //Nombre del icono para el wizard

    //NOMBRES DE CAMPOS, SE INICIALIZAN TODOS LOS QUE SEAN
    //----------------------------------------------------------------------------------------
    nombresCampos[0] = "id";
    nombresCampos[1] = "nombre";

    tiposCampos[0] = "S";
    tiposCampos[1] = "S";

    esCampoLlave[0] = true;
    esCampoLlave[1] = false;

    tablaExistencia[0] = "";
    tablaExistencia[1] = "";

    //DETALLES DE TAMAÑO DEL PANEL
    //----------------------------------------------------------------------------------------
    //ASIGNACION DE BOTONES A LAS VARIABLES
    xBotones[0] = 20;
    xBotones[1] = 120;
    xBotones[2] = 220;
    xBotones[3] = 320;
    //Se acomodan en medio el borde en la linea superior
    yBotones[0] = 77;
    yBotones[1] = 77;
    yBotones[2] = 77;
    yBotones[3] = 77;

    //Ancho de cada boton
    anchoBotones[0] = 83;
    anchoBotones[1] = 83;
    anchoBotones[2] = 83;
    anchoBotones[3] = 120;

    xEtiquetas[0] = 84;
    xEtiquetas[1] = 84;

    //LOS DOS DIRECTAMENTE ABAJO INCLUYENDO EL MENSAJEERROR
    //SE LOCALIZACADA INCREMENTO DE LA DESPUES UNA DE OTRA
    yEtiquetas[0] = 15 + incrementoY * 0;
    yEtiquetas[1] = 15 + incrementoY * 1;

    //ASIGNACION CORRESPONDIENTE A LOS CAMPOS
    xCajasTexto[0] = 180;
    xCajasTexto[1] = 180;

    //LOS DOS DIRECTAMENTE ABAJO INCLUYENDO EL MENSAJEERROR
    //SE LOCALIZACADA INCREMENTO DE LA DESPUES UNA DE OTRA
    yCajasTexto[0] = 15 + incrementoY * 0;
    yCajasTexto[1] = 15 + incrementoY * 1;

    //CUALQUIER ASIGNACION PARA INCREMENTAR EL TAMAÑO
    largoPanel = 177;

    //450 EL ANCHO DEL WIZARD
    anchoPanel = 450;

    //PARA COLOCAR EL MENSAJE DE ERROR JUSTO DEBAJO DE LOS BOTONES
    xMensajeError = 20;
    //INICIA PRECISAMENTE EN EL INCICIO DE LA SEGUNDA LINEA DE TITULO
    //DE ESA FORMA SE EVITA QUE SE ENCIMEN
    yMensajeError = 102;
    //----------------------------------------------------------------------------------------

    ruta = tabla + "\\"; //Ruta  esta sera la ruta

    //----------------------------------------------------------------------------------------
    //FIN DEL LIBRETO DE PROGRAMACION - NO SE PUEDE EDITAR NADA A PARTIR DE AQUI, ES LA PARTE NEGRA DEL
    //PROTOTIPADO RAPIDO

    //Inicializacion standar
    initializeComponent();

    //Hacer visible al final de la inicializacion
    setVisible(true);
  }

  ////////////////////////////////////////////////////////////////////////////////
  //INICIO PROGRAMACION PARA CONSTRUIR EL WIZARD
  ///////////////////////////////////////////////////////////////////////////
  private void initializeComponent() {
    // Components must exist before listeners are added and layout is done below. Otherwise the
    // arrays and buttons would still be null.
    inicializaComponentes();
    // Runs after tabla is set in the constructor, because the directory name comes from it.
    generaDirectorioDeDatos(tabla);

    //EVENTO FOCUSLOST - SALIDA DE DATOS DE LAS CAJAS DE TEXTO
    for (int i = 0; i < limiteNumCampos; i++) {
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
    //Formato standart para todas las units
    panelContenedor.setLayout(null);

    //ESTOS POSICIONAN TODOS LOS COMPONENTES
    for (int i = 0; i < limiteNumCampos; i++) {
      addComponent(panelContenedor, etiquetas[i], xEtiquetas[i], yEtiquetas[i],
          anchoEtiqueta, altoEtiqueta);
      addComponent(panelContenedor, cajasTexto[i], xCajasTexto[i],
          yCajasTexto[i],
          asignaAncho(i), altoCajaTexto);
    }
    for (int i = 0; i < numBotones; i++) {
      addComponent(panelContenedor, botones[i], xBotones[i], yBotones[i],
          anchoBotones[i], altoDelBoton);
    }
    addComponent(panelContenedor, mensajeError, xMensajeError, yMensajeError,
                 400, 22);

    // The window title is the table name.
    setTitle(tabla);
    setLocation(new Point(0, 0));
    setSize(new Dimension(anchoPanel, largoPanel));
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    setResizable(false);

    if (Ip.existeArchivo(wIcon)) {
      setIconImage(Toolkit.getDefaultToolkit().getImage(
          wIcon));
    }
    else {
      Ip.wescribeMensaje("No existe el archivo (" + wIcon +
                            ") que contiene del Icono");
    }

    //Hasta el inicializa se hace visible
    setVisible(true);
  }

  private int asignaAncho(int cualCompo) {
    int ancho = 100;
    if (tiposCampos[cualCompo].equals("I")) {
      ancho = 40;
    }
    if (tiposCampos[cualCompo].equals("F")) {
      ancho = 60;
    }
    if (tiposCampos[cualCompo].equals("D")) {
      ancho = 80;
    }

    return ancho;
  }

  private void inicializaComponentes() {

    //Crea los objetos del JFC del wizard
    for (int i = 0; i < limiteNumCampos; i++) {
      etiquetas[i] = new JLabel();
      etiquetas[i].setText(nombresCampos[i]);

      cajasTexto[i] = new JTextField();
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

    //Estandard para taer la variable del contenedor del frame
    panelContenedor = (JPanel) this.getContentPane();
  }

  private void addComponent(Container container, Component c, int x, int y,
                            int width, int height) {
    c.setBounds(x,y,width,height);
    container.add(c);
  }

  /**
   *
   * @param directorio String Nombre del directorio que se generara en caso
   * de que no exista el directorio de la tabla.
   */
  public void generaDirectorioDeDatos(String directorio) {
    // Checks for the table directory by looking for "tabla\." and creates it with the console MD
    // command if it is not there.
    if (!Ip.existeArchivo(tabla + "\\.")) {
      Ip.ejecutaConsola("MD " + directorio);
    }
  }

  //FUNCION DEL EVENTO FOCUS LOST, VALIDACION DE TODAS LAS CAJAS DE TEXTO
  private void cajasTexto_focusLost(FocusEvent e) {
    int i = 0;
    int j = 0;

    i = 0;
    // Find which text box lost focus; i is the index shared by every per-field array below.
    while (i < limiteNumCampos && !e.getSource().equals(cajasTexto[i])) {
      i++;
    }

    //validacion de errores previos
    for (j = 0; j < 100; j++) {
      if (existeError[j] && j != i) {
        return;
      }
    }

    int wint = 0;
    float wfloat = 0.0f;
    String wstring = "";
    Date wdate = new Date();

    String fuente = cajasTexto[i].getText();

    boolean fe[] = {
        false};
    String men[] = {
        ""};

    if (tiposCampos[i].equals("S")) {
      Ip.validarDato(wstring, fuente, men, fe);
    }
    if (tiposCampos[i].equals("F")) {
      Ip.validarDato(wfloat, fuente, men, fe);
    }
    if (tiposCampos[i].equals("I")) {
      Ip.validarDato(wint, fuente, men, fe);
    }
    if (tiposCampos[i].equals("D")) {
      Ip.validarDato(wdate, fuente, men, fe);
    }

    mensajeError.setText(men[0]);

    // Store this field's result so later focus changes and the check above can see it.
    existeError[i] = fe[0];

    // On a bad value, focus goes back to the same box and the existence check below does not run.
    if (fe[0]) {
      cajasTexto[i].requestFocus();
      return;
    }

    //Aqui no puede estar vacio
    if (!tablaExistencia[i].equals("")) {

      int numLlaves = Ip.cargaArregloLLaves(tablaExistencia[i], valoresExi,
                                   tablaExistencia[i] + "\\");
      //Mostrar en el DE los registros si la llave proporcionada no existe
      String seleccion[] = new String[2]; //Seleccion de lo que se elija, debe hacer NORMAL
      int encontrado = 0;

      // If the typed value is one of the loaded keys, it is accepted and the method ends here.
      for (int k = 0; k < numLlaves; k++) {
        if (fuente.equals(valoresExi[k])) {
          encontrado = 1;
          return;
        }
      }
      // If no key matches, open the record selector on the related table and put the first
      // returned value into the box.
      if (encontrado == 0) {
        Ip.selectorDeRegistro(tablaExistencia[i], seleccion,
                              tablaExistencia[i] + "\\");
        cajasTexto[i].setText(seleccion[0]);
      }
    }
  }
  //FUNCION DEL EVENTO FOCUS LOST, VALIDACION DE TODAS LAS CAJAS DE TEXTO

  /**
   *
   * @param e ActionEvent Ejecuta al oprimir al primer boton.
   */
  private void Guardar_actionPerformed(ActionEvent e) {
    //HACER AQUI TODOS LOS JALAES
    // validaTodo returns the index of the first field that fails, or -1 when all pass.
    int indiceError = validaTodo();
    if (indiceError>-1) {
      cajasTexto[indiceError].requestFocus();
      return;
    }
    // Copy the panel into valoresCampos before saving, because GuardaRegistro builds its file name
    // with formaLlave from those values.
    PanelAVariables();
    // The record file is ruta + tabla + "_" + key + ".txt". For example, id "7" gives
    // "Equipo\Equipo_7.txt".
    if (Ip.existeArchivo(ruta + tabla + "_" + formaLlaveDelPanel() +
                         ".txt")) {
      // If the user declines the update, the stored record is read back into the panel and the
      // typed values are replaced.
      if (!Ip.wleeRespuesta("Ya existe un registro con esta llave " +
                            formaLlaveDelPanel() + " Desea actualizarlo?")) {
        LeeRegistroConLlaveDelPanel();
        VariablesAPanel();
        return;
      }
    }
    GuardaRegistro();
    Ip.wescribeMensaje("Registro Grabado");
  }

  private void Leer_actionPerformed(ActionEvent e) {
    //revisar aqui todos los jalones
    if (!Ip.existeArchivo(ruta + tabla + "_" + formaLlaveDelPanel() +
                          ".txt")) {
      Ip.wescribeMensaje("No existe registro para esta llave " +
                         formaLlaveDelPanel());
      return;
    }

    LeeRegistroConLlaveDelPanel();
    VariablesAPanel();

    //Aqui actuar con todos los campos leidos
  }

  private String formaLlaveDelPanel() {
    String res = "";
    for (int i = 0; i < limiteNumCampos; i++) {
      if (esCampoLlave[i]) {
        // Key fields are joined in field order, trimmed, with "/" turned into "-" so the key can
        // be part of a file name. For example, "01/02" becomes "01-02".
        res = res + cambiaDiagonalPorGuion(cajasTexto[i].getText().trim());
      }
    }
    return res;
  }

  private String formaLlave() {
    String res = "";
    for (int i = 0; i < limiteNumCampos; i++) {
      if (esCampoLlave[i]) {
        // Same key as formaLlaveDelPanel, but built from valoresCampos instead of the text boxes.
        // It is used after PanelAVariables or Seleccionar has filled those values.
        res = res + cambiaDiagonalPorGuion(valoresCampos[i].trim());
      }
    }

    return res;
  }

  /**
   * Replaces each "/" with "-" and leaves the other characters unchanged. An empty string gives an
   * empty result.
   */
  private String cambiaDiagonalPorGuion(String cad) {
    String camb = "";
    for (int i = 0; i < cad.length(); i++) {
      if (cad.substring(i, i + 1).equals("/")) {
        camb = camb + "-";
      }
      else {
        camb = camb + cad.substring(i, i + 1);
      }
    }
    return camb;
  }

  /**
   * Borrar_actionPerformed
   *
   * @param e ActionEvent el parametro que el sistema pasa al desencadenar
   *   el evento
   */
  private void Borrar_actionPerformed(ActionEvent e) {
    //Jalon para borrar aqui todos los borrones
    if (!Ip.existeArchivo(ruta + tabla + "_" + formaLlaveDelPanel() +
                          ".txt")) {
      Ip.wescribeMensaje("No existe registro para esta llave " +
                         formaLlaveDelPanel());
      return;
    }

    // The record is shown in the panel before the delete question, so the user sees what would be
    // removed.
    LeeRegistroConLlaveDelPanel();
    VariablesAPanel();
    if (Ip.wescribePregunta("Desea borrar este registro?")) {
      Ip.borraArchivo(ruta + tabla + "_" + formaLlaveDelPanel() + ".txt", true);
    }
  }

  /**
   * Seleccionar_actionPerformed
   *
   * @param e ActionEvent el parametro que el sistema pasa al desencadenar
   *   el evento
   */
  private void Seleccionar_actionPerformed(ActionEvent e) {
    //Captura código aqui para seleccionar con los alfabeticos
    String wval[] = new String[limiteNumCampos];
    Ip.selectorDeRegistro(tabla, wval, ruta);
    //En wval viene un registro de todos los campos, para obtener la llave se
    //hace un if(esCampoLlave) si es la llave entonces traer el valor de wval
    for (int i = 0; i < limiteNumCampos; i++) {
      if (esCampoLlave[i]) {
        //ese lo jala a la variable
        valoresCampos[i] = wval[i];
      }
    }

    LeeRegistro(); //Registro con llave seleccionada, jala directamente
    VariablesAPanel();
  }
  //FIN PROGRAMACION PARA CONSTRUIR EL WIZARD

  ///////////////////////////////////////////////////////////////////////////
  //INICIA PROGRAMACION DE LAS FUNCIONES PAARA MANEJAR NUESTRO ARCHIVO
  ///////////////////////////////////////////////////////////////////////
  private void GuardaRegistro() {
    Ip.abreArchSalidaNuevo(ruta + tabla + "_" + formaLlave() + ".txt");
    // One value is written per field, in field order. LeeRegistro reads back in the same order, so
    // the order of nombresCampos defines the file layout.
    for (int i = 0; i < limiteNumCampos; i++) {
      Ip.escribeEnArch(valoresCampos[i]);
    }
    Ip.cierraArchSalida();
  }

  private void LeeRegistro() {
    Ip.abreArchEntrada(ruta + tabla + "_" + formaLlave() + ".txt");
    // Reads exactly limiteNumCampos values, in the order GuardaRegistro wrote them.
    for (int i = 0; i < limiteNumCampos; i++) {
      valoresCampos[i] = Ip.leeDeArch();
    }
    Ip.cierraArchEntrada();
  }

  private void LeeRegistroConLlaveDelPanel() {
    Ip.abreArchEntrada(ruta + tabla + "_" + formaLlaveDelPanel() + ".txt");
    for (int i = 0; i < limiteNumCampos; i++) {
      valoresCampos[i] = Ip.leeDeArch();
    }
    Ip.cierraArchEntrada();
  }

  //Esta debe dejar igual que el CICS los panel alfa y mapa
  private void PanelAVariables() {
    for (int i = 0; i < limiteNumCampos; i++) {
      // Copies every text box into valoresCampos, index for index.
      valoresCampos[i] = cajasTexto[i].getText();
    }
  }

  private void VariablesAPanel() {
    for (int i = 0; i < limiteNumCampos; i++) {
      // Copies valoresCampos back into the text boxes, in the same index order.
      cajasTexto[i].setText(valoresCampos[i]);
    }
  }

  private int validaTodo() {
    int wint = 0;
    float wfloat = 0.0f;
    String wstring = "";
    Date wdate = new Date();

    int i = 0;

    boolean fe[] = {
        false};
    String men[] = {
        ""};

    for (i = 0; i < limiteNumCampos; i++) {
      String fuente = cajasTexto[i].getText();
      // Reset the flag and message for each field, so a result from the previous field is not
      // carried over.
      fe[0] = false;
      men[0] = "";
      if (tiposCampos[i].equals("S")) {
        wstring = Ip.validarDato(wstring, fuente, men, fe);
      }
      if (tiposCampos[i].equals("F")) {
        wfloat = Ip.validarDato(wfloat, fuente, men, fe);
      }
      if (tiposCampos[i].equals("I")) {
        wint = Ip.validarDato(wint, fuente, men, fe);
      }
      if (tiposCampos[i].equals("D")) {
        wdate = Ip.validarDato(wdate, fuente, men, fe);
      }

      mensajeError.setText(men[0]);
      existeError[i] = fe[0];

      // Validation stops at the first field with an error, and that field's message stays in
      // mensajeError.
      if (fe[0]) {
        return i;
      }

      if (!tablaExistencia[i].equals("")) {

        int numLlaves = Ip.cargaArregloLLaves(tablaExistencia[i], valoresExi,
                                     tablaExistencia[i] + "\\");
        //Mostrar en el DE los registros si la llave proporcionada no existe
        String seleccion[] = new String[2]; //Seleccion de lo que se elija, debe hacer NORMAL
        int encontrado = 0;

        for (int k = 0; k < numLlaves; k++) {
          if (fuente.equals(valoresExi[k])) {
            encontrado = 1;
          }
        }
        if (encontrado == 0) {
          // Unlike the focus-lost check, no selector opens here. A value missing from the related
          // table simply fails Guardar.
          return i;
        }
      }
    }
    return -1;

  }

  /////////////////////////////////////////////////////////////////
  //FIN PROGRAMACION DE LAS FUNCIONES PAARA MANEJAR NUESTRO ARCHIVO
  /////////////////////////////////////////////////////////////////

  /**
   * main
   * Metodo principal del programa
   *
   * @param args String[] los argumentos pasados por el sistema
   */
  public static void main(String[] args) {

    // Decoration and look-and-feel are set before the frame is built, so the frame uses them. If
    // the look-and-feel fails to load, the error is printed and the frame still opens.
    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);
    try {
      UIManager
          .setLookAndFeel(
          "com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
    }
    catch (Exception exc) {
      System.out.println("Failed loading L&F: ");
      System.out.println(exc);
    }
    new ActUnit_Equipo();
  }

}
