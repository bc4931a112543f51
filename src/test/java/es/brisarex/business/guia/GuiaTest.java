/*
 * Database-backed tests for building quittance carnês and their guias, and for the barcodes and
 * typeable lines those guias get. A setup method seeds system parameters, correction indices, a
 * taxpayer and three open parcels of 100, each due through its own carnê and guia, and then
 * reloads the parcels from the database. The carnê test checks each guia line against the
 * synthetic statement for the same calculation date. Barcode tests build guias only in memory and
 * recompute the check digits with the local modulo 10 and 11 helpers. Tests that need rows visible
 * to other connections write through a second connection and delete those rows in a finally block.
 */
package es.brisarex.business.guia;

import static es.brisarex.business.EmpresaForaBOTest.com;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.CalculateMod;
import es.brucutu.utils.TreatDate;
import es.brisarex.business.divida.Desconto;
import es.brisarex.business.extrato.ExtratoSinteticoModelView;
import es.brisarex.business.extrato.formadeparcelamento.ExtratoSinteticoBusiness;
import es.brisarex.business.extrato.formadeparcelamento.model.ExtratoSinteticoParcelaModel;
import es.brisarex.business.pessoa.PessoaBO;
import es.brisarex.dao.DaoBase;
import es.brisarex.dao.TesteComBanco;
import es.dao.Conexao;
import es.model.sgpm.model.AgenciaModel;
import es.model.sgpm.model.AgenciaPK;
import es.model.sgpm.model.BancoModel;
import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.stm.model.StmCarneModel;
import es.model.stm.model.StmCodigoBarraModel;
import es.model.stm.model.StmConfiguracaoEmissaoCarneModel;
import es.model.stm.model.StmConvenioModel;
import es.model.stm.model.StmFormaParcelamentoModel;
import es.model.stm.model.StmGuiaModel;
import es.model.stm.model.StmImpostoModel;
import es.model.stm.model.StmIndiceAtualizacaoModel;
import es.model.stm.model.StmLancamentoModel;
import es.model.stm.model.StmParameterSystemModel;
import es.model.stm.model.StmParcelaModel;
import es.model.stm.model.StmParcelaVencimentoModel;
import es.model.stm.model.StmTributoModel;
import es.model.stm.types.StParcelaType;
import es.model.stm.types.TpCadastroStmType;
import es.model.stm.types.TpCodigoBarraType;
import es.model.stm.types.TpEmissaoCarneType;
import es.model.stm.types.TpFormaParcelamentoType;
import es.model.stm.types.TpIndiceAtualizacaoType;
import es.model.stm.types.TpOrigemEmissaoCarneType;
import es.model.stm.types.TpOrigemGuiaType;
import es.model.stm.types.TpTributoType;
import es.repositorio.stm.daos.divida.ExtratoSinteticoDAO;
import es.utilitarios.guias.febraban.MontaLinhaDigitavelFebraban;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

public class GuiaTest extends TesteComBanco {

	/**
	 * Calculation date shared by both carnê tests and passed as the statement date, so guia lines
	 * and statement values can be compared.
	 */
	private static final Date CALCULO = TreatDate.getDate("15/06/2024");
	/**
	 * Due date of every in-memory guia built by guia(); it appears in the barcode as 20250301 and
	 * as factor 1007 in assertBoleto.
	 */
	private static final Date VENCIMENTO = TreatDate.getDate("01/03/2025");
	private static final TpCodigoBarraType FEBRABAN = TpCodigoBarraType.FEBRABAN;
	private static final TpCodigoBarraType CN = TpCodigoBarraType.COMPENSACAO_NACIONAL;

	private PessoaFisicaModel contribuinte;
	private List<StmParcelaModel> parcelas = new ArrayList<>();

