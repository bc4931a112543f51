/*
 * JPA entity for an auditor assigned to a company, with the person links stored in a separate
 * table whose rows point back to it.
 */
package es.model.stm.model;

import es.base.BaseLogModel;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Auditor fiscal designado para uma empresa, com as pessoas que o compoem.
 */
@Entity
@Table(name = "STM_AUDITOR")
public class StmAuditorModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idAuditor;

	/**
	 * Owning side of the company link: setEmpresa is what writes IDEMPRESA.
	 */
	@ManyToOne
	@JoinColumn(name = "IDEMPRESA")
	private StmEmpresaModel empresa;

	/**
	 * Inverse side, mapped by the auditor field of each StmPessoaAuditorModel; adding to this list
	 * is not persisted unless that field is set on the element too. It starts as an empty list on
	 * a new instance and is null only if the setter is given null.
	 */
	@OneToMany(mappedBy = "auditor")
	private Collection<StmPessoaAuditorModel> pessoaAuditorCollection = new ArrayList<StmPessoaAuditorModel>();

	public Integer getIdAuditor() {
		return idAuditor;
	}

	public void setIdAuditor(Integer idAuditor) {
		this.idAuditor = idAuditor;
	}

	public StmEmpresaModel getEmpresa() {
		return empresa;
	}

	public void setEmpresa(StmEmpresaModel empresa) {
		this.empresa = empresa;
	}

	public Collection<StmPessoaAuditorModel> getPessoaAuditorCollection() {
		return pessoaAuditorCollection;
	}

	public void setPessoaAuditorCollection(Collection<StmPessoaAuditorModel> pessoaAuditorCollection) {
		this.pessoaAuditorCollection = pessoaAuditorCollection;
	}

}
