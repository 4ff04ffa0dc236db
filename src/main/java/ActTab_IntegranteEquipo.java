import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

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
 * Editable grid over the IntegranteEquipo records: each key listed for the table is one text file
 * whose lines hold the column values in column order. Keys come from Ip.cargaArregloLLaves and are
 * read, validated and written back here.
 */
public class ActTab_IntegranteEquipo extends JFrame {
    /**
     * Column count; every per-column array below is sized from it, so adding a column means
     * raising this and filling each of those arrays at the same index.
     */
    private int	limiteNumCampos = 3;
    private JTable jTable1;
    private JScrollPane jScrollPanel;
    private JButton Guardar;
    private JButton Leer;
    private JButton Buscar;
    private JButton AgregarEliminar;
    private JButton Salir;
    private JPanel contentPane;
    private JLabel mensajeError;

//limites
    private int	limiteNumRegs		 = 10000;
    private String tabla;
    private String wIcon = "";
    /**
     * Must be assigned after limiteNumCampos, because field initializers run in textual order;
     * placed earlier it would read 0 and the column arrays would be empty.
     */
    private int	limiteCamposTablaVisual		 = limiteNumCampos;
    // selecciones en la tabla
    private int selectedColumn = 0;
    private int selectedRow 	= 0;
    /**
     * One-element array so a callee can hand a key back through it.
     */
    private String[] llaveSelec	= new String[1];
    private String 	llaveBusqueda ="";






    // ---------------- INICIA ZONA
    // ------- ZONA DE INICIALIZACIONES ----------
    private String[][] valoresCamposTabla = new String[limiteNumRegs][limiteNumCampos];
    private String[] llavesTabla			= new String[limiteNumRegs];
    private int nllaves;
    private int numRegistro;
    // Errores
    private boolean[] existeError = new boolean[30];
    private boolean existe = false;
    private boolean registrosGrabados = false;

    private int tamanoHorizontal =  800;
    private int tamanoVertical =  300;
    private int posicionX =  10;
    private int posicionY =  10;
    /**
     * While false, jTable1_tableChanged ignores events; it is cleared around every programmatic
     * setValueAt so that filling the grid is not treated as a user edit.
     */
    private boolean escuchadorActivado_jTable1_tableChanged;

