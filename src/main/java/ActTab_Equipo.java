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
 * Editing frame for the "Equipo" table. Each row lives in its own file named
 * tabla\tabla_llave.txt, e.g. Equipo\Equipo_A1.txt, which holds one line per field in column
 * order.
 */
public class ActTab_Equipo extends JFrame {
  private int limiteNumCampos=2;
  private JTable jTable1;
  private JScrollPane jScrollPanel;
  private JButton Guardar;
  private JButton Leer;
  private JButton Buscar;
  private JButton AgregarEliminar;
  private JButton Salir;
  private JPanel contentPane;
  private JLabel  mensajeError;
  private int limiteNumRegs=10000;
  private String tabla;
  private String wIcon="";
  private int limiteCamposTablaVisual;
  private int selectedColumn=0;
  private int selectedRow=0;
  private String llaveSelec[]=new String[1];
  private String llaveBusqueda="";
  private String valoresCamposTabla[][];
  private String llavesTabla[];
  private int nllaves;
  private int numRegistro;
  /**
   * Holds 30 flags, all reset to false in initializeComponent.
   */
  private boolean  existeError[] = new boolean[30];
  private boolean existe=false;
  private boolean registrosGrabados=false;
  private int tamanoHorizontal=800;
  private int tamanoVertical=300;
  private int posicionX=10;
  private int posicionY=10;
  /**
   * While false, jTable1_tableChanged returns at once. It is cleared around every programmatic
   * setValueAt so the code's own writes are not validated as user edits.
   */
  private boolean escuchadorActivado_jTable1_tableChanged;
 
