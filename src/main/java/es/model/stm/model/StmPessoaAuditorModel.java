/*
 * Maps a row of STM_PESSOAAUDITOR that joins an auditor and a pessoa under a composite key, with a
 * flag type marking the principal pessoa.
 */
package es.model.stm.model;

import es.base.BaseLogModel;
import es.model.sgpm.model.PessoaModel;
import es.model.stm.types.IsPessoaAuditorPrincipalType;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Pessoa que compoe um auditor fiscal de uma empresa.
 */
@Entity
@Table(name = "STM_PESSOAAUDITOR")
public class StmPessoaAuditorModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Created eagerly, so getPk does not return null on a new instance. The values in this key are
	 * the ones written to IDAUDITOR and CODPESSOA.
	 */
	@EmbeddedId
	private StmPessoaAuditorPK pk = new StmPessoaAuditorPK();

	/**
	 * Both relations are read-only over the key columns (insertable and updatable false), so
	 * setAuditor or setPessoa alone does not change the stored link. The ids in pk must be set to
	 * match.
	 */
	@ManyToOne
	@JoinColumn(name = "IDAUDITOR", insertable = false, updatable = false)
	private StmAuditorModel auditor;

	@ManyToOne
	@JoinColumn(name = "CODPESSOA", insertable = false, updatable = false)
	private PessoaModel pessoa;

	private IsPessoaAuditorPrincipalType isPessoaAuditorPrincipal;

	public StmPessoaAuditorPK getPk() {
		return pk;
	}

	public void setPk(StmPessoaAuditorPK pk) {
		this.pk = pk;
	}

	public StmAuditorModel getAuditor() {
		return auditor;
	}

	public void setAuditor(StmAuditorModel auditor) {
		this.auditor = auditor;
	}

	public PessoaModel getPessoa() {
		return pessoa;
	}

	public void setPessoa(PessoaModel pessoa) {
		this.pessoa = pessoa;
	}

	public IsPessoaAuditorPrincipalType getIsPessoaAuditorPrincipal() {
		return isPessoaAuditorPrincipal;
	}

	public void setIsPessoaAuditorPrincipal(IsPessoaAuditorPrincipalType isPessoaAuditorPrincipal) {
		this.isPessoaAuditorPrincipal = isPessoaAuditorPrincipal;
	}

}
