package es.brisarex.business.modelodocumento.stm.notificacaorevogacao;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos comuns das notificacoes de revogacao.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposBaseNotificacaoRevogacaoType implements ITypeCamposModeloDocumento {
	/**
	 * No constants, so values() is empty; a constant added needs a description string for the
	 * constructor.
	 */
	;

	private final String description;

	CamposBaseNotificacaoRevogacaoType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
