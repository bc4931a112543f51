package es.brisarex.business.modelodocumento.stm.certidao.empresafora;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da certidao de isencao de empresa de fora.
 * Getters de DadosCertidaoEmpresa.
 */
public enum CamposCertidaoIsencaoEmpresaForaType implements ITypeCamposModeloDocumento {
	/**
	 * Same getter as the isencao of empresa: getDsTributos of DadosCertidaoEmpresa, backed by
	 * tributosRevisados().
	 */
	DS_TRIBUTOS("Tributos com isen\u00e7\u00e3o");

	private final String description;

	CamposCertidaoIsencaoEmpresaForaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
