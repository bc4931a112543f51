package es.brisarex.business.modelodocumento.stm.confissaodivida;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos do parcelamento da confissao de divida.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposConfissaoDeDividaParcelamentoType implements ITypeCamposModeloDocumento {
	/**
	 * No constants, so values() is empty; a constant added needs a description string for the
	 * constructor.
	 */
	;

	private final String description;

	CamposConfissaoDeDividaParcelamentoType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
