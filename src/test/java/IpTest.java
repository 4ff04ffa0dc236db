/*
 * These tests call the parts of the Ip library that need no window: console input and output,
 * number conversion and formatting, date arithmetic, text files, the file-chooser filter, the
 * table listener and key loading. The consola helper temporarily replaces System.in and
 * System.out, runs one call, and leaves what was printed in salida for the assertions that follow.
 * File tests write under Datos, Recurso and the working directory, and some pass paths with
 * backslashes to show those paths still open. Key tests rely on the file-name pattern prefix_key
 * with the extension .txt or .java.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;
import java.util.function.Supplier;

import javax.swing.JComboBox;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/** Las llamadas de la biblioteca Ip que no abren ventanas: consola, conversiones, fechas, archivos, filtro y llaves. */
public class IpTest extends PruebaPantalla {

    /**
     * Holds only the output of the most recent consola call, so each assertion on it must follow
     * the call it checks.
     */
    private String salida;

    /** Corre la llamada leyendo la entrada dada de System.in y deja en salida lo que escribio en System.out. */
    private <T> T consola(String entrada, Supplier<T> llamada) {
        // The real streams are saved first and restored in finally, so a failing call cannot leave
        // later tests reading or printing to byte buffers.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream escrito = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(entrada.getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(escrito, true, StandardCharsets.UTF_8));
        try {
            return llamada.get();
        } finally {
            System.setIn(in);
            System.setOut(out);
            // Output is captured in finally, so salida is filled even when the call throws.
            salida = escrito.toString(StandardCharsets.UTF_8);
        }
    }

    @Test(timeout = 20000)
    public void consolaRechazaElDatoMaloYTomaLaSiguienteLinea() {
        // "siete" is rejected once: the prompt and the error text are printed without a newline,
        // and the next line, 7, is returned.
        assertEquals(7, (int) consola("siete\n7\n", () -> Ip.lee("Edad: ", 0)));
        assertEquals("Edad: Se produjo un error con el formato del Numero Entero, teclee de nuevo:", salida);
        assertEquals(1.5f, consola("x\n1.5\n", () -> Ip.lee("F: ", 0f)), 0);
        assertTrue(salida, salida.endsWith("Numero Decimal, teclee de nuevo:"));
        assertEquals(2.25, consola("x\n2.25\n", () -> Ip.lee("D: ", 0.0)), 0);
        assertTrue(salida, salida.endsWith("Numero Doble, teclee de nuevo:"));
        // Al acabarse la entrada regresa el valor dado y marca el error.
        assertEquals(5, (int) consola("x\n", () -> Ip.lee("N: ", 5)));
        assertTrue(Ip.error);
        assertEquals(1.5f, consola("", () -> Ip.lee("F: ", 1.5f)), 0);
        assertEquals(2.5, consola("", () -> Ip.lee("D: ", 2.5)), 0);
        // An empty line is not a valid character. From "zeta" only the first character, 'z', is
        // taken.
        assertEquals('z', (char) consola("\nzeta\n", () -> Ip.lee("C: ", ' ')));
        assertTrue(salida, salida.endsWith("formato del caracter, teclee de nuevo:"));
        assertEquals("hola", consola("hola\n", () -> Ip.lee("S: ", "")));
        consola("\n", () -> {
            Ip.leePausa("");
            return null;
        });
        assertEquals("Oprima <Enter> para continuar ....", salida);
        consola("", () -> {
            Ip.escribe("n=", 5);
            Ip.escribe("f=", 2.5f);
            Ip.escribe("d=", 1.5);
            Ip.escribe("c=", 'a');
            Ip.escribe("s=", "b");
            Ip.escribeMensaje("fin");
            return null;
        });
        // Numeric values print as label, a space, the value and a space, while char and String
        // values follow the label directly. For example, escribe("n=", 5) prints "n= 5 " and
        // escribe("c=", 'a') prints "c=a".
        assertEquals("n= 5 \nf= 2.5 \nd= 1.5 \nc=a\ns=b\nfin\n", salida);
    }

