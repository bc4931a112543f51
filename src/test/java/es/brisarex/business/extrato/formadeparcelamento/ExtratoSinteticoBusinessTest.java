/*
 * Integration tests for the synthetic debt statement ("extrato sintético") built by
 * ExtratoSinteticoBusiness, run against a real database through TesteComBanco. Each test inserts
 * taxpayers, tax assessments (lançamentos), payment plans, installments, payments and index values
 * through the shared dao using the property-setting helper com. It then runs either process or
 * processarLancamentosEspecficos through a freshly built business object, and checks flattened
 * text renderings of the result. The @Before method seeds the system parameters and correction
 * indices that produce the recurring 100.0/2.0/4.08/2.04/108.12 line for a 100 installment due
 * 10/03/2024 and calculated on CALCULO.
 */
package es.brisarex.business.extrato.formadeparcelamento;

import static es.brisarex.business.EmpresaForaBOTest.com;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.CalculateMod;
import es.brucutu.utils.TreatDate;
import es.brisarex.business.divida.correcoes.FactoryJuroEMultaBO;
import es.brisarex.business.extrato.ExtratoSinteticoModelView;
import es.brisarex.business.extrato.formadeparcelamento.model.ExtratoSinteticoCadastroModel;
import es.brisarex.business.extrato.formadeparcelamento.model.ExtratoSinteticoFormaParcelamentoModel;
import es.brisarex.business.extrato.formadeparcelamento.model.ExtratoSinteticoLancamentoModel;
import es.brisarex.business.extrato.formadeparcelamento.model.ExtratoSinteticoModel;
import es.brisarex.business.extrato.formadeparcelamento.model.ExtratoSinteticoParcelaModel;
import es.brisarex.business.extrato.formadeparcelamento.model.ExtratoSinteticoResumoModel;
import es.brisarex.business.pessoa.PessoaBO;
import es.brisarex.business.types.TpConsultaDebitosPagosType;
import es.brisarex.business.types.TpConsultaLancamentosIsentosType;
import es.brisarex.business.types.TpConsultaParcelasCanceladasType;
import es.brisarex.business.types.TpDebitoAVencerType;
import es.brisarex.business.types.TpProprietarioType;
import es.brisarex.dao.TesteComBanco;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.sgpm.model.PessoaJuridicaModel;
import es.model.sgpm.model.PessoaModel;
import es.model.stm.interfaces.IStmCadastro;
import es.model.stm.model.StmAutonomoModel;
import es.model.stm.model.StmCancelamentoModel;
import es.model.stm.model.StmContratoSocialModel;
import es.model.stm.model.StmEmpresaForaModel;
import es.model.stm.model.StmEmpresaModel;
import es.model.stm.model.StmEmpresaSocioModel;
import es.model.stm.model.StmExecucaoFiscalModel;
import es.model.stm.model.StmFormaParcelamentoModel;
import es.model.stm.model.StmImovelRuralModel;
import es.model.stm.model.StmImovelUrbanoModel;
import es.model.stm.model.StmImpostoModel;
import es.model.stm.model.StmIndiceAtualizacaoModel;
import es.model.stm.model.StmIssqnSemMovimentoModel;
import es.model.stm.model.StmLancamentoModel;
import es.model.stm.model.StmPagamentoModel;
import es.model.stm.model.StmParameterSystemModel;
import es.model.stm.model.StmParcelaModel;
import es.model.stm.model.StmParcelaVencimentoModel;
import es.model.stm.model.StmPessoaPosseModel;
import es.model.stm.model.StmPosseModel;
import es.model.stm.model.StmTributoModel;
import es.model.stm.types.IsPessoaPossePrincipalType;
import es.model.stm.types.StExecucaoFiscalType;
import es.model.stm.types.StParcelaType;
import es.model.stm.types.TpCancelamentoType;
import es.model.stm.types.TpFormaParcelamentoType;
import es.model.stm.types.TpIncidenciaLancamentoType;
import es.model.stm.types.TpIndiceAtualizacaoType;
import es.model.stm.types.TpLancamentoIssqnType;
import es.model.stm.types.TpTributoType;
import es.repositorio.stm.daos.divida.AtualizacoesDAO;
import es.repositorio.stm.daos.divida.ExtratoSinteticoDAO;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

public class ExtratoSinteticoBusinessTest extends TesteComBanco {

	/**
	 * Fixed calculation date used by every consulta; the expected interest counts and
	 * due-versus-upcoming decisions are all measured against it.
	 */
	private static final Date CALCULO = TreatDate.getDate("15/06/2024");
	private static final StParcelaType ABERTA = StParcelaType.ABERTA;
	private static final StParcelaType PAGA = StParcelaType.PAGA;
	private static final StParcelaType CANCELADA = StParcelaType.CANCELADA;
	/** Propriedade do lancamento que guarda cada tipo de cadastro, pela ordem de TpCadastroStmType. */
	private static final String[] CONTRIBUINTE = { null, "imovelUrbano", "imovelRural", "pessoaFisica", "empresa", "empresaFora", "autonomo" };
	/**
	 * Alternating option names and values passed to com, switching on paid debts, cancelled
	 * installments and not-yet-due debts together.
	 */
	private static final Object[] TUDO = { "tpConsultaDebitosPagos", TpConsultaDebitosPagosType.SIM, "tpConsultaParcelasCanceladas",
			TpConsultaParcelasCanceladasType.SIM, "tpConsultaDebitosAVencer", TpDebitoAVencerType.SIM };

	/**
	 * Default tax for most lançamentos; it is recreated for each test by criarParametros.
	 */
	private StmTributoModel taxa;
	private PessoaFisicaModel contribuinte;
	/**
	 * Counter that gives each lançamento built by lancamento a distinct nrLancamento; it starts
	 * from zero again in each new test instance.
	 */
	private int nrLancamento;

