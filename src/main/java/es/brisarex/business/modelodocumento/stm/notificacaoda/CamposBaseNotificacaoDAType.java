package es.brisarex.business.modelodocumento.stm.notificacaoda;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos comuns das notificacoes de divida ativa.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposBaseNotificacaoDAType implements ITypeCamposModeloDocumento {
	/**
	 * No constants, so values() is empty; any constant added must pass its description to the
	 * constructor.
	 */
	;

	private final String description;

	CamposBaseNotificacaoDAType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
