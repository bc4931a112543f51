package es.model.stm.types;

/**
 * Tipo de emissao de carne, cada um com a sua configuracao.
 */
public enum TpEmissaoCarneType {
	NAO_ENUMERADO("N\u00e3o enumerado"),
	RD("Receitas Diversas"),
	CM("Contribui\u00e7\u00e3o de Melhoria"),
	QUITACAO("Quita\u00e7\u00e3o"),
	PARCELAMENTO("Parcelamento"),
	AE("Atividade Econ\u00f4mica"),
	ITBI("ITBI"),
	IPTU("IPTU");

	private final String descricao;

	TpEmissaoCarneType(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * The accessor is getDescricao, not getDescription as in the other enums of this package.
	 */
	public String getDescricao() {
		return descricao;
	}
}
