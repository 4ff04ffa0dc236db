/*
 * Static helpers that read and print int, float, double, char and String values on the console or
 * through JOptionPane dialogs, format numbers with fixed '.' and ',' separators, list one- and
 * two-dimensional arrays as text, delete and choose files, run commands through cmd.exe, and
 * convert and shift dates held as day/month/year strings. The console and dialog readers loop
 * until the text parses, and they share the static error flag, which the latest read leaves set or
 * cleared. Text files go through static fields, so the calls must come in order: an abreArch call
 * first, then escribeEnArch or leeDeArch, then the matching cierraArch call, with one output and
 * one input file in use at a time. Dates move between Date and strings by swapping slashes for the
 * dots of the German medium date style. The class is also a FileFilter: instances built from
 * extension and prefix lists restrict the file choosers, and several other methods only construct
 * the Ip window classes.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

/**
 * An instance acts as a JFileChooser filter built from filtros and prefijos. Apart from accept,
 * getDescription and those two arrays, every member is static and needs no instance.
 */
public class Ip extends FileFilter {

	public Ip() {
	};

	/**
	 * The caller's array is stored by reference, not copied, so later changes to it change what
	 * accept matches.
	 */
	public Ip(String[] filtro) {
		filtros = filtro;
	};

	/**
	 * With prefijos set, a file has to pass the extension test and then the prefix test in accept.
	 */
	public Ip(String[] filtro, String[] prefijo) {
		filtros = filtro;
		prefijos = prefijo;
	};

	/**
	 * This wrapper and the ones after it only construct the window classes and drop the new
	 * object. Any work happens in those constructors.
	 */
	public static void actUnit(String titulo, String[] titulos,
			String[] campos, boolean[] editables, String[] tipos) {
		new IpActUnit(titulo, titulos, campos, editables, tipos);
	}

	public static void actTab(String titulo, String[] titulos,
			String[] campos, boolean[] editables, String[] tipos) {
		new IpActTab(titulo, titulos, campos, editables, tipos);
	}

	public static void genCodAct() {
		new IpGenCodAct();
	}

	/**
	 * Passes the arguments straight through and returns the count that IpDirectorios reports.
	 */
	public static int cargaArregloLLaves(String directorioNombre,
			String llaves[], String extension) {
		return IpDirectorios.cargaArregloLLaves(directorioNombre, llaves,
				extension);
	}

	public static void selectorDeRegistro(String titulo, String llaves[],
			String directorioNombre) {
		new IpSelectorDeRegistro(titulo, llaves, directorioNombre);
	}

	/**
	 * Unlike the window wrappers, this one returns the new model so the caller can attach it to a
	 * table.
	 */
	public static IpModeloTabla modeloTabla(String[] columnas, Object[][] datos) {
		return new IpModeloTabla(columnas, datos);
	}

	public static IpEscuchadorTabla escuchadorTabla() {
		return new IpEscuchadorTabla();
	}

	/**
	 * Reads lines from standard input until one parses as an int, then returns it. The numero
	 * argument supplies the return type, and is returned as given when the input ends. A new
	 * reader is wrapped around System.in on each call.
	 */
	public static int lee(String letrero, int numero) {
		InputStreamReader cin = new InputStreamReader(System.in);
		BufferedReader entra = new BufferedReader(cin);
		String cadena = " ";
		// error is the shared static flag. Setting it here makes the loop run at least once. After
		// the call, true means the input ended, and false means a number was read.
		error = true;
		System.out.print(letrero);
		while (error) {
			// Cleared at the top of each pass. A read failure or a parse failure below sets it
			// again, and that asks for another line.
			error = false;

			try {
				cadena = entra.readLine();
			} catch (IOException e) {
				System.out
						.print("Se produjo un error en la Lectura de Numero Entero, Teclee de Nuevo");

				error = true;
			}
			// At the end of the input there is no line left to retry with.
			if (cadena == null) {
				error = true;
				return numero;
			}

			// Integer.valueOf rejects surrounding spaces and decimals, so ' 12' or '1.5' print the
			// message and the loop reads again, while '-12' is accepted.
			try {
				numero = Integer.valueOf(cadena).intValue();
			} catch (NumberFormatException e) {
				System.out
						.print("Se produjo un error con el formato del Numero Entero, teclee de nuevo:");

				error = true;
			}

		}
		return numero;
	}

	/**
	 * Prints the label, then the number with one space on each side and a newline. For example,
	 * ('Total', 5) prints 'Total 5 '.
	 */
	public static void escribe(String salida, int numero) {
		System.out.print(salida);
		System.out.println(" " + numero + " ");
	}

	/**
	 * Same loop as the int reader. Float.valueOf also accepts forms such as '2.5', '1e3' or '4f'
	 * and ignores surrounding whitespace, so ' 2.5 ' is read as 2.5.
	 */
	public static float lee(String text, float num) {
		String cadena;

		InputStreamReader cin = new InputStreamReader(System.in);
		BufferedReader entra = new BufferedReader(cin);
		cadena = " ";

		System.out.print(text);
		error = true;
		while (error) {
			error = false;
			try {
				cadena = entra.readLine();
			} catch (IOException e) {
				System.out
						.println("Se produjo un error en la Lectura de Numero Decimal, teclee de nuevo: ");
				// The prompt is echoed so the user can see which value is still being asked for.
				System.out.println("Letrero:" + text);

				error = true;
			}
			// At the end of the input the caller's num is returned unchanged, and error stays true
			// to show that nothing was read.
			if (cadena == null) {
				error = true;
				return num;
			}
			try {
				num = Float.valueOf(cadena).floatValue();
			} catch (NumberFormatException e) {
				System.out
						.print("Se produjo un error con el formato del Numero Decimal, teclee de nuevo:");

				error = true;
			}

		}
		return num;
	}

	public static void escribe(String text, float num) {

		System.out.print(text);
		System.out.println(" " + num + " ");
	}

	/**
	 * Same loop as the float reader, but it parses to double, so '0.1' keeps double precision.
	 */
	public static double lee(String texto, double num) {
		String cadena;

		InputStreamReader cin = new InputStreamReader(System.in);
		BufferedReader entra = new BufferedReader(cin);
		cadena = " ";

		System.out.print(texto);
		error = true;
		while (error) {
			error = false;
			try {
				cadena = entra.readLine();
			} catch (IOException e) {
				System.out
						.println("Se produjo un error en la Lectura de Numero Doble, teclee de nuevo: ");
				System.out.println("Letrero:" + texto);

				error = true;
			}
			if (cadena == null) {
				error = true;
				return num;
			}
			try {
				num = Double.valueOf(cadena).doubleValue();
			} catch (NumberFormatException e) {
				System.out
						.print("Se produjo un error con el formato del Numero Doble, teclee de nuevo:");

				error = true;
			}

		}
		return num;
	}

	public static void escribe(String texto, double num) {

		System.out.print(texto);
		System.out.println(" " + num + " ");
	}

	/**
	 * Only the first character of the line is kept, so 'yes' gives 'y'. An empty line makes
	 * charAt(0) throw, and the loop asks again.
	 */
	public static char lee(String letrero, char caracter) {
		InputStreamReader cin = new InputStreamReader(System.in);
		BufferedReader entra = new BufferedReader(cin);
		String cadena = " ";
		error = true;
		System.out.print(letrero);
		while (error) {
			error = false;

			try {
				cadena = entra.readLine();
			} catch (IOException e) {
				System.out
						.print("Se produjo un error en la Lectura del caracter, Teclee de Nuevo");

				error = true;
			}

			try {
				caracter = cadena.charAt(0);
			} catch (StringIndexOutOfBoundsException e) {
				System.out
						.print("Se produjo un error con el formato del caracter, teclee de nuevo:");

				error = true;
			}

		}
		return caracter;
	}

	public static void escribe(String texto, char caracter) {
		System.out.print(texto);
		System.out.println(caracter);

	}

	/**
	 * Reads one line with no retry. The incoming cadena only picks this overload and is
	 * overwritten. At the end of input readLine gives null, and that null is returned.
	 */
	public static String lee(String letrero, String cadena) {
		InputStreamReader cin = new InputStreamReader(System.in);
		BufferedReader entra = new BufferedReader(cin);
		// This single space is what comes back if readLine throws.
		cadena = " ";
		System.out.print(letrero);
		try {
			cadena = entra.readLine();
		} catch (IOException e) {
			System.out.println("Se produjo un error en la Lectura de String");

		}

		return cadena;
	}

	public static void escribe(String letrero, String cadena) {

		System.out.print(letrero);
		System.out.println(cadena);
	}

	public static void escribeMensaje(String mensaje) {

		System.out.println(mensaje);

	}

	/**
	 * Prints with no newline, which suits a prompt that the user answers on the same line.
	 */
	public static void escribeTexto(String mensaje) {

		System.out.print(mensaje);

	}

