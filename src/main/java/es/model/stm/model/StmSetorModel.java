/*
 * Maps a setor as a number inside one StmZonaModel, linked by IDZONA. StmQuadraModel points to it,
 * which forms the chain zone, setor, quadra.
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
 * Setor do cadastro imobiliario, dentro de uma zona.
 */
@Entity
@Table(name = "STM_SETOR")
public class StmSetorModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idSetor;

	/**
	 * Held as a String like nrQuadra, so "02" and "2" are different values, and sorting is
	 * textual.
	 */
	private String nrSetor;

	/**
	 * Many-to-one, so several setores can share one zone.
	 */
	@ManyToOne
	@JoinColumn(name = "IDZONA")
	private StmZonaModel zona;

	public Integer getIdSetor() {
		return idSetor;
	}

	public String getNrSetor() {
		return nrSetor;
	}

	public void setNrSetor(String nrSetor) {
		this.nrSetor = nrSetor;
	}

	public StmZonaModel getZona() {
		return zona;
	}

	public void setZona(StmZonaModel zona) {
		this.zona = zona;
	}

}