    @Test
    public void convierteYDaFormatoSinPuntoColgando() {
        assertEquals(12, Ip.aEntero("12"));
        assertEquals(2.5, Ip.aDoble("2.5"), 0);
        assertEquals(1.5f, Ip.aDecimal("1.5"), 0);
        // Failed conversions return 0 and print a message that quotes the input in brackets, such
        // as "[2.5] a entero".
        assertEquals(0, (int) consola("", () -> Ip.aEntero("2.5")));
        assertTrue(salida, salida.contains("[2.5] a entero"));
        assertEquals(0, consola("", () -> Ip.aDoble("x")), 0);
        assertTrue(salida, salida.contains("[x] a Doble"));
        assertEquals(0, consola("", () -> Ip.aDecimal("x")), 0);
        assertTrue(salida, salida.contains("[x] a Decimal"));

        // Money always shows two decimals with comma grouping. For example, 1234567.891 rounds to
        // "$1,234,567.89" and the int 5 becomes "$5.00".
        assertEquals("$1,234,567.89", Ip.formatoDinero(1234567.891));
        assertEquals("$1,234.50", Ip.formatoDinero(1234.5f));
        assertEquals("$5.00", Ip.formatoDinero(5));
        // Without a digit count, double and float values get two decimals and no grouping, and int
        // values get none. With a count of 0 no decimal point is left hanging: 3.14159 becomes
        // "3", not "3.".
        assertEquals("1234.50", Ip.formatoNumero(1234.5));
        assertEquals("2.50", Ip.formatoNumero(2.5f));
        assertEquals("1234567", Ip.formatoNumero(1234567));
        assertEquals("3.14", Ip.formatoNumero(3.14159, 2));
        assertEquals("3.0", Ip.formatoNumero(3, 1));
        assertEquals("3", Ip.formatoNumero(3.14159, 0));
        assertEquals("3", Ip.formatoNumero(3.2f, 0));
        assertEquals("3", Ip.formatoNumero(3, 0));
    }

    @Test
    public void muestraArreglosEnConsola() {
        consola("", () -> {
            Ip.muestraArreglo(new int[] {4, 5});
            Ip.muestraArreglo(new double[] {1.5, 2, 3}, 2);
            Ip.muestraArreglo("Tabla", new String[][] {{"a", "b"}, {"c"}});
            return null;
        });
        assertEquals("Contenido del Arreglo\n0 (4)\n1 (5)\n"
                + "Contenido del Arreglo\n0 (1.5)\n1 (2.0)\n"
                + "Tabla\ni=0 j=0  (a)\ni=0 j=1  (b)\ni=1 j=0  (c)\n", salida);
    }

    @Test
    public void fechas() {
        // Dates use DD/MM/AAAA. For example, adding 2 days to 28/02/2024 steps over 29/02 in the
        // leap year and gives 01/03/2024.
        Date fecha = Ip.convCadenaAFecha("05/03/2024");
        assertEquals("05/03/2024", Ip.convFechaACadena(fecha));
        assertEquals("01/03/2024", Ip.aumentaDias(2, "28/02/2024"));
        assertEquals("28/02/2024", Ip.disminuyeDias(2, "01/03/2024"));
        // The String form of diferenciaFechas gives 2 here and 2 again with the dates in the other
        // order further below. The Date form gives the second date minus the first, so from
        // fecha+3 to fecha it is -3.
        assertEquals(2, Ip.diferenciaFechas("01/03/2024", "28/02/2024"));
        assertEquals(-3, Ip.diferenciaFechas(Ip.aumentaDias(3, fecha), fecha));
        assertEquals(fecha, Ip.disminuyeDias(3, Ip.aumentaDias(3, fecha)));
        // Subtracting a day from the epoch date is expected to print an error and return a Date
        // whose time is still 0.
        assertEquals(0, consola("", () -> Ip.disminuyeDias(1, new Date(0))).getTime());
        assertTrue(salida, salida.contains("Error al disminuir la fecha"));
        consola("", () -> Ip.convCadenaAFecha("xx"));
        assertTrue(salida, salida.contains("Error al convertir (xx) a Fecha"));
        assertEquals("05.03.2024", Ip.diagonalesAPuntos("05/03/2024"));
        assertEquals("05/03/2024", Ip.puntosADiagonales("05.03.2024"));

        // One-element arrays act as output parameters: validarDato writes its error text into
        // mensaje[0] and its flag into error[0].
        String[] mensaje = {""};
        boolean[] error = {true};
        // The first argument's type selects the kind of check. Passing a Date parses the text and
        // clears the flag.
        assertEquals(fecha, Ip.validarDato(new Date(), "05/03/2024", mensaje, error));
        assertFalse(error[0]);
        for (String mala : new String[] {"5/3/2024", "ayer"}) {
            // The flag is reset before each bad value, so a true result proves that this call set
            // it. Unpadded "5/3/2024" fails just like "ayer".
            error[0] = false;
            Ip.validarDato(new Date(), mala, mensaje, error);
            assertTrue(mala, error[0]);
            assertTrue(mensaje[0], mensaje[0].contains("(DD/MM/AAAA)"));
        }
        error[0] = false;
        // With a String sample and null text, the call returns null and raises the flag.
        assertNull(Ip.validarDato("", null, mensaje, error));
        assertTrue(error[0]);
    }

