package es.model.stm.types;

/**
 * Situacao de um autonomo.
 */
public enum StAutonomoType {
	/**
	 * getValue gives PRE_CADASTRO 1, ATIVO 2 and NULA 3. Inserting a constant renumbers every
	 * later one.
	 */
	NAO_ENUMERADO("N\u00e3o enumerado"),
	PRE_CADASTRO("Pr\u00e9-cadastro"),
	ATIVO("Ativo"),
	NULA("Nula");

	private final String description;

	StAutonomoType(String description) {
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
