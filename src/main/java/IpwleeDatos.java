/*
 * Shows a modal dialog in which the user edits several text fields at once, each with a label, a
 * type code and an optional table name whose keys the value must match. Every constructor fills
 * etiquetas, valoresCampos, tipos and tablaExistencia, supplies defaults for any argument left
 * out, then builds the layout and shows the dialog, so it returns only after the dialog closes.
 * Leaving a field runs a check of that one field's type and, when a table is named, of its key.
 * Aceptar checks all fields, and the caller's valores array ends up with the new texts only if
 * every check passes. Positions are computed by hand into parallel arrays and placed on a panel
 * that has no layout manager.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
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
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.UIManager;

/**
 * <p>Leer datos en cuadro de dialogo</p>
 * <p>Descripci&oacute;n: Componente para leer varios datos de golpe en un cuadro de dialogo.
 * 1. Permite editar 2. Permite escoger de una lista de existencia (prueba con especialidades) 3. Valida los datos </p>
 */
class IpwleeDatos extends JDialog {

  private JTextPane jTextPane1;
  private JScrollPane jScrollPane1;
  private JButton Aceptar;
  private JButton Limpiar;
  private JButton Restaurar;
  private JButton Cancelar;
  private JPanel contentPane;
  /**
   * Caps the number of fields at 100, because every per-field component, flag and position array
   * is sized from it.
   */
  private int limiteNumCampos = 100;
  private String[] valoresCampos;
  private String[] etiquetas;
  private String[] tipos;
  private String[] tablaExistencia;
  /**
   * Key buffer with room for 1000 entries, shared by the focus-lost check and validaTodo and
   * refilled on each lookup.
   */
  private String[] valoresExi = new String[1000];
  int nExi;
  private String titulo = " ";
  private int numeroCampos = 0;
  private JTextField[] ArrJTextField = new JTextField[limiteNumCampos];
  private JLabel[] ArrJLabel = new JLabel[limiteNumCampos];
  private JLabel mensajeError = new JLabel();
  /**
   * One error flag per field, set when the field loses focus, and read to block checks on other
   * fields while any flag is set.
   */
  private boolean[] existeError = new boolean[limiteNumCampos];

  /**
   * Four buttons in the order Aceptar, Limpiar, Restaurar, Cancelar, matching indexes 0 to 3 of
   * the button position arrays.
   */
  private int numBotones = 4;
  private JButton[] botones = new JButton[numBotones];
  private int[] xBotones = new int[numBotones];
  private int[] yBotones = new int[numBotones];
  private int[] anchoBotones = new int[numBotones];

  private int[] xEtiquetas = new int[limiteNumCampos];
  private int[] yEtiquetas = new int[limiteNumCampos];

  private int[] xCajasTexto = new int[limiteNumCampos];
  private int[] yCajasTexto = new int[limiteNumCampos];

  int        anchoEtiqueta  = 70;
  int        altoEtiqueta = 18;

  int        altoCajaTexto  = 22;
  int        anchoCajaTexto = 100;

  int        anchoDelBoton =  83;
  int        altoDelBoton  = 28;

  int        anchoPanel    = 0;
  int        largoPanel    = 0;

  int        xMensajeError = 0;
  int        yMensajeError = 0;

  int incrementoY           = 25;

//===============================
// sobrecrga de constructores
//===============================


  public IpwleeDatos(String titulo, String[] etiquetas, String[] valores, String[] tipos, String[] tablaExistencia, int num) {
    // Constructor del cuadro de dialogo
    this.titulo = titulo;
    // The count comes from num rather than valores.length, so only the first num entries of each
    // array are shown, and num must not exceed 100.
    this.etiquetas = etiquetas;
    valoresCampos = valores;
    numeroCampos = num;
    this.tipos = tipos;
    this.tablaExistencia = tablaExistencia;
    initializeComponent();
    // Modality is set before showing, so setVisible blocks here until the dialog is disposed, and
    // the caller can read valores as soon as the constructor returns.
    setModal(true);
    setVisible(true);
  }

