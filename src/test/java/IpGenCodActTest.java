/*
 * These tests drive the IpGenCodAct code generator window with AssertJ Swing and check the files
 * it writes in the working directory. defineCliente fills in a Cliente class with the fields id,
 * nombre and saldo and saves that definition. generaCodigo then writes ActUnit_Cliente.java and
 * ActTab_Cliente.java, answering the generator's prompts in the order they appear. One test
 * compiles the generated sources and runs the unit screen to save a real record. The other tests
 * cover the panel-design file diseno_ActUnit_Cliente.txt, rejection of an empty class name, and
 * reopening a saved definition to regenerate identical sources.
 */
import static org.assertj.swing.core.matcher.JButtonMatcher.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

import org.assertj.swing.core.MouseButton;
import org.assertj.swing.data.TableCell;
import org.assertj.swing.fixture.DialogFixture;
import org.assertj.swing.fixture.FrameFixture;
import org.assertj.swing.fixture.JCheckBoxFixture;
import org.assertj.swing.fixture.JComboBoxFixture;
import org.junit.Test;

/** El generador de codigo IpGenCodAct, su diseno de panel y las plantillas. */
public class IpGenCodActTest extends PruebaPantalla {

    private FrameFixture abreGenerador() {
        // main runs through invokeLater so the frame is built on the Swing event thread, while the
        // test thread goes on to look the window up by its title.
        SwingUtilities.invokeLater(() -> IpGenCodAct.main(new String[0]));
        return ventana("Generador De Código");
    }

    /** Define la clase Cliente: id llave S, nombre S, saldo F, y la guarda. */
    private FrameFixture defineCliente() {
        FrameFixture v = abreGenerador();
        // Box 0 takes the class name and boxes 1 to 3 take the field names. The generated arrays
        // list these fields in the same order, indexes 0 to 2.
        caja(v, 0).enterText("Cliente");
        caja(v, 1).enterText("id");
        caja(v, 2).enterText("nombre");
        caja(v, 3).enterText("saldo");
        // Checking the first checkbox marks id as a key, and the generated sources must contain
        // esCampoLlave[0]=true.
        new JCheckBoxFixture(robot, componentes(v.target(), JCheckBox.class).get(0)).check();
        // Selecting "F" in the fifth combo box is what later shows up as tiposCampos[2]="F" for
        // saldo.
        new JComboBoxFixture(robot, componentes(v.target(), JComboBox.class).get(4)).selectItem("F");
        v.button(withText("Guardar")).click();
        acepta("Registro Grabado");
        return v;
    }

    /**
     * When the files already exist, each one first asks to be overwritten. The order is fixed:
     * unit overwrite question, unit confirmation, table overwrite question, table confirmation.
     * Answering in any other order waits on a dialog that is not on screen.
     */
    private void generaCodigo(FrameFixture v, boolean yaExisten) {
        v.button(withText("Generar Codigo")).click();
        if (yaExisten) {
            responde("ActUnit_Cliente.java", true);
        }
        acepta("actualizador unitario");
        if (yaExisten) {
            responde("ActTab_Cliente.java", true);
        }
        acepta("actualizador tabular");
    }

    private DialogFixture diseno() {
        return dialogo("Diseño del Panel");
    }

    /** Selecciona el componente del diseno con un clic y lo arrastra hasta el punto del panel. */
    private void arrastra(DialogFixture d, JLabel componente, Point destino) {
        // The first click selects the label. The press at (5,5) falls inside it, and the move to a
        // point 30 right and 10 above the target, followed by the move to the target itself,
        // produces drag motion before the release lands on destino.
        robot.click(componente, MouseButton.LEFT_BUTTON);
        robot.pressMouse(componente, new Point(5, 5), MouseButton.LEFT_BUTTON);
        robot.moveMouse(((JDialog) d.target()).getContentPane(), new Point(destino.x + 30, destino.y - 10));
        robot.moveMouse(((JDialog) d.target()).getContentPane(), destino);
        robot.releaseMouse(MouseButton.LEFT_BUTTON);
    }

