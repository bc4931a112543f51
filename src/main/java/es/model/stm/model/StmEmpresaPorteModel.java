/*
 * Entity for one dated size classification of a municipal company, linked through IDEMPRESA, which
 * this side owns; StmEmpresaModel.empresaPorteCollection is mapped by this empresa field.
 */
package es.model.stm.model;

import es.base.BaseLogModel;
import es.model.stm.types.TpPorteType;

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
 * Porte de uma empresa a partir de uma data; o atual e o de data mais recente.
 */
@Entity
@Table(name = "STM_EMPRESAPORTE")
public class StmEmpresaPorteModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idEmpresaPorte;

	@ManyToOne
	@JoinColumn(name = "IDEMPRESA")
	private StmEmpresaModel empresa;

	private TpPorteType tpPorte;

	/**
	 * TIMESTAMP keeps the time of day. No method here picks the current size, and unlike
	 * getEmpresaSituacaoAtual for status rows there is no tie-break by id, so the caller must
	 * order two rows with the same timestamp.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date dtAlteracaoPorte;

	public Integer getIdEmpresaPorte() {
		return idEmpresaPorte;
	}

	public void setIdEmpresaPorte(Integer idEmpresaPorte) {
		this.idEmpresaPorte = idEmpresaPorte;
	}

	public StmEmpresaModel getEmpresa() {
		return empresa;
	}

	public void setEmpresa(StmEmpresaModel empresa) {
		this.empresa = empresa;
	}

	public TpPorteType getTpPorte() {
		return tpPorte;
	}

	public void setTpPorte(TpPorteType tpPorte) {
		this.tpPorte = tpPorte;
	}

	public Date getDtAlteracaoPorte() {
		return dtAlteracaoPorte;
	}

	public void setDtAlteracaoPorte(Date dtAlteracaoPorte) {
		this.dtAlteracaoPorte = dtAlteracaoPorte;
	}

}
