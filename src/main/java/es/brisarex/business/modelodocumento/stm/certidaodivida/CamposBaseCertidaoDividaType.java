package es.brisarex.business.modelodocumento.stm.certidaodivida;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos comuns das certidoes de divida.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposBaseCertidaoDividaType implements ITypeCamposModeloDocumento {
	/**
	 * No constants, so values() is empty; any constant added must pass its description to the
	 * constructor.
	 */
	;

	private final String description;

	CamposBaseCertidaoDividaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
