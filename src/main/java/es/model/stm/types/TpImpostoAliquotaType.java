package es.model.stm.types;

/**
 * Uso da aliquota de um imposto: ISS declarado ou ISS fixo.
 */
public enum TpImpostoAliquotaType {
	NAO_ENUMERADO, ISS_DECLARADO, ISS_FIXO
}
