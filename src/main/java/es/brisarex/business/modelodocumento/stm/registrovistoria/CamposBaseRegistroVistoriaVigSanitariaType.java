package es.brisarex.business.modelodocumento.stm.registrovistoria;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos comuns do registro de vistoria da vigilancia sanitaria.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposBaseRegistroVistoriaVigSanitariaType implements ITypeCamposModeloDocumento {
	/**
	 * No constants, so values() is empty; each constant added must pass its description to the
	 * constructor.
	 */
	;

	private final String description;

	CamposBaseRegistroVistoriaVigSanitariaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
