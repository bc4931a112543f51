/*
 * Integration tests of EmpresaForaBO against a database through TesteComBanco's dao: insertion
 * with check digit and child rows, insertion with INTEGRACAO_WEB on and over a person written by
 * another connection, updates driven by each child's tpAction, and lookups and paged searches.
 * Helpers build model graphs with Spring's BeanWrapperImpl via com, mark new children INSERT and
 * link them back to their parent. Tests usually call dao.clearEntityManager between writes and
 * reads so the assertions see what was stored rather than cached objects.
 */
package es.brisarex.business;

import static es.base.TpActionType.DELETE;
import static es.base.TpActionType.INSERT;
import static es.base.TpActionType.UPDATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import es.brucutu.utils.CalculateMod;
import es.brisarex.business.pessoa.PessoaBO;
import es.brisarex.dao.TesteComBanco;
import es.dao.Conexao;
import es.model.sgpm.model.CnaeSubClasseModel;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.sgpm.model.PessoaJuridicaModel;
import es.model.sgpm.model.TipoPessoaModel;
import es.model.stm.model.StmEmpresaForaAnexoModel;
import es.model.stm.model.StmEmpresaForaAtividadeModel;
import es.model.stm.model.StmEmpresaForaModel;
import es.model.stm.model.StmEmpresaForaSituacaoModel;
import es.model.stm.model.StmPessoaRespTributarioModel;
import es.model.stm.model.StmRespTributarioModel;
import es.model.stm.types.IsSubstitutoTributarioForaType;
import es.model.stm.types.StEmpresaForaType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.displaytag.util.DisplayTagPagination;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.BeanWrapperImpl;

public class EmpresaForaBOTest extends TesteComBanco {

	/**
	 * 86,400,000 milliseconds; used to date situations one day or half a day in the past.
	 */
	private static final long DIA = 24L * 60 * 60 * 1000;

	private EmpresaForaBO bo;

	/**
	 * Runs before each test so every test starts with INTEGRACAO_WEB set to NAO and no
	 * CONTROLE_DIGITO row; only the first test inserts that row.
	 */
	@Before
	public void criarBO() {
		parametroWeb("INTEGRACAO_WEB", "NAO");
		dao.updateNative("DELETE FROM W_PARAMETRO WHERE NOME = 'CONTROLE_DIGITO'");
		bo = new EmpresaForaBO(dao);
	}

	/** Preenche as propriedades dadas em pares nome, valor (o nome pode ser um caminho, como pk.idEmpresa). */
	public static <T> T com(T objeto, Object... nomesEValores) {
		// Arguments alternate name, value; an odd count fails with ArrayIndexOutOfBoundsException
		// on the last name. A nested path such as pessoaJuridica.nome needs the intermediate
		// object to be set already, and the object passed in is returned for chaining.
		BeanWrapperImpl bean = new BeanWrapperImpl(objeto);
		for (int i = 0; i < nomesEValores.length; i += 2) {
			bean.setPropertyValue((String) nomesEValores[i], nomesEValores[i + 1]);
		}
		return objeto;
	}

	@SafeVarargs
	public static <T> List<T> lista(T... itens) {
		// Copies into an ArrayList so callers get a resizable list, unlike the fixed-size one from
		// Arrays.asList.
		return new ArrayList<>(Arrays.asList(itens));
	}

	static StmEmpresaForaSituacaoModel situacao(StmEmpresaForaModel empresaFora, StEmpresaForaType tipo, Date data) {
		// empresaFora and data may be null, as when the situation only serves as a search filter.
		return com(new StmEmpresaForaSituacaoModel(), "empresaFora", empresaFora, "stEmpresaFora", tipo, "dtAltSitEmpFora", data, "tpAction",
				INSERT);
	}

	/** A empresa de fora como a tela a manda para o cadastro: pessoa juridica nova e uma situacao desde ontem. */
	public static StmEmpresaForaModel empresaForaDaTela(String nome, String cnpj, StEmpresaForaType tipo) {
		// The PessoaJuridicaModel has no codPessoa, so the BO has to treat it as a new person.
		StmEmpresaForaModel empresaFora = com(new StmEmpresaForaModel(), "pessoaJuridica", com(new PessoaJuridicaModel(), "nome", nome, "cnpj", cnpj));
		empresaFora.getEmpresaForaSituacaoCollection().add(situacao(empresaFora, tipo, new Date(System.currentTimeMillis() - DIA)));
		return empresaFora;
	}

