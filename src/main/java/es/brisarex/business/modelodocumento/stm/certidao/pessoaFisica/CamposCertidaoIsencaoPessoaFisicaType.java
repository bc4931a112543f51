package es.brisarex.business.modelodocumento.stm.certidao.pessoaFisica;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da certidao de isencao de pessoa fisica.
 * Getters de DadosCertidaoPessoaFisica.
 */
public enum CamposCertidaoIsencaoPessoaFisicaType implements ITypeCamposModeloDocumento {
	/**
	 * Read through getDsTributos of DadosCertidaoPessoaFisica, which returns tributosRevisados()
	 * from the base class.
	 */
	DS_TRIBUTOS("Tributos com isen\u00e7\u00e3o");

	private final String description;

	CamposCertidaoIsencaoPessoaFisicaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
