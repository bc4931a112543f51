/*
 * Entity linking an out-of-town company to one CNAE subclass, identified by the composite key in
 * StmEmpresaForaAtividadePK. The key holds the two column values, and the two @ManyToOne fields
 * read the same columns for navigation only.
 */
package es.model.stm.model;

import es.base.BaseLogModel;
import es.model.sgpm.model.CnaeSubClasseModel;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Atividade (subclasse da CNAE) de uma empresa de fora.
 */
@Entity
@Table(name = "STM_EMPRESAFORAATIVIDADE")
public class StmEmpresaForaAtividadeModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts as an empty key so getPk().setIdEmpresaFora(...) works on a new instance. The
	 * IDEMPRESAFORA and IDSUBCLASSE columns are written only from this key; for example, pk (10,
	 * 5) stores company 10 and subclass 5 whatever the relation fields hold.
	 */
	@EmbeddedId
	private StmEmpresaForaAtividadePK pk = new StmEmpresaForaAtividadePK();

	/**
	 * insertable and updatable are false, so setEmpresaFora changes navigation in memory but never
	 * the stored column; keep it consistent with pk.idEmpresaFora.
	 */
	@ManyToOne
	@JoinColumn(name = "IDEMPRESAFORA", insertable = false, updatable = false)
	private StmEmpresaForaModel empresaFora;

	@ManyToOne
	@JoinColumn(name = "IDSUBCLASSE", insertable = false, updatable = false)
	private CnaeSubClasseModel subClasse;

	public StmEmpresaForaAtividadePK getPk() {
		return pk;
	}

	public void setPk(StmEmpresaForaAtividadePK pk) {
		this.pk = pk;
	}

	public StmEmpresaForaModel getEmpresaFora() {
		return empresaFora;
	}

	public void setEmpresaFora(StmEmpresaForaModel empresaFora) {
		this.empresaFora = empresaFora;
	}

	public CnaeSubClasseModel getSubClasse() {
		return subClasse;
	}

	public void setSubClasse(CnaeSubClasseModel subClasse) {
		this.subClasse = subClasse;
	}

}
