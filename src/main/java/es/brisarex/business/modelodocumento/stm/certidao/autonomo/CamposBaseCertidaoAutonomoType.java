package es.brisarex.business.modelodocumento.stm.certidao.autonomo;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos das certidoes de autonomo.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposBaseCertidaoAutonomoType implements ITypeCamposModeloDocumento {
	;

	private final String description;

	CamposBaseCertidaoAutonomoType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
