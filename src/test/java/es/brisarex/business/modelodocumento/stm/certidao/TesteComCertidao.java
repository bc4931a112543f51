/*
 * Shared base for certidao tests on the test database. Before each test it creates the Toledo/PR
 * entity with code 9101, sets exercise 2024 and the operator name, and blanks the juros, multa and
 * excluded-tributo parameters. Its helpers insert persons, posses, tributos, lancamentos with
 * parcels, and certidoes. They also reread entities with relido and merge a template through
 * ModeloDocumentoStmBO using the real entity manager and session. Subclasses call parametro to
 * change a parameter inside a test.
 */
package es.brisarex.business.modelodocumento.stm.certidao;

import static es.brisarex.business.EmpresaForaBOTest.com;

import es.brucutu.utils.CalculateMod;
import es.brucutu.utils.TreatDate;
import es.brisarex.business.modelodocumento.stm.ModeloDocumentoStmBO;
import es.brisarex.business.pessoa.PessoaBO;
import es.brisarex.dao.TesteComBanco;
import es.model.sgpm.model.CidadeModel;
import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.sgpm.model.PessoaJuridicaModel;
import es.model.sgpm.model.PessoaModel;
import es.model.stm.interfaces.IStmCadastro;
import es.model.stm.model.StmCertidaoModel;
import es.model.stm.model.StmFormaParcelamentoModel;
import es.model.stm.model.StmImpostoModel;
import es.model.stm.model.StmLancamentoModel;
import es.model.stm.model.StmModeloDocumentoModel;
import es.model.stm.model.StmParameterSystemModel;
import es.model.stm.model.StmParcelaModel;
import es.model.stm.model.StmParcelaVencimentoModel;
import es.model.stm.model.StmPessoaPosseModel;
import es.model.stm.model.StmPosseModel;
import es.model.stm.model.StmTributoModel;
import es.model.stm.types.IsPessoaPossePrincipalType;
import es.model.stm.types.StParcelaType;
import es.model.stm.types.TpFormaParcelamentoType;
import es.model.stm.types.TpIncidenciaLancamentoType;
import es.model.stm.types.TpModeloDocumentoStmType;
import es.model.stm.types.TpTributoType;

import java.util.Date;

import org.junit.Before;

/**
 * Base dos testes de certidoes: entidade de Toledo/PR, exercicio corrente 2024, juros e multa zerados (a divida vale o
 * principal) e os cadastros, lancamentos e modelos que as certidoes leem.
 */
public abstract class TesteComCertidao extends TesteComBanco {

	/** Propriedade do lancamento que guarda cada tipo de cadastro, pela ordem de TpCadastroStmType. */
	private static final String[] CONTRIBUINTE = { null, "imovelUrbano", "imovelRural", "pessoaFisica", "empresa", "empresaFora", "autonomo" };

	@Before
	public void criarEntidade() {
		CidadeModel cidade = dao.inserir(com(new CidadeModel(), "codCidade", 9101, "nome", "Toledo", "uf", "PR"));
		auxSession.setEntidade(dao.inserir(com(new EntidadeModel(), "codEntidade", 9101, "cidade", cidade)));
		auxSession.setNrExercicioCorrente(2024);
		operador.setNome("Operador Emissor");
		// Blank juros and multa make a debt equal to its principal, and a blank excluded-tributo
		// list excludes no tributo.
		for (String nome : new String[] { "ATUALIZACAO_PC_JUROS_MES", "ATUALIZACAO_PC_MULTA", "DIVIDA_TRIBUTOS_NAO_CONSIDERADOS" }) {
			parametro(nome, "");
		}
	}

	protected void parametro(String nome, String valor) {
		// Calling this again for the same name replaces the value, as the baixa test relies on
		// after this blank default.
		dao.atualizar(com(new StmParameterSystemModel(), "nmParameter", nome, "vlParameter", valor));
	}

	protected PessoaFisicaModel pessoaFisica(String nome, String cpf, Object... propriedades) {
		// codPessoa comes from PessoaBO and the digit is its mod 11 check; the extra properties
		// are applied afterwards and can override these.
		Integer codPessoa = new PessoaBO(dao).getNextCodPessoa();
		PessoaFisicaModel pessoa = com(com(new PessoaFisicaModel(), "codPessoa", codPessoa, "digito", "" + CalculateMod.calculateMod11(codPessoa),
				"nome", nome, "cpf", cpf), propriedades);
		dao.insert(pessoa);
		return pessoa;
	}

