package es.brisarex.business.modelodocumento.stm.baixaalvara;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da baixa de alvara de empresa.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposBaixaAlvaraEmpresaType implements ITypeCamposModeloDocumento {
	;

	private final String description;

	/**
	 * A new constant must pass its description; getDescription returns it unchanged.
	 */
	CamposBaixaAlvaraEmpresaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
