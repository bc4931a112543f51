/*
 * Integration tests of AutonomoBO against a database through TesteComBanco's dao: insertion with a
 * unique check-digited inscription and every kind of child row, updates that change situation and
 * ISS type and record a change note, lookups by inscription, person code and CPF, paged searches,
 * situation and date queries, and the extrato and accountant name queries. novoAutonomo saves an
 * autonomo with one ATIVO situation and one FIXO ISS entry, and the tests then change those
 * collections before calling updateAutonomo. Cache clears between steps make the reads come from
 * the database.
 */
package es.brisarex.business.autonomo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import es.base.TpActionType;
import es.brucutu.utils.CalculateMod;
import es.brisarex.business.models.AutonomoModelView;
import es.brisarex.business.reports.types.TpOrdenacaoAutonomoPesquisaType;
import es.brisarex.dao.TesteComBanco;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.sgpm.model.SgpmPessoaEntidadeClasseModel;
import es.model.sgpm.model.SgpmTipoEntidadeClasseModel;
import es.model.stm.model.StmAutonomoAnexoModel;
import es.model.stm.model.StmAutonomoItemCaractAutonomoModel;
import es.model.stm.model.StmAutonomoModel;
import es.model.stm.model.StmAutonomoPublicidadeModel;
import es.model.stm.model.StmAutonomoServicoModel;
import es.model.stm.model.StmAutonomoSituacaoModel;
import es.model.stm.model.StmAutonomoTipoIssModel;
import es.model.stm.model.StmAutonomoTributoModel;
import es.model.stm.model.StmItemCaractAutonomoModel;
import es.model.stm.model.StmProfissionalModel;
import es.model.stm.model.StmPublicidadeModel;
import es.model.stm.model.StmServicoAeSubItemModel;
import es.model.stm.model.StmTipoDocumentoModel;
import es.model.stm.model.StmTipoProfissionalModel;
import es.model.stm.model.StmTributoModel;
import es.model.stm.types.IsTomadorObrigatorioType;
import es.model.stm.types.StAutonomoType;
import es.model.stm.types.TpFrequenciaIssType;
import es.model.stm.types.TpIssType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.displaytag.util.DisplayTagPagination;
import org.junit.Before;
import org.junit.Test;

public class AutonomoBOTest extends TesteComBanco {

	/**
	 * 86,400,000 milliseconds; used to place situations one or two days back.
	 */
	private static final long DIA = 24L * 60 * 60 * 1000;

	private AutonomoBO bo;

	/**
	 * Each test starts with INTEGRACAO_WEB set to NAO and without CONTROLE_DIGITO; only the first
	 * test turns the digit on.
	 */
	@Before
	public void criarBO() {
		parametroWeb("INTEGRACAO_WEB", "NAO");
		dao.updateNative("DELETE FROM W_PARAMETRO WHERE NOME = 'CONTROLE_DIGITO'");
		bo = new AutonomoBO(dao);
	}

	/**
	 * autonomo, data and acao may be null when the situation is only a search filter.
	 */
	private StmAutonomoSituacaoModel situacao(StmAutonomoModel autonomo, StAutonomoType tipo, Date data, TpActionType acao) {
		StmAutonomoSituacaoModel situacao = new StmAutonomoSituacaoModel();
		situacao.setAutonomo(autonomo);
		situacao.setStAutonomo(tipo);
		situacao.setDtAltAutonomoSituacao(data);
		situacao.setTpAction(acao);
		return situacao;
	}

	/**
	 * Every ISS entry built here is ANUAL and carries the epoch, Date(0), as its change date.
	 */
	private StmAutonomoTipoIssModel tipoIss(TpIssType tipo, Double valor) {
		StmAutonomoTipoIssModel tipoIss = new StmAutonomoTipoIssModel();
		tipoIss.setTpIssAutonomo(tipo);
		tipoIss.setTpFreqIssAutonomo(TpFrequenciaIssType.ANUAL);
		tipoIss.setVlMovIssAutonomo(valor);
		tipoIss.setDtAltTpIssAutonomo(new Date(0));
		return tipoIss;
	}

