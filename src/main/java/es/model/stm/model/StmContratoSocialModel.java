/*
 * Maps STM_CONTRATOSOCIAL: one dated version of a company's social contract, together with the
 * partner rows that belong to it. It extends BaseLogModel. Partners are attached from the
 * StmEmpresaSocioModel side.
 */
package es.model.stm.model;

import es.base.BaseLogModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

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
 * Contrato social de uma empresa a partir de uma data, com os seus socios; o atual e o de data mais recente.
 */
@Entity
@Table(name = "STM_CONTRATOSOCIAL")
public class StmContratoSocialModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idContratoSocial;

	/**
	 * This is the owning link to the company, and one company can have several contract rows.
	 */
	@ManyToOne
	@JoinColumn(name = "IDEMPRESA")
	private StmEmpresaModel empresa;

	/**
	 * TIMESTAMP also keeps the time, so two changes on the same day still sort apart.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date dtAlteracaoContratoSocial;

	/**
	 * This is the inverse side (mappedBy contratoSocial), so each partner row's own reference
	 * decides membership. Edits to this list alone are not stored.
	 */
	@OneToMany(mappedBy = "contratoSocial")
	private Collection<StmEmpresaSocioModel> empresaSocioCollection = new ArrayList<StmEmpresaSocioModel>();

	public Integer getIdContratoSocial() {
		return idContratoSocial;
	}

	public StmEmpresaModel getEmpresa() {
		return empresa;
	}

	public void setEmpresa(StmEmpresaModel empresa) {
		this.empresa = empresa;
	}

	public Date getDtAlteracaoContratoSocial() {
		return dtAlteracaoContratoSocial;
	}

	public void setDtAlteracaoContratoSocial(Date dtAlteracaoContratoSocial) {
		this.dtAlteracaoContratoSocial = dtAlteracaoContratoSocial;
	}

	public Collection<StmEmpresaSocioModel> getEmpresaSocioCollection() {
		return empresaSocioCollection;
	}

	/**
	 * Replaces the list outright, and passing null makes the getter return null.
	 */
	public void setEmpresaSocioCollection(Collection<StmEmpresaSocioModel> empresaSocioCollection) {
		this.empresaSocioCollection = empresaSocioCollection;
	}

}
