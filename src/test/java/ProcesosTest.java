/*
 * Tests the batch processes over resource points and the team analysis and report, all on data
 * written by datosE1. Each process starts by its action name, and the test answers its
 * confirmations in order. The points files are then checked, or the report files are compared with
 * expected copies loaded from the test classpath. procesaEquipo holds the fixed dialog order for
 * the analysis and the report: confirm, pick the team, confirm the team, then close the final
 * message.
 */
import static org.assertj.swing.core.matcher.JButtonMatcher.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;


import org.assertj.swing.data.TableCell;
import org.assertj.swing.fixture.DialogFixture;
import org.junit.Test;

/** Los procesos de puntajes, el analisis y el reporte de un equipo, con los datos del equipo E1. */
public class ProcesosTest extends PruebaPantalla {

    /**
     * The names are stored by index i - 1 for profiles P1 to P9.
     */
    private static final String[] NOMBRES = {"Cerebro", "Investigador", "Coordinador", "Impulsor", "Monitor",
        "Cohesionador", "Implementador", "Finalizador", "Especialista"};

    /** Perfiles P1..P9, recursos R1..R3, equipo E1 con R1 y R2 y, con puntos, los de R1 y R2. */
    private static void datosE1(boolean puntos) throws Exception {
        for (int i = 1; i <= 9; i++) {
            escribe("Perfil/Perfil_P" + i + ".txt", "P" + i, NOMBRES[i - 1], "rol " + i);
        }
        escribe("Recurso/Recurso_R1.txt", "R1", "Ana", "d1");
        escribe("Recurso/Recurso_R2.txt", "R2", "Beto", "d2");
        escribe("Recurso/Recurso_R3.txt", "R3", "Carla", "d3");
        escribe("Equipo/Equipo_E1.txt", "E1", "Alfa");
        escribe("IntegranteEquipo/IntegranteEquipo_E1R1.txt", "E1", "R1", "c1");
        escribe("IntegranteEquipo/IntegranteEquipo_E1R2.txt", "E1", "R2", "c2");
        // The folder is created even without points, so agregarRechazadoNoEscribeNada can list it.
        // File.list returns null for a missing folder.
        new File("PerfilDelRecurso").mkdirs();
        if (puntos) {
            // a[i-1] and b[i-1] are the points of R1 and R2 for profile Pi. For example a[0] = 8
            // is R1P1 and b[8] = 9 is R2P9, which agregarConPuntosSoloGeneraLosDeR3 checks later.
            int[] a = {8, 2, 5, 6, 1, 0, 4, 3, 7};
            int[] b = {6, 2, 1, 6, 3, 0, 2, 5, 9};
            for (int i = 1; i <= 9; i++) {
                escribe("PerfilDelRecurso/PerfilDelRecurso_R1P" + i + ".txt", "R1", "P" + i, "" + a[i - 1]);
                escribe("PerfilDelRecurso/PerfilDelRecurso_R2P" + i + ".txt", "R2", "P" + i, "" + b[i - 1]);
            }
        }
    }

