/*
 * Each method returns its argument as it is, or a neutral value of the same type when it is null:
 * empty text, zero or false.
 */
package es.brucutu.utils;

/**
 * Troca nulos por valores neutros.
 */
public final class TreatNull {

	private TreatNull() {
	}

	public static String getString(String valor) {
		return valor == null ? "" : valor;
	}

	public static Integer getInteger(Integer valor) {
		return valor == null ? 0 : valor;
	}

	public static Double getDouble(Double valor) {
		return valor == null ? 0D : valor;
	}

	public static Boolean getBoolean(Boolean valor) {
		return valor == null ? Boolean.FALSE : valor;
	}

	/**
	 * Any object other than null is turned into text by its own toString.
	 */
	public static String getStringDeUmObject(Object valor) {
		return valor == null ? "" : valor.toString();
	}
}
