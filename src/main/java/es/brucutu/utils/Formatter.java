package es.brucutu.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Formatacao de documentos e de valores para impressao.
 */
public final class Formatter {

	private static final String[] UNIDADES = { "", "um", "dois", "tr\u00eas", "quatro", "cinco", "seis", "sete", "oito", "nove", "dez",
			"onze", "doze", "treze", "quatorze", "quinze", "dezesseis", "dezessete", "dezoito", "dezenove" };
	private static final String[] DEZENAS = { "", "", "vinte", "trinta", "quarenta", "cinquenta", "sessenta", "setenta", "oitenta",
			"noventa" };
	private static final String[] CENTENAS = { "", "cento", "duzentos", "trezentos", "quatrocentos", "quinhentos", "seiscentos",
			"setecentos", "oitocentos", "novecentos" };
	private static final String[][] ESCALAS = { { "", "" }, { "mil", "mil" }, { "milh\u00e3o", "milh\u00f5es" },
			{ "bilh\u00e3o", "bilh\u00f5es" }, { "trilh\u00e3o", "trilh\u00f5es" } };

	private Formatter() {
	}

	/**
	 * @return os 14 digitos do texto como CNPJ (00.000.000/0000-00); outro texto (um CPF) como veio, null como ""
	 */
	public static String maskForCnpj(String cnpj) {
		// Every non-digit is removed first, so both masked and unmasked CNPJs are accepted.
		String digitos = TreatNull.getString(cnpj).replaceAll("\\D", "");
		if (digitos.length() != 14) {
			return TreatNull.getString(cnpj);
		}
		return digitos.replaceFirst("(\\d{2})(\\d{3})(\\d{3})(\\d{4})(\\d{2})", "$1.$2.$3/$4-$5");
	}

	/**
	 * Valor em reais por extenso, arredondado aos centavos: 120000 da "cento e vinte mil reais", 1000000.5 da
	 * "um milh\u00e3o de reais e cinquenta centavos". Valor nulo lanca NullPointerException.
	 */
	public static String amountInWords(Double valor) {
		// The sign is dropped and the value is rounded to whole centavos. A value beyond the range
		// of long throws ArithmeticException.
		long centavos = BigDecimal.valueOf(valor).abs().setScale(2, RoundingMode.HALF_UP).movePointRight(2).longValueExact();
		long reais = centavos / 100;
		centavos %= 100;
		String texto = "";
		if (reais > 0) {
			// Whole millions take "de": 2000000 gives "dois milhões de reais".
			texto = porExtenso(reais) + (reais == 1 ? " real" : reais % 1000000 == 0 ? " de reais" : " reais");
		}
		if (centavos > 0) {
			texto += (texto.isEmpty() ? "" : " e ") + porExtenso(centavos) + (centavos == 1 ? " centavo" : " centavos");
		}
		// Zero, or less than half a centavo, gives "zero reais".
		return texto.isEmpty() ? "zero reais" : texto;
	}

	/** Numero positivo por extenso, por grupos de tres digitos; "e" antes do ultimo grupo quando ele e menor que cem ou redondo. */
	private static String porExtenso(long numero) {
		List<String> partes = new ArrayList<>();
		int ultimoGrupo = 0;
		int escala = 0;
		// Each pass takes the next group of three digits from the right. ESCALAS only names groups
		// up to trilhões.
		for (long resto = numero; resto > 0; resto /= 1000, escala++) {
			int grupo = (int) (resto % 1000);
			if (grupo > 0) {
				// 1000 reads "mil", not "um mil".
				partes.add(0, escala == 1 && grupo == 1 ? "mil" : (centena(grupo) + " " + ESCALAS[escala][grupo == 1 ? 0 : 1]).trim());
				// This keeps the lowest nonzero group, which is the first one added.
				ultimoGrupo = partes.size() == 1 ? grupo : ultimoGrupo;
			}
		}
		String ultimo = partes.remove(partes.size() - 1);
		if (partes.isEmpty()) {
			return ultimo;
		}
		// 1500 gives "mil e quinhentos" and 1001 gives "mil e um", but 1250 gives "mil duzentos e
		// cinquenta".
		return String.join(" ", partes) + (ultimoGrupo < 100 || ultimoGrupo % 100 == 0 ? " e " : " ") + ultimo;
	}

	private static String centena(int numero) {
		// Only exactly 100 is "cem". 101 is "cento e um".
		if (numero == 100) {
			return "cem";
		}
		String texto = CENTENAS[numero / 100];
		int resto = numero % 100;
		// Below 20 the word comes from UNIDADES. For example, 45 gives "quarenta e cinco".
		String dezena = resto < 20 ? UNIDADES[resto] : DEZENAS[resto / 10] + (resto % 10 > 0 ? " e " + UNIDADES[resto % 10] : "");
		// There is no "e" when one side is empty. 200 gives "duzentos", and 120 gives "cento e
		// vinte".
		return texto.isEmpty() || dezena.isEmpty() ? texto + dezena : texto + " e " + dezena;
	}
}
