/*
 * Opens a Swing window for editing the records of one three-column table (idRecurso, idPerfil,
 * puntos), where the first two columns form the key and puntos holds an integer. The constructor
 * sets the per-column metadata, builds the window, takes the key list into llavesTabla and reads
 * one record per key into valoresCamposTabla before copying it into jTable1. Cell edits reach
 * jTable1_tableChanged, which puts key cells back, checks the value by its type code and, for
 * columns with a lookup table, against that table's keys. Guardar checks every row again, copies
 * the table into valoresCamposTabla and writes one record per key. The flag
 * escuchadorActivado_jTable1_tableChanged switches the edit handler off while the code writes
 * cells itself, and registrosGrabados decides whether Salir and AgregarEliminar ask before
 * dropping unsaved edits.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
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

public class ActTab_PerfilDelRecurso extends javax.swing.JFrame {




/**
 * Column count; it sizes valoresCamposTabla and data and bounds every loop over columns. The
 * constructor fills exactly three entries of each per-column array, so changing this needs
 * matching entries there.
 */
private int limiteNumCampos = 3 ;
private JTable jTable1;
private JScrollPane jScrollPanel;
private JButton Guardar;
private JButton Leer;
private JButton Buscar;
private JButton AgregarEliminar;
private JButton Salir;
private JPanel contentPane;
private JLabel mensajeError;
/**
 * Row capacity of data, valoresCamposTabla and llavesTabla; the table model always gets 10000
 * rows, however many keys are loaded. It must stay declared above the array initializers that use
 * it.
 */
private int limiteNumRegs = 10000 ;

private String tabla;
private String wIcon = "";

/**
 * Copies limiteNumCampos when the fields are initialized, and sizes the four per-column arrays
 * built in the constructor.
 */
private int limiteCamposTablaVisual = limiteNumCampos ;
private int selectedColumn = 0;
private int selectedRow = 0;
/**
 * PasarValoresAlPanel stores the first record's first column here; validarTodo and
 * jTable1_tableChanged declare local arrays with the same name, which hide this field.
 */
private String[] llaveSelec = new String [1] ;
private String llaveBusqueda = "" ;

/**
 * Last loaded or accepted value of each cell, indexed by the key's position in llavesTabla.
 * Rejected edits are restored from it, and Guardar_Registros writes it out, so it must hold the
 * checked table values before a save.
 */
private String[][] valoresCamposTabla =   new String [limiteNumRegs] [limiteNumCampos] ;

/**
 * Keys filled by Ip.cargaArregloLLaves; only the first nllaves entries, the count that call
 * returns, are read anywhere.
 */
private String llavesTabla[] = new String [limiteNumRegs] ;
private int nllaves ;
/**
 * Index of the first record shown: record i goes to table row i - numRegistro. Every load sets it
 * to 0 first, so table row i is record i.
 */
private int numRegistro;
private boolean [] existeError  = new boolean [30] ;
private boolean existe = false;
/**
 * Starts false, so Salir and AgregarEliminar ask before the first save even without edits. It
 * becomes false again when an edit reaches the non-key checks, and true after Guardar_Registros.
 */
private boolean registrosGrabados = false;
private int tamanoHorizontal = 800; 
private int tamanoVertical   = 300; 
private int posicionX         = 10;
private int posicionY         = 10;
/**
 * Gates jTable1_tableChanged. It is false until the end of the constructor, and each code path
 * that writes cells itself clears it and sets it back afterwards.
 */
private boolean escuchadorActivado_jTable1_tableChanged;

  /**
   * Backing cells handed to IpModeloTabla, 10000 rows of three columns.
   */
  Object [][] data = new Object [limiteNumRegs][limiteNumCampos]  ;
  String[] nombresCampos ;
   String[] tiposCampos  ;
   boolean[] esCampoLlave;
   /**
    * Per column, the name of another table whose keys must contain the cell value; an empty string
    * means no lookup check for that column.
    */
   String[] tablaExistencia;    
   
/**
 * Scratch buffer of 100 entries for a lookup table's keys; nExi holds how many of them the last
 * Ip.cargaArregloLLaves call filled.
 */
private String[] valoresExi   = new String [100] ;
       int nExi ;   

