package es.model.stm.types;

/**
 * Situacao de uma edificacao; a em construcao ainda nao esta ativa.
 */
public enum StEdificacaoType {
	/**
	 * The stored values are ATIVA 1, INATIVA 2 and EM_CONSTRUCAO 3. Add new situations only after
	 * EM_CONSTRUCAO.
	 */
	NAO_ENUMERADO("N\u00e3o enumerado"),
	ATIVA("Ativa"),
	INATIVA("Inativa"),
	EM_CONSTRUCAO("Em constru\u00e7\u00e3o");

	private final String description;

	StEdificacaoType(String description) {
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
