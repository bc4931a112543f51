/*
 * Names the kinds of taxpayer record a tax entry can belong to, each with a display label.
 * NAO_ENUMERADO is declared first, at ordinal 0, ahead of the six real kinds.
 */
package es.model.stm.types;

/**
 * Tipo de cadastro do contribuinte de um lancamento.
 */
public enum TpCadastroStmType {
	NAO_ENUMERADO("N\u00e3o enumerado"),
	IMOVEL_URBANO("Im\u00f3vel Urbano"),
	IMOVEL_RURAL("Im\u00f3vel Rural"),
	PESSOA_FISICA("Pessoa F\u00edsica"),
	EMPRESA_DO_MUNICIPIO("Empresa do Munic\u00edpio"),
	EMPRESA_FORA("Empresa de Fora"),
	AUTONOMO("Aut\u00f4nomo");

	private final String description;

	TpCadastroStmType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
