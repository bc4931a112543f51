/*
 * Sets up an urban property with a lot, zone, buildings, frontages, owners and a 2024 value plan.
 * It then merges templates through DadosCertidaoImovelUrbano with a fixed calculation date. The
 * tests cover cadastral fields, a possessor replacing the owner, and venal values computed from
 * the plan compared with those read from calculation demonstrativos. They also cover the list of
 * revised tributos. dados() applies property changes to the shared imovel and, for each merge,
 * creates a fresh certidao that is reread from the database.
 */
package es.brisarex.business.modelodocumento.stm.certidao;

import static es.brisarex.business.EmpresaForaBOTest.com;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TreatDate;
import es.brisarex.business.modelodocumento.stm.certidao.imovelurbano.DadosCertidaoImovelUrbano;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.stm.model.StmCertidaoModel;
import es.model.stm.model.StmDemoCalculoImovelModel;
import es.model.stm.model.StmDistritoModel;
import es.model.stm.model.StmEdificacaoModel;
import es.model.stm.model.StmFaceQuadraModel;
import es.model.stm.model.StmFormaParcelamentoModel;
import es.model.stm.model.StmImovelUrbanoModel;
import es.model.stm.model.StmLogradouroModel;
import es.model.stm.model.StmLoteModel;
import es.model.stm.model.StmLoteTestadaModel;
import es.model.stm.model.StmLoteamentoModel;
import es.model.stm.model.StmParcelaModel;
import es.model.stm.model.StmPlantaValoresModel;
import es.model.stm.model.StmQuadraModel;
import es.model.stm.model.StmRevisaoLancamentoModel;
import es.model.stm.model.StmSetorModel;
import es.model.stm.model.StmZonaModel;
import es.model.stm.types.IsTestadaPrincipalType;
import es.model.stm.types.StEdificacaoType;
import es.model.stm.types.StImovelUrbanoType;
import es.model.stm.types.StParcelaType;
import es.model.stm.types.TpFracaoIdealType;
import es.model.stm.types.TpIncidenciaLancamentoType;
import es.model.stm.types.TpTributoType;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;

public class DadosCertidaoImovelUrbanoTest extends TesteComCertidao {

	/**
	 * Passed in as the calculation date; DT_CALCULO_VL_VENAL prints it as 15/06/2024.
	 */
	private static final Date CALCULO = TreatDate.getDate("15/06/2024");
	/**
	 * The current venal value for terrain, building, total, and total written in words.
	 */
	private static final String VALORES = "${VL_VENAL_ATUAL_TERRENO}|${VL_VENAL_ATUAL_EDIFICACAO}|${VL_VENAL_ATUAL_TOTAL}|${VL_VENAL_ATUAL_TOTAL_EXTENSO}";

	private StmZonaModel zona;
	private StmImovelUrbanoModel imovel;
	private PessoaFisicaModel maria;

