/*
 * Holds one ISS regime record for a company: the ISS type and its frequency, three timestamps, and
 * a movement amount. Each change is a new row with a database-generated id, and the class's own
 * rule picks the current record by that id.
 */
package es.model.stm.model;

import es.base.BaseLogModel;
import es.model.stm.types.TpFrequenciaIssType;
import es.model.stm.types.TpIssType;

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
 * Tipo de ISS (tributacao) de uma empresa; o atual e o de maior id.
 */
@Entity
@Table(name = "STM_EMPRESATIPOISS")
public class StmEmpresaTipoIssModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Read-only from outside: no setter exists, so the value comes from the database on insert and
	 * is null before that.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idEmpresaTipoIss;

	@ManyToOne
	@JoinColumn(name = "IDEMPRESA")
	private StmEmpresaModel empresa;

	private TpIssType tpIss;

	private TpFrequenciaIssType tpFrequenciaIss;

	/**
	 * The three dates are stored as timestamps with the time of day. Any of them may stay null,
	 * since nothing here requires them.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date dtAlteracao;

	@Temporal(TemporalType.TIMESTAMP)
	private Date dtArbitracao;

	@Temporal(TemporalType.TIMESTAMP)
	private Date dtLiberacao;

	/**
	 * A boxed Double, so null (not informed) differs from 0.0.
	 */
	private Double vlMovimentoIss;

	public Integer getIdEmpresaTipoIss() {
		return idEmpresaTipoIss;
	}

	public StmEmpresaModel getEmpresa() {
		return empresa;
	}

	public void setEmpresa(StmEmpresaModel empresa) {
		this.empresa = empresa;
	}

	public TpIssType getTpIss() {
		return tpIss;
	}

	public void setTpIss(TpIssType tpIss) {
		this.tpIss = tpIss;
	}

	public TpFrequenciaIssType getTpFrequenciaIss() {
		return tpFrequenciaIss;
	}

	public void setTpFrequenciaIss(TpFrequenciaIssType tpFrequenciaIss) {
		this.tpFrequenciaIss = tpFrequenciaIss;
	}

	public Date getDtAlteracao() {
		return dtAlteracao;
	}

	public void setDtAlteracao(Date dtAlteracao) {
		this.dtAlteracao = dtAlteracao;
	}

	public Date getDtArbitracao() {
		return dtArbitracao;
	}

	public void setDtArbitracao(Date dtArbitracao) {
		this.dtArbitracao = dtArbitracao;
	}

	public Date getDtLiberacao() {
		return dtLiberacao;
	}

	public void setDtLiberacao(Date dtLiberacao) {
		this.dtLiberacao = dtLiberacao;
	}

	public Double getVlMovimentoIss() {
		return vlMovimentoIss;
	}

	public void setVlMovimentoIss(Double vlMovimentoIss) {
		this.vlMovimentoIss = vlMovimentoIss;
	}

}
