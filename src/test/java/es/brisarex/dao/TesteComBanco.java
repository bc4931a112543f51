package es.brisarex.dao;

import es.brucutu.business.TpSgdbType;
import es.brisarex.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.sgpm.model.OperadorModel;

import org.junit.After;
import org.junit.Before;

/**
 * Base dos testes contra o banco: um DaoBase com a sessao de um operador logado, numa transacao desfeita ao fim.
 */
public abstract class TesteComBanco {

	protected Conexao conexao;
	protected AuxSessionModel auxSession;
	protected DaoBase dao;
	protected OperadorModel operador;

	@Before
	public void abrirTransacao() {
		conexao = new Conexao();
		auxSession = new AuxSessionModel();
		// The database type has to be set before any sequence call; the sequence test depends on
		// POSTGRESQL.
		auxSession.setTpSgbd(TpSgdbType.POSTGRESQL);
		dao = new DaoBase(conexao, auxSession);
		// The transaction starts before the operator is inserted, so the operator is undone too.
		dao.beginTransaction();
		operador = novoOperador("teste");
		auxSession.setOperadorLogado(operador);
	}

	@After
	public void desfazerTransacao() {
		// A test may already have rolled back and ended the transaction.
		if (dao.transacaoEstaAtiva()) {
			dao.rollbackTransaction();
		}
		conexao.close();
	}

	protected OperadorModel novoOperador(String login) {
		OperadorModel novo = new OperadorModel();
		novo.setLogin(login);
		return dao.inserir(novo);
	}

	/** Grava um parametro de WEB_PARAMETRO na transacao do teste. */
	protected void parametroWeb(String nome, String valor) {
		// Deleting first keeps each name to a single row.
		dao.updateNative("DELETE FROM WEB_PARAMETRO WHERE NOME = ?", nome);
		dao.updateNative("INSERT INTO WEB_PARAMETRO (NOME, VALOR) VALUES (?, ?)", nome, valor);
	}
}
