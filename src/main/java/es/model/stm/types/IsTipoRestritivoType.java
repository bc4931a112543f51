package es.model.stm.types;

/**
 * Se o tipo de observacao e restritivo (no BCI, a observacao aparece como restritiva).
 */
public enum IsTipoRestritivoType {
	/**
	 * JPA stores this enum by ordinal in StmTipoObservacaoModel, so this order must not change.
	 */
	NAO_ENUMERADO, SIM, NAO
}
