package es.brisarex.business.modelodocumento.stm.certidao.pessoaFisica;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos das certidoes de pessoa fisica.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposBaseCertidaoPessoaFisicaType implements ITypeCamposModeloDocumento {
	;

	private final String description;

	CamposBaseCertidaoPessoaFisicaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
