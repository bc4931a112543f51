package es.brisarex.business.modelodocumento.stm.certidao.pessoaFisica;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da certidao de isencao de pessoa fisica.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposCertidaoIsencaoPessoaFisicaType implements ITypeCamposModeloDocumento {
	;

	private final String description;

	CamposCertidaoIsencaoPessoaFisicaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
