package es.brisarex.business.modelodocumento.stm.certidao.autonomo;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da certidao de cadastro municipal de autonomo.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposBaseCertidaoCadastroMunicipalAutonomoType implements ITypeCamposModeloDocumento {
	;

	private final String description;

	CamposBaseCertidaoCadastroMunicipalAutonomoType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