	/**
	 * Imovel 1234, unidade 1, com metade (quota 150) do lote de 300 m2 da zona Z2 do distrito D1, 100 m2 edificados ativos (e
	 * 50 inativos), frente de 12,5 m para a Rua das Flores (esquina com a Rua B), de Maria (principal) e Jose.
	 */
	@Before
	public void criarImovel() {
		// JUnit 4 runs this after the superclass's @Before, so the entity and exercise 2024
		// already exist.
		zona = dao.inserir(com(new StmZonaModel(), "nrZona", "Z2", "distrito", dao.inserir(com(new StmDistritoModel(), "nrDistrito", "D1"))));
		StmQuadraModel quadra = dao.inserir(com(new StmQuadraModel(), "nrQuadra", "Q3", "setor", dao.inserir(com(new StmSetorModel(), "nrSetor",
				"7", "zona", zona))));
		// A 300 m2 lot split by terrain quota: with the property's quota of 150, the ideal
		// fraction is 150 / 300 = 0.5.
		StmLoteModel lote = dao.inserir(com(new StmLoteModel(), "quadra", quadra, "nrLote", "L4", "qtAreaTotalLote", 300d, "tpFracaoIdeal",
				TpFracaoIdealType.QUOTA_TERRENO));
		maria = pessoaFisica("Maria Dona", "11144477735", "rg", "RG-1", "endereco", "Rua C", "cidade", "Cascavel", "uf", "PR");
		imovel = dao.inserir(com(new StmImovelUrbanoModel(), "nrInscricaoImovel", 1234, "nrUnidade", 1, "stImovelUrbano", StImovelUrbanoType.ATIVO,
				"lote", lote, "qtMetrosQuotaTerreno", 150d, "nrImovel", "45", "posseAtiva", posse(maria, pessoaFisica("Jose Co", "52998224725"))));
		// Only the active building counts: QT_AREA_CONSTRUIDA is 100, and its vlVenalEdificacao of
		// 70000 becomes VL_VENAL_INFORMADO_EDIF.
		dao.inserir(com(new StmEdificacaoModel(), "imovelUrbano", imovel, "qtAreaEdificada", 100d, "stEdificacao", StEdificacaoType.ATIVA,
				"vlVenalEdificacao", 70000d));
		dao.inserir(com(new StmEdificacaoModel(), "imovelUrbano", imovel, "qtAreaEdificada", 50d, "stEdificacao", StEdificacaoType.INATIVA));
		testada("Rua das Flores", IsTestadaPrincipalType.SIM, 12.5);
		testada("Rua B", IsTestadaPrincipalType.NAO, 20d);
		// The 2024 plan for this zone prices terrain at 100 and building at 500 per m2.
		dao.inserir(com(new StmPlantaValoresModel(), "nrExercicio", 2024, "zona", zona, "vlM2Terreno", 100d, "vlM2Edificacao", 500d));
	}

	private void testada(String logradouro, IsTestadaPrincipalType principal, double metros) {
		// Each frontage gets its own face, street and Jardim Sol loteamento, all with CEP
		// 85900-100.
		StmFaceQuadraModel face = dao.inserir(com(new StmFaceQuadraModel(), "nrCepFaceQuadra", "85900-100", "logradouro",
				dao.inserir(com(new StmLogradouroModel(), "nmLogradouro", logradouro)), "loteamento",
				dao.inserir(com(new StmLoteamentoModel(), "nmLoteamento", "Jardim Sol"))));
		dao.inserir(com(new StmLoteTestadaModel(), "imovelUrbano", imovel, "faceQuadra", face, "isTestadaPrincipal", principal, "qtMetrosTestada", metros));
	}

	private void demonstrativo(int exercicio, double terreno, double edificado) {
		dao.inserir(com(new StmDemoCalculoImovelModel(), "imovelUrbano", imovel, "nrExercicio", exercicio, "vlVenalTerreno", terreno, "vlVenalEdificado",
				edificado));
	}

	/** Dados da certidao do imovel, com as propriedades dadas no imovel. */
	private DadosCertidaoImovelUrbano dados(Object... propriedades) {
		// Keeps the instance returned by atualizar, so later calls build on these changes.
		imovel = dao.atualizar(com(imovel, propriedades));
		StmCertidaoModel certidao = certidao("imovelUrbano", imovel);
		// The certidao is reread so that its collections come from the database.
		return new DadosCertidaoImovelUrbano(relido(StmCertidaoModel.class, certidao.getIdCertidao()), dao.getEntityManager(), CALCULO, auxSession);
	}

	private void falha(DadosCertidaoImovelUrbano dados, String texto, String mensagem) {
		try {
			mesclar(dados, texto);
			fail();
		} catch (ExceptionBusiness e) {
			assertEquals(mensagem, e.getMessage());
		}
	}

