package es.brisarex.business.modelodocumento.stm.termoverificacao;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos do termo de verificacao de empresa.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposTermoVerificacaoEmpresaType implements ITypeCamposModeloDocumento {
	/**
	 * Constants go before this semicolon, each with the description that getDescription returns;
	 * none exist yet.
	 */
	;

	private final String description;

	CamposTermoVerificacaoEmpresaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
