package es.model.stm.types;

/**
 * Se a empresa pode ter varias sedes (uma principal e as outras com endereco proprio).
 */
public enum IsPermiteMultiplasSedesType {
	/**
	 * Accented descriptions are written as Unicode escapes so they do not depend on the file
	 * encoding.
	 */
	NAO_ENUMERADO("N\u00e3o enumerado"),
	SIM("Sim"),
	NAO("N\u00e3o");

	private final String description;

	IsPermiteMultiplasSedesType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
