package es.brisarex.exemplo;

import es.brisarex.business.pessoa.PessoaBO;
import es.brisarex.business.security.AuxSessionModel;
import es.brisarex.dao.DaoBase;
import es.dao.Conexao;
import es.dao.TipoBancoUtil;
import es.model.sgpm.model.OperadorModel;
import es.model.sgpm.model.PessoaFisicaModel;

/**
 * Exemplo de uso da camada de dados como a faz o front end web: abre o banco pela Conexao, monta o DaoBase com a
 * sessao de um operador logado, cadastra uma pessoa fisica pelo PessoaBO e a encontra de novo pelo CPF.
 */
public class Exemplo {

	public static void main(String[] args) {
		try (Conexao conexao = new Conexao()) {
			AuxSessionModel auxSession = new AuxSessionModel();
			// The database type is read from the open connection and set before the DaoBase is
			// built on this session.
			auxSession.setTpSgbd(new TipoBancoUtil(conexao.getEntityManager()).getTpSgbd());
			DaoBase dao = new DaoBase(conexao, auxSession);

			dao.beginTransaction();
			OperadorModel operador = dao.searchFirstResult(OperadorModel.class,
					"FROM OperadorModel o WHERE o.login = ?", "exemplo");
			if (operador == null) {
				operador = new OperadorModel();
				operador.setLogin("exemplo");
				operador.setNome("Operador do exemplo");
				dao.inserir(operador);
			}
			// BaseLog takes the operator from this session, so it is set before the person is
			// inserted.
			auxSession.setOperadorLogado(operador);

			PessoaBO pessoaBO = new PessoaBO(dao);
			PessoaFisicaModel pessoa = new PessoaFisicaModel();
			pessoa.setNome("Pessoa do exemplo");
			// Eleven digits taken from the clock, so repeated runs use different numbers. For
			// example, 1712345678901 ms gives "12345678901".
			pessoa.setCpf(String.format("%011d", System.currentTimeMillis() % 100000000000L));
			pessoa = pessoaBO.insertPessoaFisica(pessoa);
			// The commit comes before the clear, so the insert is kept.
			dao.commitTransaction();
			// Clearing the context makes the lookup below read from the database instead of
			// returning the cached instance.
			dao.clearEntityManager();

			PessoaFisicaModel encontrada = pessoaBO.buscaPessoaFisicaPorCpf(pessoa.getCpf());
			System.out.println("Inscri\u00e7\u00e3o " + encontrada.getCodPessoa() + encontrada.getDigito() + ": "
					+ encontrada.getNome() + ", CPF " + encontrada.getCpfOuCnpjFormatado() + ", criada por "
					+ encontrada.getOperadorCriador().getLogin() + " em " + encontrada.getDataCriacao());
		}
	}
}
