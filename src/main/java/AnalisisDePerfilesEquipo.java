import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/*
 * Ip es un paquete de funcionalidad general este programa
 * utiliza las siguientes funciones del paquete
 * ventanas y uso de archivos
          Ip.wleeDatos(titulo, etiquetas, valores, tipos, nombres);
          Ip.cargaArregloLLaves(directorio, A, carpeta);
          Ip.abreArchEntrada(arch);
          Ip.leeDeArch();
          Ip.cierraArchEntrada();
          Ip.abreArchSalidaNuevo(arch);
          Ip.escribeEnArch(valor);
          Ip.cierraArchSalida();
 */
//******************************************************
class AnalisisDePerfilesEquipo {
	//Constantes
	String lineaNueva = "";

	// Estructuras para almacenar registros en memoria dinámica
	int numRecursos=20;
	int numPerfiles=9;
	/**
	 * Holds 9 from field initialisation onward; later assignments to numPerfiles do not change it,
	 * so every division by fNumPerfiles uses 9.
	 */
	float fNumPerfiles= numPerfiles;
	final int numPerfilLiderazgo = 3;//indice del perfil de liderazgo
	/**
	 * The key arrays below receive the keys of the whole tables, so they are sized for 1000
	 * resources times 30 profiles, as in AgregarPerfilesARecursos.
	 */
	int numPerfilDelRecurso=1000*30;
	int numIntegranteEquipo=1000*30;
	
	//Arreglos auxiliares util para almacenar llaves
	String idEquipo="";
	String[] idPerfiles=new String[numPerfiles];
	String[] idRecursos=new String[numRecursos];
	String[] idIntegranteEquipo=new String[numPerfilDelRecurso];
	String[] idPerfilDelRecurso=new String[numPerfilDelRecurso];
	
	// Estructuras para almacenar un campo relacionado con la llave primaria
	int[][] E = new int[numRecursos][numPerfiles];		//Recurso Perfil
	String tablaPerfiles="Perfil";
	String tablaRecursos="Recurso";
	String tablaPerfilDelRecurso="PerfilDelRecurso";
	String tablaIntegranteEquipo="IntegranteEquipo";
	
	String[] nombrePerfiles=new String[numPerfiles];
	String[] nombreRecursos=new String[numRecursos];
	int puntosInestabilidad;
	
	String resultadoAnalisisTamanoEquipo;
	String[] resultadoAnalisisDiversidad=new String[numPerfiles];
	String resultadoTotalAnalisisDiversidad;
	String[] resultadoAnalisisBalanceo=new String[numPerfiles];
	String resultadoTotalAnalisisBalanceo;
	String[] resultadoAnalisisPersonalidad=new String[numRecursos];
	String resultadoTotalAnalisisPersonalidad;

	/**
	 * The order matters: puntosInestabilidad is reset before the four analyses because each one
	 * adds to it. Personality runs last because it may take a point back. The report is written
	 * only after every result string is set.
	 */
	public AnalisisDePerfilesEquipo() {
		

	      // Every multi-line message in the report uses this separator.
	      lineaNueva=System.getProperty("line.separator");
	      if (!Ip.wleeRespuesta("Este proceso analiza los valores de los perfiles \n" + 
	                      "para todos los recursos de un equipo y calcula los puntos de inestabilidad del equipo \n" +
	                      "¿DeseaContinuar? ")) {
	            Ip.escribeMensaje("Proceso Interrumpido por el usuario");
	            Ip.wescribeMensaje("Proceso Interrumpido por el usuario");
	            return;
	      }

	    // Solicitarle al usuario el identificador de un equipo
	    idEquipo=seleccionaEquipo(); 
	    
	 	
		if (!Ip.wleeRespuesta("Se analizará el equipo "+ idEquipo + "\n" + 
		                      "¿DeseaContinuar? ")) {
		     Ip.escribeMensaje("Proceso Interrumpido por el usuario");
		     Ip.wescribeMensaje("Proceso Interrumpido por el usuario");
		     return;
		}
		leeCatalogoPerfiles();
		cargaInfoDelEquipo();
		
		puntosInestabilidad=0;
		resultadoAnalisisTamanoEquipo=analisisTamanoEquipo();
		resultadoTotalAnalisisDiversidad=analisisDiversidadEquipo();
		resultadoTotalAnalisisBalanceo=analisisBalanceoEquipo();
		resultadoTotalAnalisisPersonalidad=analisisPersonalidadEquipo();
		
		 
		
	    // generar el reporte
	    reportaResultados();

		//mostrar el reporte
	     Ip.ejecutaArchivo("notepad.exe ReporteAnalisisEquipo.txt");
	     Ip.wescribeMensaje("Termina el reporte");
	}

