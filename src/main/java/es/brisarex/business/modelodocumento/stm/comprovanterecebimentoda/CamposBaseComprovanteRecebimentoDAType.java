package es.brisarex.business.modelodocumento.stm.comprovanterecebimentoda;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos comuns dos comprovantes de recebimento de divida ativa.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposBaseComprovanteRecebimentoDAType implements ITypeCamposModeloDocumento {
	/**
	 * No constants, so values() is empty; each constant added must pass its description to the
	 * constructor.
	 */
	;

	private final String description;

	CamposBaseComprovanteRecebimentoDAType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