	private StmAutonomoModel novoAutonomo(String nome, String cpf, Date ativacao) {
		StmAutonomoModel autonomo = new StmAutonomoModel();
		PessoaFisicaModel pessoa = new PessoaFisicaModel();
		pessoa.setNome(nome);
		pessoa.setCpf(cpf);
		autonomo.setPessoaFisica(pessoa);
		// The conventional number is CONV plus the CPF, which the inscription search below matches
		// by part.
		autonomo.setNrInscricaoAutonomoConv("CONV" + cpf);
		autonomo.getAutonomoSituacaoCollection().add(situacao(autonomo, StAutonomoType.ATIVO, ativacao, TpActionType.INSERT));
		autonomo.getAutonomoTipoIssCollection().add(tipoIss(TpIssType.FIXO, 10d));
		bo.insertAutonomo(autonomo);
		return autonomo;
	}

	private int contar(String tabela, StmAutonomoModel autonomo) {
		return ((Number) dao.searchObjectNative("SELECT COUNT(*) FROM " + tabela + " WHERE IDAUTONOMO = ?",
				autonomo.getIdAutonomo())).intValue();
	}

	@Test
	public void cadastraAutonomoComInscricaoUnicaEFilhos() {
		// With CONTROLE_DIGITO on and the AUTONOMO sequence row gone, the occupant receives an
		// inscription and is then renumbered to 2 with its modulo-11 digit. The next insertion
		// must therefore skip 2 and land on 3 with its digit, checked below.
		dao.updateNative("INSERT INTO W_PARAMETRO (NOME, VALOR) VALUES ('CONTROLE_DIGITO', 'true')");
		dao.updateNative("DELETE FROM STM_SEQUENCEDOC WHERE NMDOC = 'AUTONOMO'");
		StmAutonomoModel ocupante = novoAutonomo("Ocupante", "10000000001", new Date());
		ocupante.setNrInscricaoAutonomo(Integer.parseInt("2" + CalculateMod.calculateMod11(2)));
		dao.update(ocupante);

		StmTributoModel tributo = new StmTributoModel();
		StmServicoAeSubItemModel subItem = new StmServicoAeSubItemModel();
		subItem.setIsTomadorObrigatorio(IsTomadorObrigatorioType.SIM);
		StmPublicidadeModel publicidade = new StmPublicidadeModel();
		StmItemCaractAutonomoModel item = new StmItemCaractAutonomoModel();
		SgpmTipoEntidadeClasseModel crc = new SgpmTipoEntidadeClasseModel();
		dao.inserir(tributo);
		dao.inserir(subItem);
		dao.inserir(publicidade);
		dao.inserir(item);
		dao.inserir(crc);

		StmAutonomoModel autonomo = new StmAutonomoModel();
		PessoaFisicaModel pessoa = new PessoaFisicaModel();
		pessoa.setNome("Joao Autonomo");
		pessoa.setCpf("10000000002");
		autonomo.setPessoaFisica(pessoa);
		autonomo.getAutonomoSituacaoCollection().add(situacao(autonomo, StAutonomoType.ATIVO, new Date(), TpActionType.INSERT));
		autonomo.getAutonomoTipoIssCollection().add(tipoIss(TpIssType.FIXO, 10d));
		StmAutonomoTributoModel autonomoTributo = new StmAutonomoTributoModel();
		autonomoTributo.setTributo(tributo);
		autonomo.getAutonomoTributoCollection().add(autonomoTributo);
		StmAutonomoServicoModel servico = new StmAutonomoServicoModel();
		servico.setServicoAeSubItem(subItem);
		// The service key copies the id of the sub-item inserted above; the characteristic does
		// the same with its item.
		servico.getPk().setIdServicoAeSubItem(subItem.getIdServicoAeSubItem());
		servico.setTpAction(TpActionType.INSERT);
		autonomo.setAutonomoServicoCollection(new ArrayList<>(Arrays.asList(servico)));
		StmAutonomoPublicidadeModel autonomoPublicidade = new StmAutonomoPublicidadeModel();
		autonomoPublicidade.setPublicidade(publicidade);
		autonomoPublicidade.setTpAction(TpActionType.INSERT);
		autonomo.setAutonomoPublicidadeCollection(new ArrayList<>(Arrays.asList(autonomoPublicidade)));
		StmAutonomoItemCaractAutonomoModel caracteristica = new StmAutonomoItemCaractAutonomoModel();
		caracteristica.setItemCaractAutonomo(item);
		caracteristica.getPk().setIdItemCaractAutonomo(item.getIdItemCaractAutonomo());
		// The characteristic points to a blank autonomo, yet the count below expects its row under
		// the new autonomo's id.
		caracteristica.setAutonomo(new StmAutonomoModel());
		autonomo.setAutonomoItemCaractAutonomoCollection(new ArrayList<>(Arrays.asList(caracteristica)));
		StmAutonomoAnexoModel anexo = new StmAutonomoAnexoModel();
		anexo.setTpAction(TpActionType.INSERT);
		autonomo.setAutonomoAnexoCollection(new ArrayList<>(Arrays.asList(anexo)));
		SgpmPessoaEntidadeClasseModel registro = new SgpmPessoaEntidadeClasseModel();
		registro.setTipoEntidadeClasse(crc);
		registro.setCodRegistro("CRC-1");
		registro.setTpAction(TpActionType.INSERT);
		pessoa.getPessoaEntidadeClasseCollection().add(registro);

		bo.insertAutonomo(autonomo);

		assertEquals(Integer.valueOf("3" + CalculateMod.calculateMod11(3)), autonomo.getNrInscricaoAutonomo());
		// After insertion the BO is expected to have emptied the situation collection of the model
		// it received.
		assertTrue(autonomo.getAutonomoSituacaoCollection().isEmpty());
		for (String tabela : Arrays.asList("STM_AUTONOMOSITUACAO", "STM_AUTONOMOTIPOISS", "STM_AUTONOMOTRIBUTO", "STM_AUTONOMOSERVICO",
				"STM_AUTONOMOPUBLICIDADE", "STM_AUTONOMOITEMCARACTAUTONOMO", "STM_AUTONOMOANEXO")) {
			assertEquals(tabela, 1, contar(tabela, autonomo));
		}
		// The service is expected to take IsTomadorObrigatorio SIM from its sub-item.
		assertEquals(IsTomadorObrigatorioType.SIM, servico.getIsTomadorObrigatorio());
		assertEquals("CRC-1", dao.searchObjectNative("SELECT CODREGISTRO FROM SGPM_PESSOAENTIDADECLASSE WHERE CODPESSOA = ?",
				pessoa.getCodPessoa()));
	}