public ActTab_PerfilDelRecurso() {

        // These arrays must exist before initializeComponent, which reads nombresCampos for the
        // model headers and tiposCampos for the column widths.
        nombresCampos = new  String [limiteCamposTablaVisual];
        tiposCampos   = new  String [limiteCamposTablaVisual] ;
        esCampoLlave  = new  boolean[limiteCamposTablaVisual] ;
        tablaExistencia  = new  String[limiteCamposTablaVisual] ;
        tabla = "PerfilDelRecurso";
        wIcon = "logo.gif";

        nombresCampos [0] = "idRecurso";
        nombresCampos [1] = "idPerfil";
        nombresCampos [2] = "puntos";

        tiposCampos   [0] = "S";
        tiposCampos   [1] = "S";
        tiposCampos   [2] = "I";
        
        esCampoLlave   [0] = true ;
        esCampoLlave   [1] = true ;
        esCampoLlave   [2] = false ;
        
        tablaExistencia  [0] = "Recurso" ;
        tablaExistencia  [1] = "Perfil" ;
        tablaExistencia  [2] = "" ;

         // Must run before Leer_Registros, because PasarValoresAlPanel writes into jTable1.
         initializeComponent();
        //acciones 
        nllaves = Ip.cargaArregloLLaves(tabla, llavesTabla, tabla + "\\");
        numRegistro = 0;
        Leer_Registros();
    
        // The change listener is added only after the table has been filled and the frame shown,
        // and the flag is set true last, so the initial cell writes never reach
        // jTable1_tableChanged.
        this.setVisible(true); 
         this.agregarEscuchadorCambiosTabla();
         escuchadorActivado_jTable1_tableChanged = true;

}


/**
 * Builds the buttons, the label and the table, and places them all by absolute bounds. Key and
 * record loading is left to the constructor.
 */
