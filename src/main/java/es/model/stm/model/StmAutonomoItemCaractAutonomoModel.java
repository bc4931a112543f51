/*
 * JPA entity marking one characteristic item on a self-employed registration, keyed by the pair of
 * their ids held in the embedded key.
 */
package es.model.stm.model;

import es.base.BaseLogModel;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Caracteristica marcada no cadastro de um autonomo.
 */
@Entity
@Table(name = "STM_AUTONOMOITEMCARACTAUTONOMO")
public class StmAutonomoItemCaractAutonomoModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Built at construction; its idAutonomo and idItemCaractAutonomo are the values written to the
	 * two join columns.
	 */
	@EmbeddedId
	private StmAutonomoItemCaractAutonomoPK pk = new StmAutonomoItemCaractAutonomoPK();

	/**
	 * Both associations are read-only views of the key columns, so setAutonomo or
	 * setItemCaractAutonomo does not change what is stored; the key must be set to match.
	 */
	@ManyToOne
	@JoinColumn(name = "IDAUTONOMO", insertable = false, updatable = false)
	private StmAutonomoModel autonomo;

	@ManyToOne
	@JoinColumn(name = "IDITEMCARACTAUTONOMO", insertable = false, updatable = false)
	private StmItemCaractAutonomoModel itemCaractAutonomo;

	public StmAutonomoItemCaractAutonomoPK getPk() {
		return pk;
	}

	public void setPk(StmAutonomoItemCaractAutonomoPK pk) {
		this.pk = pk;
	}

	public StmAutonomoModel getAutonomo() {
		return autonomo;
	}

	public void setAutonomo(StmAutonomoModel autonomo) {
		this.autonomo = autonomo;
	}

	public StmItemCaractAutonomoModel getItemCaractAutonomo() {
		return itemCaractAutonomo;
	}

	public void setItemCaractAutonomo(StmItemCaractAutonomoModel itemCaractAutonomo) {
		this.itemCaractAutonomo = itemCaractAutonomo;
	}

}
