package es.brisarex.business.modelodocumento.stm.certidao.imovelrural;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da certidao de quitacao de ITBI de imovel rural.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposCertidaoQuitacaoItbiImovelRuralType implements ITypeCamposModeloDocumento {
	;

	private final String description;

	CamposCertidaoQuitacaoItbiImovelRuralType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
