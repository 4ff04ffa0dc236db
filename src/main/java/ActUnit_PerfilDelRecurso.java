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

public class ActUnit_PerfilDelRecurso extends JFrame
{
  private int limiteNumCampos=3; // Definir el numero de campos
  private int numBotones=4;
  private String tabla="";
  private String ruta = "";
  private String wIcon="";
  /**
   * These arrays are sized by limiteNumCampos, so adding a field means raising it and filling
   * every per-field array in the constructor.
   */
  private String [] nombresCampos=new String[limiteNumCampos];
  private String [] tiposCampos = new String[limiteNumCampos];
  private String [] valoresCampos = new String[limiteNumCampos];

  private String [] tablaDescExis= new String[limiteNumCampos];
  private JLabel [] etiquetasDescExis=new JLabel[limiteNumCampos];

  private boolean [] esCampoLlave=new boolean[limiteNumCampos];
  private String [] tablaExistencia= new String[limiteNumCampos];
  private JLabel [] etiquetas=new JLabel[limiteNumCampos];
  private JTextField [] cajasTexto= new JTextField[limiteNumCampos];
  /**
   * botones must be filled in the order of xBotones, yBotones and anchoBotones, since they share
   * the index.
   */
  private JButton [] botones=new JButton[numBotones];

  // Cada boton se define con X, Y inicial y ancho
  // El alto y separacion entre ellos en Y  se considera constante
  private int [] xBotones= new int[numBotones];
  private int [] yBotones= new int[numBotones];
  private int [] anchoBotones=new int[numBotones];

  // Cada etiqueta se define con X, Y inicial
  // El alto no se define aqui, solo el ancho comun a todas las etiquetas
  private int [] xEtiquetas=new int[limiteNumCampos];
  private int [] yEtiquetas=new int[limiteNumCampos];

  // Cada caja de texto se define con X, Y inical
  // El alto y el ancho de cada caja de texto se definen al ensamblar el panel
  // de acuerdo el tipo de dato declarado
  private int [] xCajasTexto=new int[limiteNumCampos];
  private int [] yCajasTexto=new int[limiteNumCampos];

  // Variables de useo general
  int nLLaves=0;

  // Dimensiones comunes a etiquetas, cajas de texto y botones
  int anchoEtiqueta=70; int altoEtiqueta=18;
  int altoCajaTexto=22;   int anchoCajaTexto=100;
  int anchoDelBoton=83; int altoDelBoton=28;

  // Dimensiones del panel como una ventana sin adornos
  int anchoPanel=0; int largoPanel=0;

  int xMensajeError=0; int yMensajeError=0;

  // El incremento de Y se fija determinado por la
  int incrementoY=25;  // altura de las cajas de texto y por los botones

  private JButton Guardar;
  private JButton Leer;
  private JButton Borrar;
  private JButton Seleccionar;

  private JPanel panelContenedor; // es la superficie de la ventana

  private JLabel mensajeError;
  /**
   * existeError holds one flag per field index; only indexes below limiteNumCampos are used.
   */
  private boolean [] existeError= new boolean[100];

  /**
   * Buffer for reference-table keys loaded by cargaArregloLLaves; it holds up to 1000 entries.
   */
  private String [] valoresExi= new String[1000];
  int nExi;

  // Construir la ventana

