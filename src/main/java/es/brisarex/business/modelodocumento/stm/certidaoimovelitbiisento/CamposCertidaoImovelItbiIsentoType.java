package es.brisarex.business.modelodocumento.stm.certidaoimovelitbiisento;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos das certidoes de imovel isento de ITBI (urbano e rural).
 * Getters de DadosImovelUrbanoItbiIsento e DadosImovelRuralItbiIsento.
 */
public enum CamposCertidaoImovelItbiIsentoType implements ITypeCamposModeloDocumento {
	/**
	 * The name pairs with getDsItbiIsento in both data classes named above; rename both together.
	 */
	DS_ITBI_ISENTO("ITBI isentos do im\u00f3vel");

	private final String description;

	CamposCertidaoImovelItbiIsentoType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
