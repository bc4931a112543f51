package es.brisarex.business.modelodocumento.stm.alvara;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos do alvara de empresa.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposAlvaraEmpresaType implements ITypeCamposModeloDocumento {
	;

	private final String description;

	/**
	 * Each constant added here must pass a description, which getDescription returns as is.
	 */
	CamposAlvaraEmpresaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
