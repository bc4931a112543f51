package es.model.stm.types;

/**
 * Situacao de um imovel urbano.
 */
public enum StImovelUrbanoType {
	/**
	 * getValue gives ATIVO 1 and INATIVO 2. NAO_ENUMERADO takes 0, so it must stay first.
	 */
	NAO_ENUMERADO("N\u00e3o enumerado"),
	ATIVO("Ativo"),
	INATIVO("Inativo");

	private final String description;

	StImovelUrbanoType(String description) {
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
