/*
 * Wraps one EntityManager and routes each data-access request through it. Most methods forward to
 * a PersistenceGeneric built on that same EntityManager, and the Portuguese-named group forwards
 * to a Conexao created on first use. Writes of a BaseLogModel first fill the audit fields
 * (creator, updater and their dates) from the operator logged in the session. Some writes also
 * record a DELETE, INSERT or UPDATE entry through a BaseLog created on first use. Transaction
 * methods act directly on the EntityManager transaction, so callers must call begin before writing
 * and then commit or rollback. SQL that differs by database, for sequences and timestamp literals,
 * is chosen from the session's database type.
 */
package es.brisarex.dao;

import es.base.BaseLogModel;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.business.TpSgdbType;
import es.brucutu.utils.TreatDate;
import es.brisarex.business.security.AuxSessionModel;
import es.brisarex.dao.log.BaseLog;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.dao.log.entidade.LogType;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.EntityManager;

/**
 * Classe utilizada em DAO's para acesso a dados<br>
 * <br>
 * Você deve passar ou um EntityManager e um AuxSessionModel ou um Conexao e um AuxSessionModel<br>
 * <br>
 * 
 */
public class DaoBase implements IDaoBase {

	/**
	 * Built on the same EntityManager as the field below, so queries here and calls made directly
	 * on the EntityManager share one persistence context.
	 */
	private final PersistenceGeneric persistence;
	private final AuxSessionModel auxSession;
	private final EntityManager entityManager;

	/**
	 * Three states: null until the first insert reads the parameter table, then fixed for the life
	 * of this instance.
	 */
	private Boolean registraLogInsercao = null;

	private BaseLog baseLog;
	/**
	 * Captured the first time audit fields are filled and reused afterwards, so every model
	 * stamped through one DaoBase gets the same creation and update time.
	 */
	private Timestamp timestampAtual;
	/**
	 * Created on first use by getConexaoInstance; it is not the Conexao given to the first
	 * constructor.
	 */
	private Conexao conexaoInstance;

	/**
	 * Only the EntityManager is taken from the Conexao. A later Conexao-backed call builds a new
	 * Conexao around that same EntityManager.
	 */
	public DaoBase(Conexao conexao, AuxSessionModel auxSession) {
		this.auxSession = auxSession;
		this.entityManager = conexao.getEntityManager();
		persistence = new PersistenceGeneric(entityManager);
		timestampAtual = null;
	}

	public DaoBase(EntityManager entityManager, AuxSessionModel auxSession) {
		persistence = new PersistenceGeneric(entityManager);
		this.auxSession = auxSession;
		this.entityManager = entityManager;
		timestampAtual = null;
	}

	@Override
	public void beginTransaction() {
		this.getEntityManager().getTransaction().begin();
	}

	/**
	 * Each row must be a Number and is narrowed with intValue. A non-numeric column fails with
	 * ClassCastException during the loop, and an empty result gives an empty list.
	 */
	public List<Integer> buscaListaDeInteirosNative(String sql) {

		Collection<Number> result = (Collection<Number>) persistence.searchObjectsNative(sql);
		List<Integer> inteiros = new ArrayList<Integer>();

		for (Number n : result) {
			inteiros.add(n.intValue());
		}
		return inteiros;
	}

	@Override
	public final <T> T buscaResultadoUnico(Class<T> clazz, ConsultaComParametrosLegado consulta) {
		return persistence.buscaResultadoUnico(clazz, consulta.getConsulta().toString(),
				consulta.getParametrosComoArray());
	}

	public final <T> T buscaResultadoUnico(Class<T> clazz, String hql, Object... params) {
		return persistence.buscaResultadoUnico(clazz, hql, params);
	}

	public final Object buscarResultadoUnicoNativo(ConsultaComParametrosLegado consulta) {
		return persistence.buscarResultadoUnicoNativo(consulta.getConsulta().toString(),
				consulta.getParametrosComoArray());
	}

	@Override
	public final Object buscarResultadoUnicoNativo(String sql, Object... params) {
		return persistence.buscarResultadoUnicoNativo(sql, params);
	}