	/** Parametros e indices do extrato; tres parcelas abertas de 100, cada vencimento vindo de uma guia de um carne. */
	@Before
	public void criarParcelas() {
		// Each pair is a parameter name and value; the values are what the asserted interest, fine
		// and correction figures rely on.
		for (String[] p : new String[][] { { "ATUALIZACAO_INDICE", "CORRECAO" }, { "ATUALIZACAO_PC_JUROS_MES", "1" }, { "ATUALIZACAO_PC_MULTA", "2" },
				{ "ATUALIZACAO_PC_MULTA_DIA", "0,33" }, { "PARCELAMENTO_QT_PARCELAS_REVOGACAO", "3" }, { "DIVIDA_TRIBUTOS_NAO_CONSIDERADOS", "" } }) {
			dao.atualizar(com(new StmParameterSystemModel(), "nmParameter", p[0], "vlParameter", p[1]));
		}
		// Clears existing indices so only the two below exist; the rise from 100 to 102 accounts
		// for the 2.0 correction asserted on a principal of 100.
		dao.updateNative("DELETE FROM STM_INDICEATUALIZACAO");
		dao.inserir(com(new StmIndiceAtualizacaoModel(), "tpIndice", TpIndiceAtualizacaoType.CORRECAO, "nrAno", 2024, "nrMes", 1, "vlIndice", 100d));
		dao.inserir(com(new StmIndiceAtualizacaoModel(), "tpIndice", TpIndiceAtualizacaoType.CORRECAO, "nrAno", 2024, "nrMes", 5, "vlIndice", 102d));
		// Entity code 7 is the "0007" block expected in the arrecadação barcode.
		auxSession.setEntidade(com(new EntidadeModel(), "codEntidade", 7));
		Integer codPessoa = new PessoaBO(dao).getNextCodPessoa();
		// The check digit is derived from the new person code with CalculateMod.
		contribuinte = com(new PessoaFisicaModel(), "codPessoa", codPessoa, "digito", "" + CalculateMod.calculateMod11(codPessoa), "nome", "Contribuinte",
				"cpf", "11144477735");
		dao.insert(contribuinte);
		StmTributoModel taxa = dao.inserir(com(new StmTributoModel(), "tpTributo", TpTributoType.TAXA, "nmTributo", "Taxa", "nmTributoReduzido", "Taxa"));
		StmLancamentoModel lancamento = dao.inserir(com(new StmLancamentoModel(), "pessoaFisica", contribuinte, "imposto",
				dao.inserir(com(new StmImpostoModel(), "tributo", taxa)), "nrExercicio", 2024, "nrLancamento", 1));
		StmFormaParcelamentoModel forma = dao.inserir(com(new StmFormaParcelamentoModel(), "lancamento", lancamento, "tpFormaParcelamento",
				TpFormaParcelamentoType.ORIGINAL));
		// Due date and earlier carnê demonstrative per parcel; the empty, filled and null texts
		// let the tests check which earlier text the new carnê keeps.
		String[][] dados = { { "10/03/2024", "" }, { "10/04/2024", "Demonstrativo antigo" }, { "10/05/2024", null } };
		for (int nr = 1; nr <= 3; nr++) {
			StmParcelaModel parcela = dao.inserir(com(new StmParcelaModel(), "formaParcelamento", forma, "lancamento", lancamento, "nrParcela", nr,
					"vlParcela", 100d, "stParcela", StParcelaType.ABERTA));
			StmCarneModel carne = dao.inserir(com(new StmCarneModel(), "observacaoDemonstrativo", dados[nr - 1][1]));
			StmGuiaModel guia = dao.inserir(com(new StmGuiaModel(), "carne", carne, "dsObservacaoGuia", "Guia da parcela " + nr));
			dao.inserir(com(new StmParcelaVencimentoModel(), "parcela", parcela, "guia", guia, "dtVencimento", TreatDate.getDate(dados[nr - 1][0])));
			parcelas.add(parcela);
		}
		// Flush, clear and re-find, so the tests use instances read from the database and not the
		// ones built here, whose collections were never filled in memory.
		dao.flushEntityManager();
		dao.clearEntityManager();
		parcelas = parcelas.stream().map(p -> dao.find(StmParcelaModel.class, p.getIdParcela())).collect(Collectors.toList());
	}

