package es.model.stm.types;

/**
 * Tipo do imovel em que a empresa funciona.
 */
public enum TpImovelEmpresaType {
	/**
	 * IMOVEL_URBANO is ordinal 1 and IMOVEL_RURAL 2. Add new kinds only at the end.
	 */
	NAO_ENUMERADO("N\u00e3o enumerado"),
	IMOVEL_URBANO("Im\u00f3vel urbano"),
	IMOVEL_RURAL("Im\u00f3vel rural");

	private final String description;

	TpImovelEmpresaType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
