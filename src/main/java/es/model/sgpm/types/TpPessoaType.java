package es.model.sgpm.types;

/**
 * Tipo de pessoa; o valor e o codigo em TIPOPESSOA.
 */
public enum TpPessoaType {
	/**
	 * Codes 1 and 2 are explicit and match codTipoPessoa, so reordering keeps them.
	 */
	PESSOA_FISICA(1), PESSOA_JURIDICA(2);

	private final Integer value;

	TpPessoaType(Integer value) {
		this.value = value;
	}

	public Integer getValue() {
		return value;
	}
}
