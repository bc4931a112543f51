/*
 * Lists the four fields of the certificate for people without a municipal record: name, CPF and
 * address, as in CamposBaseCertidaoPessoaFisicaType, plus NM_ENTIDADE with the same name and label
 * as in CamposBaseCertidaoBaixaEmpresaType.
 */
package es.brisarex.business.modelodocumento.stm.certidao.pessoaFisica;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da certidao negativa sem cadastro.
 * Getters de DadosCertidaoPessoaFisica.
 */
public enum CamposCertidaoNegativaCadastroType implements ITypeCamposModeloDocumento {
	NM_PESSOA("Nome da pessoa"),
	NR_CPF("CPF"),
	DS_ENDERECO("Endere\u00e7o"),
	NM_ENTIDADE("Nome do munic\u00edpio da entidade");

	private final String description;

	CamposCertidaoNegativaCadastroType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