	@Test
	public void certidaoDoImovelComOsDadosDoCadastro() {
		// replace('.', ',') turns every dot into a comma, so the CPF is expected as 111,444,777-35
		// and numbers pass with either separator. NR_IND_FISCAL joins setor, quadra, lote and
		// unidade. DS_ENDERECO uses the principal frontage and DS_ESQUINA the other one.
		// VL_VENAL_INFORMADO_TERR stays at zero even with 90000 informed.
		assertEquals("1234|7,Q3,L4,1|D1 Z2 7 Q3 L4|Maria Dona|111,444,777-35|RG-1|Rua das Flores, 45 - Toledo/PR - CEP 85900-100|Rua B|Jardim Sol|"
				+ "300,00|100,00|12,50|0,00|Toledo|15/06/2024", mesclar(dados("vlVenalInformado", 90000d), "${NR_INSCRICAO_IMOVEL}|${NR_IND_FISCAL}|"
						+ "${NR_DISTRITO} ${NR_ZONA} ${NR_SETOR} ${NR_QUADRA} ${NR_LOTE}|${NM_PROPRIETARIO_PRINCIPAL}|${NR_CPF_PROPRIETARIO}|${RG}|"
						+ "${DS_ENDERECO}|${DS_ESQUINA}|${DS_LOTEAMENTO}|${QT_AREA_TERRENO}|${QT_AREA_CONSTRUIDA}|${QT_TESTADA_PRINCIPAL}|"
						+ "${VL_VENAL_INFORMADO_TERR}|${NM_MUNICIPIO}|${DT_CALCULO_VL_VENAL}").replace('.', ','));
		String proprietarios = mesclar(dados(), "${TB_PROPRIETARIOS}");
		// a principal primeiro, cada uma com o seu endereco
		assertEquals(true, proprietarios.indexOf("Maria Dona") < proprietarios.indexOf("Jose Co") && proprietarios.contains("Rua C - Cascavel/PR"));
		// Without frontages the loteamento is empty and the principal frontage prints as the raw
		// double 0.0.
		dao.updateNative("DELETE FROM STM_LOTETESTADA WHERE IDIMOVELURBANO = ?", imovel.getIdImovelUrbano());
		assertEquals("|0.0", mesclar(dados(), "${DS_LOTEAMENTO}|${QT_TESTADA_PRINCIPAL}"));
	}

	@Test
	public void possuidorInformadoSubstituiOProprietarioInclusiveNoRg() {
		PessoaFisicaModel possuidor = pessoaFisica("Joao Possuidor", "39053344705", "rg", "RG-2");
		// Only the certidao is reused; the five-argument constructor adds the possessor.
		StmCertidaoModel certidao = dados().certidao;
		DadosCertidaoImovelUrbano dados = new DadosCertidaoImovelUrbano(certidao, dao.getEntityManager(), CALCULO, auxSession, possuidor);
		// The possessor's CPF also fills NR_CNPJ.
		assertEquals("Joao Possuidor|390.533.447-05|RG-2|390.533.447-05", mesclar(dados, "${NM_PROPRIETARIO_PRINCIPAL}|${NR_CPF_PROPRIETARIO}|${RG}|${NR_CNPJ}"));
	}

	/**
	 * Without demonstrativos the current values come from the plan: 300 x 0.5 x 100 = 15000 and
	 * 100 x 500 = 50000. The replace calls accept FRACAO_IDEAL and QUOTA_TERRENO with either
	 * decimal separator.
	 */
	@Test
	public void valoresVenaisPeloCalculoDoIptuSemDemonstrativo() {
		// terreno: 300 m2 x fracao 0,5 x 100; edificacao: 100 m2 ativos x 500
		assertEquals("15.000,00|50.000,00|65.000,00|sessenta e cinco mil reais|0.500000|150,000000",
				mesclar(dados(), VALORES + "|${FRACAO_IDEAL}|${QUOTA_TERRENO}").replace("0,500000", "0.500000").replace("150.000000", "150,000000"));
		// With no demonstrativo, the largest venal value is the computed total of 65000.
		assertEquals("65.000,00|sessenta e cinco mil reais", mesclar(dados(), "${MAIOR_VL_VENAL}|${MAIOR_VL_VENAL_EXTENSO}"));
		// ULTIMO_VL_VENAL_TOTAL needs a demonstrativo for the current or previous exercise;
		// without one it stops the merge with a business exception.
		falha(dados(), "${ULTIMO_VL_VENAL_TOTAL}", "Demonstrativo de c\u00e1lculo n\u00e3o encontrado para o exerc\u00edcio corrente ou anterior.");
		dao.updateNative("DELETE FROM STM_PLANTAVALORES");
		// Without a plan, the current values print as the raw 0.0 and the words field gives a
		// not-assessed text, while MAIOR_VL_VENAL fails.
		assertEquals("0.0|0.0|0.0|N\u00e3o apurado", mesclar(dados(), VALORES));
		falha(dados(), "${MAIOR_VL_VENAL}", "N\u00e3o existem par\u00e2metros para apurar o valor venal atual do im\u00f3vel.");
	}