	/**
	 * Builds an unsaved convênio with agency 1234 of the given bank; extra name/value pairs are
	 * applied last, after type and agency.
	 */
	private static StmConvenioModel convenio(TpCodigoBarraType tipo, int banco, Object... propriedades) {
		AgenciaModel agencia = com(new AgenciaModel(), "pk", com(new AgenciaPK(), "codBanco", banco, "codAgencia", 1234), "banco",
				com(new BancoModel(), "codBanco", banco));
		return com(com(new StmConvenioModel(), "tpCodigoBarra", tipo, "agencia", agencia), propriedades);
	}

	/**
	 * Its two texts are the ones expected when no earlier carnê demonstrative is usable.
	 */
	private static StmConfiguracaoEmissaoCarneModel configuracao(StmConvenioModel convenio) {
		return com(new StmConfiguracaoEmissaoCarneModel(), "convenio", convenio, "dsObservacaoDemonstrativo", "Demonstrativo", "dsInstrucaoPagamento",
				"Pagar no banco");
	}

	/**
	 * currval returns the value this session last drew from the sequence, so this must run after
	 * the generator has drawn carnê and guia numbers.
	 */
	private int valorDaSequence(String sequence) {
		return ((Number) dao.searchObjectNative("SELECT currval('" + sequence + "')")).intValue();
	}

	@Test
	public void carneDeQuitacaoComOsValoresDoExtrato() {
		StmConvenioModel convenio = convenio(FEBRABAN, 1, "nrConvenio", "0123");
		Date vencimento = TreatDate.getDate("20/06/2024");

		StmCarneModel carne = new GeradorDeGuiaBO(dao).gerarCarneDeQuitacaoAPartirDeUmaListaDeParcelas(parcelas, vencimento, CALCULO,
				configuracao(convenio), null);

		StmGuiaModel guia = carne.getGuiaCollection().iterator().next();
		assertEquals(Arrays.asList(valorDaSequence("SEQ_STM_NRCARNE"), valorDaSequence("SEQ_STM_NRGUIA"), TpOrigemEmissaoCarneType.ENTIDADE,
				TpOrigemGuiaType.ATENDIMENTO_QUITACAO, convenio, carne, FEBRABAN, CALCULO, vencimento, operador),
				Arrays.asList(carne.getNrCarne(), guia.getNrGuia(), carne.getTpOrigemEmissaoCarne(), guia.getTpOrigemGuia(), carne.getConvenio(),
						guia.getCarne(), guia.getTpCodigoBarra(), guia.getDtCalculoGuia(), guia.getDataDeVencimento(), guia.getOperadorEmissor()));
		assertEquals(Arrays.asList(TpCadastroStmType.PESSOA_FISICA, contribuinte.getNrInscricao(), "11144477735"),
				Arrays.asList(guia.getTpCadastroStm(), guia.getNrInscricao(), guia.getNrDocumento()));
		// da maior parcela para a menor, a primeira cujo carne anterior tem demonstrativo da o texto (a 3 nao tem, a 2 tem)
		assertEquals("Demonstrativo antigo Guia da parcela 2", carne.getObservacaoDemonstrativo() + " " + guia.getDsObservacaoGuia());
		// cada parcela vale na guia o mesmo que no extrato na data de calculo
		ExtratoSinteticoModelView consulta = com(new ExtratoSinteticoModelView(), "cadastro", contribuinte, "dtCalculo", CALCULO);
		Map<Integer, ExtratoSinteticoParcelaModel> extrato = new ExtratoSinteticoBusiness(new ExtratoSinteticoDAO(conexao.getEntityManager(), auxSession))
				.process(consulta).getCadastros().get(0).getLancamentos().get(0).getFormasParcelamento().get(0).getParcelas().stream()
				.collect(Collectors.toMap(ExtratoSinteticoParcelaModel::getNrParcela, p -> p));
		// Parcel 1 as a fixed example: 2.0 correction on 100, 4.08 is 4 % of 102 and 2.04 is 2 %
		// of 102, a total of 108.12.
		assertEquals("1=100.0/2.0/4.08/2.04", valores(extrato.get(1)));
		double total = 0;
		for (StmParcelaVencimentoModel pv : guia.getParcelaVencimentoCollection()) {
			ExtratoSinteticoParcelaModel doExtrato = extrato.get(pv.getParcela().getNrParcela());
			assertEquals(valores(doExtrato), pv.getParcela().getNrParcela() + "=" + pv.getVlPrincipal() + "/" + pv.getVlCorrecao() + "/" + pv.getVlJuros()
					+ "/" + pv.getVlMulta());
			assertEquals(Arrays.asList(0d, vencimento), Arrays.asList(pv.getVlDescontoAteVencimento(), pv.getDtVencimento()));
			total += doExtrato.getVlCalcTotal();
		}
		assertEquals(3, guia.getParcelaVencimentoCollection().size());
		assertEquals(total, guia.getValorDaGuia(), 0.001);
		// o codigo de barras leva o valor da guia e e o codigo de baixa
		assertEquals(String.format("%011d", Math.round(total * 100)), guia.getDsCodigoBarra().substring(4, 15));
		assertEquals(guia.getDsCodigoBarra(), guia.getCodigoParaBaixa());
	}

