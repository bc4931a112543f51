package es.brisarex.business.modelodocumento.stm.alvaraeventual;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos do alvara eventual de empresa do municipio.
 * Sem constantes: nenhuma classe de dados do projeto serve este grupo.
 */
public enum CamposAlvaraEventualEmpresaMunicipioType implements ITypeCamposModeloDocumento {
	;

	private final String description;

	/**
	 * Any constant added here must pass its description; getDescription returns that string
	 * unchanged.
	 */
	CamposAlvaraEventualEmpresaMunicipioType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