	/**
	 * Unlike the lee readers, this never retries. A bad string prints a message and gives 0, so
	 * the caller cannot tell a real 0 from a failed conversion by the result alone.
	 */
	public static double aDoble(String cadena) {
		double doble = 0;
		try {
			doble = Double.valueOf(cadena).doubleValue();
		} catch (NumberFormatException e) {
			escribeMensaje("Al tratar de convertir el string [" + cadena + "] "
					+ "a Doble precision " + " se ha producido un error"
					+ ", se retorna 0 como valor");
			doble = 0;
		}
		return doble;
	}

	/**
	 * A decimal string such as '3.7' fails here and gives 0. It is not truncated to 3.
	 */
	public static int aEntero(String cadena) {
		int entero = 0;
		try {
			entero = Integer.valueOf(cadena).intValue();
		} catch (NumberFormatException e) {
			escribeMensaje("Al tratar de convertir [" + cadena + "] "
					+ "a entero " + " se ha producido un error"
					+ ", se retorna 0 como valor");
			entero = 0;
		}
		return entero;
	}

	/**
	 * Same pattern for float. '1,5' fails because only '.' is taken as the decimal point, and the
	 * result is 0.
	 */
	public static float aDecimal(String cadena) {
		float decimal = 0;
		try {
			decimal = Float.valueOf(cadena).floatValue();
		} catch (NumberFormatException e) {
			escribeMensaje("Al tratar de convertir el string [" + cadena + "] "
					+ "a Decimal " + " se ha producido un error"
					+ ", se retorna 0 como valor");
			decimal = 0;
		}
		return decimal;
	}

	/**
	 * An empty message is replaced with a default prompt. The line that is read is thrown away, so
	 * any text typed before Enter is ignored. This call leaves the shared error flag set to true.
	 */
	public static void leePausa(String mensaje) {
		if (mensaje.equals("")) {
			mensaje = "Oprima <Enter> para continuar ....";
		}
		String cadena;

		InputStreamReader cin = new InputStreamReader(System.in);
		BufferedReader entra = new BufferedReader(cin);
		cadena = " ";
		error = true;
		System.out.print(mensaje);
		try {
			cadena = entra.readLine();
		} catch (IOException e) {

		}

	}

	/**
	 * Dialog version of the int reader. Cancel returns null, and Integer.valueOf reports that as a
	 * NumberFormatException, so cancelling only shows the error and the dialog comes back. The
	 * method returns only once a whole number is entered.
	 */
	public static int wlee(String texto, int num) {
		String cadena;

		do {
			error = false;
			cadena = JOptionPane.showInputDialog(texto);
			try {
				num = Integer.valueOf(cadena).intValue();
			} catch (NumberFormatException e) {
				JOptionPane
						.showMessageDialog(
								null,
								"Se produjo un error en la Lectura de Numero Entero, Teclee de Nuevo",
								"", JOptionPane.ERROR_MESSAGE);

				error = true;
			}
		} while (error);
		return num;
	}

	/**
	 * Text and number are joined with no separator, so ('Total=', 5) shows 'Total=5' in a plain
	 * dialog titled 'Salida'.
	 */
	public static void wescribe(String texto, int num) {

		JOptionPane.showMessageDialog(null, texto + num, "Salida",
				JOptionPane.PLAIN_MESSAGE);
	}

	/**
	 * Float.valueOf(null) throws NullPointerException rather than NumberFormatException. The
	 * second catch turns Cancel into another prompt instead of an exception leaving the method.
	 */
	public static float wlee(String texto, float num) {
		String cadena;

		do {
			error = false;
			cadena = JOptionPane.showInputDialog(texto);
			try {
				num = Float.valueOf(cadena).floatValue();
			} catch (NumberFormatException e) {
				JOptionPane
						.showMessageDialog(
								null,
								"Se produjo un error en la Lectura de Numero Decimal, Teclee de Nuevo",
								"", JOptionPane.ERROR_MESSAGE);

				error = true;
			} catch (NullPointerException e) {
				JOptionPane
						.showMessageDialog(
								null,
								"Se produjo un error en la Lectura del Numero Decimal, Teclee de Nuevo",
								"", JOptionPane.ERROR_MESSAGE);

				error = true;
			}
		} while (error);
		return num;
	}

	public static void wescribe(String texto, float num) {

		JOptionPane.showMessageDialog(null, texto + num, "Salida",
				JOptionPane.PLAIN_MESSAGE);
	}

	/**
	 * Same loop as the float dialog reader, with the same two catches, but it parses to double.
	 */
	public static double wlee(String texto, double num) {
		String cadena;

		do {
			error = false;
			cadena = JOptionPane.showInputDialog(texto);
			try {
				num = Double.valueOf(cadena).doubleValue();
			} catch (NumberFormatException e) {
				JOptionPane
						.showMessageDialog(
								null,
								"Se produjo un error en la Lectura de Numero Decimal Doble, Teclee de Nuevo",
								"", JOptionPane.ERROR_MESSAGE);

				error = true;
			} catch (NullPointerException e) {
				JOptionPane
						.showMessageDialog(
								null,
								"Se produjo un error en la Lectura del Numero Doble de Precision, Teclee de Nuevo",
								"", JOptionPane.ERROR_MESSAGE);

				error = true;
			}
		} while (error);
		return num;
	}

	public static void wescribe(String texto, double num) {

		JOptionPane.showMessageDialog(null, texto + num, "Salida",
				JOptionPane.PLAIN_MESSAGE);
	}

	/**
	 * Cancel gives null and an empty OK gives ''. Both land in the catch and the dialog repeats.
	 * Only the first character of the entry is kept.
	 */
	public static char wlee(String texto, char caracter) {
		String cadena = " ";
		do {
			error = false;

			cadena = JOptionPane.showInputDialog(texto);

			try {
				caracter = cadena.charAt(0);
			} catch (StringIndexOutOfBoundsException | NullPointerException e) {
				JOptionPane
						.showMessageDialog(
								null,
								"Se produjo un error en la Lectura del Caracter, Teclee de Nuevo",
								"", JOptionPane.ERROR_MESSAGE);
				error = true;
			}
		} while (error);
		return caracter;
	}

	public static void wescribe(String texto, char caracter) {

		JOptionPane.showMessageDialog(null, texto + caracter, "Salida",
				JOptionPane.PLAIN_MESSAGE);
	}

	/**
	 * One dialog and no retry. It returns null when the dialog is cancelled or closed, and '' for
	 * an empty OK. The shared error flag is cleared.
	 */
	public static String wlee(String texto, String cadena) {
		cadena = " ";
		error = false;

		cadena = JOptionPane.showInputDialog(texto);

		return cadena;

	}

	public static void wescribe(String texto, String cadena) {

		JOptionPane.showMessageDialog(null, texto + cadena, "Salida",
				JOptionPane.PLAIN_MESSAGE);
	}

