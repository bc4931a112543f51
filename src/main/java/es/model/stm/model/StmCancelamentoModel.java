/*
 * JPA entity recording the cancellation of one installment: when it happened, which operator did
 * it, its kind, a reversal date, a linked certificate and free text. Every association here is an
 * owning side, so each setter writes its join column.
 */
package es.model.stm.model;

import es.model.sgpm.model.OperadorModel;
import es.model.stm.types.TpCancelamentoType;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

import javax.persistence.Column;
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
 * Cancelamento de uma parcela, pelo operador e motivo dados. Estornado, nao vale.
 */
@Entity
@Table(name = "STM_CANCELAMENTO")
public class StmCancelamentoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idCancelamento;

	@ManyToOne
	@JoinColumn(name = "IDPARCELA")
	private StmParcelaModel parcela;

	private Timestamp dtCancelamento;

	@ManyToOne
	@JoinColumn(name = "IDOPERADORCANCELAMENTO")
	private OperadorModel operadorCancelamento;

	private TpCancelamentoType tpCancelamento;

	/**
	 * The time of day on the Date given here is not stored, only the calendar date.
	 */
	@Temporal(TemporalType.DATE)
	private Date dtEstorno;

	@ManyToOne
	@JoinColumn(name = "IDCERTIDAO")
	private StmCertidaoModel certidao;

	/**
	 * A length of 4000 sizes the column when the schema is generated from the mapping; nothing in
	 * Java checks the string length before it reaches the database.
	 */
	@Column(length = 4000)
	private String dsCancelamento;

	public Integer getIdCancelamento() {
		return idCancelamento;
	}

	public StmParcelaModel getParcela() {
		return parcela;
	}

	public void setParcela(StmParcelaModel parcela) {
		this.parcela = parcela;
	}

	public Timestamp getDtCancelamento() {
		return dtCancelamento;
	}

	public void setDtCancelamento(Timestamp dtCancelamento) {
		this.dtCancelamento = dtCancelamento;
	}

	public OperadorModel getOperadorCancelamento() {
		return operadorCancelamento;
	}

	public void setOperadorCancelamento(OperadorModel operadorCancelamento) {
		this.operadorCancelamento = operadorCancelamento;
	}

	public TpCancelamentoType getTpCancelamento() {
		return tpCancelamento;
	}

	public void setTpCancelamento(TpCancelamentoType tpCancelamento) {
		this.tpCancelamento = tpCancelamento;
	}

	public Date getDtEstorno() {
		return dtEstorno;
	}

	public void setDtEstorno(Date dtEstorno) {
		this.dtEstorno = dtEstorno;
	}

	public StmCertidaoModel getCertidao() {
		return certidao;
	}

	public void setCertidao(StmCertidaoModel certidao) {
		this.certidao = certidao;
	}

	public String getDsCancelamento() {
		return dsCancelamento;
	}

	public void setDsCancelamento(String dsCancelamento) {
		this.dsCancelamento = dsCancelamento;
	}

}
