/*
 * JPA entity linking a self-employed registration to an advertising record, keyed by the embedded
 * pair of their ids.
 */
package es.model.stm.model;

import es.base.BaseLogModel;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Publicidade de um autonomo.
 */
@Entity
@Table(name = "STM_AUTONOMOPUBLICIDADE")
public class StmAutonomoPublicidadeModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Created with the entity; the ids set on it are what get stored in IDAUTONOMO and
	 * IDPUBLICIDADE.
	 */
	@EmbeddedId
	private StmAutonomoPublicidadePK pk = new StmAutonomoPublicidadePK();

	/**
	 * Both associations here share the key's columns but are marked neither insertable nor
	 * updatable, so their setters alone do not change the stored link.
	 */
	@ManyToOne
	@JoinColumn(name = "IDAUTONOMO", insertable = false, updatable = false)
	private StmAutonomoModel autonomo;

	@ManyToOne
	@JoinColumn(name = "IDPUBLICIDADE", insertable = false, updatable = false)
	private StmPublicidadeModel publicidade;

	public StmAutonomoPublicidadePK getPk() {
		return pk;
	}

	public void setPk(StmAutonomoPublicidadePK pk) {
		this.pk = pk;
	}

	public StmAutonomoModel getAutonomo() {
		return autonomo;
	}

	public void setAutonomo(StmAutonomoModel autonomo) {
		this.autonomo = autonomo;
	}

	public StmPublicidadeModel getPublicidade() {
		return publicidade;
	}

	public void setPublicidade(StmPublicidadeModel publicidade) {
		this.publicidade = publicidade;
	}

}