	@Before
	public void criarParametros() {
		// Each pair is a parameter name and value written through dao.atualizar, so later tests
		// can override one value by calling parametro again. Interest is 1 % a month, the fine is
		// 2 % (or 0,33 % a day under SELIC), and plans with 3 overdue installments may be revoked.
		for (String[] parametro : new String[][] { { "ATUALIZACAO_INDICE", "CORRECAO" }, { "ATUALIZACAO_PC_JUROS_MES", "1" },
				{ "ATUALIZACAO_PC_MULTA", "2" }, { "ATUALIZACAO_PC_MULTA_DIA", "0,33" }, { "PARCELAMENTO_QT_PARCELAS_REVOGACAO", "3" },
				{ "DIVIDA_TRIBUTOS_NAO_CONSIDERADOS", "" }, { "NM_TAXAS_IPTU", "Taxas do IPTU" } }) {
			parametro(parametro[0], parametro[1]);
		}
		// Clears every stored index so that only the two below exist; any extra row would change
		// the correction. 102 over 100 gives the 2 % correction (100 to 102) seen in the expected
		// lines.
		dao.updateNative("DELETE FROM STM_INDICEATUALIZACAO");
		indice(TpIndiceAtualizacaoType.CORRECAO, 1, 100d);
		indice(TpIndiceAtualizacaoType.CORRECAO, 5, 102d);
		taxa = tributo(TpTributoType.TAXA, "Taxa de Licenca");
		contribuinte = pessoa("Contribuinte", "11144477735");
	}

	private void parametro(String nome, String valor) {
		dao.atualizar(com(new StmParameterSystemModel(), "nmParameter", nome, "vlParameter", valor));
	}

	private void indice(TpIndiceAtualizacaoType tipo, int mes, Double valor) {
		dao.inserir(com(new StmIndiceAtualizacaoModel(), "tpIndice", tipo, "nrAno", 2024, "nrMes", mes, "vlIndice", valor));
	}

	private StmTributoModel tributo(TpTributoType tipo, String nome) {
		return dao.inserir(com(new StmTributoModel(), "tpTributo", tipo, "nmTributo", nome, "nmTributoReduzido", nome));
	}

	private PessoaFisicaModel pessoa(String nome, String cpf) {
		// The check digit is the mod-11 of the new codPessoa, stored as a string.
		Integer codPessoa = new PessoaBO(dao).getNextCodPessoa();
		PessoaFisicaModel pessoa = com(new PessoaFisicaModel(), "codPessoa", codPessoa, "digito", "" + CalculateMod.calculateMod11(codPessoa),
				"nome", nome, "cpf", cpf);
		dao.insert(pessoa);
		return pessoa;
	}

	/** Imovel (urbano ou rural) de inscricao dada na posse da pessoa. */
	private <T> T imovel(T imovel, int inscricao, PessoaModel dono, IsPessoaPossePrincipalType principal) {
		// Each property gets its own posse, linked to the owner with the given principal flag; the
		// tpProprietario PRINCIPAL filter later uses that flag to drop non-principal properties.
		StmPosseModel posse = dao.inserir(new StmPosseModel());
		dao.inserir(com(new StmPessoaPosseModel(), "posse", posse, "pessoa", dono, "isPessoaPossePrincipal", principal));
		// Rural and urban properties keep their inscription under different property names, so the
		// instanceof check picks the right one.
		String inscricaoImovel = imovel instanceof StmImovelRuralModel ? "nrInscricaoImovelRural" : "nrInscricaoImovel";
		return dao.inserir(com(imovel, inscricaoImovel, inscricao, "posseAtiva", posse));
	}

	private StmEmpresaModel empresa(int inscricao, String cnpj, PessoaModel socio) {
		PessoaJuridicaModel juridica = com(new PessoaJuridicaModel(), "codPessoa", new PessoaBO(dao).getNextCodPessoa(), "nome", "Empresa", "cnpj", cnpj);
		dao.insert(juridica);
		// When socio is given, a contrato social dated 01/01/2020 links that person as partner,
		// which makes the company a sub-cadastro of the partner.
		StmEmpresaModel empresa = dao.inserir(com(new StmEmpresaModel(), "nrInscricaoEmpresa", inscricao, "pessoaJuridica", juridica));
		if (socio != null) {
			StmContratoSocialModel contrato = dao.inserir(com(new StmContratoSocialModel(), "empresa", empresa, "dtAlteracaoContratoSocial",
					TreatDate.getDate("01/01/2020")));
			dao.inserir(com(new StmEmpresaSocioModel(), "contratoSocial", contrato, "pessoa", socio));
		}
		return empresa;
	}

	/** Lancamento do tributo para o cadastro, com as propriedades dadas; devolve a forma original dele. */
	private StmFormaParcelamentoModel lancamento(IStmCadastro cadastro, StmTributoModel tributo, int exercicio, Object... propriedades) {
		// The cadastro's ordinal selects, from CONTRIBUINTE, the lançamento property that points
		// to it (for example, a PessoaFisicaModel is stored under pessoaFisica). Each lançamento
		// gets its own new StmImpostoModel for the tribute.
		StmLancamentoModel lancamento = com(new StmLancamentoModel(), CONTRIBUINTE[cadastro.getTpCadastroStm().ordinal()], cadastro, "imposto",
				dao.inserir(com(new StmImpostoModel(), "tributo", tributo)), "nrExercicio", exercicio, "nrLancamento", ++nrLancamento);
		// Extra properties are applied over the defaults before insertion, so callers can override
		// exercise or set flags such as isenção or dívida ativa. The returned ORIGINAL forma
		// carries the lançamento for later PARCELAMENTO formas.
		return forma(dao.inserir(com(lancamento, propriedades)), TpFormaParcelamentoType.ORIGINAL, null);
	}

	/**
	 * A non-null revogacao in dd/MM/yyyy becomes dtRevogacao; the tests compare it with CALCULO to
	 * decide whether a payment plan still stands.
	 */
	private StmFormaParcelamentoModel forma(StmLancamentoModel lancamento, TpFormaParcelamentoType tipo, String revogacao) {
		return dao.inserir(com(new StmFormaParcelamentoModel(), "lancamento", lancamento, "tpFormaParcelamento", tipo, "dtRevogacao",
				revogacao == null ? null : TreatDate.getDate(revogacao)));
	}

