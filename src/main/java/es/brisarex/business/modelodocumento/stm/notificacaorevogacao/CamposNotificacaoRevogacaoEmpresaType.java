package es.brisarex.business.modelodocumento.stm.notificacaorevogacao;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da notificacao de revogacao de empresa.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposNotificacaoRevogacaoEmpresaType implements ITypeCamposModeloDocumento {
	/**
	 * No constants, so values() is empty; a constant added needs a description string for the
	 * constructor.
	 */
	;

	private final String description;

	CamposNotificacaoRevogacaoEmpresaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
