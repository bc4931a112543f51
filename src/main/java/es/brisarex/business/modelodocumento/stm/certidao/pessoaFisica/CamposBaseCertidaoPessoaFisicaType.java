/*
 * Lists the five person fields of the person certificates, each named after a
 * DadosCertidaoPessoaFisica getter; RG matches getRG, whose second letter stays upper case, unlike
 * NR_CPF and getNrCpf.
 */
package es.brisarex.business.modelodocumento.stm.certidao.pessoaFisica;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos das certidoes de pessoa fisica.
 * Getters de DadosCertidaoPessoaFisica.
 */
public enum CamposBaseCertidaoPessoaFisicaType implements ITypeCamposModeloDocumento {
	NR_INSCRICAO("Nr. de inscri\u00e7\u00e3o da pessoa"),
	NM_PESSOA("Nome da pessoa"),
	NR_CPF("CPF"),
	RG("RG"),
	DS_ENDERECO("Endere\u00e7o");

	private final String description;

	CamposBaseCertidaoPessoaFisicaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
