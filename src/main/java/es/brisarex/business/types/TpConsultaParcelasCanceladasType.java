package es.brisarex.business.types;

/**
 * Se o extrato mostra as parcelas canceladas.
 */
public enum TpConsultaParcelasCanceladasType {
	/**
	 * NAO has ordinal 0 and SIM has ordinal 1.
	 */
	NAO, SIM
}