	/**
	 * Only the table name is concatenated, and the callers pass fixed names; the id goes in as a
	 * bound parameter.
	 */
	private int contar(String tabela, StmEmpresaForaModel empresaFora) {
		return ((Number) dao.searchObjectNative("SELECT COUNT(*) FROM " + tabela + " WHERE IDEMPRESAFORA = ?",
				empresaFora.getIdEmpresaFora())).intValue();
	}

	private StmRespTributarioModel responsavel(StmEmpresaForaModel empresaFora, PessoaFisicaModel pessoa) {
		// The responsible and its single person link reference each other, and both are marked
		// INSERT.
		StmRespTributarioModel responsavel = com(new StmRespTributarioModel(), "empresaFora", empresaFora, "tpAction", INSERT);
		responsavel.getPessoaRespTributarioCollection().add(com(new StmPessoaRespTributarioModel(), "respTributario", responsavel, "pessoa", pessoa,
				"tpAction", INSERT));
		return responsavel;
	}

	private PessoaFisicaModel pessoaFisica(String nome) {
		// The person is written at once so the responsible link points to an existing row.
		PessoaFisicaModel pessoa = com(new PessoaFisicaModel(), "codPessoa", new PessoaBO(dao).getNextCodPessoa(), "nome", nome);
		dao.insert(pessoa);
		return pessoa;
	}

	/** Empresa de fora com atividade, anexo e um responsavel tributario. */
	private StmEmpresaForaModel cadastrarComFilhos(String nome, String cnpj) {
		StmEmpresaForaModel empresaFora = empresaForaDaTela(nome, cnpj, StEmpresaForaType.ATIVA);
		CnaeSubClasseModel subClasse = dao.inserir(new CnaeSubClasseModel());
		// The activity's key takes the subclass id copied from the row just inserted.
		empresaFora.getEmpresaForaAtividadeCollection().add(com(new StmEmpresaForaAtividadeModel(), "empresaFora", empresaFora, "subClasse", subClasse,
				"pk.idSubClasse", subClasse.getIdSubClasse(), "tpAction", INSERT));
		empresaFora.getEmpresaForaAnexoCollection().add(com(new StmEmpresaForaAnexoModel(), "tpAction", INSERT));
		empresaFora.getRespTributarioCollection().add(responsavel(empresaFora, pessoaFisica("Responsavel " + nome)));
		bo.insertEmpresaFora(empresaFora);
		return empresaFora;
	}

	@Test
	public void cadastraEmpresaForaComPessoaNovaInscricaoComDigitoEFilhos() {
		// Turns on CONTROLE_DIGITO and deletes the EMPRESA_FORA sequence row, so the first
		// inscription number is expected to be 1 followed by its modulo-11 digit, checked below.
		dao.updateNative("INSERT INTO W_PARAMETRO (NOME, VALOR) VALUES ('CONTROLE_DIGITO', 'true')");
		dao.updateNative("DELETE FROM STM_SEQUENCEDOC WHERE NMDOC = 'EMPRESA_FORA'");
		StmEmpresaForaModel empresaFora = cadastrarComFilhos("Lambda Fora", "11222333000181");

		PessoaJuridicaModel pessoa = empresaFora.getPessoaJuridica();
		assertEquals(Integer.valueOf("1" + CalculateMod.calculateMod11(1)), empresaFora.getNrInscricaoEmpresaFora());
		// The BO is expected to store the person's digit as the modulo-11 of the codPessoa it
		// assigned, and to set tipo pessoa 2.
		assertEquals(String.valueOf(CalculateMod.calculateMod11(pessoa.getCodPessoa())), pessoa.getDigito());
		assertEquals(Integer.valueOf(2), pessoa.getTipoPessoa().getCodTipoPessoa());
		assertEquals(IsSubstitutoTributarioForaType.NAO, empresaFora.getIsSubstitutoTributarioFora());
		// Each child table must hold exactly one row for the new company; the person link is
		// counted through the join below.
		for (String tabela : Arrays.asList("STM_EMPRESAFORASITUACAO", "STM_EMPRESAFORAATIVIDADE", "STM_EMPRESAFORAANEXO", "STM_RESPTRIBUTARIO")) {
			assertEquals(tabela, 1, contar(tabela, empresaFora));
		}
		assertEquals(1, ((Number) dao.searchObjectNative("SELECT COUNT(*) FROM STM_PESSOARESPTRIBUTARIO P JOIN STM_RESPTRIBUTARIO R"
				+ " ON R.IDRESPTRIBUTARIO = P.IDRESPTRIBUTARIO WHERE R.IDEMPRESAFORA = ?", empresaFora.getIdEmpresaFora())).intValue());
		assertEquals(StEmpresaForaType.ATIVA, bo.getSituacaoAtualEmpresaFora(empresaFora));
		// After insertion the BO is expected to have emptied the responsible and situation
		// collections of the model it received.
		assertTrue(empresaFora.getRespTributarioCollection().isEmpty() && empresaFora.getEmpresaForaSituacaoCollection().isEmpty());
	}

