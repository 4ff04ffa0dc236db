/*
 * Drives the table screens through the robot. Each test writes record files, opens a screen by its
 * action name or through Ip.actTab, then checks row order, cell edits and saving to the record
 * file. muestraEnOrdenYGuarda covers the round trip through Agregar/Eliminar and Guardar.
 * llaveNoSeCambia checks that key edits are refused on a loaded row and on the last row, and that
 * no dialog is left open. Every check finds windows and messages by title or text and waits for
 * them, so the order of the answered dialogs must match what each screen shows.
 */
import static org.assertj.swing.core.matcher.JButtonMatcher.withText;
import static org.assertj.swing.data.TableCell.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.assertj.swing.core.GenericTypeMatcher;
import org.assertj.swing.fixture.FrameFixture;
import org.assertj.swing.fixture.JTableFixture;
import org.junit.Test;

/** Las pantallas de tabla ActTab_* e Ip.actTab. */
public class PantallasDeTablaTest extends PruebaPantalla {

    /**
     * The keys are in text order, so R10 sits between R1 and R2. Tests that pass this array expect
     * the table rows in exactly this order.
     */
    private static final String[][] RECURSOS = {{"R1", "Ana", "d1"}, {"R10", "Beto", "d10"}, {"R2", "Carla", "d2"}};

    /** La tabla de recursos en la pantalla generica Ip.actTab. */
    private static final Runnable IP_ACT_TAB = () -> Ip.actTab("Recurso", new String[] {"id", "nombre", "descripcion"},
            new String[] {"S", "S", "S"}, new boolean[] {true, false, false}, new String[] {"", "", ""});

    /** Escribe los registros en orden inverso; la tabla debe mostrarlos en el orden dado. */
    private static void registros(String tabla, int numLlaves, String[][] registros) throws Exception {
        // Files are written last record first, so a correct row order cannot come from the order
        // in which the files were created.
        for (int i = registros.length - 1; i >= 0; i--) {
            // archivo joins the first numLlaves fields into the name; for example {"R1","P2","2"}
            // with two keys gives PerfilDelRecurso/PerfilDelRecurso_R1P2.txt.
            escribe(archivo(tabla, numLlaves, registros[i]), registros[i]);
        }
    }

    /**
     * Writes the Recurso, Perfil and Equipo catalogs that the two-key tables refer to. P3 and E3
     * are left out on purpose, for the key tests below.
     */
    private static void catalogos() throws Exception {
        registros("Recurso", 1, RECURSOS);
        registros("Perfil", 1, new String[][] {{"P1", "Cerebro", "rol 1"}, {"P2", "Investigador", "rol 2"}});
        registros("Equipo", 1, new String[][] {{"E1", "Alfa"}, {"E2", "Beta"}});
    }

    /**
     * Revisa que la tabla muestre los registros en orden al volver de Agregar/Eliminar, edita una celda
     * y la graba con Guardar.
     */
    private void muestraEnOrdenYGuarda(String tabla, int numLlaves, String[][] registros, int columna, String valor)
            throws Exception {
        FrameFixture v = ventana(tabla);
        v.button(withText("Agregar/Eliminar")).click();
        // The screen warns about unsaved changes before going to Agregar/Eliminar, and answering
        // yes lets it go on.
        responde("No ha grabado los cambios", true);
        // The IpActUnit window is closed at once, so the checks below see the table as it is shown
        // on return.
        ventana(IpActUnit.class).close();
        pausa();
        JTableFixture t = v.table();
        // Cells are compared by row index, so both a missing record and a wrong order fail here.
        for (int i = 0; i < registros.length; i++) {
            for (int j = 0; j < registros[i].length; j++) {
                t.requireCellValue(row(i).column(j), registros[i][j]);
            }
        }
        // Row 1 is the middle record. In recursos this is R10, whose column 1 becomes "Beto
        // Núñez".
        edita(t, 1, columna, valor);
        pausa();
        v.button(withText("Guardar")).click();
        acepta("Registros Grabados");
        // The clone keeps shared arrays such as RECURSOS from being changed for later tests. For
        // recursos the expected record is {"R10","Beto Núñez","d10"}.
        String[] esperado = registros[1].clone();
        esperado[columna] = valor;
        // Every caller edits a column at or past numLlaves, so the key and the file name stay the
        // same as before the edit.
        assertEquals(Arrays.asList(esperado), lee(archivo(tabla, numLlaves, esperado)));
    }

