/*
 * Lists the same four fields, names and labels as CamposBaseCertidaoAutonomoType, as a separate
 * enum for the cadastro municipal certificate; the label is set once in the constructor and
 * getDescription only returns it.
 */
package es.brisarex.business.modelodocumento.stm.certidao.autonomo;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da certidao de cadastro municipal de autonomo.
 * Getters de DadosCertidaoAutonomo.
 */
public enum CamposBaseCertidaoCadastroMunicipalAutonomoType implements ITypeCamposModeloDocumento {
	NR_INSCRICAO_AUTONOMO("Nr. de inscri\u00e7\u00e3o do aut\u00f4nomo"),
	NM_AUTONOMO("Nome do aut\u00f4nomo"),
	NR_CPF("CPF"),
	DS_ENDERECO("Endere\u00e7o");

	private final String description;

	CamposBaseCertidaoCadastroMunicipalAutonomoType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
