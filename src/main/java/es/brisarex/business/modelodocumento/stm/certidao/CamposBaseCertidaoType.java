/*
 * Each constant names a ${...} template field whose name, with the underscores removed, matches a
 * data getter, for example NM_ENTIDADE and getNmEntidade; the description is the field's label.
 */
package es.brisarex.business.modelodocumento.stm.certidao;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos comuns das certidoes: getters de DadosBaseCertidao.
 */
public enum CamposBaseCertidaoType implements ITypeCamposModeloDocumento {
	NM_OPERADOR_EMISSOR("Nome do operador emissor"),
	NM_ENTIDADE("Nome do munic\u00edpio da entidade");

	private final String description;

	CamposBaseCertidaoType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
