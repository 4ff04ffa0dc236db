import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

class AgregarPerfilesARecursos {
    /**
     * These are array capacities. numPerfilDelRecurso is 1000*30=30000. The load methods later
     * overwrite these counts with the number of records actually found.
     */
    int numRecursos = 1000,
     numPerfiles = 30,
     numPerfilDelRecurso = numRecursos*numPerfiles, 
     numRegsGenerados=0;
    String[] idRecursos = new String[numRecursos],
      idPerfiles = new String[numPerfiles],
      idPerfilDelRecurso = new String[numPerfilDelRecurso],
      nombrePerfiles = new String[numPerfiles],
      nombreRecursos = new String[numRecursos],
      nombrePerfilDelRecurso = new String[numPerfilDelRecurso];
    String tablaPerfiles = "Perfil",
      tablaRecursos = "Recurso",
      tablaPerfilDelRecurso = "PerfilDelRecurso";


	public AgregarPerfilesARecursos() {
        if (!Ip.wleeRespuesta("Este proceso agrega valores cero \n"+
	  "para todos los recursos respetando los valores previamente registrados \n"+
          "¿DeseaContinuar? ")) {
           Ip.escribeMensaje("Proceso Interrumpido por el usuario");
           Ip.wescribeMensaje("Proceso Interrumpido por el usuario");
           return;
        }

        // Both lists must be loaded before generating, because the nested loops use their counts
        // and ids.
        leePerfiles();
        leeRecursos();
        generaPerfilesARecursos();
        Ip.wescribeMensaje("Se han generado perfiles con valores cero \n"+
	  "para todos los recursos que no tenian registrados valores \n"+"en total se generaron "+ numRegsGenerados +" registros");

	}

	public void leePerfiles() {
	  //Se leen todos los perfiles que existan
	  String prefijo, extension= "";
	  prefijo = tablaPerfiles +"\\"+ tablaPerfiles +"_";
	  extension = ".txt";
    
	  // The count is replaced by the number of keys found. More than 30 perfiles would not fit in
	  // idPerfiles.
	  numPerfiles = Ip.cargaArregloLLaves(tablaPerfiles, idPerfiles, tablaPerfiles + "\\"); 
	  for (int i=0;i<numPerfiles;i++) { 
            Ip.abreArchEntrada(prefijo+idPerfiles[i]+extension); //los perfiles tienen un solo campo de llave
            // The first line of a record is its id, skipped here. The second line is the name.
            Ip.leeDeArch();
            // al perfil se le lee el nombre
            nombrePerfiles[i] = Ip.leeDeArch();
            Ip.cierraArchEntrada();
          }
	}

	public void leeRecursos() {
	  //Se leen todos los recursos que existan
	  String prefijo, extension= "";
	  prefijo = tablaRecursos +"\\"+ tablaRecursos +"_";
	  extension = ".txt";  
          
          numRecursos = Ip.cargaArregloLLaves(tablaRecursos, idRecursos, tablaRecursos + "\\"); 
          for (int i=0;i<numRecursos;i++) { 
            Ip.abreArchEntrada(prefijo+idRecursos[i]+extension); //los recursos tienen un solo campo de llave
            Ip.leeDeArch();
            // al recurso se le lee el nombre
            nombreRecursos[i] = Ip.leeDeArch();
            Ip.cierraArchEntrada();
          }
	}

	public void generaPerfilesARecursos() {
          String extension= "", prefijoRegistro, rutaRegistro;
          int valor = 0;
	  prefijoRegistro = tablaPerfilDelRecurso +"\\"+ tablaPerfilDelRecurso +"_";
	  extension = ".txt";

	// se cargan las llaves de los registros existentes
          numPerfilDelRecurso = Ip.cargaArregloLLaves(tablaPerfilDelRecurso, idPerfilDelRecurso, tablaPerfilDelRecurso + "\\"); 
          for (int indiceRecurso=0;indiceRecurso<numRecursos;indiceRecurso++) { 
	    for (int indicePerfil=0;indicePerfil<numPerfiles;indicePerfil++) { 
		  // The file key is the recurso id followed directly by the perfil id. With recurso "R1"
		  // and perfil "P2" the file is PerfilDelRecurso\PerfilDelRecurso_R1P2.txt.
		  rutaRegistro = prefijoRegistro+ idRecursos[indiceRecurso] + idPerfiles[indicePerfil] +extension;
	          // Existing combinations are never rewritten, so values already entered are kept.
	          if (!Ip.existeArchivo(rutaRegistro)) { // solo se generan los que aun no existen
	    		Ip.abreArchSalidaNuevo(rutaRegistro);
	    		Ip.escribeEnArch(idRecursos[indiceRecurso]);
                        Ip.escribeEnArch(idPerfiles[indicePerfil]);
                        // valor is always 0 here. This is the zero value the start-up prompt
                        // announces.
                        Ip.escribeEnArch(valor);
                        Ip.cierraArchSalida();
                        numRegsGenerados++;
	          }
	     }
           } //este pertence al primer for

	}

	/**
	 * Only changes the look of the windows. If it fails, the message is printed and the program
	 * continues.
	 */
	public static void aparienciaWindows() {
	  javax.swing.JFrame.setDefaultLookAndFeelDecorated(true);
	  javax.swing.JDialog.setDefaultLookAndFeelDecorated(true);
	  try {
            javax.swing.UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
          }
  	  catch (Exception e) {
            System.out.println("Failed loading L&F: ");
            System.out.println(e);
          } //fin del combarte
	}

	public static void main(String[] argumentos) {
	  aparienciaWindows();
	  new AgregarPerfilesARecursos();
	}
}
