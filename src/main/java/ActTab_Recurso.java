/*
 * Edits the "Recurso" table, whose records are text files in a folder named after the table, one
 * file per key named Recurso_<key>.txt with one value per field. Keys come from
 * Ip.cargaArregloLLaves into llavesTabla. Leer_Registros reads each file into valoresCamposTabla,
 * and PasarValoresAlPanel copies that array into the JTable. jTable1_tableChanged checks cell
 * edits one at a time, and Guardar rechecks every row through validarTodo before Guardar_Registros
 * writes valoresCamposTabla back. Rejected cells are restored from valoresCamposTabla, and
 * escuchadorActivado_jTable1_tableChanged is switched off whenever the code itself rewrites cells.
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

//**********************************************************************************************************
//**
//**                                            ActTab_Recurso.java
//**
//**********************************************************************************************************

public class ActTab_Recurso extends JFrame {
  /**
   * Field count shared by every per-record array and loop. The constructor fills exactly three
   * name, type, key and existence entries, and the width loop calls equals on each type entry, so
   * raising this needs matching entries there.
   */
  private int limiteNumCampos = 3;  //Numero de campos definidos en la tabla
  private javax.swing.JTable jTable1;
  private javax.swing.JScrollPane jScrollPanel;
  private JButton Guardar;
  private JButton Leer;
  private JButton Buscar;
  private JButton AgregarEliminar;
  private JButton Salir;
  private JPanel contentPane;
  private JLabel mensajeError;

  /**
   * Capacity of data, valoresCamposTabla and llavesTabla. The key count nllaves read from disk
   * must stay at or below this, because rows are indexed directly by key position.
   */
  private int limiteNumRegs = 10000; //Numero de registros maximo en la tabla
  private String tabla;
  private String wIcon = "";
  private int limiteCamposTablaVisual = limiteNumCampos; //numero maximo de campos visibles en la tabla
  private int selectedColumn = 0;
  private int selectedRow = 0;
  /**
   * Holds the key of the first record shown, set by PasarValoresAlPanel. It is "" when no records
   * are loaded, because the array was just cleared.
   */
  private String[] llaveSelec = new String[1];
  private String llaveBusqueda = "";
  /**
   * Last values loaded from disk or accepted by validarTodo, indexed [record][field]. Rejected
   * edits are restored from here and Guardar_Registros writes from here, so valid edits reach this
   * array only after validarTodo copies them in.
   */
  private String[][] valoresCamposTabla = new String[limiteNumRegs][limiteNumCampos];
  private String[] llavesTabla = new String[limiteNumRegs];
  /**
   * Number of keys loaded into llavesTabla, and so the number of rows read, shown, validated and
   * saved.
   */
  private int nllaves;
  /**
   * Start offset for reading and showing records. Every caller sets it to 0, so record i lands in
   * table row i.
   */
  private int numRegistro;
  private boolean[] existeError = new boolean[30]; //numero maximo de Errores en el panel
  private boolean existe = false;
  /**
   * Starts false and becomes true only after a save. Any non-key edit clears it again, and
   * AgregarEliminar and Salir ask for confirmation while it is false, even right after opening.
   */
  private boolean registrosGrabados = false;
  private int tamanoHorizontal = 800;
  private int tamanoVertical = 300;
  private int posicionX = 10;
  private int posicionY = 10;
  /**
   * Defaults to false, so the handler does nothing until the constructor enables it. Each handler
   * that writes cells turns it off first and back on afterwards.
   */
  private boolean escuchadorActivado_jTable1_tableChanged; //Usado para desactivar momenetaneamente el escuchadorde la tabla

  /**
   * Backing array given to the table model. It has limiteNumRegs rows, so the table has that many
   * rows, blank past nllaves.
   */
  Object[][] data = new Object[limiteNumRegs][limiteNumCampos];
  String[] nombresCampos = new String[limiteCamposTablaVisual];
  String[] tiposCampos = new String[limiteCamposTablaVisual];
  boolean[] esCampoLlave = new boolean[limiteCamposTablaVisual];
  String[] tablaExistencia = new String[limiteCamposTablaVisual];

  /**
   * Keys of a referenced table used for existence checks, filled by Ip.cargaArregloLLaves; nExi
   * holds how many were loaded.
   */
  private String[] valoresExi = new String[100];
  int nExi;

  //*******************************************************************************************************
  public ActTab_Recurso() {
    // Sets up the three "S" fields, with "id" as the only key and no referenced tables. It then
    // builds the window, loads keys and records and shows the frame. Only after that does it
    // attach and enable the change listener, so the initial fill is never taken as an edit.
    tabla = "Recurso";
    wIcon = "logo.gif";
    nombresCampos[0] = "id";
    nombresCampos[1] = "nombre";
    nombresCampos[2] = "descripcion";
    tiposCampos[0] = "S";
    tiposCampos[1] = "S";
    tiposCampos[2] = "S";
    esCampoLlave[0] = true;
    esCampoLlave[1] = false;
    esCampoLlave[2] = false;
    tablaExistencia[0] = "";
    tablaExistencia[1] = "";
    tablaExistencia[2] = "";

    initializeComponent();
    // The folder argument is the table name plus a backslash. The record paths in Leer_Registros
    // and Guardar_Registros use the same prefix.
    nllaves = Ip.cargaArregloLLaves(tabla, llavesTabla, tabla+"\\");
    numRegistro = 0; //Sirve para llevar control de los registros leidos del archivo.
    Leer_Registros();
    this.setVisible(true);
    agregarEscuchadorCambiosTabla();
    escuchadorActivado_jTable1_tableChanged = true; //Activa el escuchador de la tabla
    
  }

  /**
   * Creates the buttons, table and message label, places them at fixed positions on a null layout
   * and wires each button to its handler. It must run before any load, because Leer_Registros
   * writes through jTable1.
   */
  private void initializeComponent() {
    //----------------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------
    //Menu
    Guardar = new JButton();
    Leer    = new JButton();
    Buscar  = new JButton();
    AgregarEliminar  = new JButton();
    Salir   = new JButton();

    /* Inicializa todos campo de error a false */
    mensajeError = new JLabel();
    contentPane = (JPanel) this.getContentPane();
    // existeError has 30 slots, and every one starts as false.
    for (int indice = 0; indice < 30; indice++) {
      existeError[indice] = false;
    }
    mensajeError.setText("");

    //Menu
    Guardar.setText("Guardar");
    Leer.setText("Leer");
    Buscar.setText("Buscar");
    AgregarEliminar.setText("Agregar/Eliminar");
    Salir.setText("Salir");

    Guardar.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent event) {
        Guardar_actionPerformed(event);
      }
    });

    Leer.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent event) {
        Leer_actionPerformed(event);
      }
    });

    Buscar.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent event) {
        Buscar_actionPerformed(event);
      }
    });

    AgregarEliminar.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent event) {
        AgregarEliminar_actionPerformed(event);
      }
    });

    Salir.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent event) {
        Salir_actionPerformed(event);
      }
    });

    //----------------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------
    contentPane.setLayout(null);

    //**  This code for JFrame
    //Nos aseguramos de que el usuario pueda cerrar el formulario
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    setResizable(false); // no permitir que se cambie el tamano.
    /* Inicializa todos campos de la tabla a nulos */
    limpiaValoresCamposTabla();
    for (int fila = 0; fila < limiteNumRegs; fila++) {
      for (int columna = 0; columna < limiteNumCampos; columna++) {
        data[fila][columna] = new String("");
      }
    }

    // The model is built from the column names and the data array. IpEscuchadorTabla is attached
    // here, separately from the listener added later by agregarEscuchadorCambiosTabla.
    IpModeloTabla dm = new IpModeloTabla(nombresCampos, data);
    dm.addTableModelListener(new IpEscuchadorTabla());
    jTable1 = new JTable(dm);
    //---------------------------------------------
    jScrollPanel = new JScrollPane();
    contentPane = (JPanel) this.getContentPane();
    jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseClicked(MouseEvent event) {
        jTable1_mouseClicked(event);
      }
    });
    jScrollPanel.setViewportView(jTable1);

    // Configuramos el ancho de las columnas de la tabla jTable1
    for (int columna = 0; columna < limiteNumCampos; columna++) {
      // Width depends on field type: 20 for "S", 10 for "F" and "D", 5 for "I"; any other type
      // keeps the default width. All three fields here are "S", so every column gets 20.
      if (tiposCampos[columna].equals("S")) {
        jTable1.getColumnModel().getColumn(columna).setPreferredWidth(20);
      }
      if (tiposCampos[columna].equals("F")) {
        jTable1.getColumnModel().getColumn(columna).setPreferredWidth(10);
      }
      if (tiposCampos[columna].equals("I")) {
        jTable1.getColumnModel().getColumn(columna).setPreferredWidth(5);
      }
      if (tiposCampos[columna].equals("D")) {
        jTable1.getColumnModel().getColumn(columna).setPreferredWidth(10);
      }
    }

    //----------------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------
    // establecer tama; o del Dialog
    setSize(new Dimension(tamanoHorizontal, tamanoVertical));
    setLocation(new Point(posicionX, posicionY));

    //El cuadro de trabajo se adapta al tama; o del dialog."
    addComponent(contentPane, jScrollPanel,    8, 40, tamanoHorizontal - 10, tamanoVertical - 100);

    // The buttons sit in one row at y=5. The table below starts at y=40 and, in an 800 by 300
    // window, measures 790 by 200.
    addComponent(contentPane, Guardar,         10, 5, 80, 28);
    addComponent(contentPane, Leer,           100, 5, 80, 28);
    addComponent(contentPane, Buscar,         190, 5, 80, 28);
    addComponent(contentPane, AgregarEliminar,280, 5,120, 28);
    addComponent(contentPane, Salir,          410, 5, 80, 28);

    //El mensaje de error se queda fijo en la parte inferior izquierda
    addComponent(contentPane, mensajeError, 10, tamanoVertical - 65, 500, 22);
    // The window title is the table name.
    this.setTitle(tabla);
    // The icon is loaded from the file only after Ip.existeArchivo reports the file.
    // Otherwise a message is shown and the default icon stays.
    if(Ip.existeArchivo(wIcon)){
      this.setIconImage(Toolkit.getDefaultToolkit().getImage(wIcon));
    }else{
      Ip.wescribeMensaje("No existe el archivo ("+wIcon+") que contiene del Icono");
    }
  }

  /**
   * Places a component at fixed bounds. This works because contentPane has no layout manager.
   */
  private void addComponent(Container container, Component component, int x, int y, int width, int height) {
    component.setBounds(x, y, width, height);
    container.add(component);
  }

  /**
   * Adds a model listener that forwards every change to jTable1_tableChanged. The constructor
   * calls this only after the first load.
   */
  private void agregarEscuchadorCambiosTabla() {
    /*Le decimos que queremos escuchar la tabla */
    jTable1.getModel().addTableModelListener(new TableModelListener() {
      public void tableChanged(TableModelEvent event) {
        jTable1_tableChanged(event);
      }
    });
  }

  //*******************************************************************************************************
  private void Guardar_actionPerformed(ActionEvent event) {
    // Saving happens only when validarTodo reports no errors. A failed check leaves the files and
    // registrosGrabados unchanged.
    if (validarTodo()) {
      Guardar_Registros();
    } else {
      Ip.wescribeMensaje("existen errores en los registros, imposible grabarlos");
    }
  }

  //*******************************************************************************************************
  // Regresa un valor booleano; true si no hay errores.
  private boolean validarTodo() {
    // Copies the first nllaves table rows and checks each value by field type through
    // Ip.validarDato. For fields with a referenced table, it also checks that the value is one of
    // that table's keys. Each bad cell is reported and its row selected, so when there are several
    // errors the last one stays selected. The rows are copied into valoresCamposTabla only when
    // nothing failed.
    String[][] valoresTabla = new String[limiteNumRegs][limiteNumCampos];
    for (int fila = 0; fila < nllaves; fila++) {
      for (int columna = 0; columna < limiteNumCampos; columna++) {
        valoresTabla[fila][columna] = (String) jTable1.getValueAt(fila, columna);
      }
    }
    int hayError = 0;
    int entero = 0; float flotante = 0; String texto = ""; Date fecha = new Date();
    // One-element arrays let Ip.validarDato pass back the error flag and the message.
    boolean[] errorFlag = {false};
    String[] mensajeValidacion = {""};
    for (int fila = 0; fila < nllaves; fila++) {
      // The flag is reset once per row, before that row's fields are checked.
      errorFlag[0] = false;
      for (int campo = 0; campo < limiteNumCampos; campo++) {
        String dato = valoresTabla[fila][campo];  //capturar el dato
        if (tiposCampos[campo].equals("S")) {texto = Ip.validarDato(texto, dato, mensajeValidacion, errorFlag);}
        if (tiposCampos[campo].equals("F")) {flotante = Ip.validarDato(flotante, dato, mensajeValidacion, errorFlag);}
        if (tiposCampos[campo].equals("I")) {entero = Ip.validarDato(entero, dato, mensajeValidacion, errorFlag);}
        if (tiposCampos[campo].equals("D")) {fecha = Ip.validarDato(fecha, dato, mensajeValidacion, errorFlag);}
        if (errorFlag[0]) {
          Ip.wescribeMensaje("Error en campo " + nombresCampos[campo] + " del renglón " + fila + " " + mensajeValidacion[0] + "\n dato leido (" + dato + ")");
          jTable1.setRowSelectionInterval(fila, fila);
          hayError = 1;
        }
        // Every tablaExistencia entry is empty for this table, so this existence check is skipped.
        if (!tablaExistencia[campo].equals("")) {
            // The referenced table's keys are reloaded for each cell checked.
            nExi = Ip.cargaArregloLLaves(tablaExistencia[campo], valoresExi, tablaExistencia[campo]+"\\");
            String[] nombreRegistroExistencia = new String[1];
            int marca = 0;
            for (int k = 0; k < nExi; k++) {
              if (dato.equals(valoresExi[k])) {
                marca = 1;
                break;
              }
            }
            // marca stays 0 when no loaded key equals the value. For example, the value "7"
            // checked against keys "1" and "2" leaves it at 0.
            if (marca == 0) {
              Ip.wescribeMensaje("Error en campo " + nombresCampos[campo] + " del renglón " + fila + " No existe este valor (" + dato + ") en la tabla " + tablaExistencia[campo]);
              hayError = 1;
              jTable1.setRowSelectionInterval(fila, fila);
            }
          }
      }
    }
    if (hayError == 0) {
      for (int fila = 0; fila < nllaves; fila++) {
        for (int columna = 0; columna < limiteNumCampos; columna++) {
          //Pasar todos los valores si no se encontraron errores
          valoresCamposTabla[fila][columna] = valoresTabla[fila][columna];
        }
      }
    }
    // True means no cell failed and valoresCamposTabla now matches the table.
    return hayError == 0;
  }//validarTodo

  //*******************************************************************************************************
  private void Leer_actionPerformed(ActionEvent event) {
    // Reloading drops every unsaved edit without asking. The listener is off, so the refill is not
    // treated as edits.
    escuchadorActivado_jTable1_tableChanged = false;
    nllaves = Ip.cargaArregloLLaves(tabla, llavesTabla, tabla+"\\");
    numRegistro = 0;
    Leer_Registros();
    escuchadorActivado_jTable1_tableChanged = true;
}

  //*******************************************************************************************************
  private void Buscar_actionPerformed(ActionEvent event) {
    escuchadorActivado_jTable1_tableChanged = false;
    // Selects the first row, in loaded order, whose key compares greater than or equal to the
    // search text, ignoring case. With keys "A1", "B2", "C3" and input "b", "A1" is smaller and
    // "B2" is greater, so row 1 is selected. When no key qualifies, pos stays 0, row 0 is selected
    // and existe stays false.
    int pos = 0;
    existe = false;
    String busqueda = Ip.wlee("Argumento para buscar", "");
    for (int indice = 0; indice < nllaves; indice++) {
      if (llavesTabla[indice].toUpperCase().compareTo(busqueda.toUpperCase()) >= 0) {
        existe = true;
        pos = indice;
        break;
      }
    }
    jTable1.setRowSelectionInterval(pos, pos);
    escuchadorActivado_jTable1_tableChanged = true;
  }

  //*******************************************************************************************************
  private void AgregarEliminar_actionPerformed(ActionEvent event) {
    // Without a save since opening or since the last edit, the user must confirm before Ip.actUnit
    // runs. Declining re-enables the listener and returns with nothing changed. After Ip.actUnit
    // the keys and every record are reloaded, so the table shows whatever keys the folder now
    // holds.
    escuchadorActivado_jTable1_tableChanged = false;
    int indice = 0;
    if (!registrosGrabados) {
      if (!Ip.wescribePregunta("No ha grabado los cambios,\n si no los guarda se perderan,\n desea continuar?")) {
        escuchadorActivado_jTable1_tableChanged = true;
        return;
      }else{
        Ip.actUnit(tabla, nombresCampos, tiposCampos, esCampoLlave, tablaExistencia);
      }
    }else{
      Ip.actUnit(tabla, nombresCampos, tiposCampos, esCampoLlave, tablaExistencia);
    }
    nllaves = Ip.cargaArregloLLaves(tabla, llavesTabla, tabla+"\\");
    // numRegistro is set to 0 here, so the loop in Leer_Registros reads every record file again.
    numRegistro = 0;
    Leer_Registros();
    escuchadorActivado_jTable1_tableChanged = true;
  }

  //*******************************************************************************************************
  private void Salir_actionPerformed(ActionEvent event) {
    // While registrosGrabados is false, the user must confirm before the window is disposed. After
    // a save it closes at once.
    int indice = 0;
      if (!registrosGrabados) {
        if (!Ip.wescribePregunta("No ha grabado los cambios, desea salir?")) {
          return;
        } else {
          this.dispose();
        }
      } else {
        this.dispose();
      }
  }

  //*******************************************************************************************************
  //----------------------------------------------------------------------------------------
  //----------------------------------------------------------------------------------------
  private void Leer_Registros() {
    // Clears both arrays, then opens each record file by its key and reads limiteNumCampos values,
    // in field order, into that record's row. Each file is closed before the next is opened, and
    // the result is then shown in the table.
    limpiaValoresCamposTabla();
    // The loop variable shadows the field numRegistro and starts from its value.
    for (int numRegistro = this.numRegistro; numRegistro < nllaves; numRegistro++) {
      Ip.abreArchEntrada(tabla+"\\"+tabla + "_" + llavesTabla[numRegistro] + ".txt");
      for (int campo = 0; campo < limiteNumCampos; campo++) {
        valoresCamposTabla[numRegistro][campo] = Ip.leeDeArch();
      }
      Ip.cierraArchEntrada();
    }
    PasarValoresAlPanel();
  }

  //*******************************************************************************************************
  private void Guardar_Registros() {
    // Opens one output file per key and writes every field of valoresCamposTabla in order. Only
    // values loaded from disk or accepted by validarTodo are written.
    for (int fila = 0; fila < nllaves; fila++) {
      Ip.abreArchSalidaNuevo(tabla+"\\"+tabla + "_" + llavesTabla[fila] + ".txt");
      for (int columna = 0; columna < limiteNumCampos; columna++) {
        Ip.escribeEnArch(valoresCamposTabla[fila][columna]);
      }
      Ip.cierraArchSalida();
    }
    Ip.wescribeMensaje("Registros Grabados");
    // From here on, leaving or running Agregar/Eliminar no longer asks, until the next non-key
    // edit.
    registrosGrabados = true;
  }

  //*******************************************************************************************************
  private void limpiaValoresCamposTabla() {
    // Resets every slot up to limiteNumRegs, not only the nllaves in use, so rows from a longer
    // earlier load do not remain.
    for (int fila = 0; fila < limiteNumRegs; fila++) {
      for (int columna = 0; columna < limiteNumCampos; columna++) {
        valoresCamposTabla[fila][columna] = "";
      }
    }
    for (int fila = 0; fila < limiteNumRegs; fila++) {
      for (int columna = 0; columna < limiteNumCampos; columna++) {
        data[fila][columna] = new String("");
      }
    }
  }

  //*******************************************************************************************************
  //Por cada registro leido se tiene 1 registro del indice del archivo de llaves
  private void PasarValoresAlPanel() {
    // Blanks the rows about to be filled, then writes each record shifted up by numRegistro. Every
    // caller has the change handler off or not yet attached, so these writes are not taken as
    // edits.
    for (int fila = 0; fila < nllaves; fila++) {
      for (int columna = 0; columna < limiteNumCampos; columna++) {
        jTable1.setValueAt(new String(""), fila, columna);
      }
    }
    llaveSelec[0] = valoresCamposTabla[0][0]; //La llave del primer registro del panel es el actual
    for (int numRegistro = this.numRegistro; numRegistro < nllaves; numRegistro++) {
      for (int campo = 0; campo < limiteNumCampos; campo++) {
        jTable1.setValueAt(new String(valoresCamposTabla[numRegistro][campo]), numRegistro - this.numRegistro, campo);
      }
    }
  }

  //*******************************************************************************************************
  private void jTable1_mouseClicked(MouseEvent event) {
  }

  //*******************************************************************************************************
  //Si se dispar;o el evento se debe realizar la siguiente validacion.
  //Para estar seguros de que es valido el contenido de los campos.
  public void jTable1_tableChanged(TableModelEvent event) {
    // Works on the selected cell, not on the row and column carried by the event.
    if (!escuchadorActivado_jTable1_tableChanged) {
      return;  // Se evito que al hacer cambios en la tabla se ejecutara el codigo de jTable1_tableChanged simultaneamente, esto es para evitar errores en la logica del programa.
    }
    // Key cells cannot be edited here. The cell gets back its own loaded value and nothing else is
    // checked. The listener is switched off around setValueAt because that call fires
    // tableChanged again and would re-enter this method.
    if (esCampoLlave[jTable1.getSelectedColumn()]) {
      escuchadorActivado_jTable1_tableChanged = false;  // Desactiva el escuchador porque va a hacer un cambio en la celda
      jTable1.setValueAt(new String(valoresCamposTabla[jTable1.getSelectedRow()][jTable1.getSelectedColumn()]), jTable1.getSelectedRow(), jTable1.getSelectedColumn());
      escuchadorActivado_jTable1_tableChanged = true;
      Ip.wescribeMensaje("Para cambiar las llaves es necesario dar de baja el registro");
      return;
    }
    // Any non-key change counts as unsaved, even one that is rejected below.
    registrosGrabados = false;
    int entero = 0; float flotante = 0; String texto = ""; Date fecha = new Date();
    // The value is cast to String, so the model must hold strings in every cell.
    String valueAt = (String) jTable1.getValueAt(jTable1.getSelectedRow(), jTable1.getSelectedColumn());
    boolean[] errorFlag = {false};
    String[] mensaje = {""};

    // The return value of Ip.validarDato is ignored here; only errorFlag and mensaje are used.
    if (tiposCampos[jTable1.getSelectedColumn()].equals("S")) {Ip.validarDato(texto, valueAt, mensaje, errorFlag);}
    if (tiposCampos[jTable1.getSelectedColumn()].equals("F")) {Ip.validarDato(flotante, valueAt, mensaje, errorFlag);}
    if (tiposCampos[jTable1.getSelectedColumn()].equals("I")) {Ip.validarDato(entero, valueAt, mensaje, errorFlag);}
    if (tiposCampos[jTable1.getSelectedColumn()].equals("D")) {Ip.validarDato(fecha, valueAt, mensaje, errorFlag);}
    if (errorFlag[0]) {
      int selectedRow = jTable1.getSelectedRow();
      int selectedColumn = jTable1.getSelectedColumn();
      Ip.wescribeMensaje(mensaje[0] + " \nEl Valor orignal del campo se conserva");
      escuchadorActivado_jTable1_tableChanged = false;  // Desactiva el escuchador porque va a hacer un cambio en la celda
      // The restored value is the one last loaded or accepted by validarTodo, not the previous
      // edit. For example, after loading "x", editing to "y" and then making a bad edit, the cell
      // shows "x" again.
      jTable1.setValueAt(new String(valoresCamposTabla[selectedRow][selectedColumn]), selectedRow, selectedColumn);
      escuchadorActivado_jTable1_tableChanged = true;
      return;
    }
    if (!tablaExistencia[jTable1.getSelectedColumn()].equals("")) {
      nExi = Ip.cargaArregloLLaves(tablaExistencia[jTable1.getSelectedColumn()], valoresExi, tablaExistencia[jTable1.getSelectedColumn()]+"\\");
      String[] nombreRegistro = new String[1];
      int marca = 0;
      for (int k = 0; k < nExi; k++) {
        if (valueAt.equals(valoresExi[k])) {
          marca = 1;
          break;
        }
      }
      if (marca == 0) {
        // Ip.selectorDeRegistro fills nombreRegistro[0], which then replaces the typed value. The
        // listener stays on for this write.
        Ip.selectorDeRegistro(tablaExistencia[jTable1.getSelectedColumn()], nombreRegistro, tablaExistencia[jTable1.getSelectedColumn()]+"\\");
        jTable1.setValueAt(new String(nombreRegistro[0]), jTable1.getSelectedRow(), jTable1.getSelectedColumn());
      }
    }
  }

  //*******************************************************************************************************
  public static void main(String[] args) {
    // Turns on look-and-feel decorations for frames and dialogs before any is created, so the
    // frame built below uses them.
    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);
    try {
      // The Windows look and feel is loaded by class name. If that fails, the error is printed and
      // the default look and feel stays in use, and the constructor then shows the window.
      UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
    } catch (Exception exception) {
      System.out.println("Failed loading L&F: ");
      System.out.println(exception);
    }
    new ActTab_Recurso();
  }

}