	@Test
	public void atualizaAutonomoRegistrandoAlteracaoDeTributacao() {
		Date ontem = new Date(System.currentTimeMillis() - DIA);
		StmAutonomoModel autonomo = novoAutonomo("Lia Atualiza", "10000000003", ontem);
		// The stored situation is read before the cache is cleared so its id and date can be
		// reused.
		StmAutonomoSituacaoModel gravada = bo.getAutonomoSituacaoUltima(autonomo);
		dao.clearEntityManager();

		autonomo.getPessoaFisica().setNome("Lia Atualizada");
		autonomo.getAutonomoTipoIssCollection().add(tipoIss(TpIssType.ESTIMADO, 20d));
		// Same id and date as the stored ATIVO row but marked UPDATE with NULA, so the existing
		// row is rewritten rather than a new one added.
		StmAutonomoSituacaoModel mantida = situacao(autonomo, StAutonomoType.NULA, gravada.getDtAltAutonomoSituacao(), TpActionType.UPDATE);
		mantida.setIdAutonomoSituacao(gravada.getIdAutonomoSituacao());
		autonomo.getAutonomoSituacaoCollection().add(mantida);
		bo.updateAutonomo(autonomo);
		dao.clearEntityManager();

		assertEquals(StAutonomoType.NULA, bo.getSituacaoAtual(autonomo));
		assertEquals(TpIssType.ESTIMADO, bo.getTipoIssAtual(autonomo).getTpIssAutonomo());
		assertEquals("Lia Atualizada", bo.getAutonomoByCpf("10000000003").getPessoaFisica().getNome());
		// Moving from FIXO to ESTIMADO must leave a note on the autonomo that starts with the
		// tributation change text and names both ISS types.
		String observacao = (String) dao.searchObjectNative("SELECT DSOBSERVACAO FROM STM_OBSERVACAOEMPRESA WHERE IDAUTONOMO = ?",
				autonomo.getIdAutonomo());
		assertTrue(observacao, observacao.startsWith("Altera\u00e7\u00e3o de tributa\u00e7\u00e3o"));
		assertTrue(observacao, observacao.contains("Tipo de ISS  de: Fixo para: Estimado"));

		// A second ESTIMADO entry worth 30 must become the current ISS type.
		autonomo.getAutonomoTipoIssCollection().add(tipoIss(TpIssType.ESTIMADO, 30d));
		bo.updateAutonomo(autonomo);
		assertEquals(Double.valueOf(30d), bo.getTipoIssAtual(autonomo).getVlMovIssAutonomo());
		assertEquals(0, contar("STM_AUTONOMOSITUACAO", autonomo));
	}

