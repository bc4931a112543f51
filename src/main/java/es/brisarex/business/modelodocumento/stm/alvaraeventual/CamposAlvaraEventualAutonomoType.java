package es.brisarex.business.modelodocumento.stm.alvaraeventual;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos do alvara eventual de autonomo.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposAlvaraEventualAutonomoType implements ITypeCamposModeloDocumento {
	;

	private final String description;

	/**
	 * A constant added here must supply its description; getDescription returns it unchanged.
	 */
	CamposAlvaraEventualAutonomoType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
