/*
 * Tests PessoaBO against a live database through the inherited dao. The tests create people as
 * they go, then check both what the business object returns and the rows that end up in the
 * tables. Before each test a new BO is built after INTEGRACAO_WEB is set to NAO, so the integrated
 * path is reached only where a test switches it to SIM. Helpers build form-like physical persons,
 * profissional records tagged with an action, and legal persons inserted directly with the next
 * code and its mod-11 digit. The own-transaction delete test commits the dao's transaction first
 * and begins a new one at its end.
 */
package es.brisarex.business.pessoa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import es.base.TpActionType;
import es.brucutu.utils.CalculateMod;
import es.brisarex.business.ParametrosPesquisaPessoa;
import es.brisarex.dao.DaoBase;
import es.brisarex.dao.TesteComBanco;
import es.dao.Conexao;
import es.model.sgpm.model.CboOcupacaoModel;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.sgpm.model.PessoaJuridicaModel;
import es.model.sgpm.model.PessoaModel;
import es.model.sgpm.model.TipoPessoaModel;
import es.model.sgpm.types.TpSexoType;
import es.model.stm.model.StmPessoaAnexoModel;
import es.model.stm.model.StmProfissionalModel;
import es.model.stm.model.StmTipoDocumentoModel;
import es.model.stm.model.StmTipoProfissionalModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.displaytag.util.DisplayTagPagination;
import org.junit.Before;
import org.junit.Test;

public class PessoaBOTest extends TesteComBanco {

	/**
	 * Rebuilt before every test, so no state carries over between tests.
	 */
	private PessoaBO bo;

	@Before
	public void criarBO() {
		// Set before the BO is constructed; a test that needs the integrated path sets SIM itself
		// afterwards.
		parametroWeb("INTEGRACAO_WEB", "NAO");
		bo = new PessoaBO(dao);
	}

	/**
	 * Unsaved physical person as a form would send it: no code, digit or type, so
	 * insertPessoaFisica has to assign them.
	 */
	private PessoaFisicaModel pessoaDaTela(String nome, String cpf) {
		PessoaFisicaModel pessoa = new PessoaFisicaModel();
		pessoa.setNome(nome);
		pessoa.setCpf(cpf);
		pessoa.setCidade("Vila Teste");
		return pessoa;
	}

	/**
	 * Only the action is set; the tests count rows in STM_PROFISSIONAL to show that INSERT-tagged
	 * records are persisted along with their person.
	 */
	private StmProfissionalModel profissional(TpActionType acao) {
		StmProfissionalModel profissional = new StmProfissionalModel();
		profissional.setTpAction(acao);
		return profissional;
	}

	/**
	 * Persists a document type with the given description and a professional type pointing to it,
	 * then returns an unsaved INSERT record of that type. The CRC and CREA records built with it
	 * are what getContadorPessoaFisica has to tell apart.
	 */
	private StmProfissionalModel profissionalComDocumento(String documento) {
		StmTipoDocumentoModel tipoDocumento = new StmTipoDocumentoModel();
		tipoDocumento.setDsTipoDocumento(documento);
		StmTipoProfissionalModel tipo = new StmTipoProfissionalModel();
		tipo.setTipoDocumento(dao.inserir(tipoDocumento));
		StmProfissionalModel registro = profissional(TpActionType.INSERT);
		registro.setTipoProfissional(dao.inserir(tipo));
		return registro;
	}

	/**
	 * Bypasses the BO's insert: takes the next code, derives its mod-11 digit, uses type 2 (legal
	 * person) and writes with dao.insert.
	 */
	private PessoaJuridicaModel novaPessoaJuridica(String nome, String cnpj) {
		PessoaJuridicaModel pessoa = new PessoaJuridicaModel();
		pessoa.setCodPessoa(bo.getNextCodPessoa());
		pessoa.setDigito(String.valueOf(CalculateMod.calculateMod11(pessoa.getCodPessoa())));
		pessoa.setTipoPessoa(new TipoPessoaModel(2));
		pessoa.setNome(nome);
		pessoa.setCnpj(cnpj);
		pessoa.setCidade("Cidade Alta");
		dao.insert(pessoa);
		return pessoa;
	}

	private Integer inscricao(PessoaModel pessoa) {
		// Integer plus String concatenates, so code 123 with digit "4" becomes "1234" and parses
		// to 1234.
		return Integer.valueOf(pessoa.getCodPessoa() + pessoa.getDigito());
	}

