/*
 * Gives each mapped subclass the same audit columns: the operator who created the row and the one
 * who last changed it, each a many-to-one link through its own join column, together with the
 * matching creation and change timestamps.
 */
package es.base;

import es.model.sgpm.model.OperadorModel;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * Base das entidades auditadas: quem criou e quem alterou o registro, e quando.
 */
@MappedSuperclass
public abstract class BaseLogModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Creator and updater are separate foreign keys, so the two can point to different operators
	 * and both stay null until a caller sets them.
	 */
	@ManyToOne
	@JoinColumn(name = "OPERADORCRIADOR")
	private OperadorModel operadorCriador;

	/**
	 * TIMESTAMP keeps the time of day as well as the date, so two changes on the same day still
	 * differ.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date dataCriacao;

	@ManyToOne
	@JoinColumn(name = "OPERADORATUALIZADOR")
	private OperadorModel operadorAtualizador;

	@Temporal(TemporalType.TIMESTAMP)
	private Date dataAtualizacao;

	/** Acao pedida pela tela para este registro; nao e gravada. */
	@Transient
	private TpActionType tpAction;

	public OperadorModel getOperadorCriador() {
		return operadorCriador;
	}

	public void setOperadorCriador(OperadorModel operadorCriador) {
		this.operadorCriador = operadorCriador;
	}

	public Date getDataCriacao() {
		return dataCriacao;
	}

	public void setDataCriacao(Date dataCriacao) {
		this.dataCriacao = dataCriacao;
	}

	public OperadorModel getOperadorAtualizador() {
		return operadorAtualizador;
	}

	public void setOperadorAtualizador(OperadorModel operadorAtualizador) {
		this.operadorAtualizador = operadorAtualizador;
	}

	public Date getDataAtualizacao() {
		return dataAtualizacao;
	}

	public void setDataAtualizacao(Date dataAtualizacao) {
		this.dataAtualizacao = dataAtualizacao;
	}

	public TpActionType getTpAction() {
		return tpAction;
	}

	public void setTpAction(TpActionType tpAction) {
		this.tpAction = tpAction;
	}
}
