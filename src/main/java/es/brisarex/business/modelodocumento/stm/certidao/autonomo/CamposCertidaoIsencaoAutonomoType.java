package es.brisarex.business.modelodocumento.stm.certidao.autonomo;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da certidao de isencao de autonomo.
 * Getters de DadosCertidaoAutonomo.
 */
public enum CamposCertidaoIsencaoAutonomoType implements ITypeCamposModeloDocumento {
	/**
	 * Read through getDsTributos, which returns the tributosRevisados() text of the base class.
	 */
	DS_TRIBUTOS("Tributos com isen\u00e7\u00e3o");

	private final String description;

	CamposCertidaoIsencaoAutonomoType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
