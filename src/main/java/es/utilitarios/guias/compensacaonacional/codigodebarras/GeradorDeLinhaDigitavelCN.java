package es.utilitarios.guias.compensacaonacional.codigodebarras;

import es.utilitarios.guias.CodigoDeBarrasUtil;

/**
 * Linha digitavel do boleto (47 algarismos): banco, moeda e o campo livre em tres campos, cada um com o seu digito
 * (modulo 10), o digito geral e o fator de vencimento com o valor.
 */
public class GeradorDeLinhaDigitavelCN {

	/**
	 * Expects the 44-digit bar code. Field 1 is positions 0-3 plus 19-23 (9 digits), and fields 2
	 * and 3 are 10 digits each. With their digits this gives 10+11+11, plus the general digit and
	 * 14 digits of factor and value, for 47.
	 */
	public String gerarLinhaDigitavel(String codigoDeBarras) {
		return campo(codigoDeBarras.substring(0, 4) + codigoDeBarras.substring(19, 24)) + " " + campo(codigoDeBarras.substring(24, 34)) + " "
				+ campo(codigoDeBarras.substring(34)) + " " + codigoDeBarras.charAt(4) + " " + codigoDeBarras.substring(5, 19);
	}

	private static String campo(String numero) {
		String comDigito = numero + CodigoDeBarrasUtil.modulo10(numero);
		// The dot goes after the fifth digit, so field 1 reads 5.5 and fields 2 and 3 read 5.6.
		return comDigito.substring(0, 5) + "." + comDigito.substring(5);
	}
}
