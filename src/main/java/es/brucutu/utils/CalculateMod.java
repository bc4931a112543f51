package es.brucutu.utils;

/**
 * Digitos verificadores.
 */
public final class CalculateMod {

	private CalculateMod() {
	}

	/**
	 * Modulo 11 com pesos de 2 a 9 da direita para a esquerda; restos que dariam 10 ou 11 dao 0.
	 */
	public static int calculateMod11(Integer numero) {
		String digitos = String.valueOf(numero);
		int soma = 0;
		// The weights run 2 to 9 and then restart at 2 from the rightmost digit.
		for (int i = digitos.length() - 1, peso = 2; i >= 0; i--, peso = peso == 9 ? 2 : peso + 1) {
			soma += (digitos.charAt(i) - '0') * peso;
		}
		// For example, 261533 gives 3*2+3*3+5*4+1*5+6*6+2*7 = 90, and 90 % 11 = 2, so the digit is
		// 9.
		int digito = 11 - (soma % 11);
		return digito >= 10 ? 0 : digito;
	}
}