	/**
	 * Closes only when present and still open, so a second call does nothing.
	 */
	public void fecharEntityManager() {
		if (entityManager != null && entityManager.isOpen()) {
			entityManager.close();
		}
	}

	@Override
	public void clearEntityManager() {
		this.getEntityManager().clear();
	}

	@Override
	public void commitTransaction() {
		this.getEntityManager().getTransaction().commit();
	}

	/**
	 * The log entry is recorded before the delete is issued, so BaseLog still receives the full
	 * model.
	 */
	public void delete(BaseLogModel model) {

		// GRAVA A EXCLUSAO NO LOG...
		BaseLog baseLog = getBaseLog();
		baseLog.registraLog(LogType.DELETE, model);

		persistence.delete(model);
	}

	/**
	 * Java picks the BaseLogModel overload when the static type is BaseLogModel, so only other
	 * types, or a model held through a generic or Object reference, reach this unlogged delete.
	 */
	public <T> void delete(T model) {
		persistence.delete(model);
	}

	public void deleteOnly(BaseLogModel model) {
		persistence.deleteOnly(model);
	}

	/**
	 * Same persistence call as delete(BaseLogModel), without the BaseLog entry.
	 */
	public void deleteWithoutLogFields(BaseLogModel model) {
		persistence.delete(model);
	}

	/**
	 * Passes the HQL unchanged, unlike update(String, Object...), which first appends the updater
	 * columns.
	 */
	public void executeHql(String hql, Object... params) {
		persistence.update(hql, params);
	}

	@Override
	public <T> T find(Class<T> clazz, Object key) {
		return persistence.find(clazz, key);
	}

	public void flushEntityManager() {
		this.getEntityManager().flush();
	}

	@Override
	public AuxSessionModel getAuxSession() {
		return auxSession;
	}

	@Override
	public EntityManager getEntityManager() {
		return entityManager;
	}

	/**
	 * The sequence name is pasted into the SQL text for the session's database. For example, SEQ_X
	 * on Oracle becomes "select SEQ_X.nextval from DUAL ", and Firebird's GEN_ID adds 1. Any other
	 * database throws ExceptionBusiness, and the numeric result is narrowed to int.
	 */
	public Integer getNextSequence(String nomeDaSequence) {
		StringBuffer sql = new StringBuffer();

		if (auxSession.ehFirebird())
			sql.append("SELECT GEN_ID(" + nomeDaSequence + ", 1) FROM RDB$DATABASE");
		else if (auxSession.ehOracle())
			sql.append("select " + nomeDaSequence + ".nextval from DUAL ");
		else if (auxSession.ehPostgresql())
			sql.append("SELECT nextval('" + nomeDaSequence + "')");
		else
			throw new ExceptionBusiness("N\u00e3o implementado para o Banco de dados utilizado");

		Number result = (Number) searchObjectNative(sql.toString());
		return result.intValue();
	}

	@Override
	public final <T> T getReference(Class<T> clazz, Object key) {
		return persistence.getReference(clazz, key);
	}

	/**
	 * Audit fields are filled before the insert. The log entry is written after it, and only when
	 * the parameter read by registraLogInsercao is on.
	 */
	public void insert(BaseLogModel model) {

		// SETA OS CAMPOS DE LOG E ALTERACAO PREENCHIDOS...
		model = setaCamposDeLogDeCriacaoEAlteracao(model);

		// INSERE...
		persistence.insert(model);

		if (registraLogInsercao()) {
			// SE O PARAMETRO ESTIVER ATIVADO, GRAVA A INSERCAO NO LOG...
			BaseLog baseLog = getBaseLog();
			baseLog.registraLog(LogType.INSERT, model);
		}

	}