private void initializeComponent()
{


        Guardar= new JButton();
        Leer = new JButton();
        Buscar= new JButton();
        AgregarEliminar= new JButton();
        Salir= new JButton();
        mensajeError = new JLabel();
        
        contentPane= (JPanel)this.getContentPane();
        int ii = 0 ;
        // Clears all 30 error flags.
        while ( ii < 30 )
              {       existeError[ii] = false ;  
                      ++ ii ;
              }
        
        mensajeError.setText("");        
        Guardar.setText("Guardar");   
        Leer.setText("Leer");          
        Buscar.setText("Buscar");
        AgregarEliminar.setText("Agregar/Eliminar");  
        Salir.setText("Salir");
        
        Guardar.addActionListener(new java.awt.event.ActionListener() {
             public void actionPerformed(java.awt.event.ActionEvent evt) {
             Guardar_actionPerformed(evt);
            }
        });
        
        Leer.addActionListener(new java.awt.event.ActionListener() {
             public void actionPerformed(java.awt.event.ActionEvent evt) {
             Leer_actionPerformed(evt);
            }
        });

        Buscar.addActionListener(new java.awt.event.ActionListener() {
             public void actionPerformed(java.awt.event.ActionEvent evt) {
             Buscar_actionPerformed(evt);
            }
        });


        AgregarEliminar.addActionListener(new java.awt.event.ActionListener() {
             public void actionPerformed(java.awt.event.ActionEvent evt) {
             AgregarEliminar_actionPerformed(evt);
            }
        });

         Salir.addActionListener(new java.awt.event.ActionListener() {
             public void actionPerformed(java.awt.event.ActionEvent evt) {
             Salir_actionPerformed(evt);
            }
        });


        // With no layout manager, every component shows only at the bounds given through
        // addComponent.
        contentPane.setLayout(null);
 
        
        // Closing with the window's close box disposes it directly, without going through
        // Salir_actionPerformed and its unsaved-changes prompt.
        this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        this.setResizable(false);

        this.limpiaValoresCamposTabla();
        int i = 0;
        int j = 0;
        // Fills all 10000 x 3 backing cells with empty strings before the model is built on them.
        while   (i < this.limiteNumRegs )
                {j = 0 ;
                       while   (j < this.limiteNumCampos )
                              { 
                                        data [i][j] =  new String ("");
                                        ++j;                                      
                              }
                              ++i ;        
                }
        // The model takes the column names and the backing array; the IpEscuchadorTabla listener
        // attached here is separate from the one agregarEscuchadorCambiosTabla adds later.
        IpModeloTabla miModeloDeTabla = new  IpModeloTabla(  nombresCampos   , data   )  ;
        miModeloDeTabla.addTableModelListener( new IpEscuchadorTabla()  );
        jTable1=new JTable( miModeloDeTabla);

        jScrollPanel = new JScrollPane();
        contentPane= (JPanel)this.getContentPane();
        
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
              public void mouseClicked(java.awt.event.MouseEvent evt) {
              jTable1_mouseClicked(evt);
             }
            });

        jScrollPanel.setViewportView(jTable1);

        
         //////////////// CONSTRUCCION DE LA VENTANA /////////////////////
        //Construcción de la Ventana con una tabla
        i = 0; 
        // Width by type code: S 20, F 10, I 5, D 10, so idRecurso and idPerfil get 20 and puntos
        // gets 5.
        while   (i < this.limiteNumCampos )
                {if (tiposCampos [i].equals("S")) jTable1.getColumnModel().getColumn(i).setPreferredWidth(20);
                 if (tiposCampos [i].equals("F")) jTable1.getColumnModel().getColumn(i).setPreferredWidth(10);
                 if (tiposCampos [i].equals("I")) jTable1.getColumnModel().getColumn(i).setPreferredWidth(5); 
                 if (tiposCampos [i].equals("D")) jTable1.getColumnModel().getColumn(i).setPreferredWidth(10);
                 ++i ;        
                }
        

        this.setSize(new Dimension(tamanoHorizontal,tamanoVertical));
        this.setLocation(new Point(posicionX,posicionY));

        // From the 800 x 300 frame, the scroll pane is 790 x 200 at (8, 40), and the message label
        // sits at y = 300 - 65 = 235.
        this.addComponent(contentPane, jScrollPanel,8,40,tamanoHorizontal-10,tamanoVertical-100);
        this.addComponent(contentPane, Guardar, 10,5,80,28);
        this.addComponent(contentPane, Leer, 100,5,80,28);
        this.addComponent(contentPane, Buscar, 190,5,80,28);
        this.addComponent(contentPane, AgregarEliminar, 280,5,120,28);
        this.addComponent(contentPane, Salir, 410,5,80,28);
        this.addComponent(contentPane, mensajeError, 10,tamanoVertical-65,500,22);
        this.setTitle(this.tabla);
        // Sets the frame icon from wIcon or calls Ip.wescribeMensaje, depending on the result of
        // Ip.existeArchivo(wIcon).
        if (Ip.existeArchivo(wIcon))
                      this.setIconImage(Toolkit.getDefaultToolkit().getImage
                      (wIcon )) ;
        else                       
              Ip.wescribeMensaje("No existe el archivo ("+wIcon+") que contiene del Icono");            
     
}


/**
 * Sets absolute bounds and then adds the component; under the null layout those bounds are its
 * final size and place.
 */
private void addComponent(Container container,
                                 Component c,
                                 int x, int y,
                                 int width, int height)  {
        c.setBounds(x,y,width,height) ;
        container.add(c);
}    

//////////////// CONSTRUCCION DE LA VENTANA  ///////////////////////




/////////////////  ESCUCHADOR DE CAMBIOS DE LA TABLA
/////////////////  SE INVOCA DESDE EL CONSTRUCTOR
private void agregarEscuchadorCambiosTabla(){

// Each model change is forwarded to jTable1_tableChanged, including changes made by this class's
// own setValueAt calls, which is why that handler checks the flag first.
jTable1.getModel().addTableModelListener(new TableModelListener() {
             public void tableChanged(TableModelEvent evt) {
             jTable1_tableChanged(evt);
            }
        });
}

// EVENTOS DE LOS BOTONES 
//
private void Guardar_actionPerformed(java.awt.event.ActionEvent evt) 
              {        if (this.validarTodo() == true) Guardar_Registros();
                       else  Ip.wescribeMensaje("existen errores en los registros, imposible grabarlos");    
               
              }

/**
 * Copies the first nllaves table rows into a local array, then checks each cell by its type and,
 * where tablaExistencia names a table, against that table's keys. A failing cell is reported and
 * its row selected. Only when no cell fails is the copy written into valoresCamposTabla, so a
 * refused save leaves the loaded values in place for restoring cells. Returns true when no cell
 * failed.
 */