    @Test
    public void recursos() throws Exception {
        registros("Recurso", 1, RECURSOS);
        abre("ActTab_Recurso");
        // The accented value checks that the saved file reads back unchanged as UTF-8.
        muestraEnOrdenYGuarda("Recurso", 1, RECURSOS, 1, "Beto Núñez");
    }

    @Test
    public void equipos() throws Exception {
        String[][] equipos = {{"E1", "Alfa"}, {"E10", "Gama"}, {"E2", "Beta"}};
        registros("Equipo", 1, equipos);
        abre("ActTab_Equipo");
        muestraEnOrdenYGuarda("Equipo", 1, equipos, 1, "Delta");
    }

    @Test
    public void perfiles() throws Exception {
        String[][] perfiles = {{"P1", "Cerebro", "rol 1"}, {"P2", "Investigador", "rol 2"}, {"P3", "Coordinador", "rol 3"}};
        registros("Perfil", 1, perfiles);
        abre("ActTab_Perfil");
        muestraEnOrdenYGuarda("Perfil", 1, perfiles, 2, "otro rol");
    }

    @Test
    public void puntosDeLosRecursos() throws Exception {
        catalogos();
        // The first two fields, resource and profile, form the key, and column 2 holds the points.
        String[][] puntos = {{"R1", "P1", "8"}, {"R1", "P2", "2"}, {"R2", "P1", "6"}};
        registros("PerfilDelRecurso", 2, puntos);
        abre("ActTab_PerfilDelRecurso");
        muestraEnOrdenYGuarda("PerfilDelRecurso", 2, puntos, 2, "7");
    }

    @Test
    public void asignaciones() throws Exception {
        catalogos();
        String[][] integrantes = {{"E1", "R1", "c1"}, {"E1", "R2", "c2"}, {"E2", "R10", "c3"}};
        registros("IntegranteEquipo", 2, integrantes);
        abre("ActTab_IntegranteEquipo");
        muestraEnOrdenYGuarda("IntegranteEquipo", 2, integrantes, 2, "lider");
    }

    @Test
    public void ipActTab() throws Exception {
        registros("Recurso", 1, RECURSOS);
        // The boolean array marks only the first column as a key, matching the numLlaves of 1 used
        // below. The window is found by its title, Recurso.
        SwingUtilities.invokeLater(IP_ACT_TAB);
        muestraEnOrdenYGuarda("Recurso", 1, RECURSOS, 2, "nueva");
    }

    @Test
    public void puntosConLetrasConservanElValor() throws Exception {
        catalogos();
        registros("PerfilDelRecurso", 2, new String[][] {{"R1", "P1", "8"}});
        abre("ActTab_PerfilDelRecurso");
        JTableFixture t = ventana("PerfilDelRecurso").table();
        // "ocho" is not a whole number, so the screen shows the Numero Entero message and the test
        // expects the cell to keep 8.
        edita(t, 0, 2, "ocho");
        acepta("Numero Entero");
        t.requireCellValue(row(0).column(2), "8");
    }

