/*
 * Maps one payment of a StmParcelaModel and keeps two parallel sets of amounts: the Calc values
 * worked out for the payment date and the Pago values actually received. Each set is split into
 * principal, correcao, juros, multa, desconto and total. A payment counts only while dtEstorno is
 * null, which is what pago() tests and what StmParcelaModel.pagaOuQuitadaNaData filters on.
 * valorDeDiferenca recomputes the difference from the two totals, independently of the stored
 * vlPagoDiferenca.
 */
package es.model.stm.model;

import es.brucutu.utils.TrataNumero;
import es.brucutu.utils.TreatNull;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Pagamento de uma parcela: os valores calculados na data do pagamento e os pagos. Estornado, nao vale.
 */
@Entity
@Table(name = "STM_PAGAMENTO")
public class StmPagamentoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idPagamento;

	/**
	 * This is the owning side of the link, because StmParcelaModel.pagamentoCollection is mapped
	 * by this field. The IDPARCELA foreign key is therefore written from here, not from the
	 * parcela's set.
	 */
	@ManyToOne
	@JoinColumn(name = "IDPARCELA")
	private StmParcelaModel parcela;

	/**
	 * Both dates are DATE columns, so any time of day set on them is not stored.
	 */
	@Temporal(TemporalType.DATE)
	private Date dtPagamento;

	@Temporal(TemporalType.DATE)
	private Date dtEstorno;

	/**
	 * Calc and Pago amounts are boxed Doubles and may be null, so arithmetic on them must unbox
	 * with care. valorDeDiferenca routes both totals through TreatNull.getDouble before
	 * subtracting.
	 */
	private Double vlCalcPrincipal;

	private Double vlCalcCorrecao;

	private Double vlCalcJuros;

	private Double vlCalcMulta;

	private Double vlCalcDesconto;

	private Double vlCalcTotal;

	private Double vlPagoPrincipal;

	private Double vlPagoCorrecao;

	private Double vlPagoJuros;

	private Double vlPagoMulta;

	private Double vlPagoDesconto;

	private Double vlPagoTotal;

	/**
	 * This stored difference is separate from the value valorDeDiferenca computes, and nothing in
	 * this class keeps the two in step.
	 */
	private Double vlPagoDiferenca;

	private Double vlPagoAbatimento;

	public Integer getIdPagamento() {
		return idPagamento;
	}

	public StmParcelaModel getParcela() {
		return parcela;
	}

	public void setParcela(StmParcelaModel parcela) {
		this.parcela = parcela;
	}

	public Date getDtPagamento() {
		return dtPagamento;
	}

	public void setDtPagamento(Date dtPagamento) {
		this.dtPagamento = dtPagamento;
	}

	public Date getDtEstorno() {
		return dtEstorno;
	}

	public void setDtEstorno(Date dtEstorno) {
		this.dtEstorno = dtEstorno;
	}

	public Double getVlCalcPrincipal() {
		return vlCalcPrincipal;
	}

	public void setVlCalcPrincipal(Double vlCalcPrincipal) {
		this.vlCalcPrincipal = vlCalcPrincipal;
	}

	public Double getVlCalcCorrecao() {
		return vlCalcCorrecao;
	}

	public void setVlCalcCorrecao(Double vlCalcCorrecao) {
		this.vlCalcCorrecao = vlCalcCorrecao;
	}

	public Double getVlCalcJuros() {
		return vlCalcJuros;
	}

	public void setVlCalcJuros(Double vlCalcJuros) {
		this.vlCalcJuros = vlCalcJuros;
	}

	public Double getVlCalcMulta() {
		return vlCalcMulta;
	}

	public void setVlCalcMulta(Double vlCalcMulta) {
		this.vlCalcMulta = vlCalcMulta;
	}

	public Double getVlCalcDesconto() {
		return vlCalcDesconto;
	}

	public void setVlCalcDesconto(Double vlCalcDesconto) {
		this.vlCalcDesconto = vlCalcDesconto;
	}

	public Double getVlCalcTotal() {
		return vlCalcTotal;
	}

	public void setVlCalcTotal(Double vlCalcTotal) {
		this.vlCalcTotal = vlCalcTotal;
	}

	public Double getVlPagoPrincipal() {
		return vlPagoPrincipal;
	}

	public void setVlPagoPrincipal(Double vlPagoPrincipal) {
		this.vlPagoPrincipal = vlPagoPrincipal;
	}

	public Double getVlPagoCorrecao() {
		return vlPagoCorrecao;
	}

	public void setVlPagoCorrecao(Double vlPagoCorrecao) {
		this.vlPagoCorrecao = vlPagoCorrecao;
	}

	public Double getVlPagoJuros() {
		return vlPagoJuros;
	}

	public void setVlPagoJuros(Double vlPagoJuros) {
		this.vlPagoJuros = vlPagoJuros;
	}

	public Double getVlPagoMulta() {
		return vlPagoMulta;
	}

	public void setVlPagoMulta(Double vlPagoMulta) {
		this.vlPagoMulta = vlPagoMulta;
	}

	public Double getVlPagoDesconto() {
		return vlPagoDesconto;
	}

	public void setVlPagoDesconto(Double vlPagoDesconto) {
		this.vlPagoDesconto = vlPagoDesconto;
	}

	public Double getVlPagoTotal() {
		return vlPagoTotal;
	}

	public void setVlPagoTotal(Double vlPagoTotal) {
		this.vlPagoTotal = vlPagoTotal;
	}

	public Double getVlPagoDiferenca() {
		return vlPagoDiferenca;
	}

	public void setVlPagoDiferenca(Double vlPagoDiferenca) {
		this.vlPagoDiferenca = vlPagoDiferenca;
	}

	/**
	 * @return se e um pagamento efetivo (nao estornado)
	 */
	public boolean pago() {
		return dtEstorno == null;
	}

	public Double getVlPagoAbatimento() {
		return vlPagoAbatimento;
	}

	public void setVlPagoAbatimento(Double vlPagoAbatimento) {
		this.vlPagoAbatimento = vlPagoAbatimento;
	}
	/**
	 * @return o pago menos o calculado, em duas casas: -0,50 quando faltou meio real
	 */
	public double valorDeDiferenca() {
		// The result is Pago minus Calc, so a positive value means more was paid: vlPagoTotal
		// 100.00 and vlCalcTotal 99.50 give 0.50. Subtracting two doubles can leave tails such as
		// 0.4999999999, and the two-decimal rounding removes them before the value is returned.
		return TrataNumero.arredondarParaDuasCasasDecimais(TreatNull.getDouble(vlPagoTotal) - TreatNull.getDouble(vlCalcTotal));
	}

}