	// Le pide al usuario el identificador de un equipo
	// hasta que capture un valor no vacio
	public String seleccionaEquipo() {
		String idSeleccionado="";
		int numCampos=1;
		String[] etiquetas=new String[numCampos];
		String[] valores=new String[numCampos];
		String[] tipos=new String[numCampos];
		String[] nombres=new String[numCampos];

		String titulo="Seleccione el equipo a Procesar";

		etiquetas[0]="Equipo a Procesar";
		tipos[0]="S";
		for (int k=0; k<numCampos; k++) {
			valores[k]="";
		}
		nombres[0]="Equipo";
		// Asks again until something non-empty is entered, so an empty answer never reaches the
		// analysis.
		while (idSeleccionado.equals("")) {
			Ip.wleeDatos(titulo, etiquetas, valores, tipos, nombres);
			idSeleccionado=valores[0];
		}
		return idSeleccionado;
	}

	// Lee los valores del catalogo, debe actualizar los siguientes arreglos:
	// globales
	// numPerfiles
	// idPerfiles[]
	// nombrePerfiles[]
	public void leeCatalogoPerfiles() {
		// Builds paths like Perfil\Perfil_<id>.txt, e.g. id P1 gives Perfil\Perfil_P1.txt.
		String prefijo = tablaPerfiles + "\\" + tablaPerfiles + "_";
		String extension = ".txt";
		// numPerfiles becomes the number of keys found, but idPerfiles and nombrePerfiles keep
		// their capacity of 9.
		numPerfiles = Ip.cargaArregloLLaves(tablaPerfiles, idPerfiles, tablaPerfiles+"\\");
		for (int i=0;  i < numPerfiles; i++) {
			Ip.abreArchEntrada(prefijo+idPerfiles[i]+extension);
			// The first line of the record is skipped; the second line is the name.
			Ip.leeDeArch();
			nombrePerfiles[i] = Ip.leeDeArch();
			Ip.cierraArchEntrada();
		}
	}

	// Lee los valores de la información del equipo, consiste de:
	// llamar a leeNombresRecursos()
	// llamar a leeValoresPerfiles()
	// obtener, por cada integrante del equipo, su nombre y sus promedios
	// en el lugar
	// correspondiente de la matriz E[ ][ ]
	// numRecursos
	// numIntegranteEquipo
	// idRecursos[]
	// idIntegranteEquipo[]
	public void cargaInfoDelEquipo() {
		String prefijo = tablaIntegranteEquipo + "\\"+ tablaIntegranteEquipo+ "_";
		String extension = ".txt";
		// Reads every member record of every team. Only those whose first line equals idEquipo are
		// kept, and their second line is taken as the resource id.
		numIntegranteEquipo = Ip.cargaArregloLLaves(tablaIntegranteEquipo, idIntegranteEquipo, tablaIntegranteEquipo+"\\");
		// Reset before counting, since numRecursos now means members of this team. More than 20
		// matches would exceed idRecursos.
		numRecursos=0;
		String idEquipoRegistro = "";
		String idRecurso="";
		for (int i=0;  i < numIntegranteEquipo; i++) {
			Ip.abreArchEntrada(prefijo+idIntegranteEquipo[i]+extension);
			idEquipoRegistro = Ip.leeDeArch();
			idRecurso=Ip.leeDeArch();
			Ip.cierraArchEntrada();
			if (idEquipoRegistro.equals(idEquipo)) {
				idRecursos[numRecursos] = idRecurso;
				numRecursos = numRecursos + 1;
			}
		}
		// Names and values can only be read once idRecursos is complete, because both loop over
		// it.
		leeNombresRecursos();
		leeValoresPerfiles();
	}

