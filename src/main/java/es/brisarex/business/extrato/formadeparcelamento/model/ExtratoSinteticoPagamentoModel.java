/*
 * Holds one payment of an installment on the statement. Its id and date are fixed at construction,
 * and its six paid amounts are copied from StmPagamentoModel through TreatNull.getDouble.
 * agrupaValoresComOutroPagamento adds another payment's amounts into this one and rounds each sum,
 * while the id, the date and the parcel link stay this payment's own. The net update and the
 * difference check are derived from the current amounts on each call.
 */
package es.brisarex.business.extrato.formadeparcelamento.model;

import es.brucutu.utils.StringUtils;
import es.brucutu.utils.TrataNumero;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.escrevedor.IEscrevivel;
import es.model.stm.model.StmPagamentoModel;

import java.util.Date;

/**
 * Pagamento de uma parcela no extrato, com os valores pagos; pode somar os de outro pagamento da mesma data.
 */
public class ExtratoSinteticoPagamentoModel implements IEscrevivel {

	private final Integer idPagamento;
	private final Date dtPagamento;
	/**
	 * A back link that is set only through setParcela; the constructor leaves it null.
	 */
	private ExtratoSinteticoParcelaModel parcela;
	private Double vlPagoCorrecao;
	private Double vlPagoJuros;
	private Double vlPagoMulta;
	private Double vlPagoDesconto;
	private Double vlPagoTotal;
	private Double vlPagoDiferenca;

	public ExtratoSinteticoPagamentoModel(StmPagamentoModel pagamento) {
		idPagamento = pagamento.getIdPagamento();
		dtPagamento = pagamento.getDtPagamento();
		vlPagoCorrecao = TreatNull.getDouble(pagamento.getVlPagoCorrecao());
		vlPagoJuros = TreatNull.getDouble(pagamento.getVlPagoJuros());
		vlPagoMulta = TreatNull.getDouble(pagamento.getVlPagoMulta());
		vlPagoDesconto = TreatNull.getDouble(pagamento.getVlPagoDesconto());
		vlPagoTotal = TreatNull.getDouble(pagamento.getVlPagoTotal());
		vlPagoDiferenca = TreatNull.getDouble(pagamento.getVlPagoDiferenca());
	}

	/**
	 * Soma nos valores deste pagamento os de outro (de outro lancamento agrupado, na mesma data).
	 */
	public void agrupaValoresComOutroPagamento(ExtratoSinteticoPagamentoModel outro) {
		// Each field is summed and rounded on its own, and the other payment is only read.
		// Grouping several payments means calling this once per payment, on the same target.
		vlPagoCorrecao = TrataNumero.arredondarParaDuasCasasDecimais(vlPagoCorrecao + outro.vlPagoCorrecao);
		vlPagoJuros = TrataNumero.arredondarParaDuasCasasDecimais(vlPagoJuros + outro.vlPagoJuros);
		vlPagoMulta = TrataNumero.arredondarParaDuasCasasDecimais(vlPagoMulta + outro.vlPagoMulta);
		vlPagoDesconto = TrataNumero.arredondarParaDuasCasasDecimais(vlPagoDesconto + outro.vlPagoDesconto);
		vlPagoTotal = TrataNumero.arredondarParaDuasCasasDecimais(vlPagoTotal + outro.vlPagoTotal);
		vlPagoDiferenca = TrataNumero.arredondarParaDuasCasasDecimais(vlPagoDiferenca + outro.vlPagoDiferenca);
	}

	/**
	 * @return o que se pagou de atualizacao: correcao + juros + multa - desconto
	 */
	public Double getVlAtualizacoes() {
		// Net update: for example, correcao 10, juros 5, multa 2 and desconto 3 give 14. Because
		// the discount is subtracted, the result can be negative.
		return TrataNumero.arredondarParaDuasCasasDecimais(vlPagoCorrecao + vlPagoJuros + vlPagoMulta - vlPagoDesconto);
	}

	public boolean temDiferenca() {
		// Rounds before comparing with zero, so a residue that rounds to 0.00 does not count as a
		// difference.
		return TrataNumero.arredondarParaDuasCasasDecimais(vlPagoDiferenca) != 0;
	}

	public Integer getIdPagamento() {
		return idPagamento;
	}

	public Date getDtPagamento() {
		return dtPagamento;
	}

	public Double getVlPagoTotal() {
		return vlPagoTotal;
	}

	public Double getVlPagoDiferenca() {
		return vlPagoDiferenca;
	}

	public ExtratoSinteticoParcelaModel getParcela() {
		return parcela;
	}

	public void setParcela(ExtratoSinteticoParcelaModel parcela) {
		this.parcela = parcela;
	}

	public String escreve() {
		return escreve(0);
	}

	public String escreve(int nivel) {
		return StringUtils.retornaEspacos(nivel) + "ExtratoSinteticoPagamentoModel[ idPagamento: " + idPagamento + " dtPagamento: "
				+ dtPagamento + " vlPagoTotal: " + vlPagoTotal + " vlPagoDiferenca: " + vlPagoDiferenca + "]";
	}
}
