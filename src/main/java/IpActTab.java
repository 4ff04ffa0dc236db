/*
 * Shows every record of a table as rows of an editable grid and saves the edits back to disk. Each
 * record is a text file named after its key in a directory named after the table. The constructor
 * loads the keys with IpDirectorios.cargaArregloLLaves, and Leer_Registros reads each key's file
 * field by field into valoresCamposTabla before copying it into jTable1. Each edited cell is
 * checked by jTable1_tableChanged, which puts back the stored value for key columns or invalid
 * input. Guardar re-checks every row with validarTodo and only then writes valoresCamposTabla back
 * to the files. While the code writes cells itself, escuchadorActivado_jTable1_tableChanged is
 * turned off so those writes skip validation.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Building an instance also loads the records and makes the window visible, so the constructor is
 * the only setup needed.
 */
class IpActTab extends JFrame {

  /** Numero real de campos en la tabla a editar */
     private int numeroCampos = 0;

 /** JTable para mostrar los campos en pantalla */
  private JTable jTable1;
  private JScrollPane jScrollPanel;
  private JButton Guardar;
  private JButton Leer;
  private JButton Buscar;
  private JButton AgregarEliminar;
  private JButton Salir;
  private JPanel contentPane;
  private JLabel mensajeError;
 /** limite Num Registros */
  private int limiteNumRegs = 10000;
 /** tabla a Editar */
  private String tabla;
  /**
   * Icon file path, assigned in the constructor and loaded in initializeComponent only if the file
   * exists.
   */
  private String wIcon = "";

 /** limita campos en la tabla */
  private int  limiteCamposTablaVisual = 0;

 /** columna del cursor en el la tabla, pantalla */
  private int  selectedColumn = 0 ;
 /** renglón del cursor en el la tabla, pantalla */
  private int  selectedRow = 0;

 /** valor de llave del registro seleccionado */
  private String llaveSelec[] = new String[1];
  private String llaveBusqueda  = "";

 /** valores de los campos en la tabla TABLA a editar */
  private String valoresCamposTabla[][] ;
 /** valores de contenido para seleccionar por LLAVE TABLA a editar */
  private String llavesTabla[] = new String[limiteNumRegs];

  /**
   * Number of keys, and so of records, loaded from the table's directory; it bounds every row loop
   * and is reloaded on each read.
   */
  private int nllaves;
  /**
   * Index of the record shown in grid row 0; every caller sets it to 0, so grid rows line up with
   * record indexes.
   */
  private int numRegistro;

 /** Errores en los campos, tantos como campos tenga la tabla a editar */
  private boolean existeError[] =  new boolean[30];

  /**
   * Set by Buscar when some key compares at or after the search argument.
   */
  private boolean existe = false;
  /**
   * Cleared by any edit that reaches validation and set after a save; it starts false, so Salir
   * and AgregarEliminar ask for confirmation even before any edit.
   */
  private boolean registrosGrabados = false;
 /** Tamaño Horizontal de la Ventana principal */
  private int tamanoHorizontal  = 800;
 /** Tamaño Vertical de la Ventana principal */
  private int tamanoVertical    = 300;
 /** Posicion en X de la Ventana principal */
  private int posicionX = 10;
 /** Posicion en Y de la Ventana principal */
  private int posicionY = 10;

  /**
   * When false, jTable1_tableChanged returns at once; code turns it off around its own setValueAt
   * calls.
   */
  private boolean escuchadorActivado_jTable1_tableChanged;

  /**
   * Backing array handed to IpModeloTabla, limiteNumRegs rows by numeroCampos columns, filled with
   * empty strings.
   */
  Object[][] data ;
  String[] nombresCampos ;
  String[] tiposCampos   ;
  boolean[] esCampoLlave ;
  /**
   * Per column, the name of a lookup table whose keys are the only allowed values; an empty string
   * means the column has no lookup.
   */
  String[] tablaExistencia  ;