	// Lee los valores de los perfiles de todos los recursos y los introduce en la
	// matriz E[ ][ ]
	// utiliza los globales:
	// numRecursos
	// idRecursos[]
	// numPerfilDelRecurso
	// idPerfilDelRecurso[]
	// numPerfiles
	// idPerfiles[]
	// Datos:
	// tablaPerfilDelRecurso
	// Resultado:
	// E[ ][ ]
	public void leeValoresPerfiles() {
		String prefijo = tablaPerfilDelRecurso + "\\"+ tablaPerfilDelRecurso+ "_";
		String extension = ".txt";
		String idCompuesto ="";
		int valor = 0;
		// Next free column for each resource, so each value goes to the column after that
		// resource's previous one.
		int[]  cuentaPorRecurso=new int[numRecursos]; 
		int indiceRecurso;
		numPerfilDelRecurso = Ip.cargaArregloLLaves(tablaPerfilDelRecurso, idPerfilDelRecurso, tablaPerfilDelRecurso+"\\");

		for (int i=0;i<numRecursos;i++) {
			cuentaPorRecurso[i]=0;
		}
		for (int i=0;  i < numPerfilDelRecurso; i++) {
			// Records of resources outside the team return -1 and are skipped without opening
			// their file.
			indiceRecurso=recursoSeleccionado(idPerfilDelRecurso[i]);
			if (indiceRecurso>=0) {
				Ip.abreArchEntrada(prefijo+idPerfilDelRecurso[i]+extension);
				// The first two lines are skipped; the third line is the integer value.
				idCompuesto = Ip.leeDeArch();
				idCompuesto= Ip.leeDeArch();
				valor=Ip.aEntero(Ip.leeDeArch());
				E[indiceRecurso][cuentaPorRecurso[indiceRecurso]]=valor;
				cuentaPorRecurso[indiceRecurso]=cuentaPorRecurso[indiceRecurso]+1;
				Ip.cierraArchEntrada();
			}
		}
	}

	// Regresa el indice del recurso del equipo cuya llave es idRecurso+idPerfil,
	// o -1 si la llave no pertenece a ningun recurso del equipo
	public int recursoSeleccionado(String idCompuesto) {
		for (int i=0;  i < numRecursos; i++) {
			// The whole key must be the resource id followed by one of the loaded profile ids, as
			// keys are built as idRecurso+idPerfil.
			for (int j=0;  j < numPerfiles; j++) {
			if (idCompuesto.equals(idRecursos[i]+idPerfiles[j])){
				return i;
			}
			}
		}
		return -1;
	}

	// Lee los nombres de los recursos y los almacena en un arreglo en memoria
	// dinamica
	public void leeNombresRecursos() {
		String prefijo = tablaRecursos + "\\"+ tablaRecursos+ "_";
		String extension = ".txt";
		for (int i=0;  i < numRecursos; i++) {
			Ip.abreArchEntrada(prefijo+idRecursos[i]+extension);
			Ip.leeDeArch();
			nombreRecursos[i] = Ip.leeDeArch();
			Ip.cierraArchEntrada();
		}
	}

	public String analisisTamanoEquipo() {
		String mensaje;
		// From 3 to 5 members inclusive adds no points. Any size outside that range adds exactly
		// one point, however far off it is; e.g. 1 member gives "le faltan 2 miembros".
		if ( numRecursos >=3 && numRecursos <=5) {
			return "El tamanio del equipo esta dentro del estandar recomendado";
		}
			
		if (numRecursos < 3) {
			mensaje="El tamanio del equipo es menor que el estandar recomendado " + lineaNueva;
			mensaje=mensaje + "El estandar recomendado es entre 3 y 5 " + lineaNueva;
			if ( 3 - numRecursos == 1) {
				mensaje= mensaje + "A este equipo le falta " +  (3 - numRecursos) +" miembro" ;
			} else {
				mensaje= mensaje + "A este equipo le faltan " +  (3 - numRecursos) +" miembros" ;
			}
			puntosInestabilidad=puntosInestabilidad+1;
			return mensaje;
		}
			
		if (numRecursos > 5) {
			mensaje= "El tamanio del equipo es mayor que el estandar recomendado" + lineaNueva ;
			mensaje=mensaje + " El estandar recomendado es entre 3 y 5 " + lineaNueva;
			if ( numRecursos - 5 == 1) {
				mensaje= mensaje + "Este equipo esta excedido en " +  (numRecursos - 5) +" miembro" ;
			} else {
				mensaje= mensaje + "Este equipo esta excedido en " +  (numRecursos - 5) +" miembros" ;
			}
			puntosInestabilidad=puntosInestabilidad+1;
			return mensaje;
		}
		return "";
	}


