package es.brisarex.business.modelodocumento.tributario.fiscalizacao;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos do processo fiscal de posturas de autonomo.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposBaseProcessosFiscaisPosturaAutonomoType implements ITypeCamposModeloDocumento {
	/**
	 * Constants go before this semicolon, each passing its description; with none declared, the
	 * constructor is never run.
	 */
	;

	private final String description;

	CamposBaseProcessosFiscaisPosturaAutonomoType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