 /**
  * Buffer for the keys of a lookup table, refilled on each check; nExi holds how many were loaded.
  */
 private String[] valoresExi = new String[100];
 int nExi;


  /**
   * Constructor de la clase
   */
 public IpActTab(String tabla, String[] nombresCamposx, String[] tipoCamposx,  boolean[] esCampoLlavex, String[] tablaExistenciax) {

    this.tabla = tabla;
    wIcon = "logo.gif";
    // Column count comes from the names array; the type, key and lookup arrays are indexed by the
    // same column, so each must be at least this long.
    numeroCampos = nombresCamposx.length;
    limiteCamposTablaVisual = numeroCampos;
    // Sized before initializeComponent, because that method clears this array and data.
    valoresCamposTabla   = new String[limiteNumRegs][numeroCampos];

    data = new Object[limiteNumRegs][numeroCampos];

    this.nombresCampos   = nombresCamposx;
    this.tiposCampos     = tipoCamposx;
    this.esCampoLlave    = esCampoLlavex;
    this.tablaExistencia = tablaExistenciax;

    initializeComponent();

    // Keys are read from the directory named after the table, for example "Medico\".
    nllaves = IpDirectorios.cargaArregloLLaves(this.tabla, llavesTabla,
                                                          this.tabla+"\\");
    numRegistro = 0;

    // Records are loaded before agregarEscuchadorCambiosTabla runs, so filling the grid here
    // triggers no validation.
    Leer_Registros() ;
    this.setVisible(true);
    agregarEscuchadorCambiosTabla() ;
    escuchadorActivado_jTable1_tableChanged = true;

  }


  /**
   * Builds the buttons, grid and error label, places them with absolute bounds and wires each
   * button to its handler.
   */
  private void initializeComponent() {

    this.Guardar = new JButton();
    this.Leer = new JButton();
    this.Buscar = new JButton();
    this.AgregarEliminar = new JButton();
    this.Salir = new JButton();
    this.mensajeError = new JLabel();
    this.contentPane = (JPanel) this.getContentPane();

    // numeroCampos must not exceed 30, the length of existeError.
    for (int i =0;i<numeroCampos;i++){
      existeError[i]  = false;
    }
    mensajeError.setText("");

    this.Guardar.setText("Guardar");
    this.Leer.setText("Leer");
    this.Buscar.setText("Buscar");
    this.AgregarEliminar.setText("Agregar/Eliminar");
    this.Salir.setText("Salir");
    this.Guardar.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Guardar_actionPerformed(e);
      }
    });
    this.Leer.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Leer_actionPerformed(e);
      }
    });
    this.Buscar.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Buscar_actionPerformed(e);
      }
    });
    this.AgregarEliminar.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        AgregarEliminar_actionPerformed(e);
      }
    });
    this.Salir.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Salir_actionPerformed(e);
      }
    });

    // With no layout manager, every component is placed by addComponent with fixed pixel bounds.
    this.contentPane.setLayout(null);

    this.setDefaultCloseOperation(
        javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

    this.setResizable(false);

    limpiaValoresCamposTabla();

    for (int i=0;i<limiteNumRegs;i++){
     for (int j=0;j<numeroCampos;j++){
      data[i][j] = new String("");
     }
    }

          // The model wraps data, so the grid starts with limiteNumRegs blank rows.
          IpModeloTabla iMT = new IpModeloTabla(nombresCampos,data);
          iMT.addTableModelListener(new IpEscuchadorTabla());
          jTable1 = new JTable(iMT);

    this.jScrollPanel = new JScrollPane();
    this.contentPane = (JPanel) this.getContentPane();
    jTable1.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        jTable1_mouseClicked(e);
      }
    });

    jScrollPanel.setViewportView(jTable1);

    for (int i = 0;i < numeroCampos;i++) {
      if (tiposCampos[i].equals("S")) {
        jTable1.getColumnModel().getColumn(i).setPreferredWidth(20);
      }
      if (tiposCampos[i].equals("F")) {
        jTable1.getColumnModel().getColumn(i).setPreferredWidth(10);
        }
      if (tiposCampos[i].equals("I")) {
        jTable1.getColumnModel().getColumn(i).setPreferredWidth(5);
      }
      if (tiposCampos[i].equals("D")) {
        jTable1.getColumnModel().getColumn(i).setPreferredWidth(10);
        }
    }

    this.setSize(new Dimension(tamanoHorizontal, tamanoVertical));
    this.setLocation(new Point(posicionX, posicionY));
    // With the default 800 by 300 window, the grid sits at 8,40 and is 790 wide and 200 high.
    addComponent(this.contentPane, this.jScrollPanel, 8, 40,
                 tamanoHorizontal-10, tamanoVertical-100);

    addComponent(this.contentPane, this.Guardar, 10, 5, 80, 28);
    addComponent(this.contentPane, this.Leer, 100, 5, 80, 28);
    addComponent(this.contentPane, this.Buscar, 190, 5, 80, 28);
    addComponent(this.contentPane, this.AgregarEliminar, 280, 5, 120, 28);
    addComponent(this.contentPane, this.Salir, 410, 5 , 80, 28);

    // The label's y is tamanoVertical minus 65, which is 235 for the default height.
    addComponent(this.contentPane, this.mensajeError, 10, tamanoVertical-65, 500, 22);
    this.setTitle(tabla);

     if ( Ip.existeArchivo( wIcon ) ){
      this.setIconImage(Toolkit.getDefaultToolkit().getImage(wIcon));
     } else {
          Ip.wescribeMensaje("No existe el archivo ("+wIcon+") que contiene del Icono");
     }

  }

  /**
   * Sets the absolute bounds first, since the null layout gives the component no size of its own.
   */
  private void addComponent(Container container, Component c, int x, int y,
                            int width, int height) {
    c.setBounds(x, y, width, height);
    container.add(c);
  }


