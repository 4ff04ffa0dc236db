import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.assertj.swing.core.BasicRobot;
import org.assertj.swing.core.GenericTypeMatcher;
import org.assertj.swing.core.Robot;
import org.assertj.swing.edt.GuiActionRunner;
import org.assertj.swing.finder.JOptionPaneFinder;
import org.assertj.swing.finder.WindowFinder;
import org.assertj.swing.fixture.AbstractWindowFixture;
import org.assertj.swing.fixture.FrameFixture;
import org.assertj.swing.fixture.JOptionPaneFixture;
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
        assertEquals("las pruebas corren solo en target/prueba", "prueba", carpeta.getName());
        for (File f : carpeta.listFiles()) {
            borra(f);
        }
        File trabajo = new File(System.getProperty("basedir"), "trabajo");
        for (String nombre : new String[] {"logo.gif", "plantilla_ActUnit.txt", "plantilla_ActTab.txt"}) {
            Files.copy(new File(trabajo, nombre).toPath(), new File(nombre).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        robot = BasicRobot.robotWithNewAwtHierarchy();
    }

    @After
    public void cierraVentanas() {
        robot.cleanUp();
    }

    private static void borra(File f) {
        if (f.isDirectory()) {
            for (File hijo : f.listFiles()) {
                borra(hijo);
            }
        }
        f.delete();
    }

    /** Corre la accion del menu en el hilo de eventos, como la corre la barra de menus. */
    protected void abre(String accion) {
        SwingUtilities.invokeLater(() -> IpEjecuta.accion(accion));
    }

    /** Abre una pantalla de registro y espera la carpeta de datos que crea con MD. */
    protected FrameFixture abrePantalla(String accion, String tabla) {
        abre(accion);
        FrameFixture v = ventana(tabla);
        espera(new File(tabla));
        return v;
    }

    protected FrameFixture ventana(String titulo) {
        return WindowFinder.findFrame(new GenericTypeMatcher<JFrame>(JFrame.class) {
            protected boolean isMatching(JFrame f) {
                return f.getTitle().trim().equals(titulo) && f.isShowing();
            }
        }).withTimeout(10000).using(robot);
    }

    protected JOptionPaneFixture mensaje() {
        return JOptionPaneFinder.findOptionPane().withTimeout(10000).using(robot);
    }

    /** Espera el mensaje, revisa que contenga el texto y lo cierra. */
    protected void acepta(String texto) {
        JOptionPaneFixture m = mensaje();
        m.requireMessage(java.util.regex.Pattern.compile("(?s).*" + java.util.regex.Pattern.quote(texto) + ".*"));
        m.okButton().click();
    }

    /** Contesta la pregunta Si/No que este en pantalla. */
    protected void responde(boolean si) {
        JOptionPaneFixture m = mensaje();
        if (si) {
            m.yesButton().click();
        } else {
            m.noButton().click();
        }
    }

    /** La caja de texto numero i de la ventana, contadas de arriba a abajo. */
    protected JTextComponentFixture caja(AbstractWindowFixture<?, ?, ?> v, int i) {
        List<JTextField> cajas = new ArrayList<>();
        junta(v.target(), cajas);
        cajas.sort(Comparator.comparingInt((JTextField c) -> c.getY()).thenComparingInt(c -> c.getX()));
        return new JTextComponentFixture(robot, cajas.get(i));
    }

    private static void junta(Container c, List<JTextField> cajas) {
        for (Component hijo : c.getComponents()) {
            if (hijo instanceof JTextField) {
                cajas.add((JTextField) hijo);
            } else if (hijo instanceof Container) {
                junta((Container) hijo, cajas);
            }
        }
    }

    /** Pone el texto de una caja sin pasar por el foco. */
    protected void pon(JTextComponentFixture c, String texto) {
        GuiActionRunner.execute(() -> c.target().setText(texto));
    }

    protected static void escribe(String archivo, String... lineas) throws IOException {
        File f = new File(archivo);
        if (f.getParentFile() != null) {
            f.getParentFile().mkdirs();
        }
        Files.write(f.toPath(), Arrays.asList(lineas), StandardCharsets.UTF_8);
    }

    protected static List<String> lee(String archivo) throws IOException {
        return Files.readAllLines(new File(archivo).toPath(), StandardCharsets.UTF_8);
    }

    protected static void espera(File f) {
        for (int i = 0; i < 100 && !f.exists(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
