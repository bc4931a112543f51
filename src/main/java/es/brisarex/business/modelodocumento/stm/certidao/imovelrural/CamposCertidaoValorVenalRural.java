package es.brisarex.business.modelodocumento.stm.certidao.imovelrural;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da certidao de valor venal de imovel rural.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposCertidaoValorVenalRural implements ITypeCamposModeloDocumento {
	;

	private final String description;

	CamposCertidaoValorVenalRural(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
