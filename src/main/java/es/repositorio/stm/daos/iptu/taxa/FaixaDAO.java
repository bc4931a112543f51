package es.repositorio.stm.daos.iptu.taxa;

import es.brisarex.business.security.AuxSessionModel;
import es.brisarex.dao.DaoBase;

import javax.persistence.EntityManager;

/**
 * DAO das faixas de taxa sobre o EntityManager do chamador.
 */
public class FaixaDAO extends DaoBase implements IFaixaDAO {

	public FaixaDAO(EntityManager entityManager, AuxSessionModel auxSession) {
		super(entityManager, auxSession);
	}
}