	@Test
	public void encontraAutonomo() {
		StmAutonomoModel autonomo = novoAutonomo("Rui Busca", "10000000004", new Date());
		PessoaFisicaModel pessoa = autonomo.getPessoaFisica();
		Integer idAutonomo = autonomo.getIdAutonomo();

		assertEquals(idAutonomo, bo.getAutonomo(autonomo.getNrInscricaoAutonomo()).getIdAutonomo());
		// codPessoa and the String digit are joined as text, so code 57 with digit 3 asks for 573.
		assertEquals(idAutonomo, bo.getAutonomoPorCodPessoa(Integer.valueOf(pessoa.getCodPessoa() + pessoa.getDigito())).getIdAutonomo());
		assertEquals(idAutonomo, bo.getAutonomoByCpf("10000000004").getIdAutonomo());
		assertEquals(1, bo.getAutonomoCollectionByCpf("10000000004").size());
		assertEquals(idAutonomo, bo.getAutonomoByPessoaFisica(pessoa).getIdAutonomo());
		// An unknown CPF gives null rather than an exception.
		assertNull(bo.getAutonomoByCpf("00000000000"));
	}

	@Test
	public void pesquisasDeAutonomos() {
		// CPFs end 02 for Beto, 03 for Alfa and 01 for Nulo; Nulo is then given a NULA situation,
		// leaving two ATIVO matches.
		StmAutonomoModel beto = novoAutonomo("Zeca Pesquisa Beto", "20000000002", new Date());
		novoAutonomo("Zeca Pesquisa Alfa", "20000000003", new Date());
		StmAutonomoModel nulo = novoAutonomo("Zeca Pesquisa Nulo", "20000000001", new Date());
		nulo.getAutonomoTipoIssCollection().add(tipoIss(TpIssType.FIXO, 10d));
		nulo.getAutonomoSituacaoCollection().add(situacao(nulo, StAutonomoType.NULA, new Date(), TpActionType.INSERT));
		bo.updateAutonomo(nulo);

		StmAutonomoModel filtro = new StmAutonomoModel();
		filtro.setPessoaFisica(new PessoaFisicaModel());
		filtro.getPessoaFisica().setNome("pesquisa");
		filtro.getAutonomoSituacaoCollection().add(situacao(null, StAutonomoType.ATIVO, null, null));
		List<StmAutonomoModel> porView = bo.getAutonomoList(new AutonomoModelView(filtro, true));
		// The view search must return the two active ones with Beto first.
		assertEquals(Arrays.asList(beto.getIdAutonomo()), idsDe(porView).subList(0, 1));
		assertEquals(2, porView.size());
		AutonomoModelView porCpf = new AutonomoModelView(filtro, true);
		porCpf.setPagination(new DisplayTagPagination());
		// In descending CPF order 20000000003 comes before 20000000002, so Alfa comes first.
		porCpf.getPagination().setNmColumnOrder("pessoa.cpf");
		porCpf.getPagination().setDescending(true);
		assertEquals("Zeca Pesquisa Alfa", bo.getAutonomoList(porCpf).get(0).getPessoaFisica().getNome());
		filtro.getAutonomoSituacaoCollection().clear();
		assertEquals(0, bo.getAutonomoList(filtro, false).size());

		filtro.getAutonomoSituacaoCollection().add(situacao(null, StAutonomoType.ATIVO, null, null));
		filtro.getPessoaFisica().setNome("zeca pesquisa");
		DisplayTagPagination paginacao = new DisplayTagPagination();
		paginacao.setPageSize(1);
		// Page size 1 still reports a total of 2; by name Alfa sorts before Beto, and by CPF
		// 20000000002, Beto's, comes first.
		Collection<StmAutonomoModel> pagina = bo.getAutonomoList(filtro, paginacao, false, false, TpOrdenacaoAutonomoPesquisaType.NOME);
		assertEquals(Integer.valueOf(2), bo.getResultSize());
		assertEquals("Zeca Pesquisa Alfa", pagina.iterator().next().getPessoaFisica().getNome());
		pagina = bo.getAutonomoList(filtro, paginacao, false, false, TpOrdenacaoAutonomoPesquisaType.CPF);
		assertEquals("20000000002", pagina.iterator().next().getPessoaFisica().getCpf());
		paginacao.setExporting(true);
		// Matches CONV20000000003 by part, so only Alfa is expected.
		filtro.setNrInscricaoAutonomoConv("20000000003");
		pagina = bo.getAutonomoList(filtro, paginacao, false, false, TpOrdenacaoAutonomoPesquisaType.INSCRICAO);
		assertEquals(1, pagina.size());
	}

