/*
 * Maps STM_EMPRESAADICIONAL, keyed by the pair of company and additional activity held in
 * StmEmpresaAdicionalPK. The two relations read the same key columns so the linked objects can be
 * navigated to.
 */
package es.model.stm.model;

import es.base.BaseLogModel;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Atividade adicional exercida por uma empresa.
 */
@Entity
@Table(name = "STM_EMPRESAADICIONAL")
public class StmEmpresaAdicionalModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Created up front so that getPk().setIdEmpresa(...) works on a new instance without a null
	 * check.
	 */
	@EmbeddedId
	private StmEmpresaAdicionalPK pk = new StmEmpresaAdicionalPK();

	/**
	 * insertable and updatable are false, so the stored IDEMPRESA and IDATIVIDADEADICIONAL come
	 * only from pk. Setting empresa alone changes no key; for a company with id 5, pk.idEmpresa
	 * must also be 5.
	 */
	@ManyToOne
	@JoinColumn(name = "IDEMPRESA", insertable = false, updatable = false)
	private StmEmpresaModel empresa;

	@ManyToOne
	@JoinColumn(name = "IDATIVIDADEADICIONAL", insertable = false, updatable = false)
	private StmAtividadeAdicionalModel atividadeAdicional;

	public StmEmpresaAdicionalPK getPk() {
		return pk;
	}

	public void setPk(StmEmpresaAdicionalPK pk) {
		this.pk = pk;
	}

	public StmEmpresaModel getEmpresa() {
		return empresa;
	}

	public void setEmpresa(StmEmpresaModel empresa) {
		this.empresa = empresa;
	}

	public StmAtividadeAdicionalModel getAtividadeAdicional() {
		return atividadeAdicional;
	}

	public void setAtividadeAdicional(StmAtividadeAdicionalModel atividadeAdicional) {
		this.atividadeAdicional = atividadeAdicional;
	}

}
