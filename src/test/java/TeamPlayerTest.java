/*
 * Starts the menu application, opens the Recurso screen from the menu bar, and runs a save, read,
 * select and delete pass over an accented record. It also checks that the help message names every
 * menu and item, and that IpEjecuta.accion reports known and unknown actions.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.CompletableFuture;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import org.assertj.swing.fixture.FrameFixture;
import org.junit.Test;

/** El arranque de Team Player, su ayuda y la pantalla de Recursos. */
public class TeamPlayerTest extends PruebaPantalla {

    @Test
    public void arrancaYAbreRecursosDesdeElMenu() throws Exception {
        SwingUtilities.invokeLater(() -> MenuAplicacion.main(new String[0]));
        FrameFixture menu = ventana("Integración De Equipos (Team Player)");
        assertEquals(5, ((JFrame) menu.target()).getJMenuBar().getMenuCount());
        menu.menuItemWithPath("Catálogos", "Recursos").click();
        // The window is found by its class, ActUnit_Recurso, and not by its title.
        FrameFixture v = ventana(ActUnit_Recurso.class);
        // espera polls up to 100 times every 100 ms for the Recurso folder that the screen
        // creates.
        espera(new File("Recurso"));
        guarda(v, "Recurso", 1, "R1", "Ana", "d1");
    }

    @Test
    public void recursoConAcentosSeGuardaLeeSeleccionaYBorra() throws Exception {
        // The earlier record R1 sorts before R2, so the selector must show R1 in row 0.
        guardaLeeSeleccionaBorra("ActUnit_Recurso", "Recurso", 1, new String[] {"R2", "Peña Núñez", "Diseñador gráfico"},
                new String[] {"R1", "Ana", "d1"});
    }

    @Test
    public void ayudaNombraCadaOpcionDelMenu() throws Exception {
        SwingUtilities.invokeLater(() -> MenuAplicacion.main(new String[0]));
        JMenuBar barra = ((JFrame) ventana("Integración De Equipos (Team Player)").target()).getJMenuBar();
        // llama runs the action on the event thread. The future is read only after the help
        // message is closed.
        CompletableFuture<Boolean> conocida = llama(() -> IpEjecuta.accion("Ayuda"));
        String ayuda = (String) mensaje().target().getMessage();
        for (int i = 0; i < barra.getMenuCount(); i++) {
            JMenu menu = barra.getMenu(i);
            assertTrue(menu.getText(), ayuda.contains(menu.getText()));
            for (int j = 0; j < menu.getItemCount(); j++) {
                // Each item must appear followed by a colon.
                assertTrue(menu.getItem(j).getText(), ayuda.contains(menu.getItem(j).getText() + ":"));
            }
        }
        mensaje().okButton().click();
        assertTrue(conocida.get());
        // This direct call with an unknown action must return false.
        assertFalse(IpEjecuta.accion("Desconocida"));
    }
}
