package es.brisarex.business.types;

/**
 * Se o extrato mostra as parcelas pagas.
 */
public enum TpConsultaDebitosPagosType {
	/**
	 * NAO has ordinal 0 and SIM has ordinal 1.
	 */
	NAO, SIM
}
