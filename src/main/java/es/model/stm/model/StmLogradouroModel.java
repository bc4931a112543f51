/*
 * JPA entity for a street of the municipality, mapped to STM_LOGRADOURO. It holds a generated id
 * and a name.
 */
package es.model.stm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Logradouro (rua, avenida) do municipio.
 */
@Entity
@Table(name = "STM_LOGRADOURO")
public class StmLogradouroModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database identity column fills this on insert. There is no setter.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idLogradouro;

	/**
	 * Street name, stored as given. It may be null.
	 */
	private String nmLogradouro;

	public Integer getIdLogradouro() {
		return idLogradouro;
	}

	public String getNmLogradouro() {
		return nmLogradouro;
	}

	public void setNmLogradouro(String nmLogradouro) {
		this.nmLogradouro = nmLogradouro;
	}

}