/**
 * Routes every model change to jTable1_tableChanged; this listener is added only after the first
 * load.
 */
private void agregarEscuchadorCambiosTabla (){
     jTable1.getModel().addTableModelListener( new TableModelListener () {
         public void tableChanged( TableModelEvent e) {
                jTable1_tableChanged( e );
         }
    });
}

  /**
   * Nothing is written unless every row passes validarTodo.
   */
  private void Guardar_actionPerformed(ActionEvent e) {

        if ( validarTodo () ){ Guardar_Registros(); }
        else {  Ip.wescribeMensaje("existen errores en los registros, imposible grabarlos");
        }

  }

  /**
   * Copies the first nllaves grid rows into a local array and checks each cell by its type code.
   * Each cell is passed to the overloaded Ip.validarDato, which reports through errores[0] and
   * mensajeErrors[0]. Columns with a lookup table are also checked against that table's keys. Any
   * failure is shown, selects the row and sets hayError. Only when nothing fails are the values
   * copied into valoresCamposTabla, which Guardar_Registros then writes.
   */
  private boolean validarTodo() {

        String[][] valores = new String[limiteNumRegs][numeroCampos];

        //** paso todos los datos de la tabla dentro de la tabla 'valores'

        for (int i = 0; i < nllaves; i++) {
             for (int j = 0; j < numeroCampos; j++) {
                  // The cast assumes the model holds only String values, as data is filled with
                  // strings.
                  valores[i][j] = (String) jTable1.getValueAt(i, j);
             }
        }


        int hayError = 0    ;
        int dato1    = 0    ;
        float dato2  = 0    ;
        String dato3 = ""   ;
        Date   dato4 = new Date();
        String datoTemp = "";

        // One-element arrays act as output parameters that Ip.validarDato can set.
        boolean errores[] = { false };
        String mensajeErrors[] = { "" };

      for (int i = 0; i < nllaves; i++) {

           errores[0] = false;

          for (int j = 0; j < numeroCampos; j++) {

           datoTemp = valores[i][j];

           // The typed variables pick the validarDato overload for the target type; only the error
           // flag and message are used here.
           if (tiposCampos[j].equals("S")) {
            dato3 = Ip.validarDato(dato3,datoTemp,mensajeErrors,errores);
           }
           if (tiposCampos[j].equals("F")) {
            dato2 = Ip.validarDato(dato2,datoTemp,mensajeErrors,errores);
            }
           if (tiposCampos[j].equals("I")) {
            dato1 = Ip.validarDato(dato1,datoTemp,mensajeErrors,errores);
           }
           if (tiposCampos[j].equals("D")) {
            dato4 = Ip.validarDato(dato4,datoTemp,mensajeErrors,errores);
         }

        if (errores[0]){
            Ip.wescribeMensaje("Error en campo " + nombresCampos[j] + " del rengl\u00f3n " + i + " " +
                            mensajeErrors[0] + "\n dato leido (" + datoTemp + ")");

            // Later errors move the selection, so the last failing row ends up selected.
            jTable1.setRowSelectionInterval(i,i);


            hayError = 1;
        }

        //**  si hay tabla existencia entra aqui
         if (!tablaExistencia[j].equals("")) {
      // The lookup table's keys are reloaded for each row and column that names one.
      nExi = IpDirectorios.cargaArregloLLaves(
         tablaExistencia[j], valoresExi, tablaExistencia[j] + "\\");


      String valorSeleccion[] = new String[1];

      int encontro = 0;
      for (int k=0;k<nExi;k++){
          if (datoTemp.equals(valoresExi[k]) ){
            // Setting k past nExi ends the search at the first match.
            k = nExi+1;
            encontro = 1;
          }
       }

     if (encontro == 0){
            Ip.wescribeMensaje("Error en campo " + nombresCampos[j] +
                                " del rengl\u00f3n " + i + " No existe este valor (" + datoTemp + ")" +
                            " en la tabla " +  tablaExistencia[j]);
               hayError = 1;
               jTable1.setRowSelectionInterval(i,i);

         }
      }
    }

    }

  // If any cell failed, valoresCamposTabla keeps its previous contents, so no part of the grid is
  // committed.
  if (hayError == 0) {
      for (int i = 0; i < nllaves; i++) {
        for (int j = 0; j < numeroCampos; j++) {
              valoresCamposTabla[i][j] = valores[i][j];
        }
      }
    }

    return (hayError == 0);
  }


  
  /**
   * Rereads keys and records from disk, replacing the grid and any unsaved edits, with validation
   * off during the refill.
   */
  private void Leer_actionPerformed(ActionEvent e) {

    escuchadorActivado_jTable1_tableChanged = false;

    nllaves = IpDirectorios.cargaArregloLLaves(tabla, llavesTabla , tabla+"\\");
    numRegistro = 0;
    Leer_Registros();


    escuchadorActivado_jTable1_tableChanged = true;
  }

