package es.brisarex.business;

import es.brisarex.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.OperadorModel;

import javax.persistence.EntityManager;

/**
 * Consultas de operadores no EntityManager de quem chama.
 */
public class OperadorService {

	private final Conexao conexao;

	public OperadorService(EntityManager entityManager, AuxSessionModel auxSession) {
		// Conexao works on the caller's EntityManager. This class neither opens nor closes it.
		this.conexao = new Conexao(entityManager, auxSession);
	}

	/**
	 * @return o operador do login, sem diferenciar maiusculas (o de menor id se houver mais de um), ou null
	 */
	public OperadorModel getOperadorFromLogin(String login) {
		ConsultaComParametros consulta = new ConsultaComParametros(OperadorModel.class);
		// UPPER on both sides makes the match case-insensitive. ORDER BY makes the first row the
		// lowest id when logins differ only in case.
		consulta.concatenar(" SELECT o FROM OperadorModel o WHERE UPPER(o.login) = UPPER(:login) ORDER BY o.idOperador ");
		consulta.adicionarParametro("login", login);
		return (OperadorModel) conexao.buscarPrimeiroResultado(consulta);
	}
}
