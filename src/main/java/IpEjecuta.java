// Descripci¢n: Clase para definir las acciones que se realizaran
//              al seleccionar una subopcion de un menu.
class IpEjecuta 
{
    /**
     * Maps an action name to a class and constructs an instance of it, returning true when a name
     * matched. The name is upper-cased before each comparison, so matching ignores case. A null
     * name throws NullPointerException at the first toUpperCase call.
     */
    public static boolean accion(String accion)
    {
        // SALIDA
        if (accion.toUpperCase().equals("SALIDA"))
        {
            // System.exit does not return normally, so the return below it is never reached at run
            // time.
            System.exit(0);
            return true;
        }
        // La lista de las campturas de pantallas codificadas
            
        else if (accion.toUpperCase().equals("ACTUNIT_RECURSO"))
        {
            // Each branch only constructs the class and discards the reference, so any visible
            // effect comes from that class's constructor.
            new ActUnit_Recurso();
                        return true;
        }
        else if (accion.toUpperCase().equals("ACTTAB_RECURSO"))
        {
            new ActTab_Recurso();
                        return true;
        }
        else if (accion.toUpperCase().equals("ACTUNIT_EQUIPO"))
        {
            new ActUnit_Equipo();
                        return true;
        }
        else if (accion.toUpperCase().equals("ACTTAB_EQUIPO"))
        {
            new ActTab_Equipo();
                        return true;
        }
        else if (accion.toUpperCase().equals("ACTUNIT_PERFIL"))
        {
            new ActUnit_Perfil();
                        return true;
        }
        else if (accion.toUpperCase().equals("ACTTAB_PERFIL"))
        {
            new ActTab_Perfil();
                        return true;
        }
        else if (accion.toUpperCase().equals("ACTUNIT_PERFILDELRECURSO"))
        {
            new ActUnit_PerfilDelRecurso();
                        return true;
        }
        else if (accion.toUpperCase().equals("ACTTAB_PERFILDELRECURSO"))
        {
            new ActTab_PerfilDelRecurso();
                        return true;
        }
        else if (accion.toUpperCase().equals("ACTUNIT_INTEGRANTEEQUIPO"))
        {
            new ActUnit_IntegranteEquipo();
                        return true;
        }
        else if (accion.toUpperCase().equals("ACTTAB_INTEGRANTEEQUIPO"))
        {
            new ActTab_IntegranteEquipo();
                        return true;
        }
        else if (accion.toUpperCase().equals("AGREGARPERFILESARECURSOS"))
        {
            // Example: "agregarPerfilesARecursos" upper-cases to AGREGARPERFILESARECURSOS and
            // matches here, while "Agregar Perfiles" matches no branch because the spaces remain.
            new AgregarPerfilesARecursos();
                        return true;
        }
        else if (accion.toUpperCase().equals("INICIALIZAPERFILESARECURSOS"))
        {
            new InicializaPerfilesARecursos();
                        return true;
        }
        else if (accion.toUpperCase().equals("ANALISISDEPERFILESEQUIPO"))
        {
            new AnalisisDePerfilesEquipo();
                        return true;
        }
        else if (accion.toUpperCase().equals("REPORTEDEPERFILESEQUIPO"))
        {
            new ReporteDePerfilesEquipo();
                        return true;
        }
        else if (accion.toUpperCase().equals("AYUDA"))
        {
            new Ayuda();
                        return true;
        }
        // Reached for every unmatched name, such as "Facturas" from the sample menu in
        // IpMenuBarras.main; escuchador_subOpciones then shows a message that names the unknown
        // action.
        return false;

    }
        
}
