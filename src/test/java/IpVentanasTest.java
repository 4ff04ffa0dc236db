/*
 * These tests call the dialog-based Ip methods from the test thread and answer their dialogs with
 * AssertJ Swing. llama starts a call and returns a future. The helpers then find the option pane,
 * type or click, and collect the result with espera, which gives up after ten seconds instead of
 * hanging when a dialog never appears. The tests cover typed input with retries on bad values,
 * message and question dialogs, array display, file selection with its filter, and the multi-field
 * capture and display dialogs.
 */
import static org.assertj.swing.core.matcher.JButtonMatcher.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.assertj.swing.finder.JFileChooserFinder;
import org.assertj.swing.fixture.DialogFixture;
import org.assertj.swing.fixture.JFileChooserFixture;
import org.assertj.swing.fixture.JOptionPaneFixture;
import org.junit.Test;

/** Las llamadas de la biblioteca Ip que abren dialogos, manejadas con sus botones. */
public class IpVentanasTest extends PruebaPantalla {

    private static <T> T espera(CompletableFuture<T> resultado) throws Exception {
        // A dialog that never opens, or a call that never returns, fails the test after ten
        // seconds instead of blocking the run.
        return resultado.get(10, TimeUnit.SECONDS);
    }

    /** Teclea el texto en el dialogo de captura que muestra el letrero y lo acepta. */
    private void teclea(String letrero, String texto) {
        JOptionPaneFixture m = mensaje(letrero);
        pon(m.textBox(), texto);
        m.okButton().click();
        // The pause after OK lets the dialog close before the next lookup, so the same pane is not
        // found twice.
        pausa();
    }

    /** Teclea el texto en el dialogo de captura que abre la llamada y devuelve lo que regresa. */
    private <T> T teclea(Supplier<T> llamada, String texto) throws Exception {
        CompletableFuture<T> resultado = llama(llamada);
        // This overload passes an empty letrero, used for a capture dialog whatever its prompt.
        teclea("", texto);
        return espera(resultado);
    }

    private String mensajeMostrado(Runnable llamada) throws Exception {
        CompletableFuture<Object> resultado = llama(() -> {
            llamada.run();
            return null;
        });
        JOptionPaneFixture m = mensaje();
        // The message text is read before OK is clicked. The helper then waits for the call to
        // end, so the caller learns what was shown only after the call has returned.
        String texto = m.target().getMessage().toString();
        m.okButton().click();
        pausa();
        espera(resultado);
        return texto;
    }

    @Test
    public void dialogosLeenEscribenYPreguntan() throws Exception {
        CompletableFuture<Integer> entero = llama(() -> Ip.wlee("Edad", 0));
        // A non-numeric entry shows an error, and then the capture dialog reappears. The future
        // completes only after the valid 7.
        teclea("Edad", "siete");
        acepta("Se produjo un error en la Lectura de Numero Entero");
        teclea("Edad", "7");
        assertEquals(7, (int) espera(entero));

        assertEquals(1.5f, teclea(() -> Ip.wlee("F", 0f), "1.5"), 0);
        assertEquals(2.25, teclea(() -> Ip.wlee("D", 0.0), "2.25"), 0);
        assertEquals('z', (char) teclea(() -> Ip.wlee("C", ' '), "zeta"));
        assertEquals("hola", teclea(() -> Ip.wlee("S", ""), "hola"));

        CompletableFuture<String> fecha = llama(() -> Ip.wleeFecha("Fecha", ""));
        teclea("Fecha", "5/3/2024");
        acepta("Error en el formato se usa (DD/MM/AAAA)");
        // The padded "05/03/2024" is accepted and returned without the spaces, while the unpadded
        // date was refused.
        teclea("Fecha", " 05/03/2024 ");
        assertEquals("05/03/2024", espera(fecha));

        // The label and the value are joined directly: "Total: " plus 5 gives "Total: 5".
        assertEquals("Total: 5", mensajeMostrado(() -> Ip.wescribe("Total: ", 5)));
        assertEquals("Listo", mensajeMostrado(() -> Ip.wescribeMensaje("Listo")));
        CompletableFuture<Boolean> si = llama(() -> Ip.wescribePregunta("¿Sigo?"));
        responde("¿Sigo?", true);
        assertTrue(espera(si));
        CompletableFuture<Boolean> no = llama(() -> Ip.wleeRespuesta("¿Borro?"));
        responde("¿Borro?", false);
        assertFalse(espera(no));
    }