	private StmParcelaModel parcela(StmFormaParcelamentoModel forma, int nr, double valor, String vencimento, StParcelaType situacao,
			Object... propriedades) {
		// Installments always point to both the forma and its lançamento; trailing properties
		// override the defaults (competence month, ISS type, sem-movimento record).
		StmParcelaModel parcela = dao.inserir(com(com(new StmParcelaModel(), "formaParcelamento", forma, "lancamento", forma.getLancamento(),
				"nrParcela", nr, "vlParcela", valor, "stParcela", situacao), propriedades));
		// A null vencimento leaves the installment with no due-date row, which the statement
		// rejects as inconsistent.
		if (vencimento != null) {
			dao.inserir(com(new StmParcelaVencimentoModel(), "parcela", parcela, "dtVencimento", TreatDate.getDate(vencimento)));
		}
		return parcela;
	}

	private void pagamento(StmParcelaModel parcela, String data, double juros, double total, String estorno) {
		dao.inserir(com(new StmPagamentoModel(), "parcela", parcela, "dtPagamento", TreatDate.getDate(data), "dtEstorno", TreatDate.getDate(estorno),
				"vlCalcPrincipal", total - juros, "vlCalcCorrecao", 0d, "vlCalcJuros", juros, "vlCalcMulta", 0d, "vlCalcDesconto", 0d, "vlCalcTotal",
				total, "vlPagoJuros", juros, "vlPagoTotal", total, "vlPagoDiferenca", 0d));
	}

	private StmExecucaoFiscalModel certidao(int nr, StExecucaoFiscalType situacao, Date protesto) {
		// Every certidão is from exercise 2023, so descriptions read like 10/2023.
		return dao.inserir(com(new StmExecucaoFiscalModel(), "nrCertidao", nr, "nrExercicio", 2023, "stExecucaoFiscal", situacao, "dtProtesto", protesto));
	}

	private ExtratoSinteticoModelView consulta(IStmCadastro cadastro, Object... opcoes) {
		// Pending inserts are flushed and the entity manager cleared before the query, so the
		// business reads the stored rows and not the objects built in the test.
		dao.flushEntityManager();
		dao.clearEntityManager();
		return com(com(new ExtratoSinteticoModelView(), "cadastro", cadastro, "dtCalculo", CALCULO), opcoes);
	}

	private ExtratoSinteticoBusiness business() {
		return new ExtratoSinteticoBusiness(new ExtratoSinteticoDAO(conexao.getEntityManager(), auxSession));
	}

	/**
	 * Each call builds a new business and DAO on the test connection and runs process on one
	 * consulta.
	 */
	private ExtratoSinteticoModel extrato(IStmCadastro cadastro, Object... opcoes) {
		return business().process(consulta(cadastro, opcoes));
	}

	/**
	 * fail() throws an AssertionError, which is not caught here, so the test fails when the
	 * statement completes; otherwise the business error message is returned for matching.
	 */
	private String erro(IStmCadastro cadastro, Object... opcoes) {
		try {
			extrato(cadastro, opcoes);
			fail();
			return null;
		} catch (ExceptionBusiness e) {
			return e.getMessage();
		}
	}

	/** Os lancamentos, um por trecho: tributo, exercicio e cada parcela (P antes das de parcelamento) principal/correcao/juros/multa/total. */
	private static String linhas(List<ExtratoSinteticoLancamentoModel> lancamentos) {
		StringBuilder linhas = new StringBuilder();
		for (ExtratoSinteticoLancamentoModel lancamento : lancamentos) {
			linhas.append(lancamento.getNmTributo() + " " + lancamento.getNrExercicio());
			for (ExtratoSinteticoFormaParcelamentoModel forma : lancamento.getFormasParcelamento()) {
				for (ExtratoSinteticoParcelaModel p : forma.getParcelas()) {
					linhas.append((forma.getEhParcelamento() ? " P" : " ") + p.getNrParcela() + "=" + p.getVlCalcPrincipal() + "/" + p.getVlCalcCorrecao()
							+ "/" + p.getVlCalcJuros() + "/" + p.getVlCalcMulta() + "/" + p.getVlCalcTotal());
				}
			}
			linhas.append("; ");
		}
		return linhas.toString();
	}

	/**
	 * Only the first cadastro block is rendered.
	 */
	private static String linhas(ExtratoSinteticoModel extrato) {
		return linhas(extrato.getCadastros().get(0).getLancamentos());
	}

	private static String resumo(ExtratoSinteticoResumoModel r) {
		return r.getDescricao() + " " + r.getVlTotalPrincipal() + "/" + r.getVlTotalCorrecao() + "/" + r.getVlTotalJuros() + "/" + r.getVlTotalMulta()
				+ "/" + r.getVlTotalDevido();
	}

	/**
	 * The index counts installments across all formas of the lançamento in order, not within one
	 * forma.
	 */
	private static ExtratoSinteticoParcelaModel parcela(ExtratoSinteticoLancamentoModel lancamento, int indice) {
		return lancamento.getFormasParcelamento().stream().flatMap(f -> f.getParcelas().stream()).collect(Collectors.toList()).get(indice);
	}

	@Test
	public void extratoDaDividaVencidaNaDataDeCalculo() {
		// Only parcel 1 is expected in the output: number 0 (300) and number 2, due on the
		// calculation date itself, are left out of the default statement.
		StmFormaParcelamentoModel forma = lancamento(contribuinte, taxa, 2024);
		parcela(forma, 0, 300, "10/03/2024", ABERTA);
		parcela(forma, 1, 100, "10/03/2024", ABERTA);
		parcela(forma, 2, 100, "15/06/2024", ABERTA);

		ExtratoSinteticoModel extrato = extrato(contribuinte);

		// corrigido de 100 a 102 (indice de maio sobre o de janeiro), 4 meses de juros de 1 % e multa de 2 % sobre 102
		assertEquals("Taxa de Licenca 2024 1=100.0/2.0/4.08/2.04/108.12; ", linhas(extrato));
		assertEquals(1, extrato.getResumo().size());
		assertEquals("Pessoa F\u00edsica - " + contribuinte.getNrInscricao() + " 100.0/2.0/4.08/2.04/108.12", resumo(extrato.getResumo().get(0)));
		assertEquals("", extrato.getCadastros().get(0).getLancamentos().get(0).getDescricaoDividaAtiva());
		// Filtering on exercise 2023 removes the only 2024 lançamento, but the resumo still keeps
		// the cadastro's row, with null totals.
		extrato = extrato(contribuinte, "nrExercicioInicial", 2023, "nrExercicioFinal", 2023);
		assertTrue(extrato.getCadastros().get(0).getLancamentos().isEmpty());
		assertEquals("Pessoa F\u00edsica - " + contribuinte.getNrInscricao() + " null/null/null/null/null", resumo(extrato.getResumo().get(0)));
	}