/**
 * Asks for an argument and selects the first row whose key, compared in upper case, is equal to or
 * after it. For keys "ana", "beto", "carl" and argument "B", "BETO" is the first at or after "B",
 * so row 1 is selected. If no key qualifies, p stays 0 and row 0 is selected.
 */
private void Buscar_actionPerformed(ActionEvent e) {

   escuchadorActivado_jTable1_tableChanged = false;
   int p = 0;
   String arg = Ip.wlee( "Argumento para buscar" , "" );

    //** nllaves   contiene el numero de registros o llaves
    //** llavesTabla los registros separados por registro, campo llave

  existe = false;
  for (int i = 0; i < nllaves; i++) {
    if (llavesTabla[i].toUpperCase().compareTo(arg.toUpperCase()) >= 0) {
      existe = true;
      p = i;
      // Setting i to nllaves stops at the first qualifying key.
      i = nllaves;
    }
  }

  jTable1.setRowSelectionInterval(p,p);


  escuchadorActivado_jTable1_tableChanged = true;

 }


  /**
   * Opens an IpActUnit window for the same table, after a confirmation if there are unsaved edits.
   * It then reloads keys and records into the grid.
   */
  private void AgregarEliminar_actionPerformed(ActionEvent e) {

    escuchadorActivado_jTable1_tableChanged = false;

    if (! registrosGrabados ){
        if ( ! Ip.wescribePregunta("No ha grabado los cambios,\n si no los guarda se perderan,\n desea continuar?") ){
             // The flag must be turned back on before this early return, or later user edits would
             // skip validation.
             escuchadorActivado_jTable1_tableChanged = true;
             return;
        }
      new IpActUnit (tabla, nombresCampos ,tiposCampos,esCampoLlave,tablaExistencia );
   } else {
      new IpActUnit (tabla, nombresCampos ,tiposCampos,esCampoLlave,tablaExistencia  );
   }

    nllaves = IpDirectorios.cargaArregloLLaves(tabla, llavesTabla , tabla+"\\");
    // Reading starts at 0, so every record is copied into the grid again after this reload.
    numRegistro = 0;
    Leer_Registros();


    escuchadorActivado_jTable1_tableChanged = true;
  }

    /**
     * Closes the window, asking first when there are unsaved edits; answering no keeps it open.
     */
    private void Salir_actionPerformed(ActionEvent e) {
    if ( ! registrosGrabados ){
      if ( ! Ip.wescribePregunta("No ha grabado los cambios, desea salir?") ) return;
      this.dispose();
    }
    this.dispose();

  }

  /**
   * Reads each record's file, for example "Medico\Medico_7.txt" for table Medico and key 7. Fields
   * are read one per column in column order, so the file's field order must match the column
   * order.
   */
  private void Leer_Registros() {

    limpiaValoresCamposTabla();

    //** nllaves   contiene el numero de registros o llaves
    //** llavesTabla los registros separados por registro, campo llave
    nllaves = IpDirectorios.cargaArregloLLaves(tabla,llavesTabla,tabla+"\\");

    for (int i = numRegistro; i < nllaves; i++) {
      Ip.abreArchEntrada(tabla+"\\"+  tabla + "_" + llavesTabla[i] + ".txt");
      for (int j = 0; j < numeroCampos; j++) {
        valoresCamposTabla[i][j] = Ip.leeDeArch();
      }
      Ip.cierraArchEntrada();
    }
    PasarValoresAlPanel();

  }

  /**
   * Overwrites each record's file with its fields in column order, the same order Leer_Registros
   * reads them back.
   */
  private void Guardar_Registros(){

  //** nllaves   contiene el numero de registros o llaves

    for (int i = 0; i < nllaves; i++) {
      Ip.abreArchSalidaNuevo(tabla+"\\"+  tabla + "_" + llavesTabla[i] + ".txt");
      for (int j = 0; j < numeroCampos; j++) {
          Ip.escribeEnArch(valoresCamposTabla[i][j]);
      }
      Ip.cierraArchSalida();
    }
    Ip.wescribeMensaje("Registros Grabados");
    registrosGrabados = true;
  }