    // Modelo de datos
    Object [][] data = new Object[limiteNumRegs][limiteNumCampos];
    String [] nombresCampos = new String [limiteCamposTablaVisual];
    String [] tiposCampos = new String [limiteCamposTablaVisual];
    boolean [] esCampoLlave = new boolean [limiteCamposTablaVisual]; // info Campo llave
    // arreglo para existencias en otras tablas
    String [] tablaExistencia = new String[limiteCamposTablaVisual];
    /**
     * Holds the keys of a referenced table during lookups; it has 100 slots, so that is the most
     * keys of a referenced table that can be checked.
     */
    private String[] valoresExi	 = new String[100];
    int nExi;
    // ------------FINALIZA ZONA
    public ActTab_IntegranteEquipo() {
        super();
        //  este noombre debe ser el mismo nombre de la subscripcion que se especifica
        this.tabla = "IntegranteEquipo";
        this.wIcon = "logo.gif";


        // --------- INICIAN VARIABLES DEL MODELO TABLA  -------------------
        //  colocar la descripción de los campos
        nombresCampos[0] = "idEquipo";
        nombresCampos[1] = "idRecurso";
        nombresCampos[2] = "comentario";
        // colocar los tipos de Campos
        tiposCampos[0] = "S";
        tiposCampos[1] = "S";
        tiposCampos[2] = "S";
        // colocar información de campo llave ( false = no es de su función )
        esCampoLlave[0] = true;
        esCampoLlave[1] = true;
        esCampoLlave[2] = false;
        // si el registro necesita estar en la tabla de origen especificar la tabla
        tablaExistencia[0] = "Equipo";
        tablaExistencia[1] = "Recurso";
        tablaExistencia[2] = "";

        initializeComponent();
        // The third argument is the folder that holds the table's records.
        nllaves = Ip.cargaArregloLLaves( tabla, llavesTabla, tabla + "\\");
        numRegistro = 0;
        // ------------------- INICIA ZONA
        // -------------------- LECTURA INICIAL -----------------------------
        Leer_Registros();
        setVisible(true);
        // activa el escuchador de cambios es importante que esté despues del Leer_Registros
        agregarEscuchadorCambiosTabla();
        escuchadorActivado_jTable1_tableChanged = true;
        // ------------------------------- FINALIZA ZONA
    }

//-------------------------------------------------------
    private void initializeComponent() {
        // ---------------------------- INICIA ZONA DE INIT Components
        this.Guardar = new JButton();
        this.Leer = new JButton();
        this.Buscar = new JButton();
        this.AgregarEliminar = new JButton();
        this.Salir = new JButton();
        this.mensajeError = new JLabel();
        contentPane = (JPanel) getContentPane();
        // ------- inicia ZONA DE ERRORES ----------
        // definir variables de errores
        for(int indice = 0 ; indice < 30; indice++ ){
            existeError[indice]= false;
        }
        mensajeError.setText("");
        // ------- INICIA ZONA DE BOTONES ----------
        this.Guardar.setText("Guardar");
        this.Leer.setText("Leer");
        this.Buscar.setText("Buscar");
        this.AgregarEliminar.setText("Agregar/Eliminar");
        this.Salir.setText("Salir");
        //----------------- ESCUCHADORES  DE BOTONES ---------------
        this.Guardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                Guardar_actionPerformed(e);
            }
        });
        this.Leer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                Leer_actionPerformed(e);
            }
        });
        this.Buscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                Buscar_actionPerformed(e);
            }
        });
        this.AgregarEliminar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                AgregarEliminar_actionPerformed(e);
            }
        });
        this.Salir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                Salir_actionPerformed(e);
            }
        });
        // ----------------------------------
        contentPane.setLayout(null);
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);

        this.limpiaValoresCamposTabla();

        for (int j=0; j<limiteNumRegs; j++ ) {  // Modelo de datos
            for (int j2=0; j2<limiteNumCampos; j2++ ) {
                data[j][j2]= new String ("");
            }
        }
        // The model takes the data array itself; cells are changed later only through
        // jTable1.setValueAt.
        IpModeloTabla tableModel = new IpModeloTabla(nombresCampos,data );
        tableModel.addTableModelListener(new IpEscuchadorTabla());

        // -------------------- FINALIZA ZONA --------------------------------------

        // Incializar TABLA

        jTable1 = new  JTable (tableModel );
        jScrollPanel = new JScrollPane();
        contentPane = (JPanel) getContentPane();
        jTable1.addMouseListener(new MouseAdapter() {
            public void mouseClicked( MouseEvent mouseEvent) {
                jTable1_mouseClicked( mouseEvent);
            }
        });

        jScrollPanel.setViewportView( jTable1);
        // Preferred width depends on the type code: S=20, F=10, D=10, I=5. Any other code keeps
        // the default width.
        for (int columna=0; columna< limiteNumCampos; columna++) {    // Coloca el ancho de la columna segun el tipo de dato
            if( tiposCampos[columna].equals("S")){
                jTable1.getColumnModel().getColumn(columna).setPreferredWidth(20);
            }
            if( tiposCampos[columna].equals("F")){
                jTable1.getColumnModel().getColumn(columna).setPreferredWidth(10);
            }
            if( tiposCampos[columna].equals("I")){
                jTable1.getColumnModel().getColumn(columna).setPreferredWidth(5);
            }
            if( tiposCampos[columna].equals("D")){
                jTable1.getColumnModel().getColumn(columna).setPreferredWidth(10);
            }
        }
        // ---------------------------------- Final de tablas

        setSize(new Dimension( tamanoHorizontal,tamanoVertical));
        setLocation(new Point(posicionX, posicionY));
        // The scroll pane fills the window below the button row; with 800x300 it is 790x200 at
        // (8,40), and the message label sits at y=235, below it.
        addComponent(this.contentPane, jScrollPanel, 8, 40, tamanoHorizontal -10 ,tamanoVertical -100 );
        addComponent (this.contentPane , this.Guardar, 10, 5, 80, 28 );
        addComponent (this.contentPane , this.Leer, 100, 5, 80, 28 );
        addComponent (this.contentPane , this.Buscar, 190, 5, 80, 28 );
        addComponent (this.contentPane , this.AgregarEliminar, 280, 5, 120, 28 );
        addComponent (this.contentPane , this.Salir, 410, 5, 80, 28);
        addComponent (this.contentPane , this.mensajeError, 10, tamanoVertical -65, 500, 22 );
        //final
        setTitle( this.tabla );
        if (Ip.existeArchivo( this.wIcon )) {
            this.setIconImage (Toolkit.getDefaultToolkit().getImage( wIcon ));
        }else {
            Ip.wescribeMensaje("No existe el archivo (" + this.wIcon + ") que contiene del Icono");
        }

        // ---------------------------- FINALIZA ZONA DE INIT Components
    }

    private void addComponent( Container container, Component c, int x, int y, int width, int height) {
        c.setBounds(x,y,width,height);
        container.add(c);
    }


    private void agregarEscuchadorCambiosTabla() {
        this.jTable1.getModel().addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                jTable1_tableChanged(e);
            }
        });
    }

    private  void Guardar_actionPerformed (ActionEvent e) {
        // Nothing is written unless every row passes; validarTodo also copies the grid into
        // valoresCamposTabla, which is what Guardar_Registros writes.
        if (this.validarTodo()) {
            this.Guardar_Registros();
        }else {
            Ip.wescribeMensaje("existen errores en los registros, imposible grabarlos");
        }
    }

    // Valida todos los campos
    private boolean validarTodo () {
        // Validation works on a copy of the grid rows, so the stored values change only if every
        // row passes.
        String [][] valores = new String[limiteNumRegs][limiteNumCampos];
        for(int reng = 0; reng < this.nllaves; reng++) {
            for(int colum = 0; colum < limiteNumCampos; colum++) {
                valores [reng][colum]= (String)this.jTable1.getValueAt (reng, colum );
            }
        }



        // ------------------------ VALIDACIONES --------------------
        // Declaracion de variables para el metodo de validacion
        int cuantosErrores = 0;
        int wEnteroAux = 0;
        float wFloatAux = 0;
        String wCaracterAux = "";
        java.util.Date wFechaAux = new java.util.Date();
        // declaracion del scalar para la funcion de validación
        boolean[] pnError = {false};
        String[] psMensaje = {""};


        // inicia los 2 ciclos de los renglones y los campos

        for (int wReng= 0; wReng < this.nllaves; wReng++) { // for de todos los renglones
            // Reset per row; every validarDato call below sets or clears it again for its column.
            pnError[0]=false;
            for (int colum= 0; colum < limiteNumCampos ; colum++) {  // For de todos los campos
                String dato = valores[wReng][colum];   //  Los campos se pasan para ser  en la validacion
                if ( this.tiposCampos[colum].equals("S") ){
                    // The first argument only chooses the validarDato overload by its type; the
                    // parsed result is not used.
                    wCaracterAux= Ip.validarDato(wCaracterAux, dato ,  psMensaje, pnError);
                }
                if ( this.tiposCampos[colum].equals("F") ){
                    wFloatAux= Ip.validarDato(wFloatAux, dato , psMensaje, pnError);
                }
                if ( this.tiposCampos[colum].equals("I") ){
                    wEnteroAux= Ip.validarDato(wEnteroAux, dato , psMensaje , pnError);
                }
                if ( this.tiposCampos[colum].equals("D") ){
                    wFechaAux= Ip.validarDato(wFechaAux, dato ,  psMensaje, pnError);
                }
                if(pnError[0]) {
                    Ip.wescribeMensaje("Error en campo " + this.nombresCampos[colum] +" del renglón " + wReng + " "+psMensaje[0] + "\n dato leido (" + dato + ")" );
                    this.jTable1.setRowSelectionInterval(wReng,wReng);
                    // Any nonzero count means failure; this is a flag, not a tally.
                    cuantosErrores = 1;
                }

                // Verifica si existe en la tabla Correspondiente
                if( ! this.tablaExistencia[colum].equals("")) {
                    // Reloads the referenced table's keys for every cell, so each check sees what
                    // is on disk now.
                    this.nExi = Ip.cargaArregloLLaves(this.tablaExistencia[colum], valoresExi, this.tablaExistencia[colum] + "\\");
                    String [] llaveSelec	= new String[1];
                    boolean existe = false;
                    for ( int indice = 0 ; indice < nExi; indice++) {
                        // The comparison is exact and case-sensitive, and empty values are checked
                        // the same way as others.
                        if(dato.equals(valoresExi[indice])){
                            existe = true;
                            break;
                        }
                    }

                    if(!existe) {
                        Ip.wescribeMensaje("Error en campo " + this.nombresCampos[colum] +" del renglón " + wReng +" No existe este valor (" + dato + ") en la tabla " + this.tablaExistencia[colum]);
                        cuantosErrores  = 1;
                        this.jTable1.setRowSelectionInterval(wReng,wReng);
                    }
                }
            }
        }




        // Pasa valores a Registros si no hay errores
        if(cuantosErrores == 0)  {
            for(int reng = 0; reng < this.nllaves; reng++) {
                for(int colum = 0; colum < limiteNumCampos; colum++) {
                    this.valoresCamposTabla [reng][colum] = valores [reng][colum];
                }
            }
        }
        return (cuantosErrores ==0) ;
    } //  FINAL DE VALIDACION DE TODOS LOS CAMPOS EN TODOS LOS RENGLONES HABILITADOS
    private void Leer_actionPerformed (ActionEvent e) {
        // Listener is off while reloading so refilling the cells does not run edit validation.
        this.escuchadorActivado_jTable1_tableChanged = false;
        this.nllaves = Ip.cargaArregloLLaves( this.tabla, llavesTabla, tabla + "\\");
        this.numRegistro = 0;
        this.Leer_Registros();
        this.escuchadorActivado_jTable1_tableChanged = true;
    }

    /**
    * Selecciona el primer renglon cuya llave es mayor o igual al argumento buscado;
    * si no hay ninguno selecciona el primer renglon
    * @param e ActionEvent
    */
    private void Buscar_actionPerformed (ActionEvent e) {
        this.escuchadorActivado_jTable1_tableChanged = false;
        String argumento = Ip.wlee("Argumento para buscar", "");
        int renglon = 0;
        this.existe = false;
        for(int indice = 0; indice < this.nllaves; indice++)  {
            // Case-insensitive string order: the first key, in list order, that is not less than
            // the argument is chosen. That is the first match in sorted order only when the keys
            // come back sorted.
            if (this.llavesTabla[indice].toUpperCase().compareTo(argumento.toUpperCase()) >= 0){
                this.existe = true;
                renglon = indice;
                break;
            }
        }
        // Row 0 is selected when no key matches or the table is empty; with no rows this selection
        // call throws.
        this.jTable1.setRowSelectionInterval(renglon, renglon);
        this.escuchadorActivado_jTable1_tableChanged = true;
    }


    /**
    * abre el form para añadir o eliminar
    * @param e ActionEvent
    */
    private void AgregarEliminar_actionPerformed (ActionEvent e) {
        this.escuchadorActivado_jTable1_tableChanged = false;
        int indice = 0;
        // Unsaved edits are dropped once Ip.actUnit runs, since the keys and the grid are reloaded
        // from disk afterwards.
        if (!registrosGrabados)  {
            if (!Ip.wescribePregunta("No ha grabado los cambios,\n si no los guarda se perderan,\n desea continuar?" ) ) {
                this.escuchadorActivado_jTable1_tableChanged = true;
                return;
            }else {
                Ip.actUnit( this.tabla, this.nombresCampos, this.tiposCampos, this.esCampoLlave, this.tablaExistencia);
            }
        } else {
            Ip.actUnit( this.tabla, this.nombresCampos, this.tiposCampos, this.esCampoLlave, this.tablaExistencia);
        }
        this.nllaves = Ip.cargaArregloLLaves( this.tabla, llavesTabla, tabla + "\\");
        // numRegistro is 0 here, so Leer_Registros reads every record again.
        this.numRegistro = 0;
        this.Leer_Registros();
        this.escuchadorActivado_jTable1_tableChanged = true;
    }


    /**
    * Cierra la ventana
    * @param e ActionEvent
    */
    private void Salir_actionPerformed (ActionEvent e) {


        // VERIFICAR SI HAY CAMBIOS QUE NO SE HAYAN GUARDADO
        int indice = 0;
        // Confirmation is asked only when edits are unsaved; cancelling keeps the window open.
        if (!registrosGrabados)  {
            if (!Ip.wescribePregunta("No ha grabado los cambios, desea salir?" ) ) {
                return;
            }else {
                this.dispose();
            }
        }

        this.dispose();
    }



    // -------------- ZONA INICIO DE METODOS LOCALES ------------

    //------------------ METODO LEER ----------------
    private void Leer_Registros() {
        // ----------- leer todos los registros correspondientes de habilitados
        this.limpiaValoresCamposTabla();

        // Starts at numRegistro: with 0 all records are read, with nllaves none are.
        for (int registro = this.numRegistro; registro < this.nllaves;  registro++)  {
            // Each record file holds one line per column, in column order; the first
            // limiteNumCampos lines are read.
            Ip.abreArchEntrada( this.tabla + "\\" + this.tabla + "_" + this.llavesTabla[registro] + ".txt");
            for (int campo =0; campo < this.limiteNumCampos; campo ++) {
                this.valoresCamposTabla[registro][campo] = Ip.leeDeArch();
            }
            Ip.cierraArchEntrada();
        }
        this.PasarValoresAlPanel();
    }
    //------------------ METODO Escribir ----------------
    private void Guardar_Registros() {
        for(int reng = 0; reng < this.nllaves; reng++){
            // Opens each record file as new, so its contents are replaced by the current values of
            // the row.
            Ip.abreArchSalidaNuevo(this.tabla + "\\" + this.tabla + "_" + this.llavesTabla[reng] + ".txt");
            for(int colum = 0; colum < limiteNumCampos; colum++){
                Ip.escribeEnArch(this.valoresCamposTabla[reng][colum]);
            }
            Ip.cierraArchSalida();
        }
        Ip.wescribeMensaje("Registros Grabados");
        // Stays true until the next accepted cell edit sets it back to false.
        this.registrosGrabados = true;
    }

    /**
    * Limpia los valores de la matriz
    */
    private void limpiaValoresCamposTabla() {
        // Clears every one of limiteNumRegs rows, not only the loaded ones, so no values from an
        // earlier load are left behind.
        for (int renglon=0; renglon<this.limiteNumRegs; renglon++ ) {
            for (int   columna=0; columna<this.limiteNumCampos; columna++ ) {
                valoresCamposTabla[renglon][columna]="";
            }
        }
        // pasar datos de tabla a cadenas vacias
        for (int j=0; j<limiteNumRegs; j++ ) {  // Modelo de datos
            for (int j2=0; j2<limiteNumCampos; j2++ ) {
                data[j][j2]= new String ("");
            }
        }
    }


    /**
    * Pasa los valores de la matriz a la tabla visual
    */
    private void PasarValoresAlPanel() {
        // Blanks the loaded rows through the table so the views repaint; the callers have already
        // turned the change listener off.
        for (int j=0; j<nllaves; j++ ) {  // Modelo de datos
            for (int j2=0; j2<limiteNumCampos; j2++ ) {
                this.jTable1.setValueAt(new String (""), j,j2);
            }
        }
        // Pone por default la primera llave
        this.llaveSelec[0]  = this.valoresCamposTabla[0][0];
        // Pasar todos los valores a la tabla
        for (int registro = this.numRegistro; registro < this.nllaves;  registro++)  {
            for(int campo =0; campo < this.limiteNumCampos; campo ++) {
                // Grid rows are shifted by numRegistro, so record numRegistro goes to grid row 0.
                this.jTable1.setValueAt(new String (this.valoresCamposTabla[registro][campo]),registro-numRegistro, campo);
            }
        }
    }
    //-------------------------- INICIA ESCUCHADORES DE LA TABLA -------------------------

    /**
    * Evento de MouseClic
    * @param e MouseEvent
    */
    private void jTable1_mouseClicked( MouseEvent e) {
    }
    //-------------- FINALIZA ESCUCHADORES DE LA TABLA ------------



    /**
     * Valida el valor de la celda seleccionada cuando se produce un cambio en la tabla
     * @param e TableModelEvent
     */
    public void jTable1_tableChanged(TableModelEvent e) {
        // Flag is false while the code itself is filling cells; those changes are not validated
        // and do not mark the grid unsaved.
        if (!this.escuchadorActivado_jTable1_tableChanged) {
            return;
        }
        // evalua si el campo que se afecto es de llave
        if (esCampoLlave[this.jTable1.getSelectedColumn()]) {
            this.escuchadorActivado_jTable1_tableChanged = false;
            // Puts back the cell's own loaded value, as the key of this table joins both key
            // columns.
            this.jTable1.setValueAt(new String (this.valoresCamposTabla[this.jTable1.getSelectedRow()][this.jTable1.getSelectedColumn()]),this.jTable1.getSelectedRow(), this.jTable1.getSelectedColumn());
            this.escuchadorActivado_jTable1_tableChanged = true;
            Ip.wescribeMensaje("Para cambiar las llaves es necesario dar de baja el registro");
            return;
        }

        this.registrosGrabados = false;

        // ---- Inicia zona de validación
        int wEnteroAux = 0;
        float   wFloatAux = 0;
        String  wCaracterAux = "";
        java.util.Date wFechaAux = new java.util.Date();
        // obtener el valor de la celda seleccionada
        String wValor  = (String) this.jTable1.getValueAt(this.jTable1.getSelectedRow() , this.jTable1.getSelectedColumn());
        boolean[] pnError= {false};
        String[] psMensaje = {""};
        if ( this.tiposCampos[this.jTable1.getSelectedColumn()].equals("S") ){
            wCaracterAux= Ip.validarDato(wCaracterAux, wValor , psMensaje, pnError);
        }
        if ( tiposCampos[this.jTable1.getSelectedColumn()].equals("F") ){
            wFloatAux= Ip.validarDato(wFloatAux, wValor , psMensaje, pnError);
        }
        if ( tiposCampos[this.jTable1.getSelectedColumn()].equals("I") ){
            wEnteroAux= Ip.validarDato(wEnteroAux, wValor , psMensaje , pnError);
        }
        if ( tiposCampos[this.jTable1.getSelectedColumn()].equals("D") ){
            wFechaAux= Ip.validarDato(wFechaAux, wValor , psMensaje , pnError);
        }
        if(pnError[0]) {
            int r = this.jTable1.getSelectedRow();
            int c = this.jTable1.getSelectedColumn();
            Ip.wescribeMensaje( psMensaje[0] +" \nEl Valor orignal del campo se conserva" );
            this.escuchadorActivado_jTable1_tableChanged = false;
            // Restores the last loaded or validated value, with the listener off so the restore is
            // not validated again.
            this.jTable1.setValueAt(new String (this.valoresCamposTabla [r][c]),r,c);
            this.escuchadorActivado_jTable1_tableChanged = true;
            return;
        }

        // Verifica si existe en la tabla Correspondiente
        if( ! this.tablaExistencia[this.jTable1.getSelectedColumn()].equals("")) {
            nExi = Ip.cargaArregloLLaves(this.tablaExistencia[this.jTable1.getSelectedColumn()], valoresExi, this.tablaExistencia[this.jTable1.getSelectedColumn()] + "\\");
            String [] llaveSelecExi	= new String[1];
            boolean existe = false;
            for ( int indice = 0 ; indice < nExi; indice++) {
                if(wValor.equals(valoresExi[indice])){
                    existe = true;
                    break;
                }
            }

            if(!existe) {
                // Lets the user pick an existing key from the referenced table, which replaces the
                // typed value. This write runs with the listener on, so it is validated as a new
                // edit in turn.
                Ip.selectorDeRegistro(this.tablaExistencia[this.jTable1.getSelectedColumn()], llaveSelecExi, this.tablaExistencia[this.jTable1.getSelectedColumn()]+ "\\");
                this.jTable1.setValueAt(new String (llaveSelecExi[0]) ,this.jTable1.getSelectedRow(), this.jTable1.getSelectedColumn());
            }
        }
    }

    // ----------------------------------------

    public static void main(String[] args) {
        JFrame.setDefaultLookAndFeelDecorated(true);
        JDialog.setDefaultLookAndFeelDecorated(true);
        try{
            // This look and feel exists only on some platforms; if loading fails the default stays
            // and the window still opens.
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        }catch (Exception e) {
            System.out.println("Failed loading L&F: ");
            System.out.println(e);
        }

        new ActTab_IntegranteEquipo();
    }

}
