package es.model.stm.types;

/**
 * Situacao de uma empresa de fora.
 */
public enum StEmpresaForaType {
	/**
	 * getValue gives PRE_CADASTRO 1, ATIVA 2, INAPTA 3, BAIXADA 4, SUSPENSA 5 and NULA 6. New
	 * situations go after NULA.
	 */
	NAO_ENUMERADO("N\u00e3o enumerado"),
	PRE_CADASTRO("Pr\u00e9-cadastro"),
	ATIVA("Ativa"),
	INAPTA("Inapta"),
	BAIXADA("Baixada"),
	SUSPENSA("Suspensa"),
	NULA("Nula");

	private final String description;

	StEmpresaForaType(String description) {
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
