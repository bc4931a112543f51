package es.model.stm.types;

/**
 * Se a pessoa e a principal da posse (o proprietario).
 */
public enum IsPessoaPossePrincipalType {
	/**
	 * Escaped accents keep the descriptions the same whatever encoding the source is compiled
	 * with.
	 */
	NAO_ENUMERADO("N\u00e3o enumerado"),
	SIM("Sim"),
	NAO("N\u00e3o");

	private final String description;

	IsPessoaPossePrincipalType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