	private List<Integer> idsDe(List<StmAutonomoModel> autonomos) {
		List<Integer> ids = new ArrayList<>();
		for (StmAutonomoModel autonomo : autonomos) {
			ids.add(autonomo.getIdAutonomo());
		}
		return ids;
	}

	@Test
	public void situacoesDatasETipoIss() {
		// Activation two days ago and nullification one day ago give the order checked below.
		Date ativacao = new Date(System.currentTimeMillis() - 2 * DIA);
		StmAutonomoModel autonomo = novoAutonomo("Teo Situacao", "30000000001", ativacao);
		assertEquals(ativacao.getTime(), bo.getDataDaAtivacaoDoAutonomo(autonomo).getTime());
		assertEquals(ativacao.getTime(), bo.getDataUltimaAtivacaoDeAutonomosAtivos(autonomo).getTime());

		Date nula = new Date(System.currentTimeMillis() - DIA);
		autonomo.getAutonomoTipoIssCollection().add(tipoIss(TpIssType.FIXO, 10d));
		// The stored ATIVO situation is sent again as UPDATE next to the new NULA one.
		StmAutonomoSituacaoModel ativa = bo.getAutonomoSituacaoUltima(autonomo);
		ativa.setTpAction(TpActionType.UPDATE);
		autonomo.getAutonomoSituacaoCollection().add(ativa);
		autonomo.getAutonomoSituacaoCollection().add(situacao(autonomo, StAutonomoType.NULA, nula, TpActionType.INSERT));
		bo.updateAutonomo(autonomo);

		assertEquals(StAutonomoType.NULA, bo.getSituacaoAtual(autonomo));
		assertEquals(nula.getTime(), bo.getDataSituacaoAtual(autonomo).getTime());
		assertEquals(ativacao.getTime(), bo.getDataDaAtivacaoDoAutonomo(autonomo).getTime());
		// Once the current situation is NULA, the last activation of active autonomos becomes
		// null, while the activation date itself stays the same.
		assertNull(bo.getDataUltimaAtivacaoDeAutonomosAtivos(autonomo));
		List<StmAutonomoSituacaoModel> historico = new ArrayList<>(bo.getHistoricoSituacao(autonomo));
		// This history comes oldest first, ATIVO then NULA.
		assertEquals(Arrays.asList(StAutonomoType.ATIVO, StAutonomoType.NULA),
				Arrays.asList(historico.get(0).getStAutonomo(), historico.get(1).getStAutonomo()));
		assertEquals(TpIssType.FIXO, bo.getTipoIssAtual(autonomo).getTpIssAutonomo());

		StmAutonomoModel semId = new StmAutonomoModel();
		// An unsaved autonomo gives NAO_ENUMERADO, and a null history and ISS type.
		assertEquals(StAutonomoType.NAO_ENUMERADO, bo.getSituacaoAtual(semId));
		assertNull(bo.getHistoricoSituacao(semId));
		assertNull(bo.getTipoIssAtual(semId));
	}

	@Test
	public void pesquisaDoExtratoENomeDoContador() {
		StmAutonomoModel autonomo = novoAutonomo("Xuxa Extrato", "40000000001", new Date());
		List<Object[]> linhas = new ArrayList<>(bo.getAutonomosParaTelaExtrato("xuxa ext"));
		assertEquals(1, linhas.size());
		assertEquals("Xuxa Extrato", linhas.get(0)[1]);
		// With no accounting professional linked, the accountant name is null.
		assertNull(bo.getNomeContadorAutonomo(autonomo.getIdAutonomo()));

		StmTipoDocumentoModel crc = new StmTipoDocumentoModel();
		crc.setDsTipoDocumento("crc");
		StmTipoProfissionalModel contador = new StmTipoProfissionalModel();
		contador.setTipoDocumento(dao.inserir(crc));
		StmProfissionalModel profissional = new StmProfissionalModel();
		profissional.setTipoProfissional(dao.inserir(contador));
		// The professional is the autonomo's own person, so the accountant name expected
		// afterwards is the autonomo's name.
		profissional.setPessoa(autonomo.getPessoaFisica());
		dao.insert(profissional);
		autonomo.setProfissionalContabil(profissional);
		autonomo.getAutonomoTipoIssCollection().add(tipoIss(TpIssType.FIXO, 10d));
		bo.updateAutonomo(autonomo);
		assertEquals("Xuxa Extrato", bo.getNomeContadorAutonomo(autonomo.getIdAutonomo()));
	}
}