	@Test
	public void cadastraPessoaFisicaComCodigoDigitoProfissionaisEAnexos() {
		// Read before the insert so it equals the code the insert assigns.
		Integer proximo = bo.getNextCodPessoa();
		PessoaFisicaModel tela = pessoaDaTela("Ana Cadastro", "11144477735");
		tela.getProfissionalCollection().add(profissional(TpActionType.INSERT));
		StmPessoaAnexoModel anexo = new StmPessoaAnexoModel();
		anexo.setTpAction(TpActionType.INSERT);
		tela.setPessoaFisicaAnexoCollection(new ArrayList<>(Arrays.asList(anexo)));

		PessoaFisicaModel salva = bo.insertPessoaFisica(tela);

		assertEquals(proximo, salva.getCodPessoa());
		assertEquals(String.valueOf(CalculateMod.calculateMod11(proximo)), salva.getDigito());
		// A form that leaves the sex unset is saved as NAO_ENUMERADO.
		assertEquals(TpSexoType.NAO_ENUMERADO, salva.getTpSexo());
		// The returned model's collection is empty even though the row is stored, which the count
		// below confirms.
		assertTrue(salva.getProfissionalCollection().isEmpty());
		// Cleared so the following reads come from the database rather than the persistence
		// context.
		dao.clearEntityManager();
		assertEquals("Ana Cadastro", bo.getPessoaFisica(inscricao(salva)).getNome());
		assertEquals(1, ((Number) dao.searchObjectNative("SELECT COUNT(*) FROM STM_PROFISSIONAL WHERE CODPESSOA = ?",
				proximo)).intValue());
		assertEquals(1, ((Number) dao.searchObjectNative("SELECT COUNT(*) FROM STM_PESSOAANEXO WHERE CODPESSOA = ?",
				proximo)).intValue());
	}

	@Test
	public void cadastraEAtualizaPelaContabilidadeWebQuandoIntegrado() {
		parametroWeb("INTEGRACAO_WEB", "SIM");
		PessoaFisicaModel tela = pessoaDaTela("Bia Integrada", "22233344405");
		tela.getProfissionalCollection().add(profissional(TpActionType.INSERT));

		PessoaFisicaModel salva = bo.insertPessoaFisica(tela);
		assertNotNull(salva.getCodPessoa());
		// Physical persons get type 1, against the type 2 used for legal persons.
		assertEquals(Integer.valueOf(1), salva.getTipoPessoa().getCodTipoPessoa());
		assertEquals(1, ((Number) dao.searchObjectNative("SELECT COUNT(*) FROM STM_PROFISSIONAL WHERE CODPESSOA = ?",
				salva.getCodPessoa())).intValue());

		PessoaFisicaModel edicao = pessoaDaTela("Bia Integrada Editada", "22233344405");
		edicao.setCodPessoa(salva.getCodPessoa());
		// The edit carries only the code and new data; the CPF lookup after clearing proves the
		// name was stored.
		bo.updatePessoaFisicaEsAdmin(edicao);
		dao.clearEntityManager();
		assertEquals("Bia Integrada Editada", bo.buscaPessoaFisicaPorCpf("22233344405").getNome());
	}

	@Test
	public void atualizaPessoaFisicaEProfissionaisDaJuridica() {
		PessoaFisicaModel salva = bo.insertPessoaFisica(pessoaDaTela("Caio Antes", "33344455566"));
		PessoaFisicaModel tela = pessoaDaTela("Caio Depois", "33344455566");
		tela.setCodPessoa(salva.getCodPessoa());
		tela.setEmail("caio@teste");
		// Updates from a detached form copy that carries only the code; the name and the email are
		// checked after a reload.
		bo.updatePessoaFisicaStm(tela);
		dao.clearEntityManager();
		PessoaFisicaModel gravada = dao.find(PessoaFisicaModel.class, salva.getCodPessoa());
		assertEquals("Caio Depois", gravada.getNome());
		assertEquals("caio@teste", gravada.getEmail());

		gravada.setNome("Caio Direto");
		// Updates a loaded entity directly, which is a separate path from the form-copy update
		// above.
		bo.updatePessoaFisica(gravada);
		dao.clearEntityManager();
		assertEquals("Caio Direto", dao.find(PessoaModel.class, salva.getCodPessoa()).getNome());

		PessoaJuridicaModel juridica = novaPessoaJuridica("Empresa Prof", "11222333000181");
		juridica.getProfissionalCollection().add(profissional(TpActionType.INSERT));
		// For a legal person, an INSERT-tagged profissional added to an existing record is stored
		// on update.
		bo.updatePessoaJuridica(juridica);
		assertEquals(1, ((Number) dao.searchObjectNative("SELECT COUNT(*) FROM STM_PROFISSIONAL WHERE CODPESSOA = ?",
				juridica.getCodPessoa())).intValue());
	}