	/**
	 * Formats a statement parcel the same way the loop formats a guia line, so the two are
	 * compared as strings.
	 */
	private static String valores(ExtratoSinteticoParcelaModel p) {
		return p.getNrParcela() + "=" + p.getVlCalcPrincipal() + "/" + p.getVlCalcCorrecao() + "/" + p.getVlCalcJuros() + "/" + p.getVlCalcMulta();
	}

	@Test
	public void carneComDescontoOrigemInformadaEBoleto() {
		StmConvenioModel convenio = convenio(CN, 1, "nrConvenio", "1234567", "nrPosicoesNossoNumero", 10, "dsCarteira", "17");

		// so a parcela 1, cujo carne tem demonstrativo vazio: ficam os textos da configuracao
		StmCarneModel carne = new GeradorDeGuiaBO(dao).gerarCarneDeQuitacaoAPartirDeUmaListaDeParcelas(parcelas.subList(0, 1),
				TreatDate.getDate("20/06/2024"), CALCULO, configuracao(convenio), new Desconto(50, 100, null), TpOrigemEmissaoCarneType.CONTRIBUINTE,
				TpOrigemGuiaType.ATENDIMENTO_QUITACAO);

		StmGuiaModel guia = carne.getGuiaCollection().iterator().next();
		// 50 % da correcao (2,00) e 100 % dos juros (4,08); a multa fica
		assertEquals(5.08, guia.getParcelaVencimentoCollection().iterator().next().getVlDescontoAteVencimento(), 0);
		// 103.04 is the 108.12 statement total of parcel 1 minus the 5.08 discount.
		assertEquals(Arrays.asList(103.04, TpOrigemEmissaoCarneType.CONTRIBUINTE, CN, "Demonstrativo", "Pagar no banco"), Arrays.asList(
				guia.getValorDaGuia(), carne.getTpOrigemEmissaoCarne(), guia.getTpCodigoBarra(), carne.getObservacaoDemonstrativo(), guia.getDsObservacaoGuia()));
		// nosso numero: convenio e os 10 ultimos algarismos da guia; fator de 20/06/2024 e 9753 (9999 em 21/02/2025)
		assertEquals("1234567" + String.format("%010d", guia.getNrGuia()), guia.getCodigoParaBaixa());
		// Characters 5 to 18 are the due factor followed by the value in cents over 10 digits.
		assertEquals("97530000010304", guia.getDsCodigoBarra().substring(5, 19));
	}

