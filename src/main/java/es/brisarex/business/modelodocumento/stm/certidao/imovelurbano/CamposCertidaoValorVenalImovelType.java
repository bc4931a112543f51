/*
 * Lists the valor venal fields of the urban property certificate in four groups, current, last,
 * assessed and highest, each amount followed by its EXTENSO twin whose label asks for the same
 * amount written out in words, and ends with the calculation date.
 */
package es.brisarex.business.modelodocumento.stm.certidao.imovelurbano;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da certidao de valor venal de imovel urbano:
 * getters de DadosCertidaoImovelUrbano, na ordem da classe.
 */
public enum CamposCertidaoValorVenalImovelType implements ITypeCamposModeloDocumento {
	/**
	 * Current values come as land, building and total, as do the last values below; the assessed
	 * and highest groups have a single amount each.
	 */
	VL_VENAL_ATUAL_TERRENO("Valor venal atual do terreno"),
	VL_VENAL_ATUAL_TERRENO_EXTENSO("Valor venal atual do terreno por extenso"),
	VL_VENAL_ATUAL_EDIFICACAO("Valor venal atual da edifica\u00e7\u00e3o"),
	VL_VENAL_ATUAL_EDIFICACAO_EXTENSO("Valor venal atual da edifica\u00e7\u00e3o por extenso"),
	VL_VENAL_ATUAL_TOTAL("Valor venal atual total"),
	VL_VENAL_ATUAL_TOTAL_EXTENSO("Valor venal atual total por extenso"),
	ULTIMO_VL_VENAL_TERRENO("\u00daltimo valor venal do terreno"),
	ULTIMO_VL_VENAL_TERRENO_EXTENSO("\u00daltimo valor venal do terreno por extenso"),
	ULTIMO_VL_VENAL_EDIFICACAO("\u00daltimo valor venal da edifica\u00e7\u00e3o"),
	ULTIMO_VL_VENAL_EDIFICACAO_EXTENSO("\u00daltimo valor venal da edifica\u00e7\u00e3o por extenso"),
	ULTIMO_VL_VENAL_TOTAL("\u00daltimo valor venal total"),
	ULTIMO_VL_VENAL_TOTAL_EXTENSO("\u00daltimo valor venal total por extenso"),
	VL_VENAL_AVALIADO("Valor venal avaliado"),
	VL_VENAL_AVALIADO_EXTENSO("Valor venal avaliado por extenso"),
	MAIOR_VL_VENAL("Maior valor venal"),
	MAIOR_VL_VENAL_EXTENSO("Maior valor venal por extenso"),
	/**
	 * The only date field; it has no EXTENSO twin.
	 */
	DT_CALCULO_VL_VENAL("Data do c\u00e1lculo do valor venal");

	private final String description;

	CamposCertidaoValorVenalImovelType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
