package es.brisarex.business.modelodocumento.stm.certidao.empresa;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos das certidoes de empresa.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposBaseCertidaoEmpresaType implements ITypeCamposModeloDocumento {
	;

	private final String description;

	CamposBaseCertidaoEmpresaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
