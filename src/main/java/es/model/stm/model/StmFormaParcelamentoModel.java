/*
 * Maps one payment plan of a tax entry: its type, an optional revocation date, and the instalments
 * that point back to it. Type checks combine with the date to tell whether a plan was revoked by a
 * given day. Instalment queries scan the loaded collection by status or sort it by number.
 */
package es.model.stm.model;

import es.brucutu.utils.sort.Ordenador;
import es.model.stm.types.StParcelaType;
import es.model.stm.types.TpFormaParcelamentoType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Forma de parcelamento de um lancamento: a original ou um parcelamento da divida, revogado ou nao.
 */
@Entity
@Table(name = "STM_FORMAPARCELAMENTO")
public class StmFormaParcelamentoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idFormaParcelamento;

	@ManyToOne
	@JoinColumn(name = "IDLANCAMENTO")
	private StmLancamentoModel lancamento;

	private TpFormaParcelamentoType tpFormaParcelamento;

	@Temporal(TemporalType.DATE)
	private Date dtRevogacao;

	/**
	 * Inverse side: the formaParcelamento field of StmParcelaModel owns the link, so adding to
	 * this list alone stores nothing. It starts empty so the queries below never see null.
	 */
	@OneToMany(mappedBy = "formaParcelamento")
	private Collection<StmParcelaModel> parcelaCollection = new ArrayList<StmParcelaModel>();

	public Integer getIdFormaParcelamento() {
		return idFormaParcelamento;
	}

	public StmLancamentoModel getLancamento() {
		return lancamento;
	}

	public void setLancamento(StmLancamentoModel lancamento) {
		this.lancamento = lancamento;
	}

	public TpFormaParcelamentoType getTpFormaParcelamento() {
		return tpFormaParcelamento;
	}

	public void setTpFormaParcelamento(TpFormaParcelamentoType tpFormaParcelamento) {
		this.tpFormaParcelamento = tpFormaParcelamento;
	}

	public Date getDtRevogacao() {
		return dtRevogacao;
	}

	public void setDtRevogacao(Date dtRevogacao) {
		this.dtRevogacao = dtRevogacao;
	}

	public Collection<StmParcelaModel> getParcelaCollection() {
		return parcelaCollection;
	}

	public void setParcelaCollection(Collection<StmParcelaModel> parcelaCollection) {
		this.parcelaCollection = parcelaCollection;
	}

	public boolean isOriginal() {
		return TpFormaParcelamentoType.ORIGINAL.equals(tpFormaParcelamento);
	}
	public boolean isParcelamento() {
		return TpFormaParcelamentoType.PARCELAMENTO.equals(tpFormaParcelamento);
	}
	public boolean isParcelamentoRevogado() {
		// An ORIGINAL plan with a revocation date still returns false; only PARCELAMENTO plans
		// count as revoked.
		return isParcelamento() && dtRevogacao != null;
	}
	/**
	 * @return se o parcelamento ja estava revogado na data
	 */
	public boolean revogadoNaData(Date data) {
		// Counts a plan revoked on or before the given day: !after means dtRevogacao <= data, so a
		// revocation on day D counts for data D but not for day D-1. data is read only when the
		// plan is revoked, and it must then be non-null.
		return isParcelamentoRevogado() && !dtRevogacao.after(data);
	}
	public boolean aberta() {
		return temParcelaNaSituacao(StParcelaType.ABERTA);
	}
	public boolean temParcelaPaga() {
		return temParcelaNaSituacao(StParcelaType.PAGA);
	}
	public boolean temParcelaCancelada() {
		return temParcelaNaSituacao(StParcelaType.CANCELADA);
	}
	private boolean temParcelaNaSituacao(StParcelaType situacao) {
		// The constant goes first, so an instalment with a null status gives false. An empty
		// collection gives false for every status.
		return parcelaCollection.stream().anyMatch(p -> situacao.equals(p.getStParcela()));
	}
	public List<StmParcelaModel> getParcelasOrdenadasPorNumeroAsList() {
		// The property is named by a string, so renaming nrParcela in StmParcelaModel is not
		// caught by the compiler.
		return Ordenador.ordenarAsc(parcelaCollection, "nrParcela");
	}

}
