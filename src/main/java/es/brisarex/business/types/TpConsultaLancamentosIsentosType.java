package es.brisarex.business.types;

/**
 * Se o extrato mostra os lancamentos isentos, imunes e os que nao contam como divida.
 */
public enum TpConsultaLancamentosIsentosType {
	/**
	 * NAO has ordinal 0 and SIM has ordinal 1.
	 */
	NAO, SIM
}
