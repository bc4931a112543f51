package es.brisarex.business.modelodocumento.stm.certidao.empresa;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da certidao de isencao de empresa.
 * Getters de DadosCertidaoEmpresa.
 */
public enum CamposCertidaoIsencaoEmpresaType implements ITypeCamposModeloDocumento {
	/**
	 * Served by getDsTributos of DadosCertidaoEmpresa, the same getter as the isencao of empresa
	 * de fora.
	 */
	DS_TRIBUTOS("Tributos com isen\u00e7\u00e3o");

	private final String description;

	CamposCertidaoIsencaoEmpresaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
