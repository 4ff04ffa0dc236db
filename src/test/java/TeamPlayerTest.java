import static org.assertj.swing.core.matcher.JButtonMatcher.withText;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.assertj.swing.fixture.FrameFixture;
import org.junit.Test;

/** El arranque de Team Player y la pantalla de Recursos. */
public class TeamPlayerTest extends PruebaPantalla {

    @Test
    public void arrancaYAbreRecursosDesdeElMenu() throws Exception {
        SwingUtilities.invokeLater(() -> MenuAplicacion.main(new String[0]));
        FrameFixture menu = ventana("Integración De Equipos (Team Player)");
        assertEquals(5, ((JFrame) menu.target()).getJMenuBar().getMenuCount());
        menu.menuItemWithPath("Catálogos", "Recursos").click();
        FrameFixture v = ventana(ActUnit_Recurso.class);
        espera(new File("Recurso"));
        caja(v, 0).enterText("R1");
        caja(v, 1).enterText("Ana");
        caja(v, 2).enterText("d1");
        v.button(withText("Guardar")).click();
        acepta("Registro Grabado");
        assertEquals(Arrays.asList("R1", "Ana", "d1"), lee("Recurso/Recurso_R1.txt"));
    }

    @Test
    public void recursoConAcentosSeGuardaLeeSeleccionaYBorra() throws Exception {
        guardaLeeSeleccionaBorra("ActUnit_Recurso", "Recurso", 1, new String[] {"R2", "Peña Núñez", "Diseñador gráfico"},
                new String[] {"R1", "Ana", "d1"});
    }
}
