package es.brisarex.business.modelodocumento.stm.autorizacaoaidf;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da AIDF de autonomo.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposAidfAutonomoType implements ITypeCamposModeloDocumento {
	;

	private final String description;

	/**
	 * A new constant must pass its description; getDescription returns it unchanged.
	 */
	CamposAidfAutonomoType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
