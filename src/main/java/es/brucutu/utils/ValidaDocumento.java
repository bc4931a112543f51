package es.brucutu.utils;

/**
 * Validacao de documentos pelos digitos verificadores.
 */
public final class ValidaDocumento {

	private ValidaDocumento() {
	}

	/**
	 * @return true quando o CNPJ, com ou sem a pontuacao (. / -), tem 14 digitos, nao sao todos iguais e os dois
	 *         ultimos sao os verificadores (modulo 11) dos anteriores
	 */
	public static boolean ehCnpjValido(String cnpj) {
		String digitos = cnpj == null ? "" : cnpj.replaceAll("[./-]", "");
		// All-equal digits, such as 00000000000000, would pass the check-digit test, so they are
		// refused here.
		if (!digitos.matches("\\d{14}") || digitos.chars().distinct().count() == 1) {
			return false;
		}
		return digitoCnpj(digitos, 12) == digitos.charAt(12) - '0' && digitoCnpj(digitos, 13) == digitos.charAt(13) - '0';
	}

	/**
	 * Digito verificador dos primeiros digitos do CNPJ: pesos de 2 a 9 da direita para a esquerda, recomecando em 2.
	 */
	private static int digitoCnpj(String digitos, int quantidade) {
		int soma = 0;
		int peso = 2;
		for (int i = quantidade - 1; i >= 0; i--) {
			soma += (digitos.charAt(i) - '0') * peso;
			peso = peso == 9 ? 2 : peso + 1;
		}
		int resto = soma % 11;
		// For 11.222.333/0001-81, the first twelve digits sum to 102 and 102 % 11 = 3, giving 8.
		// With that 8 the sum is 120, remainder 10, giving 1.
		return resto < 2 ? 0 : 11 - resto;
	}
}
