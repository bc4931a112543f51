/*
 * Lists the five rural property fields; each name is the upper snake case of a
 * DadosCertidaoImovelRural getter, and NR_CPF_PROPRIETARIO carries a CPF/CNPJ label because that
 * getter formats either document.
 */
package es.brisarex.business.modelodocumento.stm.certidao.imovelrural;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos das certidoes de imovel rural.
 * Getters de DadosCertidaoImovelRural.
 */
public enum CamposBaseCertidaoImovelRuralType implements ITypeCamposModeloDocumento {
	NR_INSCRICAO_IMOVEL_RURAL("Nr. de inscri\u00e7\u00e3o do im\u00f3vel rural"),
	NM_PROPRIETARIO_PRINCIPAL("Nome do propriet\u00e1rio principal"),
	NR_CPF_PROPRIETARIO("CPF/CNPJ do propriet\u00e1rio"),
	DS_ENDERECO("Endere\u00e7o"),
	/**
	 * Area and unit in one string, as getQtAreaTotal builds it.
	 */
	QT_AREA_TOTAL("\u00c1rea total e unidade");

	private final String description;

	CamposBaseCertidaoImovelRuralType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
