/*
 * JPA entity linking a self-employed registration to one tax through its own generated key.
 */
package es.model.stm.model;

import es.base.BaseLogModel;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Tributo lancado para um autonomo.
 */
@Entity
@Table(name = "STM_AUTONOMOTRIBUTO")
public class StmAutonomoTributoModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idAutonomoTributo;

	/**
	 * Both links here are owning sides, so setAutonomo and setTributo are what write IDAUTONOMO
	 * and IDTRIBUTO; the row is identified by the generated id, not by this pair.
	 */
	@ManyToOne
	@JoinColumn(name = "IDAUTONOMO")
	private StmAutonomoModel autonomo;

	@ManyToOne
	@JoinColumn(name = "IDTRIBUTO")
	private StmTributoModel tributo;

	public Integer getIdAutonomoTributo() {
		return idAutonomoTributo;
	}

	public StmAutonomoModel getAutonomo() {
		return autonomo;
	}

	public void setAutonomo(StmAutonomoModel autonomo) {
		this.autonomo = autonomo;
	}

	public StmTributoModel getTributo() {
		return tributo;
	}

	public void setTributo(StmTributoModel tributo) {
		this.tributo = tributo;
	}

}
