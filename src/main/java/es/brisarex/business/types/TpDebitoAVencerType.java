package es.brisarex.business.types;

/**
 * Se o extrato mostra as parcelas abertas ainda nao vencidas.
 */
public enum TpDebitoAVencerType {
	/**
	 * NAO has ordinal 0 and SIM has ordinal 1.
	 */
	NAO, SIM
}
