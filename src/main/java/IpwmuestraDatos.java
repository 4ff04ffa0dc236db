/*
 * Shows a modal, read-only dialog that lists labelled values, one label and one uneditable text
 * field per entry, with a Continuar button that closes it. Every constructor stores the title,
 * labels, values and type codes, fills defaults for what it was not given, builds the layout in
 * initializeComponent and then shows the dialog modally, so the constructor returns only once the
 * dialog is closed. In the layout the type code of an entry only sets the width of its field.
 * validaTodo passes each I, F and D entry to Ip.validarDato and moves focus to the last field it
 * flags.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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

class IpwmuestraDatos extends JDialog {

  // **********************************************
  // *****   DEFINICION DE VARIABLES GLOBALES *****
  // **********************************************

  private JTextPane jTextPane1;      
  private JScrollPane jScrollPane1;
  private JButton Continuar;         

  private JPanel contentPane;

  /**
   * Capacity of the label and field arrays below; numeroCampos must not exceed it or the loops in
   * initializeComponent run past their end.
   */
  private int limiteNumCampos=100;
  private String[] valoresCampos;
  private String[] etiquetas;
  /**
   * One code per entry: I, F and D give narrower fields, and any other code, such as the default
   * S, gives the widest.
   */
  private String[] tipos;
  private String    titulo=" ";
  private int      numeroCampos=0;
  private JTextField[] ArrJTextField=new JTextField[limiteNumCampos];
  private JLabel[]     ArrJLabel=new JLabel[limiteNumCampos];
  


/**********************************************************************************
   METODOS SOBRE CARGADOS.  
 ********************************************************************************** */
  public IpwmuestraDatos(String titulo,String[] etiquetas,String[] valoresCampos,String[] tipos,
     int numeroCampos){
    this.titulo=titulo;
    this.etiquetas=etiquetas;
    this.valoresCampos=valoresCampos;
    this.tipos=tipos;
    this.numeroCampos=numeroCampos;
    initializeComponent();
    // Modal must be set before setVisible, because showing a modal dialog blocks here until
    // dispose runs, so callers continue only after the dialog is closed.
    setModal(true);
    this.setVisible(true);
  }
  /**
   * Every array must hold at least numeroCampos entries; all types default to S.
   */
  public IpwmuestraDatos(String titulo,String[] etiquetas,String[] valoresCampos,int numeroCampos){
    this.titulo=titulo;
    this.etiquetas=etiquetas;
    this.valoresCampos=valoresCampos;
    this.numeroCampos=numeroCampos;
    tipos=new String[this.numeroCampos];
    for(int i=0;i<numeroCampos;i++){tipos[i]="S";}
    initializeComponent();
    setModal(true);
    this.setVisible(true);
  }

  public IpwmuestraDatos(String titulo,String[] etiquetas,String[] valoresCampos,String[] tipos){
    this.titulo=titulo;
    this.etiquetas=etiquetas;
    this.valoresCampos=valoresCampos;
    this.tipos=tipos;
    this.numeroCampos=valoresCampos.length;
    initializeComponent();
    setModal(true);
    this.setVisible(true);
  }
  public IpwmuestraDatos(String titulo,String[] etiquetas,String[] valoresCampos){
    this.titulo=titulo;
    this.etiquetas=etiquetas;
    this.valoresCampos=valoresCampos;
    this.numeroCampos=valoresCampos.length;
    tipos=new String[this.numeroCampos];
    for(int i=0;i<numeroCampos;i++){tipos[i]="S";}
    initializeComponent();
    setModal(true);
    this.setVisible(true);
  }




  /**
   * No title is given, so the dialog keeps the field default of one blank.
   */
  public IpwmuestraDatos(String[] etiquetas,String[] valoresCampos){
    this.etiquetas=etiquetas;
    this.valoresCampos=valoresCampos;
    this.numeroCampos=valoresCampos.length;
    tipos=new String[this.numeroCampos];
    for(int i=0;i<numeroCampos;i++){tipos[i]="S";}
    initializeComponent();
    setModal(true);
    this.setVisible(true);
  }
  public IpwmuestraDatos(String[] etiquetas,String[] valoresCampos,String[] tipos){
    this.etiquetas=etiquetas;
    this.valoresCampos=valoresCampos;
    this.tipos=tipos;
    this.numeroCampos=valoresCampos.length;
    initializeComponent();
    setModal(true);
    this.setVisible(true);
  }
  /**
   * Labels are generated from position: i+1 is added before the string is joined, so entry 0 gets
   * 1.- and entry 4 gets 5.-.
   */
  public IpwmuestraDatos(String[] valoresCampos){
    this.valoresCampos=valoresCampos;
    this.numeroCampos=valoresCampos.length;
    etiquetas=new String[numeroCampos];
    tipos=new String[numeroCampos];
    for(int i=0;i<numeroCampos;i++){
      tipos[i]="S";
      etiquetas[i]=i+1+".-";
    }
    initializeComponent();
    setModal(true);
    this.setVisible(true);
  }