	@Test
	public void debitosAVencerPagosECancelados() {
		StmFormaParcelamentoModel forma = lancamento(contribuinte, taxa, 2024);
		parcela(forma, 1, 100, "10/03/2024", ABERTA);
		parcela(forma, 2, 100, "15/06/2024", ABERTA);
		StmParcelaModel paga = parcela(forma, 3, 100, "10/02/2024", PAGA);
		// The reversed payment with 999 of interest must be ignored; the second, unreversed
		// payment of 103 is the one reported.
		pagamento(paga, "20/03/2024", 999, 1999, "21/03/2024");
		pagamento(paga, "20/03/2024", 3, 103, null);
		StmParcelaModel cancelada = parcela(forma, 4, 100, "10/01/2024", CANCELADA);
		dao.inserir(com(new StmCancelamentoModel(), "parcela", cancelada, "dtCancelamento", TreatDate.getAgoraTimestamp(), "operadorCancelamento",
				operador, "tpCancelamento", TpCancelamentoType.ADMINISTRADOR));

		// Without the TUDO options, only the overdue parcel 1 is listed.
		assertEquals("Taxa de Licenca 2024 1=100.0/2.0/4.08/2.04/108.12; ", linhas(extrato(contribuinte)));
		ExtratoSinteticoModel extrato = extrato(contribuinte, TUDO);

		// a vencer no dia do calculo vale o principal; a paga, o ultimo pagamento nao estornado; a cancelada, a parcela
		assertEquals("Taxa de Licenca 2024 1=100.0/2.0/4.08/2.04/108.12 2=100.0/0.0/0.0/0.0/100.0 3=100.0/0.0/3.0/0.0/103.0"
				+ " 4=100.0/0.0/0.0/0.0/100.0; ", linhas(extrato));
		ExtratoSinteticoLancamentoModel lancamento = extrato.getCadastros().get(0).getLancamentos().get(0);
		// Due 208.12 is 108.12 for parcel 1 plus 100 for parcel 2. Paid is 103, and principal is
		// the 4 × 100 installments. Updates of 11.12 are 2 + 4.08 + 2.04 from parcel 1 plus the 3
		// of paid interest.
		assertEquals(Arrays.asList(208.12, 103.0, 400.0, 11.12), Arrays.asList(lancamento.getVlTotalDevido(), lancamento.getVlTotalPago(),
				lancamento.getVlTotalPrincipal(), lancamento.getVlTotalAtualizacoes()));
		// Index 2 is installment number 3, the paid one; nothing is due on it and no difference is
		// recorded.
		ExtratoSinteticoParcelaModel parcelaPaga = parcela(lancamento, 2);
		assertEquals(Arrays.asList("20/03/2024", 0d, 0d), Arrays.asList(parcelaPaga.getDataPagamentosFormatada(), parcelaPaga.getVlDevido(),
				parcelaPaga.getVlTotalDiferenca()));
		// Index 3 is installment number 4, cancelled with type ADMINISTRADOR.
		assertTrue(parcela(lancamento, 3).getFoiCanceladoPeloAdministrador());
		assertEquals("Cancelado", parcela(lancamento, 3).getToolTip());
		// The resumo sums only what is still owed: 100 + 100 principal and 108.12 + 100 total;
		// paid and cancelled installments stay out.
		assertEquals("Pessoa F\u00edsica - " + contribuinte.getNrInscricao() + " 200.0/2.0/4.08/2.04/208.12", resumo(extrato.getResumo().get(0)));
	}

	@Test
	public void dadosInconsistentesInterrompemOExtrato() {
		StmFormaParcelamentoModel forma = lancamento(contribuinte, taxa, 2024);
		StmParcelaModel parcela = parcela(forma, 1, 100, "10/03/2024", StParcelaType.NAO_ENUMERADO);
		// Each step updates the same installment and expects a different message; the order of the
		// updates and the assertions must be kept.
		assertTrue(erro(contribuinte).startsWith("Aten\u00e7\u00e3o! parcela com stParcela = N\u00e3o enumerado"));
		dao.atualizar(com(parcela, "stParcela", PAGA));
		assertTrue(erro(contribuinte, TUDO).startsWith("Parcela com stParcela = PAGA sem registro do pagamento"));
		dao.atualizar(com(parcela, "stParcela", CANCELADA));
		assertTrue(erro(contribuinte, TUDO).contains("sem dados do cancelamento"));
		// The new installment without a due date is added while the first one is still CANCELADA
		// without a cancelamento row, and the due-date message is the one expected.
		parcela(forma, 0, 100, null, ABERTA);
		assertTrue(erro(contribuinte, TUDO).startsWith("Aten\u00e7\u00e3o! parcela sem data de vencimento"));
	}

