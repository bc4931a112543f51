/*
 * Runs DaoBase against a live PostgreSQL database, each test inside the transaction that
 * TesteComBanco opens and rolls back, with an operator logged in. The tests cover audit fields and
 * log rows on insert, update and delete, HQL with positional and named parameters, paging, native
 * SQL, sequences, and transaction control. The helpers number new rows from MAX + 1, so rows never
 * collide within the open transaction.
 */
package es.brisarex.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import es.brucutu.business.ExceptionBusiness;
import es.dao.ConsultaComParametros;
import es.dao.log.entidade.LogModel;
import es.dao.log.entidade.LogType;
import es.model.sgpm.model.OperadorModel;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.sgpm.model.PessoaModel;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class DaoBaseTest extends TesteComBanco {

	@Before
	public void semLogDeInsercao() {
		// JUnit runs the superclass @Before first, so this delete happens inside the test
		// transaction and insert logging starts off in every test.
		dao.updateNative("DELETE FROM W_PARAMETRO WHERE NOME = 'FAZ_LOG_INSERCAO'");
	}

	private PessoaModel novaPessoa(String nome) {
		PessoaModel pessoa = new PessoaModel();
		// The next code is MAX + 1, or 1 on an empty table, read inside the same transaction as
		// the insert.
		pessoa.setCodPessoa(((Number) dao.searchObjectNative("SELECT COALESCE(MAX(CODPESSOA), 0) + 1 FROM PESSOA"))
				.intValue());
		pessoa.setNome(nome);
		dao.insert(pessoa);
		return pessoa;
	}

	private List<LogModel> logsDe(PessoaModel pessoa) {
		// Log rows are keyed by entity simple name and the code as text; ordering by idLog keeps
		// them in the order the operations ran.
		return dao.search(LogModel.class, "FROM LogModel l WHERE l.nmEntidade = 'PessoaModel' AND l.dsChave = ? ORDER BY l.idLog",
				String.valueOf(pessoa.getCodPessoa()));
	}

	@Test
	public void insertPreencheAuditoriaERegistraLogSoComFazLogInsercao() {
		PessoaModel semLog = novaPessoa("Sem log");
		// assertSame shows insert stores the logged operator instance itself as both creator and
		// updater.
		assertSame(operador, semLog.getOperadorCriador());
		assertSame(operador, semLog.getOperadorAtualizador());
		assertNotNull(semLog.getDataCriacao());
		assertTrue(logsDe(semLog).isEmpty());

		dao.updateNative("INSERT INTO W_PARAMETRO (NOME, VALOR) VALUES ('FAZ_LOG_INSERCAO', 'true')");
		// The DAO is rebuilt after the parameter row is written, and only the rebuilt one is
		// asserted to log the insert.
		dao = new DaoBase(conexao, auxSession);
		PessoaModel comLog = novaPessoa("Com log");
		List<LogModel> logs = logsDe(comLog);
		assertEquals(1, logs.size());
		assertEquals(LogType.INSERT, logs.get(0).getTpLog());
		assertSame(operador, logs.get(0).getOperador());
	}

	@Test
	public void updateEDeleteRegistramLogEMantemOCriador() {
		PessoaModel pessoa = novaPessoa("Antes");
		OperadorModel outro = novoOperador("outro");
		auxSession.setOperadorLogado(outro);
		pessoa.setNome("Depois");
		dao.update(pessoa);
		// Clearing the entity manager makes find reload from the database instead of returning the
		// cached instance.
		dao.clearEntityManager();

		PessoaModel gravada = dao.find(PessoaModel.class, pessoa.getCodPessoa());
		assertEquals("Depois", gravada.getNome());
		assertEquals(operador.getIdOperador(), gravada.getOperadorCriador().getIdOperador());
		assertEquals(outro.getIdOperador(), gravada.getOperadorAtualizador().getIdOperador());

		dao.delete(pessoa);
		assertNull(dao.find(PessoaModel.class, pessoa.getCodPessoa()));
		List<LogModel> logs = logsDe(pessoa);
		// Only UPDATE and DELETE are logged, because the @Before removed FAZ_LOG_INSERCAO, so the
		// insert left no row.
		assertEquals(Arrays.asList(LogType.UPDATE, LogType.DELETE),
				Arrays.asList(logs.get(0).getTpLog(), logs.get(1).getTpLog()));
	}

	@Test
	public void updateHqlDeEntidadeJuntadaGravaOperadorEHoraDaAtualizacao() {
		PessoaFisicaModel pessoa = new PessoaFisicaModel();
		// novaPessoa took MAX + 1, so this code is MAX + 2 and still unused.
		pessoa.setCodPessoa(novaPessoa("Junta").getCodPessoa() + 1);
		dao.insert(pessoa);
		OperadorModel outro = novoOperador("outro");
		auxSession.setOperadorLogado(outro);
		dao.update("UPDATE PessoaFisicaModel SET rg = ? WHERE codPessoa = ?", "123", pessoa.getCodPessoa());
		dao.clearEntityManager();

		PessoaFisicaModel gravada = dao.find(PessoaFisicaModel.class, pessoa.getCodPessoa());
		assertEquals("123", gravada.getRg());
		assertEquals(outro.getIdOperador(), gravada.getOperadorAtualizador().getIdOperador());
		// A bulk HQL update still stamps updater and update time; the time must fall within 60000
		// ms of now.
		assertTrue(Math.abs(gravada.getDataAtualizacao().getTime() - System.currentTimeMillis()) < 60000);
	}

	@Test
	public void consultasHqlComParametrosPosicionais() {
		PessoaModel primeira = novaPessoa("Leitura ? A");
		novaPessoa("Leitura ? B");
		novaPessoa("Leitura ? C");
		// The ? inside the quoted literal 'Leitura ?%' must not count as a parameter; only the one
		// after >= is bound.
		String hql = "FROM PessoaModel p WHERE p.nome LIKE 'Leitura ?%' AND p.codPessoa >= ? ORDER BY p.codPessoa";

		assertEquals(3, dao.search(PessoaModel.class, hql, primeira.getCodPessoa()).size());
		assertEquals("Leitura ? A", dao.searchFirstResult(PessoaModel.class, hql, primeira.getCodPessoa()).getNome());
		// No row has a code ≥ Integer.MAX_VALUE, so searchFirstResult gives null rather than
		// throwing.
		assertNull(dao.searchFirstResult(PessoaModel.class, hql, Integer.MAX_VALUE));
		assertEquals("Leitura ? B", dao.buscaResultadoUnico(PessoaModel.class,
				"FROM PessoaModel p WHERE p.codPessoa = ? AND p.nome = ?", primeira.getCodPessoa() + 1, "Leitura ? B").getNome());
		// Three rows in pages of two: page 1 holds A and B, page 2 holds only C.
		List<PessoaModel> pagina2 = dao.pesquisaPaginada(PessoaModel.class, hql, 2, 2, primeira.getCodPessoa());
		assertEquals(1, pagina2.size());
		assertEquals("Leitura ? C", pagina2.get(0).getNome());

		ConsultaComParametrosLegado legado = new ConsultaComParametrosLegado();
		legado.concatenar("SELECT COUNT(p) FROM PessoaModel p WHERE p.codPessoa >= ?");
		legado.adicionarParametro(primeira.getCodPessoa());
		// COUNT comes back as a Number, so the value is compared through longValue instead of by
		// its exact class.
		assertEquals(3L, ((Number) dao.searchFirstResult(Object.class, legado)).longValue());
	}

	@Test
	public void consultasEAtualizacoesNativas() {
		PessoaModel pessoa = novaPessoa("Nativa");
		// updateNative returns the affected row count.
		assertEquals(1, dao.updateNative("UPDATE PESSOA SET NOME = ? WHERE CODPESSOA = ?", "Nativa 2", pessoa.getCodPessoa()));
		assertEquals("Nativa 2", dao.buscarResultadoUnicoNativo("SELECT NOME FROM PESSOA WHERE CODPESSOA = ?",
				pessoa.getCodPessoa()));
		assertNull(dao.buscarResultadoUnicoNativo("SELECT NOME FROM PESSOA WHERE CODPESSOA = ?", -1));
		assertEquals(Arrays.asList(pessoa.getCodPessoa()),
				dao.buscaListaDeInteirosNative("SELECT CODPESSOA FROM PESSOA WHERE NOME = 'Nativa 2'"));
		// A multi-column native query yields one Object[] per row, with NOME at index 1.
		Object[] linha = (Object[]) ((List<?>) dao.searchObjectsNative("SELECT CODPESSOA, NOME FROM PESSOA WHERE CODPESSOA = ?",
				pessoa.getCodPessoa())).get(0);
		assertEquals("Nativa 2", linha[1]);
	}

	@Test
	public void consultasComParametrosNomeados() {
		PessoaModel primeira = novaPessoa("Nomeada A");
		novaPessoa("Nomeada B");
		ConsultaComParametros consulta = new ConsultaComParametros(PessoaModel.class);
		consulta.concatenar("SELECT p FROM PessoaModel p WHERE p.nome LIKE :nome ORDER BY p.codPessoa");
		consulta.adicionarParametro("nome", "Nomeada%");

		List<PessoaModel> todas = dao.buscar(consulta);
		assertEquals(2, todas.size());
		assertEquals(primeira.getCodPessoa(), ((PessoaModel) dao.buscarPrimeiroResultado(consulta)).getCodPessoa());
		// Two rows with arguments 2 and 1 yield B, which only page 2 of size 1 gives; page 1 of
		// size 2 would start with A.
		List<PessoaModel> pagina2 = dao.buscarPaginada(consulta, 2, 1);
		assertEquals("Nomeada B", pagina2.get(0).getNome());
	}

	@Test
	public void sequencesDoPostgresql() {
		// PostgreSQL DDL is transactional, so the sequence disappears with the rollback; both
		// calls below advance it, giving 1 and then 2.
		dao.updateNative("CREATE SEQUENCE SEQ_TESTE_DAOBASE");
		assertEquals(Integer.valueOf(1), dao.getNextSequence("SEQ_TESTE_DAOBASE"));
		assertEquals(Long.valueOf(2), dao.getValorDaSequenceIncrementando("SEQ_TESTE_DAOBASE"));

		auxSession.setTpSgbd(null);
		try {
			dao.getNextSequence("SEQ_TESTE_DAOBASE");
			// AssertionError is not an ExceptionBusiness, so it escapes the catch and fails the
			// test when no exception is thrown.
			throw new AssertionError("banco nao suportado deveria falhar");
		} catch (ExceptionBusiness e) {
			assertTrue(e.getMessage().startsWith("N\u00e3o implementado"));
		}
	}

	@Test
	public void controleDeTransacao() {
		assertTrue(dao.transacaoEstaAtiva());
		PessoaModel desfeita = novaPessoa("Desfeita");
		// Rollback undoes the insert and ends the transaction, and the clear makes find go to the
		// database.
		dao.rollbackTransaction();
		assertFalse(dao.transacaoEstaAtiva());
		dao.clearEntityManager();
		assertNull(dao.find(PessoaModel.class, desfeita.getCodPessoa()));

		dao.beginTransaction();
		dao.commitTransaction();
		// With the transaction committed, the superclass @After sees no active transaction and
		// skips its rollback.
		assertFalse(dao.transacaoEstaAtiva());
	}
}