	/**
	 * Same as wescribe, but it shows the message alone with the information icon.
	 */
	public static void wescribeMensaje(String mensaje) {

		JOptionPane.showMessageDialog(null, mensaje, "Salida",
				JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Only Yes gives true. No and closing the dialog both give false. Because the options argument
	 * is null, the dialog shows the standard Yes and No buttons.
	 */
	public static boolean wescribePregunta(String pregunta) {

		int n = JOptionPane.showOptionDialog(null, pregunta, "Pregunta",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
				null, null);
		if (n == JOptionPane.YES_OPTION) {
			return true;
		} else {
			return false;
		}

	};

	/**
	 * Behaves the same as wescribePregunta and builds the same dialog.
	 */
	public static boolean wleeRespuesta(String pregunta) {

		int n = JOptionPane.showOptionDialog(null, pregunta, "Pregunta",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
				null, null);
		if (n == JOptionPane.YES_OPTION) {
			return true;
		} else {
			return false;
		}

	};

	/**
	 * The separators are fixed to '.' and ',', so the output does not depend on the default
	 * locale. For example, 1234567.891 gives '$1,234,567.89' and -5 gives '-$5.00'. DecimalFormat
	 * rounds half-even by default, so 0.125 gives '$0.12'.
	 */
	public static String formatoDinero(double numero) {
		DecimalFormatSymbols simbolos = new DecimalFormatSymbols();
		simbolos.setDecimalSeparator('.');
		simbolos.setGroupingSeparator(',');
		DecimalFormat f = new DecimalFormat("$###,###,###,##0.00", simbolos);
		return f.format(numero);
	}

	/**
	 * No grouping and at least one integer digit, so 1234567.891 gives '1234567.89' and 0.5 gives
	 * '0.50'.
	 */
	public static String formatoNumero(double numero) {
		DecimalFormatSymbols simbolos = new DecimalFormatSymbols();
		simbolos.setDecimalSeparator('.');
		simbolos.setGroupingSeparator(',');
		DecimalFormat f = new DecimalFormat("###########0.00", simbolos);
		return f.format(numero);
	}

	/**
	 * Builds the pattern with numeroCifras zeros after the point. For example, 3.14159 with 2
	 * gives "3.14". A value of 0 or less leaves "###########0", which shows no point and no decimals.
	 */
	public static String formatoNumero(double numero, int numeroCifras) {
		DecimalFormatSymbols simbolos = new DecimalFormatSymbols();
		simbolos.setDecimalSeparator('.');
		simbolos.setGroupingSeparator(',');
		String cadenaFormato = "###########0";

		if (numeroCifras > 0) {
			cadenaFormato = cadenaFormato + ".";
			// Each pass adds one required digit. With 3, the pattern becomes '###########0.000',
			// and 2.5 prints as '2.500'.
			for (int i = 0; i < numeroCifras; i++) {
				cadenaFormato = cadenaFormato + "0";
			}
		}
		DecimalFormat f = new DecimalFormat(cadenaFormato, simbolos);
		return f.format(numero);
	}

	/**
	 * The float is widened to double before formatting. A value such as 0.1f becomes
	 * 0.100000001..., which still shows as '$0.10' at two places.
	 */
	public static String formatoDinero(float numero) {
		DecimalFormatSymbols simbolos = new DecimalFormatSymbols();
		simbolos.setDecimalSeparator('.');
		simbolos.setGroupingSeparator(',');
		DecimalFormat f = new DecimalFormat("$###,###,###,##0.00", simbolos);
		return f.format(numero);
	}

	public static String formatoNumero(float numero) {
		DecimalFormatSymbols simbolos = new DecimalFormatSymbols();
		simbolos.setDecimalSeparator('.');
		simbolos.setGroupingSeparator(',');
		DecimalFormat f = new DecimalFormat("###########0.00", simbolos);
		return f.format(numero);
	}

	public static String formatoNumero(float numero, int numeroCifras) {
		DecimalFormatSymbols simbolos = new DecimalFormatSymbols();
		simbolos.setDecimalSeparator('.');
		simbolos.setGroupingSeparator(',');
		String cadenaFormato = "###########0";

		if (numeroCifras > 0) {
			cadenaFormato = cadenaFormato + ".";
			for (int i = 0; i < numeroCifras; i++) {
				cadenaFormato = cadenaFormato + "0";
			}
		}
		DecimalFormat f = new DecimalFormat(cadenaFormato, simbolos);
		return f.format(numero);
	}

	/**
	 * Whole numbers still get two decimals, so 1500 gives '$1,500.00'.
	 */
	public static String formatoDinero(int numero) {
		DecimalFormatSymbols simbolos = new DecimalFormatSymbols();
		simbolos.setDecimalSeparator('.');
		simbolos.setGroupingSeparator(',');
		DecimalFormat f = new DecimalFormat("$###,###,###,##0.00", simbolos);
		return f.format(numero);
	}

	/**
	 * Plain integer with no grouping and no decimals, so 1500 gives '1500'.
	 */
	public static String formatoNumero(int numero) {
		DecimalFormatSymbols simbolos = new DecimalFormatSymbols();
		simbolos.setDecimalSeparator('.');
		simbolos.setGroupingSeparator(',');
		DecimalFormat f = new DecimalFormat("###########0", simbolos);
		return f.format(numero);
	}

	/**
	 * Decimals are only zero padding for an int. For example, 7 with 2 gives '7.00'.
	 */
	public static String formatoNumero(int numero, int numeroCifras) {
		DecimalFormatSymbols simbolos = new DecimalFormatSymbols();
		simbolos.setDecimalSeparator('.');
		simbolos.setGroupingSeparator(',');
		String cadenaFormato = "###########0";

		if (numeroCifras > 0) {
			cadenaFormato = cadenaFormato + ".";
			for (int i = 0; i < numeroCifras; i++) {
				cadenaFormato = cadenaFormato + "0";
			}
		}
		DecimalFormat f = new DecimalFormat(cadenaFormato, simbolos);
		return f.format(numero);
	}

	/**
	 * Builds a single message: a header, then one line per index as 'index (value)'. For example,
	 * ['a','b'] gives a header line, '0 (a)' and '1 (b)'. largo can be less than the length to
	 * show only the first entries, but it must not be more than the length.
	 */
	public static void wmuestraArreglo(String[] arreglo, int largo) {
		String mensaje = "Contenido del Arreglo";
		int x;
		for (x = 0; x < largo; x++) {
			mensaje = mensaje + "\n" + x + " (" + arreglo[x] + ")";
		}
		wescribeMensaje(mensaje);
	};

	/**
	 * Uses the full length. Null elements print as 'null'.
	 */
	public static void wmuestraArreglo(String[] arreglo) {
		String mensaje = "Contenido del Arreglo";
		int x;
		for (x = 0; x < arreglo.length; x++) {
			mensaje = mensaje + "\n" + x + " (" + arreglo[x] + ")";
		}
		wescribeMensaje(mensaje);
	};

	/**
	 * The caller's label replaces the default header, and the lines that follow keep the same
	 * 'index (value)' form.
	 */
	public static void wmuestraArreglo(String iLetrero, String[] arreglo) {
		String mensaje = iLetrero;
		int x;
		for (x = 0; x < arreglo.length; x++) {
			mensaje = mensaje + "\n" + x + " (" + arreglo[x] + ")";
		}
		wescribeMensaje(mensaje);
	};

	public static void wmuestraArreglo(int arreglo[]) {
		String mensaje = "Contenido del Arreglo";
		int x;
		for (x = 0; x < arreglo.length; x++) {
			mensaje = mensaje + "\n" + x + " (" + arreglo[x] + ")";
		}
		wescribeMensaje(mensaje);

	}

	public static void wmuestraArreglo(String iLetrero, int arreglo[]) {
		String mensaje = iLetrero;
		int x;
		for (x = 0; x < arreglo.length; x++) {
			mensaje = mensaje + "\n" + x + " (" + arreglo[x] + ")";
		}
		wescribeMensaje(mensaje);

	}

	public static void wmuestraArreglo(int arreglo[], int largo) {
		String mensaje = "Contenido del Arreglo";
		int x;
		for (x = 0; x < largo; x++) {
			mensaje = mensaje + "\n" + x + " (" + arreglo[x] + ")";
		}
		wescribeMensaje(mensaje);

	}

	/**
	 * Hands the menu titles, option labels and function names to IpMenuBarras. The opciones and
	 * funciones rows line up with the entries of menus.
	 */
	public static void menuBarras(String titulo, String menus[],
			String opciones[][], String funciones[][]) {
		new IpMenuBarras(titulo, menus, opciones, funciones);
	}

	/**
	 * Console version of wmuestraArreglo. It builds the same text and prints it with
	 * escribeMensaje instead of showing a dialog.
	 */
	public static void muestraArreglo(int arreglo[], int largo) {
		String mensaje = "Contenido del Arreglo";
		int x;
		for (x = 0; x < largo; x++) {
			mensaje = mensaje + "\n" + x + " (" + arreglo[x] + ")";
		}
		escribeMensaje(mensaje);

	}

	public static void muestraArreglo(int arreglo[]) {
		String mensaje = "Contenido del Arreglo";
		int x;
		for (x = 0; x < arreglo.length; x++) {
			mensaje = mensaje + "\n" + x + " (" + arreglo[x] + ")";
		}
		escribeMensaje(mensaje);

	}

	public static void muestraArreglo(String iLetrero, int arreglo[]) {
		String mensaje = iLetrero;
		int x;
		for (x = 0; x < arreglo.length; x++) {
			mensaje = mensaje + "\n" + x + " (" + arreglo[x] + ")";
		}
		escribeMensaje(mensaje);

	}

	public static void wmuestraArreglo(float arreglo[]) {
		String mensaje = "Contenido del Arreglo";
		int x;
		for (x = 0; x < arreglo.length; x++) {
			mensaje = mensaje + "\n" + x + " (" + arreglo[x] + ")";
		}
		wescribeMensaje(mensaje);

	}

	public static void wmuestraArreglo(String iLetrero, float arreglo[]) {
		String mensaje = iLetrero;
		int x;
		for (x = 0; x < arreglo.length; x++) {
			mensaje = mensaje + "\n" + x + " (" + arreglo[x] + ")";
		}
		wescribeMensaje(mensaje);
	}

	public static void wmuestraArreglo(float arreglo[], int largo) {
		String mensaje = "Contenido del Arreglo";
		int x;
		for (x = 0; x < largo; x++) {
			mensaje = mensaje + "\n" + x + " (" + arreglo[x] + ")";
		}
		wescribeMensaje(mensaje);

	}

	public static void muestraArreglo(float arreglo[]) {
		String mensaje = "Contenido del Arreglo";
		int x;
		for (x = 0; x < arreglo.length; x++) {
			mensaje = mensaje + "\n" + x + " (" + arreglo[x] + ")";
		}
		escribeMensaje(mensaje);

	}

	public static void muestraArreglo(String iLetrero, float arreglo[]) {
		String mensaje = iLetrero;
		int x;
		for (x = 0; x < arreglo.length; x++) {
			mensaje = mensaje + "\n" + x + " (" + arreglo[x] + ")";
		}
		escribeMensaje(mensaje);

	}

	public static void muestraArreglo(float arreglo[], int largo) {
		String mensaje = "Contenido del Arreglo";
		int x;
		for (x = 0; x < largo; x++) {
			mensaje = mensaje + "\n" + x + " (" + arreglo[x] + ")";
		}
		escribeMensaje(mensaje);

	}

	public static void wmuestraArreglo(double arreglo[], int largo) {
		String mensaje = "Contenido del Arreglo";
		int x;
		for (x = 0; x < largo; x++) {
			mensaje = mensaje + "\n" + x + " (" + arreglo[x] + ")";
		}
		wescribeMensaje(mensaje);

	}

	public static void wmuestraArreglo(double arreglo[]) {
		String mensaje = "Contenido del Arreglo";
		int x;
		for (x = 0; x < arreglo.length; x++) {
			mensaje = mensaje + "\n" + x + " (" + arreglo[x] + ")";
		}
		wescribeMensaje(mensaje);

	}

	public static void wmuestraArreglo(String iLetrero, double arreglo[]) {
		String mensaje = iLetrero;
		int x;
		for (x = 0; x < arreglo.length; x++) {
			mensaje = mensaje + "\n" + x + " (" + arreglo[x] + ")";
		}
		wescribeMensaje(mensaje);

	}

	public static void muestraArreglo(double arreglo[], int largo) {
		String mensaje = "Contenido del Arreglo";
		int x;
		for (x = 0; x < largo; x++) {
			mensaje = mensaje + "\n" + x + " (" + arreglo[x] + ")";
		}
		escribeMensaje(mensaje);

	}

	public static void muestraArreglo(double arreglo[]) {
		String mensaje = "Contenido del Arreglo";
		int x;
		for (x = 0; x < arreglo.length; x++) {
			mensaje = mensaje + "\n" + x + " (" + arreglo[x] + ")";
		}
		escribeMensaje(mensaje);

	}

	public static void muestraArreglo(String iLetrero, double arreglo[]) {
		String mensaje = iLetrero;
		int x;
		for (x = 0; x < arreglo.length; x++) {
			mensaje = mensaje + "\n" + x + " (" + arreglo[x] + ")";
		}
		escribeMensaje(mensaje);

	}

	/**
	 * Walks row by row and lists each cell as 'i=row j=column  (value)'. Both bounds come from the
	 * caller and apply to every row, so each of the first largo1 rows needs at least largo2 cells.
	 */
	public static void wmuestraArreglo(String arreglo[][], int largo1,
			int largo2) {
		String mensaje = "Contenido del Arreglo";
		int x, y;

		for (x = 0; x < largo1; x++) {
			for (y = 0; y < largo2; y++) {
				mensaje = mensaje + "\n" + "i=" + x + " j=" + y + "  ("
						+ arreglo[x][y] + ")";
			}
		}
		wescribeMensaje(mensaje);

	}

	/**
	 * Uses each row's own length, so ragged arrays work. For example, {{'a'},{'b','c'}} lists i=0
	 * j=0, then i=1 j=0, then i=1 j=1.
	 */
	public static void wmuestraArreglo(String arreglo[][]) {
		String mensaje = "Contenido del Arreglo";
		int x, y;

		for (x = 0; x < arreglo.length; x++) {
			for (y = 0; y < arreglo[x].length; y++) {
				mensaje = mensaje + "\n" + "i=" + x + " j=" + y + "  ("
						+ arreglo[x][y] + ")";
			}
		}
		wescribeMensaje(mensaje);

	}

	public static void wmuestraArreglo(String iLetrero, String arreglo[][]) {
		String mensaje = iLetrero;
		int x, y;

		for (x = 0; x < arreglo.length; x++) {
			for (y = 0; y < arreglo[x].length; y++) {
				mensaje = mensaje + "\n" + "i=" + x + " j=" + y + "  ("
						+ arreglo[x][y] + ")";
			}
		}
		wescribeMensaje(mensaje);

	}

	public static void muestraArreglo(String[] arreglo, int largo) {
		String mensaje = "Contenido del Arreglo";
		int x;
		for (x = 0; x < largo; x++) {
			mensaje = mensaje + "\n" + x + " (" + arreglo[x] + ")";
		}
		escribeMensaje(mensaje);
	};

	public static void muestraArreglo(String[] arreglo) {
		String mensaje = "Contenido del Arreglo";
		int x;
		for (x = 0; x < arreglo.length; x++) {
			mensaje = mensaje + "\n" + x + " (" + arreglo[x] + ")";
		}
		escribeMensaje(mensaje);
	};

	public static void muestraArreglo(String iLetrero, String[] arreglo) {
		String mensaje = iLetrero;
		int x;
		for (x = 0; x < arreglo.length; x++) {
			mensaje = mensaje + "\n" + x + " (" + arreglo[x] + ")";
		}
		escribeMensaje(mensaje);
	};

	/**
	 * Console version of the bounded two-dimensional listing. The same rule applies: every row
	 * visited needs at least largo2 cells.
	 */
	public static void muestraArreglo(String arreglo[][], int largo1, int largo2) {
		String mensaje = "Contenido del Arreglo";
		int x, y;

		for (x = 0; x < largo1; x++) {
			for (y = 0; y < largo2; y++) {
				mensaje = mensaje + "\n" + "i=" + x + " j=" + y + "  ("
						+ arreglo[x][y] + ")";
			}
		}
		escribeMensaje(mensaje);

	}

	public static void muestraArreglo(String arreglo[][]) {
		String mensaje = "Contenido del Arreglo";
		int x, y;

		for (x = 0; x < arreglo.length; x++) {
			for (y = 0; y < arreglo[x].length; y++) {
				mensaje = mensaje + "\n" + "i=" + x + " j=" + y + "  ("
						+ arreglo[x][y] + ")";
			}
		}
		escribeMensaje(mensaje);

	}

	public static void muestraArreglo(String iLetrero, String arreglo[][]) {
		String mensaje = iLetrero;
		int x, y;

		for (x = 0; x < arreglo.length; x++) {
			for (y = 0; y < arreglo[x].length; y++) {
				mensaje = mensaje + "\n" + "i=" + x + " j=" + y + "  ("
						+ arreglo[x][y] + ")";
			}
		}
		escribeMensaje(mensaje);

	}

	public static void wmuestraArreglo(int arreglo[][], int largo1, int largo2) {
		String mensaje = "Contenido del Arreglo";
		int x, y;

		for (x = 0; x < largo1; x++) {
			for (y = 0; y < largo2; y++) {
				mensaje = mensaje + "\n" + "i=" + x + " j=" + y + "  ("
						+ arreglo[x][y] + ")";
			}
		}
		wescribeMensaje(mensaje);

	}

	public static void wmuestraArreglo(int arreglo[][]) {
		String mensaje = "Contenido del Arreglo";
		int x, y;

		for (x = 0; x < arreglo.length; x++) {
			for (y = 0; y < arreglo[x].length; y++) {
				mensaje = mensaje + "\n" + "i=" + x + " j=" + y + "  ("
						+ arreglo[x][y] + ")";
			}
		}
		wescribeMensaje(mensaje);

	}

	public static void wmuestraArreglo(String iLetrero, int arreglo[][]) {
		String mensaje = iLetrero;
		int x, y;

		for (x = 0; x < arreglo.length; x++) {
			for (y = 0; y < arreglo[x].length; y++) {
				mensaje = mensaje + "\n" + "i=" + x + " j=" + y + "  ("
						+ arreglo[x][y] + ")";
			}
		}
		wescribeMensaje(mensaje);

	}

	public static void muestraArreglo(int arreglo[][], int largo1, int largo2) {
		String mensaje = "Contenido del Arreglo";
		int x, y;

		for (x = 0; x < largo1; x++) {
			for (y = 0; y < largo2; y++) {
				mensaje = mensaje + "\n" + "i=" + x + " j=" + y + "  ("
						+ arreglo[x][y] + ")";
			}
		}
		escribeMensaje(mensaje);

	}

	public static void muestraArreglo(int arreglo[][]) {
		String mensaje = "Contenido del Arreglo";
		int x, y;

		for (x = 0; x < arreglo.length; x++) {
			for (y = 0; y < arreglo[x].length; y++) {
				mensaje = mensaje + "\n" + "i=" + x + " j=" + y + "  ("
						+ arreglo[x][y] + ")";
			}
		}
		escribeMensaje(mensaje);

	}

	public static void muestraArreglo(String iLetrero, int arreglo[][]) {
		String mensaje = iLetrero;
		int x, y;

		for (x = 0; x < arreglo.length; x++) {
			for (y = 0; y < arreglo[x].length; y++) {
				mensaje = mensaje + "\n" + "i=" + x + " j=" + y + "  ("
						+ arreglo[x][y] + ")";
			}
		}
		escribeMensaje(mensaje);

	}

	public static void wmuestraArreglo(float arreglo[][], int largo1, int largo2) {
		String mensaje = "Contenido del Arreglo";
		int x, y;

		for (x = 0; x < largo1; x++) {
			for (y = 0; y < largo2; y++) {
				mensaje = mensaje + "\n" + "i=" + x + " j=" + y + "  ("
						+ arreglo[x][y] + ")";
			}
		}
		wescribeMensaje(mensaje);

	}

	public static void wmuestraArreglo(float arreglo[][]) {
		String mensaje = "Contenido del Arreglo";
		int x, y;

		for (x = 0; x < arreglo.length; x++) {
			for (y = 0; y < arreglo[x].length; y++) {
				mensaje = mensaje + "\n" + "i=" + x + " j=" + y + "  ("
						+ arreglo[x][y] + ")";
			}
		}
		wescribeMensaje(mensaje);

	}

	public static void wmuestraArreglo(String iLetrero, float arreglo[][]) {
		String mensaje = iLetrero;
		int x, y;

		for (x = 0; x < arreglo.length; x++) {
			for (y = 0; y < arreglo[x].length; y++) {
				mensaje = mensaje + "\n" + "i=" + x + " j=" + y + "  ("
						+ arreglo[x][y] + ")";
			}
		}
		wescribeMensaje(mensaje);

	}

	public static void muestraArreglo(float arreglo[][], int largo1, int largo2) {
		String mensaje = "Contenido del Arreglo";
		int x, y;

		for (x = 0; x < largo1; x++) {
			for (y = 0; y < largo2; y++) {
				mensaje = mensaje + "\n" + "i=" + x + " j=" + y + "  ("
						+ arreglo[x][y] + ")";
			}
		}
		escribeMensaje(mensaje);

	}

	public static void muestraArreglo(float arreglo[][]) {
		String mensaje = "Contenido del Arreglo";
		int x, y;

		for (x = 0; x < arreglo.length; x++) {
			for (y = 0; y < arreglo[x].length; y++) {
				mensaje = mensaje + "\n" + "i=" + x + " j=" + y + "  ("
						+ arreglo[x][y] + ")";
			}
		}
		escribeMensaje(mensaje);

	}

	public static void muestraArreglo(String iLetrero, float arreglo[][]) {
		String mensaje = iLetrero;
		int x, y;

		for (x = 0; x < arreglo.length; x++) {
			for (y = 0; y < arreglo[x].length; y++) {
				mensaje = mensaje + "\n" + "i=" + x + " j=" + y + "  ("
						+ arreglo[x][y] + ")";
			}
		}
		escribeMensaje(mensaje);

	}

	public static void wmuestraArreglo(double arreglo[][], int largo1,
			int largo2) {
		String mensaje = "Contenido del Arreglo";
		int x, y;

		for (x = 0; x < largo1; x++) {
			for (y = 0; y < largo2; y++) {
				mensaje = mensaje + "\n" + "i=" + x + " j=" + y + "  ("
						+ arreglo[x][y] + ")";
			}
		}
		wescribeMensaje(mensaje);

	}

	public static void wmuestraArreglo(double arreglo[][]) {
		String mensaje = "Contenido del Arreglo";
		int x, y;

		for (x = 0; x < arreglo.length; x++) {
			for (y = 0; y < arreglo[x].length; y++) {
				mensaje = mensaje + "\n" + "i=" + x + " j=" + y + "  ("
						+ arreglo[x][y] + ")";
			}
		}
		wescribeMensaje(mensaje);

	}

	public static void wmuestraArreglo(String iLetrero, double arreglo[][]) {
		String mensaje = iLetrero;
		int x, y;

		for (x = 0; x < arreglo.length; x++) {
			for (y = 0; y < arreglo[x].length; y++) {
				mensaje = mensaje + "\n" + "i=" + x + " j=" + y + "  ("
						+ arreglo[x][y] + ")";
			}
		}
		wescribeMensaje(mensaje);

	}

	public static void muestraArreglo(double arreglo[][], int largo1, int largo2) {
		String mensaje = "Contenido del Arreglo";
		int x, y;

		for (x = 0; x < largo1; x++) {
			for (y = 0; y < largo2; y++) {
				mensaje = mensaje + "\n" + "i=" + x + " j=" + y + "  ("
						+ arreglo[x][y] + ")";
			}
		}
		escribeMensaje(mensaje);

	}

	public static void muestraArreglo(double arreglo[][]) {
		String mensaje = "Contenido del Arreglo";
		int x, y;

		for (x = 0; x < arreglo.length; x++) {
			for (y = 0; y < arreglo[x].length; y++) {
				mensaje = mensaje + "\n" + "i=" + x + " j=" + y + "  ("
						+ arreglo[x][y] + ")";
			}
		}
		escribeMensaje(mensaje);

	}

	public static void muestraArreglo(String iLetrero, double arreglo[][]) {
		String mensaje = iLetrero;
		int x, y;

		for (x = 0; x < arreglo.length; x++) {
			for (y = 0; y < arreglo[x].length; y++) {
				mensaje = mensaje + "\n" + "i=" + x + " j=" + y + "  ("
						+ arreglo[x][y] + ")";
			}
		}
		escribeMensaje(mensaje);

	}

	/**
	 * Backslashes become the platform separator first, so 'datos\a.txt' also resolves where '/' is
	 * used. A path that does not exist counts as success, so false comes only when the path exists
	 * and delete fails. File.delete removes a directory only when it is empty.
	 */
	public static boolean borraArchivo(String archivo, boolean mensaje) {
		File ruta = new File(archivo.replace('\\', File.separatorChar));
		if (ruta.exists()) {
			if (ruta.delete()) {
				if (mensaje) {
					System.out.println("El archivo o directorio (" + archivo
							+ ") ha sido borrado con exito)");
				}
				return true;
			} else {
				if (mensaje) {
					System.out.println("Se ocasiono un error al borrar el archivo("
							+ archivo + ")");
				}
				return false;
			}
		} else {
			if (mensaje) {
				System.out.println("El archivo o directorio (" + archivo + ") no existe ");
			}
			return true;
		}
	}

/**
 * Same steps as the two-argument form. mensaje is fixed to false, so nothing is printed.
 */
public static boolean borraArchivo(String archivo) {
	boolean mensaje = false;
	File ruta = new File(archivo.replace('\\', File.separatorChar));
	if (ruta.exists()) {
		if (ruta.delete()) {
			if (mensaje) {
				System.out.println("El archivo o directorio (" + archivo
						+ ") ha sido borrado con exito)");
			}
			return true;
		} else {
			if (mensaje) {
				System.out.println("Se ocasiono un error al borrar el archivo("
						+ archivo + ")");
			}
			return false;
		}
	} else {
		if (mensaje) {
			System.out.println("El archivo o directorio (" + archivo
					+ ") no existe ");
		}
		return true;
	}
}

/**
 * True for directories as well as files, after the same separator conversion.
 */
public static boolean existeArchivo(String nombre) {
	File ruta = new File(nombre.replace('\\', File.separatorChar));
	if (ruta.exists()) {
		return true;
	} else {
		return false;
	}
}

/**
 * A temporary JFrame is the dialog's parent and is disposed as soon as the dialog closes. Cancel
 * shows a message and returns ''.
 */
public static String seleccionaDirectorio(File directorioActual) {
	JFrame f = new JFrame();
	JFileChooser fc = new JFileChooser();
	fc.setDialogTitle("Seleccione la carpeta para lectura/escritura");
	fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	fc.setCurrentDirectory(directorioActual);
	int resultado = fc.showOpenDialog(f);
	f.dispose();
	if (resultado == JFileChooser.APPROVE_OPTION) {
		File sf = fc.getSelectedFile();
		String direc = sf.getPath();
		// A backslash is added so callers can append a file name straight on: 'datos' becomes
		// 'datos\'.
		direc = direc + "\\";
		return direc;
	} else {
		wescribeMensaje("No selecciono ningun directorio");
		return "";
	}
}

public static String seleccionaDirectorio(File directorioActual,
		String mensaje) {
	JFrame f = new JFrame();
	JFileChooser fc = new JFileChooser();
	fc.setDialogTitle(mensaje);
	fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	fc.setCurrentDirectory(directorioActual);
	int resultado = fc.showOpenDialog(f);
	f.dispose();
	if (resultado == JFileChooser.APPROVE_OPTION) {
		File sf = fc.getSelectedFile();
		String direc = sf.getPath();
		direc = direc + "\\";
		return direc;
	} else {
		wescribeMensaje("No selecciono ningun directorio");
		return "";
	}
}

/**
 * Returns the absolute path of one file. If the dialog is cancelled, a message is shown and '' is
 * returned.
 */
public static String seleccionaArchivo(File directorioActual) {
	JFrame f = new JFrame();
	JFileChooser fc = new JFileChooser();
	fc.setDialogTitle("Seleccione un archivo");
	fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
	fc.setCurrentDirectory(directorioActual);
	fc.setMultiSelectionEnabled(false);
	fc.addChoosableFileFilter(fc.getAcceptAllFileFilter());
	int resultado = fc.showOpenDialog(f);
	f.dispose();
	if (resultado == JFileChooser.APPROVE_OPTION) {
		return fc.getSelectedFile().getAbsolutePath();
	} else {
		wescribeMensaje("No selecciono ningun archivo");
		return "";
	}
}

public static String seleccionaArchivo(File directorioActual, String mensaje) {
	JFrame f = new JFrame();
	JFileChooser fc = new JFileChooser();
	fc.setDialogTitle(mensaje);
	fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
	fc.setCurrentDirectory(directorioActual);
	fc.setMultiSelectionEnabled(false);
	fc.addChoosableFileFilter(fc.getAcceptAllFileFilter());
	int resultado = fc.showOpenDialog(f);
	f.dispose();
	if (resultado == JFileChooser.APPROVE_OPTION) {
		return fc.getSelectedFile().getAbsolutePath();
	} else {
		wescribeMensaje("No selecciono ningun archivo");
		return "";
	}
}

/**
 * The single extension is wrapped in a one-element array and handed to an Ip filter. accept
 * compares it with the file's lowercased extension, so it must be given lowercase and without the
 * dot, as 'txt'.
 */
public static String seleccionaArchivo(File directorioActual,
		String mensaje, String filtro) {
	JFrame f = new JFrame();
	JFileChooser fc = new JFileChooser();
	fc.setDialogTitle(mensaje);
	fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
	fc.setCurrentDirectory(directorioActual);
	fc.setMultiSelectionEnabled(false);
	String filtros[] = new String[1];
	filtros[0] = filtro;
	Ip filtroArch = new Ip(filtros);
	fc.addChoosableFileFilter(filtroArch);
	int resultado = fc.showOpenDialog(f);
	f.dispose();
	if (resultado == JFileChooser.APPROVE_OPTION) {
		return fc.getSelectedFile().getAbsolutePath();
	} else {
		wescribeMensaje("No selecciono ningun archivo");
		return "";
	}
}

/**
 * Every entry of filtros is an allowed extension, and '*' allows any name that has an extension.
 */
public static String seleccionaArchivo(File directorioActual,
		String mensaje, String filtros[]) {
	JFrame f = new JFrame();
	JFileChooser fc = new JFileChooser();
	fc.setDialogTitle(mensaje);
	fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
	fc.setCurrentDirectory(directorioActual);
	fc.setMultiSelectionEnabled(false);
	Ip filtroArch = new Ip(filtros);
	fc.addChoosableFileFilter(filtroArch);
	int resultado = fc.showOpenDialog(f);
	f.dispose();
	if (resultado == JFileChooser.APPROVE_OPTION) {
		return fc.getSelectedFile().getAbsolutePath();
	} else {
		wescribeMensaje("No selecciono ningun archivo");
		return "";
	}
}

/**
 * A file must match one of the extensions and also start with one of the prefixes. An empty or
 * null prefijos array makes the prefix test pass.
 */
public static String seleccionaArchivo(File directorioActual,
		String mensaje, String filtros[], String prefijos[]) {
	JFrame f = new JFrame();
	JFileChooser fc = new JFileChooser();
	fc.setDialogTitle(mensaje);
	fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
	fc.setCurrentDirectory(directorioActual);
	fc.setMultiSelectionEnabled(false);
	Ip filtroArch = new Ip(filtros, prefijos);
	fc.addChoosableFileFilter(filtroArch);
	int resultado = fc.showOpenDialog(f);
	f.dispose();
	if (resultado == JFileChooser.APPROVE_OPTION) {
		return fc.getSelectedFile().getAbsolutePath();
	} else {
		wescribeMensaje("No selecciono ningun archivo");
		return "";
	}
}

/**
 * Runs cmd.exe with /K, which starts a second command window that runs comandos and stays open.
 * The call returns at once and does not wait. A failure to launch only shows a dialog.
 */
public static void ejecutaConsola(String comandos) {
	try {
		Runtime.getRuntime().exec(
				"cmd.exe /K " + "start cmd.exe /K " + comandos);
	} catch (Exception error) {
		wescribeMensaje("Error al ejecutar ");
	}
}

/**
 * Standard output and standard error are echoed together to the console, line by line, until the
 * process closes them. The exit code is not checked.
 */
public static void ejecutaArchivo(String archivo) {
	String comando;
	comando = "cmd.exe /c " + archivo;
	try {
		// The command string is split on single spaces into arguments for cmd.exe /c.
		// redirectErrorStream merges the error output into the stream read below, so one loop
		// drains both and the child is not held up on an unread error pipe.
		Process proc = new ProcessBuilder(comando.split(" ")).redirectErrorStream(true).start();
		InputStream i = proc.getInputStream();
		BufferedReader lector = new BufferedReader(new InputStreamReader(i));
		String linea;
		escribeMensaje("Resultado de la ejecución del archivo (" + archivo
				+ ")");
		while ((linea = lector.readLine()) != null) {
			escribeMensaje(linea);
		}
		lector.close();
	} catch (Exception error) {
		wescribeMensaje("Error al Abrir el ejecutar");
	}
}

/**
 * Creates or truncates the file and chains FileWriter, BufferedWriter and PrintWriter into
 * archivo_salida, which every escribeEnArch call writes to. Only one output file can be in use at
 * a time, since a second open replaces these fields.
 */
public static boolean abreArchSalidaNuevo(String rutaArchivo) {
	try {
		fw = new FileWriter(rutaArchivo.replace('\\', File.separatorChar));
		bw = new BufferedWriter(fw);
		archivo_salida = new PrintWriter(bw);
	} catch (IOException iOEx) {
		System.out.println("Error al Abrir archivo de salida: " + iOEx);
		return false;
	}
	return true;
}

/**
 * Same chain, but with append set to true. Existing content stays and new lines go to the end, and
 * a file that does not exist is created.
 */
public static boolean abreArchSalidaYaExistente(String rutaArchivo) {
	try {
		fw = new FileWriter(rutaArchivo.replace('\\', File.separatorChar), true);
		bw = new BufferedWriter(fw);
		archivo_salida = new PrintWriter(bw);
	} catch (IOException iOEx) {
		System.out.println("Error al Abrir archivo de salida: " + iOEx);
		return false;
	}
	return true;
}

/**
 * A successful abre call must come first. PrintWriter keeps I/O errors to itself, so true is
 * returned either way. Text reaches the file when the buffer fills or when cierraArchSalida runs.
 */
public static boolean escribeEnArch(String texto) {
	archivo_salida.println(texto);
	return true;
}

/**
 * println writes the platform line separator. Doubles print in Java's own form, so ten million
 * appears as 1.0E7.
 */
public static boolean escribeEnArch(double dato) {
	archivo_salida.println(dato);
	return true;
}

public static boolean escribeEnArch(float dato) {
	archivo_salida.println(dato);
	return true;
}

public static boolean escribeEnArch(int dato) {
	archivo_salida.println(dato);
	return true;
}

public static boolean escribeEnArch(long dato) {
	archivo_salida.println(dato);
	return true;
}

public static boolean escribeEnArch(char dato) {
	archivo_salida.println(dato);
	return true;
}

/**
 * Closing the PrintWriter flushes and closes the BufferedWriter and the FileWriter beneath it.
 * Without this call, the last lines may not be written.
 */
public static boolean cierraArchSalida() {
	archivo_salida.close();
	return true;
}

/**
 * It returns false if the file is missing or unreadable, as the output open calls do when the
 * file cannot be created.
 */
public static boolean abreArchEntrada(String rutaArchivo) {
	try {
		// FileReader decodes the file with the default charset.
		fr = new FileReader(rutaArchivo.replace('\\', File.separatorChar));
		archivo_entrada = new BufferedReader(fr);
		return true;
	} catch (FileNotFoundException fEx) {
		System.out.println("Archivo de Entrada no encontrado: " + fEx);
	} catch (IOException iOEx) {
		System.out.println("Error en el archivo de Entrada: " + iOEx);
	}
	return false;
}

/**
 * Returns the next line without its line terminator. At end of file, and after a read error, it
 * returns '', the same as for a blank line, so the result alone does not show where the file ends.
 */
public static String leeDeArch() {
	String leido = "";
	try {
		if ((leido = archivo_entrada.readLine()) != null) {
			return leido;
		}
		return "";
	} catch (FileNotFoundException fEx) {
		System.out.println("Archivo no encontrado: " + fEx);
	} catch (IOException iOEx) {
		System.out.println("Error en el archivo de Entrada: " + iOEx);
	}
	return leido;
}

/**
 * Closes the reader opened by abreArchEntrada. After that, leeDeArch must not be called until the
 * file is opened again.
 */
public static boolean cierraArchEntrada() {
	try {
		archivo_entrada.close();
	} catch (FileNotFoundException fEx) {
		System.out.println("Archivo no encontrado: " + fEx);
		return false;
	} catch (IOException iOEx) {
		System.out.println("Error en el archivo de Entrada: " + iOEx);
		return false;
	}
	return true;
}

/**
 * Fills a fixed array of 1000 slots through IpDirectorios and adds the first nTablas entries.
 * Items already in the combo stay, so calling this twice lists each entry twice.
 */
public static void cargaCombo(JComboBox combo, String directorioTabla) {
	String llaves[] = new String[1000];
	int nTablas;
	nTablas = IpDirectorios.cargaArregloLLaves(directorioTabla, llaves);
	for (int x = 0; x < nTablas; x++) {
		combo.addItem(llaves[x]);
	}
}

/**
 * Same as cargaCombo, but it loads the keys through the cargaArregloLLavesJava variant.
 */
public static void tablasEjecuta(JComboBox combo, String directorioTabla) {
	String llaves[] = new String[1000];
	int nTablas;
	nTablas = IpDirectorios.cargaArregloLLavesJava(directorioTabla,
			llaves);
	for (int x = 0; x < nTablas; x++) {
		combo.addItem(llaves[x]);
	}
}

// Acepta directorios y archivos cuya extension y prefijo coincidan con los filtros
@Override
public boolean accept(File f) {
	// Directories always pass, so the user can move through folders.
	if (f.isDirectory()) {
		return true;
	}

	String extension = "";
	String prefijo = "";
	String nombre = f.getName();
	int i = nombre.lastIndexOf('.');
	boolean ok = false;
	// i > 0 rejects names that start with a dot, such as '.profile', and the upper bound rejects a
	// trailing dot, so neither counts as having an extension. 'a.tar.gz' gives extension 'gz' and
	// prefijo 'a.tar'.
	if ((i > 0) && (i < nombre.length() - 1)) {
		// Both parts are lowercased, so 'Ventas.CSV' gives 'csv' and 'ventas'.
		extension = nombre.substring(i + 1).toLowerCase();
		prefijo = nombre.substring(0, i).toLowerCase();
		for (i = 0; i < filtros.length; i++) {
			// Filter entries are compared without trimming or lowercasing, so they must be given
			// as lowercase extensions such as 'csv'.
			if (filtros[i].equals(extension)) {
				ok = true;
				break;
			}
			// '*' accepts any extension, but the name still needs one to get this far.
			if (filtros[i].trim().equals("*")) {
				ok = true;
				break;
			}
		}
	}
	if (!ok) {
		return false;
	}

	int l;

	// With no prefixes, the extension test alone decides.
	if (prefijos == null) {
		return true;
	}
	if (prefijos.length < 1) {
		return true;
	}

	l = prefijo.length();

	for (i = 0; i < prefijos.length; i++) {
		if (prefijos[i].trim().equals("*")) {
			return true;
		}
		// A prefix entry longer than the file's base name cannot match it; the next entry is tried.
		if (prefijos[i].length() > l) {
			continue;
		}

		// The entry is trimmed and lowercased, and the base name is cut to the entry's length.
		// With the entry 'ven', 'Ventas.csv' matches because 'ventas' starts with 'ven'.
		if (prefijos[i].trim().toLowerCase().equals(
				prefijo.substring(0, prefijos[i].length()))) {
			return true;
		}
	}
	return false;

}

@Override
public String getDescription() {
	// Joins the extensions into the label the chooser shows. For example, {'txt','csv'} gives
	// 'Archivos *.txt, *.csv'.
	return "Archivos *." + String.join(", *.", filtros);
}

/**
 * Shared by every reader. Each read loop clears it and sets it, so it only reflects the most
 * recent call.
 */
public static boolean error;

/**
 * Extensions that accept allows, in lowercase and without dots.
 */
String filtros[];

/**
 * Optional name prefixes that a file must also start with. Null or empty means there is no prefix
 * test.
 */
String prefijos[];

public static int numero;

public static String nombre_archivo;

/**
 * fw, bw and archivo_salida make up one chain that the abreArchSalida methods open together.
 */
public static BufferedWriter bw;

public static FileWriter fw;

public static FileReader fr;

/**
 * Set by abreArchEntrada, read by leeDeArch, and closed by cierraArchEntrada.
 */
public static BufferedReader archivo_entrada;

public static PrintWriter archivo_salida;

/**
 * Returns the parsed value and reports through the one-element arrays, which act as out
 * parameters: error[0] true means a failure, with the message in strError[0]. dato only picks the
 * overload. On failure 0 is returned.
 */
public static float validarDato(float dato, String barra, String strError[],
		boolean error[]) {
	float imp = 0;
	try {
		imp = Float.valueOf(barra).floatValue();
		error[0] = false;
		strError[0] = "";
	} catch (NumberFormatException e) {
		strError[0] = " Se produjo un error con el formato del Numero Decimal, teclee de nuevo";

		error[0] = true;
	}
	return imp;
}

/**
 * Same contract for whole numbers. '12' passes, and '12.0' sets the error and gives 0.
 */
public static int validarDato(int dato, String barra, String strError[],
		boolean error[]) {
	int imp = 0;
	try {
		imp = Integer.valueOf(barra).intValue();
		error[0] = false;
		strError[0] = "";
	} catch (NumberFormatException e) {
		strError[0] = " Se produjo un error con el formato del Numero Entero, teclee de nuevo";

		error[0] = true;

	}
	return imp;
}

/**
 * A null or blank entry is flagged as required. Any other text passes and is returned untrimmed,
 * with strError[0] set to a single space.
 */
public static String validarDato(String dato, String barra, String strError[],
		boolean error[]) {
	strError[0] = " ";
	if (barra == null) {
		strError[0] = " El campo es obligatorio, debe llenarse el dato";
		error[0] = true;
		return barra;
	}
	String cadena = barra;
	if ((cadena.trim().equals("")) || (cadena.trim() == null)) {
		strError[0] = " El campo es obligatorio, debe llenarse el dato";
		error[0] = true;
	} else {
		error[0] = false;
		strError[0] = " ";
	}
	return cadena;
}

/**
 * Accepts a day/month/year entry with slashes: it turns them into dots and parses with the German
 * medium style. The parsed date is then formatted again and compared with the entry, so loosely
 * accepted text is rejected. For example, '1/3/2024' reformats as '01.03.2024' and fails, and
 * '32/01/2024' rolls over to February and fails too.
 */
public static Date validarDato(Date dato, String barra, String strError[],
		boolean error[]) {
	if (barra.trim() == null) {
		strError[0] = " El campo es obligatorio, debe llenarse el dato";
		error[0] = true;
		return dato;
	}

	DateFormat formato;
	formato = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.GERMAN);

	String cadenaFecha;
	// Today's date in the expected form goes into the error text as a sample for the user.
	cadenaFecha = formato.format(new Date());

	String sBarra2;
	sBarra2 = "";

	// Builds a copy of the entry in which every '/' is a '.', the separator the German format
	// expects.
	for (int i = 0; i < barra.length(); i++) {
		if (barra.substring(i, i + 1).equals("/")) {
			sBarra2 = sBarra2 + ".";
		} else {
			sBarra2 = sBarra2 + barra.substring(i, i + 1);
		}
	}
	barra = sBarra2;

	try {
		dato = formato.parse(barra.trim());
		strError[0] = " ";
		error[0] = false;
	} catch (ParseException e) {
		strError[0] = " Error en el formato de la fecha (dd/mm/aaaa)\n"
				+ " Error enviado (" + e.getMessage() + ")"
				+ "\nFecha de hoy formateada en el formato default ("
				+ cadenaFecha + ")";
		error[0] = true;
	}
	// This round-trip check runs even after a parse failure, and then the unchanged dato is
	// compared. Either way, an entry that does not match its own formatted form ends with error[0]
	// set.
	if (!(formato.format(dato).equals(barra.trim()))) {
		strError[0] = " Error en el formato se usa (DD/MM/AAAA) ("
				+ cadenaFecha + ")";
		error[0] = true;
	}

	if (dato == null) {
		strError[0] = " Error formato invalido se usa (DD/MM/AAAA) "
				+ " (" + cadenaFecha + ")";
		error[0] = true;
	}
	return dato;
}

/**
 * Shows the dialog until the entry passes the Date validator, and shows the validator's message
 * after each failure. The trimmed text is returned, not a Date. Cancel shows an error and the
 * dialog comes back.
 */
public static String wleeFecha(String texto, String fecha) {

	fecha = "";
	do {
		error = false;
		fecha = JOptionPane.showInputDialog(texto);
		try {
			String cadena;
			// substring(0) on null throws, and that is how Cancel or closing the dialog is
			// detected.
			cadena = fecha.substring(0);
		} catch (NullPointerException e) {
			JOptionPane
					.showMessageDialog(
							null,
							"Se produjo un error en la lectura de la fecha, el formato es DD/MM/AAAA, teclee de nuevo: ",
							"", JOptionPane.ERROR_MESSAGE);
			error = true;
		}

		Date edoFecha;
		edoFecha = new Date();
		String[] strErrorValidaFecha;
		strErrorValidaFecha = new String[1];

		boolean[] errorFecha;
		errorFecha = new boolean[1];
		errorFecha[0] = false;
		strErrorValidaFecha[0] = "";
		if (fecha != null) {
			edoFecha = validarDato(edoFecha, fecha, strErrorValidaFecha,
					errorFecha);
			if (errorFecha[0]) {
				JOptionPane.showMessageDialog(null, strErrorValidaFecha[0], "",
						JOptionPane.ERROR_MESSAGE);
				error = true;
			}
		}

	} while (error);

	return fecha.trim();

}

/**
 * These overloads only pass their arguments to the matching IpwleeDatos constructor. The form
 * itself is built and run there.
 */
public static void wleeDatos(String cabecera, String titulos[],
		String campos[], String datosIniciales[], String[] tipos,
		int renglones) {
	new IpwleeDatos(cabecera, titulos, campos, datosIniciales, tipos,
			renglones);
}

public static void wleeDatos(String titulo, String titulos[],
		String campos[], String datosIniciales[], String[] tipos) {
	new IpwleeDatos(titulo, titulos, campos, datosIniciales, tipos);
}

public static void wleeDatos(String cabecera, String titulos[],
		String campos[], String datosIniciales[], int renglones) {
	new IpwleeDatos(cabecera, titulos, campos, datosIniciales, renglones);
}

public static void wleeDatos(String cabecera, String titulos[],
		String campos[], String datosIniciales[]) {
	new IpwleeDatos(cabecera, titulos, campos, datosIniciales);
}

public static void wleeDatos(String titulos[], String campos[]) {
	new IpwleeDatos(titulos, campos);
}

public static void wleeDatos(String titulos[]) {
	new IpwleeDatos(titulos);
}

/**
 * Same pattern for display: each overload passes its arguments to the matching IpwmuestraDatos
 * constructor.
 */
public static void wmuestraDatos(String cabecera, String titulos[],
		String campos[], String datosIniciales[], int renglones) {
	new IpwmuestraDatos(cabecera, titulos, campos, datosIniciales, renglones);
}

public static void wmuestraDatos(String titulo, String titulos[],
		String campos[], String datosIniciales[]) {
	new IpwmuestraDatos(titulo, titulos, campos, datosIniciales);
}

public static void wmuestraDatos(String titulos[], String campos[]) {
	new IpwmuestraDatos(titulos, campos);
}

public static void wmuestraDatos(String titulos[]) {
	new IpwmuestraDatos(titulos);
}

/**
 * Formats with the German medium style, which separates day, month and year with dots, then turns
 * the dots into slashes. For example, 1 March 2024 gives '01/03/2024'.
 */
public static String convFechaACadena(Date fecha) {
	DateFormat formato;
	formato = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.GERMAN);
	String cadenaFecha;
	cadenaFecha = formato.format(fecha);
	cadenaFecha = puntosADiagonales(cadenaFecha);

	return cadenaFecha;

}

/**
 * Swaps every '.' for '/' one character at a time and leaves other characters as they are. For
 * example, '01.03.2024' gives '01/03/2024'.
 */
public static String puntosADiagonales(String cadena) {
	String cadenaFecha = "";
	for (int i = 0; i < cadena.length(); i++) {
		if (cadena.substring(i, i + 1).equals(".")) {
			cadenaFecha = cadenaFecha + "/";
		} else {
			cadenaFecha = cadenaFecha + cadena.substring(i, i + 1);
		}
	}
	return cadenaFecha;
}

/**
 * The reverse swap: '01/03/2024' gives '01.03.2024'.
 */
public static String diagonalesAPuntos(String cadena) {
	String cadenaFecha = "";
	for (int i = 0; i < cadena.length(); i++) {
		if (cadena.substring(i, i + 1).equals("/")) {
			cadenaFecha = cadenaFecha + ".";
		} else {
			cadenaFecha = cadenaFecha + cadena.substring(i, i + 1);
		}
	}
	return cadenaFecha;
}

public static Date convCadenaAFecha(String cadena) {
	// Starts from the current moment, so a string that does not parse gives now rather than null.
	// The failure is only printed.
	Date fecha = new Date();
	// Only one leading zero is dropped, so '05/03/2024' becomes '5/03/2024'. The parser reads the
	// day as 5 either way.
	if (cadena.indexOf("0") == 0) {
		cadena = cadena.substring(1);
	}
	cadena = diagonalesAPuntos(cadena);
	DateFormat formato;
	formato = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.GERMAN);
	try {
		// The date fields alone are read, so the result is midnight local time on that day.
		fecha = formato.parse(cadena);
	} catch (Exception e) {
		System.out.println("Error al convertir (" + cadena + ") a Fecha ");
	}
	return fecha;
}

