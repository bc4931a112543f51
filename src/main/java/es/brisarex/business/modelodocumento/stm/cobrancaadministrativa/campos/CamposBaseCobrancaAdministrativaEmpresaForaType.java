package es.brisarex.business.modelodocumento.stm.cobrancaadministrativa.campos;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da cobranca administrativa de empresa de fora.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposBaseCobrancaAdministrativaEmpresaForaType implements ITypeCamposModeloDocumento {
	/**
	 * No constants, so values() is empty; each constant added must pass its description to the
	 * constructor.
	 */
	;

	private final String description;

	CamposBaseCobrancaAdministrativaEmpresaForaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