	@Test
	public void lancamentosIsentosSuspensosEForaDaDivida() {
		StmTributoModel precoPublico = tributo(TpTributoType.TAXA, "Preco Publico");
		// The list holds 0 and the id of the Preço Público tribute, with spaces around the
		// entries.
		parametro("DIVIDA_TRIBUTOS_NAO_CONSIDERADOS", " 0, " + precoPublico.getIdTributo());
		parcela(lancamento(contribuinte, taxa, 2024), 1, 100, "10/03/2024", ABERTA);
		parcela(lancamento(contribuinte, taxa, 2024, "tpIncidenciaLancamento", TpIncidenciaLancamentoType.ISENTO), 1, 100, "10/03/2024", ABERTA);
		parcela(lancamento(contribuinte, taxa, 2024, "dtInicioSuspensaoExigibilidade", TreatDate.getDate("01/01/2024")), 1, 100, "10/03/2024", ABERTA);
		parcela(lancamento(contribuinte, precoPublico, 2024), 1, 100, "10/03/2024", ABERTA);
		// ISS installment typed as Simples Nacional plan, which the statement lists only when
		// incluirOutrosIss is set.
		parcela(lancamento(contribuinte, tributo(TpTributoType.ISSQN, "ISS"), 2024), 1, 100, "10/03/2024", ABERTA, "tpLancamentoIssqn",
				TpLancamentoIssqnType.PARCELAMENTO_SIMPLES_NACIONAL);
		String vencida = "1=100.0/2.0/4.08/2.04/108.12; ";

		// By default, only the plain lançamento of the five is listed.
		assertEquals("Taxa de Licenca 2024 " + vencida, linhas(extrato(contribuinte)));
		ExtratoSinteticoModel extrato = extrato(contribuinte, "tpLancamentosIsentos", TpConsultaLancamentosIsentosType.SIM,
				"consultarLancamentosComExigibilidadeSuspensa", true, "incluirOutrosIss", true);

		assertEquals("Taxa de Licenca 2024 " + vencida + "Taxa de Licenca 2024 " + vencida + "Taxa de Licenca 2024 " + vencida + "Preco Publico 2024 "
				+ vencida + "ISS 2024 " + vencida, linhas(extrato));
		List<ExtratoSinteticoLancamentoModel> lancamentos = extrato.getCadastros().get(0).getLancamentos();
		// Order follows insertion: normal, isento, suspenso, Preço Público, ISS; only the first
		// and the ISS carry a due amount.
		assertEquals(Arrays.asList(108.12, 0d, 0d, 0d, 108.12), lancamentos.stream().map(ExtratoSinteticoLancamentoModel::getVlTotalDevido)
				.collect(Collectors.toList()));
		// isento, suspenso e fora da divida ficam fora do resumo
		assertEquals(216.24, extrato.getResumo().get(0).getVlTotalDevido().doubleValue(), 0);
	}

	@Test
	public void formaQueRepresentaADivida() {
		// With the revogação quota set to 2, the 2021 plan's two overdue installments are enough
		// to mark it as revocable.
		parametro("PARCELAMENTO_QT_PARCELAS_REVOGACAO", "2");
		// Four exercises, each with an ORIGINAL installment of 100: 2021 has a standing plan, 2022
		// a plan revoked before CALCULO, 2023 a fully paid plan, and 2024 a plan revoked after
		// CALCULO.
		StmFormaParcelamentoModel parcelada = lancamento(contribuinte, taxa, 2021);
		parcela(parcelada, 1, 100, "10/03/2024", ABERTA);
		StmFormaParcelamentoModel parcelamento = forma(parcelada.getLancamento(), TpFormaParcelamentoType.PARCELAMENTO, null);
		parcela(parcelamento, 1, 50, "10/04/2024", ABERTA);
		parcela(parcelamento, 2, 50, "10/05/2024", ABERTA);
		// Due after CALCULO, so it is not listed without the a-vencer option.
		parcela(parcelamento, 3, 50, "10/07/2024", ABERTA);
		StmFormaParcelamentoModel revogada = lancamento(contribuinte, taxa, 2022);
		parcela(revogada, 1, 100, "10/03/2024", ABERTA);
		parcela(forma(revogada.getLancamento(), TpFormaParcelamentoType.PARCELAMENTO, "01/05/2024"), 1, 50, "10/04/2024", ABERTA);
		StmFormaParcelamentoModel quitada = lancamento(contribuinte, taxa, 2023);
		parcela(quitada, 1, 100, "10/03/2024", ABERTA);
		StmParcelaModel paga = parcela(forma(quitada.getLancamento(), TpFormaParcelamentoType.PARCELAMENTO, null), 1, 100, "10/04/2024", PAGA);
		pagamento(paga, "10/04/2024", 0, 100, null);
		StmFormaParcelamentoModel revogadaDepois = lancamento(contribuinte, taxa, 2024);
		parcela(revogadaDepois, 1, 100, "10/03/2024", ABERTA);
		parcela(forma(revogadaDepois.getLancamento(), TpFormaParcelamentoType.PARCELAMENTO, "01/07/2024"), 1, 50, "10/04/2024", ABERTA);

		ExtratoSinteticoModel extrato = extrato(contribuinte);

		// o parcelamento vigente esconde a original; o revogado, nao; o pago deixa o lancamento sem divida; o revogado depois do calculo vale
		assertEquals("Taxa de Licenca 2021 P1=50.0/1.0/1.53/1.02/53.55 P2=50.0/0.0/1.0/1.0/52.0; Taxa de Licenca 2022 1=100.0/2.0/4.08/2.04/108.12; "
				+ "Taxa de Licenca 2024 P1=50.0/1.0/1.53/1.02/53.55; ", linhas(extrato));
		// 267.22 is 53.55 + 52.0 (2021 plan) + 108.12 (2022 original) + 53.55 (2024 plan).
		assertEquals(267.22, extrato.getResumo().get(0).getVlTotalDevido().doubleValue(), 0);
		List<ExtratoSinteticoLancamentoModel> lancamentos = extrato.getCadastros().get(0).getLancamentos();
		// Index 0 is 2021 and index 1 is 2022, since 2023 has no due debt and is absent from this
		// listing.
		assertEquals(Arrays.asList(true, false), Arrays.asList(lancamentos.get(0).temParcelamentoARevogar(), lancamentos.get(1).temParcelamentoARevogar()));
		assertEquals(Arrays.asList(false, true), Arrays.asList(lancamentos.get(0).getParcelamentoRevogado(), lancamentos.get(1).getParcelamentoRevogado()));
		// With TUDO the paid 2023 lançamento appears, at index 2, showing only its plan
		// installment.
		ExtratoSinteticoLancamentoModel pago = extrato(contribuinte, TUDO).getCadastros().get(0).getLancamentos().get(2);
		assertEquals("Taxa de Licenca 2023 P1=100.0/0.0/0.0/0.0/100.0; ", linhas(Arrays.asList(pago)));
		assertTrue(pago.pagoOuQuitado() && !pago.aberto());
	}

