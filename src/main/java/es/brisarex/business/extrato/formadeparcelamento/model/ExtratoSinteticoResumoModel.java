/*
 * Holds one line of the statement's value summary, as six BigDecimal totals and a description,
 * either for a single cadastro or for the total. The fields start null and are filled through
 * setters. soma adds another line into this one, so a total line can be built by starting from an
 * empty line and calling soma with each cadastro line.
 */
package es.brisarex.business.extrato.formadeparcelamento.model;

import java.math.BigDecimal;

/**
 * Linha do resumo de valores do extrato: a de um cadastro ou a do total.
 */
public class ExtratoSinteticoResumoModel {

	private String descricao;
	private BigDecimal vlTotalPrincipal;
	private BigDecimal vlTotalCorrecao;
	private BigDecimal vlTotalJuros;
	private BigDecimal vlTotalMulta;
	private BigDecimal vlTotalDesconto;
	private BigDecimal vlTotalDevido;

	/**
	 * Soma os valores de outra linha nesta; valor nulo conta como zero.
	 */
	public void soma(ExtratoSinteticoResumoModel outro) {
		// The other line is only read and the description is left alone; after soma, every total
		// field of this line is non-null even when both sides were null.
		vlTotalPrincipal = mais(vlTotalPrincipal, outro.vlTotalPrincipal);
		vlTotalCorrecao = mais(vlTotalCorrecao, outro.vlTotalCorrecao);
		vlTotalJuros = mais(vlTotalJuros, outro.vlTotalJuros);
		vlTotalMulta = mais(vlTotalMulta, outro.vlTotalMulta);
		vlTotalDesconto = mais(vlTotalDesconto, outro.vlTotalDesconto);
		vlTotalDevido = mais(vlTotalDevido, outro.vlTotalDevido);
	}

	private static BigDecimal mais(BigDecimal a, BigDecimal b) {
		// Null on either side counts as zero: null plus 2.50 gives 2.50, and null plus null gives
		// 0. BigDecimal.add keeps the larger scale, so 1.5 plus 2.50 gives 4.00.
		return (a == null ? BigDecimal.ZERO : a).add(b == null ? BigDecimal.ZERO : b);
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public BigDecimal getVlTotalPrincipal() {
		return vlTotalPrincipal;
	}

	public void setVlTotalPrincipal(BigDecimal vlTotalPrincipal) {
		this.vlTotalPrincipal = vlTotalPrincipal;
	}

	public BigDecimal getVlTotalCorrecao() {
		return vlTotalCorrecao;
	}

	public void setVlTotalCorrecao(BigDecimal vlTotalCorrecao) {
		this.vlTotalCorrecao = vlTotalCorrecao;
	}

	public BigDecimal getVlTotalJuros() {
		return vlTotalJuros;
	}

	public void setVlTotalJuros(BigDecimal vlTotalJuros) {
		this.vlTotalJuros = vlTotalJuros;
	}

	public BigDecimal getVlTotalMulta() {
		return vlTotalMulta;
	}

	public void setVlTotalMulta(BigDecimal vlTotalMulta) {
		this.vlTotalMulta = vlTotalMulta;
	}

	public BigDecimal getVlTotalDesconto() {
		return vlTotalDesconto;
	}

	public void setVlTotalDesconto(BigDecimal vlTotalDesconto) {
		this.vlTotalDesconto = vlTotalDesconto;
	}

	public BigDecimal getVlTotalDevido() {
		return vlTotalDevido;
	}

	public void setVlTotalDevido(BigDecimal vlTotalDevido) {
		this.vlTotalDevido = vlTotalDevido;
	}
}
