package es.brisarex.business.modelodocumento.stm.certidao.empresa.baixa;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos comuns da certidao de baixa de empresa (DadosBaseCertidaoBaixaEmpresa).
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposBaseCertidaoBaixaEmpresaType implements ITypeCamposModeloDocumento {
	;

	private final String description;

	CamposBaseCertidaoBaixaEmpresaType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