  public IpwleeDatos(String titulo, String[] etiquetas, String[] valores, String[] tipos, String[] tablaExistencia) {
    // Constructor del cuadro de dialogo
    this.titulo = titulo;
    this.etiquetas = etiquetas;
    valoresCampos = valores;
    // The field count is valores.length, so etiquetas, tipos and tablaExistencia need at least
    // that many entries.
    numeroCampos = valores.length;
    this.tipos = tipos;
    this.tablaExistencia = tablaExistencia;
    initializeComponent();
    setModal(true);
    setVisible(true);
  }

  public IpwleeDatos(String titulo, String[] etiquetas, String[] valores, String[] tipos) {
    // Constructor del cuadro de dialogo
    this.titulo = titulo;
    this.etiquetas = etiquetas;
    valoresCampos = valores;
    numeroCampos = valores.length;
    this.tipos = tipos;
    // With no tables given, each entry becomes the empty string, which turns off the key check for
    // that field.
    this.tablaExistencia = new String[numeroCampos];
    for(int i = 0; i < numeroCampos; i++)
      tablaExistencia[i] = "";
    initializeComponent();
    setModal(true);
    setVisible(true);

  }

  public IpwleeDatos(String titulo, String[] etiquetas, String[] valores, String[] tipos, int num) {
    // Constructor del cuadro de dialogo
    this.titulo = titulo;
    this.etiquetas = etiquetas;
    valoresCampos = valores;
    this.tipos = tipos;
    numeroCampos = num;
    // Only num entries are created, so the table check never indexes past the fields that are
    // shown.
    this.tablaExistencia = new String[numeroCampos];
    for(int i = 0; i < num; i++)
      tablaExistencia[i] = "";
    initializeComponent();
    setModal(true);
    setVisible(true);
  }

  public IpwleeDatos(String titulo, String[] etiquetas, String[] valores, int num) {
    // Constructor del cuadro de dialogo
    this.titulo = titulo;
    this.etiquetas = etiquetas;
    valoresCampos = valores;
    numeroCampos = num;
    this.tipos = new String[numeroCampos];
    this.tablaExistencia = new String[numeroCampos];
    for(int i = 0; i < num; i++) {
      tablaExistencia[i] = "";
      // Type S is the default: it gets a 100-pixel box, and validaTodo does not pass it to
      // validarDato.
      this.tipos[i] = "S";
    }
    initializeComponent();
    setModal(true);
    setVisible(true);
  }

  public IpwleeDatos(String titulo, String[] etiquetas, String[] valores) {
    // Constructor del cuadro de dialogo
    this.titulo = titulo;
    this.etiquetas = etiquetas;
    valoresCampos = valores;
    numeroCampos = valores.length;
    this.tipos = new String[numeroCampos];
    this.tablaExistencia = new String[numeroCampos];
    for (int i = 0; i < numeroCampos; i++) {
      tablaExistencia[i] = "";
      tipos[i] = "S";
    }
    initializeComponent();
    setModal(true);
    setVisible(true);
  }

  public IpwleeDatos(String[] etiquetas, String[] valores) {
    // Constructor del cuadro de dialogo
    this.etiquetas = etiquetas;
    valoresCampos = valores;
    numeroCampos = valores.length;
    this.tipos = new String[numeroCampos];
    this.tablaExistencia = new String[numeroCampos];
    for (int i = 0; i < numeroCampos; i++) {
      this.tablaExistencia[i] = "";
      this.tipos[i] = "S";
    }
    initializeComponent();
    setModal(true);
    setVisible(true);
  }

  public IpwleeDatos(String[] etiquetas, String[] valores, String[] tipos) {
    // Constructor del cuadro de dialogo
    this.etiquetas = etiquetas;
    valoresCampos = valores;
    this.tipos = tipos;
    numeroCampos = valores.length;
    this.tablaExistencia = new String[numeroCampos];
    for (int i = 0; i < numeroCampos; i++)
      this.tablaExistencia[i] = "";
    initializeComponent();
    setModal(true);
    setVisible(true);
  }

