/*
 * JPA entity for STM_VISTORIA recording one inspection of a company: foreign-key links to
 * StmEmpresaModel and StmNaturezaVistoriaModel, the inspection, validity and cancellation dates,
 * and the report name. No validity or cancellation logic lives here. Callers read and write these
 * fields through the accessors, and the database fills the id on insert.
 */
package es.model.stm.model;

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
 * Vistoria feita numa empresa, com o laudo e a validade; a cancelada tem data de cancelamento.
 */
@Entity
@Table(name = "STM_VISTORIA")
public class StmVistoriaModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idVistoria;

	/**
	 * Both relations are many-to-one with JPA's default eager fetch, so loading an inspection also
	 * loads its company and its nature.
	 */
	@ManyToOne
	@JoinColumn(name = "IDEMPRESA")
	private StmEmpresaModel empresa;

	@ManyToOne
	@JoinColumn(name = "IDNATUREZAVISTORIA")
	private StmNaturezaVistoriaModel naturezaVistoria;

	/**
	 * TemporalType.DATE keeps only the calendar day, so a Date set with a time of day reads back
	 * without it after a reload. The same holds for all three date fields.
	 */
	@Temporal(TemporalType.DATE)
	private Date dtVistoria;

	@Temporal(TemporalType.DATE)
	private Date dtValidadeVistoria;

	@Temporal(TemporalType.DATE)
	private Date dtCancelamento;

	private String nmLaudo;

	public Integer getIdVistoria() {
		return idVistoria;
	}

	public StmEmpresaModel getEmpresa() {
		return empresa;
	}

	public void setEmpresa(StmEmpresaModel empresa) {
		this.empresa = empresa;
	}

	public StmNaturezaVistoriaModel getNaturezaVistoria() {
		return naturezaVistoria;
	}

	public void setNaturezaVistoria(StmNaturezaVistoriaModel naturezaVistoria) {
		this.naturezaVistoria = naturezaVistoria;
	}

	public Date getDtVistoria() {
		return dtVistoria;
	}

	public void setDtVistoria(Date dtVistoria) {
		this.dtVistoria = dtVistoria;
	}

	public Date getDtValidadeVistoria() {
		return dtValidadeVistoria;
	}

	public void setDtValidadeVistoria(Date dtValidadeVistoria) {
		this.dtValidadeVistoria = dtValidadeVistoria;
	}

	public Date getDtCancelamento() {
		return dtCancelamento;
	}

	public void setDtCancelamento(Date dtCancelamento) {
		this.dtCancelamento = dtCancelamento;
	}

	public String getNmLaudo() {
		return nmLaudo;
	}

	public void setNmLaudo(String nmLaudo) {
		this.nmLaudo = nmLaudo;
	}

}