	@Test
	public void subCadastrosDaPessoaEDaEmpresa() {
		StmImovelUrbanoModel casa = imovel(com(new StmImovelUrbanoModel(), "nrRegistroImovelPlanta", "P7", "nrRegistroImovelQuadra", "Q2"), 501,
				contribuinte, IsPessoaPossePrincipalType.SIM);
		// Non-principal posse; dropped when tpProprietario is PRINCIPAL, as in the second
		// cadastros assertion.
		imovel(new StmImovelUrbanoModel(), 502, contribuinte, IsPessoaPossePrincipalType.NAO);
		imovel(new StmImovelRuralModel(), 601, contribuinte, IsPessoaPossePrincipalType.SIM);
		StmEmpresaModel empresa = empresa(701, "11222333000181", contribuinte);
		imovel(new StmImovelUrbanoModel(), 503, empresa.getPessoaJuridica(), IsPessoaPossePrincipalType.SIM);
		// A second company with the same CNPJ and no partner; it shows up only in the company's
		// own extract.
		empresa(702, "11222333000181", null);
		// Out-of-town registration sharing the first company's pessoa jurídica, listed as
		// EMPRESA_FORA under the company.
		dao.inserir(com(new StmEmpresaForaModel(), "nrInscricaoEmpresaFora", 701, "pessoaJuridica", empresa.getPessoaJuridica()));
		dao.inserir(com(new StmAutonomoModel(), "nrInscricaoAutonomo", 801, "pessoaFisica", contribuinte));
		// Another person with the same CPF is listed as a separate PESSOA_FISICA block at the end
		// of the contributor's extract.
		PessoaFisicaModel mesmoCpf = pessoa("Contribuinte Duplicado", contribuinte.getCpf());
		parcela(lancamento(contribuinte, taxa, 2024), 1, 100, "10/03/2024", ABERTA);
		parcela(lancamento(casa, taxa, 2024), 1, 100, "10/03/2024", ABERTA);
		parcela(lancamento(mesmoCpf, taxa, 2024), 1, 10, "10/03/2024", ABERTA);

		ExtratoSinteticoModel extrato = extrato(contribuinte, "incluiSubCadastros", true);

		assertEquals("PESSOA_FISICA " + contribuinte.getNrInscricao() + ", IMOVEL_URBANO 501, IMOVEL_URBANO 502, IMOVEL_RURAL 601, "
				+ "EMPRESA_DO_MUNICIPIO 701, IMOVEL_URBANO 503, AUTONOMO 801, PESSOA_FISICA " + mesmoCpf.getNrInscricao(), cadastros(extrato));
		ExtratoSinteticoCadastroModel bloco = extrato.getCadastros().get(1);
		// Lote was never set and comes back as an empty string, so the text ends in a space.
		assertEquals("P7 Q2 ", bloco.getNrRegistroImovelPlanta() + " " + bloco.getNrRegistroImovelQuadra() + " " + bloco.getNrRegistroImovelLote());
		// Eight cadastro rows plus the closing Total row.
		assertEquals(9, extrato.getResumo().size());
		// Total adds the three overdue parcels: principal 100 + 100 + 10, correction 2 + 2 + 0.2,
		// interest 4.08 + 4.08 + 0.41, fine 2.04 + 2.04 + 0.2, total 108.12 + 108.12 + 10.81.
		assertEquals("Total 210.0/4.2/8.57/4.28/227.05", resumo(extrato.getResumo().get(8)));
		assertEquals("PESSOA_FISICA " + contribuinte.getNrInscricao() + ", IMOVEL_URBANO 501, IMOVEL_RURAL 601, EMPRESA_DO_MUNICIPIO 701, "
				+ "IMOVEL_URBANO 503, AUTONOMO 801, PESSOA_FISICA " + mesmoCpf.getNrInscricao(),
				cadastros(extrato(contribuinte, "incluiSubCadastros", true, "tpProprietario", TpProprietarioType.PRINCIPAL)));
		assertEquals("EMPRESA_DO_MUNICIPIO 701, IMOVEL_URBANO 503, EMPRESA_DO_MUNICIPIO 702, EMPRESA_FORA 701",
				cadastros(extrato(empresa, "incluiSubCadastros", true)));
	}

	private static String cadastros(ExtratoSinteticoModel extrato) {
		return extrato.getCadastros().stream().map(c -> c.getTpCadastroStm() + " " + c.getNrCadastroStm()).collect(Collectors.joining(", "));
	}