  public ActUnit_PerfilDelRecurso()
  {
    // Definicion del nombre de la tabla maestra
    // aqui se definen los campos de la tabla maestra
    tabla="PerfilDelRecurso";
    wIcon="logo.gif"; // icono arriba a la izquierda

    nombresCampos[0]="idRecurso";
    nombresCampos[1]="idPerfil";
    nombresCampos[2]="puntos";

    tiposCampos[0]="S"; // String
    tiposCampos[1]="S";
    tiposCampos[2]="I"; // Entero
    esCampoLlave[0]=true;
    esCampoLlave[1]=true;
    esCampoLlave[2]=false;

    tablaExistencia[0]="Recurso";
    tablaExistencia[1]="Perfil";
    tablaExistencia[2]="";

    //=========== Definicion de la posicion de los botones
    // El alto de todos los botones es uguales
    xBotones[0]=20;  xBotones[1]=120;   xBotones[2]=220; xBotones[3]=320;
    yBotones[0]=102; yBotones[1]=102;   yBotones[2]=102; yBotones[3]=102;
    anchoBotones[0]=83; anchoBotones[1]=83; anchoBotones[2]=83;
    anchoBotones[3]=120;

    // =========== Definicion posicion de las etiquetas
    xEtiquetas[0]=84;
    xEtiquetas[1]=84;
    xEtiquetas[2]=84;

    yEtiquetas[0]=15;
    yEtiquetas[1]=40;
    yEtiquetas[2]=65;

    // =========== Definicion posicion de las cajas de texto
    xCajasTexto[0]=180;
    xCajasTexto[1]=180;
    xCajasTexto[2]=180;

    yCajasTexto[0]=15;
    yCajasTexto[1]=40;
    yCajasTexto[2]=65;

    largoPanel=202;  // Vertical
    anchoPanel=450;  // Horizontal

    xMensajeError=20; yMensajeError=127;

    // Data files live in a subdirectory named after the table; the backslash is a Windows path
    // separator and MD a Windows console command.
    ruta=tabla+"\\"; // Ruta construida basada en ala tabla

    // -------------------------------------------------------
    initializeComponent();
    // initializeComponent already calls setVisible(true), so this second call changes nothing.
    setVisible(true);
    // =======================================================
  }
  // Inicializacion de componentes
  private void initializeComponent()
  {
    inicializaComponentes();
    // Generar el directorio de datos si no existe
    generaDirectorioDeDatos(tabla);
    //----- Programar el evento cajas de texto -----
    for (int i=0; i<limiteNumCampos;i++)
    {
        // Validation runs when a box loses focus, once it is done being edited.
        cajasTexto[i].addFocusListener(new FocusAdapter()
        {
        public void focusLost(FocusEvent event) {
        cajasTexto_focusLost(event);
        }
        });
    }
    //----------------------------------------------
    Guardar.addActionListener(new ActionListener()
    {public void actionPerformed(ActionEvent event)
    {
    Guardar_actionPerformed(event);
    }
    });

    Leer.addActionListener(new ActionListener()
    {public void actionPerformed(ActionEvent event)
    {
    Leer_actionPerformed(event);
    }
    });
    Borrar.addActionListener(new ActionListener()
    {public void actionPerformed(ActionEvent event)
    {
    Borrar_actionPerformed(event);
    }
    });
    Seleccionar.setText("Seleccionar");
    Seleccionar.addActionListener(new ActionListener()
    {public void actionPerformed(ActionEvent event)
    {
    Seleccionar_actionPerformed(event);
    }
    });

    // ------------- Colocar comoponentes en la ventana -----------
    panelContenedor.setLayout(null); // posicionamiento absoluto
    // ----------- Adicion de canpos y etiquetas en funcion de los campos declarados arriba

    for (int i=0; i<limiteNumCampos;i++)
    {

      addComponent(panelContenedor, etiquetas[i],xEtiquetas[i],
        yEtiquetas[i],anchoEtiqueta,altoEtiqueta );

      addComponent(panelContenedor, cajasTexto[i],xCajasTexto[i],
              yCajasTexto[i],asignaAncho(i),altoCajaTexto );

      // An empty tablaExistencia means the field has no reference table, so no description label
      // is placed.
      if ( ! tablaExistencia[i].equals(""))
      {
        // The description label sits 20 pixels right of the box end; for a String field at x=180
        // it starts at 300.
        addComponent(panelContenedor, etiquetasDescExis[i],xCajasTexto[i]+asignaAncho(i)+20,
                 yEtiquetas[i],anchoEtiqueta,altoEtiqueta);
      }
    }
    // ----- Asignacion y adicion de los botones
    // Aquí se pueden poner botones adicionales de acuerdo se incrementa el numero de botones
    // definido por numBotones y por la declaracion inicial de los botones que se hace arriba
    // sus posiciones y anchos que va de 100% a 120% el ancho del boton principal (Guardar)
    // Solo se necesita declarar el nombre de los botones adicionales inicializar sus posiciones
    // programar el evento
    for (int i=0; i<numBotones; i++)
    {
    addComponent(panelContenedor, botones[i], xBotones[i], yBotones[i], anchoBotones[i], altoDelBoton);
    }
    // Mensaje de Error
    addComponent(panelContenedor, mensajeError,xMensajeError,
           yMensajeError,400, 22 );
    // ---------- Colocar el nombre del programa, ubicar y dimensionar la ventana
    setTitle(tabla);
    setLocation(new Point(0, 0)); // esquina superior izqueirda
    setSize(new Dimension(anchoPanel, largoPanel)); // ancho x largo
    this.setDefaultCloseOperation(DISPOSE_ON_CLOSE); // al cerrar solo se libera esta ventana
    setResizable(false); // no permite cambiar el tamano de la ventana
    // --------------------- icono ---------------
    if (Ip.existeArchivo(wIcon))
    {
     setIconImage(Toolkit.getDefaultToolkit().getImage
         (wIcon));
    }else
    {
      Ip.wescribeMensaje("No existe el archivo ("+wIcon+") que contiene del Icono");
    }
    // ==== Muestra la ventana
    setVisible(true);
  }

