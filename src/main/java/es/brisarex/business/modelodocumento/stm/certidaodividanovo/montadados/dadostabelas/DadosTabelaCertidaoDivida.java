package es.brisarex.business.modelodocumento.stm.certidaodividanovo.montadados.dadostabelas;

import java.util.Date;

/**
 * Linha de debito em aberto de uma certidao: o exercicio, o vencimento e o valor atualizado de uma parcela.
 */
public class DadosTabelaCertidaoDivida {

	/**
	 * Fields are set only in the constructor; the Date is stored as the same reference that was
	 * passed in.
	 */
	private final Integer nrExercicio;
	private final Date dtVencimento;
	private final Double valorTotal;

	public DadosTabelaCertidaoDivida(Integer nrExercicio, Date dtVencimento, Double valorTotal) {
		this.nrExercicio = nrExercicio;
		this.dtVencimento = dtVencimento;
		this.valorTotal = valorTotal;
	}

	public Integer getNrExercicio() {
		return nrExercicio;
	}

	public Date getDtVencimento() {
		return dtVencimento;
	}

	public Double getValorTotal() {
		return valorTotal;
	}
}