  //   Construye el marco.
  public ActTab_Equipo() {
  	// definir aqui el nombre de la tabla  y titulo de la ventana:
    this.tabla = "Equipo";
    // definir el icono del formulario:
 	  wIcon ="logo.gif"; 
	  // definir aqui el numero de columnas:
	  limiteNumCampos=2;
 	  // The arrays declared near the end of the class are built by field initializers before this
 	  // body runs. At that point limiteCamposTablaVisual is still 0, so they are rebuilt here with
 	  // the real column count.
 	  limiteCamposTablaVisual = limiteNumCampos;
 	  valoresCamposTabla = new String[limiteNumRegs][limiteNumCampos];
  	llavesTabla     = new String[limiteNumRegs];
 	  // Table model rows. The panel can show at most limiteNumRegs (10000) rows.
 	  data = new Object[limiteNumRegs][limiteNumCampos];
    nombresCampos = new String[limiteCamposTablaVisual];
 	  tiposCampos = new String[limiteCamposTablaVisual];
 	  esCampoLlave = new boolean[limiteCamposTablaVisual];
    tablaExistencia = new String[limiteCamposTablaVisual];
    // establece columnas para el panel y para impresion:
    // nombre de los campos pero sin caracteres  blancos, se usan para acceso de la base de datos (arreglo bidimiensional)
    this.nombresCampos[0] = "id";
    this.nombresCampos[1] = "nombre";
    // tipo de campo para validar: 
    // S = String, F = float, I = Integer, D=Date.
    this.tiposCampos[0] = "S";
    this.tiposCampos[1] = "S";
    // indica si el campo es o forma parte de la llave primaria : verdadero o falso.
    this.esCampoLlave[0]= true;
    this.esCampoLlave[1]= false;
    // nombre de tabla para validar la existencia;
    // dejar en blanco si no valida la existencia
    this.tablaExistencia[0]="";
    this.tablaExistencia[1]="";
     //*************************************************************************************
    initializeComponent();
	  //Inicializar las llavesTabla de la tabla validar.
	  nllaves = Ip.cargaArregloLLaves (tabla, llavesTabla, tabla + "\\");
	  numRegistro=0;
	  // Runs before the change listener is added, so loading the rows triggers no validation.
	  Leer_Registros();
	  setVisible(true);
	  // activa el escuchador de cambios de la tabla:
	  agregarEscuchadorCambiosTabla();
	  escuchadorActivado_jTable1_tableChanged=true;
  }
  //  INICIALIZAR GESTION DE EVENTOS Y COMPONENTES.
  private void initializeComponent() {
     Guardar = new JButton();
     Leer = new JButton();
     Buscar = new JButton();
     AgregarEliminar = new JButton();
     Salir = new JButton();
     mensajeError = new JLabel();
     contentPane = (JPanel)this.getContentPane();
     // inicializa el arreglo para encontrar errores en los datos
     for(int i=0; i<30;i++)
      this.existeError[i]=false;
     this.mensajeError.setText("");
     // botones controles para realizar operaciones de archivos:
     Guardar.setText("Guardar");
     Leer.setText("Leer");
     Buscar.setText("Buscar");
     AgregarEliminar.setText("Agregar/Eliminar");
     Salir.setText("Salir");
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
     Buscar.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Buscar_actionPerformed(e);
      }
     });
     AgregarEliminar.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
	      AgregarEliminar_actionPerformed(e);
      }
     });
     Salir.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Salir_actionPerformed(e);
      }
     });
     contentPane.setLayout(null);
     setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
     //   Quitar "redimensionabilidad"
     setResizable(false);
     // ========================================== dar valores iniciales al arreglo para el panel
     limpiaValoresCamposTabla();
     for (int k = 0; k < limiteNumRegs; k++) {
            for (int j = 0; j < limiteNumCampos; j++) {
               data[k][j] = new String("");
            }
        }
     //   Establecer el modelo de datos para la tabla;               el modelo de datos contiene todos los datos
     IpModeloTabla modeloDeTabla = new IpModeloTabla(nombresCampos, data);
     //   Instala un oyente para los cambios en los datos de la tabla
     modeloDeTabla.addTableModelListener(new IpEscuchadorTabla());
     //  Crear tabla con el modelo de datos .
     jTable1 = new JTable(modeloDeTabla);
     // ====================================================================
     // empieza a poner las ventanas al panel:
     // Crear un panel de desplazamientos (scroll) y pulgarlo en la tabla;
     jScrollPanel = new JScrollPane();
     contentPane = (JPanel)this.getContentPane();
     jTable1.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                jTable1_mouseClicked(e);
            }
        });
     jScrollPanel.setViewportView(jTable1);
     //   Ajustar los anchos de las columnas de la tabla
     for (int i = 0; i < limiteNumCampos; i++) {
         if (tiposCampos[i].equals("S"))
            jTable1.getColumnModel().getColumn(i).setPreferredWidth(20);
         if (tiposCampos[i].equals("F"))
            jTable1.getColumnModel().getColumn(i).setPreferredWidth(10);
         if (tiposCampos[i].equals("I"))
            jTable1.getColumnModel().getColumn(i).setPreferredWidth(5);
         if (tiposCampos[i].equals("D"))
            jTable1.getColumnModel().getColumn(i).setPreferredWidth(10);
    }
     setSize(new Dimension(tamanoHorizontal,tamanoVertical));
     setLocation(new Point(posicionX,posicionY));
     // Layout is null, so every bound is absolute. The grid is tamanoHorizontal-10 by
     // tamanoVertical-100 = 790 by 200 pixels.
     addComponent(contentPane, jScrollPanel, 8, 40, tamanoHorizontal-10, tamanoVertical-100);
     addComponent(contentPane, Guardar, 10, 5, 80, 28);
     addComponent(contentPane, Leer, 100, 5, 80, 28);
     addComponent(contentPane, Buscar, 190, 5, 80, 28);
     addComponent(contentPane, AgregarEliminar, 280, 5, 120, 28);
     addComponent(contentPane, Salir, 410, 5, 80, 28);
     addComponent(contentPane, mensajeError, 10, tamanoVertical-65, 500, 22);
     //Agregar un titulo a la ventana:
     this.setTitle(this.tabla);
     //  se carga el icono del formulario y se muestra el formulario:
     if(Ip.existeArchivo(wIcon)) {
        setIconImage(Toolkit.getDefaultToolkit().
        getImage ( wIcon ));
    } else {
            Ip.wescribeMensaje("No existe el archivo (" + wIcon + ") que contiene del Icono");
    }
  }
  /**
         * Pone un componente en una ubicacion X por Y bidimensional donde 
         * X por Y es en pixeles
         */
 private void addComponent(Container container, Component c, int x, int y,
     int width, int height) {
   c.setBounds(x, y, width, height);
   container.add(c);
  }
 private void  agregarEscuchadorCambiosTabla(){
  jTable1.getModel().addTableModelListener(new TableModelListener() {
    public void tableChanged(TableModelEvent e) {
      jTable1_tableChanged(e);
    }
  });
 }
/**
 * Writes files only when every row passes validarTodo. Otherwise nothing is written.
 */
