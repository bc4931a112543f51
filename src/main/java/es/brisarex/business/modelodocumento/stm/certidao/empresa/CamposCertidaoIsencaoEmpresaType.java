package es.brisarex.business.modelodocumento.stm.certidao.empresa;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da certidao de isencao de empresa.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposCertidaoIsencaoEmpresaType implements ITypeCamposModeloDocumento {
	;

	private final String description;

	CamposCertidaoIsencaoEmpresaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
