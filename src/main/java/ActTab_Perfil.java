import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class ActTab_Perfil extends javax.swing.JFrame {
    
    /**
     * Must match the number of entries filled in nombresCampos, tiposCampos, esCampoLlave and
     * tablaExistencia. Every array below is sized from it.
     */
    private int limiteNumCampos        =  3;        // este valor lo debemos cambiar de acuerdo a la cantidad de campos que tenga la tabla.
    private javax.swing.JTable jTable1;
    private javax.swing.JScrollPane jScrollPanel;
    private javax.swing.JButton             Guardar;
    private javax.swing.JButton             Leer;
    private javax.swing.JButton             Buscar;
    private javax.swing.JButton             AgregarEliminar;
    private javax.swing.JButton             Salir;
    private JPanel                contentPane;
    private JLabel                mensajeError;
    
    private int                  limiteNumRegs         = 10000;    // numero maximo de items a considerar.
    private String               tabla                 ;
    private String               wIcon                   = "";

    /**
     * Arrays sized by this are created in field order, so limiteNumCampos must be set before them.
     */
    private int                  limiteCamposTablaVisual = limiteNumCampos;
    private int                  selectedColumn          = 0;
    private int                  selectedRow             = 0;
    private String[]             llaveSelec                = new    String[1];
    private String               llaveBusqueda           = "";
    
    /**
     * valoresCamposTabla and data are fixed at limiteNumRegs rows. More keys than that would
     * overflow them, since cargaArregloLLaves fills llavesTabla of the same size.
     */
    private String               valoresCamposTabla[][]= new    String[limiteNumRegs][limiteNumCampos];
    private String               llavesTabla[]           = new    String[limiteNumRegs];                 
    private int                  nllaves;
    private int                  numRegistro;
    
    private boolean              existeError[]           = new    boolean         [30];                 
    private boolean              existe                  =        false; 
    private boolean              registrosGrabados       =        false;
    
    private int                  tamanoHorizontal        =        800;  // se define el tama=o de la ventana
    private int                  tamanoVertical          =        300;
    private int                  posicionX               =        10;   // se define la posicion con respecto a la esquina superior izq. de a pantalla
    private int                  posicionY               =        10;
    
    // La siguiente asignaci=n es debido a que el manejador de cambios en la tabla se activa cuando se hacen cambio en la misma tabla
    
    private boolean              escuchadorActivado_jTable1_tableChanged;
    
    Object [][]                  data                    = new Object[limiteNumRegs][limiteNumCampos];    //crear arreglo
    String []                    nombresCampos            = new String[limiteCamposTablaVisual];  // los valores se asignan mas adelante.
    String []                    tiposCampos              = new String[limiteCamposTablaVisual];  // cateres que indican el tipo de dato de los campos de la tabla.
    boolean[]                    esCampoLlave             = new boolean[limiteCamposTablaVisual];  
    String []                    tablaExistencia          = new String[limiteCamposTablaVisual]; 
    private String               []valoresExi             = new String[100]; // max. de valores en tabla de existencia
    
    int nExi;
    
    public ActTab_Perfil() {
        
        // Nombre de la tabla.
        tabla    = "Perfil";
        wIcon    = "logo.gif";
        // Indicar los nombres de los campos			               
        nombresCampos[0] = "id";
		nombresCampos[1] = "nombre";
		nombresCampos[2] = "descripcion";
        // Indicar los tipos de dato de los campos
        tiposCampos  [0] = "S"; // Palabra o cadena
		tiposCampos  [1] = "S"; // Palabra o cadena
		tiposCampos  [2] = "S"; // Palabra o cadena
        // mecanismo de llaves
        esCampoLlave[0]= true;
        esCampoLlave[1]= false;
        esCampoLlave[2]= false;
        // Indicar las tablas contra las que se valida la existencia de los valores.
        tablaExistencia[0] = "";
        tablaExistencia[1] = "";
        tablaExistencia[2] = "";
        
        initializeComponent();
        //Leer todas las llaves
        nllaves = Ip.cargaArregloLLaves( tabla , llavesTabla,  tabla+"\\"); 
        numRegistro = 0;
        Leer_Registros();
        setVisible(true);	       
        agregarEscuchadorCambiosTabla();
        escuchadorActivado_jTable1_tableChanged =   true; // la asignación es debido a que el manejador de cambios 
                                                            // en la tabla se activa cuando se hacen cambio en la misma tabla
        
    }
    
    private void initializeComponent() {
		Guardar = new javax.swing.JButton();
		Leer = new javax.swing.JButton();
		Buscar = new javax.swing.JButton();
		AgregarEliminar = new javax.swing.JButton();
		Salir = new javax.swing.JButton();
		mensajeError = new javax.swing.JLabel();
		contentPane = (JPanel) getContentPane();
		
		// The error flags are cleared here. Only 30 slots exist.
		for(int nMarcaError = 0; nMarcaError < 30; nMarcaError++) existeError[nMarcaError] = false;
		
		mensajeError.setText("");
		Guardar.setText("Guardar");
		Leer.setText("Leer");
		Buscar.setText("Buscar");
		AgregarEliminar.setText("Agregar/Eliminar");
		Salir.setText("Salir");
		SymAction lSymAction = new SymAction();
		Guardar.addActionListener(lSymAction);
		Leer.addActionListener(lSymAction);
		Buscar.addActionListener(lSymAction);
		AgregarEliminar.addActionListener(lSymAction);
		Salir.addActionListener(lSymAction);
		contentPane.setLayout(null);
		setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );
		setResizable( false );
		// Iniciar todos los campos a ""
		limpiaValoresCamposTabla();
		for(int renglon = 0; renglon <limiteNumRegs; renglon++){
		    for(int campos = 0; campos <limiteNumCampos; campos++){
		        // The model is built on data, so every cell starts as a non-null String. The casts
		        // in validarTodo and jTable1_tableChanged depend on that.
		        data[renglon][campos] = new String ("");
		    }
	   	}   
	   	//Asignar nombre de columnas a la tabla     
	   	//Usar la clase extendida
	   	IpModeloTabla modelo = new IpModeloTabla( nombresCampos, data );
		// This model listener is separate from the one added in agregarEscuchadorCambiosTabla.
		modelo.addTableModelListener( new IpEscuchadorTabla() );
		jTable1 = new JTable( modelo );
	   	jScrollPanel = new JScrollPane();
		contentPane = (JPanel) getContentPane();
		// Construir la tabla
		jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable1_mouseClicked(evt);
            }
        });
        jScrollPanel.setViewportView(jTable1);
		
		// Definir ancho de la columna dependiendo el tipo de dato.
		for (int campos = 0; campos < limiteNumCampos; campos++) {
		    if( tiposCampos[campos].equals("S") )
		        jTable1.getColumnModel().getColumn(campos).setPreferredWidth(20);
            if( tiposCampos[campos].equals("F") )			    
		        jTable1.getColumnModel().getColumn(campos).setPreferredWidth(10);
		    if( tiposCampos[campos].equals("I") )			    
		        jTable1.getColumnModel().getColumn(campos).setPreferredWidth(5);
		    if( tiposCampos[campos].equals("D") )			    
		        jTable1.getColumnModel().getColumn(campos).setPreferredWidth(10);		        
        }
		
		setSize(new Dimension(tamanoHorizontal, tamanoVertical));
		setLocation(new Point(posicionX,posicionY));
		
		// The layout is null, so each component needs explicit bounds, all derived from the window
		// size. With 800 by 300, the scroll pane is 790 by 200 and the message label is at y 235.
		addComponent(contentPane,jScrollPanel,8,40,tamanoHorizontal-10,tamanoVertical-100);
		addComponent(contentPane,Guardar,10,5,80,28);
		addComponent(contentPane,Leer,100,5,80,28);
		addComponent(contentPane,Buscar,190,5,80,28);
		addComponent(contentPane,AgregarEliminar,280,5,120,28);
		addComponent(contentPane,Salir,410,5,80,28);
		addComponent(contentPane,mensajeError,10,tamanoVertical-65,500,22);
		
		setTitle(tabla);
		if( Ip.existeArchivo( wIcon ) )
            // Activar el icono de la ventana.
		    setIconImage(Toolkit.getDefaultToolkit().getImage (wIcon));
		else Ip.wescribeMensaje("No existe el archivo ("+wIcon+") que contiene del Icono");
    }
    
    /**
     * Agregar un componente al panel.
     */
    private void addComponent(Container container,Component c,int x,int y,int width,int height) {
        c.setBounds(x,y,width,height);
        container.add(c);

    }
    private void agregarEscuchadorCambiosTabla() {  // este escuchador activa el cambio
    
        jTable1.getModel().addTableModelListener(new TableModelListener() {
        public void tableChanged(TableModelEvent evt) {
            jTable1_tableChanged(evt);
            }
        });
    } 
	
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == Guardar)
				Guardar_actionPerformed(event);
			else if (object == Leer)
				Leer_actionPerformed(event);
			else if (object == Buscar)
				Buscar_actionPerformed(event);
			else if (object == AgregarEliminar)
				AgregarEliminar_actionPerformed(event);
			else if (object == Salir)
				Salir_actionPerformed(event);
		}
	}

	// Guardar Datos
   private void Guardar_actionPerformed(java.awt.event.ActionEvent event){
        if( validarTodo() )
            Guardar_Registros();
        else
            Ip.wescribeMensaje("existen errores en los registros, imposible grabarlos");
	}
   /**
    * Validates every row against its field type and its existence table before anything is saved.
    * It copies the table into valoresCamposTabla only when no row has an error, so a failed
    * validation leaves the saved values unchanged.
    */
   private boolean validarTodo(){
        // Pasar los valores de la tabla a la matriz
        // de String valoresCamposTabla[][]  
        String valoresTabla[][] = new String[limiteNumRegs][limiteNumCampos];
        // Only the first nllaves rows are read. Rows beyond the key count are never validated or
        // saved.
        for(int row = 0; row < nllaves; row++)
	       	for(int col = 0; col < limiteNumCampos ;col++)
	          	valoresTabla[row][col] = (String)jTable1.getValueAt(row,col);
	   	// Validacion  utilizando los tipos de datos.
	   	boolean error= false;
	   	int datosi=0;
   		float datosf=0;
   		String datoss="";
   		Date datosd=new Date();
   		boolean nError[]    = new boolean[1];
   		String dMensaje[]   = {""};
	   	for(int row = 0; row < nllaves; row++){
    	   	// Sistema de validación	
            nError[0] = false;     
	       	for(int col = 0; col < limiteNumCampos ;col++){
	       	    String datoA   =    valoresTabla[row][col];
	           	// Validar segun el tipo de dato del campo.
	            if(tiposCampos[col].equals("S"))
	                datoss = Ip.validarDato(datoss,datoA,dMensaje,nError);
	            if(tiposCampos[col].equals("F"))
	                datosf = Ip.validarDato(datosf,datoA,dMensaje,nError);
	            if(tiposCampos[col].equals("I"))
	                datosi = Ip.validarDato(datosi,datoA,dMensaje,nError);
	            if(tiposCampos[col].equals("D"))
	                datosd = Ip.validarDato(datosd,datoA,dMensaje,nError);	                	                	                
	            // nError is reset once per row, and every validarDato call sets or clears it, so
	            // each field is reported on its own.
	            if(nError[0]){
	                Ip.wescribeMensaje("Error en campo "+nombresCampos[col]+
	                                    " del renglón "+row+" "+dMensaje[0]+"\n dato leido ("+datoA+")");
	                jTable1.setRowSelectionInterval(row,row);	
	                error = true;
	            }
	            // Determinar si tiene constrains
	            if ( ! tablaExistencia[col].equals("") ){
        	        // Leer la tabla de existencia y cargar los valores a un arreglo de String
	                nExi = Ip.cargaArregloLLaves( tablaExistencia[col] , valoresExi,  tablaExistencia[col]+"\\"); 
	                // Hacer la comparación
	                String []valorAComparar = new String[1];
	                boolean encontrado = false;
	                for(int exi = 0; exi < nExi; exi++){
                        if( datoA.equals(valoresExi[exi] ) ){
                            encontrado = true;
                            break;
                        }
                    }	                
	                if( ! encontrado ) {
	                    Ip.wescribeMensaje("Error en campo "+nombresCampos[col]+
	                                    " del renglón "+row+" No existe este valor ("+
	                                    datoA+") en la tabla "+tablaExistencia[col]);                
                	    error = true;
                	    jTable1.setRowSelectionInterval(row,row);	                	                
                    }
	            }
	        }
	   	}
	   	if(!error){
    	   	// Pasar los valores a los arreglos
    	   	for(int row = 0; row < nllaves; row++)
	           	for(int col = 0; col < limiteNumCampos ;col++){
            		valoresCamposTabla[row][col] = valoresTabla[row][col];
    	   		} 
        }       	                	    
	   	return ! error ;    	  
    }      
    // Leer todos los registros que contiene toda la tabla.
    private void Leer_actionPerformed(java.awt.event.ActionEvent event){
        // The flag stays off while all rows are rewritten, so reloading does not validate each
        // cell or mark the data as unsaved.
        escuchadorActivado_jTable1_tableChanged =   false; // la asignación es debido a que el manejador de cambios 
                                                            // en la tabla se activa cuando se hacen cambio en la misma tabla
        nllaves = Ip.cargaArregloLLaves( tabla , llavesTabla,  tabla+"\\");
        numRegistro = 0;
        Leer_Registros();
        escuchadorActivado_jTable1_tableChanged =   true; // la asignación es debido a que el manejador de cambios 
                                                            // en la tabla se activa cuando se hacen cambio en la misma tabla
    }
    /**
     * Selects the first key that is equal to or greater than the argument, ignoring case, which
     * assumes llavesTabla is in sorted order. If no key matches, or the list is empty, row 0 is
     * selected.
     */
    private void Buscar_actionPerformed(java.awt.event.ActionEvent event){
        escuchadorActivado_jTable1_tableChanged =   false; 
        String argumento = Ip.wlee("Argumento para buscar","");
        existe = false;
        int registros = 0;
        for(int ll = 0; ll < nllaves ; ll++)
            if( llavesTabla[ll].toUpperCase().
                compareTo( argumento.toUpperCase() ) >= 0 ){
                existe = true;
                registros = ll;
                break;
            }
        // If the table has no rows, setRowSelectionInterval(0,0) throws.
        jTable1.setRowSelectionInterval(registros,registros);	                
        escuchadorActivado_jTable1_tableChanged =   true; // la asignación es debido a que el manejador de cambios 
    }
    /**
     * Before handing control to Ip.actUnit, this asks whether unsaved edits may be lost. The keys
     * are then reloaded, and numRegistro is set to 0, so Leer_Registros reads every record again.
     */
    private void AgregarEliminar_actionPerformed(java.awt.event.ActionEvent event){
        escuchadorActivado_jTable1_tableChanged =   false; // la asignación es debido a que el manejador de cambios 
                                                           // en la tabla se activa cuando se hacen cambio en la misma tabla
        int reg = 0;
        if(registrosGrabados == false){
            boolean si  = Ip.wescribePregunta("No ha grabado los cambios,\n si no los guarda se perderan,\n desea continuar?");
            if ( si ){
                Ip.actUnit( tabla , nombresCampos, tiposCampos , esCampoLlave, tablaExistencia);
            }
            else{
                escuchadorActivado_jTable1_tableChanged =   true; // la asignación es debido a que el manejador de cambios 
                return;
            }
        }
        else{
            Ip.actUnit( tabla , nombresCampos, tiposCampos , esCampoLlave, tablaExistencia);
        }
        nllaves = Ip.cargaArregloLLaves( tabla , llavesTabla,  tabla+"\\");
        numRegistro = 0;
        Leer_Registros();
        escuchadorActivado_jTable1_tableChanged =   true; // la asignación es debido a que el manejador de cambios 
    }
    private void Salir_actionPerformed(java.awt.event.ActionEvent event){
        int reg = 0;
        // Once the user confirms, the window closes whether or not the data was saved.
        if(registrosGrabados == false){
            boolean si  = Ip.wescribePregunta("No ha grabado los cambios, desea salir?");
            if ( !si )
                return;
            dispose();
        }
        dispose();
    } 
	   
    /**
     * Reads one file per key, named "<tabla>\<tabla>_<key>.txt", holding one line per field in
     * column order. For example, key 7 of Perfil is read from "Perfil\Perfil_7.txt". The write
     * order in Guardar_Registros must match this.
     */
    private void Leer_Registros(){
        // Borrar todos los valores.
        limpiaValoresCamposTabla();	
        // Leer los archivos de las llaves a partir del valor de numRegistro
        for (int ll = numRegistro; ll < nllaves ;ll++) {
            Ip.abreArchEntrada(tabla+"\\"+tabla+"_"+llavesTabla[ll]+".txt");
	        for (   int col = 0; col < limiteNumCampos ; col++){
				valoresCamposTabla[ll][col] = Ip.leeDeArch();
            }
	        Ip.cierraArchEntrada();
	    }
        // Pasar los valores al panel
        PasarValoresAlPanel();	
    
    }
	/**
	 * Overwrites one file per key with the current values. Keys that are no longer listed keep
	 * their old files.
	 */
	private void Guardar_Registros() {
	   	// Se graba un archivo por cada llave
  		for (int ll = 0; ll < nllaves ;ll++) {
            Ip.abreArchSalidaNuevo(tabla+"\\"+tabla+"_"+ llavesTabla[ll]+".txt");
	        for (int col = 0; col < limiteNumCampos ;col++) {	            	            
                Ip.escribeEnArch(valoresCamposTabla[ll][col]);
            }
	        Ip.cierraArchSalida();
	    }
	            
        Ip.wescribeMensaje("Registros Grabados");
        registrosGrabados = true;
     	
	}
	// Borrar todos los valores de la matriz de los campos de la tabla
    private void limpiaValoresCamposTabla() {
        for (int ll = 0; ll < limiteNumRegs; ll++)
            for (int col = 0; col < limiteNumCampos; col++)
              	valoresCamposTabla[ll][col] = "";
        for(int row = 0; row <limiteNumRegs; row++)
            for(int col = 0; col <limiteNumCampos; col++ )     
                data[row][col] = new String ("");
        
    }

    /**
     * First blanks the rows 0..nllaves-1, then fills rows from numRegistro onward, shifted up by
     * numRegistro. llaveSelec takes row 0 of the values even when the table has no keys.
     */
    private void PasarValoresAlPanel() {
        for(int row = 0; row < nllaves; row++)
            for( int col = 0; col <limiteNumCampos ;col++)
                jTable1.setValueAt(new String(""),row,col);
        llaveSelec[0] = valoresCamposTabla[0][0];	        
        for (int ll = numRegistro; ll < nllaves; ll++) {
	        for (int col = 0; col < limiteNumCampos ;col++) {
	            jTable1.setValueAt(new String( valoresCamposTabla[ll][col]),ll-numRegistro,col);
            }
       	}
    }


    private void jTable1_mouseClicked(java.awt.event.MouseEvent evt) {
        
    }
    
    /**
     * Handles every change to the table model, including the ones this class makes itself through
     * setValueAt. Those would re-enter this method, so each programmatic write must clear
     * escuchadorActivado_jTable1_tableChanged first and set it back afterwards. The flag is also
     * checked first, so no edit is handled before the constructor turns it on.
     */
    public void jTable1_tableChanged(TableModelEvent evt) {
        if(! escuchadorActivado_jTable1_tableChanged ) return;
        // getSelectedColumn and getSelectedRow return -1 when nothing is selected, and indexing
        // esCampoLlave with that throws. Key columns are restored from valoresCamposTabla, the
        // values read from disk, so an edited key never reaches the stored values.
        if ( esCampoLlave[ jTable1.getSelectedColumn() ]){
            escuchadorActivado_jTable1_tableChanged = false;
            // This relies on the displayed row number being the same as the index in
            // valoresCamposTabla. That holds only when PasarValoresAlPanel ran with numRegistro
            // equal to 0.
            jTable1.setValueAt(new String(valoresCamposTabla[jTable1.getSelectedRow()][jTable1.getSelectedColumn()]),jTable1.getSelectedRow(),jTable1.getSelectedColumn());	 
            escuchadorActivado_jTable1_tableChanged = true;
    	    Ip.wescribeMensaje("Para cambiar las llaves es necesario dar de baja el registro");
    	    return;
    	}
    	// Any accepted change marks the data as unsaved, so Salir and AgregarEliminar ask before
    	// discarding it. Only Guardar_Registros sets the flag back to true.
    	registrosGrabados = false;
    	// Leer el valor del campo y validarlo contra el tipo.
    	int datosi=0;
   		float datosf=0;
   		String datoss="";
   		Date datosd=new Date();
   		String datoA = (String)jTable1.getValueAt(jTable1.getSelectedRow(),jTable1.getSelectedColumn());
   		boolean nError[]    = new boolean[1];
   		String dMensaje[]   = {""};
   		if ( tiposCampos[jTable1.getSelectedColumn()].equals("S") )
   		    datoss = Ip.validarDato(datoss,datoA,dMensaje,nError);
   		if ( tiposCampos[jTable1.getSelectedColumn()].equals("F") )    		    
   		    datosf = Ip.validarDato(datosf,datoA,dMensaje,nError);
   		if ( tiposCampos[jTable1.getSelectedColumn()].equals("I") )    		    
   		    datosi = Ip.validarDato(datosi,datoA,dMensaje,nError);
   		if ( tiposCampos[jTable1.getSelectedColumn()].equals("D") )    		    
   		    datosd = Ip.validarDato(datosd,datoA,dMensaje,nError);
   		// A value rejected for its type is replaced by the copy in valoresCamposTabla, the last
   		// value read or saved, not the text the user typed.
   		if ( nError[0] ){
   		    int row = jTable1.getSelectedRow();
   		    int col = jTable1.getSelectedColumn();
    	    Ip.wescribeMensaje( dMensaje[0] + " \nEl Valor orignal del campo se conserva");
    	    escuchadorActivado_jTable1_tableChanged =   false; // la asignación es debido a que el manejador de cambios 
    	    jTable1.setValueAt(new String(valoresCamposTabla[row][col]),row,col);
    	    escuchadorActivado_jTable1_tableChanged =   true; // la asignación es debido a que el manejador de cambios 
    	    return;	    
        }
        // Determinar si esta o no en la tabla.
        if ( ! tablaExistencia[jTable1.getSelectedColumn()].equals("") ){
            // Leer la tabla de existencia y cargar los valores a un arreglo de String
            nExi = Ip.cargaArregloLLaves( tablaExistencia[jTable1.getSelectedColumn()] , valoresExi,  tablaExistencia[jTable1.getSelectedColumn()]+"\\"); 
            // Hacer la comparación
            String []valorAComparar = new String[1];
            boolean encontrado = false;
            for(int exi = 0; exi < nExi; exi++){
                if( datoA.equals(valoresExi[exi] ) ){
                    encontrado = true;
                    break;
                }
            }	                
            // A value not found in the existence table is replaced by whatever the selector dialog
            // returns in valorAComparar[0]. This write is made while the listener flag is still
            // on, so it is handled again by this method.
            if( ! encontrado ) {
                // Cargar la tabla de ayuda a un dialogo.
                Ip.selectorDeRegistro( tablaExistencia[jTable1.getSelectedColumn()] , valorAComparar,  tablaExistencia[jTable1.getSelectedColumn()]+"\\"); 
                //	Colocar el valorAComparar[0] en la tabla
                jTable1.setValueAt(new String(valorAComparar[0]),jTable1.getSelectedRow(),jTable1.getSelectedColumn());
            }
        }
        
    }
    /**
    * Main entry point.
    */
    static public void main(String args[]) {
        JFrame.setDefaultLookAndFeelDecorated(true);
		JDialog.setDefaultLookAndFeelDecorated(true);
    try {    
		// If the Windows look and feel is missing, the error is only printed and the default look
		// and feel stays in use.
		UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		} catch (Exception e) {
			System.out.println("Failed loading L&F: "); 
			System.out.println(e);
		}
    
    new ActTab_Perfil();
    
    }
}
