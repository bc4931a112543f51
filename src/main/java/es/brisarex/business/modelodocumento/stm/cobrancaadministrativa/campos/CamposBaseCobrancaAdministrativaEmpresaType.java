package es.brisarex.business.modelodocumento.stm.cobrancaadministrativa.campos;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da cobranca administrativa de empresa do municipio.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposBaseCobrancaAdministrativaEmpresaType implements ITypeCamposModeloDocumento {
	/**
	 * No constants, so values() is empty; each constant added must pass its description to the
	 * constructor.
	 */
	;

	private final String description;

	CamposBaseCobrancaAdministrativaEmpresaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