	/** Guia 4567 do convenio, vencendo em 01/03/2025, com as parcelas dadas de uma forma que tem mais as de fora. */
	private static StmGuiaModel guia(StmConvenioModel convenio, int deFora, int... nrParcelas) {
		// Never saved: the parcels exist only in this form and this guia.
		StmFormaParcelamentoModel forma = new StmFormaParcelamentoModel();
		StmGuiaModel guia = com(new StmGuiaModel(), "nrGuia", 4567, "dataDeVencimento", VENCIMENTO);
		// The carnê only carries the convênio to the guia; guia() returns the guia, not the carnê.
		com(new StmCarneModel(), "convenio", convenio).adicionaGuia(guia);
		for (int nr : nrParcelas) {
			StmParcelaModel parcela = com(new StmParcelaModel(), "nrParcela", nr, "formaParcelamento", forma);
			forma.getParcelaCollection().add(parcela);
			guia.adicionaParcelaVencimento(com(new StmParcelaVencimentoModel(), "parcela", parcela));
		}
		// nCopies repeats one empty parcel instance deFora times; those entries only make the form
		// hold parcels beyond the ones on the guia.
		forma.getParcelaCollection().addAll(Collections.nCopies(deFora, new StmParcelaModel()));
		return guia;
	}

	private StmGuiaModel atualiza(StmGuiaModel guia, double valor) {
		// The value passed is used as the guia total that goes into the barcode.
		return new AtualizaDadosCodigoBarraDaGuia(auxSession).retornaGuiaAtualizadaSemRealizarUpdate(guia, valor);
	}

	/** Modulo 10 da FEBRABAN e do boleto: pesos 2, 1, 2... da direita, produto acima de 9 vale a soma dos algarismos. */
	private static int mod10(String numero) {
		// Example for "12": from the right 2×2=4 and 1×1=1, sum 5, digit 10-5=5.
		int soma = 0;
		for (int i = 0; i < numero.length(); i++) {
			int produto = (numero.charAt(numero.length() - 1 - i) - '0') * (i % 2 == 0 ? 2 : 1);
			soma += produto > 9 ? produto - 9 : produto;
		}
		return soma % 10 == 0 ? 0 : 10 - soma % 10;
	}

	/** Resto do modulo 11: pesos 2 a 9 da direita, recomecando em 2. */
	private static int resto11(String numero) {
		// Example for "123": 3×2 + 2×3 + 1×4 = 16, and 16 mod 11 = 5.
		int soma = 0;
		for (int i = 0; i < numero.length(); i++) {
			soma += (numero.charAt(numero.length() - 1 - i) - '0') * (2 + i % 8);
		}
		return soma % 11;
	}

	/** Digito modulo 11 da FEBRABAN e da Caixa: 11 menos o resto; resto 0 ou 1 da 0. */
	private static int dv11(String numero) {
		// With a remainder of 5 the digit is 6.
		return resto11(numero) < 2 ? 0 : 11 - resto11(numero);
	}

