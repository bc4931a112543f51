package es.model.stm.types;

/**
 * Tipo de um tributo.
 */
public enum TpTributoType {
	/**
	 * ISSQN_RETIDO is kept as its own tributo type, apart from ISSQN.
	 */
	NAO_ENUMERADO, ISSQN, ISSQN_RETIDO,
	/** Imposto predial urbano. */
	IPU,
	/** Imposto territorial urbano. */
	ITU,
	TAXA_LIGADA_IPTU, TAXA
}
