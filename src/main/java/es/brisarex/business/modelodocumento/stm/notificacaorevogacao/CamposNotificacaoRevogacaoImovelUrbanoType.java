package es.brisarex.business.modelodocumento.stm.notificacaorevogacao;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da notificacao de revogacao de imovel urbano.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposNotificacaoRevogacaoImovelUrbanoType implements ITypeCamposModeloDocumento {
	/**
	 * No constants, so values() is empty; each constant added must pass its description to the
	 * constructor.
	 */
	;

	private final String description;

	CamposNotificacaoRevogacaoImovelUrbanoType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