	@Test
	public void codigoDeBarrasDeArrecadacaoFebraban() {
		StmGuiaModel guia = atualiza(guia(convenio(FEBRABAN, 1, "nrConvenio", "0123"), 0, 1, 2), 1234.56);

		String codigo = guia.getDsCodigoBarra();
		// Position 3 holds the general check digit, so it is cut out before the expected layout is
		// compared.
		String semDigito = codigo.substring(0, 3) + codigo.substring(4);
		// 8 arrecadacao, 1 prefeitura, 6 valor efetivo com modulo 10; valor, convenio, vencimento, entidade, guia e 1 (aceita apos o vencimento)
		assertEquals("816" + "00000123456" + "0123" + "20250301" + "0007" + "000000004567" + "1", semDigito);
		assertEquals(mod10(semDigito), codigo.charAt(3) - '0');
		assertEquals(codigo, guia.getCodigoParaBaixa());
		// linha digitavel: blocos de 11 com o digito pelo modulo 10 (identificador 6) ou 11 (identificador 8)
		String linha = guia.getLinhaDigitavel();
		// Same code with identifier 8 in the third position, used to check that the typeable line
		// builder switches to modulo 11 per block.
		String mod11 = "818" + codigo.substring(3);
		String linhaMod11 = new MontaLinhaDigitavelFebraban().montaLinhaDigitavelFebraban(mod11);
		// Each block of 11 digits takes 14 characters in the line: the block, a dash, its digit
		// and a separator.
		for (int i = 0; i < 4; i++) {
			String bloco = codigo.substring(11 * i, 11 * i + 11);
			assertEquals(bloco + "-" + mod10(bloco), linha.substring(14 * i, 14 * i + 13));
			bloco = mod11.substring(11 * i, 11 * i + 11);
			assertEquals(bloco + "-" + dv11(bloco), linhaMod11.substring(14 * i, 14 * i + 13));
		}
		// nao aceita apos o vencimento: cota unica, convenio que impede, parcela 0
		assertEquals("000", "" + atualiza(guia(convenio(FEBRABAN, 1, "nrConvenio", "0123"), 0, 1), 10).getDsCodigoBarra().charAt(43)
				+ atualiza(guia(convenio(FEBRABAN, 1, "nrConvenio", "0123", "impedeRecebimentoPosVencimento", true), 0, 1, 2), 10).getDsCodigoBarra()
						.charAt(43)
				+ atualiza(guia(convenio(FEBRABAN, 1, "nrConvenio", "0123"), 1, 0), 10).getDsCodigoBarra().charAt(43));
	}

	@Test
	public void boletoDeCompensacaoDoBancoDoBrasilEDaCaixa() {
		// Banco do Brasil, convenio de 7: 000000, nosso numero (convenio e 10 algarismos da guia) e carteira
		StmGuiaModel guia = atualiza(guia(convenio(CN, 1, "nrConvenio", "1234567", "nrPosicoesNossoNumero", 10, "dsCarteira", "17"), 0, 1, 2), 100);
		assertEquals("12345670000004567", guia.getCodigoParaBaixa());
		assertBoleto("001", "000000" + "12345670000004567" + "17", guia);
		// convenio de 6: nosso numero de 11, agencia, conta e carteira
		guia = atualiza(guia(convenio(CN, 1, "nrConvenio", "123456", "nrPosicoesNossoNumero", 5, "nrCedente", 98765, "dsCarteira", "18"), 0, 1), 100);
		assertBoleto("001", "12345604567" + "1234" + "00098765" + "18", guia);
		// Caixa (SIGCB): beneficiario e digito (calculado quando o do convenio nao e numero), nosso numero 1 4 e 15 algarismos em tres
		// trechos seguidos das constantes 1 e 4, e o digito do campo
		guia = atualiza(guia(convenio(CN, 104, "nrCedente", 123456, "nrCedenteDigito", "X", "nrPosicoesNossoNumero", 15, "dsCarteira", "1"), 0, 1), 100);
		assertEquals("14000000000004567", guia.getCodigoParaBaixa());
		String campo = "123456" + dv11("123456") + "000" + "1" + "000" + "4" + "000004567";
		assertBoleto("104", campo + dv11(campo), guia);
	}

