package es.brisarex.business.modelodocumento.stm.certidao.empresafora;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos das certidoes de empresa de fora.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposBaseCertidaoEmpresaForaType implements ITypeCamposModeloDocumento {
	;

	private final String description;

	CamposBaseCertidaoEmpresaForaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
