package es.brisarex.business.modelodocumento.stm.cobrancaadministrativa.campos;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da cobranca administrativa de imovel rural.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposBaseCobrancaAdministrativaImovelRuralType implements ITypeCamposModeloDocumento {
	/**
	 * No constants, so values() is empty; each constant added must pass its description to the
	 * constructor.
	 */
	;

	private final String description;

	CamposBaseCobrancaAdministrativaImovelRuralType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