	/** Banco, moeda 9, digito geral (modulo 11, 1 no lugar de 0, 10 e 11), fator 1007 (01/03/2025), R$ 100,00 e o campo livre. */
	private static void assertBoleto(String banco, String campoLivre, StmGuiaModel guia) {
		// Bank, currency 9, factor, 10-digit value and the 25-digit free field give 43 digits; the
		// general digit is inserted at position 4, making 44.
		String semDigito = banco + "9" + "1007" + "0000010000" + campoLivre;
		// A remainder of 0 or 1 makes 11 minus it 10 or 11, which becomes 1.
		int digito = 11 - resto11(semDigito) >= 10 ? 1 : 11 - resto11(semDigito);
		assertEquals(semDigito.substring(0, 4) + digito + semDigito.substring(4), guia.getDsCodigoBarra());
		// The first field takes bank, currency and five free-field digits; the other two take ten
		// digits each, and each then gets its own modulo 10 digit.
		String c1 = banco + "9" + campoLivre.substring(0, 5), c2 = campoLivre.substring(5, 15), c3 = campoLivre.substring(15);
		c1 += mod10(c1);
		c2 += mod10(c2);
		c3 += mod10(c3);
		// The first field prints as 5.5 digits, the others as 5.6, then the general digit and the
		// factor with the value.
		assertEquals(c1.substring(0, 5) + "." + c1.substring(5) + " " + c2.substring(0, 5) + "." + c2.substring(5) + " " + c3.substring(0, 5) + "."
				+ c3.substring(5) + " " + digito + " 10070000010000", guia.getLinhaDigitavel());
	}

	private String erro(StmGuiaModel guia) {
		try {
			atualiza(guia, 100);
			// fail() raises an AssertionError, which this catch does not take, so a guia that
			// updates without error fails the test.
			fail();
			return null;
		} catch (ExceptionBusiness e) {
			return e.getMessage();
		}
	}

	@Test
	public void convenioMalConfigurado() {
		assertEquals("\nN\u00e3o foi poss\u00edvel gerar c\u00f3digo de barra para febraban.\nO c\u00f3digo FEBRABAN do conv\u00eanio deve ter 4 d\u00edgitos: 12",
				erro(guia(convenio(FEBRABAN, 1, "nrConvenio", "12"), 0, 1)));
		assertEquals("N\u00e3o h\u00e1 regra de nosso n\u00famero para o banco 237.", erro(guia(convenio(CN, 237, "nrPosicoesNossoNumero", 10), 0, 1)));
		// With 10 positions the nosso número for bank 104 has 12 digits, where the Caixa case
		// above used 15.
		assertEquals("O nosso n\u00famero 140000004567 n\u00e3o forma o campo livre do banco 104: confira o conv\u00eanio.",
				erro(guia(convenio(CN, 104, "nrPosicoesNossoNumero", 10, "dsCarteira", "1"), 0, 1)));
	}

	/** Grava na outra conexao (confirmando) e guarda para apagar depois, na ordem inversa. */
	@SuppressWarnings("unchecked")
	private static <T> T grava(DaoBase comitado, List<Object> gravados, T entidade) {
		// Adds at the front, so deleting the list in order removes each row before the rows it
		// refers to.
		gravados.add(0, comitado.atualizar(entidade));
		// Returns what atualizar returned, so later references use the saved instance.
		return (T) gravados.get(0);
	}

