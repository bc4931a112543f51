/*
 * Declares the data access a DaoBase offers: starting, committing and rolling back transactions,
 * the EntityManager and session, entity lookups, HQL searches with positional ? parameters, and
 * native SQL reads and writes.
 */
package es.brisarex.dao;

import es.base.BaseLogModel;
import es.brisarex.business.security.AuxSessionModel;

import java.util.List;

import javax.persistence.EntityManager;

/**
 * Acesso a dados oferecido pelo DaoBase.
 */
public interface IDaoBase {

	void beginTransaction();

	void commitTransaction();

	void rollbackTransaction();

	void clearEntityManager();

	EntityManager getEntityManager();

	/**
	 * The session carries the logged operator, which BaseLog reads when it records a change.
	 */
	AuxSessionModel getAuxSession();

	<T> T buscaResultadoUnico(Class<T> clazz, ConsultaComParametrosLegado consulta);

	<T> T find(Class<T> clazz, Object key);

	<T> T getReference(Class<T> clazz, Object key);

	<T> List<T> list(Class<T> clazz, String orderByFields);

	<T> List<T> search(Class<T> clazz, String hql, Object... params);

	<T> T searchFirstResult(Class<T> clazz, ConsultaComParametrosLegado consulta);

	<T> T searchFirstResult(Class<T> clazz, String hql, Object... params);

	/**
	 * Native reads return Object, so callers cast the result to the row or list shape their SQL
	 * yields.
	 */
	Object buscarResultadoUnicoNativo(String sql, Object... params);

	Object pesquisaPaginadaSqlNativo(String sql, Integer pageNumber, Integer maxResult, Object... params);

	@Deprecated
	Object searchFirstResultSqlNative(String sql, Object... params);

	Object searchObjectsNative(String sql, Object... params);

	void insertOnly(BaseLogModel model);

	void update(String hql, Object... params);

	void updateOnlyWithLog(BaseLogModel model);

	<T> T atualizar(T entidade);

	<T> T inserir(T entidade);
}