  /**
   * Box width follows the field type: I=40, F=60, D=80, anything else 100 pixels.
   */
  private int asignaAncho(int i)
  {
    int ancho=100;
    if (tiposCampos[i].equals("I")) ancho=40;
    if ( tiposCampos[i].equals("F")) ancho=60;
    if ( tiposCampos[i].equals("D")) ancho=80;
    return ancho;
  }
  private void inicializaComponentes()
  {
    for (int i=0; i<limiteNumCampos;i++)
    {
     etiquetas[i]=new JLabel();
     etiquetas[i].setText(nombresCampos[i]);
     cajasTexto[i]=new JTextField();

     tablaDescExis[i]="";
     etiquetasDescExis[i]=new JLabel();

    }
    for (int i=0; i<limiteNumCampos; i++)
    {
     // nLLaves counts key fields; it is incremented, not reset, so it assumes one call per window.
     if ( esCampoLlave[i]) nLLaves++;
    }
    Guardar=new JButton(); Guardar.setText("Guardar"); // Primer boton
    botones[0]=Guardar;
    Leer= new JButton(); Leer.setText("Leer"); // segundo boton
    botones[1]=Leer;
    Borrar=new JButton(); Borrar.setText("Borrar"); // tercer boton
    botones[2]=Borrar;
    Seleccionar= new JButton(); Seleccionar.setText("Seleccionar"); // cuarto boton
    botones[3]=Seleccionar;

    mensajeError=new JLabel();
    panelContenedor=(JPanel)this.getContentPane();
  }
  // --------------- Metodos adicionales
  private void  addComponent( Container contenedor, Component componente,
    int x, int y, int ancho, int alto )
    {
    componente.setBounds( x, y, ancho, alto );
    contenedor.add( componente ); // aqui se adiciona desde JPanel
    }

