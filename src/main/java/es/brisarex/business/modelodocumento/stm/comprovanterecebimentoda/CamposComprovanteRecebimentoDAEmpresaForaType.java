package es.brisarex.business.modelodocumento.stm.comprovanterecebimentoda;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos do comprovante de recebimento de divida ativa de empresa de fora.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposComprovanteRecebimentoDAEmpresaForaType implements ITypeCamposModeloDocumento {
	/**
	 * No constants, so values() is empty; each constant added must pass its description to the
	 * constructor.
	 */
	;

	private final String description;

	CamposComprovanteRecebimentoDAEmpresaForaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
