package es.brisarex.business.modelodocumento.stm.alvara;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos do alvara de autonomo.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposAlvaraAutonomoType implements ITypeCamposModeloDocumento {
	;

	private final String description;

	/**
	 * A new constant must pass its description; getDescription returns it unchanged.
	 */
	CamposAlvaraAutonomoType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