private boolean validarTodo() 
                {int i = 0; 
                 String [][] valorestabla = new String [this.limiteNumRegs ] [ this.limiteNumCampos ] ;
                 while ( i < this.nllaves )
                           {int j = 0;  
                                       while   (  j < this.limiteNumCampos  )
                                                 { valorestabla[i][j] = (String)  jTable1.getValueAt(i, j) ;
                                                   ++j ;
                                                 }
                                                                                  
                                       ++i ;
                           } 
                           
                          // busca errores en los datos 
                int j ;
                int masErrores = 0 ;
                int errorleve = 0 ;
                int varIpEntero= 0 ;
                float varIpFlotante   = (float) 0.0 ;
                String   varIpCadena = "" ;
                Date    varIpFecha = new Date( );
                // One-element arrays, so the calls to Ip.validarDato can set the flag and message
                // that are read right after each call.
                boolean [] hayError = {false};
                String  [] mensajeError = {"" };
                i = 0;
                while   (  i < this.nllaves )
                        {hayError[0] = false ;
                                        j = 0 ;  
                                  while ( j < this.limiteNumCampos )
                                           {String varIp =   valorestabla[i][j] ;
                                                 if (tiposCampos [j].equals( "S"))      
                                                    varIpCadena   =  Ip.validarDato(varIpCadena,varIp, mensajeError, hayError );
                                                 if (tiposCampos [j].equals( "F"))    
                                                    varIpFlotante =  Ip.validarDato(varIpFlotante,varIp, mensajeError, hayError );
                                                 if (tiposCampos [j].equals( "I"))    
                                                    varIpEntero =  Ip.validarDato(varIpEntero,varIp, mensajeError, hayError );
                                                 if (tiposCampos [j].equals( "D"))    
                                                    varIpFecha =  Ip.validarDato(varIpFecha,varIp, mensajeError, hayError );
                                                
                                                 // hayError is cleared once per row, and every
                                                 // validarDato call sets or clears it, so each field
                                                 // is reported on its own.
                                                 if (hayError[0])  
                                                      {Ip.wescribeMensaje("Error en campo "
                                                                        +this.nombresCampos[j]
                                                                        +" del renglón "
                                                                        +i
                                                                        +" "
                                                                        +mensajeError[0]
                                                                        +"\n dato leido ("
                                                                        +varIp
                                                                        +")"); 
                                                        jTable1.setRowSelectionInterval(i,i);
                                                        // Checking goes on after a failure, so every bad
                                                        // cell of every row is reported and the last failing
                                                        // row ends up selected.
                                                        masErrores = 1;
                                                       } 
                                                       
                                                if (!tablaExistencia [j].equals(""))  // se puede saltar si no tiene tabla el campo
                                                      { nExi =Ip.cargaArregloLLaves( tablaExistencia [j], valoresExi,  tablaExistencia [j]+"\\");
                                                        String [] llaveSelec = new String [1] ;
                                                        
                                                              {int k = 0;
                                      
                                                               // Starts as failed and is cleared only on an exact,
                                                               // case-sensitive match among the first nExi keys:
                                                               // idRecurso "R1" against keys {"R1", "R2"} matches
                                                               // at k = 0.
                                                               errorleve = 1;
  
                                                                     while (k < nExi)
                                                                           {if (varIp.equals( valoresExi[k]))
                                                                                { errorleve = 0 ;
                                                                                  break ;
                                                                                }
                                                                            ++k;
                                                                            }
                                                               }
                              
                                                        if(errorleve != 0)
                                                            {Ip.wescribeMensaje("Error en campo "
                                                                               +nombresCampos[j]
                                                                               +" del renglón "
                                                                               +i
                                                                               +" No existe este valor ("
                                                                               +varIp
                                                                               +") en la tabla "
                                                                               +tablaExistencia[j]);
                                                            masErrores = 1;
                                                            jTable1.setRowSelectionInterval(i,i);
                                                            }
                                                        
                                                    }

                                           ++j;
                                          } 
                    ++i;
                    }                       
             // Copies into valoresCamposTabla only when no cell failed, keeping the rows aligned
             // with llavesTabla by index.
             if (masErrores == 0) // Actualiza el arreglo de datos
                {j = 0 ;
                while ( j < this.nllaves )
                      {i=0;  
                                  while   (  i < this.limiteNumCampos )
                                         {this.valoresCamposTabla [j] [i] =  valorestabla[j][i] ;
                                             ++i;
                                         }
                                         ++j;
                      }
                }                     


return (masErrores == 0)   ;               
}