	/**
	 * Counts W_PARAMETRO rows named FAZ_LOG_INSERCAO with value 'true', and any count above zero
	 * enables logging. Any exception, including a null count, caches false. The answer is cached
	 * per instance, so later changes to the parameter are not seen here.
	 */
	private boolean registraLogInsercao() {
		if (registraLogInsercao == null) {
			try {
				ConsultaComParametros consulta = new ConsultaComParametros();

				consulta.concatenar(" SELECT COUNT(*) FROM W_PARAMETRO WHERE NOME = 'FAZ_LOG_INSERCAO' AND VALOR = 'true' ");
				Number cont = (Number) buscarResultadoUnicoNativo(consulta);
				registraLogInsercao = cont.intValue() > 0;
			} catch (Exception e) {
				// Se a consulta ao parametro falhar, nao registra log de insercao
				registraLogInsercao = false;
			}
		}

		return registraLogInsercao.booleanValue();
	}

	/**
	 * Fills audit fields like insert, but never writes a log entry.
	 */
	@Override
	public void insertOnly(BaseLogModel model) {

		// SETA OS CAMPOS DE LOG E ALTERACAO PREENCHIDOS...
		model = setaCamposDeLogDeCriacaoEAlteracao(model);

		persistence.insertOnly(model);
	}

	public <T> List<T> list(Class<T> clazz) {
		return persistence.list(clazz);
	}

	@Override
	public <T> List<T> list(Class<T> clazz, String orderByFields) {
		return persistence.list(clazz, orderByFields);
	}

	/**
	 * firstResult is passed through as a zero-based row offset, not a page number.
	 */
	public <T> List<T> paginatedSearch(Class<T> clazz, ConsultaComParametrosLegado consulta, Integer firstResult,
			Integer maxResult) {
		return persistence.paginatedSearch(clazz, consulta.getConsulta().toString(), firstResult, maxResult,
				consulta.getParametrosComoArray());
	}

	public <T> List<T> paginatedSearch(Class<T> clazz, String hql, Integer firstResult, Integer maxResult,
			Object... params) {
		return persistence.paginatedSearch(clazz, hql, firstResult, maxResult, params);
	}

	/**
	 * 
	 * @param clazz
	 *            Class
	 * @param consulta
	 *            ConsultaComParametrosLegado
	 * @param numeroPaginaAtual
	 *            Integer
	 * @param registrosPorPagina
	 *            Integer
	 * @return List&lt;T&gt;
	 * 
	 */
	public <T> List<T> pesquisaPaginada(Class<T> clazz, ConsultaComParametrosLegado consulta, Integer numeroPaginaAtual,
			Integer registrosPorPagina) {
		// Page numbers start at 1 and are turned into a row offset. For example, page 3 with 20
		// per page gives (3-1)*20 = 40. A null page or size throws NullPointerException on
		// unboxing.
		return persistence.paginatedSearch(clazz, consulta.getConsulta().toString(),
				((numeroPaginaAtual - 1) * registrosPorPagina), registrosPorPagina, consulta.getParametrosComoArray());
	}

	public <T> List<T> pesquisaPaginada(Class<T> clazz, String hql, Integer numeroPaginaAtual,
			Integer registrosPorPagina, Object... params) {
		return persistence.paginatedSearch(clazz, hql, ((numeroPaginaAtual - 1) * registrosPorPagina),
				registrosPorPagina, params);
	}

	@Override
	public Object pesquisaPaginadaSqlNativo(String sql, Integer pageNumber, Integer maxResult, Object... params) {
		// Same page-to-offset conversion as pesquisaPaginada, applied to native SQL.
		return persistence.paginatedSearchObjectsNative(sql, ((pageNumber - 1) * maxResult), maxResult, params);
	}

	@Override
	public void rollbackTransaction() {
		this.getEntityManager().getTransaction().rollback();
	}

	public <T> List<T> search(Class<T> clazz, ConsultaComParametrosLegado consulta) {
		return persistence.search(clazz, consulta.getConsulta().toString(), consulta.getParametrosComoArray());
	}

	@Override
	public <T> List<T> search(Class<T> clazz, String hql, Object... params) {
		return persistence.search(clazz, hql, params);
	}

	@Override
	public final <T> T searchFirstResult(Class<T> clazz, ConsultaComParametrosLegado consulta) {
		return persistence.searchFirstResult(clazz, consulta.getConsulta().toString(), consulta.getParametrosComoArray());
	}

