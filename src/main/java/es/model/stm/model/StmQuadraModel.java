/*
 * Maps a quadra as a number inside one StmSetorModel, linked by IDSETOR. StmSetorModel in turn
 * links to a StmZonaModel, which gives the chain zone, setor, quadra.
 */
package es.model.stm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Quadra de um setor.
 */
@Entity
@Table(name = "STM_QUADRA")
public class StmQuadraModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idQuadra;

	@ManyToOne
	@JoinColumn(name = "IDSETOR")
	private StmSetorModel setor;

	/**
	 * A String, so comparison and sorting are textual: "10" sorts before "9", and "07" differs
	 * from "7".
	 */
	private String nrQuadra;

	public Integer getIdQuadra() {
		return idQuadra;
	}

	public StmSetorModel getSetor() {
		return setor;
	}

	public void setSetor(StmSetorModel setor) {
		this.setor = setor;
	}

	public String getNrQuadra() {
		return nrQuadra;
	}

	public void setNrQuadra(String nrQuadra) {
		this.nrQuadra = nrQuadra;
	}

}