    /**
     * Editar una llave se rechaza y la celda recupera su propio valor, tambien en el ultimo renglon,
     * sin validar mas ni abrir el selector.
     */
    private void llaveNoSeCambia(Runnable pantalla, String tabla, int numLlaves, String[] registro, int columna,
            String valor) throws Exception {
        // The record is written after the catalogs, and its key may be missing from them (P3, E3).
        // The key edit must therefore be refused before any catalog check.
        catalogos();
        registros(tabla, numLlaves, new String[][] {registro});
        SwingUtilities.invokeLater(pantalla);
        FrameFixture v = ventana(tabla);
        edita(v.table(), 0, columna, valor);
        acepta("Para cambiar las llaves es necesario dar de baja el registro");
        pausa();
        v.table().requireCellValue(row(0).column(columna), registro[columna]);
        // The last row may differ from row 0, and the test expects its first cell to be empty
        // again after the refused edit.
        int ultimo = v.table().target().getRowCount() - 1;
        edita(v.table(), ultimo, 0, "X9");
        acepta("Para cambiar las llaves es necesario dar de baja el registro");
        pausa();
        v.table().requireCellValue(row(ultimo).column(0), "");
        // No dialog may still be showing after the refusals, so no selector or further validation
        // message was opened.
        assertTrue(robot.finder().findAll(new GenericTypeMatcher<JDialog>(JDialog.class) {
            protected boolean isMatching(JDialog d) {
                return d.isShowing();
            }
        }).isEmpty());
        v.button(withText("Salir")).click();
        // Answering yes to the unsaved-changes question must close the window.
        responde("No ha grabado los cambios, desea salir?", true);
        assertFalse(v.target().isShowing());
    }

    /** La llave P3 ya no esta en el catalogo de perfiles. */
    @Test
    public void llaveDePuntosNoSeCambia() throws Exception {
        // Column 1 is the profile key, and the row holds P3, which is not in the catalog.
        llaveNoSeCambia(() -> IpEjecuta.accion("ActTab_PerfilDelRecurso"), "PerfilDelRecurso", 2,
                new String[] {"R1", "P3", "8"}, 1, "P2");
    }

    /** El equipo E3 ya no esta en el catalogo de equipos. */
    @Test
    public void llaveDeAsignacionNoSeCambia() throws Exception {
        llaveNoSeCambia(() -> IpEjecuta.accion("ActTab_IntegranteEquipo"), "IntegranteEquipo", 2,
                new String[] {"E3", "R1", "c1"}, 0, "E2");
    }

    @Test
    public void llaveDeRecursoNoSeCambia() throws Exception {
        llaveNoSeCambia(() -> IpEjecuta.accion("ActTab_Recurso"), "Recurso", 1, RECURSOS[0], 0, "R9");
    }

    @Test
    public void llaveDeEquipoNoSeCambia() throws Exception {
        llaveNoSeCambia(() -> IpEjecuta.accion("ActTab_Equipo"), "Equipo", 1, new String[] {"E1", "Alfa"}, 0, "E9");
    }

    @Test
    public void llaveDePerfilNoSeCambia() throws Exception {
        llaveNoSeCambia(() -> IpEjecuta.accion("ActTab_Perfil"), "Perfil", 1, new String[] {"P1", "Cerebro", "rol 1"}, 0,
                "P9");
    }

    @Test
    public void llaveDeIpActTabNoSeCambia() throws Exception {
        // Runs the same key checks against the generic Ip.actTab screen.
        llaveNoSeCambia(IP_ACT_TAB, "Recurso", 1, RECURSOS[0], 0, "R9");
    }

    @Test
    public void buscarSeleccionaLaPrimeraLlaveMayorOIgual() throws Exception {
        registros("Recurso", 1, RECURSOS);
        abre("ActTab_Recurso");
        FrameFixture v = ventana("Recurso");
        v.button(withText("Buscar")).click();
        // pon sets the text without focus. With "r10" the test expects row 1, the R10 record, to
        // be selected.
        pon(mensaje("Argumento para buscar").textBox(), "r10");
        mensaje().okButton().click();
        pausa();
        assertEquals(1, v.table().target().getSelectedRow());
    }
}
