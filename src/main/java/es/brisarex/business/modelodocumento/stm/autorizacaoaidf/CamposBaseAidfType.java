package es.brisarex.business.modelodocumento.stm.autorizacaoaidf;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos comuns das AIDF.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposBaseAidfType implements ITypeCamposModeloDocumento {
	;

	private final String description;

	/**
	 * A new constant must pass its description; getDescription returns it.
	 */
	CamposBaseAidfType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
