package es.model.stm.types;

/**
 * Se o endereco da empresa e so ponto de referencia (correspondencia), sem atividade no local.
 */
public enum IsPontoDeReferenciaType {
	/**
	 * Unicode escapes keep the accented descriptions independent of the source file encoding.
	 */
	NAO_ENUMERADO("N\u00e3o enumerado"),
	SIM("Sim"),
	NAO("N\u00e3o");

	private final String description;

	IsPontoDeReferenciaType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
