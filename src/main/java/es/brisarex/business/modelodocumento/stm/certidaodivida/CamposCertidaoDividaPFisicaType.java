package es.brisarex.business.modelodocumento.stm.certidaodivida;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da certidao de divida de pessoa fisica.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposCertidaoDividaPFisicaType implements ITypeCamposModeloDocumento {
	/**
	 * No constants, so values() is empty; a constant added needs a description string for the
	 * constructor.
	 */
	;

	private final String description;

	CamposCertidaoDividaPFisicaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
