/*
 * Rewrites the stored profile values of every resource as zero. The constructor asks for
 * confirmation, then loads the profile keys and names, then the resource keys and names, and only
 * after both are loaded writes one new file per resource and profile pair. Those loads set
 * numPerfiles, numRecursos and the id arrays that the writing loop walks, so they must run first.
 * numRegsGenerados counts the files written and is shown to the user at the end.
 */
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/*
 * Ip es un paquete de funcionalidad general este programa
 * utiliza las siguientes funciones del paquete
 * ventanas y uso de archivos
          Ip.cargaArregloLLaves(directorio, A, carpeta);
          Ip.abreArchEntrada(arch);
          Ip.leeDeArch();
          Ip.cierraArchEntrada();
          Ip.abreArchSalidaNuevo(arch);
          Ip.escribeEnArch(valor);
          Ip.cierraArchSalida();
 */

/*
	Descripción del programa:
		Este programa inicia en cero los valores de los perfiles para todos los recursos
*/
//******************************************************
class InicializaPerfilesARecursos {
	// Estructuras para almacenar registros en memoria dinámica
	int numRecursos=1000;
	int numPerfiles=30;
	/**
	 * Capacity for every resource and profile pair, 1000 times 30, computed from the starting
	 * values before the loads replace the counts.
	 */
	int numPerfilDelRecurso=numRecursos*numPerfiles;
	int numRegsGenerados=0;
	
	String[] idRecursos=new String[numRecursos];
	String[] idPerfiles=new String[numPerfiles];
	String[] idPerfilDelRecurso=new String[numPerfilDelRecurso];

	String[] nombrePerfiles=new String[numPerfiles];
	String[] nombreRecursos=new String[numRecursos];
	String[] nombrePerfilDelRecurso=new String[numPerfilDelRecurso];
	
	String tablaPerfiles="Perfil";
	String tablaRecursos="Recurso";
	String tablaPerfilDelRecurso="PerfilDelRecurso";
	
	public InicializaPerfilesARecursos() {
		
		// If the user declines, the constructor returns before anything is read or written.
		if (!Ip.wleeRespuesta("Este proceso borra los valores de los perfiles \n" + 
				          "para todos los recursos y los inicia en cero eliminando todos los valores previamente registrados \n" +
				          "¿Esta seguro que desea Continuar? ")) {
			Ip.escribeMensaje("Proceso Interrumpido por el usuario");
			Ip.wescribeMensaje("Proceso Interrumpido por el usuario");
			return;
		}

		leePerfiles();
		leeRecursos();
		generaPerfilesARecursos();
		Ip.wescribeMensaje("Se han generado perfiles con valores cero \n"+ 
		                      "para todos los recursos en total se generaron "+  numRegsGenerados + " registros ");
	}
	
	public void leePerfiles() {
		String prefijo = tablaPerfiles + "\\"+ tablaPerfiles+ "_";
		String extension = ".txt";
		// The loaded count replaces numPerfiles, so it must not exceed the 30 slots the arrays
		// were created with.
		numPerfiles = Ip.cargaArregloLLaves(tablaPerfiles, idPerfiles, tablaPerfiles+"\\");
		for (int i=0;  i < numPerfiles; i++) {
			Ip.abreArchEntrada(prefijo+idPerfiles[i]+extension);
			// The first value of each record is read and discarded; the second is kept as the
			// name.
			Ip.leeDeArch();
			nombrePerfiles[i] = Ip.leeDeArch();
			Ip.cierraArchEntrada();
		}
	}

	public void leeRecursos() {
		String prefijo = tablaRecursos + "\\"+ tablaRecursos+ "_";
		String extension = ".txt";
		// The same applies to resources, with capacity 1000.
		numRecursos = Ip.cargaArregloLLaves(tablaRecursos, idRecursos, tablaRecursos+"\\");
		for (int i=0;  i < numRecursos; i++) {
			Ip.abreArchEntrada(prefijo+idRecursos[i]+extension);
			Ip.leeDeArch();
			nombreRecursos[i] = Ip.leeDeArch();
			Ip.cierraArchEntrada();
		}
	}
	
	public void generaPerfilesARecursos() {
		int valor=0;
		String prefijoPerfilDelRecurso = tablaPerfilDelRecurso + "\\"+ tablaPerfilDelRecurso+ "_";
		String extension = ".txt";
		numPerfilDelRecurso = Ip.cargaArregloLLaves(tablaPerfilDelRecurso, idPerfilDelRecurso, tablaPerfilDelRecurso+"\\");
		for (int i=0;  i < numRecursos; i++) {
			for (int j=0;  j < numPerfiles; j++) {
				// The file key is idRecurso followed by idPerfil. This is the whole key the team
				// analysis matches.
				Ip.abreArchSalidaNuevo(prefijoPerfilDelRecurso+idRecursos[i]+idPerfiles[j]+extension);
				Ip.escribeEnArch(idRecursos[i]);
				Ip.escribeEnArch(idPerfiles[j]);
				// valor stays 0, so every profile of every resource is written as zero.
				Ip.escribeEnArch(valor);
				Ip.cierraArchSalida();
				// The total is resources times profiles; e.g. 20 resources and 9 profiles give 180
				// records.
				numRegsGenerados=numRegsGenerados+1;
			}
		}
	}
    public static void aparienciaWindows(){
    		JFrame.setDefaultLookAndFeelDecorated(true);
		JDialog.setDefaultLookAndFeelDecorated(true);
     	try {
        	UIManager.setLookAndFeel(
	                 "com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
	    } catch (Exception e) {
	    	System.out.println("Failed loading L&F: ");
	        System.out.println(e);
	    }
	}

	public static void main(String[] args) {
		// The look is set before the constructor opens its first dialog.
		aparienciaWindows();
		new InicializaPerfilesARecursos();
	}
}
