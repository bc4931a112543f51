/*
 * Wraps a JPA EntityManager to run HQL and native queries built as ConsultaComParametros, and to
 * save entities through PersistenceGeneric. One EntityManagerFactory is shared by all instances;
 * it is created lazily, and a classpath SQL script runs once when it is created. Each instance
 * keeps two flags: whether it owns its EntityManager and whether beginTransaction opened the
 * transaction. close uses them to roll back only its own open transaction and to close only its
 * own EntityManager.
 */
package es.dao;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.business.TpSgdbType;
import es.brisarex.business.security.AuxSessionModel;
import es.brisarex.dao.PersistenceGeneric;
import es.model.sgpm.model.OperadorModel;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

/**
 * Conexao com o banco de dados: consultas com parametros nomeados e gravacao de entidades.<br>
 * <br>
 * Os construtores sem EntityManager abrem um EntityManager proprio da unidade de persistencia, que {@link #close()}
 * fecha; um EntityManager recebido de fora nunca e fechado aqui.
 */
public class Conexao implements AutoCloseable {

	public static final String UNIDADE_DE_PERSISTENCIA = "stm";
	private static final String SCRIPT_DO_BANCO = "stm.sql";
	/**
	 * JDBC settings that override the persistence unit's values of the same name when they are set
	 * as JVM system properties.
	 */
	private static final String[] PROPRIEDADES = { "javax.persistence.jdbc.url", "javax.persistence.jdbc.user",
			"javax.persistence.jdbc.password", "javax.persistence.jdbc.driver" };

	/**
	 * Shared by every instance, assigned only in getFabrica and never reset.
	 */
	private static EntityManagerFactory fabrica;

	private final EntityManager entityManager;
	/**
	 * True only for an EntityManager opened from the factory, and close shuts only that one.
	 */
	private final boolean entityManagerProprio;
	private final PersistenceGeneric persistence;
	/**
	 * Set by beginTransaction when it started the transaction itself. commitTransaction clears it,
	 * and close reads it to decide whether to roll back.
	 */
	private boolean transacaoPropria;

	public Conexao() {
		this(getFabrica().createEntityManager(), true);
	}

	/**
	 * Conexao com EntityManager proprio, como a sem argumentos: nao ve o que outra conexao nao confirmou.
	 */
	public Conexao(AuxSessionModel auxSession) {
		this();
	}

	public Conexao(EntityManager entityManager, AuxSessionModel auxSession) {
		this(entityManager, false);
	}

	/**
	 * Conexao sobre o EntityManager de quem chama, para gravar em nome do operador informado.
	 */
	public Conexao(EntityManager entityManager, OperadorModel operador) {
		this(entityManager, false);
	}

	private Conexao(EntityManager entityManager, boolean entityManagerProprio) {
		this.entityManager = entityManager;
		this.entityManagerProprio = entityManagerProprio;
		// PersistenceGeneric is handed this same EntityManager, so the entity methods below run in
		// this instance's context and transaction.
		this.persistence = new PersistenceGeneric(entityManager);
	}

	/**
	 * Cria a fabrica da unidade de persistencia na primeira vez e roda o script do que so o SQL nativo usa.
	 */
	private static synchronized EntityManagerFactory getFabrica() {
		// The method is synchronized, so concurrent first callers build the factory and run the
		// script only once.
		if (fabrica == null) {
			Map<String, String> propriedades = new HashMap<String, String>();
			for (String propriedade : PROPRIEDADES) {
				if (System.getProperty(propriedade) != null) {
					propriedades.put(propriedade, System.getProperty(propriedade));
				}
			}
			// Properties that are not set are left out of the map, so an empty map leaves the unit
			// as configured.
			EntityManagerFactory nova = Persistence.createEntityManagerFactory(UNIDADE_DE_PERSISTENCIA, propriedades);
			executarScript(nova.createEntityManager());
			// Assigned only after the script has run, so a failing script leaves fabrica null and
			// the next call tries again.
			fabrica = nova;
		}
		return fabrica;
	}

	private static void executarScript(EntityManager entityManager) {
		try (InputStream script = Conexao.class.getClassLoader().getResourceAsStream(SCRIPT_DO_BANCO)) {
			String texto = new String(script.readAllBytes(), StandardCharsets.UTF_8);
			entityManager.getTransaction().begin();
			// The script is split on every semicolon, so no statement may hold a semicolon inside
			// a literal. Blank pieces, such as the text after the last semicolon, are skipped.
			for (String comando : texto.split(";")) {
				if (!comando.isBlank()) {
					entityManager.createNativeQuery(comando).executeUpdate();
				}
			}
			entityManager.getTransaction().commit();
		} catch (IOException e) {
			throw new ExceptionBusiness("N\u00e3o foi poss\u00edvel ler " + SCRIPT_DO_BANCO, e);
		} finally {
			entityManager.close();
		}
	}

	public EntityManager getEntityManager() {
		return entityManager;
	}

	/**
	 * Inicia uma transacao; se ja ha uma ativa no EntityManager, entra nela.
	 */
	public void beginTransaction() {
		// Checked before beginning: if an outer transaction is already active, this instance joins
		// it and must neither commit nor roll it back.
		transacaoPropria = !entityManager.getTransaction().isActive();
		if (transacaoPropria) {
			entityManager.getTransaction().begin();
		}
	}

