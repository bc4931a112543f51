package es.model.stm.types;

/**
 * Tipo de aliquota de imposto.
 */
public enum TpImpostoAliquotaType {
	/**
	 * ISS_DECLARADO is ordinal 1 and ISS_FIXO 2. Append only after ISS_FIXO.
	 */
	NAO_ENUMERADO, ISS_DECLARADO, ISS_FIXO
}