	@Test
	public void nossoNumeroJaUsadoPorOutraGuia() {
		try (Conexao outra = new Conexao()) {
			DaoBase comitado = new DaoBase(outra, auxSession);
			List<Object> gravados = new ArrayList<>();
			try {
				StmConvenioModel convenio = convenio(CN, 1, "nrConvenio", "1234567", "nrPosicoesNossoNumero", 10, "dsCarteira", "17");
				grava(comitado, gravados, convenio.getAgencia().getBanco());
				grava(comitado, gravados, convenio.getAgencia());
				// The inner call saves the convênio before the carnê that refers to it.
				StmCarneModel carne = grava(comitado, gravados, com(new StmCarneModel(), "convenio", grava(comitado, gravados, convenio)));
				StmGuiaModel guia = grava(comitado, gravados, com(new StmGuiaModel(), "carne", carne, "nrGuia", 4567, "dataDeVencimento", VENCIMENTO));
				// A second guia under the same carnê, whose saved code is used to occupy the
				// generated number.
				StmGuiaModel outraGuia = grava(comitado, gravados, com(new StmGuiaModel(), "carne", carne, "nrGuia", 10004567));
				String gerado = "12345670000004567";
				// numero livre: fica o gerado
				assertEquals(gerado, atualiza(guia, 100).getCodigoParaBaixa());
				grava(comitado, gravados, com(new StmCodigoBarraModel(), "guia", outraGuia, "dsCodigoBarra", gerado, "tpCodigoBarra", CN));
				// Once another guia holds the generated code, and this guia has none of its own
				// yet, the update fails.
				assertEquals("Guia de n\u00famero: 4567 n\u00e3o possui c\u00f3digo de barra para o conv\u00eanio: 1234567", erro(guia));
				// numero de outra guia: fica o maior de compensacao nacional ja gravado para esta, tambem no codigo de barras e na linha
				for (String[] codigo : new String[][] { { "12345670000000001", "COMPENSACAO_NACIONAL" }, { "12345670000000002", "FEBRABAN" },
						{ "12345670000000000", "COMPENSACAO_NACIONAL" } }) {
					grava(comitado, gravados, com(new StmCodigoBarraModel(), "guia", guia, "dsCodigoBarra", codigo[0], "tpCodigoBarra",
							TpCodigoBarraType.valueOf(codigo[1])));
				}
				// The return value is ignored; the assertions read the guia passed in.
				atualiza(guia, 100);
				assertEquals("12345670000000001", guia.getCodigoParaBaixa());
				assertBoleto("001", "000000" + "12345670000000001" + "17", guia);
			} finally {
				// Runs even when an assertion fails, so the committed rows do not stay in the
				// database.
				gravados.forEach(comitado::excluir);
			}
		}
	}

	@Test
	public void configuracaoDeCadaTipoDeEmissao() {
		ConfiguracaoEmissaoBO bo = new ConfiguracaoEmissaoBO(auxSession);
		// The order must match TpEmissaoCarneType from index 1, since busca i is checked against
		// values()[i + 1].
		List<Supplier<StmConfiguracaoEmissaoCarneModel>> buscas = Arrays.asList(bo::buscaConfiguracaoParaReceitasDiversas,
				bo::buscaConfiguracaoParaContribuicaoDeMelhorias, bo::buscaConfiguracaoParaQuitacao, bo::buscaConfiguracaoParaParcelamento,
				bo::buscaConfiguracaoParaAtividadeEconomica, bo::buscaConfiguracaoParaItbi, bo::buscaConfiguracaoParaIptu);
		try (Conexao outra = new Conexao()) {
			DaoBase comitado = new DaoBase(outra, auxSession);
			List<Object> gravados = new ArrayList<>();
			try {
				StmConvenioModel convenio = convenio(CN, 104, "nrConvenio", "555");
				grava(comitado, gravados, convenio.getAgencia().getBanco());
				grava(comitado, gravados, convenio.getAgencia());
				convenio = grava(comitado, gravados, convenio);
				// Saves configurations for enum indices 1 to 6; none is saved for the type looked
				// up by the seventh busca.
				for (int i = 1; i < 7; i++) {
					grava(comitado, gravados, com(configuracao(convenio), "tpEmissaoCarne", TpEmissaoCarneType.values()[i]));
				}
				// cada busca acha a do seu tipo, com convenio, agencia e banco lidos antes de a conexao fechar
				for (int i = 0; i < 6; i++) {
					StmConfiguracaoEmissaoCarneModel configuracao = buscas.get(i).get();
					assertEquals(Arrays.asList(TpEmissaoCarneType.values()[i + 1], "555", 104), Arrays.asList(configuracao.getTpEmissaoCarne(),
							configuracao.getConvenio().getNrConvenio(), configuracao.getConvenio().getAgencia().getBanco().getCodBanco()));
				}
				try {
					// The IPTU busca has no configuration saved here, so it must end in
					// ExceptionBusiness.
					buscas.get(6).get();
					fail();
				} catch (ExceptionBusiness e) {
					assertEquals("Configura\u00e7\u00e3o do Carne para IPTU n\u00e3o encontrada.", e.getMessage());
				}
			} finally {
				gravados.forEach(comitado::excluir);
			}
		}
	}
}