// **********************************************
  //                                             *****
  //  METODO INICIALIZA LA VENTANA               *****
  // **********************************************
  private void initializeComponent(){
    Continuar = new JButton();
    contentPane = (JPanel)this.getContentPane();


    // Every label and field is built before any is placed, and setEditable(false) keeps the values
    // display-only.
    for(int i=0;i<numeroCampos;i++){
             ArrJLabel[i]=new JLabel(); 
             ArrJLabel[i].setText(etiquetas[i]);
             ArrJTextField[i]=new JTextField();
             ArrJTextField[i].setText(valoresCampos[i]);
             ArrJTextField[i].setEditable(false);
    }

    // With no layout manager, the bounds set by addComponent are the only positioning, so every
    // component needs explicit coordinates.
    contentPane.setLayout(null);

    Continuar.setText("Continuar");
    Continuar.addActionListener(new ActionListener() { 
      public void actionPerformed(ActionEvent e) { Continuar_actionPerformed(e); } } );

    int en_y=40;

    // The button goes below the rows at numeroCampos*25+80; with 6 entries that is y=230, under
    // the last row at y=175.
    addComponent(contentPane, Continuar, 130, +numeroCampos*25+100-60+en_y, 83, 28);

    for(int i=0;i<numeroCampos;i++){
      int largo=120;
      if(tipos[i].equals("I")) largo=40;
      if(tipos[i].equals("F")) largo=60;
      if(tipos[i].equals("D")) largo=80;
      // Row i is placed at 10*(i+1)+15*i+40, which simplifies to 25*i+50: row 0 at 50, row 1 at
      // 75, so rows are 25 pixels apart and 20 high.
      addComponent(contentPane, ArrJLabel[i], 50, 0+10*(i+1)+i*15 +en_y, 90, 20);
      addComponent(contentPane, ArrJTextField[i], 160, 0+10*(i+1)+i*15+en_y, largo, 20);
    }

    this.setTitle(titulo);
    setLocation(new Point(20,10));
    // Height grows 25 pixels per entry, matching the row step: 6 entries give 300, enough for the
    // button, which ends at 258.
    setSize(new Dimension(382, numeroCampos*25+150));
  }


private void addComponent(Container container,Component c,int x,int y,int width,int height) {
    c.setBounds(x,y,width,height);
    container.add(c);
  }
// **********************************************
  //                                             *****
  //     METODO ATIENDE EVENTO BOTON CONTINUAR   *****
  // **********************************************

  private void Continuar_actionPerformed(ActionEvent e) {
               // dispose closes the dialog and ends the blocking setVisible call in the
               // constructor.
               this.dispose();
  }





    private boolean validaTodo(){
    int i;
    // hayError becomes 1 once any entry is flagged; campo keeps the index of the last flagged
    // entry, which is the one that gets focus.
    int hayError=0;

    int numInt=0; 
    float numFloat=0f; 
    Date datDate=new Date();
    boolean[] error={false};
    String[] mensaje={""};
    int campo=0;
    for(i=0;i<numeroCampos;i++){

        if(tipos[i].equals("I")){
          String dato=valoresCampos[i];
          numInt=Ip.validarDato(numInt,dato,mensaje,error);
          if(error[0]){
             Ip.wescribeMensaje("Existe un error en el campo "+etiquetas[i]+" "+mensaje[0]+"\n dato leido ("+dato+")");
             campo=i;
          }
        }

        if(tipos[i].equals("F")){
          String dato=valoresCampos[i];
          numFloat=Ip.validarDato(numFloat,dato,mensaje,error);
          if(error[0]){
             Ip.wescribeMensaje("Existe un error en el campo "+etiquetas[i]+" "+mensaje[0]+"\n dato leido ("+dato+")");
             campo=i;
          }
        }

        if(tipos[i].equals("D")){
          String dato=valoresCampos[i];
          datDate=Ip.validarDato(datDate,dato,mensaje,error);
          if(error[0]){
             Ip.wescribeMensaje("Existe un error en el campo "+etiquetas[i]+" "+mensaje[0]+"\n dato leido ("+dato+")");
             campo=i;
          }
        }
        if(error[0]){hayError=1;}
    }

    if(hayError!=0){
        // Returns false with focus on the flagged field and true when nothing was flagged; with
        // zero entries the loop does not run and the result is true.
        ArrJTextField[campo].requestFocus();
        return false;
    }
    return true;
  }




  // Main entry point for application
  public static void main(String[] args){
    // Decoration flags are set before any window is created; if the Windows look and feel cannot
    // be loaded, the exception is printed and the default stays.
    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);
    try {
      UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
    } catch (Exception ex) {
      System.out.println("Failed loading L&F: ");
      System.out.println(ex);
    }

    int numCampos=6;
    String[] etiquetas=new String[numCampos];
    String[] tipos=new String[numCampos];
    String[] valoresCampos=new String[numCampos];
    String titulo="Ejemplo que muestra un grupo de datos";

    etiquetas[0]="Usuario";
    etiquetas[1]="Contraseña";
    etiquetas[2]="Perfil";
    etiquetas[3]="Fecha";
    etiquetas[4]="Credito";
    etiquetas[5]="Tel.";

    tipos[0]="S";
    tipos[1]="S";
    tipos[2]="I";
    tipos[3]="D";
    tipos[4]="F";
    tipos[5]="S";

    for(int i=0;i<numCampos;i++){valoresCampos[i]="";}
    valoresCampos[0]="Ramon";
    valoresCampos[1]="453beta";
    valoresCampos[2]="5";
    valoresCampos[3]="12/11/2010";
    valoresCampos[4]="43000.00";
    valoresCampos[5]="19191919";

    // This call blocks until the dialog is closed, so the lines after it run only then.
    IpwmuestraDatos wm=new IpwmuestraDatos(titulo,etiquetas,valoresCampos,tipos);

    Ip.wescribeMensaje("datos leidos");
    Ip.wmuestraArreglo(valoresCampos,numCampos);

  }



}
