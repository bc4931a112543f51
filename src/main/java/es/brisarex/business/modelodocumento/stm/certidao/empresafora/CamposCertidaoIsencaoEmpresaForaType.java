package es.brisarex.business.modelodocumento.stm.certidao.empresafora;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da certidao de isencao de empresa de fora.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposCertidaoIsencaoEmpresaForaType implements ITypeCamposModeloDocumento {
	;

	private final String description;

	CamposCertidaoIsencaoEmpresaForaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
