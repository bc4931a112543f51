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
		return valor == null ? null : new BigDecimal(valor.toString()).setScale(2, RoundingMode.HALF_UP).doubleValue();
	}
}
