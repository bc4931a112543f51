/*
 * Debt DAO over the caller's EntityManager and session. It declares no operations beyond those
 * inherited from DaoBase.
 */
package es.repositorio.stm.daos.divida;

import es.brisarex.business.security.AuxSessionModel;
import es.brisarex.dao.DaoBase;

import javax.persistence.EntityManager;

/**
 * Acesso aos dados da divida.
 */
public class DividaDAO extends DaoBase {

	public DividaDAO(EntityManager entityManager, AuxSessionModel auxSession) {
		super(entityManager, auxSession);
	}
}
