/*
 * Maps STM_DISTRITO, which holds only a generated id and the district number.
 */
package es.model.stm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Distrito do municipio; as zonas pertencem a um distrito.
 */
@Entity
@Table(name = "STM_DISTRITO")
public class StmDistritoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The id is generated on insert and has no setter.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idDistrito;

	/**
	 * Kept as a String, so a value like 01 keeps its leading zero.
	 */
	private String nrDistrito;

	public Integer getIdDistrito() {
		return idDistrito;
	}

	public String getNrDistrito() {
		return nrDistrito;
	}

	public void setNrDistrito(String nrDistrito) {
		this.nrDistrito = nrDistrito;
	}

}
