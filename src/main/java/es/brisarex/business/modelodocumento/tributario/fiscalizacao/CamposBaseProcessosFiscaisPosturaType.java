package es.brisarex.business.modelodocumento.tributario.fiscalizacao;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos comuns dos processos fiscais de posturas.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposBaseProcessosFiscaisPosturaType implements ITypeCamposModeloDocumento {
	/**
	 * Constants go before this semicolon, each with the description that getDescription returns;
	 * none exist yet.
	 */
	;

	private final String description;

	CamposBaseProcessosFiscaisPosturaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