	@Test
	public void cadastraPelaContabilidadeWebEComPessoaJuridicaGravadaLidaPorOutraConexao() {
		// Even with INTEGRACAO_WEB on, insertion must set tipo pessoa 2 and the person must be
		// found by its CNPJ.
		parametroWeb("INTEGRACAO_WEB", "SIM");
		StmEmpresaForaModel integrada = empresaForaDaTela("Mu Integrada", "45997418000153", StEmpresaForaType.ATIVA);
		bo.insertEmpresaFora(integrada);
		assertEquals(Integer.valueOf(2), integrada.getPessoaJuridica().getTipoPessoa().getCodTipoPessoa());
		assertEquals("Mu Integrada", bo.getPessoaJuridicaByCNPJ("45997418000153").getNome());

		try (Conexao outra = new Conexao()) {
			// The codPessoa is 1000 above the next code from dao, so it differs from the codes
			// this test gets through dao.
			PessoaJuridicaModel gravada = outra.inserir(com(new PessoaJuridicaModel(), "codPessoa", new PessoaBO(dao).getNextCodPessoa() + 1000,
					"tipoPessoa", new TipoPessoaModel(2), "nome", "Mu Gravada", "cnpj", "12345678000195", "cidade", "Cidade De Fora"));
			try {
				// Runs once with INTEGRACAO_WEB NAO and once with SIM, each time sending a new
				// name for the existing codPessoa. The screen never sets cidade, yet the reread
				// person must keep Cidade De Fora, so the BO is expected to change the name
				// without clearing fields the screen left empty.
				for (String integracao : Arrays.asList("NAO", "SIM")) {
					parametroWeb("INTEGRACAO_WEB", integracao);
					StmEmpresaForaModel empresaFora = empresaForaDaTela("Mu Editada " + integracao, "12345678000195", StEmpresaForaType.ATIVA);
					empresaFora.getPessoaJuridica().setCodPessoa(gravada.getCodPessoa());
					bo.insertEmpresaFora(empresaFora);
					dao.clearEntityManager();
					PessoaJuridicaModel lida = bo.getPessoaJuridicaByCNPJ("12345678000195");
					assertEquals(Arrays.asList("Mu Editada " + integracao, "Cidade De Fora"), Arrays.asList(lida.getNome(), lida.getCidade()));
				}
				// Both passes create a company for the same CNPJ, so two must be found.
				assertEquals(2, bo.getEmpresasForaByCNPJ("12345678000195").size());
			} finally {
				// The rollback of dao does not reach the row written through the other connection,
				// so that row is deleted through it.
				dao.rollbackTransaction();
				outra.excluir(outra.buscar(PessoaJuridicaModel.class, gravada.getCodPessoa()));
			}
		}
	}