	@Test
	public void iptuUnificadoComAsTaxas() {
		StmImovelUrbanoModel casa = imovel(new StmImovelUrbanoModel(), 501, contribuinte, IsPessoaPossePrincipalType.SIM);
		StmTributoModel taxaIptu = tributo(TpTributoType.TAXA_LIGADA_IPTU, "Taxa de Lixo");
		// The IPTU is put in dívida ativa on CALCULO; the unified line later reports it as 1 of 2
		// lançamentos.
		StmFormaParcelamentoModel iptu = lancamento(casa, tributo(TpTributoType.IPU, "IPTU"), 2024, "dtInscricaoDividaAtiva", CALCULO);
		parcela(iptu, 1, 100, "10/03/2024", ABERTA);
		pagamento(parcela(iptu, 2, 100, "10/04/2024", PAGA), "20/03/2024", 0, 100, null);
		StmFormaParcelamentoModel lixo = lancamento(casa, taxaIptu, 2024);
		parcela(lixo, 1, 10, "10/03/2024", ABERTA);
		pagamento(parcela(lixo, 2, 10, "10/04/2024", PAGA), "20/03/2024", 0, 10, null);
		parcela(lixo, 3, 10, "10/05/2024", ABERTA);
		parcela(lancamento(casa, taxaIptu, 2023), 1, 10, "10/03/2024", ABERTA);
		parcela(lancamento(casa, taxa, 2024), 1, 100, "10/03/2024", ABERTA);

		// Without unification, the IPTU-linked taxes stay separate lines; parcel 2 of each is paid
		// and hidden.
		assertEquals("Taxa de Licenca 2024 1=100.0/2.0/4.08/2.04/108.12; IPTU 2024 1=100.0/2.0/4.08/2.04/108.12; Taxa de Lixo 2023 1=10.0/0.2/0.41/0.2/10.81; "
				+ "Taxa de Lixo 2024 1=10.0/0.2/0.41/0.2/10.81 3=10.0/0.0/0.2/0.2/10.4; ", linhas(extrato(casa)));
		List<ExtratoSinteticoLancamentoModel> lancamentos = extrato(casa, "unificarIPTUeTaxas", true, "tpConsultaDebitosPagos",
				TpConsultaDebitosPagosType.SIM).getCadastros().get(0).getLancamentos();

		ExtratoSinteticoLancamentoModel unificado = lancamentos.stream().filter(l -> l.getNrExercicio() == 2024 && l.getTpTributo() == TpTributoType.IPU)
				.findFirst().get();
		// Installments with the same number are merged: 100 + 10 gives 110, and 108.12 + 10.81
		// gives 118.93. Parcel 3 exists only on the Lixo side and stays at 10.
		assertEquals("IPTU 2024 1=110.0/2.2/4.49/2.24/118.93 2=110.0/0.0/0.0/0.0/110.0 3=10.0/0.0/0.2/0.2/10.4; ", linhas(Arrays.asList(unificado)));
		assertEquals(iptu.getLancamento().getIdLancamento() + "," + lixo.getLancamento().getIdLancamento(), unificado.getIdsLancamentosAgrupados());
		// Index 1 is installment 2; its two payments (100 and 10) come back as one payment of 110.
		assertEquals(Arrays.asList(1, 110.0), Arrays.asList(parcela(unificado, 1).getPagamentos().size(), parcela(unificado, 1).getVlTotalPago()));
		assertEquals("<span style='color:blue;' > - Em D\u00edvida Ativa - 1 de 2 lan\u00e7amentos listados</span>", unificado.getDescricaoDividaAtiva());
		// Three lines remain: the Licença taxa, the unified IPTU 2024, and the 2023 Lixo, which
		// has no IPTU to join and takes the name from the NM_TAXAS_IPTU parameter.
		assertEquals(3, lancamentos.size());
		assertEquals("Taxas do IPTU", lancamentos.stream().filter(l -> l.getNrExercicio() == 2023).findFirst().get().getNmTributo());
	}

	@Test
	public void issDoMesmoExercicioNumaSoLinha() {
		StmEmpresaModel empresa = empresa(701, "11222333000181", null);
		StmTributoModel iss = tributo(TpTributoType.ISSQN, "ISS");
		StmFormaParcelamentoModel janeiro = lancamento(empresa, iss, 2024);
		// ISS lançamentos of the same exercise differ by nrMesCompetencia, which becomes the
		// competence shown in dsCompetencia.
		parcela(janeiro, 1, 100, "10/02/2024", ABERTA, "nrMesCompetencia", 1);
		StmFormaParcelamentoModel fevereiro = lancamento(empresa, iss, 2024, "dtInscricaoDividaAtiva", CALCULO);
		parcela(fevereiro, 1, 100, "10/03/2024", ABERTA, "nrMesCompetencia", 2);
		parcela(lancamento(empresa, iss, 2023), 1, 100, "10/12/2023", ABERTA, "nrMesCompetencia", 11);
		parcela(lancamento(empresa, taxa, 2024), 1, 100, "10/03/2024", ABERTA);

		List<ExtratoSinteticoLancamentoModel> lancamentos = extrato(empresa).getCadastros().get(0).getLancamentos();

		// sem indice de correcao ate dezembro de 2023, nao ha correcao
		assertEquals("Taxa de Licenca 2024 1=100.0/2.0/4.08/2.04/108.12; ISS 2023 1=100.0/0.0/7.0/2.0/109.0; "
				+ "ISS 2024 1=100.0/2.0/5.1/2.04/109.14 1=100.0/2.0/4.08/2.04/108.12; ISS 2024; ", linhas(lancamentos));
		// Index 2 is the grouping line holding both 2024 competencies; index 3 is the empty 2024
		// ISS line that stays hidden. Its total 217.26 is 109.14 + 108.12, with 5.1 being five
		// months of 1 % on 102.
		ExtratoSinteticoLancamentoModel agrupador = lancamentos.get(2);
		assertEquals(Arrays.asList(true, true, false), Arrays.asList(agrupador.getEhAgrupadorIss(), agrupador.getExibir(), lancamentos.get(3).getExibir()));
		assertEquals("1/2024 2/2024", parcela(agrupador, 0).getDsCompetencia() + " " + parcela(agrupador, 1).getDsCompetencia());
		assertTrue(agrupador.getFormasParcelamento().get(0).getExisteAlgumLancamentoComLancamentoOriginalEmDividaAtiva());
		assertEquals("<span style='color:blue;' > - Em D\u00edvida Ativa - 1 de 2 compet\u00eancias listadas</span>", agrupador.getDescricaoDividaAtiva());
		assertEquals(217.26, agrupador.getVlTotalDevido(), 0);
	}

