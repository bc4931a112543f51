package es.brisarex.business.modelodocumento.stm.certidaodivida;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da certidao de divida de empresa de fora.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposCertidaoDividaEmpresaForaType implements ITypeCamposModeloDocumento {
	/**
	 * No constants, so values() is empty; each constant added must supply the description
	 * getDescription returns.
	 */
	;

	private final String description;

	CamposCertidaoDividaEmpresaForaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