private void Guardar_actionPerformed(ActionEvent e) {
  // primero validar todos los datos y si no tienen error los pone -
  // en el arreglo de salida si no hay error guarda los registros
  if (validarTodo())
    Guardar_Registros();
  else
    Ip.wescribeMensaje("existen errores en los registros, imposible grabarlos");
}
/**
 * Validates rows 0..nllaves-1 of the grid by column type and, where tablaExistencia is set, checks
 * the value against the keys of that table. Only when no row fails are the values copied into
 * valoresCamposTabla, so a failed check keeps the last good values that edits are restored from.
 * Each failing row gets selected, so the last one stays selected.
 */
private boolean validarTodo(){
	String valoresTodo[][] = new String[limiteNumRegs][limiteNumCampos];
	// poner en valoresTodo los valores de la tabla (panel)
	for (int i = 0; i < nllaves; i++) {
	   for (int j = 0; j < limiteNumCampos; j++) {
	      valoresTodo[i][j] = (String) jTable1.getValueAt(i, j);
      }
    }
    // seguir con el proceso de validación
    int errorTodo = 0;
    int validaI = 0;
    float validaF = 0;
    String validaS = "";
    Date validaD = new Date();
    String dato;

    boolean error[] = { false };
    String mensaje[] = { "" };

    for (int i = 0; i < nllaves; i++) {
      error[0] = false;
      for (int j = 0; j < limiteNumCampos; j++) {
        dato = valoresTodo[i][j];
        if (tiposCampos[j].equals("S"))
         validaS = Ip.validarDato(validaS,dato,mensaje,error);
        if (tiposCampos[j].equals("F"))
          validaF = Ip.validarDato(validaF,dato,mensaje,error);
        if (tiposCampos[j].equals("I"))
          validaI = Ip.validarDato(validaI,dato,mensaje,error);
        if (tiposCampos[j].equals("D"))
          validaD = Ip.validarDato(validaD,dato,mensaje,error);
        if (error[0]) {
          Ip.wescribeMensaje("Error en campo " + nombresCampos[j] + " del renglón " + i + " " + mensaje[0] + "\n dato leido (" + dato + ")");
          jTable1.setRowSelectionInterval(i, i);
          errorTodo = 1;
        }
        if (!tablaExistencia[j].equals("")){
           // Reloads the key list of the referenced table once per checked cell. valoresExi holds
           // 100 entries.
           nExi = Ip.cargaArregloLLaves (tablaExistencia[j], valoresExi, tablaExistencia[j] + "\\");
           String seleccion[] = new String[1];
           boolean existe=false;
          for(int v=0; v< nExi;v++){
            if (dato.equals(valoresExi[v])){
              existe=true;
              break;
            }
          }
          if (existe==false){
             Ip.wescribeMensaje("Error en campo " + nombresCampos[j] + " del renglón " + i + " No existe este valor (" + dato + ") en la tabla " + tablaExistencia[j]);
             errorTodo = 1;
             jTable1.setRowSelectionInterval(i, i);
           }
         }
      }
    }
    // si todo esta bien guardar los datos por si se quisieran guardar.
    if (errorTodo == 0) {
      for (int i = 0; i < nllaves; i++) {
        for (int j = 0; j < limiteNumCampos; j++)
          valoresCamposTabla[i][j] = valoresTodo[i][j];
      }
    }
    // True only when no field failed either check.
    return(errorTodo == 0);
}
private void Leer_actionPerformed(ActionEvent e) {
  // Reloading rewrites every cell, so the listener is off for the whole reload.
  escuchadorActivado_jTable1_tableChanged=false;
  nllaves = Ip.cargaArregloLLaves (tabla, llavesTabla, tabla + "\\");
  numRegistro=0;
  Leer_Registros();
  escuchadorActivado_jTable1_tableChanged=true;
}
/**
 * Selects the first key that compares greater than or equal to the argument, ignoring case. This
 * assumes llavesTabla is in ascending order. If no key qualifies, row 0 is selected.
 */
