package es.brucutu.utils;

/**
 * Prepara valores e expressoes para pesquisas com LIKE sem diferenca de caixa nem de acentos.
 */
public final class TreatValueForSearchLike {

	private static final String COM_ACENTO = "\u00c1\u00c0\u00c2\u00c3\u00c4\u00e1\u00e0\u00e2\u00e3\u00e4"
			+ "\u00c9\u00c8\u00ca\u00cb\u00e9\u00e8\u00ea\u00eb\u00cd\u00cc\u00ce\u00cf\u00ed\u00ec\u00ee\u00ef"
			+ "\u00d3\u00d2\u00d4\u00d5\u00d6\u00f3\u00f2\u00f4\u00f5\u00f6\u00da\u00d9\u00db\u00dc\u00fa\u00f9\u00fb\u00fc"
			+ "\u00c7\u00e7";
	/**
	 * Each letter is paired by position with COM_ACENTO, so both strings must keep the same
	 * length.
	 */
	private static final String SEM_ACENTO = "AAAAAAAAAAEEEEEEEEIIIIIIIIOOOOOOOOOOUUUUUUUUCC";

	private TreatValueForSearchLike() {
	}

	/**
	 * @return o valor em maiusculas, com as aspas simples dobradas para ir dentro de um literal SQL
	 */
	public static String treatValue(String valor) {
		return treatValueParaParametro(valor).replace("'", "''");
	}

	/**
	 * @return o valor em maiusculas, como vai num parametro ligado a consulta (sem dobrar aspas)
	 */
	public static String treatValueParaParametro(String valor) {
		// Null throws NullPointerException. Spaces at both ends are removed before uppercasing.
		return valor.trim().toUpperCase();
	}

	/**
	 * @return a expressao (coluna, parametro ou literal) em maiusculas e sem acentos, por REPLACEs aninhados
	 */
	public static String treatUpperReplaceRecursive(String expressao) {
		// Both cases are mapped, so the result does not depend on how the database's UPPER handles
		// accented letters.
		String tratada = "UPPER(" + expressao + ")";
		for (int i = 0; i < COM_ACENTO.length(); i++) {
			// Each character adds one more nested REPLACE, so the expression ends up wrapped 46
			// times. Neither constant holds an apostrophe.
			tratada = "REPLACE(" + tratada + ", '" + COM_ACENTO.charAt(i) + "', '" + SEM_ACENTO.charAt(i) + "')";
		}
		return tratada;
	}

	public static String treatUpperReplaceRecursive(String expressao, String valor) {
		return treatUpperReplaceRecursive(expressao);
	}
}
