/*
 * Opens a modal dialog for rearranging a table's data-entry form with the mouse; bordered labels
 * stand in for each field's caption and text box, for the buttons and for an error message. The
 * constructor keeps the caller's arrays by reference, places the labels at their coordinates and
 * blocks in setVisible until the dialog closes. A click selects the first component under the
 * pointer. A drag moves it and writes its new corner into the matching array, and a right click
 * releases it. The caller then reads the edited layout from its own arrays.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

class IpDisenoPanel extends JDialog
{
	private String tabla;
	private String nombresCampos[];
	private String tiposCampos[];
	private JLabel etiquetas[];
	private JLabel cajasTexto[];
	private JLabel botones[];
	private int xBotones[];
	private int yBotones[];
	private int anchoBotones[];
	private int xEtiquetas[];
	private int yEtiquetas[];
	private int xCajasTexto[];
	private int yCajasTexto[];
	/**
	 * Layout shared with the caller: [0] and [1] are the error message's x and y, [2] the dialog
	 * height and [3] its width.
	 */
	private int valoresParam[]=new int[4];
	private JLabel mensajeError;
	private int xMensajeError,yMensajeError;
	private int anchoEtiqueta=70,altoEtiqueta=18;
	private int altoCajaTexto=22,anchoCajaTexto=100;
	private int anchoDelBoton=83,altoDelBoton=28;
	private int incrementoY=25;
	private int numCampos=0;
	private int numBotones=0;
	private JPanel panelContenedor;
	private ImageIcon jImagen1;
	private ImageIcon jImagen2;
	/**
	 * Last pointer position from a click or drag; componenteSeleccionado tests it against each
	 * component's bounds.
	 */
	private int x,y;
	/**
	 * The held component and the background it had before being painted cyan, restored on right
	 * click.
	 */
	private JComponent componenteEnMov;
	private Color colorEnMov;

	/**
	 * Selection state: hayComponente is true while a component is held, tipoComponente gives its
	 * kind (1 caption, 2 text box, 3 button, 4 error message) and numComponente its index.
	 */
	boolean hayComponente=false;
        int tipoComponente=0;
        int numComponente=0;
        /**
         * Dialog height and width, seeded from valoresParam and refreshed from the window on every
         * click.
         */
        int largoPanel=0,anchoPanel=0;

        /**
         * Each coordinate array must be at least as long as its count: numCampos comes from
         * nombresCampos and numBotones from xBotones. Because the dialog is modal, the constructor
         * returns only after the window closes, and by then drags have written the new coordinates
         * into the caller's arrays.
         */
        public IpDisenoPanel(
                String tabla,String nombresCampos[],String tiposCampos[],
                int xBotones[],int yBotones[],int anchoBotones[],
                int xEtiquetas[],int yEtiquetas[],
                int xCajasTexto[],int yCajasTexto[],
                int valoresParam[]
            )
        {
            this.tabla=tabla;
            this.nombresCampos=nombresCampos;
            this.tiposCampos=tiposCampos;
            numCampos=this.nombresCampos.length;
            etiquetas=new JLabel[numCampos];
            cajasTexto=new JLabel[numCampos];
            this.xBotones=xBotones;
            this.yBotones=yBotones;
            numBotones=this.xBotones.length;
            botones=new JLabel[numBotones];
            this.anchoBotones=anchoBotones;
            this.xEtiquetas=xEtiquetas;
            this.yEtiquetas=yEtiquetas;
            this.xCajasTexto=xCajasTexto;
            this.yCajasTexto=yCajasTexto;
            this.valoresParam=valoresParam;
            xMensajeError=this.valoresParam[0];
            yMensajeError=this.valoresParam[1];
            largoPanel=this.valoresParam[2];
            anchoPanel=this.valoresParam[3];
            initializeComponent();
            setModal(true);
            setVisible(true);
        }

	private void initializeComponent()
	{

		// Runs first because it creates the labels and fetches panelContenedor, both used below.
		inicializaComponentes();
		// A null layout makes the panel keep the setBounds values from addComponent, which is what
		// lets a drag place a component anywhere.
		panelContenedor.setLayout (null);
		panelContenedor.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e){
				panelContenedor_mouseClicked(e); } } );

		panelContenedor.addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseDragged(MouseEvent e){
				panelContenedor_mouseDragged(e); } } );

		for (int i=0;i<numCampos;i++) {
			addComponent(panelContenedor,etiquetas[i], xEtiquetas[i], yEtiquetas[i],anchoEtiqueta,altoEtiqueta);
			// Text-box width depends on the field type, so in main the date field Fecha Nac. gets
			// 80 pixels and the other fields 100.
			addComponent(panelContenedor,cajasTexto[i], xCajasTexto[i],yCajasTexto[i],asignaAncho(i),altoCajaTexto);
		}

		for (int i=0;i<numBotones;i++) {
			addComponent(panelContenedor,botones[i],xBotones[i],yBotones[i],anchoBotones[i],altoDelBoton);
		}
		// The error message is a fixed 400 by 22 pixels whatever the form width.
		addComponent(panelContenedor,mensajeError,xMensajeError,yMensajeError,400,22);

		setTitle("Diseño del Panel para actualizar la tabla " + tabla);
		// Dimension takes width then height, so anchoPanel is the width and largoPanel the height.
		setSize( new Dimension( anchoPanel , largoPanel ) );
		setDefaultCloseOperation( WindowConstants.DISPOSE_ON_CLOSE );
		setResizable(true);
	}

	private void addComponent(Container panelContenedor,Component c,int x,int y,int width,int height)
	{
		c.setBounds( x, y, width, height );
		panelContenedor.add( c );

	}
	// ancho de la caja segun el tipo de campo: I entero, F flotante, D fecha
	private int asignaAncho(int i) {
		// Starts at 100, which stays for any type other than I, F or D, such as S.
		int ancho=100;
		if (tiposCampos[i].equals("I"))
		   ancho=40;
		if (tiposCampos[i].equals("F"))
		   ancho=60;
		if (tiposCampos[i].equals("D"))
		    ancho=80;

		return(ancho);
	}

	private void inicializaComponentes()
	{

		for(int i=0;i<numCampos;i++) {
			etiquetas[i]=new JLabel();
			etiquetas[i].setText(nombresCampos[i]);
			etiquetas[i].setBorder(BorderFactory.createLineBorder(Color.BLACK));
			etiquetas[i].setOpaque(true);

			cajasTexto[i]=new JLabel();
			// The text-box placeholder carries the field name, the same text as its caption.
			cajasTexto[i].setText(nombresCampos[i]);
			cajasTexto[i].setBorder(BorderFactory.createLineBorder(Color.BLACK));
			cajasTexto[i].setBackground(Color.white);
			cajasTexto[i].setOpaque(true);

		}


		// The four buttons of the form have fixed indexes; if xBotones has fewer than four entries
		// this throws. Any entries past them get a button without text.
		botones[0]=new JLabel();
		botones[0].setText( "Guardar" );
		botones[0].setBorder(BorderFactory.createLineBorder(Color.BLACK));
		botones[0].setBackground(Color.GRAY);
		botones[0].setOpaque(true);

		botones[1]=new JLabel();
		botones[1].setText( "Leer" );
		botones[1].setBorder(BorderFactory.createLineBorder(Color.BLACK));
		botones[1].setBackground(Color.GRAY);
		botones[1].setOpaque(true);

		botones[2]=new JLabel();
		botones[2].setText( "Borrar" );
		botones[2].setBorder(BorderFactory.createLineBorder(Color.BLACK));
		botones[2].setBackground(Color.GRAY);
		botones[2].setOpaque(true);

		botones[3]=new JLabel();
		botones[3].setText( "Seleccionar" );
		botones[3].setBorder(BorderFactory.createLineBorder(Color.BLACK));
		botones[3].setBackground(Color.GRAY);
		botones[3].setOpaque(true);

		for(int i=4;i<numBotones;i++) {
			botones[i]=new JLabel();
			botones[i].setBorder(BorderFactory.createLineBorder(Color.BLACK));
			botones[i].setBackground(Color.GRAY);
			botones[i].setOpaque(true);
		}

		mensajeError=new JLabel();
		mensajeError.setText( "Mensaje De Error.............................");
		mensajeError.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		mensajeError.setOpaque(true);


		// The content pane itself serves as the panel, so components added to panelContenedor
		// appear directly in the dialog.
		panelContenedor = (JPanel) this.getContentPane();
	}


        /**
         * Builds a default layout: captions at x 84 and boxes at x 180, one row every 25 pixels
         * from y 15. One row of buttons follows half a row below the fields, 100 pixels apart from
         * x 20, and the error message sits one row lower. With 13 fields the buttons land at y
         * 15+13*25+12 = 352 and the message at 377, the values main sets by hand.
         */
        private void inicializaPosicionesDefault()
        {
               int anchoDelBotonDefault = 83;
               int x=84,y=15;
               int incremento=25;
               int yPrimeros=y+numCampos*incremento;
               yPrimeros += incremento / 2;

               int i=0;
               for (i=0;i<numCampos;i++) {
				xEtiquetas[i]=x;
				yEtiquetas[i]=y;
				xCajasTexto[i]=x+96;
				yCajasTexto[i]=y;
				y+=incremento;
		}
		x=20;
		int len=xBotones.length;
		for (i=0;i<len;i++) {
			xBotones[i]=x;
			yBotones[i]=yPrimeros;
			anchoBotones[i]=anchoDelBotonDefault;
			// The fourth button gets 120 pixels instead of 83.
			if(i==3) anchoBotones[i]=120;
			x+=100;
		}

		xMensajeError=20;
		// Needs at least one button; every button shares yPrimeros, so the last one's y is the
		// button row.
		yMensajeError=yBotones[len-1]+incremento;
		valoresParam[0]=xMensajeError;
		valoresParam[1]=yMensajeError;
	}

	private void panelContenedor_mouseClicked(MouseEvent event)
          {
                // Every click, including a release, records the window size and error-message
                // position into valoresParam, so a resize is saved only once a click follows it.
                anchoPanel=this.getWidth();
                largoPanel=this.getHeight();
                valoresParam[0]=xMensajeError;
                valoresParam[1]=yMensajeError;
                valoresParam[2]=largoPanel;
                valoresParam[3]=anchoPanel;
                // el boton derecho suelta el componente seleccionado
                if ( event.getButton() ==  MouseEvent.BUTTON3 ){
                        hayComponente=false;
                        if ( componenteEnMov != null )
                                componenteEnMov.setBackground(colorEnMov);
                        return;
                }

                // While a component is held, left clicks do nothing; only a right click releases
                // it.
                if ( hayComponente )
                        return;
                x = event.getX();
                y = event.getY();
                hayComponente=false;

                // Searched in order: captions, text boxes, buttons, then the error message. Where
                // components overlap, the first match wins and the rest are not tested.
                for(int i=0;i<numCampos;i++) {
                        if ( componenteSeleccionado(etiquetas[i]) )	{
                                tipoComponente=1;
                                numComponente=i;
                                return;
                        }
                }

                for(int i=0;i<numCampos;i++){
                        if ( componenteSeleccionado(cajasTexto[i]) ) {
                                tipoComponente=2;
                                numComponente=i;
                                return;	}
                }
                for(int i=0;i<numBotones;i++){
                        if ( componenteSeleccionado(botones[i])){
                                tipoComponente=3;
                                numComponente=i;
                                return;	}
                }
                if ( componenteSeleccionado(mensajeError) ) {
                        tipoComponente=4;
                        return;	}

          }

	/**
	 * Hit test, edges included, against the last click position; on a hit it also selects the
	 * component and paints it cyan. For a caption at 84,15 sized 70 by 18, clicks with x from 84
	 * to 154 and y from 15 to 33 hit.
	 */
	private boolean componenteSeleccionado(JComponent component){
		Rectangle p=new Rectangle();
		component.getBounds(p);
		if(x>=p.getX() && x<=(p.getX()+p.getWidth()) && y>=p.getY() && y<=(p.getY()+p.getHeight())) {
			componenteEnMov=component;
			hayComponente=true;
			colorEnMov=componenteEnMov.getBackground();
			componenteEnMov.setBackground(Color.cyan);
			return true;
		}
		return false;
	}

	/**
	 * The pointer position is stored even with nothing held. Each drag puts the component's
	 * top-left corner at the pointer and keeps its size, so the component jumps so that its corner
	 * sits under the cursor.
	 */
	private void panelContenedor_mouseDragged(MouseEvent event){
		x = event.getX();
		y = event.getY();
		if(!hayComponente)
		return;
		Rectangle p = new Rectangle();
		componenteEnMov.getBounds(p);

		int i=numComponente;
		if(tipoComponente==1) {

			xEtiquetas[i]=x;
			yEtiquetas[i]=y;
			componenteEnMov.setBounds(x,y,(int)p.getWidth(),(int)p.getHeight());
			return;
		}
		if(tipoComponente==2) {
			xCajasTexto[i]=x;
			yCajasTexto[i]=y;
			componenteEnMov.setBounds(x,y,(int)p.getWidth(),(int)p.getHeight());
			return;
		}
		if(tipoComponente==3) {
			xBotones[i]=x;
			yBotones[i]=y;
			componenteEnMov.setBounds(x,y,(int)p.getWidth(),(int)p.getHeight());
			return;
		}
		// Only the error message writes through to valoresParam here; the other kinds store into
		// their own coordinate arrays, which the caller also holds.
		if(tipoComponente==4) {
			xMensajeError=x;
			yMensajeError=y;
			valoresParam[0]=xMensajeError;
			valoresParam[1]=yMensajeError;
			componenteEnMov.setBounds(x,y,(int)p.getWidth(),(int)p.getHeight());
			return;
		}

	}



	/**
	 * Sets the Windows look and feel and decorated frames; if the class cannot be loaded it prints
	 * the exception and the default look stays.
	 */
	private static void aparienciaWindows() {
	     JFrame.setDefaultLookAndFeelDecorated( true );
	     JDialog.setDefaultLookAndFeelDecorated( true );
	     try {
	           UIManager.setLookAndFeel(
	           "com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
	     }
	     catch ( Exception e ) {
	            System.out.println( "Failed loading L&F: " );
	            System.out.println(e);
	     }
	}
	/**
	 * Builds a 13-field patient form whose hand-set positions equal the default layout, opens the
	 * designer and passes valoresParam to Ip.wmuestraArreglo before and after.
	 */
	public static void main( String args[] )
	{
		aparienciaWindows();
		int nCampos=13,nBotones=4;
		String tabla="Pacientes";
		String nombresCampos[]=new String[nCampos];
		String tiposCampos[]=new String[nCampos];
		int xBotones[]=new int[nBotones];
		int yBotones[]=new int[nBotones];
		int anchoBotones[]=new int[nBotones];
		int xEtiquetas[]=new int[nCampos];
		int yEtiquetas[]=new int[nCampos];
		int xCajasTexto[]=new int[nCampos];
		int yCajasTexto[]=new int[nCampos];
		int valoresParam[]=new int[4];
		int anchoPanel=0,largoPanel=0;
		int xMensajeError=0,yMensajeError=0;
		int incremento=25;

		nombresCampos[0]="id";         tiposCampos[0]="S";
		nombresCampos[1]="Nombre";	   tiposCampos[1]="S";
		nombresCampos[2]="Ap. Paterno";  tiposCampos[2]="S";
		nombresCampos[3]="Ap. Materno";  tiposCampos[3]="S";
		nombresCampos[4]="Medico";       tiposCampos[4]="S";
		nombresCampos[5]="Tel.";         tiposCampos[5]="S";
		nombresCampos[6]="Cel.";         tiposCampos[6]="S";
		nombresCampos[7]="Fecha Nac.";  tiposCampos[7]="D";
		nombresCampos[8]="Calle y Num."; tiposCampos[8]="S";
		nombresCampos[9]="Col.";         tiposCampos[9]="S";
		nombresCampos[10]="Mpo.";          tiposCampos[10]="S";
		nombresCampos[11]="CP";            tiposCampos[11]="S";
		nombresCampos[12]="Estado Civil"; tiposCampos[12]="S";

		xBotones[0]=20;			yBotones[0]=352;
		xBotones[1]=120;			yBotones[1]=352;
		xBotones[2]=220;			yBotones[2]=352;
		xBotones[3]=320;			yBotones[3]=352;


		anchoBotones[0]=83;
		anchoBotones[1]=83;
		anchoBotones[2]=83;
		anchoBotones[3]=120;


		xEtiquetas[0]=84;
		xEtiquetas[1]=84;
		xEtiquetas[2]=84;
		xEtiquetas[3]=84;
		xEtiquetas[4]=84;
		xEtiquetas[5]=84;
		xEtiquetas[6]=84;
		xEtiquetas[7]=84;
		xEtiquetas[8]=84;
		xEtiquetas[9]=84;
		xEtiquetas[10]=84;
		xEtiquetas[11]=84;
		xEtiquetas[12]=84;

		yEtiquetas[0]=15;
		yEtiquetas[1]=40;
		yEtiquetas[2]=65;
		yEtiquetas[3]=90;
		yEtiquetas[4]=115;
		yEtiquetas[5]=140;
		yEtiquetas[6]=165;
		yEtiquetas[7]=190;
		yEtiquetas[8]=215;
		yEtiquetas[9]=240;
		yEtiquetas[10]=265;
		yEtiquetas[11]=290;
		yEtiquetas[12]=315;

		xCajasTexto[0]=180;
		xCajasTexto[1]=180;
		xCajasTexto[2]=180;
		xCajasTexto[3]=180;
		xCajasTexto[4]=180;
		xCajasTexto[5]=180;
		xCajasTexto[6]=180;
		xCajasTexto[7]=180;
		xCajasTexto[8]=180;
		xCajasTexto[9]=180;
		xCajasTexto[10]=180;
		xCajasTexto[11]=180;
		xCajasTexto[12]=180;

		yCajasTexto[0]=15;
		yCajasTexto[1]=40;
		yCajasTexto[2]=65;
		yCajasTexto[3]=90;
		yCajasTexto[4]=115;
		yCajasTexto[5]=140;
		yCajasTexto[6]=165;
		yCajasTexto[7]=190;
		yCajasTexto[8]=215;
		yCajasTexto[9]=240;
		yCajasTexto[10]=265;
		yCajasTexto[11]=290;
		yCajasTexto[12]=315;

		xMensajeError=20;
		// One row below the buttons: 352 + 25 = 377.
		yMensajeError=yBotones[nBotones-1]+25;

		anchoPanel=450;
		// Height is the button row plus four rows: 352 + 25*4 = 452.
		largoPanel=yBotones[nBotones-1]+(incremento*4);


		valoresParam[0]=xMensajeError;
		valoresParam[1]=yMensajeError;
		valoresParam[2]=largoPanel;
		valoresParam[3]=anchoPanel;

		Ip.wmuestraArreglo(valoresParam);

		new IpDisenoPanel(tabla,nombresCampos,tiposCampos,xBotones,yBotones,anchoBotones,
			      xEtiquetas,yEtiquetas,xCajasTexto,yCajasTexto,valoresParam);

		// el dialogo modal deja en valoresParam la posicion y tamano finales
		xMensajeError=valoresParam[0];
		yMensajeError=valoresParam[1];
		largoPanel=valoresParam[2];
		anchoPanel=valoresParam[3];
		Ip.wmuestraArreglo(valoresParam);

}
}