	@Test
	public void atualizaEmpresaForaSituacoesResponsaveisEPessoa() {
		StmEmpresaForaModel empresaFora = cadastrarComFilhos("Nu Atualiza", "11222333000181");
		Date hoje = new Date();
		Integer id = empresaFora.getIdEmpresaFora();
		// The INAPTA situation, half a day old, comes after the ATIVA one from yesterday.
		empresaFora.getEmpresaForaSituacaoCollection().add(situacao(empresaFora, StEmpresaForaType.INAPTA, new Date(hoje.getTime() - DIA / 2)));
		bo.updateEmpresaFora(empresaFora);
		// Copied into a list before the cache is cleared; the history comes newest first, so index
		// 0 is INAPTA and index 1 is ATIVA.
		List<StmEmpresaForaSituacaoModel> gravadas = new ArrayList<>(bo.getHistoricoSituacao(empresaFora));
		StmRespTributarioModel responsavel = dao.searchFirstResult(StmRespTributarioModel.class,
				"FROM StmRespTributarioModel WHERE empresaFora.idEmpresaFora = ?", id);
		StmPessoaRespTributarioModel pessoaResponsavel = dao.searchFirstResult(StmPessoaRespTributarioModel.class,
				"FROM StmPessoaRespTributarioModel WHERE respTributario.idRespTributario = ?", responsavel.getIdRespTributario());
		StmEmpresaForaAnexoModel anexo = dao.searchFirstResult(StmEmpresaForaAnexoModel.class,
				"FROM StmEmpresaForaAnexoModel WHERE empresaFora.idEmpresaFora = ?", id);
		dao.clearEntityManager();

		// INAPTA becomes SUSPENSA and ATIVA is deleted, while BAIXADA is added today, so the
		// expected history is BAIXADA then SUSPENSA, exactly two entries.
		com(gravadas.get(0), "tpAction", UPDATE, "stEmpresaFora", StEmpresaForaType.SUSPENSA);
		gravadas.get(1).setTpAction(DELETE);
		empresaFora.getEmpresaForaSituacaoCollection().addAll(gravadas);
		empresaFora.getEmpresaForaSituacaoCollection().add(situacao(empresaFora, StEmpresaForaType.BAIXADA, hoje));
		// The old responsible is deleted along with its person link and a new one is inserted, so
		// one responsible row remains, whose person is Novo Responsavel.
		com(responsavel, "tpAction", DELETE, "pessoaRespTributarioCollection", lista(com(pessoaResponsavel, "tpAction", DELETE)));
		empresaFora.getRespTributarioCollection().addAll(Arrays.asList(responsavel, responsavel(empresaFora, pessoaFisica("Novo Responsavel"))));
		anexo.setTpAction(DELETE);
		empresaFora.getEmpresaForaAnexoCollection().add(anexo);
		empresaFora.getPessoaJuridica().setNome("Nu Atualizada");
		bo.updateEmpresaFora(empresaFora);
		dao.clearEntityManager();

		List<StmEmpresaForaSituacaoModel> historico = new ArrayList<>(bo.getHistoricoSituacao(empresaFora));
		assertEquals(Arrays.asList(StEmpresaForaType.BAIXADA, StEmpresaForaType.SUSPENSA),
				Arrays.asList(historico.get(0).getStEmpresaFora(), historico.get(1).getStEmpresaFora()));
		assertEquals(2, historico.size());
		assertEquals("Novo Responsavel", dao.searchObjectNative("SELECT P.NOME FROM STM_PESSOARESPTRIBUTARIO PR JOIN STM_RESPTRIBUTARIO R"
				+ " ON R.IDRESPTRIBUTARIO = PR.IDRESPTRIBUTARIO JOIN PESSOA P ON P.CODPESSOA = PR.CODPESSOA WHERE R.IDEMPRESAFORA = ?", id));
		assertEquals(1, contar("STM_RESPTRIBUTARIO", empresaFora));
		assertEquals(0, contar("STM_EMPRESAFORAANEXO", empresaFora));
		assertEquals("Nu Atualizada", bo.getEmpresaJuridicaByNrInscricaoEmpresa(empresaFora.getNrInscricaoEmpresaFora()).getPessoaJuridica().getNome());
	}

