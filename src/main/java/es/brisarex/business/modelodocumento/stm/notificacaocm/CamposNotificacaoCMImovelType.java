package es.brisarex.business.modelodocumento.stm.notificacaocm;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da notificacao de lancamento de contribuicao de melhoria.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposNotificacaoCMImovelType implements ITypeCamposModeloDocumento {
	/**
	 * No constants, so values() is empty; a constant added needs a description string for the
	 * constructor.
	 */
	;

	private final String description;

	CamposNotificacaoCMImovelType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
