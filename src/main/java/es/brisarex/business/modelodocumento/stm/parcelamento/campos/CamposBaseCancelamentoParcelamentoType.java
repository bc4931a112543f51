package es.brisarex.business.modelodocumento.stm.parcelamento.campos;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos do cancelamento de parcelamento.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposBaseCancelamentoParcelamentoType implements ITypeCamposModeloDocumento {
	/**
	 * No constants, so values() is empty; a constant added needs a description string for the
	 * constructor.
	 */
	;

	private final String description;

	CamposBaseCancelamentoParcelamentoType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
