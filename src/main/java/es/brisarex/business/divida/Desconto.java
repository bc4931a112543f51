/*
 * Immutable value: the three percentages are set once in the constructor and only read through the
 * getters, so changing a discount needs a new instance.
 */
package es.brisarex.business.divida;

/**
 * Percentuais de desconto sobre a correcao, os juros e a multa; null e sem desconto.
 */
public class Desconto {

	/**
	 * Whole-number percentages kept as given; nothing checks their range or replaces null, so each
	 * getter may return null.
	 */
	private final Integer percentualDescontoCorrecao;
	private final Integer percentualDescontoJuros;
	private final Integer percentualDescontoMulta;

	public Desconto(Integer percentualDescontoCorrecao, Integer percentualDescontoJuros, Integer percentualDescontoMulta) {
		this.percentualDescontoCorrecao = percentualDescontoCorrecao;
		this.percentualDescontoJuros = percentualDescontoJuros;
		this.percentualDescontoMulta = percentualDescontoMulta;
	}

	public Integer getPercentualDescontoCorrecao() {
		return percentualDescontoCorrecao;
	}

	public Integer getPercentualDescontoJuros() {
		return percentualDescontoJuros;
	}

	public Integer getPercentualDescontoMulta() {
		return percentualDescontoMulta;
	}
}
