/*
 * Collects a table's keys from file names in a folder: each file named <tabla>_<key>.txt, or .java
 * in the Java variants, yields one key. The directorioAArchivo methods list the folder through a
 * commons-io prefix and suffix filter and sort the names ignoring case. They then strip the prefix
 * and extension and write one key per line to a file named DatosDirectorio<tabla>.txt. The
 * cargaArregloLLaves methods delete that file, have it written, read it back into the caller's
 * array, delete it again and return the count. Each load overwrites the static nLlaves with its
 * count.
 */
import java.io.File;
import java.io.FilenameFilter;

import org.apache.commons.io.filefilter.AndFileFilter;
import org.apache.commons.io.filefilter.PrefixFileFilter;
import org.apache.commons.io.filefilter.SuffixFileFilter;

class IpDirectorios {
/**
 * Count of keys from the most recent load by any of the four loaders; main reads it instead of the
 * return value.
 */
static int nLlaves=0;
/**
 * Loads keys from files <tabla>_*.txt in the working directory into Llaves and returns how many
 * were read. Llaves needs one slot per matching file.
 */
public static int cargaArregloLLaves(String tabla,String Llaves[]) {
	tabla=tabla.trim();
	String ArchivoPaso="DatosDirectorio"+tabla+".txt";
	// The temp file is removed first because directorioAArchivo asks the user about an existing
	// file and returns false without writing when the answer is no.
	Ip.borraArchivo(ArchivoPaso, false);
	String Dir=".";
    File directory = new File(Dir);
    String PrefijoNombreArchivos[]={tabla+"_"};
    String SufijoNombreArchivos[]={"txt"};   
    int i=0;
    // Blanks every slot but the last, so slots not refilled below do not keep keys from an earlier
    // load.
    for(i=0;i<Llaves.length-1;i++) {
    	Llaves[i]="";   
    }

    // Writes the sorted keys, one per line, to the same DatosDirectorio<tabla>.txt name that is
    // opened next.
    IpDirectorios.directorioAArchivo(directory, PrefijoNombreArchivos, SufijoNombreArchivos,tabla);
    Ip.abreArchEntrada(ArchivoPaso);
    String llavTemp=Ip.leeDeArch().trim();
    i=0;
    while(llavTemp != "") {
		Llaves[i]=llavTemp;
		llavTemp=Ip.leeDeArch();
		i++;
	}
    nLlaves=i;
	Ip.cierraArchEntrada();
    // Deleted again so the next load starts with no temp file in place.
    Ip.borraArchivo(ArchivoPaso, false);
    return(nLlaves);
	}

/**
 * Same steps as cargaArregloLLaves but collects <tabla>_*.java files, whose names lose five
 * characters of extension instead of four.
 */
public static int cargaArregloLLavesJava(String tabla,String Llaves[]) {
	tabla=tabla.trim();
	String ArchivoPaso="DatosDirectorio"+tabla+".txt";
	Ip.borraArchivo(ArchivoPaso, false);
	String Dir=".";
    File directory = new File(Dir);
    String PrefijoNombreArchivos[]={tabla+"_"};
    String SufijoNombreArchivos[]={"java"};   
    int i=0;
    for(i=0;i<Llaves.length-1;i++) {
    	Llaves[i]="";   
    }

    IpDirectorios.directorioAArchivoJava(directory, PrefijoNombreArchivos, SufijoNombreArchivos,tabla);
    Ip.abreArchEntrada(ArchivoPaso);
    String llavTemp=Ip.leeDeArch().trim();
    i=0;
    while(llavTemp != "") {
		Llaves[i]=llavTemp;
		llavTemp=Ip.leeDeArch();
		i++;
	}
    nLlaves=i;
	Ip.cierraArchEntrada();
    Ip.borraArchivo(ArchivoPaso, false);
    return(nLlaves);
	}


/**
 * Variant of the .java loader that lists the given folder; the temp file name still carries no
 * folder.
 */
public static int cargaArregloLLavesJava(String tabla,String Llaves[],String dir) {
        tabla=tabla.trim();
        // directorioAArchivoJava escribe siempre en DatosDirectorio<tabla>.txt
        String ArchivoPaso="DatosDirectorio"+tabla+".txt";
        Ip.borraArchivo(ArchivoPaso, false);
        String Dir=dir;
    // Backslashes become the platform separator, so a path written with backslashes, such as the
    // one in main, also works where the separator is a slash.
    File directory = new File(Dir.replace('\\', File.separatorChar));
    String PrefijoNombreArchivos[]={tabla+"_"};
    String SufijoNombreArchivos[]={"java"};
    int i=0;
    for(i=0;i<Llaves.length-1;i++) {
        Llaves[i]="";
    }

    IpDirectorios.directorioAArchivoJava(directory, PrefijoNombreArchivos, SufijoNombreArchivos,tabla);
    Ip.abreArchEntrada(ArchivoPaso);
    String llavTemp=Ip.leeDeArch().trim();
    i=0;
    while(llavTemp != "") {
                Llaves[i]=llavTemp;
                llavTemp=Ip.leeDeArch();
                i++;
        }
    nLlaves=i;
        Ip.cierraArchEntrada();
    Ip.borraArchivo(ArchivoPaso, false);
    return(nLlaves);
        }

/**
 * Folder-taking variant of the .txt loader; only the listing uses dir, not the temp file.
 */
public static int cargaArregloLLaves(String tabla,String Llaves[],String dir) {
	tabla=tabla.trim();
	String ArchivoPaso="DatosDirectorio"+tabla+".txt";
	Ip.borraArchivo(ArchivoPaso, false);
	String Dir=dir;
    File directory = new File(Dir.replace('\\', File.separatorChar));
    String PrefijoNombreArchivos[]={tabla+"_"};
    String SufijoNombreArchivos[]={"txt"};   
    int i=0;
    for(i=0;i<Llaves.length-1;i++) {
    	Llaves[i]="";   
    }

    IpDirectorios.directorioAArchivo(directory, PrefijoNombreArchivos, SufijoNombreArchivos,tabla);
    Ip.abreArchEntrada(ArchivoPaso);
    String llavTemp=Ip.leeDeArch().trim();
    i=0;
    while(llavTemp != "") {
		Llaves[i]=llavTemp;
		llavTemp=Ip.leeDeArch();
		i++;
	}
    nLlaves=i;
	Ip.cierraArchEntrada();
    Ip.borraArchivo(ArchivoPaso, false);
    return(nLlaves);
	}


/**
 * Writes the keys found in directory to DatosDirectorio<tabla>.txt and returns true, or returns
 * false if that file exists and the user declines to replace it. The stripping loop assumes every
 * listed name starts with tabla plus one character and ends with a four-character extension.
 */
public static boolean directorioAArchivo(
			File directory, 
			String[] PrefijosNombresArchivos, 
			String[] SufijosNombresArchivos,
			String tabla) {	
		String ArchivoSalida="DatosDirectorio"+tabla+".txt";
		FilenameFilter Filtro            = null;
		
		int nPrefijos    = 0;
		int nSufijos = 0;
		if ( PrefijosNombresArchivos != null )
	         nPrefijos = PrefijosNombresArchivos.length;
		if ( SufijosNombresArchivos != null )
	         nSufijos = SufijosNombresArchivos.length;

	    // With both lists a name must match one prefix and one suffix; with only one list that
	    // list alone decides; with neither, Filtro stays null and every entry is listed.
	    if ( nPrefijos > 0 && nSufijos > 0 )
	        Filtro = new AndFileFilter( new PrefixFileFilter(PrefijosNombresArchivos), 
                                        new SuffixFileFilter(SufijosNombresArchivos));
	    else if ( nPrefijos > 0 && nSufijos <= 0 )
	        Filtro = new PrefixFileFilter(PrefijosNombresArchivos);
	    else if ( nPrefijos <= 0 && nSufijos > 0 )
	        Filtro = new SuffixFileFilter(SufijosNombresArchivos);
	
	    String Nombres[] = null;
	    if ( Filtro == null )
	       Nombres = directory.list();
	    else Nombres = directory.list(Filtro);
	    // A folder that is missing or cannot be read lists no names.
	    if ( Nombres == null )
	       Nombres = new String[0];
	    // Sorting ignores case, so Especialidades_cardio.txt comes before
	    // Especialidades_Neuro.txt.
	    java.util.Arrays.sort(Nombres, String.CASE_INSENSITIVE_ORDER);
		
		if ( Ip.existeArchivo(ArchivoSalida) )
		   if ( !Ip.wleeRespuesta("El archivo de salida: \n"+ ArchivoSalida + "\nYa existe, desea reemplazarlo?") )
		       return false;
		  
		Ip.abreArchSalidaNuevo(ArchivoSalida);
		int i=0;
	 	for(i=0;i<Nombres.length;i++) {
			// quita el prefijo "tabla_" y la extension ".txt"
			Nombres[i]=Nombres[i].substring(tabla.length()+1);
			// With tabla Especialidades (14 characters), Especialidades_Cardiologia.txt first
			// loses 15 characters to become Cardiologia.txt, then its last 4 to give Cardiologia.
			int lonstring=Nombres[i].length()-4;		
			Nombres[i]=Nombres[i].substring(0,lonstring);
	 		Ip.escribeEnArch(Nombres[i]);   
	 	}
		Ip.cierraArchSalida();
		
		return true;
	}	

/**
 * Same as the overload above but writes to the given ArchivoSalida; tabla is still needed to know
 * how many prefix characters to strip.
 */
public static boolean directorioAArchivo(
			String ArchivoSalida, 
			File directory, 
			String[] PrefijosNombresArchivos, 
			String[] SufijosNombresArchivos,
			String tabla
			) {	
		
		FilenameFilter Filtro            = null;
		
		int nPrefijos    = 0;
		int nSufijos = 0;
		if ( PrefijosNombresArchivos != null )
	         nPrefijos = PrefijosNombresArchivos.length;
		if ( SufijosNombresArchivos != null )
	         nSufijos = SufijosNombresArchivos.length;

	    if ( nPrefijos > 0 && nSufijos > 0 )
	        Filtro = new AndFileFilter( new PrefixFileFilter(PrefijosNombresArchivos), 
                                        new SuffixFileFilter(SufijosNombresArchivos));
	    else if ( nPrefijos > 0 && nSufijos <= 0 )
	        Filtro = new PrefixFileFilter(PrefijosNombresArchivos);
	    else if ( nPrefijos <= 0 && nSufijos > 0 )
	        Filtro = new SuffixFileFilter(SufijosNombresArchivos);
	
	    String Nombres[] = null;
	    if ( Filtro == null )
	       Nombres = directory.list();
	    else Nombres = directory.list(Filtro);
	    // A folder that is missing or cannot be read lists no names.
	    if ( Nombres == null )
	       Nombres = new String[0];
	    java.util.Arrays.sort(Nombres, String.CASE_INSENSITIVE_ORDER);
		
		if ( Ip.existeArchivo(ArchivoSalida) )
		   if ( !Ip.wleeRespuesta("El archivo de salida: \n"+ ArchivoSalida + "\nYa existe, desea reemplazarlo?") )
		       return false;
		  
		Ip.abreArchSalidaNuevo(ArchivoSalida);
		int i=0;
	 	for(i=0;i<Nombres.length;i++) {
			Nombres[i]=Nombres[i].substring(tabla.length()+1);
			int lonstring=Nombres[i].length()-4;		
			Nombres[i]=Nombres[i].substring(0,lonstring);
	 		Ip.escribeEnArch(Nombres[i]);   
	 	}
		Ip.cierraArchSalida();
		
		return true;
	}	

static boolean directorioAArchivoJava(
			File directory, 
			String[] PrefijosNombresArchivos, 
			String[] SufijosNombresArchivos,
			String tabla) {	
		String ArchivoSalida="DatosDirectorio"+tabla+".txt";
		FilenameFilter Filtro            = null;
		
		int nPrefijos    = 0;
		int nSufijos = 0;
		if ( PrefijosNombresArchivos != null )
	         nPrefijos = PrefijosNombresArchivos.length;
		if ( SufijosNombresArchivos != null )
	         nSufijos = SufijosNombresArchivos.length;

	    if ( nPrefijos > 0 && nSufijos > 0 )
	        Filtro = new AndFileFilter( new PrefixFileFilter(PrefijosNombresArchivos), 
                                        new SuffixFileFilter(SufijosNombresArchivos));
	    else if ( nPrefijos > 0 && nSufijos <= 0 )
	        Filtro = new PrefixFileFilter(PrefijosNombresArchivos);
	    else if ( nPrefijos <= 0 && nSufijos > 0 )
	        Filtro = new SuffixFileFilter(SufijosNombresArchivos);
	
	    String Nombres[] = null;
	    if ( Filtro == null )
	       Nombres = directory.list();
	    else Nombres = directory.list(Filtro);
	    // A folder that is missing or cannot be read lists no names.
	    if ( Nombres == null )
	       Nombres = new String[0];
	    java.util.Arrays.sort(Nombres, String.CASE_INSENSITIVE_ORDER);
		
		if ( Ip.existeArchivo(ArchivoSalida) )
		   if ( !Ip.wleeRespuesta("El archivo de salida: \n"+ ArchivoSalida + "\nYa existe, desea reemplazarlo?") )
		       return false;
		  
		Ip.abreArchSalidaNuevo(ArchivoSalida);
		int i=0;
	 	for(i=0;i<Nombres.length;i++) {
			// quita el prefijo "tabla_" y la extension ".java"
			Nombres[i]=Nombres[i].substring(tabla.length()+1);
			// Five characters are dropped for .java, so Especialidades_Alta.java becomes Alta.java
			// and then Alta.
			int lonstring=Nombres[i].length()-5;		
			Nombres[i]=Nombres[i].substring(0,lonstring);
	 		Ip.escribeEnArch(Nombres[i]);   
	 	}
		Ip.cierraArchSalida();
		
		return true;
	}	

/**
 * Loads the keys of Especialidades from the especialidades folder into a ten-slot array and shows
 * each one in a message.
 */
public static void main(String arg[]) {
    int i=0;
    String Llaves[]=new String[10];
    String tabla="Especialidades";
    cargaArregloLLaves(tabla,Llaves,"especialidades\\");
    for(i=0;i<nLlaves;i++) {   
    	Ip.escribeMensaje("Nombre "+tabla+" ("+ Llaves[i]+ ")");
    }
}
}
