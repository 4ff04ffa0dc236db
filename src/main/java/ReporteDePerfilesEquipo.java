/*
 * Produces a text report of the profile scores of every member of one team. The constructor drives
 * the whole run in order: two confirmations, team selection, loading the profile catalog,
 * collecting the team's resources with their names and scores, writing ReportePerfiles.txt and
 * passing a notepad command for it to Ip.ejecutaArchivo. Each table is a folder with one file per
 * key, named Table\Table_key.txt, whose values are read in sequence. The fields carry state
 * between steps, so each method relies on the ones called before it.
 */
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

class ReporteDePerfilesEquipo{


  String lineaNueva="";
  /**
   * Capacity for team members: idRecursos, nombreRecursos and the rows of E hold 20, so a team
   * must have at most 20 members.
   */
  int numRecursos=20;
  int numPerfiles=9;
  final int numPerfilLiderazgo=3;
  /**
   * Key arrays receive the keys of the whole tables, so they get room for 1000 resources times 30
   * profiles, as in AgregarPerfilesARecursos.
   */
  int numPerfilDelRecurso=1000*30;
  int numIntegranteEquipo=1000*30;
  String idEquipo="";
  String[] idPerfiles=new String[numPerfiles];
  String[] idRecursos =new String[numRecursos];
  String[] idIntegranteEquipo=new String[numPerfilDelRecurso];
  String[] idPerfilDelRecurso=new String[numPerfilDelRecurso];
  /**
   * One row per selected resource and one column per score, filled in the order the matching score
   * records are found.
   */
  int[][] E=new int[numRecursos][numPerfiles];
  String tablaPerfiles="Perfil";
  String tablaRecursos="Recurso";
  String tablaPerfilDelRecurso="PerfilDelRecurso";
  String tablaIntegranteEquipo="IntegranteEquipo";
  String[] nombrePerfiles=new String[numPerfiles];
  String[] nombreRecursos=new String[numRecursos];


  public ReporteDePerfilesEquipo(){


    lineaNueva=System.getProperty("line.separator");


    // Declining either confirmation returns from the constructor before any table is read or the
    // report is written.
    if(!Ip.wleeRespuesta("Este proceso produce un reporte de perfiles de un equipo \n¿DeseaContinuar? ")){
             Ip.escribeMensaje("Proceso Interrumpido por el usuario");
             Ip.wescribeMensaje("Proceso Interrumpido por el usuario");
             return;
    }


    idEquipo=seleccionaEquipo();


    if(!Ip.wleeRespuesta("Se reportará el equipo "+idEquipo+"\n¿DeseaContinuar? ")){
             Ip.escribeMensaje("Proceso Interrumpido por el usuario");
             Ip.wescribeMensaje("Proceso Interrumpido por el usuario");
             return;
    }


    // Profiles must be loaded first, because recursoSeleccionado matches keys against idPerfiles
    // and numPerfiles.
    leeCatalogoPerfiles();


    cargaInfoDelEquipo();


    reportaArchivo();


    Ip.ejecutaArchivo("notepad.exe ReportePerfiles.txt");


    Ip.wescribeMensaje("Termina el reporte");


  }


  public String  seleccionaEquipo(){
    String idEquipo="";

    // VARIABLES DE LA VENTANA DE LECTURA
    int numCampos=1;
    String[] etiquetas=new String[numCampos];
    String[] tipos=new String[numCampos];
    String[] valor=new String[numCampos];
    String[] nombreVar=new String[numCampos];
    String titulo="Seleccione el equipo a Procesar";

    etiquetas[0]="Equipo a Procesar";
    tipos[0]="S";
    for(int i=0;i<numCampos;i++){valor[i]="";}
    nombreVar[0]="Equipo";

    // The dialog is shown again while valor[0] is still empty, so an empty entry never becomes the
    // team id.
    while (idEquipo.equals("")){

      Ip.wleeDatos(titulo,etiquetas,valor,tipos,nombreVar);

      idEquipo=valor[0];
    }
    return idEquipo;
  }



 public void leeCatalogoPerfiles(){

     String etiq=tablaPerfiles+"\\"+tablaPerfiles+"_";
     String sufijo=".txt";
     numPerfiles=Ip.cargaArregloLLaves(tablaPerfiles,idPerfiles,tablaPerfiles+"\\");

     for(int i=0;i<numPerfiles;i++){
       Ip.abreArchEntrada(etiq+idPerfiles[i]+sufijo);
       Ip.leeDeArch();
       // The first value in each profile file is skipped and the second is kept as the profile
       // name.
       nombrePerfiles[i]=Ip.leeDeArch();
       Ip.cierraArchEntrada();
     }

  }



public void cargaInfoDelEquipo(){

     String etiq=tablaIntegranteEquipo+"\\"+tablaIntegranteEquipo+"_";
     String sufijo=".txt";
     numIntegranteEquipo=Ip.cargaArregloLLaves(tablaIntegranteEquipo,idIntegranteEquipo,tablaIntegranteEquipo+"\\");
     int i=0;

     numRecursos=0;
     String datIdEquipo="";
     String datIdRecurso="";

     for(i=0;i<numIntegranteEquipo;i++){
       Ip.abreArchEntrada(etiq+""+idIntegranteEquipo[i]+sufijo);
       datIdEquipo=Ip.leeDeArch();
       datIdRecurso=Ip.leeDeArch();
       Ip.cierraArchEntrada();
       // Each membership record holds the team id and then the resource id; only records of the
       // chosen team add a resource, in key order.
       if(datIdEquipo.equals(idEquipo)){
          idRecursos[numRecursos]=datIdRecurso;
          numRecursos=numRecursos+1;
       }
     }

     // Names and scores depend on the idRecursos and numRecursos just set.
     leeNombresRecursos();
     leeValoresPerfiles();

return;
}


