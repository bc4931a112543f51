package es.model.stm.types;

/**
 * Quem emitiu o carne: a entidade ou o proprio contribuinte.
 */
public enum TpOrigemEmissaoCarneType {
	/**
	 * NAO_ENUMERADO comes first; reordering the constants changes every ordinal.
	 */
	NAO_ENUMERADO, ENTIDADE, CONTRIBUINTE
}
