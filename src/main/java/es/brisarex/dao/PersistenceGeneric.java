/*
 * Wraps one EntityManager with insert, update, delete, lookup and query helpers. Writes whose
 * names don't end in Only run through gravar, which joins an active transaction and flushes, or
 * else opens, commits and, on failure, rolls back a transaction of its own. The Only variants just
 * call persist, merge or remove. HQL text passes through numerarParametros before createQuery and
 * native SQL does not; both then get their arguments bound by position from 1. primeiro and unico
 * reduce a result list to one row or null.
 */
package es.brisarex.dao;

import es.base.BaseLogModel;

import java.util.List;
import java.util.function.Supplier;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;
import javax.persistence.Query;

/**
 * Operacoes genericas de persistencia sobre um EntityManager.<br>
 * <br>
 * As gravacoes entram na transacao ativa; sem transacao ativa, cada uma roda na sua propria. As consultas HQL
 * recebem parametros posicionais no estilo JDBC (?), numerados aqui antes de criar a consulta; o SQL nativo os
 * recebe como estao.
 */
public class PersistenceGeneric {

	private final EntityManager entityManager;

	public PersistenceGeneric(EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	public void insert(Object model) {
		gravar(() -> {
			entityManager.persist(model);
			return model;
		});
	}

	public void insertOnly(BaseLogModel model) {
		entityManager.persist(model);
	}

	public <T> T update(T model) {
		return gravar(() -> entityManager.merge(model));
	}

	public void updateOnly(BaseLogModel model) {
		entityManager.merge(model);
	}

	public void delete(Object model) {
		gravar(() -> {
			// remove needs a managed instance, so a detached model is merged first and the managed
			// copy returned by merge is removed.
			entityManager.remove(entityManager.contains(model) ? model : entityManager.merge(model));
			return model;
		});
	}

	public void deleteOnly(BaseLogModel model) {
		entityManager.remove(entityManager.contains(model) ? model : entityManager.merge(model));
	}

	public void update(String hql, Object... params) {
		gravar(() -> criarConsulta(hql, params).executeUpdate());
	}

	public int updateNative(String sql, Object... params) {
		return gravar(() -> criarConsultaNativa(sql, params).executeUpdate());
	}

	public <T> T find(Class<T> clazz, Object key) {
		return entityManager.find(clazz, key);
	}

	public <T> T getReference(Class<T> clazz, Object key) {
		return entityManager.getReference(clazz, key);
	}

	public <T> List<T> list(Class<T> clazz) {
		// The entity is named by its simple class name, so the query only works when that matches
		// the mapped entity name.
		return search(clazz, "FROM " + clazz.getSimpleName());
	}

	public <T> List<T> list(Class<T> clazz, String orderByFields) {
		// orderByFields is appended as text, e.g. "nome, codPessoa" gives "FROM X ORDER BY nome,
		// codPessoa".
		return search(clazz, "FROM " + clazz.getSimpleName() + " ORDER BY " + orderByFields);
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> search(Class<T> clazz, String hql, Object... params) {
		return criarConsulta(hql, params).getResultList();
	}

	public <T> T searchFirstResult(Class<T> clazz, String hql, Object... params) {
		// Limits the query to one row, and returns null rather than throwing when there is none.
		return primeiro(paginatedSearch(clazz, hql, 0, 1, params));
	}

	public <T> T buscaResultadoUnico(Class<T> clazz, String hql, Object... params) {
		// Loads the whole list. unico then throws NonUniqueResultException for two or more rows
		// and returns null for none, unlike getSingleResult.
		return unico(search(clazz, hql, params));
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> paginatedSearch(Class<T> clazz, String hql, Integer firstResult, Integer maxResult,
			Object... params) {
		return criarConsulta(hql, params).setFirstResult(firstResult).setMaxResults(maxResult).getResultList();
	}

	public Object searchObjectNative(String sql, Object... params) {
		return searchFirstResultSqlNative(sql, params);
	}

	public Object searchObjectsNative(String sql, Object... params) {
		return criarConsultaNativa(sql, params).getResultList();
	}

	public Object buscarResultadoUnicoNativo(String sql, Object... params) {
		return unico(criarConsultaNativa(sql, params).getResultList());
	}

	public Object searchFirstResultSqlNative(String sql, Object... params) {
		return primeiro(criarConsultaNativa(sql, params).setMaxResults(1).getResultList());
	}

	public Object paginatedSearchObjectsNative(String sql, Integer firstResult, Integer maxResult, Object... params) {
		return criarConsultaNativa(sql, params).setFirstResult(firstResult).setMaxResults(maxResult).getResultList();
	}

	private Query criarConsulta(String hql, Object... params) {
		return bind(entityManager.createQuery(numerarParametros(hql)), params);
	}

	private Query criarConsultaNativa(String sql, Object... params) {
		return bind(entityManager.createNativeQuery(sql), params);
	}

	private static Query bind(Query query, Object... params) {
		// A null varargs array binds nothing. Argument i goes to position i + 1, matching the ?1,
		// ?2 numbering.
		for (int i = 0; params != null && i < params.length; i++) {
			query.setParameter(i + 1, params[i]);
		}
		return query;
	}

	/**
	 * Troca cada ? fora de literais por ?1, ?2, ..., a forma que o Hibernate aceita em HQL.
	 */
	static String numerarParametros(String hql) {
		StringBuilder numerada = new StringBuilder(hql.length() + 8);
		boolean dentroDeLiteral = false;
		int posicao = 0;
		for (int i = 0; i < hql.length(); i++) {
			char c = hql.charAt(i);
			numerada.append(c);
			// A quote toggles the literal state; a doubled quote as in 'it''s' toggles twice and
			// leaves the state unchanged.
			if (c == '\'') {
				dentroDeLiteral = !dentroDeLiteral;
			} else if (c == '?' && !dentroDeLiteral
					&& (i + 1 == hql.length() || !Character.isDigit(hql.charAt(i + 1)))) {
				// A ? already followed by a digit is kept as written. Example: "a = ? AND b = '?'
				// AND c = ?" becomes "a = ?1 AND b = '?' AND c = ?2".
				numerada.append(++posicao);
			}
		}
		return numerada.toString();
	}

	/**
	 * Executa uma gravacao na transacao ativa, com flush, ou numa transacao propria quando nao ha uma ativa.
	 */
	public <T> T gravar(Supplier<T> operacao) {
		EntityTransaction transacao = entityManager.getTransaction();
		// With a transaction already open, flush makes the SQL run now so errors surface at this
		// call; committing is left to whoever opened the transaction.
		if (transacao.isActive()) {
			T resultado = operacao.get();
			entityManager.flush();
			return resultado;
		}
		transacao.begin();
		try {
			T resultado = operacao.get();
			transacao.commit();
			return resultado;
		} finally {
			// After a successful commit the transaction is inactive, so the rollback runs only
			// when operacao.get() threw; the exception still propagates.
			if (transacao.isActive()) {
				transacao.rollback();
			}
		}
	}

	public static <T> T primeiro(List<T> lista) {
		return lista.isEmpty() ? null : lista.get(0);
	}

	@SuppressWarnings("unchecked")
	public static <T> T unico(List<?> lista) {
		// Two or more rows throw; an empty list gives null.
		if (lista.size() > 1) {
			throw new javax.persistence.NonUniqueResultException("A consulta retornou " + lista.size() + " registros");
		}
		return lista.isEmpty() ? null : (T) lista.get(0);
	}
}
