/*
 * JPA entity linking a company to one activity subclass, keyed by the embedded pair of their ids,
 * and carrying the responsible technical professional plus two flags. The company and subclass
 * associations read the same columns as the key but cannot write them, so the key alone decides
 * the stored link.
 */
package es.model.stm.model;

import es.base.BaseLogModel;
import es.model.sgpm.model.CnaeSubClasseModel;
import es.model.stm.types.IsExerceAtividadeCnaeNoLocalType;
import es.model.stm.types.IsPrincipalAtividadeCnaeType;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Atividade (subclasse da CNAE) exercida por uma empresa, com o seu responsavel tecnico.
 */
@Entity
@Table(name = "STM_ATIVIDADE")
public class StmAtividadeModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Built at construction so its ids can be filled in before persisting; these ids, not empresa
	 * or subClasse, are what get written to IDEMPRESA and IDSUBCLASSE.
	 */
	@EmbeddedId
	private StmAtividadePK pk = new StmAtividadePK();

	/**
	 * Read-only view of IDEMPRESA: setEmpresa does not change the stored company, so
	 * pk.setIdEmpresa must be kept in step with it, and the same holds for subClasse and
	 * idSubClasse.
	 */
	@ManyToOne
	@JoinColumn(name = "IDEMPRESA", insertable = false, updatable = false)
	private StmEmpresaModel empresa;

	@ManyToOne
	@JoinColumn(name = "IDSUBCLASSE", insertable = false, updatable = false)
	private CnaeSubClasseModel subClasse;

	/**
	 * Unlike the two key-side links, this one owns its column, so setProfissionalTecnico is what
	 * updates IDPROFISSIONALTECNICO.
	 */
	@ManyToOne
	@JoinColumn(name = "IDPROFISSIONALTECNICO")
	private StmProfissionalModel profissionalTecnico;

	private IsPrincipalAtividadeCnaeType isPrincipalAtividadeCnae;

	private IsExerceAtividadeCnaeNoLocalType isExerceAtividadeCnaeNoLocal;

	public StmAtividadePK getPk() {
		return pk;
	}

	public void setPk(StmAtividadePK pk) {
		this.pk = pk;
	}

	public StmEmpresaModel getEmpresa() {
		return empresa;
	}

	public void setEmpresa(StmEmpresaModel empresa) {
		this.empresa = empresa;
	}

	public CnaeSubClasseModel getSubClasse() {
		return subClasse;
	}

	public void setSubClasse(CnaeSubClasseModel subClasse) {
		this.subClasse = subClasse;
	}

	public StmProfissionalModel getProfissionalTecnico() {
		return profissionalTecnico;
	}

	public void setProfissionalTecnico(StmProfissionalModel profissionalTecnico) {
		this.profissionalTecnico = profissionalTecnico;
	}

	public IsPrincipalAtividadeCnaeType getIsPrincipalAtividadeCnae() {
		return isPrincipalAtividadeCnae;
	}

	public void setIsPrincipalAtividadeCnae(IsPrincipalAtividadeCnaeType isPrincipalAtividadeCnae) {
		this.isPrincipalAtividadeCnae = isPrincipalAtividadeCnae;
	}

	public IsExerceAtividadeCnaeNoLocalType getIsExerceAtividadeCnaeNoLocal() {
		return isExerceAtividadeCnaeNoLocal;
	}

	public void setIsExerceAtividadeCnaeNoLocal(IsExerceAtividadeCnaeNoLocalType isExerceAtividadeCnaeNoLocal) {
		this.isExerceAtividadeCnaeNoLocal = isExerceAtividadeCnaeNoLocal;
	}

}