private void Buscar_actionPerformed(ActionEvent e) {
  escuchadorActivado_jTable1_tableChanged=false;
  String arg=Ip.wlee("Argumento para buscar", "");
  // selecciona la primera llave mayor o igual al argumento
  existe=false;
  int encontrarRenglon=0;
  for(int i=0; i<nllaves;i++) {
    if(llavesTabla[i].toUpperCase().compareTo(arg.toUpperCase())>=0) {
      existe=true;
      encontrarRenglon=i;
      break;
    }
  }
  jTable1.setRowSelectionInterval(encontrarRenglon,encontrarRenglon);
  escuchadorActivado_jTable1_tableChanged=true;
}
private void AgregarEliminar_actionPerformed(ActionEvent e) {
  escuchadorActivado_jTable1_tableChanged=false;
  int numReg=0;
  // Warns before leaving for add/delete because Ip.actUnit works outside this grid, and unsaved
  // edits are lost when the rows are reloaded afterwards.
  if (this.registrosGrabados == false) {
      if (Ip.wescribePregunta("No ha grabado los cambios,\n si no los guarda se perderan,\n desea continuar?")==false) {
      escuchadorActivado_jTable1_tableChanged=true;
      return ;
      }else{
     Ip.actUnit(tabla,   nombresCampos,   tiposCampos,   esCampoLlave, tablaExistencia);
     }
  } else {
    Ip.actUnit(tabla,   nombresCampos,   tiposCampos,   esCampoLlave, tablaExistencia);
  }
  // Keys may have been added or removed, so the list is rebuilt before rereading.
  this.nllaves = Ip.cargaArregloLLaves (tabla, llavesTabla, tabla + "\\");
  this.numRegistro = 0;
  Leer_Registros();
 escuchadorActivado_jTable1_tableChanged=true;

}
private void Salir_actionPerformed(ActionEvent e) {
    int numReg=0;
    if (registrosGrabados == false) {
      if (Ip.wescribePregunta("No ha grabado los cambios, desea salir?")==false) return ;
      this.dispose();
   }
  this.dispose();
}
/**
 * Clears both arrays, then reads files for rows numRegistro..nllaves-1. Each file must hold
 * limiteNumCampos lines in column order, the same order Guardar_Registros writes.
 */
private void Leer_Registros() {
    limpiaValoresCamposTabla();
    for (int i = numRegistro; i < nllaves; i++) {
        Ip.abreArchEntrada(tabla + "\\" + tabla + "_" + llavesTabla[i] + ".txt");
        for (int j = 0; j < limiteNumCampos; j++) {
            valoresCamposTabla[i][j] = Ip.leeDeArch();
        }
        Ip.cierraArchEntrada();
    }
    PasarValoresAlPanel();
}
/**
 * Rewrites every file from valoresCamposTabla. It must follow a successful validarTodo so the
 * arrays hold the grid's current values.
 */
private void Guardar_Registros() {
    //  Guarda los registros de la tabla al directorio physico
    for (int i = 0; i < nllaves; i++) {
      Ip.abreArchSalidaNuevo(tabla + "\\" + tabla + "_" + llavesTabla[i] + ".txt");
      for (int j = 0; j < limiteNumCampos; j++)
        Ip.escribeEnArch(valoresCamposTabla[i][j]);
        Ip.cierraArchSalida();
    }
    Ip.wescribeMensaje("Registros Grabados");
    // Cleared again by the next grid edit, so Salir and AgregarEliminar warn only about edits made
    // after the last save.
    registrosGrabados = true;
}
private void limpiaValoresCamposTabla() {
        for (int k = 0; k < limiteNumRegs; k++) {
            for (int j = 0; j < limiteNumCampos; j++) {
               valoresCamposTabla[k][j]="";
            }
         }
      for (int i = 0; i < limiteNumRegs; i++) {
            for (int j = 0; j < limiteNumCampos; j++) {
                    data[i][j] = new String("");
         }
      }
}
/**
 * Blanks the first nllaves grid rows, then shows array row i at grid row i-numRegistro. With
 * numRegistro 0, grid row i shows key i.
 */
private void PasarValoresAlPanel() {
       for (int k = 0; k < nllaves; k++) {
            for (int j = 0; j < limiteNumCampos; j++) {
               jTable1.setValueAt(new String(""),k,j );
            }
        }
         llaveSelec[0] = valoresCamposTabla[0][0];
         for (int i = numRegistro; i < nllaves; i++) {
            for (int j = 0; j < limiteNumCampos; j++) {
               jTable1.setValueAt(new String(valoresCamposTabla[i][j]),i-numRegistro,j );
            }
        }
}
private void jTable1_mouseClicked(MouseEvent e) {
}
/**
    * Cuando el usuario edita la tabla, valida el dato modificado
    * y restaura el valor original si no es correcto.
    */