  // Verifica si existe el directorio para los datos
  public void generaDirectorioDeDatos(String tabla)
  {
      // The check uses this.tabla while MD uses the parameter; both are the same table name when
      // called from initializeComponent.
      if (!Ip.existeArchivo(this.tabla+"\\.") )
      {
        Ip.ejecutaConsola("MD "+tabla); // Se tiene que generar el directorio
      }
  }
  private void cajasTexto_focusLost(FocusEvent event)
  {
  // Ubica la caja que sobre la cual se genera el evento correspondiente
  int i=0;
  // If the source is not one of the boxes, i ends at limiteNumCampos and the later cajasTexto[i]
  // access throws ArrayIndexOutOfBoundsException.
  for ( ; i<limiteNumCampos; i++)
  {
    if ( event.getSource().equals(cajasTexto[i])) break;
  }

  // Any other field still flagged in existeError blocks validation of this one, so focus cannot
  // move off a bad field; the field's own flag (k==i) is ignored so it can be rechecked. Only the
  // first limiteNumCampos of the 100 slots are ever set.
  for (int k=0; k<100; k++)
  {
    if ( existeError[k] && k!=i) return;
  }
  // Validar dato valorInicial, valorRevisado, mensajesError, hayError
  int intInicial=0; float floatInicial=0; String stringInicial=""; Date
    dateInicial=new Date();
  String dato=cajasTexto[i].getText();
  boolean[] error={false};
  String[] mensajeErr={""};

  if ( tiposCampos[i].equals("S")) Ip.validarDato( stringInicial, dato,
                            mensajeErr, error);
  if ( tiposCampos[i].equals("F")) Ip.validarDato( floatInicial, dato,
                            mensajeErr, error);
  if ( tiposCampos[i].equals("I")) Ip.validarDato( intInicial, dato,
                            mensajeErr, error);
  if ( tiposCampos[i].equals("D")) Ip.validarDato( dateInicial, dato,
                            mensajeErr, error);

  // Nuevo mensaje de error
  mensajeError.setText(mensajeErr[0]);
  // Si hubo error se termina
  existeError[i]=error[0];
  if ( error[0] ) { cajasTexto[i].requestFocus(); return; } // posiciona el cursor

  // Descripcion.-validaTablaExistencia
  if ( !tablaExistencia[i].equals("") )
  {
   // Carga el arreglo de llaves de dicha tabla
  int num=Ip.cargaArregloLLaves(tablaExistencia[i], valoresExi,
                                tablaExistencia[i]+"\\");
  // The description is the second value of the reference record, so leeDescripcion reads lines
  // 0..1 and keeps line 1.
  int numCamposTabla=1;
  String[] registro=new String[numCamposTabla+1];
  boolean encontrado=false;
  // Ver si esta entre los valores que se guardaron
  for (int k=0; k<num; k++)
  {
    // A match means the key exists in the reference table, and the description is read from the
    // record.
    if ( dato.equals(valoresExi[k] ))
    {
      encontrado=true;
      // Leer el registro y desplegar la descripcioncorrespondiente
      etiquetasDescExis[i].setText(
        leeDescripcion(tablaExistencia[i], dato,numCamposTabla));
      break; // Sale del ciclo for si encuentra en la tabla

    }
  } // termina for de datos que se guardaron
  // Si no se encontro hay que seleccionar el registro con las demas descripciones
  if ( !encontrado )
  {
  // Not found: the user must pick a record from the reference table, and the chosen key and its
  // description replace what was typed.
  Ip.selectorDeRegistro( tablaExistencia[i], registro, tablaExistencia[i]+"\\");
  cajasTexto[i].setText(registro[0]);
  etiquetasDescExis[i].setText( registro[numCamposTabla]);
  } // cierra encontrado <> falso
  }// cierra lectura de descripcion existencia
  }

  private String leeDescripcion(String tabla, String llave, int posicion)
  {
    String des="";
    Ip.abreArchEntrada(tabla+"\\"+tabla+"_"+llave+".txt");
    // Reads posicion+1 lines and returns the last one; with posicion=1 the result is the second
    // line of the file.
    for ( int a=0; a<=posicion; a++)
    {
      des=Ip.leeDeArch();
    }
    Ip.cierraArchEntrada();
    return des;
  }

  private void Guardar_actionPerformed(ActionEvent event)
  {
  int posicion;
  // validaTodo returns the index of the first bad field, or -1 when all pass; focus goes to that
  // field and nothing is saved.
  posicion=validaTodo();
  if ( posicion > -1 )
  { cajasTexto[posicion].requestFocus(); return;}
  //=========== pasa lo que aparece en la superficie hacia las variables
  PanelAVariables();
  //===========Si existe ================
  if ( Ip.existeArchivo(ruta+tabla+"_"+formaLlaveDelPanel()+".txt"))
  {
    posicion=0;
    // Declining the update reloads the stored record over what the user typed, so the panel shows
    // what is on disk.
    if (!Ip.wleeRespuesta("Ya existe un registro con esta llave "+formaLlaveDelPanel()+" Desea actualizarlo?"))
    {
      // Si no se habilita el panel saliendo sin hacer nada
      LeeRegistroConLlaveDelPanel();
      VariablesAPanel();
      return;
    }
  }
  //================
  GuardaRegistro(); // pasa lo que contienen los valores hacia el disco
  Ip.wescribeMensaje("Registro Grabado");
  }

