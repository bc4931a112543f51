package es.brisarex.business.modelodocumento.stm.notificacaoda;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da notificacao de divida ativa de pessoa fisica.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposNotificacaoDAPFisicaType implements ITypeCamposModeloDocumento {
	/**
	 * No constants, so values() is empty; a constant added needs a description string for the
	 * constructor.
	 */
	;

	private final String description;

	CamposNotificacaoDAPFisicaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
