package es.model.stm.types;

/**
 * Se a pessoa e a principal do responsavel tributario.
 */
public enum IsPessoaRespTribPrincipalType {
	/**
	 * The descriptions are written with Unicode escapes so the accented text survives any file
	 * encoding.
	 */
	NAO_ENUMERADO("N\u00e3o enumerado"),
	SIM("Sim"),
	NAO("N\u00e3o");

	private final String description;

	IsPessoaRespTribPrincipalType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
