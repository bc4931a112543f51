package es.brisarex.business.modelodocumento.stm.confissaodivida;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da confissao de divida.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposBaseConfissaoDeDividaType implements ITypeCamposModeloDocumento {
	/**
	 * No constants, so values() is empty; any constant added must pass its description to the
	 * constructor.
	 */
	;

	private final String description;

	CamposBaseConfissaoDeDividaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
