package es.utilitarios.guias;

import es.brucutu.business.ExceptionBusiness;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Campos numericos e digitos verificadores dos codigos de barras (arrecadacao FEBRABAN e boleto).
 */
public final class CodigoDeBarrasUtil {

	private CodigoDeBarrasUtil() {
	}

	/**
	 * Modulo 10: pesos 2 e 1 da direita para a esquerda, somando os algarismos de cada produto; 10 menos o resto, 0
	 * quando o resto e 0.
	 */
	public static int modulo10(String numero) {
		int soma = 0;
		// For "123": 3*2=6, 2*1=2, 1*2=2. The sum is 10, so the digit is 0.
		for (int i = numero.length() - 1, peso = 2; i >= 0; i--, peso = 3 - peso) {
			int produto = (numero.charAt(i) - '0') * peso;
			soma += produto / 10 + produto % 10;
		}
		return (10 - soma % 10) % 10;
	}

	/**
	 * Modulo 11: pesos de 2 a 9 da direita para a esquerda; 11 menos o resto, 0 quando o resto e 0 ou 1.
	 */
	public static int modulo11(String numero) {
		int soma = 0;
		for (int i = numero.length() - 1, peso = 2; i >= 0; i--, peso = peso == 9 ? 2 : peso + 1) {
			soma += (numero.charAt(i) - '0') * peso;
		}
		// For "123": 3*2+2*3+1*4=16, and 16 % 11 = 5, so the digit is 6.
		return soma % 11 <= 1 ? 0 : 11 - soma % 11;
	}

	/**
	 * @return o numero com zeros a esquerda nas posicoes dadas
	 */
	public static String numero(Number valor, int posicoes) {
		String texto = String.format("%0" + posicoes + "d", valor.longValue());
		// longValue() drops any fraction and %d never cuts, so a longer text means the value
		// overflows; 12345 in 4 positions throws.
		if (texto.length() > posicoes) {
			throw new ExceptionBusiness(valor + " n\u00e3o cabe em " + posicoes + " posi\u00e7\u00f5es do c\u00f3digo de barras.");
		}
		return texto;
	}

	/**
	 * @return o valor em centavos nas posicoes dadas
	 */
	public static String centavos(Double valor, int posicoes) {
		// valor must not be null. For example, 12.345 becomes 1234.5 and then 1235 with HALF_UP.
		return numero(BigDecimal.valueOf(valor).movePointRight(2).setScale(0, RoundingMode.HALF_UP), posicoes);
	}
}
