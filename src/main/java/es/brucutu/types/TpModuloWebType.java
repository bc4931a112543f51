package es.brucutu.types;

/**
 * Modulos web; o ordinal de cada um e o idModulo da sua linha em WSE_MODULO.
 */
public enum TpModuloWebType {
	/**
	 * ESADMIN is idModulo 0 and STM is 5. Inserting or reordering constants changes these ids.
	 */
	ESADMIN, ESPORTAL, STP, SCF, MAESTRO, STM
}
