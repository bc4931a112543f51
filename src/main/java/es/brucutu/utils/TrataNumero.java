package es.brucutu.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Utilitarios de numeros.
 */
public final class TrataNumero {

	private TrataNumero() {
	}

	/**
	 * @return o valor com duas casas decimais (metade para cima, pelo valor impresso do double), ou null
	 */
	public static Double arredondarParaDuasCasasDecimais(Double valor) {
		// Going through toString avoids the binary expansion. 2.675 becomes 2.68, while new
		// BigDecimal(2.675) would give 2.67.
		return valor == null ? null : new BigDecimal(valor.toString()).setScale(2, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * @return o valor cortado (sem arredondar) em duas casas decimais, ou null
	 */
	public static Double truncaParaDuasCasas(Double valor) {
		return truncar(valor, 2);
	}

	/**
	 * @return o valor cortado (sem arredondar) em quatro casas decimais, ou null
	 */
	public static Double truncaParaQuatroCasas(Double valor) {
		return truncar(valor, 4);
	}

	/**
	 * @return o valor com duas casas no padrao brasileiro (1.234,50); null como ""
	 */
	public static String formatMoney(Double valor) {
		return TreatNumber.getDoubleFormatBR(valor);
	}

	private static Double truncar(Double valor, int casas) {
		// DOWN cuts toward zero, so -1.239 gives -1.23.
		return valor == null ? null : new BigDecimal(valor.toString()).setScale(casas, RoundingMode.DOWN).doubleValue();
	}
}
