package es.model.stm.types;

/**
 * Observacao de um cadastro para a certidao: a restritiva pode impedir a emissao, a informativa so aparece.
 */
public enum TpObservacaoCadastroType {
	NAO_ENUMERADO("N\u00e3o enumerado"),
	INFORMATIVA("Informativa"),
	RESTRITIVA("Restritiva");

	private final String description;

	TpObservacaoCadastroType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
