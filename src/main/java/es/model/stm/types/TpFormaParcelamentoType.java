package es.model.stm.types;

/**
 * Forma de parcelamento de um lancamento: a original do lancamento ou um parcelamento da divida.
 */
public enum TpFormaParcelamentoType {
	/**
	 * ORIGINAL is ordinal 1 and PARCELAMENTO 2. Append any new form at the end.
	 */
	NAO_ENUMERADO, ORIGINAL, PARCELAMENTO
}