/**
 * Reloads keys and records with the handler off, because PasarValoresAlPanel's writes would
 * otherwise be handled as user edits. Unsaved edits are dropped without a prompt, and
 * registrosGrabados is left as it was.
 */
private void Leer_actionPerformed(java.awt.event.ActionEvent evt) 
          { escuchadorActivado_jTable1_tableChanged = false;
            nllaves = Ip.cargaArregloLLaves(tabla, llavesTabla,   tabla + "\\"    );
            numRegistro = 0;
            Leer_Registros();
            escuchadorActivado_jTable1_tableChanged = true;
          }


/**
 * Selects the first key whose uppercase form compares at or above the uppercase argument. With
 * keys {"A1", "B2", "C3"} and argument "b", "A1" < "B" but "B2" >= "B", so row 1 is selected. If
 * no key qualifies, renglon stays 0 and row 0 is selected while existe stays false.
 */
private void Buscar_actionPerformed(java.awt.event.ActionEvent evt) 
             { escuchadorActivado_jTable1_tableChanged = false;
               // This local variable hides the llaveBusqueda field, which keeps its empty value.
               String llaveBusqueda =   Ip.wlee("Argumento para buscar", "");           
               int renglon = 0 ;     
               int i = 0;
               existe = false ;
               while  (i < this.nllaves )
                      {if (llavesTabla[i].toUpperCase().compareTo( llaveBusqueda.toUpperCase()) >= 0)
                           { existe = true ;
                             renglon = i ;
                             break;
                           } 
                       ++i ;
                       }  
               jTable1.setRowSelectionInterval( renglon, renglon);
               escuchadorActivado_jTable1_tableChanged = true;  
             }

/**
 * Asks first only when there are unsaved edits; declining sets the flag back on before returning.
 * After Ip.actUnit is given the table name and all column metadata, the keys and records are read
 * again, which replaces any unsaved cell values.
 */
private void AgregarEliminar_actionPerformed(java.awt.event.ActionEvent evt) 
             {  escuchadorActivado_jTable1_tableChanged = false;
                int respuesta = 0 ;
                if (registrosGrabados == false)
                   {
                    if (Ip.wescribePregunta("No ha grabado los cambios,\n si no los guarda se perderan,\n desea continuar?"  ))
                            Ip.actUnit(tabla,nombresCampos,tiposCampos, esCampoLlave , tablaExistencia);
                     else
                         { escuchadorActivado_jTable1_tableChanged = true;
                           return ;
                         }  
                   }
                else
                      Ip.actUnit(tabla,nombresCampos,tiposCampos, esCampoLlave , tablaExistencia);
                // The key count can change after Ip.actUnit, so nllaves is taken again before the
                // records are reread.
                nllaves = Ip.cargaArregloLLaves(tabla, llavesTabla, tabla+"\\");
                // Setting numRegistro to 0 makes Leer_Registros load every record again.
                numRegistro = 0;
                Leer_Registros();
                escuchadorActivado_jTable1_tableChanged = true;
             }


/**
 * With unsaved edits, answering no returns and leaves the window open; with no unsaved edits the
 * window is disposed without asking.
 */
private void Salir_actionPerformed(java.awt.event.ActionEvent evt) 
               {
               int respuesta = 0;
                if (registrosGrabados == false)   
                  {
                    if (Ip.wescribePregunta("No ha grabado los cambios, desea salir?"  ))
                         this.dispose(); else return ;
                   }
                this.dispose();
               }

/**
 * Clears both arrays, then for each key from numRegistro up to nllaves builds the path
 * tabla\tabla_<key>.txt, for key k "PerfilDelRecurso\PerfilDelRecurso_k.txt". It stores
 * limiteNumCampos values from Ip.leeDeArch in column order, which must match the order
 * Guardar_Registros writes.
 */
