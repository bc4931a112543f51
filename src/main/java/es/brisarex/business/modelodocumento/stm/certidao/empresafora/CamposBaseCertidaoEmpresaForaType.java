/*
 * Lists the same six company fields, names and labels as CamposBaseCertidaoEmpresaType, for
 * certificates of companies from outside the municipality; DadosCertidaoEmpresa serves both,
 * reading empresaFora when the certificate has no local company.
 */
package es.brisarex.business.modelodocumento.stm.certidao.empresafora;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos das certidoes de empresa de fora.
 * Getters de DadosCertidaoEmpresa.
 */
public enum CamposBaseCertidaoEmpresaForaType implements ITypeCamposModeloDocumento {
	NR_INSCRICAO_EMPRESA("Nr. de inscri\u00e7\u00e3o da empresa"),
	NM_RAZAO_SOCIAL("Raz\u00e3o social"),
	NM_FANTASIA("Nome fantasia"),
	NR_CNPJ("CNPJ"),
	NR_INSCRICAO_ESTADUAL("Inscri\u00e7\u00e3o estadual"),
	DS_ENDERECO("Endere\u00e7o");

	private final String description;

	CamposBaseCertidaoEmpresaForaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