  public void leeValoresPerfiles(){

        String etiq=tablaPerfilDelRecurso+"\\"+tablaPerfilDelRecurso+"_";
        String sufijo=".txt";
        numPerfilDelRecurso=Ip.cargaArregloLLaves(tablaPerfilDelRecurso,idPerfilDelRecurso,tablaPerfilDelRecurso+"\\");

        int i=0,k=0;
        String datEquipo="",datIdRecurso="";
        // Counts the scores stored for each selected resource, which is also the next free column
        // in its row of E.
        int[] numPerfilesDelRecurso=new int[numRecursos];

        for(i=0;i<numRecursos;i++){numPerfilesDelRecurso[i]=0;}

        for(i=0;i<numPerfilDelRecurso;i++){
            // Keys of resources outside the team give -1, and their files are never opened.
            k=recursoSeleccionado(idPerfilDelRecurso[i]);
            if(k>=0){
              Ip.abreArchEntrada(etiq+""+idPerfilDelRecurso[i]+""+sufijo);
              datEquipo=Ip.leeDeArch();//solo para avanzar
              datIdRecurso=Ip.leeDeArch();//solo para avanzar
              // The third value read is converted to the score.
              int valor=Ip.aEntero(Ip.leeDeArch());
              E[k][numPerfilesDelRecurso[k]]=valor;
              numPerfilesDelRecurso[k]=numPerfilesDelRecurso[k]+1;
              Ip.cierraArchEntrada();
             }
        }

  }



  public int recursoSeleccionado(String datIdRecurso){
       int i=0;
       for(i=0;i<numRecursos;i++){
           // A key belongs to a resource when it is that resource id followed by one of the
           // loaded profile ids.
           for(int j=0;j<numPerfiles;j++){
           // With resource R1 and profile P3, the key R1P3 maps to the row of R1; the first match
           // is returned, and -1 when there is none.
           if(datIdRecurso.equals(idRecursos[i]+idPerfiles[j])){return i;}
           }
        }
  return -1;
  }




  public void leeNombresRecursos(){

     String etiq=tablaRecursos+"\\"+tablaRecursos+"_";
     String sufijo=".txt";
     int i=0;
     for(i=0;i<numRecursos;i++){
        Ip.abreArchEntrada(etiq+""+idRecursos[i]+sufijo);
        Ip.leeDeArch();
        nombreRecursos[i]=Ip.leeDeArch();
        Ip.cierraArchEntrada();
     }

  }




public void reportaArchivo(){
       Ip.abreArchSalidaNuevo("ReportePerfiles.txt");


       Ip.escribeEnArch("                       Reporte de Perfiles para el Equipo "+idEquipo);
       String encabezado="";
       for(int i=0;i<9;i++){
             // The header and each row always cover 9 profiles, so idPerfiles must hold 9 loaded
             // ids; each id is shown without its first character.
             String dato=idPerfiles[i].substring(1);
             encabezado=encabezado+"  "+dato+"  ";
       }
       Ip.escribeEnArch("      Nombre            "+encabezado);
       Ip.escribeEnArch(""         );
       String dato="";
       for(int j=0;j<numRecursos;j++){
              // Names are padded with spaces and cut to 19 characters so columns line up; scores
              // are padded and cut to 3, so 7 prints as 7 and two spaces, while 1234 prints as
              // 123.
              String auxDato = nombreRecursos[j]+"                                          ";
              String texto=j+"   "+auxDato.substring(0,19);
              for(int i=0;i<9;i++){
                 auxDato=E[j][i]+"         ";
                 texto=texto+"   "+auxDato.substring(0,3);
              }
              Ip.escribeEnArch(texto);
       }

       Ip.cierraArchSalida();
       return;

  }




  public static void aparienciaWindows(){
    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);
    try {
      UIManager.setLookAndFeel(
         "com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
    } catch (Exception ex) {
      System.out.println("Failed loading L&F: ");
      System.out.println(ex);
    }
  }




/**
 * The whole report runs inside the constructor.
 */
public static void main(String[] args) {
    aparienciaWindows();
    new ReporteDePerfilesEquipo();

}


}