	@Test
	public void encontraEPesquisaEmpresasFora() {
		// The nested path sets the fantasy name on the person that empresaForaDaTela has already
		// created.
		StmEmpresaForaModel alfa = com(empresaForaDaTela("Kapa Fora Alfa", "11222333000181", StEmpresaForaType.ATIVA), "pessoaJuridica.nomeFantasia",
				"Kapa Loja", "nrInscricaoEmpresaForaConv", "KF-001");
		bo.insertEmpresaFora(alfa);
		StmEmpresaForaModel beta = empresaForaDaTela("Kapa Fora Beta", "45997418000153", StEmpresaForaType.NULA);
		bo.insertEmpresaFora(beta);
		StmEmpresaForaModel semSituacao = empresaForaDaTela("Kapa Sem Situacao", "12345678000195", StEmpresaForaType.ATIVA);
		// This company is saved without any situation, which later gives NAO_ENUMERADO.
		semSituacao.getEmpresaForaSituacaoCollection().clear();
		bo.insertEmpresaFora(semSituacao);
		dao.clearEntityManager();

		Integer idAlfa = alfa.getIdEmpresaFora();
		assertEquals(idAlfa, bo.getEmpresaJuridicaByNrInscricaoEmpresa(alfa.getNrInscricaoEmpresaFora()).getIdEmpresaFora());
		assertEquals(idAlfa, bo.getEmpresaJuridicaByCNPJ(alfa).getIdEmpresaFora());
		assertEquals(idAlfa, bo.getEmpresaForaByCNPJ("11222333000181").getIdEmpresaFora());
		assertEquals(1, bo.getEmpresasPorCNPJ(alfa).size());
		assertEquals(alfa.getPessoaJuridica().getCodPessoa(), bo.getPessoaJuridicaByCNPJ("11222333000181").getCodPessoa());
		assertTrue(bo.isCnpjTaken("11222333000181"));
		// A company whose current situation is NULA is expected not to hold its CNPJ, just like an
		// unregistered one.
		assertFalse(bo.isCnpjTaken("45997418000153") || bo.isCnpjTaken("98765432000198"));
		assertEquals(StEmpresaForaType.NAO_ENUMERADO, bo.getSituacaoAtualEmpresaFora(semSituacao));
		// A model never saved gives PRE_CADASTRO, and its history is null rather than empty.
		assertEquals(StEmpresaForaType.PRE_CADASTRO, bo.getSituacaoAtualEmpresaFora(new StmEmpresaForaModel()));
		assertNull(bo.getHistoricoSituacao(new StmEmpresaForaModel()));

		// The filter uses a different case and an accented O, yet must match Kapa Fora Alfa and
		// Beta; Kapa Sem Situacao lacks the text kapa fora, so two results are expected.
		StmEmpresaForaModel filtro = com(new StmEmpresaForaModel(), "pessoaJuridica", com(new PessoaJuridicaModel(), "nome", "kapa f\u00d3ra"));
		DisplayTagPagination paginacao = com(new DisplayTagPagination(), "nmColumnOrder", "pessoaJuridica.nome");
		assertEquals(Arrays.asList(idAlfa, beta.getIdEmpresaFora()), idsDe(bo.getEmpresaForaList(filtro, paginacao, false, false, false)));
		assertEquals(Integer.valueOf(2), bo.getResultSize());
		// With one item per page in descending name order, the first page holds only Beta.
		com(paginacao, "pageSize", 1, "descending", true);
		assertEquals(Arrays.asList(beta.getIdEmpresaFora()), idsDe(bo.getEmpresaForaList(filtro, paginacao, false, false, false)));
		paginacao.setExporting(true);
		// Adding a NULA situation to the filter keeps only Beta, whose situation is NULA.
		filtro.getEmpresaForaSituacaoCollection().add(situacao(null, StEmpresaForaType.NULA, null));
		assertEquals(Arrays.asList(beta.getIdEmpresaFora()), idsDe(bo.getEmpresaForaList(filtro, paginacao, false, false, false)));
		filtro.getEmpresaForaSituacaoCollection().clear();
		// Name fora, fantasy name loja and conventional number 001 together match only Alfa.
		com(filtro, "pessoaJuridica.nome", "fora", "pessoaJuridica.nomeFantasia", "loja", "nrInscricaoEmpresaForaConv", "001");
		assertEquals(Arrays.asList(idAlfa), idsDe(bo.getEmpresaForaList(filtro, paginacao, true, true, false)));

		List<Object[]> extrato = new ArrayList<>(bo.getEmpresasForaMunicipioParaTelaExtrato("kapa fora b"));
		// Each extrato row carries the inscription number at index 0 and the company name at index
		// 1.
		assertEquals(Arrays.asList(beta.getNrInscricaoEmpresaFora(), "Kapa Fora Beta"),
				Arrays.asList(((Number) extrato.get(0)[0]).intValue(), extrato.get(0)[1]));
	}

	private static List<Integer> idsDe(Collection<StmEmpresaForaModel> empresasFora) {
		// Ids keep the order of the collection, so the assertions also check the sort order.
		List<Integer> ids = new ArrayList<>();
		empresasFora.forEach(empresaFora -> ids.add(empresaFora.getIdEmpresaFora()));
		return ids;
	}
}
