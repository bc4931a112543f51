package es.brisarex.business.modelodocumento.stm.notificacaoexclusaosn;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da notificacao de exclusao do Simples Nacional.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposNotificacaoExclusaoSNType implements ITypeCamposModeloDocumento {
	/**
	 * No constants, so values() is empty; a constant added needs a description string for the
	 * constructor.
	 */
	;

	private final String description;

	CamposNotificacaoExclusaoSNType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
