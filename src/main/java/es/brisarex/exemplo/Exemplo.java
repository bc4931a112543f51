package es.brisarex.exemplo;

import es.brisarex.business.security.AuxSessionModel;
import es.brisarex.dao.DaoBase;
import es.dao.Conexao;
import es.dao.TipoBancoUtil;
import es.model.sgpm.model.OperadorModel;
import es.model.sgpm.model.PessoaModel;

/**
 * Exemplo de uso da camada de dados como a faz o front end web: abre o banco pela Conexao, monta o DaoBase com a
 * sessao de um operador logado, grava uma pessoa com auditoria e a encontra numa pesquisa.
 */
public class Exemplo {

	public static void main(String[] args) {
		try (Conexao conexao = new Conexao()) {
			AuxSessionModel auxSession = new AuxSessionModel();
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
			auxSession.setOperadorLogado(operador);

			PessoaModel pessoa = new PessoaModel();
			pessoa.setCodPessoa(((Number) dao.searchObjectNative("SELECT COALESCE(MAX(CODPESSOA), 0) + 1 FROM PESSOA"))
					.intValue());
			pessoa.setNome("Pessoa do exemplo " + pessoa.getCodPessoa());
			dao.insert(pessoa);
			dao.commitTransaction();
			dao.clearEntityManager();

			for (PessoaModel encontrada : dao.search(PessoaModel.class,
					"FROM PessoaModel p WHERE p.nome LIKE ? ORDER BY p.codPessoa", "Pessoa do exemplo%")) {
				System.out.println(encontrada.getCodPessoa() + " " + encontrada.getNome() + " criada por "
						+ encontrada.getOperadorCriador().getLogin() + " em " + encontrada.getDataCriacao());
			}
		}
	}
}
