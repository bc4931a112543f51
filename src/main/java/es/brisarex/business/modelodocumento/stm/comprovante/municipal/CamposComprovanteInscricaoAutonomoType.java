package es.brisarex.business.modelodocumento.stm.comprovante.municipal;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos do comprovante de inscricao municipal de autonomo.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposComprovanteInscricaoAutonomoType implements ITypeCamposModeloDocumento {
	/**
	 * No constants, so values() is empty; a constant added needs a description string for the
	 * constructor.
	 */
	;

	private final String description;

	CamposComprovanteInscricaoAutonomoType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
