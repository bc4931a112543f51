/*
 * Lists the two fields shared by the company closure certificates, the issuing operator's name and
 * the entity's municipality name, each with a label fixed at construction and returned by
 * getDescription.
 */
package es.brisarex.business.modelodocumento.stm.certidao.empresa.baixa;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos comuns das certidoes de baixa de empresa: getters de DadosBaseCertidaoBaixaEmpresa.
 */
public enum CamposBaseCertidaoBaixaEmpresaType implements ITypeCamposModeloDocumento {
	NM_OPERADOR_EMISSOR("Nome do operador emissor"),
	NM_ENTIDADE("Nome do munic\u00edpio da entidade");

	private final String description;

	CamposBaseCertidaoBaixaEmpresaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
