package es.brisarex.business.modelodocumento.stm.alvaraeventual;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos do alvara eventual.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposAlvaraEventualType implements ITypeCamposModeloDocumento {
	;

	private final String description;

	/**
	 * A new constant must pass its description; getDescription returns it unchanged.
	 */
	CamposAlvaraEventualType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