	@Override
	public final <T> T searchFirstResult(Class<T> clazz, String hql, Object... params) {
		return persistence.searchFirstResult(clazz, hql, params);
	}

	@Override
	@Deprecated
	public final Object searchFirstResultSqlNative(String sql, Object... params) {
		return persistence.searchFirstResultSqlNative(sql, params);
	}

	public Object searchObjectNative(String sql, Object... params) {
		return persistence.searchObjectNative(sql, params);
	}

	public Object searchObjectsNative(ConsultaComParametrosLegado consulta) {
		return persistence.searchObjectsNative(consulta.getConsulta().toString(), consulta.getParametrosComoArray());
	}

	@Override
	public Object searchObjectsNative(String sql, Object... params) {
		return persistence.searchObjectsNative(sql, params);
	}

	public boolean transacaoEstaAtiva() {
		return this.getEntityManager().getTransaction().isActive();
	}

	@Override
	public void update(String hql, Object... params) {
		// Rewrites the HQL so the updater and update date are set along with the caller's
		// assignments.
		hql = setLastUpdateFromSql(hql, false);
		persistence.update(hql, params);
	}

	public int updateNative(String sql, Object... params) {
		return persistence.updateNative(sql, params);
	}

	public int updateNative(ConsultaComParametrosLegado consulta) {
		return persistence.updateNative(consulta.getConsulta().toString(), consulta.getParametrosComoArray());
	}

	/**
	 * Audit fields are filled, but no UPDATE entry is logged.
	 */
	public void updateOnly(BaseLogModel model) {

		// SETA OS CAMPOS DE LOG E ALTERACAO PREENCHIDOS...
		model = setaCamposDeLogDeCriacaoEAlteracao(model);

		persistence.updateOnly(model);
	}

	/**
	 * Audit fields are set before logging, so the log records the new updater and date. The log
	 * entry also precedes the update call.
	 */
	@Override
	public void updateOnlyWithLog(BaseLogModel model) {

		// SETA OS CAMPOS DE LOG E ALTERACAO PREENCHIDOS...
		model = setaCamposDeLogDeCriacaoEAlteracao(model);

		// GRAVA EDICAO NO LOG...
		BaseLog baseLog = getBaseLog();
		baseLog.registraLog(LogType.UPDATE, model);

		persistence.updateOnly(model);
	}

	/**
	 * Audit fields are still filled here. Only the BaseLog entry is skipped, compared with
	 * update(BaseLogModel).
	 */
	public void updateWithoutLogFields(BaseLogModel model) {

		// SETA OS CAMPOS DE LOG E ALTERACAO PREENCHIDOS...
		model = setaCamposDeLogDeCriacaoEAlteracao(model);

		persistence.update(model);
	}

	/**
	 * @return the baseLog
	 */
	private BaseLog getBaseLog() {

		// The time is captured once, when the BaseLog is created, and that same BaseLog instance
		// serves every later log call on this DaoBase.
		if (baseLog == null) {
			baseLog = new BaseLog(this, TreatDate.getAgoraCalendar().getTime());
		}

		return baseLog;
	}

	/**
	 * Este metodo seta os campos de auditoria contendo o operador logado na sessão e a data atual do sistema
	 * 
	 * @param model
	 */
	private BaseLogModel setaCamposDeLogDeCriacaoEAlteracao(BaseLogModel model) {

		// With no logged operator, the model is returned untouched and timestampAtual stays unset.
		if (auxSession.getOperadorLogado() == null) {
			return model;
		}

		if (timestampAtual == null) {
			timestampAtual = TreatDate.getAgoraTimestamp();
		}

		// Creator and creation date are filled only when empty, so a record loaded from the
		// database keeps its original values.
		if (model.getOperadorCriador() == null) {
			model.setOperadorCriador(auxSession.getOperadorLogado());
		}
		if (model.getDataCriacao() == null) {
			model.setDataCriacao(timestampAtual);
		}
		// OPERADOR E DATA DE ATUALIZACAO SAO SEMPRE SOBRESCRITOS...
		model.setOperadorAtualizador(auxSession.getOperadorLogado());
		model.setDataAtualizacao(timestampAtual);

		return model;
	}

