package es.dao;

import es.brucutu.business.TpSgdbType;

import javax.persistence.EntityManager;

import org.hibernate.Session;

/**
 * Descobre o banco de dados por tras de um EntityManager.
 */
public class TipoBancoUtil {

	private final EntityManager entityManager;

	public TipoBancoUtil(EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	/**
	 * @return o banco da conexao, ou null quando nao e um dos suportados
	 */
	public TpSgdbType getTpSgbd() {
		// This needs Hibernate underneath and borrows a connection on each call.
		String produto = entityManager.unwrap(Session.class)
				.doReturningWork(connection -> connection.getMetaData().getDatabaseProductName()).toUpperCase();
		for (TpSgdbType tipo : TpSgdbType.values()) {
			// The match is a substring test on the uppercased product name, and the first constant
			// found wins. For example, "PostgreSQL" matches POSTGRESQL.
			if (produto.contains(tipo.name())) {
				return tipo;
			}
		}
		return null;
	}
}
