package es.brisarex.business.parameters;

import es.brucutu.utils.TreatNull;
import es.brisarex.dao.DaoBase;
import es.model.stm.model.StmParameterSystemModel;

/**
 * Parametros do sistema tributario, gravados em STM_PARAMETERSYSTEM pelo nome da constante.
 */
public class ParameterSystemStmBO {

	private final DaoBase dao;

	public ParameterSystemStmBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * @return o valor do parametro, ou "" quando nao esta cadastrado
	 */
	public String getParameterString(Enum<?> parametro) {
		StmParameterSystemModel gravado = dao.find(StmParameterSystemModel.class, parametro.name());
		return gravado == null ? "" : TreatNull.getString(gravado.getVlParameter());
	}
}
