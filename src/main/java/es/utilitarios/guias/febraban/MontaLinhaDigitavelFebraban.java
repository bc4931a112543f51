package es.utilitarios.guias.febraban;

import es.utilitarios.guias.CodigoDeBarrasUtil;

import java.util.StringJoiner;

/**
 * Linha digitavel da arrecadacao FEBRABAN: os quatro blocos de 11 posicoes do codigo de barras, cada um seguido do seu
 * digito (modulo 10 quando o identificador de valor e 6 ou 7, modulo 11 quando e 8 ou 9).
 */
public class MontaLinhaDigitavelFebraban {

	public String montaLinhaDigitavelFebraban(String codigoDeBarras) {
		// Position 2 is the value identifier. Any value other than 6 or 7 uses modulo 11.
		boolean modulo10 = codigoDeBarras.charAt(2) == '6' || codigoDeBarras.charAt(2) == '7';
		StringJoiner linha = new StringJoiner(" ");
		// Assumes exactly 44 digits. A shorter code fails in substring.
		for (int i = 0; i < 44; i += 11) {
			String bloco = codigoDeBarras.substring(i, i + 11);
			linha.add(bloco + "-" + (modulo10 ? CodigoDeBarrasUtil.modulo10(bloco) : CodigoDeBarrasUtil.modulo11(bloco)));
		}
		return linha.toString();
	}
}