private void Leer_Registros()
            { int i =0; 
              int j = 0;
              this.limpiaValoresCamposTabla();
        
              i = this.numRegistro ;
              while (i < this.nllaves)
                    {Ip.abreArchEntrada(  this.tabla  + "\\" + this.tabla+"_"+this.llavesTabla[i]+".txt" );
                     j = 0;
                     while   (j < this.limiteNumCampos ) 
                             { this.valoresCamposTabla [i] [j] =  Ip.leeDeArch();
                               ++j;
                             }
                    Ip.cierraArchEntrada();
                    ++i;
                   }  
              this.PasarValoresAlPanel(); 
            }


/**
 * Writes each of the first nllaves rows of valoresCamposTabla to the same path that Leer_Registros
 * reads, one Ip.escribeEnArch call per column in column order. It is called only after validarTodo
 * has copied the checked table values in.
 */
private void Guardar_Registros()
            { int i =0; 
              int j = 0;
              while ( i < this.nllaves )
                    {Ip.abreArchSalidaNuevo( this.tabla + "\\"+ this.tabla+"_"+ llavesTabla[i] + ".txt" );
                     j = 0;
                           while   (j < this.limiteNumCampos )
                                  {Ip.escribeEnArch(valoresCamposTabla[i] [j] ); 
                                         ++j;
                                  }
                    Ip.cierraArchSalida(); 
                   ++i;
                   }  
              Ip.wescribeMensaje("Registros Grabados" );
              registrosGrabados = true;
    
            }

/**
 * Resets every cell of both the saved values and the backing array, all 10000 rows and not only
 * the first nllaves.
 */
private void limpiaValoresCamposTabla()  { int i = 0; 
                                            int j = 0;
                                            
                                            while   (i < this.limiteNumRegs )
                                                    {j = 0 ;
                                                      while   (j < this.limiteNumCampos )
                                                             { valoresCamposTabla [i][j] =   ""  ;
                                                                ++j;                                      
                                                             }
                                                             ++i ;        
                                                    }
                                             i = 0; 
                                             j = 0;
                                            
                                             while   (i < this.limiteNumRegs )
                                                     {j = 0 ;
                                                       while   (j < this.limiteNumCampos )
                                                              { data [i][j] =  new String ("");
                                                                 ++j;                                      
                                                              }
                                                              ++i ;        
                                                     }
                                             
                                         }
           

/**
 * First blanks rows 0 to nllaves - 1, then writes record i into row i - numRegistro. Callers turn
 * the edit handler off around it or call it before the listener exists.
 */
private void PasarValoresAlPanel()
               {  // se limpian todos las celdas del panel
                  int i = 0;
                  while ( i < this.nllaves)
                        { int j = 0;
                          while   (j < this.limiteNumCampos  )
                                     { jTable1.setValueAt(new String(""),i,j); 
                                               ++j;
                                     }
                          ++i;
                        }
                     // When nllaves is 0 this picks up the empty string that the clearing left in
                     // row 0.
                     llaveSelec[0] =  this.valoresCamposTabla[0][0] ;
                   i = this.numRegistro ;
                   while (i < this.nllaves)
                         { int j = 0;
                                 while   (j < this.limiteNumCampos ) 
                                        { jTable1.setValueAt(new String ( this.valoresCamposTabla[i][j]),i-this.numRegistro,j); 
                                          ++j;
                                        }
                           ++i;
                         } 
               }
 

private void jTable1_mouseClicked(java.awt.event.MouseEvent evt)
              {
              
              }
/**
 * Works on the selected row and column rather than on the row and column carried by the event, so
 * the cell under the selection is taken as the edited one.
 */