    @Test
    public void generaFuentesQueCompilanYGuardanRegistros() throws Exception {
        FrameFixture v = defineCliente();
        generaCodigo(v, false);
        List<String> unit = lee("ActUnit_Cliente.java");
        List<String> tab = lee("ActTab_Cliente.java");
        // Both generated sources must carry the same field tables: index 2 is saldo with type F,
        // and index 0 is the key.
        for (List<String> fuente : Arrays.asList(unit, tab)) {
            assertTrue(fuente.contains("     nombresCampos[2]=\"saldo\";"));
            assertTrue(fuente.contains("     tiposCampos[2]=\"F\";"));
            assertTrue(fuente.contains("     esCampoLlave[0]=true;"));
        }
        File clases = new File("clases");
        clases.mkdirs();
        // The compile places the main program's target/classes on the classpath, because the
        // generated code builds on the program's classes. It relies on the basedir system property
        // to find that directory, and a result of 0 means the compiler reported no errors.
        int r = ToolProvider.getSystemJavaCompiler().run(null, null, null, "-encoding", "UTF-8", "-d", clases.getPath(),
                "-cp", new File(System.getProperty("basedir"), "target/classes").getPath(),
                "ActUnit_Cliente.java", "ActTab_Cliente.java");
        assertEquals(0, r);

        // The test's own class loader is the parent, so the generated classes resolve the program
        // classes the test already uses. Passing false to forName defers static initialization
        // until construction.
        ClassLoader cargador = new URLClassLoader(new URL[] {clases.toURI().toURL()}, getClass().getClassLoader());
        Class<?> actUnit = Class.forName("ActUnit_Cliente", false, cargador);
        SwingUtilities.invokeLater(() -> {
            // The constructor is called reflectively on the event thread. A Runnable cannot throw
            // checked exceptions, so reflective failures are wrapped in an unchecked one.
            try {
                actUnit.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        FrameFixture c = ventana("Cliente");
        espera(new File("Cliente"));
        // "12.5" goes into saldo, the field declared as F, so the record save also exercises the
        // decimal field.
        guarda(c, "Cliente", 1, "C1", "Ana", "12.5");
    }

    @Test
    public void disenoSinMoverEscribeElDisenoPorOmision() throws Exception {
        FrameFixture v = defineCliente();
        // Deleting the design file first guarantees the "No existe" prompt. Accepting it and
        // closing without moving anything must write the default layout.
        new File("diseno_ActUnit_Cliente.txt").delete();
        v.button(withText("Diseño")).click();
        responde("No existe un diseño para esta clase Cliente", true);
        diseno().close();
        pausa();
        // The expected file is compared line by line against these exact numbers, so any change to
        // the default placement of labels, boxes or buttons must update this list.
        assertEquals(Arrays.asList("3 4 84 15 180 15 84 40 180 40 84 65 180 65 20 102 83 120 102 83 220 102 83 320 102 120 20 127 202 450".split(" ")),
                lee("diseno_ActUnit_Cliente.txt"));
    }

    @Test
    public void guardarSinNombreDeClaseNoGraba() throws Exception {
        FrameFixture v = abreGenerador();
        // Clicking the name box without typing leaves the class name empty. The save must show the
        // required-field message and must not create ActUnit_.txt.
        caja(v, 0).click();
        noGraba(v, "El campo es obligatorio", "ActUnit_.txt");
    }

    @Test
    public void reabiertoYSeleccionadoGeneraLasMismasFuentesConElDisenoMovido() throws Exception {
        FrameFixture v = defineCliente();
        v.button(withText("Diseño")).click();
        DialogFixture d = diseno();
        List<JLabel> etiquetas = componentes(d.target(), JLabel.class);
        // Dragging the first label to (30,160) and the last one to (40,140) is checked below: the
        // generated unit source gets xEtiquetas[0]=30, yEtiquetas[0]=160, xMensajeError=40 and
        // yMensajeError=140.
        arrastra(d, etiquetas.get(0), new Point(30, 160));
        robot.click(((JDialog) d.target()).getContentPane(), new Point(400, 5), MouseButton.RIGHT_BUTTON, 1);
        arrastra(d, etiquetas.get(etiquetas.size() - 1), new Point(40, 140));
        d.close();
        // Because a design already exists, closing the dialog asks before replacing it, and
        // answering yes keeps the moved positions.
        responde("Ya existe un diseño para esta clase Cliente", true);
        generaCodigo(v, false);
        List<String> unit = lee("ActUnit_Cliente.java");
        List<String> tab = lee("ActTab_Cliente.java");
        assertTrue(unit.contains("     xEtiquetas[0]=30;"));
        assertTrue(unit.contains("     yEtiquetas[0]=160;"));
        assertTrue(unit.contains("     xMensajeError=40;"));
        assertTrue(unit.contains("     yMensajeError=140;"));

        v.close();
        // A fresh generator window loads the saved definition through the ActUnit selector.
        // Regenerating (now with overwrite prompts) must produce byte-for-byte the same lines,
        // which shows the stored definition and design are enough to rebuild both sources.
        FrameFixture otra = abreGenerador();
        otra.button(withText("Seleccionar")).click();
        selector("ActUnit").table().cell(TableCell.row(0).column(0)).click();
        caja(otra, 0).requireText("Cliente");
        generaCodigo(otra, true);
        assertEquals(unit, lee("ActUnit_Cliente.java"));
        assertEquals(tab, lee("ActTab_Cliente.java"));
    }
}
