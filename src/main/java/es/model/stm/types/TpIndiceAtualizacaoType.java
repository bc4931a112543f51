package es.model.stm.types;

/**
 * Indice mensal de atualizacao da divida: o de correcao monetaria ou a taxa SELIC (percentual do mes).
 */
public enum TpIndiceAtualizacaoType {
	/**
	 * CORRECAO is ordinal 1 and SELIC 2. New indexes go after SELIC.
	 */
	NAO_ENUMERADO, CORRECAO, SELIC
}