/**
 * Clears all limiteNumRegs rows of both arrays, not just the loaded ones.
 */
private void limpiaValoresCamposTabla() {


    for (int i = 0; i < limiteNumRegs; i++) {
      for (int j = 0; j < numeroCampos; j++) {
        valoresCamposTabla[i][j] = "";
      }
    }
for (int i=0;i<limiteNumRegs;i++){
     for (int j=0;j<numeroCampos;j++){
      data[i][j] = new String("");
     }
    }

}


/**
 * Blanks the first nllaves grid rows, then copies records from numRegistro on, shifted so that
 * record numRegistro lands in row 0. Callers turn the flag off or call this before the listener
 * exists, so these writes are not validated.
 */
private void PasarValoresAlPanel (){

    //** limpia panel
    for (int i = 0; i < nllaves; i++) {
        for (int j = 0; j < numeroCampos; j++) {
             jTable1.setValueAt(new String(""), i, j);
        }
    }

    //** PASA DEL REGISTRO PREDEFINIDO AL PANEL, el registro predefinido es el primero
     llaveSelec[0] = valoresCamposTabla[0][0];

    for (int i = numRegistro ; i < nllaves; i++) {
        for (int j = 0; j < numeroCampos; j++) {
        jTable1.setValueAt(new String(valoresCamposTabla[i][j]), i - numRegistro, j);
        }
     }
}

 private void jTable1_mouseClicked(MouseEvent e) {

 }



  /**
   * <p>Description: Se dispara con cada cambio en el modelo de la tabla;
   * valida el valor editado y restaura el original si hay error</p>
   * @param e evento del cambio en el modelo
   */
    public void jTable1_tableChanged(TableModelEvent e) {

      // Writes made by the code itself return here, with the flag off.
      if ( escuchadorActivado_jTable1_tableChanged == false) return;

    //* verifica campo llave, si se cambio, lo restaura

    if ( esCampoLlave [jTable1.getSelectedColumn()]){
          // The flag is turned off before the key cell is put back, so restoring it does not
          // re-enter this method. The stored value is taken from valoresCamposTabla by visible row,
          // so this assumes rows line up with records, that is, numRegistro is 0.
          escuchadorActivado_jTable1_tableChanged = false;
          jTable1.setValueAt(new String(valoresCamposTabla[jTable1.getSelectedRow()][jTable1.getSelectedColumn()]),
                                        jTable1.getSelectedRow(),jTable1.getSelectedColumn());

          escuchadorActivado_jTable1_tableChanged = true;
          Ip.wescribeMensaje("Para cambiar las llaves es necesario dar de baja el registro");
          return;
    }


    // Set before validation, so a rejected value still counts as an unsaved change.
    registrosGrabados = false;

    // The edited cell is taken from the table's current selection, not from the event's row and
    // column.
    int dato1 = 0;
    float dato2 = 0;
    String dato3 = "";
    Date dato4 = new Date();

    //**  observar que el objeto es un String
    String valueAt = (String) jTable1.getValueAt(jTable1.getSelectedRow(),
                                                 jTable1.getSelectedColumn());

    boolean errores[] = { false };
    String mensajeErrors[] = { "" };


          // Accepted values stay only in the grid; valoresCamposTabla changes only in validarTodo
          // during a save, so a rejection restores the value last loaded or saved.
          if (tiposCampos[jTable1.getSelectedColumn()].equals("S")) {
              dato3 = Ip.validarDato(dato3, valueAt, mensajeErrors,errores);
          }
          if (tiposCampos[jTable1.getSelectedColumn()].equals("F")) {
              dato2 = Ip.validarDato(dato2, valueAt, mensajeErrors,errores);
          }
          if (tiposCampos[jTable1.getSelectedColumn()].equals("I")) {
              dato1 = Ip.validarDato(dato1, valueAt, mensajeErrors,errores);
          }
          if (tiposCampos[jTable1.getSelectedColumn()].equals("D")) {
              dato4 = Ip.validarDato(dato4, valueAt, mensajeErrors,errores);
          }

      // On failure the cell is reset from valoresCamposTabla with the flag off, so the reset is
      // not validated again.
      if (errores[0]) {

            int i = jTable1.getSelectedRow();
            int j = jTable1.getSelectedColumn();

            Ip.wescribeMensaje(mensajeErrors[0] + " \n" +
                               "El Valor orignal del campo se conserva");
            escuchadorActivado_jTable1_tableChanged = false;
            jTable1.setValueAt(new String(valoresCamposTabla[i][j]), i, j);
            escuchadorActivado_jTable1_tableChanged = true;
           return;
      }

    //**  si hay tabla existencia entra aqui
         if (! tablaExistencia[jTable1.getSelectedColumn()].equals("")) {
      // The lookup table's keys are reloaded on every edit to this column.
      nExi = IpDirectorios.cargaArregloLLaves(
         tablaExistencia[jTable1.getSelectedColumn()], valoresExi, tablaExistencia[jTable1.getSelectedColumn()] + "\\");


      String[] valorSeleccion = new String[1];

      int encontro = 0;
      for (int k=0;k<nExi;k++){
          if (valueAt.equals(valoresExi[k]) ){
            k = nExi+1;
            encontro = 1;
          }
       }


     // An unknown value opens IpSelectorDeRegistro, which returns its choice through the
     // one-element valorSeleccion.
     if (encontro == 0){

        // el valor no existe: se pide elegirlo de la tabla de existencia
        IpSelectorDeRegistro sCatalogo = new IpSelectorDeRegistro(
            tablaExistencia [jTable1.getSelectedColumn()], valorSeleccion,
            tablaExistencia [jTable1.getSelectedColumn()] + "\\");

        // This write runs with the flag on, so the chosen value passes through this method again.
        jTable1.setValueAt(new String(valorSeleccion[0]),
                           jTable1.getSelectedRow(), jTable1.getSelectedColumn());

             return;
         }


      }

    }

  /**
   * Turns on look-and-feel window decorations and requests the Windows look and feel by class
   * name. If that class cannot be loaded, the error is printed and the default look stays.
   */
  private static void aparienciaWindows() {

      JFrame.setDefaultLookAndFeelDecorated(true);
      JDialog.setDefaultLookAndFeelDecorated(true);
      try {
        UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
      }
      catch (Exception ex) {
        System.out.println("Failed loading L&F: ");
        System.out.println(ex);
      }
    }




 /**
  * Opens the editor for a Medico table with seven string fields. id is the key, and Especialidad
  * must be one of the keys of the Especialidades table.
  */
 public static void main(String[] args) {
    aparienciaWindows();


  int tamanoArreglo = 7;
  String nombresCampos[] = new String[tamanoArreglo];
  String tiposCampos[]  = new String[tamanoArreglo];
  String esCampoLlave[]  = new String[tamanoArreglo];
  boolean tipoCamposBool[]  = new boolean[tamanoArreglo];
  String tablaExistencia[]  = new String[tamanoArreglo];

  aparienciaWindows();
  String tabla;
  
  tabla =  "Medico";
  nombresCampos[0] =  "id";
  nombresCampos[1] =  "Nombre";
  nombresCampos[2] =  "Apellido Paterno";
  nombresCampos[3] =  "Apellido Materno";
  nombresCampos[4] =  "Especialidad";
  nombresCampos[5] =  "Telefono";
  nombresCampos[6] =  "Celular";

  tiposCampos[0]      = "S";
  tiposCampos[1]      = "S";
  tiposCampos[2]      = "S";
  tiposCampos[3]      = "S";
  tiposCampos[4]      = "S";
  tiposCampos[5]      = "S";
  tiposCampos[6]      = "S";

  // This boolean array, not esCampoLlave, is passed to the constructor to mark the key columns.
  tipoCamposBool[0]   = true;
  tipoCamposBool[1]   = false;
  tipoCamposBool[2]   = false;
  tipoCamposBool[3]   = false;
  tipoCamposBool[4]   = false;
  tipoCamposBool[5]   = false;
  tipoCamposBool[6]   = false;

  tablaExistencia[0]  = "";
  tablaExistencia[1]  = "";
  tablaExistencia[2]  = "";
  tablaExistencia[3]  = "";
  tablaExistencia[4]  = "Especialidades";
  tablaExistencia[5]  = "";
  tablaExistencia[6]  = "";

     new IpActTab(tabla, nombresCampos,tiposCampos,tipoCamposBool,tablaExistencia);
  }


}