	@Test
	public void lancamentosEscolhidosDoCadastro() {
		StmFormaParcelamentoModel primeiro = lancamento(contribuinte, taxa, 2024);
		parcela(primeiro, 1, 100, "10/03/2024", ABERTA);
		StmFormaParcelamentoModel segundo = lancamento(contribuinte, taxa, 2023);
		parcela(segundo, 1, 50, "10/03/2024", ABERTA);
		StmFormaParcelamentoModel deOutro = lancamento(pessoa("Outro", "52998224725"), taxa, 2024);
		parcela(deOutro, 1, 100, "10/03/2024", ABERTA);

		// The id list holds another taxpayer's lançamento and repeats the first id; only two
		// lançamentos are expected back.
		List<ExtratoSinteticoLancamentoModel> lancamentos = business().processarLancamentosEspecficos(consulta(contribuinte), Arrays.asList(
				primeiro.getLancamento().getIdLancamento(), deOutro.getLancamento().getIdLancamento(), segundo.getLancamento().getIdLancamento(),
				primeiro.getLancamento().getIdLancamento()));

		// so os do cadastro consultado, sem repetir, na ordem do conjunto de ids
		lancamentos.sort(Comparator.comparing(ExtratoSinteticoLancamentoModel::getNrExercicio));
		assertEquals("Taxa de Licenca 2023 1=50.0/1.0/2.04/1.02/54.06; Taxa de Licenca 2024 1=100.0/2.0/4.08/2.04/108.12; ", linhas(lancamentos));
	}

	@Test
	public void situacaoDaDividaNaDescricaoENaDica() {
		Date ontem = TreatDate.getDate("14/06/2024");
		StmImovelUrbanoModel casa = imovel(new StmImovelUrbanoModel(), 501, contribuinte, IsPessoaPossePrincipalType.SIM);
		StmTributoModel iptu = tributo(TpTributoType.IPU, "IPTU");
		// Four IPTU lançamentos, each with a different debt state: a protested certidão with a
		// sem-movimento installment, a filed execution, a suspended execution without dívida
		// ativa, and dívida ativa only.
		parcela(lancamento(casa, iptu, 2024, "dtInscricaoDividaAtiva", ontem, "execucaoFiscal",
				certidao(10, StExecucaoFiscalType.CERTIDAO_EMITIDA, ontem)), 1, 100, "10/03/2024", ABERTA, "issqnSemMovimento",
				dao.inserir(com(new StmIssqnSemMovimentoModel(), "dtMovimento", TreatDate.getDate("05/03/2024"))));
		parcela(lancamento(casa, iptu, 2024, "dtInscricaoDividaAtiva", ontem, "execucaoFiscal", certidao(11, StExecucaoFiscalType.AJUIZADA, null)),
				1, 100, "10/03/2024", ABERTA);
		parcela(lancamento(casa, iptu, 2024, "execucaoFiscal", certidao(12, StExecucaoFiscalType.SUSPENSA, null)), 1, 100, "10/03/2024", ABERTA);
		parcela(lancamento(casa, iptu, 2024, "dtInscricaoDividaAtiva", ontem), 1, 100, "10/03/2024", ABERTA);

		List<ExtratoSinteticoLancamentoModel> lancamentos = extrato(casa).getCadastros().get(0).getLancamentos();

		// as certidoes do mesmo tributo e exercicio sao agrupadas em cada lancamento
		assertEquals(Arrays.asList("<span style='color:green;' > - D\u00edvida Protestada - Iniciada a execu\u00e7\u00e3o - CERTID\u00c3O: 10/2023</span> | "
				+ "<span style='color:red;' > - Processo de execu\u00e7\u00e3o iniciado - CERTID\u00d5ES: 10/2023, 11/2023</span>",
				"<span style='color:red;' > - Em Execu\u00e7\u00e3o Fiscal - CERTID\u00c3O: 11/2023</span>",
				"<span style='color:red;' > - Execu\u00e7\u00e3o Fiscal Suspensa</span>", "<span style='color:blue;' > - Em D\u00edvida Ativa</span>"),
				lancamentos.stream().map(ExtratoSinteticoLancamentoModel::getDescricaoDividaAtiva).collect(Collectors.toList()));
		assertEquals(Arrays.asList("Data Movimento ISS: 05/03/2024\nD\u00edvida original em d\u00edvida ativa | Certid\u00e3o: 10/2023 blue",
				"Em execu\u00e7\u00e3o fiscal - Certidao n\u00b0 11/2023 red", "Execu\u00e7\u00e3o fiscal suspensa red",
				"D\u00edvida original em d\u00edvida ativa blue"), lancamentos.stream()
						.map(l -> parcela(l, 0).getToolTip() + " " + parcela(l, 0).getCorDaToolTip()).collect(Collectors.toList()));
	}

	@Test
	public void atualizacaoPelaSelicIgualNaGuia() {
		parametro("ATUALIZACAO_INDICE", "SELIC");
		parametro("ATUALIZACAO_PC_MULTA", "20");
		// Only April and May SELIC rates exist, which is enough for the installment due in March
		// but not for one due in February.
		indice(TpIndiceAtualizacaoType.SELIC, 4, 0.9);
		indice(TpIndiceAtualizacaoType.SELIC, 5, 0.8);
		StmFormaParcelamentoModel forma = lancamento(contribuinte, taxa, 2024);
		StmParcelaModel marco = parcela(forma, 1, 100, "10/03/2024", ABERTA);
		parcela(forma, 2, 100, "01/06/2024", ABERTA);

		// SELIC de abril e maio mais 1 % no mes do calculo, multa de 0,33 % ao dia ate 20 %; em junho, so a multa de 14 dias
		assertEquals("Taxa de Licenca 2024 1=100.0/0.0/2.7/20.0/122.7 2=100.0/0.0/0.0/4.62/104.62; ", linhas(extrato(contribuinte)));
		// The same installment computed directly through the interest-and-fine calculator must
		// match the statement's 122.7.
		assertEquals(122.7, new FactoryJuroEMultaBO(new AtualizacoesDAO(conexao.getEntityManager(), auxSession).carregarTodosOsParametros())
				.getJuroEMultaBO().calcularJurosEMultas(dao.find(StmParcelaModel.class, marco.getIdParcela()), CALCULO).getValorTotal(), 0);
		// Due in February, this installment needs a March SELIC rate that was never inserted, so
		// the statement stops with that error.
		parcela(forma, 3, 100, "10/02/2024", ABERTA);
		assertEquals("Taxa SELIC n\u00e3o cadastrada para 3/2024.", erro(contribuinte));
	}
}
