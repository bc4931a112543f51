package es.brucutu.business;

/**
 * Bancos de dados suportados.
 */
public enum TpSgdbType {
	/**
	 * The ordinals follow this order: ORACLE 0, FIREBIRD 1, POSTGRESQL 2.
	 */
	ORACLE, FIREBIRD, POSTGRESQL
}
