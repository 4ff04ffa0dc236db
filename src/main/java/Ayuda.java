/*
	Descripción del programa:
		Este programa muestra la ayuda de Integración De Equipos (Team Player):
		una línea por cada opción del menú con lo que hace.
*/
//******************************************************
class Ayuda {

	/**
	 * Creating an Ayuda is the whole action. The constructor keeps no state and passes one fixed
	 * text to Ip.wescribeMensaje, so each new instance shows the help again.
	 */
	public Ayuda() {
		// Each group heading sits on its own line, and each entry under it is indented three
		// spaces and written as name, colon, description. Every piece but the last ends in " \n",
		// so each line carries a trailing space before its break.
		Ip.wescribeMensaje("Integración De Equipos (Team Player) \n\n" +
			"Catálogos \n" +
			"   Recursos: captura un recurso a la vez (Guardar, Leer, Borrar, Seleccionar) \n" +
			"   Equipos: captura un equipo a la vez \n" +
			"   Perfiles: captura un perfil a la vez \n" +
			"Tablas de Catálogos \n" +
			"   Tab. Recursos: todos los recursos en una tabla (Guardar, Leer, Buscar, Agregar, Eliminar) \n" +
			"   Tab. Equipos: todos los equipos en una tabla \n" +
			"   Tab. Perfiles: todos los perfiles en una tabla \n" +
			"Puntaje de Perfiles \n" +
			"   Agregar Perfiles a Recursos: agrega valores cero para todos los recursos respetando los valores previamente registrados \n" +
			"   Perfiles de los Recursos: captura el puntaje de un perfil de un recurso \n" +
			"   Tab. de Puntos de los Recursos: los puntajes de los recursos en una tabla \n" +
			"   Inicia en ceros Perfiles de Recursos: borra los valores de los perfiles para todos los recursos y los inicia en cero \n" +
			"Formación de Equipos \n" +
			"   Asignación de Equipo: asigna un recurso a un equipo \n" +
			"   Tab. de Asignaciones: las asignaciones de los equipos en una tabla \n" +
			"   Análisis de Equipos: analiza los valores de los perfiles para todos los recursos de un equipo y calcula los puntos de inestabilidad del equipo \n" +
			"   Reporte de Perfiles de un Equipos: produce un reporte de perfiles de un equipo \n" +
			"Mantenimiento \n" +
			"   Salida: termina el programa \n" +
			"   Ayuda: muestra esta ayuda ");
	}
}