    @Test
    public void cuentaDiasDeCalendarioAunqueCambieElHorario() {
        TimeZone zona = TimeZone.getDefault();
        // The JVM-wide default zone is switched and then restored in finally. Each date range
        // crosses a daylight-saving change in that zone, so a 23- or 25-hour day must still count
        // as one calendar day.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Mexico_City"));
        try {
            assertEquals("28/10/2019", Ip.aumentaDias(2, "26/10/2019"));
            assertEquals("06/04/2019", Ip.disminuyeDias(2, "08/04/2019"));
            assertEquals(2, Ip.diferenciaFechas("06/04/2019", "08/04/2019"));
            assertEquals(2, Ip.diferenciaFechas(Ip.convCadenaAFecha("06/04/2019"), Ip.convCadenaAFecha("08/04/2019")));
        } finally {
            TimeZone.setDefault(zona);
        }
    }

    @Test
    public void archivosConRutaDeWindows() throws Exception {
        new File("Datos").mkdir();
        // Paths are written with a backslash. Each escribeEnArch call writes one line, so six
        // calls of different types give six lines, and reopening with abreArchSalidaYaExistente
        // appends "fin" as the seventh.
        assertTrue(Ip.abreArchSalidaNuevo("Datos\\a.txt"));
        Ip.escribeEnArch("uno");
        Ip.escribeEnArch(2);
        Ip.escribeEnArch(3.5);
        Ip.escribeEnArch(1.5f);
        Ip.escribeEnArch(7L);
        Ip.escribeEnArch('c');
        Ip.cierraArchSalida();
        Ip.abreArchSalidaYaExistente("Datos\\a.txt");
        Ip.escribeEnArch("fin");
        Ip.cierraArchSalida();
        assertEquals(Arrays.asList("uno", "2", "3.5", "1.5", "7", "c", "fin"), lee("Datos/a.txt"));

        assertTrue(Ip.abreArchEntrada("Datos\\a.txt"));
        assertEquals("uno", Ip.leeDeArch());
        for (int i = 0; i < 6; i++) {
            Ip.leeDeArch();
        }
        // After all seven lines have been read, one more read returns the empty string rather than
        // failing.
        assertEquals("", Ip.leeDeArch());
        assertTrue(Ip.cierraArchEntrada());

        assertTrue(Ip.existeArchivo("Datos\\a.txt"));
        assertTrue(Ip.borraArchivo("Datos\\a.txt"));
        assertFalse(new File("Datos/a.txt").exists());
        assertFalse(Ip.existeArchivo("Datos\\a.txt"));
        // Deleting a file that is already gone is expected to return true when the second argument
        // is true.
        assertTrue(Ip.borraArchivo("Datos\\a.txt", true));
        assertFalse(Ip.abreArchEntrada("Datos\\a.txt"));
        // Opening a file in a missing folder returns false for both output modes instead of
        // throwing.
        assertFalse(Ip.abreArchSalidaNuevo("NoHay\\b.txt"));
        assertFalse(Ip.abreArchSalidaYaExistente("NoHay\\b.txt"));
        escribe("Datos/b.txt", "x");
        // Datos still holds b.txt, so deleting the folder with false is expected to return false.
        assertFalse(Ip.borraArchivo("Datos", false));
    }

    @Test
    public void archivosConUnObjetoIpArch() throws Exception {
        new File("Datos").mkdir();
        // An IpArch object keeps its own open files. A boolean written to it comes back as the
        // line "true".
        IpArch arch = new IpArch();
        assertTrue(arch.abreArchSalidaNuevo("Datos\\b.txt"));
        arch.escribeEnArch("uno");
        arch.escribeEnArch(true);
        arch.cierraArchSalida();
        assertTrue(arch.abreArchSalidaYaExistente("Datos\\b.txt"));
        arch.escribeEnArch(2);
        arch.cierraArchSalida();
        assertEquals(Arrays.asList("uno", "true", "2"), lee("Datos/b.txt"));

        assertTrue(arch.abreArchEntrada("Datos\\b.txt"));
        assertEquals("uno", arch.leeDeArch());
        assertEquals("true", arch.leeDeArch());
        assertEquals("2", arch.leeDeArch());
        assertEquals("", arch.leeDeArch());
        assertTrue(arch.cierraArchEntrada());

        assertFalse(arch.abreArchSalidaNuevo("NoHay\\b.txt"));
        assertFalse(arch.abreArchEntrada("Datos\\c.txt"));
    }

