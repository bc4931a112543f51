/*
 * Maps a row of ESTADOCIVIL by its key alone, so a natural person can point at a marital status
 * through a many-to-one link.
 */
package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Estado civil.
 */
@Entity
@Table(name = "ESTADOCIVIL")
public class EstadoCivilModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The key is assigned, not generated, so it must be set before the entity is persisted.
	 */
	@Id
	private Integer codEstadoCivil;

	public Integer getCodEstadoCivil() {
		return codEstadoCivil;
	}

	public void setCodEstadoCivil(Integer codEstadoCivil) {
		this.codEstadoCivil = codEstadoCivil;
	}

}
