package es.brisarex.business.modelodocumento.stm.certidaodivida;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da certidao de divida de empresa.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposCertidaoDividaEmpresaType implements ITypeCamposModeloDocumento {
	/**
	 * No constants, so values() is empty; any constant added must pass its description to the
	 * constructor.
	 */
	;

	private final String description;

	CamposCertidaoDividaEmpresaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