	protected PessoaJuridicaModel pessoaJuridica(String nome, String cnpj, Object... propriedades) {
		PessoaJuridicaModel pessoa = com(com(new PessoaJuridicaModel(), "codPessoa", new PessoaBO(dao).getNextCodPessoa(), "nome", nome, "cnpj", cnpj),
				propriedades);
		dao.insert(pessoa);
		return pessoa;
	}

	/** Posse ativa das pessoas, a primeira como principal. */
	protected StmPosseModel posse(PessoaModel... pessoas) {
		StmPosseModel posse = dao.inserir(new StmPosseModel());
		for (PessoaModel pessoa : pessoas) {
			// The first person is made principal by reference comparison with pessoas[0]. A call
			// with no persons gives a posse with nobody in it.
			dao.inserir(com(new StmPessoaPosseModel(), "posse", posse, "pessoa", pessoa, "isPessoaPossePrincipal",
					pessoa == pessoas[0] ? IsPessoaPossePrincipalType.SIM : IsPessoaPossePrincipalType.NAO));
		}
		return posse;
	}

	protected StmTributoModel tributo(TpTributoType tipo, String nome) {
		return dao.inserir(com(new StmTributoModel(), "tpTributo", tipo, "nmTributo", nome, "nmTributoReduzido", nome));
	}

	/** Lancamento normal do imposto do tributo para o cadastro, com as propriedades dadas; devolve a forma original. */
	protected StmFormaParcelamentoModel lancamento(IStmCadastro cadastro, StmTributoModel tributo, int exercicio, Object... propriedades) {
		// CONTRIBUINTE is indexed by the ordinal of the cadastro's type, so its order must follow
		// TpCadastroStmType. A new imposto is inserted on each call, and extra properties, such as
		// ISENTO incidence or a suspension date, override the defaults.
		StmLancamentoModel lancamento = com(new StmLancamentoModel(), CONTRIBUINTE[cadastro.getTpCadastroStm().ordinal()], cadastro, "imposto",
				dao.inserir(com(new StmImpostoModel(), "tributo", tributo)), "nrExercicio", exercicio, "tpIncidenciaLancamento",
				TpIncidenciaLancamentoType.NORMAL);
		// The returned ORIGINAL forma carries the lancamento that parcela reads.
		return dao.inserir(com(new StmFormaParcelamentoModel(), "lancamento", dao.inserir(com(lancamento, propriedades)), "tpFormaParcelamento",
				TpFormaParcelamentoType.ORIGINAL));
	}

	protected StmParcelaModel parcela(StmFormaParcelamentoModel forma, int nr, double valor, Date vencimento, StParcelaType situacao,
			Object... propriedades) {
		StmParcelaModel parcela = dao.inserir(com(com(new StmParcelaModel(), "formaParcelamento", forma, "lancamento", forma.getLancamento(),
				"nrParcela", nr, "vlParcela", valor, "stParcela", situacao), propriedades));
		// Each parcel also gets one vencimento row holding its due date.
		dao.inserir(com(new StmParcelaVencimentoModel(), "parcela", parcela, "dtVencimento", vencimento));
		return parcela;
	}

	protected static Date dias(int dias) {
		// Midnight today plus the given number of days, so dates stay relative to the day the test
		// runs; for example, dias(-1) is yesterday.
		return TreatDate.adicionaDiasToDate(TreatDate.ajustaHoraParaZeroHoras(new Date()), dias);
	}

	protected StmCertidaoModel certidao(Object... propriedades) {
		StmCertidaoModel certidao = com(new StmCertidaoModel(), propriedades);
		dao.insert(certidao);
		return certidao;
	}

	/** Grava o pendente e rele a entidade do banco, com as colecoes. */
	protected <T> T relido(Class<T> classe, Object id) {
		// Flushes before clearing, so pending inserts reach the database before find reads the
		// entity back.
		dao.flushEntityManager();
		dao.clearEntityManager();
		return dao.find(classe, id);
	}

	protected static StmModeloDocumentoModel modelo(TpModeloDocumentoStmType tipo, String texto) {
		// The type may be null; mesclar passes null along with the text.
		return com(new StmModeloDocumentoModel(), "tpModeloDocumento", tipo, "dsConteudo", texto);
	}

	protected String mesclar(Object dados, String texto) {
		// toString turns the merge result into the text that the tests compare.
		return new ModeloDocumentoStmBO(dao.getEntityManager(), auxSession).getMesclado(dados, modelo(null, texto)).toString();
	}
}
