import static org.assertj.swing.core.matcher.JButtonMatcher.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import java.util.regex.Pattern;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import org.assertj.swing.core.BasicRobot;
import org.assertj.swing.core.GenericTypeMatcher;
import org.assertj.swing.core.Robot;
import org.assertj.swing.edt.GuiActionRunner;
import org.assertj.swing.data.TableCell;
import org.assertj.swing.finder.JOptionPaneFinder;
import org.assertj.swing.finder.WindowFinder;
import org.assertj.swing.fixture.AbstractWindowFixture;
import org.assertj.swing.fixture.DialogFixture;
import org.assertj.swing.fixture.FrameFixture;
import org.assertj.swing.fixture.JOptionPaneFixture;
import org.assertj.swing.fixture.JTableFixture;
import org.assertj.swing.fixture.JTextComponentFixture;
import org.junit.After;
import org.junit.Before;

/**
 * Base de las pruebas: cada prueba corre en la carpeta de trabajo de las pruebas (target/prueba),
 * vacia, con logo.gif y las plantillas del programa, y maneja las ventanas con un robot.
 */
public abstract class PruebaPantalla {
    protected Robot robot;

    @Before
    public void preparaCarpeta() throws IOException {
        File carpeta = new File("").getAbsoluteFile();
        // This check must pass before the loop below, which deletes everything in the current
        // folder.
        assertEquals("las pruebas corren solo en target/prueba", "prueba", carpeta.getName());
        for (File f : carpeta.listFiles()) {
            borra(f);
        }
        File trabajo = new File(System.getProperty("basedir"), "trabajo");
        for (String nombre : new String[] {"logo.gif", "plantilla_ActUnit.txt", "plantilla_ActTab.txt"}) {
            Files.copy(new File(trabajo, nombre).toPath(), new File(nombre).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Como MenuAplicacion.main: ventanas con los adornos del look and feel.
        JFrame.setDefaultLookAndFeelDecorated(true);
        JDialog.setDefaultLookAndFeelDecorated(true);
        // A new AWT hierarchy means the robot only sees windows opened after this point.
        robot = BasicRobot.robotWithNewAwtHierarchy();
    }

    @After
    public void cierraVentanas() throws Exception {
        robot.cleanUp();
        // Sin manejador de ventanas, AWT puede dejar pendiente la peticion de foco de un dialogo
        // modal ya cerrado, y entonces ninguna ventana nueva recibe el foco: se descarta.
        Field pendientes = KeyboardFocusManager.class.getDeclaredField("heavyweightRequests");
        pendientes.setAccessible(true);
        // The field is static, so it is read with a null instance.
        List<?> lista = (List<?>) pendientes.get(null);
        synchronized (lista) {
            lista.clear();
        }
    }

    private static void borra(File f) {
        if (f.isDirectory()) {
            for (File hijo : f.listFiles()) {
                borra(hijo);
            }
        }
        // Children are deleted first, because a non-empty directory cannot be deleted.
        f.delete();
    }

    /** Corre la accion del menu en el hilo de eventos, como la corre la barra de menus. */
    protected void abre(String accion) {
        // invokeLater, not invokeAndWait, keeps the test thread free to answer the modal dialogs
        // the action opens.
        SwingUtilities.invokeLater(() -> IpEjecuta.accion(accion));
    }

    /** Abre una pantalla de registro y espera la carpeta de datos que crea con MD. */
    protected FrameFixture abrePantalla(String accion, String tabla) {
        abre(accion);
        FrameFixture v = ventana(tabla);
        // Returns after about 10 seconds even if the folder never appears. The next lookups then
        // fail instead.
        espera(new File(tabla));
        return v;
    }

    protected FrameFixture ventana(String titulo) {
        return WindowFinder.findFrame(new GenericTypeMatcher<JFrame>(JFrame.class) {
            protected boolean isMatching(JFrame f) {
                // Titles are trimmed before comparing. Frames that are no longer showing are
                // ignored.
                return f.getTitle().trim().equals(titulo) && f.isShowing();
            }
        }).withTimeout(10000).using(robot);
    }

    /** La ventana que muestra la clase de pantalla dada. */
    protected FrameFixture ventana(Class<? extends JFrame> clase) {
        return WindowFinder.findFrame(new GenericTypeMatcher<JFrame>(JFrame.class) {
            protected boolean isMatching(JFrame f) {
                return clase.isInstance(f) && f.isShowing();
            }
        }).withTimeout(10000).using(robot);
    }

    /** El archivo de un registro: tabla/tabla_llave.txt, la llave son los primeros numLlaves campos. */
    protected static String archivo(String tabla, int numLlaves, String[] registro) {
        // Key fields are joined with no separator. For example, ("PerfilDelRecurso", 2,
        // {"R1","P3","8"}) gives PerfilDelRecurso/PerfilDelRecurso_R1P3.txt.
        return tabla + "/" + tabla + "_" + String.join("", Arrays.copyOf(registro, numLlaves)) + ".txt";
    }

    protected JOptionPaneFixture mensaje() {
        JOptionPaneFixture m = JOptionPaneFinder.findOptionPane().withTimeout(10000).using(robot);
        pausa();
        return m;
    }

    /** Deja que X termine de mostrar u ocultar una ventana modal antes del siguiente clic. */
    protected void pausa() {
        robot.waitForIdle();
        try {
            // Fixed extra wait between two idle checks, to cover window-manager activity the robot
            // does not track.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        robot.waitForIdle();
    }

    /** Espera el mensaje que contenga el texto. */
    protected JOptionPaneFixture mensaje(String texto) {
        JOptionPaneFixture m = mensaje();
        // (?s) lets .* cross line breaks in multi-line messages. quote makes characters such as ?
        // and ¿ match literally.
        m.requireMessage(Pattern.compile("(?s).*" + Pattern.quote(texto) + ".*"));
        return m;
    }

    /** Espera el mensaje, revisa que contenga el texto y lo cierra. */
    protected void acepta(String texto) {
        mensaje(texto).okButton().click();
        pausa();
    }

    /** Contesta la pregunta Si/No que contenga el texto. */
    protected void responde(String texto, boolean si) {
        JOptionPaneFixture m = mensaje(texto);
        if (si) {
            m.yesButton().click();
        } else {
            m.noButton().click();
        }
        pausa();
    }

    /** El dialogo abierto cuyo titulo empieza con el texto. */
    protected DialogFixture dialogo(String titulo) {
        return WindowFinder.findDialog(new GenericTypeMatcher<JDialog>(JDialog.class) {
            protected boolean isMatching(JDialog d) {
                // Prefix match, so a title may carry more text after the given one.
                return d.getTitle().startsWith(titulo) && d.isShowing();
            }
        }).withTimeout(10000).using(robot);
    }

    /** El selector de registros abierto sobre la tabla. */
    protected DialogFixture selector(String tabla) {
        return dialogo("Selector de Un registro de la tabla de " + tabla);
    }

    /** Corre la llamada en el hilo de eventos, como la corre el programa, sin esperar su resultado. */
    protected static <T> CompletableFuture<T> llama(Supplier<T> llamada) {
        CompletableFuture<T> resultado = new CompletableFuture<>();
        // The future completes only when the action returns, which for a modal message is after it
        // is closed. Calling get before then blocks.
        SwingUtilities.invokeLater(() -> resultado.complete(llamada.get()));
        return resultado;
    }

    /** Los componentes de una clase en la ventana, de arriba a abajo y de izquierda a derecha. */
    protected static <T extends Component> List<T> componentes(Component ventana, Class<T> clase) {
        List<T> lista = new ArrayList<>();
        junta(((RootPaneContainer) ventana).getContentPane(), clase, lista);
        // caja(v, i) and mensajeError depend on this order: top to bottom, then left to right.
        lista.sort(Comparator.comparingInt((T k) -> k.getY()).thenComparingInt(k -> k.getX()));
        return lista;
    }

    private static <T extends Component> void junta(Container c, Class<T> clase, List<T> lista) {
        for (Component hijo : c.getComponents()) {
            // A matching component is not searched further for nested matches.
            if (clase.isInstance(hijo)) {
                lista.add(clase.cast(hijo));
            } else if (hijo instanceof Container) {
                junta((Container) hijo, clase, lista);
            }
        }
    }

    /** La caja de texto numero i de la ventana. */
    protected JTextComponentFixture caja(AbstractWindowFixture<?, ?, ?> v, int i) {
        return new JTextComponentFixture(robot, componentes(v.target(), JTextField.class).get(i));
    }

    /** El texto del mensaje de error de una pantalla de registro (la etiqueta mas baja). */
    protected static String mensajeError(AbstractWindowFixture<?, ?, ?> v) {
        List<JLabel> etiquetas = componentes(v.target(), JLabel.class);
        // The lowest label after sorting. Throws if the window has no labels.
        return etiquetas.get(etiquetas.size() - 1).getText();
    }

    /** Pone el texto de una caja sin pasar por el foco. */
    protected void pon(JTextComponentFixture c, String texto) {
        // setText on the event thread produces no focus change, so no validation tied to leaving
        // the box runs.
        GuiActionRunner.execute(() -> c.target().setText(texto));
    }

    /** Teclea el registro en las cajas de la pantalla, lo guarda y revisa su archivo. */
    protected void guarda(FrameFixture v, String tabla, int numLlaves, String... registro) throws IOException {
        for (int i = 0; i < registro.length; i++) {
            caja(v, i).enterText(registro[i]);
        }
        v.button(withText("Guardar")).click();
        acepta("Registro Grabado");
        assertEquals(Arrays.asList(registro), lee(archivo(tabla, numLlaves, registro)));
    }

    /** Guardar con un campo malo muestra el error en la pantalla y no graba el archivo. */
    protected void noGraba(FrameFixture v, String error, String archivo) {
        v.button(withText("Guardar")).click();
        pausa();
        assertTrue(mensajeError(v).contains(error));
        assertFalse(new File(archivo).exists());
    }

    /**
     * Recorre una pantalla de registro: guarda el registro tecleado, lo lee en cajas vacias, lo
     * elige con Seleccionar entre el y otro registro anterior en orden de llave, y lo borra. Los
     * primeros numLlaves campos forman la llave.
     */
    protected void guardaLeeSeleccionaBorra(String accion, String tabla, int numLlaves, String[] registro,
            String[] anterior) throws IOException {
        FrameFixture v = abrePantalla(accion, tabla);
        guarda(v, tabla, numLlaves, registro);
        String archivo = archivo(tabla, numLlaves, registro);

        // Only non-key boxes are cleared, because Leer looks the record up by the keys still in
        // the key boxes.
        for (int i = numLlaves; i < registro.length; i++) {
            pon(caja(v, i), "");
        }
        v.button(withText("Leer")).click();
        for (int i = 0; i < registro.length; i++) {
            caja(v, i).requireText(registro[i]);
        }

        // Written straight to disk. Its key sorts first, so the selector must list it in row 0.
        escribe(archivo(tabla, numLlaves, anterior), anterior);
        for (int i = 0; i < registro.length; i++) {
            pon(caja(v, i), "");
        }
        v.button(withText("Seleccionar")).click();
        DialogFixture s = selector(tabla);
        s.table().requireCellValue(TableCell.row(0).column(0), anterior[0]);
        s.table().requireCellValue(TableCell.row(1).column(0), registro[0]);
        s.table().cell(TableCell.row(1).column(0)).click();
        for (int i = 0; i < registro.length; i++) {
            caja(v, i).requireText(registro[i]);
        }

        v.button(withText("Borrar")).click();
        responde("Desea borrar este registro?", true);
        // Wait for the deletion to run before checking the file.
        robot.waitForIdle();
        assertFalse(new File(archivo).exists());
        assertTrue(new File(archivo(tabla, numLlaves, anterior)).exists());
    }

    /** Edita una celda como el usuario: doble clic, teclea el valor y Enter. */
    protected void edita(JTableFixture t, int renglon, int columna, String valor) {
        t.cell(TableCell.row(renglon).column(columna)).doubleClick();
        // After the double click the cell's editor must be a JTextField, or this cast fails.
        JTextComponentFixture editor = new JTextComponentFixture(robot, (JTextField) t.target().getEditorComponent());
        editor.deleteText();
        editor.enterText(valor);
        robot.pressAndReleaseKey(KeyEvent.VK_ENTER);
    }

    protected static void escribe(String archivo, String... lineas) throws IOException {
        File f = new File(archivo);
        // A bare file name has no parent folder to create.
        if (f.getParentFile() != null) {
            f.getParentFile().mkdirs();
        }
        Files.write(f.toPath(), Arrays.asList(lineas), StandardCharsets.UTF_8);
    }

    protected static List<String> lee(String archivo) throws IOException {
        return Files.readAllLines(new File(archivo).toPath(), StandardCharsets.UTF_8);
    }

    protected static void espera(File f) {
        // At most 100 × 100 ms = 10 s. An interrupt ends the wait early, without failing.
        for (int i = 0; i < 100 && !f.exists(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
