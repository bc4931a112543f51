/*
 * Records one status of a company together with the moment it took effect. Rows accumulate as
 * history, each with a database-generated id, and the company link here is a writable foreign key.
 */
package es.model.stm.model;

import es.base.BaseLogModel;
import es.model.stm.types.StEmpresaType;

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
 * Situacao de uma empresa a partir de uma data; a atual e a de data mais recente.
 */
@Entity
@Table(name = "STM_EMPRESASITUACAO")
public class StmEmpresaSituacaoModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the database on insert, so it is null on a new instance until it is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idEmpresaSituacao;

	@ManyToOne
	@JoinColumn(name = "IDEMPRESA")
	private StmEmpresaModel empresa;

	private StEmpresaType stEmpresa;

	/**
	 * Stored as a timestamp that keeps the time of day, so two changes on the same day still order
	 * by this field.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date dtAlteracaoSituacao;

	public Integer getIdEmpresaSituacao() {
		return idEmpresaSituacao;
	}

	public void setIdEmpresaSituacao(Integer idEmpresaSituacao) {
		this.idEmpresaSituacao = idEmpresaSituacao;
	}

	public StmEmpresaModel getEmpresa() {
		return empresa;
	}

	public void setEmpresa(StmEmpresaModel empresa) {
		this.empresa = empresa;
	}

	public StEmpresaType getStEmpresa() {
		return stEmpresa;
	}

	public void setStEmpresa(StEmpresaType stEmpresa) {
		this.stEmpresa = stEmpresa;
	}

	public Date getDtAlteracaoSituacao() {
		return dtAlteracaoSituacao;
	}

	public void setDtAlteracaoSituacao(Date dtAlteracaoSituacao) {
		this.dtAlteracaoSituacao = dtAlteracaoSituacao;
	}

	/**
	 * Delegates to the enum's description. stEmpresa must be set, because a null value throws
	 * NullPointerException here.
	 */
	public String getDescricaoSituacao() {
		return stEmpresa.getDescription();
	}

}
