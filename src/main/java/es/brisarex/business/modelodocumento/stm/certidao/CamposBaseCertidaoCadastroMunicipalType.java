package es.brisarex.business.modelodocumento.stm.certidao;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos comuns das certidoes de cadastro municipal (DadosBaseCertidaoCadastroMunicipal).
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposBaseCertidaoCadastroMunicipalType implements ITypeCamposModeloDocumento {
	;

	private final String description;

	CamposBaseCertidaoCadastroMunicipalType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
