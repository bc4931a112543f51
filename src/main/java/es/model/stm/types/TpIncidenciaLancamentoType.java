package es.model.stm.types;

/**
 * Incidencia de um lancamento.
 */
public enum TpIncidenciaLancamentoType {
	/**
	 * NORMAL is ordinal 1, ISENTO 2 and IMUNE 3. Keep NAO_ENUMERADO at 0.
	 */
	NAO_ENUMERADO, NORMAL, ISENTO, IMUNE
}