    @Test
    public void filtroPorExtensionYPrefijo() {
        Ip txt = new Ip(new String[] {"txt"});
        // The extension match ignores case and directories always pass, but ".txt" fails because
        // nothing comes before the dot. A "*" entry accepts every extension.
        assertTrue(txt.accept(new File("a.TXT")));
        assertTrue(txt.accept(new File(".")));
        assertFalse(txt.accept(new File("a.doc")));
        assertFalse(txt.accept(new File(".txt")));
        assertTrue(new Ip(new String[] {"*"}).accept(new File("a.doc")));

        // With prefixes, the name must also start with one of them, ignoring case. So
        // "Reporte2024.txt" passes on "reporte", and "reporte.txt" passes on "REP".
        Ip prefijos = new Ip(new String[] {"txt"}, new String[] {"reporte", "r"});
        assertTrue(prefijos.accept(new File("r1.txt")));
        assertTrue(prefijos.accept(new File("Reporte2024.txt")));
        assertFalse(prefijos.accept(new File("x1.txt")));
        assertTrue(new Ip(new String[] {"txt"}, new String[] {"REP"}).accept(new File("reporte.txt")));
    }

    @Test
    public void escuchadorDeTablaAceptaCambiosDeRenglonesCompletos() {
        // This test passes if no exception is thrown while the listener receives a whole-table
        // change, an inserted row and a single-cell update.
        DefaultTableModel modelo = new DefaultTableModel(new Object[][] {{"a"}}, new Object[] {"id"});
        modelo.addTableModelListener(Ip.escuchadorTabla());
        modelo.fireTableDataChanged();
        modelo.addRow(new Object[] {"b"});
        modelo.setValueAt("c", 1, 0);
    }

    @Test
    public void llavesDeUnaTablaEnOrden() throws Exception {
        // Only files named Recurso_key.txt are read, and the other prefix in the folder is
        // ignored. Keys come back sorted without regard to case, so r1 precedes R2, and the count
        // of keys is returned. An array of 10 slots is room to spare, and an empty folder yields
        // 0.
        for (String llave : new String[] {"R2", "r1", "R3"}) {
            escribe("Recurso/Recurso_" + llave + ".txt", llave);
        }
        escribe("Recurso/Equipo_E1.txt", "E1");
        String[] llaves = new String[10];
        assertEquals(3, Ip.cargaArregloLLaves("Recurso", llaves, "Recurso\\"));
        assertArrayEquals(new String[] {"r1", "R2", "R3"}, Arrays.copyOf(llaves, 3));
        new File("Vacia").mkdir();
        assertEquals(0, Ip.cargaArregloLLaves("Recurso", llaves, "Vacia\\"));

        // cargaCombo lists only the .txt names with the prefix, so ActUnit_C.java is left out, and
        // it sorts "A" before "b" ignoring case.
        escribe("ActUnit_b.txt");
        escribe("ActUnit_A.txt");
        escribe("ActUnit_C.java");
        JComboBox<String> combo = new JComboBox<>();
        Ip.cargaCombo(combo, "ActUnit");
        assertEquals(Arrays.asList("A", "b"), elementos(combo));

        // tablasEjecuta lists the .java names instead, giving X then Y. cargaArregloLLavesJava
        // counts the same two files in ".".
        escribe("ActTab_Y.java");
        escribe("ActTab_X.java");
        combo = new JComboBox<>();
        Ip.tablasEjecuta(combo, "ActTab");
        assertEquals(Arrays.asList("X", "Y"), elementos(combo));
        assertEquals(2, IpDirectorios.cargaArregloLLavesJava("ActTab", llaves, "."));
    }

    /**
     * Copies the combo's items in order so they can be compared as a list.
     */
    private static java.util.List<String> elementos(JComboBox<String> combo) {
        java.util.List<String> lista = new java.util.ArrayList<>();
        for (int i = 0; i < combo.getItemCount(); i++) {
            lista.add(combo.getItemAt(i));
        }
        return lista;
    }
}
