/*
 * JPA entity for the CARGO table. Its codCargo key is assigned, not generated, so it must be set
 * before inserting.
 */
package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Cargo (profissao) de uma pessoa fisica.
 */
@Entity
@Table(name = "CARGO")
public class CargoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	private Integer codCargo;

	public Integer getCodCargo() {
		return codCargo;
	}

	public void setCodCargo(Integer codCargo) {
		this.codCargo = codCargo;
	}

}