	/**
	 * Confirma a transacao iniciada por {@link #beginTransaction()}; na transacao de fora so envia as alteracoes
	 * (flush) e deixa a confirmacao para quem a abriu.
	 */
	public void commitTransaction() {
		if (transacaoPropria) {
			// Cleared before committing, so a later close does not roll back even if the commit
			// throws.
			transacaoPropria = false;
			entityManager.getTransaction().commit();
		} else {
			// Pushes pending changes into the outer transaction without ending it.
			entityManager.flush();
		}
	}

	/**
	 * Desfaz a transacao propria que ficou aberta e fecha o EntityManager proprio.
	 */
	@Override
	public void close() {
		// Rolls back only a transaction this instance began and left open, as when an exception
		// skips commitTransaction inside try-with-resources.
		if (transacaoPropria && entityManager.getTransaction().isActive()) {
			entityManager.getTransaction().rollback();
		}
		if (entityManagerProprio && entityManager.isOpen()) {
			entityManager.close();
		}
	}

	public <T> T buscar(Class<T> clazz, Object id) {
		return persistence.find(clazz, id);
	}

	public <T> T inserir(T entidade) {
		persistence.insert(entidade);
		return entidade;
	}

	public <T> T atualizar(T entidade) {
		return persistence.update(entidade);
	}

	public <T> void excluir(T entidade) {
		persistence.delete(entidade);
	}

	public void executarHql(ConsultaComParametros operacao) {
		persistence.gravar(() -> hql(operacao).executeUpdate());
	}

	public <T> List<T> listar(Class<T> clazz) {
		return persistence.list(clazz);
	}

	public <T> List<T> listar(Class<T> clazz, String orderByFields) {
		return persistence.list(clazz, orderByFields);
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> buscar(ConsultaComParametros consulta) {
		return hql(consulta).getResultList();
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> buscarPaginada(ConsultaComParametros consulta, Integer numeroPaginaAtual,
			Integer registrosPorPagina) {
		return paginar(hql(consulta), numeroPaginaAtual, registrosPorPagina).getResultList();
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> buscarPaginadaSqlNativo(ConsultaComParametros consulta, Integer numeroPaginaAtual,
			Integer registrosPorPagina) {
		return paginar(nativa(consulta), numeroPaginaAtual, registrosPorPagina).getResultList();
	}

	public Object buscarPrimeiroResultado(ConsultaComParametros consulta) {
		return PersistenceGeneric.primeiro(hql(consulta).setMaxResults(1).getResultList());
	}

	public Object buscarResultadoUnico(ConsultaComParametros consulta) {
		return PersistenceGeneric.unico(hql(consulta).getResultList());
	}

	public Object buscarResultadoUnicoNativo(ConsultaComParametros consulta) {
		return PersistenceGeneric.unico(nativa(consulta).getResultList());
	}

	@SuppressWarnings("unchecked")
	public List<Object> buscarSqlNativo(ConsultaComParametros consulta) {
		return nativa(consulta).getResultList();
	}

	public Boolean ehFirebird() {
		// Each call reads the JDBC metadata again through a new TipoBancoUtil. A database outside
		// TpSgdbType yields null, so the result is false.
		return TpSgdbType.FIREBIRD.equals(new TipoBancoUtil(entityManager).getTpSgbd());
	}

	public Boolean ehOracle() {
		return TpSgdbType.ORACLE.equals(new TipoBancoUtil(entityManager).getTpSgbd());
	}

	public Long getValorDaSequenceIncrementando(String nomeDaSequence) {
		// Any database other than PostgreSQL, including an unrecognized one, raises
		// ExceptionBusiness before any query runs.
		if (!TpSgdbType.POSTGRESQL.equals(new TipoBancoUtil(entityManager).getTpSgbd())) {
			throw new ExceptionBusiness("N\u00e3o implementado para o Banco de dados utilizado");
		}
		// The sequence name is bound as a parameter and cast to regclass. In PostgreSQL, nextval
		// advances the sequence even if the surrounding transaction rolls back.
		Query consulta = entityManager.createNativeQuery("SELECT nextval(CAST(:sequence AS regclass))");
		return ((Number) consulta.setParameter("sequence", nomeDaSequence).getSingleResult()).longValue();
	}

	private Query hql(ConsultaComParametros consulta) {
		return bind(entityManager.createQuery(consulta.getConsulta()), consulta);
	}

	private Query nativa(ConsultaComParametros consulta) {
		return bind(entityManager.createNativeQuery(consulta.getConsulta()), consulta);
	}

	private static Query bind(Query query, ConsultaComParametros consulta) {
		// Every map entry becomes a named parameter, and JPA rejects a name that does not appear
		// in the query text.
		consulta.getParametros().forEach(query::setParameter);
		return query;
	}

	private static Query paginar(Query query, Integer numeroPaginaAtual, Integer registrosPorPagina) {
		// Pages start at 1. Example: page 3 with 20 per page skips (3-1)*20 = 40 rows and returns
		// rows 41 to 60.
		return query.setFirstResult((numeroPaginaAtual - 1) * registrosPorPagina).setMaxResults(registrosPorPagina);
	}
}
