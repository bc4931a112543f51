package es.model.stm.types;

/**
 * Frequencia do lancamento do ISS.
 */
public enum TpFrequenciaIssType {
	/**
	 * getValue gives MENSAL 1 and ANUAL 2. The stored value changes if the constants are
	 * reordered.
	 */
	NAO_ENUMERADO("N\u00e3o enumerado"),
	MENSAL("Mensal"),
	ANUAL("Anual");

	private final String description;

	TpFrequenciaIssType(String description) {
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