  private void Leer_actionPerformed(ActionEvent event)
  {
  if (!Ip.existeArchivo(ruta+tabla+"_"+formaLlaveDelPanel()+".txt"))
  {
    Ip.wescribeMensaje("No existe registro para esta llave "+formaLlaveDelPanel());
    return; // Salir sin hacer nada
  }
  //===========
  LeeRegistroConLlaveDelPanel();
  VariablesAPanel();
  }
  /**
   * The record key is the key fields concatenated with no separator, e.g. idRecurso "R1" and
   * idPerfil "P/2" give "R1P-2". Different splits such as "R"+"1P" and "R1"+"P" produce the same
   * key and the same file name.
   */
  private String formaLlaveDelPanel()
  {
  String llave="";
  for (int i=0; i<limiteNumCampos; i++)
  {
    if ( esCampoLlave[i] )
    {
    llave=llave+cambiaDiagonalPorGuion(
       cajasTexto[i].getText().trim());
    }
  }
  return llave;
  }
  /**
   * Same key as formaLlaveDelPanel but built from valoresCampos, so it matches the panel only
   * after PanelAVariables or a read has filled the array.
   */
  private String formaLlave()
  {
  String llave="";
  for (int i=0; i<limiteNumCampos; i++)
  {
    if ( esCampoLlave[i] )
    {
      llave=llave+cambiaDiagonalPorGuion(
         valoresCampos[i].trim());
    }
  }
  return llave;
  }
  /**
   * A slash in a key would be read as a directory separator in the file name, so it is turned into
   * a hyphen.
   */
  private String cambiaDiagonalPorGuion(String cad)
  {
    String resultado="";
    for (int i=0; i<cad.length(); i++)
    {
      if ( cad.substring(i, i+1).equals("/"))
      {
        resultado=resultado+"-";
      }else
      {
        resultado=resultado+cad.substring(i, i+1);
      }
    }
    return resultado;
  }

  private void Borrar_actionPerformed(ActionEvent event)
  {
  if (!Ip.existeArchivo(ruta+tabla+"_"+formaLlaveDelPanel()+".txt"))
  {
    Ip.wescribeMensaje("No existe registro para esta llave "+formaLlaveDelPanel());
    return; // Salir sin hacer nada
  }
  // The record is shown before the delete question so the user confirms what will be removed.
  LeeRegistroConLlaveDelPanel();
  VariablesAPanel();
  if ( Ip.wescribePregunta("Desea borrar este registro?"))
  {
  Ip.borraArchivo(ruta+tabla+"_"+formaLlaveDelPanel()+".txt", true);
  }
  }
  private void Seleccionar_actionPerformed(ActionEvent event)
  {
  String[] seleccion=new String[limiteNumCampos];
  Ip.selectorDeRegistro(tabla, seleccion, ruta);
  for (int i=0; i<limiteNumCampos; i++)
  {
    // Only key fields are taken from the selection; the rest come from the file read next by
    // LeeRegistro.
    if (esCampoLlave[i]) valoresCampos[i]=seleccion[i];
  }
  LeeRegistro();
  VariablesAPanel();
  }
  // --------- Operacion sobre archivos
  private void GuardaRegistro()
  {
    // Each record is its own file under the table directory, e.g.
    // PerfilDelRecurso\PerfilDelRecurso_R1P-2.txt, holding one field value per line in field
    // order.
    Ip.abreArchSalidaNuevo(ruta+tabla+"_"+formaLlave()+".txt");
    for (int i=0; i<limiteNumCampos;i++)
    {
      Ip.escribeEnArch(valoresCampos[i]);
    }
    Ip.cierraArchSalida();
  }

