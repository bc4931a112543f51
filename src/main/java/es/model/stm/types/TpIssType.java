package es.model.stm.types;

/**
 * Forma de lancamento do ISS.
 */
public enum TpIssType {
	/**
	 * getValue gives FIXO 1, ESTIMADO 2 and HOMOLOGADO 3, with NAO_ENUMERADO holding 0.
	 */
	NAO_ENUMERADO("N\u00e3o enumerado"),
	FIXO("Fixo"),
	ESTIMADO("Estimado"),
	HOMOLOGADO("Homologado");

	private final String description;

	TpIssType(String description) {
		this.description = description;
	}

	/**
	 * @return o valor gravado no banco, igual a posicao na declaracao
	 */
	public Integer getValue() {
		return ordinal();
	}

	public String getDescription() {
		return description;
	}
}
