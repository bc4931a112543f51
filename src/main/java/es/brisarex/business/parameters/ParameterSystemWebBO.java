package es.brisarex.business.parameters;

import es.brucutu.utils.TreatNull;
import es.brisarex.dao.DaoBase;
import es.dao.ConsultaComParametros;

/**
 * Parametros do sistema web, gravados em WEB_PARAMETRO (NOME, VALOR).
 */
public class ParameterSystemWebBO {

	private final DaoBase dao;

	public ParameterSystemWebBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * @return o valor do parametro, ou "" quando nao esta cadastrado
	 */
	public String getVlParameter(String nome) {
		ConsultaComParametros consulta = new ConsultaComParametros(String.class);
		// The name is bound as a parameter, not concatenated into the SQL text.
		consulta.concatenar(" SELECT VALOR FROM WEB_PARAMETRO WHERE NOME = :nome ");
		consulta.adicionarParametro("nome", nome);
		// Expects at most one row per NOME, with a VALOR that maps to String.
		return TreatNull.getString((String) dao.buscarResultadoUnicoNativo(consulta));
	}
}
