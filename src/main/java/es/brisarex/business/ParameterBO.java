package es.brisarex.business;

import es.brucutu.utils.TreatDate;
import es.brisarex.dao.DaoBase;
import es.model.sgpm.types.StatusType;

import java.util.Date;

/**
 * Parametros gerais da entidade da sessao.
 */
public class ParameterBO {

	private final DaoBase dao;

	public ParameterBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * @return o maior exercicio ativo da entidade da sessao; sem exercicio ativo, o ano de hoje
	 */
	public Integer getExercicioDefault() {
		// MAX yields one row holding null when the entity has no active exercise, hence the null
		// check below.
		Integer exercicio = dao.searchFirstResult(Integer.class, "SELECT MAX(e.pk.exercicio) FROM ExercicioModel e WHERE e.pk.codEntidade = ? AND e.status = ?",
				dao.getAuxSession().getEntidade().getCodEntidade(), StatusType.ATIVO);
		// The fallback is the current calendar year from the server clock.
		return exercicio == null ? TreatDate.getYear(new Date()) : exercicio;
	}
}
