package es.brisarex.business.modelodocumento.stm.suspensaoexigibilidade;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da declaracao de exigibilidade suspensa.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposDeclaracaoExigibilidadeSuspensaType implements ITypeCamposModeloDocumento {
	/**
	 * Constants go before this semicolon, each passing its description; with none declared, the
	 * constructor and getDescription are never reached.
	 */
	;

	private final String description;

	CamposDeclaracaoExigibilidadeSuspensaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
