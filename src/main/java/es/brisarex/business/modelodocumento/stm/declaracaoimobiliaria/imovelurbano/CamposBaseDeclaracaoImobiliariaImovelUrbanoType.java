package es.brisarex.business.modelodocumento.stm.declaracaoimobiliaria.imovelurbano;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da declaracao imobiliaria de imovel urbano.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposBaseDeclaracaoImobiliariaImovelUrbanoType implements ITypeCamposModeloDocumento {
	/**
	 * No constants, so values() is empty; each constant added must pass its description to the
	 * constructor.
	 */
	;

	private final String description;

	CamposBaseDeclaracaoImobiliariaImovelUrbanoType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
