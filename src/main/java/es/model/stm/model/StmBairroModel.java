/*
 * JPA entity for a neighbourhood name, with a database-generated key that has no setter and is
 * null until the row is inserted.
 */
package es.model.stm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Bairro do municipio.
 */
@Entity
@Table(name = "STM_BAIRRO")
public class StmBairroModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idBairro;

	private String nmBairro;

	public Integer getIdBairro() {
		return idBairro;
	}

	public String getNmBairro() {
		return nmBairro;
	}

	public void setNmBairro(String nmBairro) {
		this.nmBairro = nmBairro;
	}
}