  private void LeeRegistro()
  {
    Ip.abreArchEntrada(ruta+tabla+"_"+formaLlave()+".txt");
    for (int i=0; i<limiteNumCampos;i++)
    {
    valoresCampos[i]=Ip.leeDeArch();
    }
    Ip.cierraArchEntrada();
  }
  private void LeeRegistroConLlaveDelPanel()
  {
  Ip.abreArchEntrada(ruta+tabla+"_"+formaLlaveDelPanel()+".txt");
  for (int i=0; i<limiteNumCampos;i++)
  {
  valoresCampos[i]=Ip.leeDeArch();
  }
  Ip.cierraArchEntrada();
  }
  private void PanelAVariables()
  {
    for (int i=0; i<limiteNumCampos;i++)
    {
    valoresCampos[i]=cajasTexto[i].getText();
    }
  }
  private void VariablesAPanel()
  {
    for (int i=0; i<limiteNumCampos;i++)
    {
    cajasTexto[i].setText(valoresCampos[i]);
    // Fields with a reference table also show its description, read from that table's record file
    // named by the value.
    if (!tablaExistencia[i].equals(""))
     {
      etiquetasDescExis[i].setText(
      leeDescripcion(tablaExistencia[i], valoresCampos[i],1));
     }
    }
  }
  private int validaTodo()
  {
  // Validar dato valorInicial, valorRevisado, mensajesError, hayError

  int intInicial=0; float floatInicial=0; String stringInicial=""; Date
    dateInicial=new Date();
  boolean[] error={false};
  String[] mensajeErr={""};

  for (int i=0; i<limiteNumCampos; i++)
  {
    String dato=cajasTexto[i].getText();
    // Output flags are reset each pass because the one-element arrays are shared across fields.
    error[0]=false; mensajeErr[0]="";
    if ( tiposCampos[i].equals("S")) stringInicial=Ip.validarDato( stringInicial, dato,
                            mensajeErr, error);
    if ( tiposCampos[i].equals("F")) floatInicial=Ip.validarDato( floatInicial, dato,
                            mensajeErr, error);
    if ( tiposCampos[i].equals("I")) intInicial=Ip.validarDato( intInicial, dato,
                            mensajeErr, error);
    if ( tiposCampos[i].equals("D")) dateInicial=Ip.validarDato( dateInicial, dato,
                            mensajeErr, error);
    // Nuevo mensaje de error
    mensajeError.setText(mensajeErr[0]);
    // Si hubo error se regresa la posicion del campo
    existeError[i]=error[0];
    if ( error[0] ) {return i;}

  // Descripcion.-validaTablaExistencia
  if ( !tablaExistencia[i].equals("") )
  {
  // Carga el arreglo de llaves de dicha tabla
  int num=Ip.cargaArregloLLaves(tablaExistencia[i], valoresExi,
                              tablaExistencia[i]+"\\");
  String[] registro=new String[2];

  // Ver si esta entre los valores que se guardaron
  boolean encontrado=false;
  // Unlike focus loss, a value missing from the reference table is treated as an error here and no
  // selector is offered.
  for (int k=0; k<num; k++)
  {
   if ( dato.equals(valoresExi[k] ))
    {
    encontrado=true;
    }
  } // termina for de datos que se guardaron
  // Si no se encontro el valor en la tabla es un error
  if ( !encontrado )
    {
    return i; // salio un error
    }
 } // cierra tablaExistencia
 } // cierra for
 return -1; // no salio error
}

  public static void main(String[] args) {

    // Decorations must be set before any frame is created to take effect.
    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);

    //Esta instruccion hara que se vea exactamente similar a MS. Windows
    try {
      // If the Windows look and feel is not available, the default one is kept and the error is
      // only printed.
      UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
    } catch (Exception e) {
      System.out.println("Failed loading L&F: ");
      System.out.println(e);
    }

    new ActUnit_PerfilDelRecurso();
  }
}
