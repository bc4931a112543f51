/*
 * JPA entity for STM_ZONA: a zone with a database-generated id, its number kept as text, and the
 * district it belongs to through IDDISTRITO.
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
 * Zona do municipio; os setores pertencem a uma zona.
 */
@Entity
@Table(name = "STM_ZONA")
public class StmZonaModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idZona;

	/**
	 * nrZona is a String, so values compare and sort as text, not as numbers: "10" sorts before
	 * "9".
	 */
	private String nrZona;

	/**
	 * Many zones may point to the same StmDistritoModel.
	 */
	@ManyToOne
	@JoinColumn(name = "IDDISTRITO")
	private StmDistritoModel distrito;

	public Integer getIdZona() {
		return idZona;
	}

	public String getNrZona() {
		return nrZona;
	}

	public void setNrZona(String nrZona) {
		this.nrZona = nrZona;
	}

	public StmDistritoModel getDistrito() {
		return distrito;
	}

	public void setDistrito(StmDistritoModel distrito) {
		this.distrito = distrito;
	}

}
