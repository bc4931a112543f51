package es.brisarex.business.modelodocumento.stm.registrovistoria;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da vistoria de autonomo.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposVistoriaAutonomoType implements ITypeCamposModeloDocumento {
	/**
	 * No constants, so values() is empty; any constant added must pass its description to the
	 * constructor.
	 */
	;

	private final String description;

	CamposVistoriaAutonomoType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