    private static List<String> esperado(String archivo) throws Exception {
        try (InputStream in = ProcesosTest.class.getResourceAsStream(archivo)) {
            // String.split drops trailing empty strings, so a final newline in the resource adds
            // no line, just as Files.readAllLines gives.
            return Arrays.asList(new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n"));
        }
    }

    private static String puntos(String idRecurso, String idPerfil) throws Exception {
        return lee("PerfilDelRecurso/PerfilDelRecurso_" + idRecurso + idPerfil + ".txt").get(2);
    }

    private DialogFixture dialogoDeEquipo() {
        return dialogo("Seleccione el equipo a Procesar");
    }

    /** Corre el analisis o el reporte de un equipo contestando sus dialogos. */
    private void procesaEquipo(String accion, String pregunta, String equipo) {
        abre(accion);
        responde("¿DeseaContinuar?", true);
        DialogFixture d = dialogoDeEquipo();
        // caja picks text fields by position, top to bottom, so index 0 is the dialog's first box.
        caja(d, 0).enterText(equipo);
        d.button(withText("Aceptar")).click();
        responde(pregunta + equipo, true);
        acepta("Termina el reporte");
    }

    @Test
    public void agregarGeneraLosQueFaltanYRespetaLosDemas() throws Exception {
        datosE1(false);
        abre("AgregarPerfilesARecursos");
        responde("Este proceso agrega valores cero", true);
        // 27 = 3 resources × 9 profiles, because no points files exist yet.
        acepta("en total se generaron 27 registros");
        assertEquals(Arrays.asList("R3", "P9", "0"), lee("PerfilDelRecurso/PerfilDelRecurso_R3P9.txt"));
        abre("AgregarPerfilesARecursos");
        responde("Este proceso agrega valores cero", true);
        // A second run finds all 27 files already there, so it generates none.
        acepta("en total se generaron 0 registros");
    }

    @Test
    public void agregarConPuntosSoloGeneraLosDeR3() throws Exception {
        datosE1(true);
        abre("AgregarPerfilesARecursos");
        responde("Este proceso agrega valores cero", true);
        // R1 and R2 already have 9 files each, so only R3's 9 are created and the existing values
        // stay.
        acepta("en total se generaron 9 registros");
        assertEquals("8", puntos("R1", "P1"));
        assertEquals("9", puntos("R2", "P9"));
        assertEquals("0", puntos("R3", "P1"));
    }

    @Test
    public void agregarRechazadoNoEscribeNada() throws Exception {
        datosE1(false);
        abre("AgregarPerfilesARecursos");
        // Answering no must leave the points folder empty.
        responde("Este proceso agrega valores cero", false);
        acepta("Proceso Interrumpido por el usuario");
        assertEquals(0, new File("PerfilDelRecurso").list().length);
    }

    @Test
    public void iniciaEnCerosTodosLosPuntos() throws Exception {
        datosE1(true);
        abre("InicializaPerfilesARecursos");
        responde("Este proceso borra los valores", true);
        // All 27 are written again even though 18 existed, and every value becomes 0.
        acepta("en total se generaron 27 registros");
        for (String r : new String[] {"R1", "R2", "R3"}) {
            for (int i = 1; i <= 9; i++) {
                assertEquals("0", puntos(r, "P" + i));
            }
        }
    }

    @Test
    public void analisisDelEquipoE1() throws Exception {
        datosE1(true);
        procesaEquipo("AnalisisDePerfilesEquipo", "Se analizará el equipo ", "E1");
        assertEquals(esperado("ReporteAnalisisEquipo_E1.txt"), lee("ReporteAnalisisEquipo.txt"));
    }

    @Test
    public void reporteDelEquipoE1() throws Exception {
        datosE1(true);
        procesaEquipo("ReporteDePerfilesEquipo", "Se reportará el equipo ", "E1");
        assertEquals(esperado("ReportePerfiles_E1.txt"), lee("ReportePerfiles.txt"));
    }

    @Test
    public void unEquipoQueNoExisteAbreElSelector() throws Exception {
        datosE1(true);
        abre("AnalisisDePerfilesEquipo");
        responde("¿DeseaContinuar?", true);
        DialogFixture d = dialogoDeEquipo();
        // E9 is not a team, so Aceptar opens the Equipo selector instead of going on. Clicking row
        // 0 (E1, the only team) fills the box.
        caja(d, 0).enterText("E9");
        d.button(withText("Aceptar")).click();
        selector("Equipo").table().cell(TableCell.row(0).column(0)).click();
        caja(d, 0).requireText("E1");
        d.button(withText("Aceptar")).click();
        responde("Se analizará el equipo E1", false);
        acepta("Proceso Interrumpido por el usuario");
        assertFalse(new File("ReporteAnalisisEquipo.txt").exists());
    }

    @Test
    public void conVeintiunRecursosCadaMiembroTieneSusPropiosPuntos() throws Exception {
        datosE1(true);
        // Adds R3 to R21 with 1 point each, so there are 21 resources. The report must still match
        // the E1 file, so only R1 and R2, the members, are used.
        for (int r = 3; r <= 21; r++) {
            escribe("Recurso/Recurso_R" + r + ".txt", "R" + r, "Recurso " + r, "d" + r);
            for (int i = 1; i <= 9; i++) {
                escribe("PerfilDelRecurso/PerfilDelRecurso_R" + r + "P" + i + ".txt", "R" + r, "P" + i, "1");
            }
        }
        procesaEquipo("ReporteDePerfilesEquipo", "Se reportará el equipo ", "E1");
        assertEquals(esperado("ReportePerfiles_E1.txt"), lee("ReportePerfiles.txt"));
        procesaEquipo("AnalisisDePerfilesEquipo", "Se analizará el equipo ", "E1");
        // Only the first five lines of the analysis are compared here.
        assertEquals(esperado("ReporteAnalisisEquipo_E1.txt").subList(0, 5), lee("ReporteAnalisisEquipo.txt").subList(0, 5));
    }
}
