package es.brisarex.business.modelodocumento.stm.cobrancaadministrativa.campos;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da cobranca administrativa de imovel urbano.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposBaseCobrancaAdministrativaImovelUrbanoType implements ITypeCamposModeloDocumento {
	/**
	 * No constants, so values() is empty; each constant added must pass its description to the
	 * constructor.
	 */
	;

	private final String description;

	CamposBaseCobrancaAdministrativaImovelUrbanoType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
