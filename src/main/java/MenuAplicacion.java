/*
 * Builds the application's main menu: it applies the Windows look and feel, fills a list of
 * category titles and two parallel tables of option labels and action names, and hands them with
 * the window title to Ip.menuBarras.
 */
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

class MenuAplicacion{


 /**
  * Sets decoration flags before any window exists; when the look and feel cannot be loaded, it
  * prints the exception and keeps the default.
  */
 private static void aparienciaWindows(){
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




public static void main(String args[]) {

    aparienciaWindows();

    // Each category has room for four options; categories 0 and 1 fill three and category 4 fills
    // two, so their remaining slots stay null.
    int numCategorias=5,numOpciones=4;
    String titulo="Integración De Equipos (Team Player) ";
    String[] categorias=new String[numCategorias];
    String[][] nombres=new String[numCategorias][numOpciones];
    String[][] acciones=new String[numCategorias][numOpciones];


    categorias[0]="Catálogos";
       // nombres[i][j] is the label and acciones[i][j] the action name of the same option, so both
       // tables must be edited together at the same indices.
       nombres[0][0]="Recursos";
       acciones[0][0]="ActUnit_Recurso";
       nombres[0][1]="Equipos";
       acciones[0][1]="ActUnit_Equipo";
       nombres[0][2]="Perfiles";
       acciones[0][2]="ActUnit_Perfil";


    categorias[1]="Tablas de Catálogos";
       nombres[1][0]="Tab. Recursos";
       acciones[1][0]="ActTab_Recurso";
       nombres[1][1]="Tab. Equipos";
       acciones[1][1]="ActTab_Equipo";
       nombres[1][2]="Tab. Perfiles";
       acciones[1][2]="ActTab_Perfil";

    categorias[2]="Puntaje de Perfiles";
       nombres[2][0]="Agregar Perfiles a Recursos";
       acciones[2][0]="AgregarPerfilesARecursos";
       nombres[2][1]="Perfiles de los Recursos";
       acciones[2][1]="ActUnit_PerfilDelRecurso";
       nombres[2][2]="Tab. de Puntos de los Recursos";
       acciones[2][2]="ActTab_PerfilDelRecurso";
       nombres[2][3]="Inicia en ceros Perfiles de Recursos";
       acciones[2][3]="InicializaPerfilesARecursos";


    categorias[3]="Formación de Equipos";
       nombres[3][0]="Asignación de Equipo";
       acciones[3][0]="ActUnit_IntegranteEquipo";
       nombres[3][1]="Tab. de Asignaciones";
       acciones[3][1]="ActTab_IntegranteEquipo";
       nombres[3][2]="Análisis de Equipos";
       acciones[3][2]="AnalisisDePerfilesEquipo";
       nombres[3][3]="Reporte de Perfiles de un Equipos";
       acciones[3][3]="ReporteDePerfilesEquipo";


    categorias[4]="Mantenimiento";
       nombres[4][0]="Salida";
       acciones[4][0]="Salida";
       nombres[4][1]="Ayuda";
       acciones[4][1]="Ayuda";


    Ip.menuBarras(titulo,categorias,nombres,acciones);

  }



}
