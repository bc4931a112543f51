package es.brisarex.business.modelodocumento.stm.certidao.imovelurbano;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da certidao de isencao de imovel urbano:
 * getters de DadosCertidaoImovelUrbano, na ordem da classe.
 */
public enum CamposCertidaoIsencaoImovelType implements ITypeCamposModeloDocumento {
	/**
	 * Read through getDsTributos of DadosCertidaoImovelUrbano, outside the base list of imovel
	 * urbano fields.
	 */
	DS_TRIBUTOS("Tributos com isen\u00e7\u00e3o");

	private final String description;

	CamposCertidaoIsencaoImovelType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