	/**
	 * Splits the statement at the first "WHERE" found in any letter case and inserts extra
	 * assignments there. The operator id is written as plain text, and the date is written as a
	 * database-specific literal.
	 */
	private String setLastUpdateFromSql(String sql, boolean isInsert) {
		if (auxSession.getOperadorLogado() == null)
			return sql;

		// A fresh time for each statement, independent of timestampAtual, shared by the creator
		// and updater fragments.
		Timestamp nowTimeStampWithoutControl = TreatDate.getAgoraTimestamp();
		String sqlOperadorCriador = ", operadorcriador=" + auxSession.getOperadorLogado().getIdOperador()
				+ ", datacriacao=" + trataTimestampComoString(nowTimeStampWithoutControl) + "";
		String sqlOperadorAtualizador = ", operadorAtualizador=" + auxSession.getOperadorLogado().getIdOperador()
				+ ", dataAtualizacao=" + trataTimestampComoString(nowTimeStampWithoutControl) + "";

		String sqlBeforeWhere;
		String sqlAfterWhere;
		String newSql;

		if (sql.toUpperCase().indexOf("WHERE") != -1) {
			sqlBeforeWhere = sql.substring(0, sql.toUpperCase().indexOf("WHERE"));
			sqlAfterWhere = sql.substring(sql.toUpperCase().indexOf("WHERE"), sql.length());
		} else {
			// Without a WHERE, the fragments are appended at the end, so the statement applies to
			// every row the update already targets.
			sqlBeforeWhere = sql;
			sqlAfterWhere = "";
		}

		if (isInsert) {
			newSql = sqlBeforeWhere + sqlOperadorCriador + sqlOperadorAtualizador + " " + sqlAfterWhere;
		} else {
			// Updates get only the updater columns appended before WHERE, e.g. "UPDATE X SET A=1
			// WHERE ID=2" becomes "UPDATE X SET A=1, operadorAtualizador=7, dataAtualizacao=...
			// WHERE ID=2"; the statement must already have a SET list so the leading comma is
			// valid.
			newSql = sqlBeforeWhere + sqlOperadorAtualizador + " " + sqlAfterWhere;
		}

		return newSql;
	}

	private String trataTimestampComoString(Timestamp timestamp) {
		// Requires an EntityManager even though formatting does not use it; with none,
		// ExceptionBusiness is thrown.
		if (entityManager == null) {
			throw new ExceptionBusiness("O atributo 'entityManager' est\u00e1 nulo");
		} else {

			// A new formatter on each call, so no SimpleDateFormat instance is shared between
			// threads.
			SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			TpSgdbType sgdb = auxSession.getTpSgbd();
			// A null database type throws NullPointerException here, before any case is checked.
			switch (sgdb) {
				case ORACLE:
					// Oracle gets TO_DATE and PostgreSQL TO_TIMESTAMP (its TO_DATE drops the time) with
					// the matching pattern, e.g. "TO_DATE('2020-01-31 14:05:09', 'YYYY-MM-DD HH24:MI:SS')";
					// the formatter uses the JVM default time zone.
					return "TO_DATE('" + fmt.format(timestamp) + "', 'YYYY-MM-DD HH24:MI:SS')";
					
				case FIREBIRD:
					// Firebird nao precisa do to_date/timestamp...
					return "'" + fmt.format(timestamp) + "'";
					
				case POSTGRESQL:
					return "TO_TIMESTAMP('" + fmt.format(timestamp) + "', 'YYYY-MM-DD HH24:MI:SS')";
					
				// Any database type other than these three, for example one added to TpSgdbType
				// later, throws ExceptionBusiness.
				default:
					throw new ExceptionBusiness("N\u00e3o implementado para o Banco de dados utilizado");
			}
		}
	}

