package es.brucutu.utils;

import org.apache.commons.lang3.StringUtils;

/**
 * Testes e ajustes de texto.
 */
public final class TreatString {

	private TreatString() {
	}

	/**
	 * @return se o texto e null, vazio ou so tem espacos
	 */
	public static boolean isBlank(String texto) {
		// trim() strips every char up to the space, so tabs and newlines also count as blank.
		return texto == null || texto.trim().isEmpty();
	}

	/**
	 * @return o texto completado a esquerda com o caractere ate o tamanho; o texto maior fica inteiro
	 */
	public static String ajustaTamanhoAEsquerda(String texto, int tamanho, char caractere) {
		// Null stays null, and ("42", 5, '0') gives "00042".
		return StringUtils.leftPad(texto, tamanho, caractere);
	}
}
