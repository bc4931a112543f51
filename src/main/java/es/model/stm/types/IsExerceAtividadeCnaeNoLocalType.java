package es.model.stm.types;

/**
 * Se a empresa exerce a atividade CNAE no endereco cadastrado.
 */
public enum IsExerceAtividadeCnaeNoLocalType {
	/**
	 * Descriptions use Unicode escapes so the accents survive any source file encoding.
	 */
	NAO_ENUMERADO("N\u00e3o enumerado"),
	SIM("Sim"),
	NAO("N\u00e3o");

	private final String description;

	IsExerceAtividadeCnaeNoLocalType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
