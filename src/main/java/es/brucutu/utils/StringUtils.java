package es.brucutu.utils;

/**
 * Utilitarios de texto.
 */
public final class StringUtils {

	private StringUtils() {
	}

	/**
	 * @return a indentacao de um nivel de escrita: dois espacos por nivel
	 */
	public static String retornaEspacos(int nivel) {
		// A negative level gives "".
		return "  ".repeat(Math.max(nivel, 0));
	}
}
