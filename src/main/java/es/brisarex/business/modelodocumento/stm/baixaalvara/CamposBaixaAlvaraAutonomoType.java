package es.brisarex.business.modelodocumento.stm.baixaalvara;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da baixa de alvara de autonomo.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposBaixaAlvaraAutonomoType implements ITypeCamposModeloDocumento {
	;

	private final String description;

	/**
	 * A constant added here must supply its description; getDescription returns it unchanged.
	 */
	CamposBaixaAlvaraAutonomoType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
