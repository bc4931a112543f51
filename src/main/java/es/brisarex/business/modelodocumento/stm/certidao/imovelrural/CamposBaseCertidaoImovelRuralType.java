package es.brisarex.business.modelodocumento.stm.certidao.imovelrural;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos das certidoes de imovel rural.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposBaseCertidaoImovelRuralType implements ITypeCamposModeloDocumento {
	;

	private final String description;

	CamposBaseCertidaoImovelRuralType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