	@Test
	public void valoresVenaisDosDemonstrativosEOMaior() {
		// A 2023 demonstrativo is accepted as the previous exercise: 10000 + 40000 = 50000. The
		// current terrain value still comes from the plan.
		demonstrativo(2023, 10000, 40000);
		assertEquals("50.000,00|cinquenta mil reais|15.000,00", mesclar(dados(), "${ULTIMO_VL_VENAL_TOTAL}|${ULTIMO_VL_VENAL_TOTAL_EXTENSO}|"
				+ "${VL_VENAL_ATUAL_TERRENO}"));
		demonstrativo(2024, 20000, 60000);
		String texto = VALORES + "|${ULTIMO_VL_VENAL_TERRENO}|${MAIOR_VL_VENAL}|${VL_VENAL_AVALIADO}|${VL_VENAL_INFORMADO_EDIF}";
		// The 2024 demonstrativo now supplies the current values: 20000 + 60000 = 80000.
		// MAIOR_VL_VENAL stays at 80000 even though 90000 is informed, and VL_VENAL_AVALIADO shows
		// that informed 90000.
		assertEquals("20.000,00|60.000,00|80.000,00|oitenta mil reais|20.000,00|80.000,00|90.000,00|70.000,00",
				mesclar(dados("vlVenalInformado", 90000d), texto));
		// With this parameter the informed 90000 wins; with no informed value, MAIOR_VL_VENAL
		// falls back to 80000.
		parametro("CONSIDERAR_VL_VENAL_AVALIADO", "CONSIDERAR_VL_VENAL_AVALIADO_SIM");
		assertEquals("noventa mil reais", mesclar(dados("vlVenalInformado", 90000d), "${MAIOR_VL_VENAL_EXTENSO}"));
		assertEquals("80.000,00", mesclar(dados("vlVenalInformado", null), "${MAIOR_VL_VENAL}"));
	}

	@Test
	public void isencaoListaOsTributosRevisadosUmaVezPorLancamento() {
		// The certidao is created here rather than through dados(), because the revisions must
		// point to it and dados() would create a different one.
		StmCertidaoModel certidao = certidao("imovelUrbano", imovel);
		StmFormaParcelamentoModel iptu = lancamento(imovel, tributo(TpTributoType.IPU, "IPTU"), 2024, "tpIncidenciaLancamento", TpIncidenciaLancamentoType.ISENTO);
		StmFormaParcelamentoModel normal = lancamento(imovel, tributo(TpTributoType.TAXA, "Taxa de Lixo"), 2024);
		// Three IPTU parcels of an exempt lancamento and one parcel of a normal fee lancamento,
		// each revised by -15 for this certidao.
		for (StmParcelaModel parcela : new StmParcelaModel[] { parcela(iptu, 1, 10, dias(1), StParcelaType.ABERTA),
				parcela(iptu, 2, 10, dias(1), StParcelaType.ABERTA), parcela(iptu, 0, 10, dias(1), StParcelaType.ABERTA),
				parcela(normal, 1, 10, dias(1), StParcelaType.ABERTA) }) {
			dao.inserir(com(new StmRevisaoLancamentoModel(), "certidao", certidao, "parcela", parcela, "vlPercentualRevisao", -15d));
		}
		DadosCertidaoImovelUrbano dados = new DadosCertidaoImovelUrbano(relido(StmCertidaoModel.class, certidao.getIdCertidao()), dao.getEntityManager(),
				CALCULO, auxSession);
		// Only one item appears: parcels of the same lancamento are listed once, the
		// normal-incidence fee not at all, and the percentage shows as 15,00% without a sign.
		assertEquals("<ul style=\"padding-left:50px;\"><li>2024 - IPTU - 15,00%</li></ul>", mesclar(dados, "${DS_TRIBUTOS}"));
	}
}
