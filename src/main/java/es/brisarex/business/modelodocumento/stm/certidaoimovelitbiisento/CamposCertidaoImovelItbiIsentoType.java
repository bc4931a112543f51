package es.brisarex.business.modelodocumento.stm.certidaoimovelitbiisento;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos das certidoes de imovel isento de ITBI (urbano e rural).
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposCertidaoImovelItbiIsentoType implements ITypeCamposModeloDocumento {
	;

	private final String description;

	CamposCertidaoImovelItbiIsentoType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