/**
 * Adds whole calendar days, keeping the time of day even across a daylight saving change.
 */
public static Date aumentaDias(int dias, Date fecha) {

	Calendar calendario = Calendar.getInstance();
	calendario.setTime(fecha);
	// Calendar.add carries into the month and year, so 31 January plus 1 gives 1 February. A
	// negative dias moves the date back.
	calendario.add(Calendar.DATE, dias);
	Date fechaRetorno = calendario.getTime();
	return fechaRetorno;
}

/**
 * Subtracts whole calendar days. A result before the epoch is clamped to 0,
 * which is 1 January 1970 UTC, and a message is printed.
 */
public static Date disminuyeDias(int dias, Date fecha) {

	Calendar calendario = Calendar.getInstance();
	calendario.setTime(fecha);
	// dias is negated before adding, so a negative dias moves the date forward instead.
	calendario.add(Calendar.DATE, -dias);
	long fechaLong = calendario.getTimeInMillis();
	if (fechaLong < 0) {
		System.out.println("Error al disminuir la fecha");
		fechaLong = 0;
	}
	Date fechaRetorno = new Date(fechaLong);
	return fechaRetorno;
}

/**
 * Counts whole days from inicial to fin on the local clock, so a daylight saving change does not
 * shift the count. Integer division truncates toward zero, so 36 hours gives
 * 1, and -36 hours gives -1. The result is negative when fin is before inicial.
 */
