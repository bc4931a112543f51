package es.brisarex.business.modelodocumento.stm.autorizacaoaidf;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da AIDF de empresa.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposAidfEmpresaType implements ITypeCamposModeloDocumento {
	;

	private final String description;

	/**
	 * Each constant added must pass a description, which getDescription returns as is.
	 */
	CamposAidfEmpresaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