	/**
	 * Same order as updateOnlyWithLog (audit fields, then log, then write), but uses
	 * persistence.update instead of updateOnly.
	 */
	public void update(BaseLogModel model) {

		// SETA OS CAMPOS DE LOG E ALTERACAO PREENCHIDOS...
		model = setaCamposDeLogDeCriacaoEAlteracao(model);

		// GRAVA EDICAO NO LOG...
		BaseLog baseLog = getBaseLog();
		baseLog.registraLog(LogType.UPDATE, model);

		persistence.update(model);
	}

	@Override
	public <T> T atualizar(T entidade) {
		// This and the following Portuguese-named methods delegate to the single Conexao built on
		// the same EntityManager and session.
		return getConexaoInstance(entityManager, auxSession).atualizar(entidade);
	}

	public <T> T buscar(Class<T> clazz, Object key) {
		// Goes straight to the EntityManager, bypassing both PersistenceGeneric and Conexao.
		return entityManager.find(clazz, key);
	}

	public <T> List<T> buscar(ConsultaComParametros consulta) {
		return getConexaoInstance(entityManager, auxSession).buscar(consulta);
	}

	public final <T> List<T> buscarPaginada(ConsultaComParametros consulta, Integer numeroPaginaAtual,
			Integer registrosPorPagina) {
		return getConexaoInstance(entityManager, auxSession).buscarPaginada(consulta, numeroPaginaAtual,
				registrosPorPagina);
	}

	public final <T> List<T> buscarPaginadaSqlNativo(ConsultaComParametros consulta, Integer numeroPaginaAtual,
			Integer registrosPorPagina) {
		return getConexaoInstance(entityManager, auxSession).buscarPaginadaSqlNativo(consulta, numeroPaginaAtual,
				registrosPorPagina);
	}

	public final <T> T buscarPrimeiroResultado(ConsultaComParametros consulta) {
		// Unchecked cast. A type mismatch surfaces as ClassCastException where the caller assigns
		// the result.
		return (T) (getConexaoInstance(entityManager, auxSession).buscarPrimeiroResultado(consulta));
	}

	public final <T> T buscarResultadoUnico(ConsultaComParametros consulta) {
		return (T) (getConexaoInstance(entityManager, auxSession).buscarResultadoUnico(consulta));
	}

	public final Object buscarResultadoUnicoNativo(ConsultaComParametros consulta) {
		return getConexaoInstance(entityManager, auxSession).buscarResultadoUnicoNativo(consulta);
	}

	public final List<Object> buscarSqlNativo(ConsultaComParametros consulta) {
		return getConexaoInstance(entityManager, auxSession).buscarSqlNativo(consulta);
	}

	public Boolean ehFirebird() {
		// Asks the Conexao, whereas getNextSequence checks the session directly.
		return getConexaoInstance(entityManager, auxSession).ehFirebird();
	}

	public Boolean ehOracle() {
		return getConexaoInstance(entityManager, auxSession).ehOracle();
	}

	public <T> void excluir(T entidade) {
		getConexaoInstance(entityManager, auxSession).excluir(entidade);
	}

	public void executarHql(ConsultaComParametros operacao) {
		getConexaoInstance(entityManager, auxSession).executarHql(operacao);
	}

	public Long getValorDaSequenceIncrementando(String nomeDaSequence) {
		// Returns a Long from the Conexao, while getNextSequence narrows its value to Integer.
		return getConexaoInstance(entityManager, auxSession).getValorDaSequenceIncrementando(nomeDaSequence);
	}

	@Override
	public <T> T inserir(T entidade) {
		return getConexaoInstance(entityManager, auxSession).inserir(entidade);
	}

	public <T> List<T> listar(Class<T> clazz) {
		return getConexaoInstance(entityManager, auxSession).listar(clazz);
	}

	public <T> List<T> listar(Class<T> clazz, String orderByFields) {
		return getConexaoInstance(entityManager, auxSession).listar(clazz, orderByFields);
	}

	/**
	 * The parameters are always this object's own fields. The Conexao is built once and reused for
	 * the lifetime of this DaoBase.
	 */
	private Conexao getConexaoInstance(EntityManager entityManager, AuxSessionModel auxSession) {
		if (conexaoInstance == null) {
			conexaoInstance = new Conexao(entityManager, auxSession);
		}
		return conexaoInstance;
	}

}
