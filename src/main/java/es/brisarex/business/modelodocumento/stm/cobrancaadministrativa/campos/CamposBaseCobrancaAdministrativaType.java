package es.brisarex.business.modelodocumento.stm.cobrancaadministrativa.campos;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos comuns das cobrancas administrativas.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposBaseCobrancaAdministrativaType implements ITypeCamposModeloDocumento {
	/**
	 * No constants, so values() is empty; a constant added needs a description string for the
	 * constructor.
	 */
	;

	private final String description;

	CamposBaseCobrancaAdministrativaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
