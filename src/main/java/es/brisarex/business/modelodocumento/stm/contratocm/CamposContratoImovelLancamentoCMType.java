package es.brisarex.business.modelodocumento.stm.contratocm;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos do contrato de contribuicao de melhoria.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposContratoImovelLancamentoCMType implements ITypeCamposModeloDocumento {
	/**
	 * No constants, so values() is empty; a constant added needs a description string for the
	 * constructor.
	 */
	;

	private final String description;

	CamposContratoImovelLancamentoCMType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
