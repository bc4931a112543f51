package es.model.stm.types;

/**
 * Se a empresa e isenta do tributo.
 */
public enum IsIsentoType {
	/**
	 * NAO_ENUMERADO is ordinal 0, SIM 1, NAO 2. Reordering shifts every ordinal-based value.
	 */
	NAO_ENUMERADO, SIM, NAO
}
