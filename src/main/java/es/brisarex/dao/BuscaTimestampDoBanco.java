package es.brisarex.dao;

import java.util.Date;

import javax.persistence.EntityManager;

/**
 * Le a data e hora atuais do servidor de banco de dados.
 */
public final class BuscaTimestampDoBanco {

	private BuscaTimestampDoBanco() {
	}

	public static Date buscarTimestampDoBanco(EntityManager entityManager) {
		// This reads the database clock, not the JVM clock. The cast yields a plain TIMESTAMP, so
		// the driver returns a java.sql.Timestamp, which the Date cast accepts.
		return (Date) entityManager.createNativeQuery("SELECT CAST(CURRENT_TIMESTAMP AS TIMESTAMP)").getSingleResult();
	}
}
