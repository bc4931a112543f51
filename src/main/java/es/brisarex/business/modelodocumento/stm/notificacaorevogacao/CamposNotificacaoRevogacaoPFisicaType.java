package es.brisarex.business.modelodocumento.stm.notificacaorevogacao;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da notificacao de revogacao de pessoa fisica.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposNotificacaoRevogacaoPFisicaType implements ITypeCamposModeloDocumento {
	/**
	 * No constants, so values() is empty; a constant added needs a description string for the
	 * constructor.
	 */
	;

	private final String description;

	CamposNotificacaoRevogacaoPFisicaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