public void jTable1_tableChanged(TableModelEvent e) {
    // si el escuchador esta desactivado se cancela
    if (escuchadorActivado_jTable1_tableChanged==false)
      return;
    // A key edit is reverted with the cell's own loaded value and ends here. The write is wrapped
    // with the flag off so it does not re-enter this method.
    if(esCampoLlave[jTable1.getSelectedColumn()]) {
       escuchadorActivado_jTable1_tableChanged=false;
       jTable1.setValueAt(new String(valoresCamposTabla[jTable1.getSelectedRow()][jTable1.getSelectedColumn()]),jTable1.getSelectedRow(),jTable1.getSelectedColumn());
       escuchadorActivado_jTable1_tableChanged=true;
       Ip.wescribeMensaje("Para cambiar las llaves es necesario dar de baja el registro");
       return;
    }
    this.registrosGrabados = false;
    int validaI = 0;
    float validaF = 0;
    String validaS = "";
    Date validaD= new Date();
    String dato = (String) jTable1.getValueAt(jTable1.getSelectedRow(),jTable1.getSelectedColumn());
    boolean error[]={false};
    String mensaje[]={""};
    // Only the error and mensaje outputs are used here. The parsed value is dropped.
    if (tiposCampos[jTable1.getSelectedColumn()].equals("S"))
      Ip.validarDato(validaS, dato, mensaje, error);
    if (tiposCampos[jTable1.getSelectedColumn()].equals("F"))
      Ip.validarDato(validaF, dato, mensaje, error);
    if (tiposCampos[jTable1.getSelectedColumn()].equals("I"))
      Ip.validarDato(validaI, dato, mensaje, error);
    if (tiposCampos[jTable1.getSelectedColumn()].equals("D"))
      Ip.validarDato(validaD, dato, mensaje, error);
    if (error[0]) {
       int selectedRow=jTable1.getSelectedRow();
       int selectedColumn=jTable1.getSelectedColumn();
       Ip.wescribeMensaje(mensaje[0]+" \nEl Valor orignal del campo se conserva");
       escuchadorActivado_jTable1_tableChanged=false;
       // Restores the value from the last load or the last successful validarTodo, not the value
       // typed just before.
       jTable1.setValueAt(new String(valoresCamposTabla[selectedRow][selectedColumn]),selectedRow,selectedColumn);
       escuchadorActivado_jTable1_tableChanged=true;
       return;
    }
    if (!tablaExistencia[jTable1.getSelectedColumn()].equals("")){
      nExi = Ip.cargaArregloLLaves (tablaExistencia[jTable1.getSelectedColumn()], valoresExi, tablaExistencia[jTable1.getSelectedColumn()] + "\\");
      String seleccion[] = new String[1];
      boolean existe = false;
      for(int v=0; v< nExi;v++){
         // A match means the value is accepted with no further action.
         if (dato.equals(valoresExi[v])){
           existe=true;
           return;
        }
      }
      if (existe==false){
          // No match: the user picks an existing record, and seleccion[0] replaces the cell. The
          // listener is still on, so this write is validated again.
          Ip.selectorDeRegistro(tablaExistencia[jTable1.getSelectedColumn()], seleccion, tablaExistencia[jTable1.getSelectedColumn()] + "\\");
          jTable1.setValueAt(new String(seleccion[0]),jTable1.getSelectedRow(),jTable1.getSelectedColumn());
      }
   }


}
/**
 * At most 100 keys of a referenced table can be held.
 */
private String valoresExi[] =    new String[100];
int nExi;
//  Datos usados por la tabla -
Object data[][] =       new Object[limiteNumRegs][limiteNumCampos];
String nombresCampos[] = new String[limiteCamposTablaVisual];
String tiposCampos[] =   new String[limiteCamposTablaVisual];
boolean esCampoLlave[] = new boolean[limiteCamposTablaVisual];
String tablaExistencia[] = new String[limiteCamposTablaVisual];
public static void main(String[] args) {
    JFrame.setDefaultLookAndFeelDecorated(true);     // habilita las letras decoradas en las ventanas
    JDialog.setDefaultLookAndFeelDecorated(true);    // habilita las letras decoradas en las ventanas
    try {
        // If the Windows look and feel can't be loaded, the default one stays and the frame still
        // opens.
        UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
    } catch (Exception e) {
        System.out.println("Failed loading L&F: ");
        System.out.println(e);
    }
    new ActTab_Equipo();
}
}
