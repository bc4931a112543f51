package es.brisarex.business.modelodocumento.stm.certidao;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos comuns das certidoes (DadosBaseCertidao).
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposBaseCertidaoType implements ITypeCamposModeloDocumento {
	;

	private final String description;

	CamposBaseCertidaoType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