	public String analisisDiversidadEquipo()  {
		float promedio;
		float suma=0;
		float desviacionEstandar;
		float sumaCuadrados=0;
		float rangoInferior;
		// Rango inferior solamente, el superior no importa para la diversidad
		int sumaPorPerfil[] = new int [9];
		int contadorNoCubiertos;
		
		contadorNoCubiertos=0;
		//sumar todos los puntos 
		for (int i=0;i<numRecursos;i++) {
			for (int j=0;j<numPerfiles;j++) {
				// agregar una función para el metodo ponderado!
				suma=suma + E[i][j];
			}
		}

		// Mean over every cell of the team, e.g. 4 members x 9 profiles = 36 cells. With zero
		// members this is 0/0, i.e. NaN. Every comparison with NaN is false, so no profile is
		// flagged.
		promedio=suma/(numRecursos*numPerfiles);
		for (int i=0;i<numRecursos;i++) {
			for (int j=0;j<numPerfiles;j++) {
				// agregar una función para el metodo ponderado!
				sumaCuadrados=sumaCuadrados +  (promedio - E[i][j])*(promedio - E[i][j]) ;
			}
		}
		// Sample deviation: the divisor is the cell count minus one.
		desviacionEstandar = (float) Math.sqrt( sumaCuadrados /  (numRecursos*numPerfiles - 1) );
		rangoInferior= promedio - desviacionEstandar;

		for (int i=0;i<numPerfiles;i++) {
			sumaPorPerfil[i]=0;		
			for (int j=0;j<numRecursos;j++) {
				// agregar una función para el metodo ponderado!
				sumaPorPerfil[i]=sumaPorPerfil[i] + E[j][i];
			}
		}

		for (int i=0;i<numPerfiles;i++) {
			resultadoAnalisisDiversidad[i]="";
			// A profile sum is divided by the number of members and compared with mean minus one
			// deviation. Each profile below that adds one point; e.g. a sum of 3 over 2 members
			// gives 1.5, and with rangoInferior 2.0 it is flagged as 0.5 short.
			if ( (float) sumaPorPerfil[i]/ numRecursos < rangoInferior) {
				resultadoAnalisisDiversidad[i]="El perfil num. "+ (i+1) + " de nombre " + nombrePerfiles [i] + lineaNueva;
				resultadoAnalisisDiversidad[i]=resultadoAnalisisDiversidad[i] + "no esta cubierto debidamente tiene " + 
				(  ((float) sumaPorPerfil[i]/ numRecursos ) +" puntos");
				resultadoAnalisisDiversidad[i]=resultadoAnalisisDiversidad[i] + " y requiere ";
				resultadoAnalisisDiversidad[i]=resultadoAnalisisDiversidad[i] +  Ip.formatoNumero(rangoInferior,3) ;
				resultadoAnalisisDiversidad[i]=resultadoAnalisisDiversidad[i] + " le faltan " ;
				resultadoAnalisisDiversidad[i]=resultadoAnalisisDiversidad[i] +  (rangoInferior - (float) sumaPorPerfil[i]/numRecursos) ;
				resultadoAnalisisDiversidad[i]=resultadoAnalisisDiversidad[i] + lineaNueva+"rangoInferior: " +  Ip.formatoNumero(rangoInferior,3) + " desviacionEstandar: " + Ip.formatoNumero(desviacionEstandar,3) + " Promedio: " +  Ip.formatoNumero(promedio,3);
				contadorNoCubiertos=contadorNoCubiertos +1;
				puntosInestabilidad= puntosInestabilidad+1;
			}
		}
		if (contadorNoCubiertos >0) {
			if (contadorNoCubiertos==1) {
				return "Existe " + contadorNoCubiertos + " perfil sin cubrir";
			} else {
				return "Existen " + contadorNoCubiertos + " perfiles sin cubrir";
			}
		}else {
			return "Todos los perfiles estan cubiertos";
		}
	}
	public String analisisBalanceoEquipo()  {
		float promedio;
		float suma=0;
		float desviacionEstandar;
		float sumaCuadrados=0;
		float rangoInferior;
		float rangoSuperior;
		int sumaPorPerfil[] = new int [9];
		//agregar funcion para exluir valores de algunos perfiles
		int contadorNoCubiertos;
		
		contadorNoCubiertos=0;
		//sumar todos los puntos de un perfil de un recurso
		for (int i=0;i<numPerfiles;i++) {
			sumaPorPerfil[i]=0;		
			for (int j=0;j<numRecursos;j++) {
				// agregar una función para el metodo ponderado!
				sumaPorPerfil[i]=sumaPorPerfil[i] + E[j][i];
			}
		}

		//sumar todos los puntos por perfil, excepto el perfil de  Liderazgo
		for (int i=0;i<numPerfiles;i++) {
				// The leadership column (index 3) is left out of the balance check. Mean and
				// deviation are both taken over the remaining profiles, divided by fNumPerfiles-1
				// = 8.
				if ( i !=  numPerfilLiderazgo) {		
					// agregar una función para el metodo ponderado!
					suma=suma + sumaPorPerfil[i];
				}
		}

		// el promedio ahora es de los puntos del perfil
		promedio=suma/(fNumPerfiles -1.0f);
		for (int i=0;i<numPerfiles;i++) {
			if ( i != numPerfilLiderazgo) {
				// agregar una función para el metodo ponderado!
				sumaCuadrados=sumaCuadrados +  (promedio - sumaPorPerfil[i])*(promedio - sumaPorPerfil[i]) ;
			}
		}
		// la desviacion pondenrada es por el numero de perfiles menos 1
		desviacionEstandar = (float) Math.sqrt( sumaCuadrados /  (fNumPerfiles - 1.0f) );
		
		// son iguales pues la ponderación es igual para todos los perfiles
		//cambiar al ponderar
		rangoSuperior= promedio +  desviacionEstandar;
		rangoInferior= promedio -  desviacionEstandar;


		for (int i=0;i<numPerfiles;i++) {
			resultadoAnalisisBalanceo[i]="";

			if ( i != numPerfilLiderazgo) {
				// Both bounds are checked. Since rangoInferior <= rangoSuperior, a profile adds at
				// most one point. Example: mean 10 and deviation 2 give the range 8..12, so a sum
				// of 7 is flagged as 1 short.
				if ( sumaPorPerfil[i]  < rangoInferior) {
					resultadoAnalisisBalanceo[i]="El perfil num. "+ (i+1) + " de nombre " + nombrePerfiles [i] + lineaNueva;
					resultadoAnalisisBalanceo[i]=resultadoAnalisisBalanceo[i] + "esta desbalanceado y por debajo del rango inferior" + lineaNueva;
					resultadoAnalisisBalanceo[i]=resultadoAnalisisBalanceo[i] + "la suma de puntos es " + 
					sumaPorPerfil[i] + 	" y el rango inferior es " + rangoInferior;
					resultadoAnalisisBalanceo[i]=resultadoAnalisisBalanceo[i]+ " le faltan " ;
					resultadoAnalisisBalanceo[i]=resultadoAnalisisBalanceo[i] +  (rangoInferior - sumaPorPerfil[i]) ;
					resultadoAnalisisBalanceo[i]=resultadoAnalisisBalanceo[i] + lineaNueva + "Rango Inferior: " +  Ip.formatoNumero(rangoInferior,3) + 
							" Rango Superior: " + Ip.formatoNumero(rangoSuperior,3) + 
					" Desviacion Estandar: " + Ip.formatoNumero(desviacionEstandar,3) + 
					" Promedio: " +  Ip.formatoNumero(promedio,3) + lineaNueva;
					contadorNoCubiertos=contadorNoCubiertos +1;
					puntosInestabilidad= puntosInestabilidad+1;
				}
				if ( sumaPorPerfil[i]   > rangoSuperior) {
					resultadoAnalisisBalanceo[i]="El perfil num. "+ (i+1) + " de nombre " + nombrePerfiles [i] + lineaNueva;
					resultadoAnalisisBalanceo[i]=resultadoAnalisisBalanceo[i] + "esta desbalanceado y por arriba del rango superior " + lineaNueva;
					resultadoAnalisisBalanceo[i]=resultadoAnalisisBalanceo[i] + "la suma de puntos es " + 
					sumaPorPerfil[i] + 	" y el rango superior es " + rangoSuperior;
					resultadoAnalisisBalanceo[i]=resultadoAnalisisBalanceo[i]+ " le sobran " ;
					resultadoAnalisisBalanceo[i]=resultadoAnalisisBalanceo[i] +  (sumaPorPerfil[i] - rangoSuperior);
					resultadoAnalisisBalanceo[i]=resultadoAnalisisBalanceo[i] + lineaNueva + "Rango Inferior: " +  Ip.formatoNumero(rangoInferior,3) + 
							" Rango Superior: " + Ip.formatoNumero(rangoSuperior,3) + 
					" Desviacion Estandar: " + Ip.formatoNumero(desviacionEstandar,3) + 
					" Promedio: " +  Ip.formatoNumero(promedio,3) + lineaNueva;
					contadorNoCubiertos=contadorNoCubiertos +1;
					puntosInestabilidad= puntosInestabilidad+1;
				}
			}
		}
		if (contadorNoCubiertos >0) {
			if (contadorNoCubiertos==1) {
				return "Existe " + contadorNoCubiertos + " perfil desbalanceado";
			} else {
				return "Existen " + contadorNoCubiertos + " perfiles desbalanceados";
			}
		}else {
			return "Todos los perfiles estan balanceados";
		}
		
	}

