/*
 * Embedded two-part key of EXERCICIO; equals and hashCode both use codEntidade and exercicio, so
 * keys with the same two values are the same row to persistence and to hash collections.
 */
package es.model.sgpm.model;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Chave do exercicio: entidade e ano.
 */
@Embeddable
public class ExercicioPK implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer codEntidade;

	private Integer exercicio;

	public Integer getCodEntidade() {
		return codEntidade;
	}

	public void setCodEntidade(Integer codEntidade) {
		this.codEntidade = codEntidade;
	}

	public Integer getExercicio() {
		return exercicio;
	}

	public void setExercicio(Integer exercicio) {
		this.exercicio = exercicio;
	}

	@Override
	public boolean equals(Object outro) {
		// A null or non-ExercicioPK argument is never equal.
		if (!(outro instanceof ExercicioPK)) {
			return false;
		}
		ExercicioPK pk = (ExercicioPK) outro;
		// Objects.equals lets null parts match null, so two keys that both lack codEntidade but
		// share the same exercicio are equal.
		return Objects.equals(codEntidade, pk.codEntidade) && Objects.equals(exercicio, pk.exercicio);
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, so equal keys always give equal hashes.
		return Objects.hash(codEntidade, exercicio);
	}
}
