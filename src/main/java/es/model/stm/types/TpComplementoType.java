package es.model.stm.types;

/**
 * Tipo do complemento do endereco de um imovel urbano.
 */
public enum TpComplementoType {
	/**
	 * APARTAMENTO is ordinal 1, SALA 2 and LOJA 3. Add new complements only after LOJA.
	 */
	NAO_ENUMERADO("N\u00e3o enumerado"),
	APARTAMENTO("Apartamento"),
	SALA("Sala"),
	LOJA("Loja");

	private final String description;

	TpComplementoType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
