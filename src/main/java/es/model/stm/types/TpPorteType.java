package es.model.stm.types;

/**
 * Porte de uma empresa.
 */
public enum TpPorteType {
	/**
	 * MICRO is the only size named apart from NAO_ENUMERADO.
	 */
	NAO_ENUMERADO, MICRO
}