    @Test
    public void muestraArreglosEnDialogo() throws Exception {
        // The dialog shows the same layout as the console version but without a trailing newline.
        assertEquals("Contenido del Arreglo\n0 (a)\n1 (b)", mensajeMostrado(() -> Ip.wmuestraArreglo(new String[] {"a", "b"})));
        assertEquals("Tabla\ni=0 j=0  (1)\ni=0 j=1  (2)\ni=1 j=0  (3)",
                mensajeMostrado(() -> Ip.wmuestraArreglo("Tabla", new int[][] {{1, 2}, {3}})));
    }

    @Test
    public void seleccionaArchivoConSuFiltro() throws Exception {
        escribe("Datos/a.txt", "x");
        escribe("Datos/b.doc", "x");
        File carpeta = new File("Datos").getAbsoluteFile();
        CompletableFuture<String> elegido = llama(() -> Ip.seleccionaArchivo(carpeta, "Elija un reporte", new String[] {"txt"}));
        JFileChooserFixture fc = JFileChooserFinder.findFileChooser().withTimeout(10000).using(robot);
        pausa();
        // At least one choosable filter must be an Ip instance that accepts a.txt and rejects
        // b.doc. Approving the selection returns the file's full path.
        assertTrue(Arrays.stream(fc.target().getChoosableFileFilters())
                .anyMatch(f -> f instanceof Ip && f.accept(new File(carpeta, "a.txt")) && !f.accept(new File(carpeta, "b.doc"))));
        fc.selectFile(new File(carpeta, "a.txt")).approve();
        assertEquals(new File(carpeta, "a.txt").getPath(), espera(elegido));

        CompletableFuture<String> ninguno = llama(() -> Ip.seleccionaArchivo(carpeta));
        // Cancelling shows a notice that no file was chosen, and the call then returns the empty
        // string.
        JFileChooserFinder.findFileChooser().withTimeout(10000).using(robot).cancel();
        pausa();
        acepta("No selecciono ningun archivo");
        assertEquals("", espera(ninguno));
    }

    @Test
    public void dialogoDeDatosDevuelveLoTecleadoYCancelarLoDeja() throws Exception {
        String[] etiquetas = {"Nombre", "Edad"};
        String[] tipos = {"S", "I"};
        String[] valores = {"Ana", "5"};
        // wleeDatos edits valores in place. While Edad holds letters, Aceptar shows an error and
        // keeps the dialog open, and the array changes only on a valid accept.
        CompletableFuture<Object> captura = llama(() -> {
            Ip.wleeDatos("Captura", etiquetas, valores, tipos);
            return null;
        });
        DialogFixture d = dialogo("Captura");
        caja(d, 0).requireText("Ana");
        pon(caja(d, 1), "siete");
        d.button(withText("Aceptar")).click();
        acepta("Existe un error en el campo Edad");
        d.requireVisible();
        pon(caja(d, 0), "Eva");
        pon(caja(d, 1), "7");
        d.button(withText("Aceptar")).click();
        espera(captura);
        assertArrayEquals(new String[] {"Eva", "7"}, valores);

        // Cancelling after a rejected attempt must leave valores exactly as the last successful
        // capture set them.
        captura = llama(() -> {
            Ip.wleeDatos("Captura", etiquetas, valores, tipos);
            return null;
        });
        d = dialogo("Captura");
        pon(caja(d, 0), "Otro");
        pon(caja(d, 1), "ocho");
        d.button(withText("Aceptar")).click();
        acepta("Existe un error en el campo Edad");
        d.button(withText("Cancelar")).click();
        espera(captura);
        assertArrayEquals(new String[] {"Eva", "7"}, valores);

        // The display dialog fills its boxes from valores, marks them read-only and closes on
        // Continuar.
        CompletableFuture<Object> muestra = llama(() -> {
            Ip.wmuestraDatos("Datos", etiquetas, valores, tipos);
            return null;
        });
        d = dialogo("Datos");
        caja(d, 0).requireText("Eva").requireNotEditable();
        caja(d, 1).requireText("7");
        d.button(withText("Continuar")).click();
        espera(muestra);
    }
}
