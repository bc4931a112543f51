package es.brucutu.utils;

/**
 * Testes de texto.
 */
public final class TreatString {

	private TreatString() {
	}

	/**
	 * @return se o texto e null, vazio ou so tem espacos
	 */
	public static boolean isBlank(String texto) {
		return texto == null || texto.trim().isEmpty();
	}
}
