/*
 * Maps an installment of a lancamento under one forma de parcelamento and answers status questions
 * from its own fields and three child collections: payments, cancelamentos and due-date records.
 * The status checks compare stParcela with StParcelaType constants, so a null status makes every
 * one of them false. The date checks combine status with payment dates (pagaOuQuitadaNaData) or
 * with the first due-date record (estaVencidaNaData). Child records are ordered by id, with the
 * lowest treated as original and the highest as latest.
 */
package es.model.stm.model;

import es.brucutu.utils.TreatDate;
import es.model.stm.types.StParcelaType;
import es.model.stm.types.TpLancamentoIssqnType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Parcela de uma forma de parcelamento de um lancamento, com os vencimentos, os pagamentos e os cancelamentos.
 */
@Entity
@Table(name = "STM_PARCELA")
public class StmParcelaModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idParcela;

	@ManyToOne
	@JoinColumn(name = "IDLANCAMENTO")
	private StmLancamentoModel lancamento;

	private StParcelaType stParcela;

	@ManyToOne
	@JoinColumn(name = "IDFORMAPARCELAMENTO")
	private StmFormaParcelamentoModel formaParcelamento;

	private Integer nrParcela;

	private Double vlParcela;

	private String dsComplemento;

	private Integer nrMesCompetencia;

	private TpLancamentoIssqnType tpLancamentoIssqn;

	private Boolean isRevisaoLancamento;

	@ManyToOne
	@JoinColumn(name = "IDISSQNSEMMOVIMENTO")
	private StmIssqnSemMovimentoModel issqnSemMovimento;

	/**
	 * StmPagamentoModel does not override equals or hashCode, so membership in this HashSet is by
	 * object identity. getPagamentosAsList copies the set into a list with no defined order.
	 */
	@OneToMany(mappedBy = "parcela")
	private Set<StmPagamentoModel> pagamentoCollection = new HashSet<StmPagamentoModel>();

	/**
	 * All three collections are inverse sides (mappedBy), so adding a child to one of them does
	 * not link it in the database; the child's own parcela field must be set.
	 */
	@OneToMany(mappedBy = "parcela")
	private Collection<StmCancelamentoModel> cancelamentoCollection = new ArrayList<StmCancelamentoModel>();

	@OneToMany(mappedBy = "parcela")
	private Collection<StmParcelaVencimentoModel> parcelaVencimentoCollection = new ArrayList<StmParcelaVencimentoModel>();

	public Integer getIdParcela() {
		return idParcela;
	}

	public StmLancamentoModel getLancamento() {
		return lancamento;
	}

	public void setLancamento(StmLancamentoModel lancamento) {
		this.lancamento = lancamento;
	}

	public StParcelaType getStParcela() {
		return stParcela;
	}

	public void setStParcela(StParcelaType stParcela) {
		this.stParcela = stParcela;
	}

	public StmFormaParcelamentoModel getFormaParcelamento() {
		return formaParcelamento;
	}

	public void setFormaParcelamento(StmFormaParcelamentoModel formaParcelamento) {
		this.formaParcelamento = formaParcelamento;
	}

	public Integer getNrParcela() {
		return nrParcela;
	}

	public void setNrParcela(Integer nrParcela) {
		this.nrParcela = nrParcela;
	}

	public Double getVlParcela() {
		return vlParcela;
	}

	public void setVlParcela(Double vlParcela) {
		this.vlParcela = vlParcela;
	}

	public String getDsComplemento() {
		return dsComplemento;
	}

	public void setDsComplemento(String dsComplemento) {
		this.dsComplemento = dsComplemento;
	}

	public Integer getNrMesCompetencia() {
		return nrMesCompetencia;
	}

	public void setNrMesCompetencia(Integer nrMesCompetencia) {
		this.nrMesCompetencia = nrMesCompetencia;
	}

	/**
	 * @return a origem do ISSQN; NAO_ENUMERADO na parcela sem origem (a que nao e de ISSQN)
	 */
	public TpLancamentoIssqnType getTpLancamentoIssqn() {
		return tpLancamentoIssqn == null ? TpLancamentoIssqnType.NAO_ENUMERADO : tpLancamentoIssqn;
	}

	public void setTpLancamentoIssqn(TpLancamentoIssqnType tpLancamentoIssqn) {
		this.tpLancamentoIssqn = tpLancamentoIssqn;
	}

	public Boolean getIsRevisaoLancamento() {
		return isRevisaoLancamento;
	}

	public void setIsRevisaoLancamento(Boolean isRevisaoLancamento) {
		this.isRevisaoLancamento = isRevisaoLancamento;
	}

	public StmIssqnSemMovimentoModel getIssqnSemMovimento() {
		return issqnSemMovimento;
	}

	public void setIssqnSemMovimento(StmIssqnSemMovimentoModel issqnSemMovimento) {
		this.issqnSemMovimento = issqnSemMovimento;
	}

	public Set<StmPagamentoModel> getPagamentoCollection() {
		return pagamentoCollection;
	}

	public void setPagamentoCollection(Set<StmPagamentoModel> pagamentoCollection) {
		this.pagamentoCollection = pagamentoCollection;
	}

	public Collection<StmCancelamentoModel> getCancelamentoCollection() {
		return cancelamentoCollection;
	}

	public void setCancelamentoCollection(Collection<StmCancelamentoModel> cancelamentoCollection) {
		this.cancelamentoCollection = cancelamentoCollection;
	}

	public Collection<StmParcelaVencimentoModel> getParcelaVencimentoCollection() {
		return parcelaVencimentoCollection;
	}

	public void setParcelaVencimentoCollection(Collection<StmParcelaVencimentoModel> parcelaVencimentoCollection) {
		this.parcelaVencimentoCollection = parcelaVencimentoCollection;
	}

	public boolean cancelada() {
		return StParcelaType.CANCELADA.equals(stParcela);
	}
	public boolean paga() {
		return StParcelaType.PAGA.equals(stParcela);
	}
	public boolean quitada() {
		return StParcelaType.QUITADA.equals(stParcela);
	}
	public boolean aberta() {
		return StParcelaType.ABERTA.equals(stParcela);
	}
	/**
	 * @return se esta quitada ou paga por um pagamento efetivo feito ate a data
	 */
	public boolean pagaOuQuitadaNaData(Date data) {
		// Because && binds tighter than ||, a quitada parcela is true with no payment check, while
		// a paga one needs a non-estornado payment dated no later than data. For example, a paga
		// parcela with one payment on 10 March gives false for 9 March and true for 10 March, and
		// false on both days if that payment has a dtEstorno. Each non-estornado payment examined
		// needs a non-null dtPagamento.
		return quitada() || paga() && pagamentoCollection.stream().anyMatch(p -> p.pago() && !p.getDtPagamento().after(data));
	}
	/**
	 * @return se a origem do ISSQN da parcela conta como divida do municipio (parcela sem origem conta)
	 */
	public boolean oTpLancamentoDeveSerConsideradaDivida() {
		// This reads the field rather than getTpLancamentoIssqn, so a null origin counts as divida
		// directly, whatever NAO_ENUMERADO.isConsideradoDivida would answer.
		return tpLancamentoIssqn == null || tpLancamentoIssqn.isConsideradoDivida();
	}
	public Boolean temRevisaoLancamento() {
		// Null counts as false, so this never returns null despite its boxed return type.
		return Boolean.TRUE.equals(isRevisaoLancamento);
	}
	public Boolean lancamentoEmExigibilidadeSuspensa() {
		// Needs a non-null lancamento, and the answer comes entirely from StmLancamentoModel.
		return lancamento.ehExigibilidadeSuspensaAgora();
	}
	public Collection<StmPagamentoModel> getPagamentosAsList() {
		return new ArrayList<>(pagamentoCollection);
	}
	/**
	 * @return o cancelamento nao estornado de menor id, ou null
	 */
	public StmCancelamentoModel primeiroCancelamentoValido() {
		// Estornado cancelamentos are dropped first. When more than one cancelamento remains, each
		// must have a non-null id, because the natural-order comparator does not accept null.
		return cancelamentoCollection.stream().filter(c -> c.getDtEstorno() == null)
				.min(Comparator.comparing(StmCancelamentoModel::getIdCancelamento)).orElse(null);
	}
	/**
	 * @return o primeiro vencimento (o de menor id), ou null
	 */
	public StmParcelaVencimentoModel parcelaVencimentoOriginal() {
		// Unlike ultimaParcelaVencimento, this does not skip records without an id, so when there
		// are two or more records every one must already be persisted.
		return parcelaVencimentoCollection.stream().min(Comparator.comparing(StmParcelaVencimentoModel::getIdParcelaVencimento))
				.orElse(null);
	}
	public Date vencimentoOriginal() {
		// Requires at least one due-date record, because the date is read straight from the result
		// of parcelaVencimentoOriginal.
		return parcelaVencimentoOriginal().getDtVencimento();
	}
	/**
	 * @return o ultimo vencimento gravado (o de maior id), ou null
	 */
	public StmParcelaVencimentoModel ultimaParcelaVencimento() {
		// Records not yet persisted (null id) are skipped, so a freshly added vencimento does not
		// count as the latest until it is saved.
		return parcelaVencimentoCollection.stream().filter(pv -> pv.getIdParcelaVencimento() != null)
				.max(Comparator.comparing(StmParcelaVencimentoModel::getIdParcelaVencimento)).orElse(null);
	}

	public boolean ehParcelaZero() {
		// Comparing through Integer.valueOf(0).equals makes a null nrParcela give false instead of
		// failing on unboxing.
		return Integer.valueOf(0).equals(nrParcela);
	}

	public boolean pagaOuQuitada() {
		return paga() || quitada();
	}

	/**
	 * @return se o vencimento original e anterior ao dia da data (no proprio dia ainda nao esta vencida)
	 */
	public boolean estaVencidaNaData(Date data) {
		// The null check runs first, so a parcela with no due-date records is never vencida. With
		// an original due date of 10 March, a data on 10 March gives false and 11 March gives
		// true.
		return parcelaVencimentoOriginal() != null && vencimentoOriginal().before(TreatDate.ajustaHoraParaZeroHoras(data));
	}

}
