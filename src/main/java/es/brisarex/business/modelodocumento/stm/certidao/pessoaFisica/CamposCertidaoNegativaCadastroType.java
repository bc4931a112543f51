package es.brisarex.business.modelodocumento.stm.certidao.pessoaFisica;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da certidao negativa sem cadastro.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposCertidaoNegativaCadastroType implements ITypeCamposModeloDocumento {
	;

	private final String description;

	CamposCertidaoNegativaCadastroType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
