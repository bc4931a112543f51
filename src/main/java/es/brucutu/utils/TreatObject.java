package es.brucutu.utils;

/**
 * Conversoes de valores lidos do banco.
 */
public final class TreatObject {

	private TreatObject() {
	}

	public static Integer getIntegerFromObject(Object valor) {
		// A value that is not a Number throws ClassCastException. Decimals are truncated, so
		// BigDecimal 2.9 gives 2.
		return valor == null ? null : ((Number) valor).intValue();
	}
}
