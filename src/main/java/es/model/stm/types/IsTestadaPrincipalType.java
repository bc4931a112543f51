package es.model.stm.types;

/**
 * Se a testada e a principal do imovel.
 */
public enum IsTestadaPrincipalType {
	/**
	 * The descriptions use Unicode escapes so the accents survive any source encoding.
	 */
	NAO_ENUMERADO("N\u00e3o enumerado"),
	SIM("Sim"),
	NAO("N\u00e3o");

	private final String description;

	IsTestadaPrincipalType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
