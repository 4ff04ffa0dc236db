import static org.assertj.swing.core.matcher.JButtonMatcher.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.util.Arrays;

import org.assertj.swing.fixture.FrameFixture;
import org.junit.Test;

public class ActUnit_RecursoTest extends PruebaPantalla {

    @Test
    public void guardaYLeeUnRecursoConAcentos() throws Exception {
        FrameFixture v = abrePantalla("ActUnit_Recurso", "Recurso");
        caja(v, 0).enterText("R1");
        caja(v, 1).enterText("Peña Núñez");
        caja(v, 2).enterText("Diseñador gráfico");
        v.button(withText("Guardar")).click();
        acepta("Registro Grabado");
        assertEquals(Arrays.asList("R1", "Peña Núñez", "Diseñador gráfico"), lee("Recurso/Recurso_R1.txt"));

        pon(caja(v, 1), "");
        pon(caja(v, 2), "");
        v.button(withText("Leer")).click();
        caja(v, 1).requireText("Peña Núñez");
        caja(v, 2).requireText("Diseñador gráfico");
    }
}