  public IpwleeDatos(String[] valores) {
    // Constructor del cuadro de dialogo
    valoresCampos = valores;
    numeroCampos = valores.length;
    this.etiquetas = new String[numeroCampos];
    this.tipos = new String[numeroCampos];
    this.tablaExistencia = new String[numeroCampos];
    for (int i = 0; i < numeroCampos; i++) {
      this.tablaExistencia[i] = "";
      // Default labels number the fields from 1, giving "1.-", "2.-" and so on.
      this.etiquetas[i] = (i + 1) + ".-";
      this.tipos[i] = "S";
    }
    initializeComponent();
    setModal(true);
    setVisible(true);
  }

//=========================================================
  private void initializeComponent() {
    //  Construye el formato del cuadro de dialogo
    Aceptar = new JButton();
    Limpiar = new JButton();
    Restaurar = new JButton();
    Cancelar = new JButton();
    // The content pane is used as a JPanel so components can be added to it with absolute bounds.
    contentPane = (JPanel) this.getContentPane();

    // start: asigna etiquetas
    for (int i = 0; i < numeroCampos; i++) {
      // Labels and boxes are created in index order, so index i always pairs etiquetas[i] with
      // valoresCampos[i].
      ArrJLabel[i] = new JLabel();
      ArrJLabel[i].setText(etiquetas[i]);
      ArrJTextField[i] = new JTextField();
      ArrJTextField[i].setText(valoresCampos[i]);
    }

    for (int i = 0; i < numeroCampos; i++) {
      // All boxes share one handler, which works out which box fired from the event source.
      ArrJTextField[i].addFocusListener(new FocusAdapter() {
        public void focusLost(FocusEvent e) {
          cajasTexto_focusLost(e);
        }
      });
    }

    Aceptar.setText("Aceptar");
    Aceptar.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Aceptar_actionPerformed(e);
      }
    });
    Limpiar.setText("Limpiar");
    Limpiar.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Limpiar_actionPerformed(e);
      }
    });
    Restaurar.setText("Restaurar");
    Restaurar.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Restaurar_actionPerformed(e);
      }
    });
    Cancelar.setText("Cancelar");
    Cancelar.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Cancelar_actionPerformed(e);
      }
    });

    // With no layout manager, a component shows only where addComponent has set its bounds.
    contentPane.setLayout(null); // alineacion manual

      anchoEtiqueta  = 70;
     altoEtiqueta = 18;

     altoCajaTexto  = 22;
      anchoCajaTexto = 100;

     anchoDelBoton =  83;
     altoDelBoton  = 28;

     anchoPanel    = 0;
     largoPanel    = 0;

     xMensajeError = 0;
     yMensajeError = 0;

     incrementoY  = 25;


    // The helper fills the position arrays and sets anchoPanel and largoPanel, so it must run
    // before setSize.
    inicializaArreglosPosiciones(limiteNumCampos, xBotones, yBotones,anchoBotones,xEtiquetas,yEtiquetas,xCajasTexto,yCajasTexto);
    // The error label's position is set here after the helper, so this value is the one used: with
    // 6 fields the buttons sit at y 177 and the label at y 202.
    yMensajeError = yBotones[3]+25;
    xMensajeError = 20;


    for (int i = 0; i < numeroCampos; i++) {
      addComponent(contentPane, ArrJLabel[i], xEtiquetas[i], yEtiquetas[i], anchoEtiqueta, altoEtiqueta);
      // Box width depends on the field type, taken from asignaAncho.
      addComponent(contentPane, ArrJTextField[i], xCajasTexto[i], yCajasTexto[i], asignaAncho(i), altoCajaTexto);
    }

    addComponent(contentPane, Aceptar, xBotones[0], yBotones[0], anchoBotones[0], altoDelBoton);
    addComponent(contentPane, Limpiar, xBotones[1], yBotones[1], anchoBotones[1], altoDelBoton);
    addComponent(contentPane, Restaurar, xBotones[2], yBotones[2], anchoBotones[2], altoDelBoton);
    addComponent(contentPane, Cancelar, xBotones[3], yBotones[3], anchoBotones[3], altoDelBoton);


      addComponent(contentPane, mensajeError, xMensajeError, yMensajeError,400, 22);


      this.setTitle(titulo);
      this.setLocation(new Point(100, 100));
      // For 6 fields the window is 430 by 252, the button row at 177 plus three 25-pixel rows.
      this.setSize(new Dimension(anchoPanel, largoPanel));
      this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      this.setResizable(false);
    }

    /**
     * Bounds are set before adding because the container has no layout manager to size the
     * component.
     */
    private void addComponent(Container container, Component c, int x, int y, int width, int height) {
      // alineacion manual
      c.setBounds(x, y, width, height);
      container.add(c);
    }

    /**
     * Puts one row per field, 25 pixels apart starting at y 15, with labels at x 84 and boxes at x
     * 180, and a button row half a step below the last field. With 6 fields the rows are at y 15,
     * 40 and so on up to 140, and the buttons at 15 + 150 + 12 = 177.
     */
    private void inicializaArreglosPosiciones(int cantidad, int[] xb, int[] yb, int[] anchoBoton, int[] xEtiquetas, int[] yEtiquetas,
        int[] xCajasTexto, int[] yCajaTexto) {
      int defectoAnchoBoton = 83;

      int incremento = 25;
      int xEtiqueta = 84;
      int xCaja = 180;
      int yInicial = 15; // se incrementa en procedimiento
      int yBotones = 15;
      int anchoSeparacionBotones = 100;


      yBotones = yInicial + numeroCampos * incremento + incremento / 2;
      for (int i = 0; i < numeroCampos; i++) {
        xEtiquetas[i] = xEtiqueta;
        yEtiquetas[i] = yInicial;
        xCajasTexto[i] = xCaja;
        yCajaTexto[i] = yInicial;
        yInicial += incremento;
      }

      // alineacion de botones.
      int xInicial = 20; // izquierda
      // n is the length of the button array, 4, giving buttons at x 20, 120, 220 and 320, each 83
      // wide.
      int n = xb.length;

      for (int i = 0; i < n; i++) {
        xb[i] = xInicial;
        yb[i] = yBotones;
        anchoBoton[i] = defectoAnchoBoton;
        xInicial += anchoSeparacionBotones;
      }

      yMensajeError = yb[3] + 40; // avance del alto del los botones
      xMensajeError = 20;

      anchoPanel    = 430;
      // The height leaves three 25-pixel rows below the button row for the error label and the
      // window frame.
      largoPanel    = yb[n - 1] + incremento * 3;
    }

    private int asignaAncho(int i) {
      int ancho = 100;
      if (tipos[i].equals("I"))
        ancho = 40;
      if (tipos[i].equals("F"))
        ancho = 60;
      if (tipos[i].equals("D"))
        ancho = 80;
      return ancho;
    }

    private void cajasTexto_focusLost(FocusEvent e) { // detectar error
      // determina la cadena y el afectado
      int indice = 0; // para identificar donde se perdio el focus
      // Scans the boxes in index order until one equals the event source, which gives the index of
      // the field that lost focus.
      while (indice < limiteNumCampos && !e.getSource().equals(ArrJTextField[indice])) {
        indice++;
      }
      // espera hasta corregir todos los errores de campos txt

      for (int j = 0; j < limiteNumCampos; j++) {
        // If any other field still carries an error flag, the handler stops, so the user must
        // correct the flagged field first. The current field's own flag does not block.
        if (existeError[j] && j != indice)
          return;
      }

      int    entero = 0;
      float  flotante=0F;
      String cadena = "";
      Date  fecha= new Date();



      String valor = ArrJTextField[indice].getText();
      // One-element arrays let the call pass back an error flag and a message, which are read from
      // index 0 afterwards.
      boolean[] huboError = {false};
      String[] mensajeError = {""};

      if (tipos[indice].equals("S"))
          Ip.validarDato(cadena, valor, mensajeError, huboError);
      if (tipos[indice].equals("F"))
          Ip.validarDato(flotante, valor, mensajeError, huboError);
      if (tipos[indice].equals("I"))
          Ip.validarDato(entero, valor, mensajeError, huboError);
      if (tipos[indice].equals("D"))
          Ip.validarDato(fecha, valor, mensajeError, huboError);

          // The label takes whatever message came back, starting from the empty string, and the
          // field's flag is overwritten, so a later valid value can clear both.
          this.mensajeError.setText(mensajeError[0]);
          existeError[indice] = huboError[0];
      if (huboError[0]) {
          // Focus returns to the failing box, and the key check is skipped until the value passes.
          ArrJTextField[indice].requestFocus();
          return;
      }

      // An empty table name means no key check for this field.
      if (!tablaExistencia[indice].equals("")) {
        // comprueba valor en existencia leido.
        int nExistencia = IpDirectorios.cargaArregloLLaves(tablaExistencia[indice], valoresExi, tablaExistencia[indice] + "\\");
        String[] llave = new String[2];
        boolean existe = false;
        for (int i = 0; i < nExistencia; i++) {
          if (valor.equals(valoresExi[i])) {
            existe = true;
            // A matching key ends the handler and leaves the text as typed.
            return;
          }
        }
        if (!existe) {
          // With no match, IpSelectorDeRegistro is opened with the table name and llave, and the
          // box then takes whatever llave[0] holds.
          new IpSelectorDeRegistro(tablaExistencia[indice], llave, tablaExistencia[indice] + "\\");
          ArrJTextField[indice].setText(llave[0]);
        }
      }
    }

    private void Aceptar_actionPerformed(ActionEvent e) {
      // The text of every field is copied into the caller's valores array, which validation reads.
      // If validation fails the previous values are put back, so the caller keeps them.
      String[] anteriores = valoresCampos.clone();
      for (int i = 0; i < numeroCampos; i++)
        valoresCampos[i] = ArrJTextField[i].getText();
      // The dialog closes only when every field passes. Cancelar and the window close button
      // dispose without validating.
      if (!validaTodo()) { System.arraycopy(anteriores, 0, valoresCampos, 0, numeroCampos); return; }
      // Disposing ends the modal wait inside the constructor, so control returns to the caller.
      dispose();
    }

    /**
     * Empties only the text boxes and leaves valoresCampos alone, so Restaurar can still bring
     * back the values.
     */
    private void Limpiar_actionPerformed(ActionEvent e) {
      for (int i = 0; i < numeroCampos; i++)
        ArrJTextField[i].setText("");
    }

    private void Restaurar_actionPerformed(ActionEvent e) {
      // Restores from valoresCampos, which still holds the values the dialog was opened with.
      for (int i = 0; i < numeroCampos; i++)
        ArrJTextField[i].setText(valoresCampos[i]);
    }

    /**
     * Closes without copying any text, so the caller's valores array keeps what it had.
     */
    private void Cancelar_actionPerformed(ActionEvent e) {
      dispose();
    }

    /**
     * Reads valoresCampos rather than the boxes, so Aceptar must copy the texts first. Each
     * failure records its index and overwrites the previous one, so focus goes to the last failing
     * field: if fields 2 and 4 fail, field 4 gets the focus.
     */
    private boolean validaTodo() {

      boolean hayErrorValidacion = false;
      int entero = 0;
      float real = 0F;
      Date fecha = new Date();
      boolean[] huboError = {false};
      String[] mensajeError = {""};

      int numeroDeError = 0;

      for (int i = 0; i < numeroCampos; i++) {
        if (tipos[i].equals("I")) {
          String valor = valoresCampos[i];
          entero = Ip.validarDato(entero, valor, mensajeError, huboError);
          if (huboError[0]) {
            // Each type failure shows its own message naming the field label and the text that was
            // read.
            Ip.wescribeMensaje("Existe un error en el campo"+" "+ etiquetas[i]+" "+mensajeError[0] + "\n dato leido (" + valor + ")");
            numeroDeError=i;
          }
        }
        if (tipos[i].equals("F")) {
          String valor = valoresCampos[i];
          real = Ip.validarDato(real, valor, mensajeError,huboError);
          if (huboError[0]) {
            Ip.wescribeMensaje("Existe un error en el campo"+" "+ etiquetas[i]+" "+mensajeError[0] + "\n dato leido (" + valor + ")");
            numeroDeError=i;
          }
        }
        if (tipos[i].equals("D")) {
          String valor = valoresCampos[i];
          fecha = Ip.validarDato(fecha, valor, mensajeError, huboError);
          if (huboError[0]) {
            Ip.wescribeMensaje("Existe un error en el campo"+" "+ etiquetas[i]+" "+mensajeError[0] + "\n dato leido (" + valor + ")");
            numeroDeError=i;
          }
        }
        // Any type error sets the overall result to failure, and the loop still checks the
        // remaining fields.
        if (huboError[0])
         hayErrorValidacion = true;

        if(!tablaExistencia[i].equals("")){
          // Uses the shared key buffer and stores the count in the field nExi, unlike the
          // focus-lost handler, which keeps its count local.
          nExi = IpDirectorios.cargaArregloLLaves(tablaExistencia[i],valoresExi,tablaExistencia[i] + "\\");
          String[] llaves      = new String[2];
          boolean  existeValor = false;

          String valor = valoresCampos[i];

          // Compares against every loaded key. There is no early exit, but one match is enough.
          for(int j=0;j<nExi;j++){
            if(valor.equals(valoresExi[j])){
              existeValor=true;
            }
          }
          if(!existeValor){
            // A value missing from its table makes the check fail without showing any message.
            // Only focus marks the field.
            hayErrorValidacion = true;
            numeroDeError=i;
          }
        }
      }

      if (hayErrorValidacion) {   // hay errores
        ArrJTextField[numeroDeError].requestFocus();
        return false;
      }
      return true;
    }


      public static void main(String[] args) {
        // ejemplo.
        JFrame.setDefaultLookAndFeelDecorated(true);
        JDialog.setDefaultLookAndFeelDecorated(true);
        try {
          // If the Windows look and feel cannot load, the error is printed and the dialog uses the
          // default look.
          UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        }
        catch (Exception exception) {
          System.out.println("Failed loading L&F: ");
          System.out.println(exception);
        }

        // Arreglos.
        int numCampos = 6; // prueba Usuario;Especialidad;Perfil;Fecha;Credito;Tel.
        String[] etiquetas = new String[numCampos];
        String[] tipos = new String[numCampos];
        String[] valores = new String[numCampos];
        String[] tablaExistencia = new String[numCampos];
        String titulo = "Ejemplo de captura";
        // inicializar
        etiquetas[0] = "Usuario";
        etiquetas[1] = "Especialidad";
        etiquetas[2] = "Perfil";
        etiquetas[3] = "Fecha";
        etiquetas[4] = "Credito";
        etiquetas[5] = "Tel.";

        tipos[0] = "S";
        tipos[1] = "S";
        tipos[2] = "I";
        tipos[3] = "D";
        tipos[4] = "F";
        tipos[5] = "S";

        for(int i=0; i<numCampos; i++)
          valores[i] = "";
        valores[0] = "Manuel";
        valores[1] = "Traumatologo";
        valores[2] = "5";
        valores[3] = "12/11/2010";
        valores[4] = "43000.00";
        valores[5] = "19191919";

        // llaves de consulta
        tablaExistencia[0] = "";
        // Only Especialidad is tied to a table, so only that field gets the key check and the
        // record selector.
        tablaExistencia[1] = "Especialidades";
        tablaExistencia[2] = "";
        tablaExistencia[3] = "";
        tablaExistencia[4] = "";
        tablaExistencia[5] = "";

        // Blocks until the dialog closes. The printout then shows the accepted texts, or the
        // original values if the dialog was closed any other way.
        IpwleeDatos dialogo = new IpwleeDatos(titulo, etiquetas, valores,tipos, tablaExistencia);
        Ip.wescribeMensaje("datos leidos");
        Ip.wmuestraArreglo(valores, numCampos);
      }


}
