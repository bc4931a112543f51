/*
 * Lists the states of a business permit, each with a Portuguese label returned by getDescription;
 * NAO_ENUMERADO is declared first, so its ordinal is 0.
 */
package es.model.stm.types;

/**
 * Situacao de um alvara de empresa.
 */
public enum StAlvaraType {
	NAO_ENUMERADO("N\u00e3o enumerado"),
	ATIVO("Ativo"),
	CANCELADO("Cancelado"),
	BAIXADO("Baixado");

	private final String description;

	StAlvaraType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