public static int diferenciaFechas(Date inicial, Date fin) {

	int diferenciaDias;

	TimeZone zona = TimeZone.getDefault();
	// Adding each date's zone offset turns both into local wall-clock milliseconds. For example, 1
	// March 00:00 to 3 March 00:00 gives 172,800,000 ms, divided by 86,400,000, which is 2.
	long ini = inicial.getTime() + zona.getOffset(inicial.getTime());
	// Milliseconds in one day. The L makes the product long arithmetic.
	long hastaDias = 1000L * 60 * 60 * 24;
	long diferencia = (fin.getTime() + zona.getOffset(fin.getTime()) - ini) / hastaDias;

	diferenciaDias = (int) diferencia;

	return diferenciaDias;
}

public static int diferenciaFechas(String fechaInicial, String fechaFinal) {

	Date inicial;
	// Both strings go through convCadenaAFecha, so a string it cannot parse counts as the current
	// moment.
	inicial = convCadenaAFecha(fechaInicial);
	Date fin;
	fin = convCadenaAFecha(fechaFinal);

	int diferenciaDias;

	// Truncating toward zero and then dropping the sign is the same as dropping it first.
	diferenciaDias = Math.abs(diferenciaFechas(inicial, fin));

	return diferenciaDias;
}

/**
 * Parses the text, adds the calendar days, and formats the result back as dd/mm/yyyy. For
 * example, 28/02/2024 plus 2 days gives 01/03/2024.
 */
public static String aumentaDias(int dias, String fecha) {
	Date fechaOriginal;
	fechaOriginal = convCadenaAFecha(fecha);

	Date fechaRetorno = aumentaDias(dias, fechaOriginal);
	return Ip.convFechaACadena(fechaRetorno);

}

/**
 * Parses the text, subtracts through the Date version, which keeps its clamp at the epoch, and
 * formats the result back. For example, '01/03/2024' minus 1 gives '29/02/2024'.
 */
public static String disminuyeDias(int dias, String fecha) {

	Date fechaOriginal;
	fechaOriginal = convCadenaAFecha(fecha);

	Date fechaRetorno = disminuyeDias(dias, fechaOriginal);
	return Ip.convFechaACadena(fechaRetorno);

}

}