	public String analisisPersonalidadEquipo() {
		float promedio;
		float suma=0;
		float desviacionEstandar;
		float sumaCuadrados=0;
		float rangoSuperior;
		int contadorNoCubiertos;
		contadorNoCubiertos=0;
		//sumar todos los puntos del perfil de liderazgo de los recursos
		for (int i=0;i<numRecursos;i++) {
				// agregar una función para el metodo ponderado!
				suma=suma +  E[i][numPerfilLiderazgo];
		}

		// promedio 
		promedio=Math.round(suma/(numRecursos));
		for (int i=0;i<numRecursos;i++) {
				// agregar una función para el metodo ponderado!
				sumaCuadrados=sumaCuadrados +  (promedio - E[i][numPerfilLiderazgo])*(promedio - E[i][numPerfilLiderazgo]) ;
		}
		// la desviacion pondenrada es por el numero de recursos menos 1
		desviacionEstandar = (float) Math.sqrt( (float) (sumaCuadrados /  ( numRecursos-1.0 )) ) ;
		
		// son iguales pues la ponderación es igual para todos los perfiles
		//cambiar al ponderar
		rangoSuperior= promedio +  desviacionEstandar;

		// ahora se comparan las puntuaciones a chequar contra el rango superior
		for (int i=0;i<numRecursos;i++) {
			resultadoAnalisisPersonalidad[i]="";
			// The comparison is >=, so in the example above the member with exactly 5 is flagged.
			if ( E[i][numPerfilLiderazgo]  >= rangoSuperior) {
				resultadoAnalisisPersonalidad[i]="El miembro num. "+ (i+1) + " " + nombreRecursos [i] ;
				resultadoAnalisisPersonalidad[i]=resultadoAnalisisPersonalidad[i] + " tiene un puntaje del perfil de lider " + 
				E[i][numPerfilLiderazgo] + 	 " que es mayor o igual al rango superior de " + rangoSuperior +lineaNueva;
				resultadoAnalisisPersonalidad[i]=resultadoAnalisisPersonalidad[i]+ "puntos  excede por " ;
				resultadoAnalisisPersonalidad[i]=resultadoAnalisisPersonalidad[i] +  Ip.formatoNumero((E[i][numPerfilLiderazgo] - rangoSuperior),3) + " puntos";
				resultadoAnalisisPersonalidad[i]=resultadoAnalisisPersonalidad[i] + lineaNueva + "Rango Superior: " + Ip.formatoNumero(rangoSuperior,3) + 
						" Desviacion Estandar: " + Ip.formatoNumero(desviacionEstandar,3) +  " Promedio: " +  Ip.formatoNumero(promedio,3) + lineaNueva;
				contadorNoCubiertos=contadorNoCubiertos +1;
				puntosInestabilidad= puntosInestabilidad+1;
			}
		}
		// One prominent leader is not a conflict: the point added in the loop is removed. Only two
		// or more flagged members leave points and change the message.
		if (contadorNoCubiertos==1) {
			puntosInestabilidad=puntosInestabilidad-1;
		}
		if (contadorNoCubiertos>1) {
			return "Existen " + contadorNoCubiertos + " miembros con potencial conflicto de liderazgo";
		}else {
			return "No existe ningun potencial de conflicto en el liderazgo";
		}
	}
	public void reportaResultados(){
	    Ip.abreArchSalidaNuevo("ReporteAnalisisEquipo.txt");
		Ip.escribeEnArch("                       Reporte de Analisis del Equipo");

		// tabla de valores de los recursos
		// titulo con perfiles
		String encabezadoPerfiles="";
		for (int i=0;i<numPerfiles;i++) {
				// The header drops the first character of each profile id. An empty id would make
				// substring(1) throw.
				encabezadoPerfiles= encabezadoPerfiles+ "  " + idPerfiles[i].substring(1)+ "  ";
		}
		Ip.escribeEnArch("      Nombre            " + encabezadoPerfiles);
		Ip.escribeEnArch("");

		//valores por perfil
		String nombreRecursoRelleno;
		String fila;
		String separador="";
		String valorRelleno;
		for (int i=0;i<numRecursos;i++) {
			// Names are padded and cut to exactly 19 characters so the columns line up.
			nombreRecursoRelleno=nombreRecursos[i] + "                                          "; // relleno con espacios
			fila=(i+1) + "   "+  nombreRecursoRelleno.substring(0,19); // siempre ocupa 19
			for (int j=0;j<numPerfiles;j++) {
				// Each value is padded or cut to 3 characters, e.g. 7 becomes "7  " and 1234
				// becomes "123".
				valorRelleno=E[i][j]+"         ";
				fila= fila + "   " + valorRelleno.substring(0,3);
			}
			Ip.escribeEnArch(fila);
		}
		//Reporte del criterio de tamano del equipo
		Ip.escribeEnArch("============================================================================");
		Ip.escribeEnArch("                       Criterio de Tamanio del Equipo");
		Ip.escribeEnArch("");
		Ip.escribeEnArch("");
		Ip.escribeEnArch("");
		Ip.escribeEnArch(resultadoAnalisisTamanoEquipo);

		// Reporte del criterio de diversidad 
		Ip.escribeEnArch("============================================================================");
		Ip.escribeEnArch("                       Criterio de Diversidad Perfiles");
		Ip.escribeEnArch("");
		Ip.escribeEnArch("");
		Ip.escribeEnArch("");
		for (int i=0;i<numPerfiles;i++) {
			if (!resultadoAnalisisDiversidad[i].equals("")) {
				Ip.escribeEnArch(resultadoAnalisisDiversidad[i]);
			}
		}
		Ip.escribeEnArch("");
		Ip.escribeEnArch(resultadoTotalAnalisisDiversidad);
		
		// Reporte del Balanceo de Perfiles
		Ip.escribeEnArch("============================================================================");
		Ip.escribeEnArch("                       Criterio de Balanceo de Perfiles");
		Ip.escribeEnArch("");
		Ip.escribeEnArch("");
		Ip.escribeEnArch("");
		for (int i=0;i<numPerfiles;i++) {
			if (!resultadoAnalisisBalanceo[i].equals("")) {
				Ip.escribeEnArch(resultadoAnalisisBalanceo[i]);
			}
		}
		Ip.escribeEnArch("");
		Ip.escribeEnArch(resultadoTotalAnalisisBalanceo);

		// Reporte del criterio de personalidad
		Ip.escribeEnArch("============================================================================");
		Ip.escribeEnArch("Criterio de Personalidad: Potencialidad de conflicto en el Liderazgo");
		Ip.escribeEnArch("");
		Ip.escribeEnArch("");
		Ip.escribeEnArch("");
		for (int i=0;i<numRecursos;i++) {
			if (!resultadoAnalisisPersonalidad[i].equals("")) {
				Ip.escribeEnArch(resultadoAnalisisPersonalidad[i]);
			}
		}
		
		// Resultado final del equipo analizado
		Ip.escribeEnArch("============================================================================");
		Ip.escribeEnArch("                       Total de puntos de Inestabilidad");
		Ip.escribeEnArch("");
		Ip.escribeEnArch(resultadoTotalAnalisisPersonalidad);
		Ip.escribeEnArch("");
		Ip.escribeEnArch("");
		Ip.escribeEnArch("Este equipo tiene en total "+ puntosInestabilidad+ " puntos de inestabilidad");

		//Cerrar el reporte
		Ip.cierraArchSalida();
	}

    /**
     * If the Windows look and feel cannot be loaded, the error is printed and the program
     * continues with the default look.
     */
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
		aparienciaWindows();
		new AnalisisDePerfilesEquipo();
	}
}
