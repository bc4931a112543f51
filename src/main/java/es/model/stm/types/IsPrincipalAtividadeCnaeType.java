package es.model.stm.types;

/**
 * Se a atividade CNAE e a principal da empresa.
 */
public enum IsPrincipalAtividadeCnaeType {
	/**
	 * Escaped accents keep these descriptions intact under any source encoding.
	 */
	NAO_ENUMERADO("N\u00e3o enumerado"),
	SIM("Sim"),
	NAO("N\u00e3o");

	private final String description;

	IsPrincipalAtividadeCnaeType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