	@Test
	public void excluiPessoaFisicaNaTransacaoDoChamador() {
		PessoaFisicaModel salva = bo.insertPessoaFisica(pessoaDaTela("Davi Exclui", "44455566677"));
		// The delete runs in the open test transaction, so find sees it at once.
		bo.deletePessoaFisica(salva);
		assertNull(dao.find(PessoaModel.class, salva.getCodPessoa()));
	}

	@Test
	public void excluiPessoaEmTransacaoPropriaERecusaComRegistrosQueApontamParaEla() throws Exception {
		// Committed so the BO's deletes run in their own transaction; everything written after
		// this point stays in the database and is cleaned up in finally.
		dao.commitTransaction();
		parametroWeb("INTEGRACAO_WEB", "NAO");
		PessoaFisicaModel livre = bo.insertPessoaFisica(pessoaDaTela("Eva Livre", "55566677788"));
		PessoaFisicaModel presa = pessoaDaTela("Eva Presa", "55566677799");
		StmPessoaAnexoModel anexo = new StmPessoaAnexoModel();
		anexo.setTpAction(TpActionType.INSERT);
		presa.setPessoaFisicaAnexoCollection(new ArrayList<>(Arrays.asList(anexo)));
		// The attachment row points at this person, so deleting it must break a foreign key.
		presa = bo.insertPessoaFisica(presa);
		dao.clearEntityManager();

		bo.deletePessoaFisica(dao.find(PessoaModel.class, livre.getCodPessoa()));
		assertNull(dao.find(PessoaModel.class, livre.getCodPessoa()));
		try {
			bo.deletePessoaFisica(dao.find(PessoaModel.class, presa.getCodPessoa()));
			fail("a pessoa com anexo nao poderia ser excluida");
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains("foreign key"));
		} finally {
			// Committed rows are removed child first (attachment, PESSOAFISICA, PESSOA) so that
			// each delete meets its foreign keys.
			dao.clearEntityManager();
			dao.updateNative("DELETE FROM STM_PESSOAANEXO WHERE CODPESSOA = ?", presa.getCodPessoa());
			dao.updateNative("DELETE FROM PESSOAFISICA WHERE CODPESSOA = ?", presa.getCodPessoa());
			dao.updateNative("DELETE FROM PESSOA WHERE CODPESSOA = ?", presa.getCodPessoa());
		}
		// The BO left no transaction open; a new one is begun to restore the state the test
		// started in.
		assertFalse(dao.transacaoEstaAtiva());
		dao.beginTransaction();
	}

	@Test
	public void encontraPessoaPorCodigoInscricaoEDocumento() {
		PessoaFisicaModel fisica = bo.insertPessoaFisica(pessoaDaTela("Fabio Busca", "66677788899"));
		PessoaJuridicaModel juridica = novaPessoaJuridica("Firma Busca", "44555666000172");

		assertEquals(fisica.getCodPessoa(), bo.getPessoa(fisica.getCodPessoa(), fisica.getDigito()).getCodPessoa());
		assertEquals(fisica.getCodPessoa(), bo.getPessoa(inscricao(fisica)).getCodPessoa());
		// A wrong check digit gives null rather than the person with that code.
		assertNull(bo.getPessoa(fisica.getCodPessoa(), "X"));
		assertEquals(fisica.getCodPessoa(), bo.getPessoaFisica(fisica.getCodPessoa(), null).getCodPessoa());
		// Same instance, since nothing was cleared and the lookup returns the managed entity.
		assertSame(fisica, bo.getPessoaModel(fisica.getCodPessoa()));
		assertEquals(1, bo.getPessoasFisicasPorDocumento("66677788899").size());
		assertEquals(1, bo.getPessoasFisicasByCpf("66677788899").size());
		assertNotNull(bo.getPrimeiraPessoaFisica("66677788899"));
		// The masked CNPJ matches the unmasked one stored by novaPessoaJuridica.
		assertEquals(juridica.getCodPessoa(), bo.getPrimeiraPessoaJuridica("44.555.666/0001-72").getCodPessoa());
		assertEquals(1, bo.getPessoasJuridicasByCnpj("44.555.666/0001-72").size());
		// One lookup serves both kinds: an 11-digit CPF finds the physical person and a masked
		// CNPJ finds the legal one.
		assertSame(fisica, bo.getPessoa("66677788899"));
		assertSame(juridica, bo.getPessoa("44.555.666/0001-72"));

		assertEquals("66677788899", bo.getNrDocumento(fisica));
		assertEquals("44555666000172", bo.getNrDocumento(juridica));
		assertEquals("666.777.888-99", bo.getNrDocumentoFormatado(fisica));
		assertEquals("44.555.666/0001-72", bo.getNrDocumentoFormatado(juridica));
		// A person with no document formats as the empty string.
		assertEquals("", bo.getNrDocumentoFormatado(new PessoaFisicaModel()));
	}

	@Test
	public void pesquisasPaginadasContamAntesDePaginar() {
		bo.insertPessoaFisica(pessoaDaTela("Gil Pagina Um", "77700000001"));
		bo.insertPessoaFisica(pessoaDaTela("Gil Pagina Dois", "77700000002"));
		bo.insertPessoaFisica(pessoaDaTela("Gil Pagina D'Tres", "77700000003"));
		novaPessoaJuridica("Gil Pagina Firma", "77888999000100");
		// Three physical persons match, so with size 2 the second page holds one row.
		DisplayTagPagination paginacao = new DisplayTagPagination();
		paginacao.setPageSize(2);
		paginacao.setPageNumber(2);

		PessoaFisicaModel filtro = new PessoaFisicaModel();
		filtro.setNome("gil pagina");
		Collection<PessoaModel> fisicas = bo.getPessoaFisicaList(filtro, paginacao, false);
		// The result size is counted before paging: 3 matches, even though the page shows one.
		assertEquals(Integer.valueOf(3), bo.getResultSize());
		assertEquals(1, fisicas.size());
		// Consistent with ascending names (D'Tres, Dois, Um), which leaves Um alone on page 2;
		// descending order leaves D'Tres there.
		assertEquals("Gil Pagina Um", fisicas.iterator().next().getNome());
		paginacao.setNmColumnOrder("pessoa.nome");
		paginacao.setDescending(true);
		assertEquals("Gil Pagina D'Tres", bo.getPessoaFisicaList(filtro, paginacao, false).iterator().next().getNome());

		// A name containing an apostrophe must still filter correctly.
		filtro.setNome("D'Tres");
		paginacao.setPageNumber(1);
		assertEquals(1, bo.getPessoaFisicaList(filtro, paginacao, true).size());

		PessoaModel todos = new PessoaModel();
		todos.setNome("Gil Pagina");
		// An empty type counts both kinds (3 physical plus 1 legal gives 4); type 2 restricts to
		// legal persons, returned as PessoaJuridicaModel.
		todos.setTipoPessoa(new TipoPessoaModel());
		bo.getPessoaList(todos, paginacao, false);
		assertEquals(Integer.valueOf(4), bo.getResultSize());
		todos.setTipoPessoa(new TipoPessoaModel(2));
		PessoaModel firma = bo.getPessoaList(todos, paginacao, false).iterator().next();
		assertTrue(firma instanceof PessoaJuridicaModel);
		assertEquals("77888999000100", ((PessoaJuridicaModel) firma).getCnpj());

		PessoaJuridicaModel filtroJuridica = new PessoaJuridicaModel();
		// Masked filter against an unmasked stored CNPJ, in exporting mode.
		filtroJuridica.setCnpj("77.888.999/0001-00");
		paginacao.setExporting(true);
		List<PessoaModel> juridicas = new ArrayList<>(bo.getPessoaJuridicaList(filtroJuridica, paginacao, false));
		assertEquals(1, juridicas.size());
		assertEquals("PESSOAJURIDICA", juridicas.get(0).getTipoPessoa().getNomeTabela());
	}

	@Test
	public void pesquisasSemPaginacaoPorCidadeENomes() {
		bo.insertPessoaFisica(pessoaDaTela("Hugo Lista", "88800000001"));
		novaPessoaJuridica("Hugo Lista Firma", "88999000000100");

		ParametrosPesquisaPessoa parametros = new ParametrosPesquisaPessoa();
		parametros.setNome("Lista");
		parametros.setLikeNome(true);
		// "Lista" matches both names, but only one of them is a physical person.
		assertEquals(1, bo.getPessoaFisicaList(parametros).size());
		parametros.setNome(null);
		parametros.setNrDocumento("88.999.000/0001-00");
		assertEquals(1, bo.getPessoaJuridicaList(parametros).size());

		PessoaJuridicaModel filtro = new PessoaJuridicaModel();
		// "alta" matches the city "Cidade Alta" given by novaPessoaJuridica.
		filtro.setCidade("alta");
		filtro.setNome("Hugo");
		Collection<PessoaModel> porCidade = bo.getPessoaJuridicaCidadeList(filtro, false, true);
		assertEquals(1, porCidade.size());
		assertEquals("Cidade Alta", porCidade.iterator().next().getCidade());

		List<Object[]> nomes = new ArrayList<>(bo.getPessoasPorNome("hugo lista"));
		// Rows are arrays with the name at index 1; both kinds come back, in name order.
		assertEquals(Arrays.asList("Hugo Lista", "Hugo Lista Firma"), Arrays.asList(nomes.get(0)[1], nomes.get(1)[1]));
		assertEquals(1, bo.getPessoasParaTelaExtrato("hugo").size());
	}

	@Test
	public void cboContadorServidorSrhEProximoCodigo() {
		CboOcupacaoModel ocupacao = new CboOcupacaoModel();
		ocupacao.setNrOcupacao("2522-10");
		ocupacao.setDsOcupacao("Contador");
		dao.inserir(ocupacao);
		PessoaFisicaModel pessoa = pessoaDaTela("Ivo Cbo", "99900000001");
		pessoa.setCodCbo(252210);
		// Code 252210 is masked as 2522-10 and found. The unknown 999999 gives only its mask, and
		// an attached ocupacao takes precedence over the code.
		assertEquals("2522-10 - Contador", bo.getDescricaoCBOFull(pessoa));
		pessoa.setCodCbo(999999);
		assertEquals("9999-99", bo.getDescricaoCBOFull(pessoa));
		pessoa.setCboOcupacao(ocupacao);
		assertEquals("2522-10 - Contador", bo.getDescricaoCBOFull(pessoa));
		assertEquals("", bo.getDescricaoCBOFull(null));

		StmProfissionalModel registroCrea = profissionalComDocumento("CREA");
		// Of the two records, the contador is expected to be the one whose document type is CRC.
		StmProfissionalModel registro = profissionalComDocumento("CRC");
		pessoa.setProfissionalCollection(new ArrayList<>(Arrays.asList(registroCrea, registro)));
		pessoa = bo.insertPessoaFisica(pessoa);
		assertEquals(registro.getIdProfissional(), bo.getContadorPessoaFisica(pessoa.getCodPessoa()).getIdProfissional());
		assertNull(bo.getContadorPessoaFisica(null));

		// The next code is the last assigned code plus 1, seen inside the same transaction.
		assertEquals(Integer.valueOf(pessoa.getCodPessoa() + 1), bo.getNextCodPessoa());
		assertFalse(bo.isServidorSrh(null));
		assertFalse(bo.isServidorSrh(pessoa.getCodPessoa()));
	}

	@Test
	public void servidorSrhLidoPorOutraConexao() {
		// Writes through a second Conexao and DaoBase, and takes MAX+1 as a free code. The finally
		// block removes the row, and try-with-resources closes the connection.
		try (Conexao outra = new Conexao()) {
			DaoBase daoComitado = new DaoBase(outra, auxSession);
			Integer codigo = ((Number) daoComitado.searchObjectNative("SELECT COALESCE(MAX(CODPESSOA), 0) + 1 FROM SRH_PESSOAFISICA")).intValue();
			daoComitado.updateNative("INSERT INTO SRH_PESSOAFISICA (CODPESSOA) VALUES (?)", codigo);
			try {
				assertTrue(bo.isServidorSrh(codigo));
			} finally {
				daoComitado.updateNative("DELETE FROM SRH_PESSOAFISICA WHERE CODPESSOA = ?", codigo);
			}
		}
	}
}
