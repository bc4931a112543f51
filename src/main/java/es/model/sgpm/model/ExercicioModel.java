/*
 * Maps one EXERCICIO row, a year of an entity, keyed by the embedded ExercicioPK and carrying an
 * active or inactive status.
 */
package es.model.sgpm.model;

import es.model.sgpm.types.StatusType;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Exercicio (ano) de uma entidade; o status e gravado pelo ordinal.
 */
@Entity
@Table(name = "EXERCICIO")
public class ExercicioModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts as an empty key object, so callers can fill codEntidade and exercicio through getPk()
	 * without creating one.
	 */
	@EmbeddedId
	private ExercicioPK pk = new ExercicioPK();

	/**
	 * With the ordinal mapping, INATIVO is stored as 0 and ATIVO as 1, so reordering StatusType
	 * would change what existing rows mean.
	 */
	private StatusType status;

	public ExercicioPK getPk() {
		return pk;
	}

	public void setPk(ExercicioPK pk) {
		this.pk = pk;
	}

	public StatusType getStatus() {
		return status;
	}

	public void setStatus(StatusType status) {
		this.status = status;
	}
}
