package es.model.stm.types;

/**
 * Unidade de medida da area de um imovel rural.
 */
public enum TpUnidadeMedidaType {
	/**
	 * Descriptions are plural unit names, such as Hectares, not the constant names.
	 */
	NAO_ENUMERADO("N\u00e3o enumerado"),
	HECTARE("Hectares"),
	ALQUEIRE("Alqueires"),
	METRO_QUADRADO("Metros quadrados");

	private final String description;

	TpUnidadeMedidaType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
