package es.brucutu.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Numeros formatados no padrao brasileiro (virgula decimal, ponto de milhar).
 */
public final class TreatNumber {

	private TreatNumber() {
	}

	/**
	 * @return o valor com duas casas (1.234,50); null como ""
	 */
	public static String getDoubleFormatBR(Double valor) {
		return getDoubleFormatBR(valor, "#,##0.00");
	}

	/**
	 * @return o valor no padrao do DecimalFormat com os simbolos do portugues do Brasil; null como ""
	 */
	public static String getDoubleFormatBR(Double valor, String padrao) {
		// A new DecimalFormat is built on each call because DecimalFormat is not thread-safe. Its
		// default rounding is half-even, so 0.125 gives "0,12".
		return valor == null ? "" : new DecimalFormat(padrao, DecimalFormatSymbols.getInstance(new Locale("pt", "BR"))).format(valor);
	}
}
