import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * <li>Maneja el acceso a archivos</li>
 * .
 * 
 * @Clase a manejar el manejo de archivos
 **/
class IpArch {

	/**
	 * One instance holds a single output chain and a single input chain, so only one file of each
	 * kind can be open at a time.
	 */
	public int numero;
	public String nombre_archivo;
	public boolean error;

	// para archivos de salida:
	public java.io.BufferedWriter bw;
	public java.io.FileWriter fw;
	public java.io.FileReader fr;

	public java.io.BufferedReader archivo_entrada;
	public java.io.PrintWriter archivo_salida;

	/**
	 * <li>Abre un archivo de salida que se llama con rotuloArchivo y lo
	 * considera Nuevo por lo tanto si existe lo reemplazara</li>
	 * 
	 * @param rotuloArchivo
	 *            Rotulo o direcctorio 'path' o nombre cadena de caracteres
	 * @return Indefinido, pero si existe error lo considerara 'false' (falso)
	 * @pre ninguno
	 */
	public boolean abreArchSalidaNuevo(String rotuloArchivo) {
		try {
			// Without the append flag, FileWriter truncates an existing file. The PrintWriter
			// wraps a BufferedWriter, so nothing reaches disk until a flush or close.
			this.fw = new java.io.FileWriter(rotuloArchivo.replace('\\', java.io.File.separatorChar));
			this.bw = new java.io.BufferedWriter(this.fw);
			this.archivo_salida = new java.io.PrintWriter(this.bw);
			return true;
		} catch (java.io.IOException e) {
			System.out.println("Error al Abrir archivo de salida: " + e);
			return false;
		}/* catch */
	}/* abreArchSalidaNuevo */

	/**
	 * <li>Abre un archivo de salida que se llama con rotuloArchivo y lo
	 * considera Ya existente por lo tanto agrega al final lo que se
	 * escriba</li>
	 * 
	 * @param rotuloArchivo
	 *            Rotulo o direcctorio 'path' o nombre cadena de caracteres
	 * @pre ninguno
	 * @return Indefinido, pero si existe error lo considerara 'false' (falso)
	 */
	public boolean abreArchSalidaYaExistente(String rotuloArchivo) {
		try {
			// With the append flag set to true, writes go after the current contents, and the file
			// is created if it does not exist.
			this.fw = new java.io.FileWriter(rotuloArchivo.replace('\\', java.io.File.separatorChar), true);
			this.bw = new java.io.BufferedWriter(this.fw);
			this.archivo_salida = new java.io.PrintWriter(this.bw);
			return true;
		} catch (java.io.IOException e) {
			System.out.println("Error al Abrir archivo de salida: " + e);
			return false;
		}/* catch */
	}/* abreArchSalidaYaExistente */

	/**
	 * <li>Escribe en el archivo de salida un String de acuerdo al valor de
	 * 'ent' con caracter final, basic TXT</li>
	 * 
	 * @param ent
	 *            El valor a escribir
	 * @pre ninguno
	 * @return true
	 */
	public boolean escribeEnArch(String ent) {
		// PrintWriter does not throw I/O errors, so this always returns true even if the write
		// failed. A null String is written as "null".
		this.archivo_salida.println(ent);
		return true;
	}/* escribeEnArch */

	/* metodos asociados para diferentes tipos de argumentos */

	public boolean escribeEnArch(double ent) {
		this.archivo_salida.println(ent);
		return true;
	}/* escribeEnArch */

	public boolean escribeEnArch(float ent) {
		this.archivo_salida.println(ent);
		return true;
	}/* escribeEnArch */

	public boolean escribeEnArch(int ent) {
		this.archivo_salida.println(ent);
		return true;
	}/* escribeEnArch */

	public boolean escribeEnArch(long ent) {
		this.archivo_salida.println(ent);
		return true;
	}/* escribeEnArch */

	public boolean escribeEnArch(char ent) {
		this.archivo_salida.println(ent);
		return true;
	}/* escribeEnArch */

	public boolean escribeEnArch(boolean ent) {
		this.archivo_salida.println(ent);
		return true;
	}/* escribeEnArch */

	/**
	 * <li>Cierra el archivo de salida previamente abierto</li>
	 * 
	 * @param ninguno
	 * @pre ninguno
	 * @return true
	 */
	public boolean cierraArchSalida() {
		// Closing the PrintWriter flushes the buffer and closes the BufferedWriter and FileWriter
		// under it. If it is skipped, the last lines may be lost.
		this.archivo_salida.close();
		return true;

	}/* cierraArchSalida */

	/**
	 * <li>Abre un archivo de entrada con rotuloArchivo como path con atributo
	 * de archivo solo lectura</li>
	 * 
	 * @param rotuloArchivo
	 *            Rotulo o direcctorio 'path' o nombre cadena de caracteres
	 * @return Indefinido, pero si existe error lo considerara 'false' (falso)
	 * @pre ninguno
	 */
	public boolean abreArchEntrada(String rotuloArchivo) {

		try {
			// A missing file ends up in the first catch. Later reads then use whatever reader is
			// left in archivo_entrada.
			this.fr = new java.io.FileReader(rotuloArchivo.replace('\\', java.io.File.separatorChar));
			this.archivo_entrada = new java.io.BufferedReader(this.fr);
			return true;
		}/* try */
		catch (java.io.FileNotFoundException e) {
			System.out.println("Archivo de Entrada no encontrado: " + e);
			return false;
		}/* catch */
		catch (java.io.IOException e) {
			System.out.println("Error en el archivo de Entrada: " + e);
			return false;
		}/* catch */

	}/* abreArchEntrada */

	/**
	 * <li>Lee una linea del archivo de entrada a una cadena String que entrega
	 * como resultado</li>
	 * 
	 * @return Una cadena vacia al final del archivo o en caso de error, de lo
	 *         contrario la linea leida
	 * @pre ninguno
	 */
	public String leeDeArch() {

		String ent = "";
		try {
			// readLine returns null at end of file, and that null is turned into "". Callers
			// cannot tell an empty line from the end of the file.
			ent = this.archivo_entrada.readLine();
			if (ent != null) {
				return ent;
			} else {
				return "";
			}/* else */

		}/* try */
		catch (java.io.FileNotFoundException e) {
			System.out.println("Archivo no encontrado: " + e);
		}/* catch */
		catch (java.io.IOException e) {
			System.out.println("Error en el archivo de Entrada: " + e);
		}/* catch */

		// Reached only after an exception, and returns the "" set at the start.
		return ent;

	}/* leeDeArch */

	/**
	 * <li>Cierra el archivo de entrada previamente abierto</li>
	 * 
	 * @param ninguno
	 * @return Indefinido, pero si existe error lo considerara 'false' (falso)
	 * @pre ninguno
	 */
	public boolean cierraArchEntrada() {

		try {
			// Closing the BufferedReader also closes the FileReader under it.
			this.archivo_entrada.close();
			return true;
		}/* try */
		catch (java.io.FileNotFoundException e) {
			System.out.println("Archivo no encontrado: " + e);
			return false;
		}/* catch */
		catch (java.io.IOException e) {
			System.out.println("Error en el archivo de Entrada: " + e);
			return false;
		}/* catch */

	}/* cierraArchEntrada */
	// Fin de los metodos alrededor de los archivos secuenciales

}