public void jTable1_tableChanged(javax.swing.event.TableModelEvent evt)
            { if (escuchadorActivado_jTable1_tableChanged == false)
                      return;
                  
              // The column is checked before anything else, so a key cell edited by the user is
              // put back to its own loaded value in valoresCamposTabla. The listener is switched
              // off around that write so it does not fire on its own change, and nothing else is
              // checked.
              if (esCampoLlave [ jTable1.getSelectedColumn()] == true)
                  {escuchadorActivado_jTable1_tableChanged = false;
                  jTable1.setValueAt(new String (valoresCamposTabla[jTable1.getSelectedRow()][jTable1.getSelectedColumn()]),
                                     jTable1.getSelectedRow(),
                                     jTable1.getSelectedColumn()) ;
                  escuchadorActivado_jTable1_tableChanged = true;
                  // Reported after the key cell has been put back.
                  Ip.wescribeMensaje("Para cambiar las llaves es necesario dar de baja el registro");                   
                  return;
                  }
              
              // Marked unsaved before the value is checked, so even a refused value leaves the
              // records counted as unsaved.
              registrosGrabados = false ;
              int varIpEntero= 0 ;
              float varIpFlotante   = (float) 0.0 ;
              String   varIpCadena = "" ;
              Date    varIpFecha = new Date( );        

              
              String valueAt = (String) jTable1.getValueAt(jTable1.getSelectedRow(),
                                      jTable1.getSelectedColumn())    ;   

               boolean [] hayError = {false};
               String  [] mensajeError = {"" };
               
                              
                              
               // Only one of these branches runs, chosen by the column's type code; for puntos,
               // code I, the int overload is used.
               if (tiposCampos [ jTable1.getSelectedColumn()].equals( "S"))      
                  varIpCadena   =  Ip.validarDato(varIpCadena,valueAt, mensajeError, hayError );
               if (tiposCampos [ jTable1.getSelectedColumn()].equals( "F"))    
                  varIpFlotante =  Ip.validarDato(varIpFlotante   ,valueAt, mensajeError, hayError );
               if (tiposCampos [  jTable1.getSelectedColumn()].equals( "I"))    
                  varIpEntero   =  Ip.validarDato(varIpEntero     ,valueAt, mensajeError, hayError );
               if (tiposCampos [  jTable1.getSelectedColumn()].equals( "D"))    
                  varIpFecha   =  Ip.validarDato(varIpFecha     ,valueAt, mensajeError, hayError );
  
        
                                    
                  
               // A refused value is put back from valoresCamposTabla with the handler off, so the
               // restoring write is not checked again.
               if (hayError[0])  
                      {
                       
                        int renglon = jTable1.getSelectedRow() ;
                        int columna = jTable1.getSelectedColumn() ;
                        Ip.wescribeMensaje( mensajeError[0]+" \nEl Valor orignal del campo se conserva" ); 
                        escuchadorActivado_jTable1_tableChanged = false;
                        jTable1.setValueAt(new String ( this.valoresCamposTabla[renglon][columna]),renglon,columna) ; 
                        escuchadorActivado_jTable1_tableChanged = true ; 
                        return ;
                       } 
                    
               
               // The cell must equal one of the lookup table's keys, compared case-sensitively.
               // Otherwise Ip.selectorDeRegistro is called with a fresh one-element array, and its
               // first element is written into the cell while the handler is still on, so that
               // write passes through this method again.
               if (!tablaExistencia [jTable1.getSelectedColumn()].equals(""))  // se puede saltar si no tiene tabla 
                      { nExi =Ip.cargaArregloLLaves( tablaExistencia [jTable1.getSelectedColumn()], valoresExi, tablaExistencia [jTable1.getSelectedColumn()]+"\\"  );
                         int k = 0;
                         String [] llaveSelec = new String [1] ;
                         int errorleve = 1;
                             while (k < nExi)
                                   {if (       valueAt.equals( valoresExi[k])       )
                                        { errorleve = 0 ;
                                          break ;
                                          
                                        }
                                    ++k;
                                    }
                        if(errorleve != 0)
                               { Ip.selectorDeRegistro( tablaExistencia [jTable1.getSelectedColumn()], llaveSelec, tablaExistencia [jTable1.getSelectedColumn()]+"\\");  
                                 jTable1.setValueAt(new String (llaveSelec[0]),jTable1.getSelectedRow(),jTable1.getSelectedColumn()) ;
                               }
                    }
  
 }


/**
 * Decorated frames, then the Windows look and feel by class name. If setting it throws, the error
 * is printed and the current look and feel stays. The constructor shows the window itself.
 */
public static void main(String args[])
{

    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);
    try {
                UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel"); 
              } 
     catch (Exception e) 
              { System.out.println("Failed loading L&F: ");
                System.out.println(e);
              }
    new ActTab_PerfilDelRecurso();
}




}
