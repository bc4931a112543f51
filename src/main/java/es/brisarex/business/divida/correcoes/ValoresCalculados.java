package es.brisarex.business.divida.correcoes;

import es.brucutu.utils.TrataNumero;

/**
 * Valores de uma parcela atualizados numa data: o principal como esta e a correcao, os juros e a multa arredondados
 * a duas casas; o total e a soma deles, sem desconto.
 */
public class ValoresCalculados {

	private final Double valorParcela;
	private final Double valorCorrecao;
	private final Double valorJuros;
	private final Double valorMulta;
	private final Double valorTotal;

	/**
	 * The principal is unboxed in the sum below, so a null one fails here.
	 */
	public ValoresCalculados(Double valorParcela, double correcao, double juros, double multa) {
		this.valorParcela = valorParcela;
		this.valorCorrecao = TrataNumero.arredondarParaDuasCasasDecimais(correcao);
		this.valorJuros = TrataNumero.arredondarParaDuasCasasDecimais(juros);
		this.valorMulta = TrataNumero.arredondarParaDuasCasasDecimais(multa);
		// Summed after the parts are rounded, so the total matches the parts shown; the principal
		// is not rounded before the sum.
		this.valorTotal = TrataNumero.arredondarParaDuasCasasDecimais(valorParcela + valorCorrecao + valorJuros + valorMulta);
	}

	public Double getValorParcela() {
		return valorParcela;
	}

	public Double getValorCorrecao() {
		return valorCorrecao;
	}

	public Double getValorJuros() {
		return valorJuros;
	}

	public Double getValorMulta() {
		return valorMulta;
	}

	public Double getValorTotal() {
		return valorTotal;
	}
}
