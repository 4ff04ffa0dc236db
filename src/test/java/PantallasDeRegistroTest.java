/*
 * These tests drive the ActUnit record screens for Equipo, Perfil, PerfilDelRecurso,
 * IntegranteEquipo and Recurso, along with their record selector. catalogos seeds text records
 * under a folder named after each class, one value per line, in files named Class_key.txt. The
 * PerfilDelRecurso case shows a key built from two values, as in PerfilDelRecurso_R1P1.txt. Other
 * cases check that empty or non-numeric fields are not saved, that a key box shows the matching
 * name or opens the selector, that search starts from the typed argument, and that the
 * single-record window opened from a table screen saves into that table's folder.
 */
import static org.assertj.swing.core.matcher.JButtonMatcher.withText;

import org.assertj.swing.core.matcher.JLabelMatcher;
import org.assertj.swing.data.TableCell;
import org.assertj.swing.fixture.DialogFixture;
import org.assertj.swing.fixture.FrameFixture;
import org.assertj.swing.fixture.JOptionPaneFixture;
import org.junit.Test;

/** Las pantallas de registro ActUnit_*, el selector de registros y Ip.actUnit. */
public class PantallasDeRegistroTest extends PruebaPantalla {

    private static void catalogos() throws Exception {
        // Records are plain text, one field per line. For example, Recurso_R1.txt holds R1, Ana
        // and d1, and those values are what the screens later show.
        escribe("Recurso/Recurso_R1.txt", "R1", "Ana", "d1");
        escribe("Recurso/Recurso_R2.txt", "R2", "Beto", "d2");
        escribe("Perfil/Perfil_P1.txt", "P1", "Cerebro", "rol 1");
        escribe("Equipo/Equipo_E1.txt", "E1", "Alfa");
    }

    @Test
    public void equipo() throws Exception {
        guardaLeeSeleccionaBorra("ActUnit_Equipo", "Equipo", 1, new String[] {"E2", "Beta"}, new String[] {"E1", "Alfa"});
    }

    @Test
    public void perfil() throws Exception {
        guardaLeeSeleccionaBorra("ActUnit_Perfil", "Perfil", 1, new String[] {"P2", "Investigador", "rol 2"},
                new String[] {"P1", "Cerebro", "rol 1"});
    }

    @Test
    public void perfilDelRecurso() throws Exception {
        catalogos();
        guardaLeeSeleccionaBorra("ActUnit_PerfilDelRecurso", "PerfilDelRecurso", 2, new String[] {"R2", "P1", "7"},
                new String[] {"R1", "P1", "3"});
    }

    @Test
    public void integranteEquipo() throws Exception {
        catalogos();
        guardaLeeSeleccionaBorra("ActUnit_IntegranteEquipo", "IntegranteEquipo", 2, new String[] {"E1", "R2", "nuevo"},
                new String[] {"E1", "R1", "c1"});
    }

    @Test
    public void unCampoVacioNoSeGraba() throws Exception {
        FrameFixture v = abrePantalla("ActUnit_Recurso", "Recurso");
        // Box 1, the name, is left empty, so the save must report a required field and
        // Recurso_R5.txt must not appear.
        caja(v, 0).enterText("R5");
        caja(v, 2).enterText("d5");
        noGraba(v, "El campo es obligatorio", "Recurso/Recurso_R5.txt");
    }

    @Test
    public void puntosConLetrasNoSeAceptan() throws Exception {
        catalogos();
        FrameFixture v = abrePantalla("ActUnit_PerfilDelRecurso", "PerfilDelRecurso");
        caja(v, 0).enterText("R1");
        caja(v, 1).enterText("P1");
        // Letters in the points field must be refused with the integer-format message, and the
        // file named by both keys, R1P1, must not be created.
        caja(v, 2).enterText("siete");
        noGraba(v, "Numero Entero", "PerfilDelRecurso/PerfilDelRecurso_R1P1.txt");
    }

    @Test
    public void llaveConocidaMuestraSuNombreYDesconocidaAbreElSelector() throws Exception {
        catalogos();
        FrameFixture v = abrePantalla("ActUnit_IntegranteEquipo", "IntegranteEquipo");
        // E1 exists, so its name Alfa is shown. R9 does not exist, so moving on to the next box
        // opens the Recurso selector. There R2 is row 1, and picking it fills the key and shows
        // Beto.
        caja(v, 0).enterText("E1");
        caja(v, 1).enterText("R9");
        v.label(JLabelMatcher.withText("Alfa")).requireVisible();
        caja(v, 2).click();
        DialogFixture s = selector("Recurso");
        s.table().requireCellValue(TableCell.row(1).column(0), "R2");
        s.table().cell(TableCell.row(1).column(0)).click();
        caja(v, 1).requireText("R2");
        v.label(JLabelMatcher.withText("Beto")).requireVisible();
    }

    @Test
    public void buscarDelSelectorMuestraDesdeElArgumento() throws Exception {
        catalogos();
        escribe("Recurso/Recurso_R3.txt", "R3", "Carla", "d3");
        FrameFixture v = abrePantalla("ActUnit_Recurso", "Recurso");
        v.button(withText("Seleccionar")).click();
        DialogFixture s = selector("Recurso");
        // Searching for "r2" matches without regard to case and lists rows from R2 onward, so R2
        // then R3 appear and R1 does not. Picking row 0 loads that record, and box 1 shows Beto.
        s.button(withText("Buscar")).click();
        JOptionPaneFixture m = mensaje("Argumento para buscar");
        pon(m.textBox(), "r2");
        m.okButton().click();
        s.table().requireCellValue(TableCell.row(0).column(0), "R2");
        s.table().requireCellValue(TableCell.row(1).column(0), "R3");
        s.table().cell(TableCell.row(0).column(0)).click();
        caja(v, 1).requireText("Beto");
    }

    @Test
    public void ipActUnitDesdeAgregarEliminarGuardaEnSuTablaYRechazaLlaveVacia() throws Exception {
        catalogos();
        abre("ActTab_Recurso");
        // Agregar/Eliminar first warns about unsaved changes. Answering yes opens an IpActUnit
        // window that saves into the Recurso folder.
        ventana("Recurso").button(withText("Agregar/Eliminar")).click();
        responde("No ha grabado los cambios", true);
        FrameFixture v = ventana(IpActUnit.class);
        guarda(v, "Recurso", 1, "R5", "Eva", "d5");

        // Clearing the key box must trigger the required-field message, and Recurso_.txt must not
        // be created.
        pon(caja(v, 0), "");
        noGraba(v, "El campo es obligatorio", "Recurso/Recurso_.txt");
    }
}
