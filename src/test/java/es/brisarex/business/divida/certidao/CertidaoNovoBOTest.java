/*
 * Checks how CertidaoNovoBO classifies a taxpayer or registration for a debt certificate, along
 * with its helpers for the portal, for listing valor venal certificates and for merging
 * certificate templates. Debts, people and system parameters are seeded through the
 * TesteComCertidao helpers, with com setting properties by name. tipo() flushes, clears and builds
 * a new BO on each call, so each classification sees the latest rows and parameters; the BO and
 * the query stay in fields for later assertions. Tests flip one parameter at a time and often
 * reset it, so each assertion isolates a single rule.
 */
package es.brisarex.business.divida.certidao;

import static es.brisarex.business.EmpresaForaBOTest.com;
import static es.brisarex.business.divida.certidao.TpCertidaoProcessBO.NEGATIVA;
import static es.brisarex.business.divida.certidao.TpCertidaoProcessBO.POSITIVA;
import static es.brisarex.business.divida.certidao.TpCertidaoProcessBO.POSITIVA_EFEITO_NEGATIVA_CRED_VENC;
import static es.brisarex.business.divida.certidao.TpCertidaoProcessBO.SIT_CADASTRAL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TreatDate;
import es.brisarex.business.extrato.ExtratoSinteticoModelView;
import es.brisarex.business.modelodocumento.stm.certidao.TesteComCertidao;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.stm.interfaces.IStmCadastro;
import es.model.stm.model.StmAutonomoModel;
import es.model.stm.model.StmAutonomoSituacaoModel;
import es.model.stm.model.StmCertidaoModel;
import es.model.stm.model.StmContratoSocialModel;
import es.model.stm.model.StmEdificacaoModel;
import es.model.stm.model.StmEmpresaForaModel;
import es.model.stm.model.StmEmpresaForaSituacaoModel;
import es.model.stm.model.StmEmpresaModel;
import es.model.stm.model.StmEmpresaSituacaoModel;
import es.model.stm.model.StmEmpresaSocioModel;
import es.model.stm.model.StmFormaParcelamentoModel;
import es.model.stm.model.StmImovelRuralModel;
import es.model.stm.model.StmImovelUrbanoModel;
import es.model.stm.model.StmItbiModel;
import es.model.stm.model.StmLancamentoModel;
import es.model.stm.model.StmModeloDocumentoModel;
import es.model.stm.model.StmModeloDocumentoPortalModel;
import es.model.stm.model.StmPagamentoModel;
import es.model.stm.model.StmParcelaModel;
import es.model.stm.model.StmTributoModel;
import es.model.stm.types.StAutonomoType;
import es.model.stm.types.StEdificacaoType;
import es.model.stm.types.StEmpresaForaType;
import es.model.stm.types.StEmpresaType;
import es.model.stm.types.StImovelUrbanoType;
import es.model.stm.types.StParcelaType;
import es.model.stm.types.TpCadastroStmType;
import es.model.stm.types.TpCertidaoType;
import es.model.stm.types.TpIncidenciaLancamentoType;
import es.model.stm.types.TpLancamentoIssqnType;
import es.model.stm.types.TpModeloDocumentoStmType;
import es.model.stm.types.TpObservacaoCadastroType;
import es.model.stm.types.TpTributoType;
import es.model.stm.types.TpUnidadeMedidaType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

public class CertidaoNovoBOTest extends TesteComCertidao {

	private static final StParcelaType ABERTA = StParcelaType.ABERTA;
	private PessoaFisicaModel maria;
	private StmTributoModel taxa;
	private CertidaoNovoBO bo;
	private ExtratoSinteticoModelView consulta;

	@Before
	public void criarContribuinte() {
		// The module matters: under ESPORTAL the registration-situation test gets a different
		// outcome.
		auxSession.setSgModulo("stm");
		maria = pessoaFisica("Maria", "11144477735");
		taxa = tributo(TpTributoType.TAXA, "Taxa de Licenca");
	}

	/** Grava o pendente, rele o cadastro e pede o tipo da certidao a um BO novo, validando a suspensao. */
	private TpCertidaoProcessBO tipo(IStmCadastro cadastro, boolean validarSuspensao) {
		dao.flushEntityManager();
		dao.clearEntityManager();
		// A new BO per call matters because the constructor reads system parameters, and it fails
		// when one is missing, as the situation test's last assertion shows.
		bo = new CertidaoNovoBO(dao);
		// The caller asks for exercises 2000 to 2001; the assertions check what the BO leaves in
		// this query afterward.
		consulta = com(new ExtratoSinteticoModelView(), "cadastro", dao.find(cadastro.getClass(), cadastro.getId()), "nrExercicioInicial", 2000,
				"nrExercicioFinal", 2001);
		return bo.getTipoCertidao(consulta, validarSuspensao);
	}

	private TpCertidaoProcessBO tipo(IStmCadastro cadastro) {
		return tipo(cadastro, true);
	}

	private StmParcelaModel vencida(IStmCadastro cadastro, Object... propriedades) {
		// Parcel 1 of 100, due ten days ago and still open, on a 2024 taxa lancamento; extra
		// properties go to the lancamento.
		return parcela(lancamento(cadastro, taxa, 2024, propriedades), 1, 100, dias(-10), ABERTA);
	}

	private StmEmpresaModel empresa(StEmpresaType situacao, Object... propriedades) {
		// Inscription 701 of the legal person Loja unless the properties override it; the
		// situation dates from 100 days ago.
		StmEmpresaModel empresa = com(new StmEmpresaModel(), "nrInscricaoEmpresa", 701, "pessoaJuridica", pessoaJuridica("Loja", "11222333000181"));
		dao.insert(com(empresa, propriedades));
		dao.insert(com(new StmEmpresaSituacaoModel(), "empresa", empresa, "stEmpresa", situacao, "dtAlteracaoSituacao", dias(-100)));
		return empresa;
	}

	private String erro(Runnable acao) {
		// Only ExceptionBusiness is caught; getting no exception fails the test, and any other
		// exception propagates.
		try {
			acao.run();
			fail();
			return null;
		} catch (ExceptionBusiness e) {
			return e.getMessage();
		}
	}

	@Test
	public void negativaSemDebitoEPositivaComDebitoVencido() {
		assertEquals(NEGATIVA, tipo(maria));
		vencida(maria);
		assertEquals(POSITIVA, tipo(maria));
		// o intervalo de exercicios do chamador volta; as inscricoes ficam as do cadastro
		assertEquals(Arrays.asList(2000, 2001, Collections.singletonList(maria.getNrInscricao())),
				Arrays.asList(consulta.getNrExercicioInicial(), consulta.getNrExercicioFinal(), consulta.getInscricoes()));
		// A query with no cadastro yields NEGATIVA.
		assertEquals(NEGATIVA, new CertidaoNovoBO(dao).getTipoCertidao(new ExtratoSinteticoModelView(), true));
	}

	@Test
	public void debitosAVencerEParcelamentosPelosParametros() {
		StmFormaParcelamentoModel aVencer = lancamento(maria, taxa, 2024);
		parcela(aVencer, 1, 100, dias(10), ABERTA);
		// Besides a future parcel 1, an open parcel numbered 0 that is past its due date still
		// leaves NEGATIVA.
		parcela(aVencer, 0, 100, dias(-10), ABERTA);
		assertEquals(NEGATIVA, tipo(maria));
		parametro("DEBITOS_A_VENCER_POSITIVA", "DEBITOS_A_VENCER_POSITIVA_SIM");
		// With the parameter on, the future parcel gives the positive type with negative effect.
		assertEquals(POSITIVA_EFEITO_NEGATIVA_CRED_VENC, tipo(maria));
		// Reset so the next block depends only on the parcelamento parameter.
		parametro("DEBITOS_A_VENCER_POSITIVA", "DEBITOS_A_VENCER_POSITIVA_NAO");
		// parcelamento de forma antiga: a original parcelada nao conta, as parcelas a vencer dele so com o parametro
		StmLancamentoModel original = vencida(maria).getLancamento();
		parcela(lancamento(maria, taxa, 2024, "lancamentoOriginal", original), 1, 50, dias(10), ABERTA);
		// The overdue original together with the future installment of its parcelamento still
		// gives NEGATIVA.
		assertEquals(NEGATIVA, tipo(maria));
		parametro("PARCELAMENTO_PARCELAS_A_VENCER_POSITIVA", "PARCELAMENTO_PARCELAS_A_VENCER_POSITIVA_SIM");
		assertEquals(POSITIVA, tipo(maria));
	}

	@Test
	public void suspensaoIsencaoESimplesNacional() {
		vencida(maria, "dtInicioSuspensaoExigibilidade", dias(-5));
		vencida(maria, "tpIncidenciaLancamento", TpIncidenciaLancamentoType.ISENTO);
		// With suspension validated, the suspended and the exempt overdue parcels both leave
		// NEGATIVA; without validation the result is POSITIVA_EFEITO_NEGATIVA_CRED_VENC.
		assertEquals(NEGATIVA, tipo(maria, true));
		assertEquals(POSITIVA_EFEITO_NEGATIVA_CRED_VENC, tipo(maria, false));
		parcela(lancamento(maria, tributo(TpTributoType.ISSQN, "ISS"), 2024), 1, 100, dias(-10), ABERTA, "tpLancamentoIssqn",
				TpLancamentoIssqnType.PARCELAMENTO_SIMPLES_NACIONAL);
		// An overdue Simples Nacional ISS parcelamento gives POSITIVA until its parameter asks for
		// NEGATIVA.
		assertEquals(POSITIVA, tipo(maria));
		parametro("PARCELAMENTO_SIMPLES_CERTIDAO", "PARCELAMENTO_SIMPLES_CERTIDAO_NEGATIVA");
		assertEquals(NEGATIVA, tipo(maria));
	}

	private void pagamento(StmParcelaModel parcela, double pago, double calculado) {
		// The difference field holds calculated minus paid, for example 60 - 59 = 1 for the second
		// payment on dupla.
		dao.inserir(com(new StmPagamentoModel(), "parcela", parcela, "dtPagamento", dias(-1), "vlCalcTotal", calculado, "vlPagoTotal", pago,
				"vlPagoPrincipal", pago, "vlPagoCorrecao", 0d, "vlPagoJuros", 0d, "vlPagoMulta", 0d, "vlPagoDiferenca", calculado - pago,
				"vlPagoAbatimento", 0d, "vlPagoDesconto", 0d));
	}

	@Test
	public void pagamentoAMenorAlemDaTolerancia() {
		StmFormaParcelamentoModel forma = lancamento(maria, taxa, 2020);
		pagamento(parcela(forma, 1, 100.5, dias(-30), StParcelaType.PAGA), 100, 100.5);
		// The tolerance uses a decimal comma; the shortfall is 100.5 - 100 = 0.50.
		parametro("VL_TOLERANCIA_PGTO_MENOR", "0,30");
		// Until DESPREZAR_TOLERANCIA_PAGAMENTO_A_MENOR is SIM, the 0.50 shortfall leaves the
		// result NEGATIVA.
		assertEquals(NEGATIVA, tipo(maria));
		parametro("DESPREZAR_TOLERANCIA_PAGAMENTO_A_MENOR", "DESPREZAR_TOLERANCIA_PAGAMENTO_A_MENOR_SIM");
		// Now 0.50 exceeds the 0.30 tolerance, which gives POSITIVA.
		assertEquals(POSITIVA, tipo(maria));
		parametro("VL_TOLERANCIA_PGTO_MENOR", "1");
		// A tolerance of 1 covers the 0.50 shortfall.
		assertEquals(NEGATIVA, tipo(maria));
		parametro("VL_TOLERANCIA_PGTO_MENOR", "0");
		parametro("CONSIDERAR_TOLERANCIA_PAGAMENTO_A_PARTIR_DO_EXERCICIO", "2021");
		// Zero tolerance, but counting only from 2021, skips the 2020 lancamento.
		assertEquals(NEGATIVA, tipo(maria));
		// em duplicidade vale a soma paga contra a soma dos componentes pagos (diferenca incluida); a parcela paga em dobro sem falta
		// nao encerra a busca
		StmFormaParcelamentoModel emDobro = lancamento(maria, taxa, 2024);
		StmParcelaModel cheia = parcela(emDobro, 1, 100, dias(-30), StParcelaType.PAGA);
		pagamento(cheia, 40, 40);
		pagamento(cheia, 60, 60);
		StmParcelaModel dupla = parcela(emDobro, 2, 100, dias(-30), StParcelaType.PAGA);
		pagamento(dupla, 40, 40);
		pagamento(dupla, 59, 60);
		// dupla was paid 40 + 59 = 99 against components of 40 + 59 + 1 = 100, a shortfall of 1
		// beyond the zero tolerance; the 2024 lancamento falls inside the 2021 rule.
		assertEquals(POSITIVA, tipo(maria));
	}

	@Test
	public void regraDoIssDeValorZeroParaEmpresaContribuinte() {
		StmEmpresaModel empresa = empresa(StEmpresaType.ATIVA);
		StmTributoModel iss = tributo(TpTributoType.ISSQN, "ISS");
		// A zero-valued declared ISS parcel due in ten days.
		parcela(lancamento(empresa, iss, 2024), 1, 0, dias(10), ABERTA, "tpLancamentoIssqn", TpLancamentoIssqnType.DECLARADO_CALCULADO);
		assertEquals(NEGATIVA, tipo(empresa));
		parametro("DEBITOS_ISS_COM_VALOR_ZERADO_A_VENCER_COMO_POSITIVA", "DEBITOS_ISS_COM_VALOR_ZERADO_A_VENCER_COMO_POSITIVA_SIM");
		assertEquals(POSITIVA_EFEITO_NEGATIVA_CRED_VENC, tipo(empresa));

		// Read before the two new lancamentos are added, so it holds only the zero-valued one.
		List<StmLancamentoModel> lancamentos = dao.search(StmLancamentoModel.class, "FROM StmLancamentoModel l WHERE l.empresa.idEmpresa = ?",
				empresa.getIdEmpresa());
		StmLancamentoModel aVencer = parcela(lancamento(empresa, iss, 2024), 1, 10, dias(10), ABERTA).getLancamento();
		StmLancamentoModel vencido = parcela(lancamento(empresa, iss, 2024), 1, 10, dias(-10), ABERTA).getLancamento();
		// Flushed and cleared so the rereads below load the new parcels with their lancamentos.
		dao.flushEntityManager();
		dao.clearEntityManager();
		List<StmLancamentoModel> relidos = lancamentos.stream().map(l -> dao.find(StmLancamentoModel.class, l.getIdLancamento()))
				.collect(Collectors.toList());
		// The future lancamento of 10 goes first in the list.
		relidos.add(0, dao.find(StmLancamentoModel.class, aVencer.getIdLancamento()));
		// um lancamento de valor nao zero e sem vencidas da negativa, que um zerado depois nao rebaixa
		assertEquals(NEGATIVA, bo.verificaDebitosISSValorZeradoVencerComoPositiva(relidos));
		relidos.add(dao.find(StmLancamentoModel.class, vencido.getIdLancamento()));
		// Adding the overdue lancamento of 10 gives POSITIVA.
		assertEquals(POSITIVA, bo.verificaDebitosISSValorZeradoVencerComoPositiva(relidos));
		// An empty list yields POSITIVA.
		assertEquals(POSITIVA, bo.verificaDebitosISSValorZeradoVencerComoPositiva(Collections.emptyList()));
	}

	@Test
	public void situacaoDoCadastroImpedeACertidaoComOMotivo() {
		StmEmpresaModel preCadastro = empresa(StEmpresaType.PRE_CADASTRO);
		// For a pre-registered company, the message pair gives the reason and the situation.
		assertEquals(SIT_CADASTRAL, tipo(preCadastro));
		assertEquals("Empresa em pr\u00e9 cadastro Pr\u00e9-cadastro", bo.getDsMsgCadastroInvalido() + " " + bo.getDsSitCadastral());
		StmEmpresaModel baixada = empresa(StEmpresaType.BAIXADA, "nrInscricaoEmpresa", 702, "tpObservacaoCadastro", TpObservacaoCadastroType.INFORMATIVA);
		vencida(baixada);
		// A closed company with an informative observation still gets a debt-based type, and the
		// observation is reported in getDsSitCadastral.
		assertEquals(POSITIVA, tipo(baixada));
		assertEquals("Cadastro com observa\u00e7\u00e3o informativa: Empresa do Munic\u00edpio 702", bo.getDsSitCadastral());
		auxSession.setSgModulo("ESPORTAL");
		// Under the ESPORTAL module the closed company gets SIT_CADASTRAL until
		// ESPORTAL_PERMITE_CERTIDAO is SIM.
		assertEquals(SIT_CADASTRAL, tipo(baixada));
		assertEquals("Cadastro da empresa - situa\u00e7\u00e3o inv\u00e1lida", bo.getDsMsgCadastroInvalido());
		parametro("ESPORTAL_PERMITE_CERTIDAO", "ESPORTAL_PERMITE_CERTIDAO_SIM");
		assertEquals(POSITIVA, tipo(baixada));
		StmEmpresaForaModel nula = dao.inserir(com(new StmEmpresaForaModel(), "nrInscricaoEmpresaFora", 801, "pessoaJuridica", baixada.getPessoaJuridica()));
		dao.inserir(com(new StmEmpresaForaSituacaoModel(), "empresaFora", nula, "stEmpresaFora", StEmpresaForaType.NULA, "dtAltSitEmpFora", dias(-9)));
		// An outside company in NULA situation is refused, still under ESPORTAL.
		assertEquals(SIT_CADASTRAL, tipo(nula));
		assertEquals("Cadastro da empresa - situa\u00e7\u00e3o Nula, inscri\u00e7\u00e3o inexistente desde a origem", bo.getDsMsgCadastroInvalido());
		auxSession.setSgModulo("stm");
		StmAutonomoModel autonomo = dao.inserir(com(new StmAutonomoModel(), "nrInscricaoAutonomo", 901, "pessoaFisica", maria, "tpObservacaoCadastro",
				TpObservacaoCadastroType.RESTRITIVA));
		dao.inserir(com(new StmAutonomoSituacaoModel(), "autonomo", autonomo, "stAutonomo", StAutonomoType.ATIVO, "dtAltAutonomoSituacao", dias(-9)));
		// A restrictive observation blocks an active autonomo until
		// BLOQUEIA_CERTIDAO_PARA_CADASTRO_COM_RESTRICAO is NAO.
		assertEquals(SIT_CADASTRAL, tipo(autonomo));
		assertEquals("Cadastro com observa\u00e7\u00e3o restritiva: Aut\u00f4nomo 901", bo.getDsSitCadastral());
		parametro("BLOQUEIA_CERTIDAO_PARA_CADASTRO_COM_RESTRICAO", "BLOQUEIA_CERTIDAO_PARA_CADASTRO_COM_RESTRICAO_NAO");
		assertEquals(NEGATIVA, tipo(autonomo));
		StmImovelUrbanoModel inativo = dao.inserir(com(new StmImovelUrbanoModel(), "nrInscricaoImovel", 1234, "stImovelUrbano", StImovelUrbanoType.INATIVO));
		// An inactive urban imovel is rejected with an exception instead of getting a type.
		assertEquals("O im\u00f3vel 1234 est\u00e1 inativo. N\u00e3o foi poss\u00edvel emitir a certid\u00e3o", erro(() -> tipo(inativo)));
		dao.updateNative("DELETE FROM STM_PARAMETERSYSTEM WHERE NMPARAMETER = 'DESPREZAR_TOLERANCIA_PAGAMENTO_A_MENOR'");
		// The native delete bypasses the entity manager, so the manager is cleared before the
		// constructor reads the parameters again.
		dao.clearEntityManager();
		assertEquals("Par\u00e2metro DESPREZAR_TOLERANCIA_PAGAMENTO_A_MENOR n\u00e3o cadastrado.", erro(() -> new CertidaoNovoBO(dao)));
	}

	@Test
	public void debitosDosCadastrosVinculadosPelosParametros() {
		StmImovelUrbanoModel casa = dao.inserir(com(new StmImovelUrbanoModel(), "nrInscricaoImovel", 501, "stImovelUrbano", StImovelUrbanoType.ATIVO,
				"posseAtiva", posse(maria)));
		StmImovelRuralModel sitio = dao.inserir(com(new StmImovelRuralModel(), "nrInscricaoImovelRural", 601, "posseAtiva", posse(maria)));
		// The debt sits on the house held by maria, not on maria herself.
		vencida(casa);
		assertEquals(NEGATIVA, tipo(maria));
		assertEquals(NEGATIVA, tipo(sitio));
		parametro("CONSULTAR_VINCULADOS", "CONSULTAR_VINCULADOS_SIM");
		// CONSULTAR_VINCULADOS brings the house's debt into maria's classification.
		assertEquals(POSITIVA, tipo(maria));
		// o imovel so responde pelos seus lancamentos
		assertEquals(NEGATIVA, tipo(sitio));
		parametro("CONSULTAR_VINCULADOS", "CONSULTAR_VINCULADOS_NAO");
		StmEmpresaModel empresa = empresa(StEmpresaType.ATIVA);
		// maria becomes a partner of the company through a contrato social dated 300 days ago.
		dao.inserir(com(new StmEmpresaSocioModel(), "contratoSocial", dao.inserir(com(new StmContratoSocialModel(),
				"empresa", empresa, "dtAlteracaoContratoSocial", dias(-300))), "pessoa", maria));
		vencida(empresa);
		assertEquals(NEGATIVA, tipo(maria));
		parametro("CONSIDERAR_CADASTROS_VINCULADOS_AO_SOCIO", "CONSIDERAR_CADASTROS_VINCULADOS_AO_SOCIO_SIM");
		// The partner parameter alone, with CONSULTAR_VINCULADOS off, makes maria POSITIVA.
		assertEquals(POSITIVA, tipo(maria));
	}

	@Test
	public void refinamentoDoPortalDepoisDoTipo() {
		assertEquals(NEGATIVA, tipo(maria));
		// The portal turns this NEGATIVA into POSITIVA_EFEITO_NEGATIVA_CRED_VENC.
		assertEquals(TpCertidaoType.POSITIVA_EFEITO_NEGATIVA_CRED_VENC, bo.consideraPositivaComEfeitoNegativaEsportal(consulta));
		vencida(maria, "dtInicioSuspensaoExigibilidade", dias(-5));
		// Classified without validating suspension; the portal then reports suspended exigibility.
		tipo(maria, false);
		assertEquals(TpCertidaoType.POSITIVA_EFEITO_NEGATIVA_EXIG_SUSP, bo.consideraPositivaComEfeitoNegativaEsportal(consulta));
		parametro("ESPORTAL_EMITE_EXIGIBILIDADE_SUSPENSA", "ESPORTAL_EMITE_EXIGIBILIDADE_SUSPENSA_SIM");
		// With the portal parameter on, the same answer comes even when suspension is validated.
		tipo(maria, true);
		assertEquals(TpCertidaoType.POSITIVA_EFEITO_NEGATIVA_EXIG_SUSP, bo.consideraPositivaComEfeitoNegativaEsportal(consulta));
		vencida(maria);
		assertEquals(POSITIVA, tipo(maria));
		// Once an overdue parcel without suspension exists, the portal keeps POSITIVA.
		assertEquals(TpCertidaoType.POSITIVA, bo.consideraPositivaComEfeitoNegativaEsportal(consulta));
		// o portal nao devolve o intervalo de exercicios do chamador
		assertEquals(Integer.valueOf(1900), consulta.getNrExercicioInicial());
	}

	@Test
	public void certidoesDeValorVenalDoCadastroEModelosDoPortal() {
		StmImovelUrbanoModel casa = dao.inserir(com(new StmImovelUrbanoModel(), "nrInscricaoImovel", 501));
		StmCertidaoModel antiga = certidao("imovelUrbano", casa, "tpCertidao", TpCertidaoType.VALOR_VENAL, "dtEmissaoCertidao", dias(-30));
		StmCertidaoModel nova = certidao("imovelUrbano", casa, "tpCertidao", TpCertidaoType.VALOR_VENAL_PERSONALIZADA, "dtEmissaoCertidao", dias(-1));
		certidao("imovelUrbano", casa, "tpCertidao", TpCertidaoType.NEGATIVA, "dtEmissaoCertidao", dias(0));
		certidao("pessoaFisica", maria, "tpCertidao", TpCertidaoType.VALOR_VENAL, "dtEmissaoCertidao", dias(0));
		bo = new CertidaoNovoBO(dao);
		// Only this house's valor venal types are listed, newest first; its negative certificate
		// is left out.
		assertEquals(Arrays.asList(nova.getIdCertidao(), antiga.getIdCertidao()),
				bo.buscaCertidoes(casa).stream().map(StmCertidaoModel::getIdCertidao).collect(Collectors.toList()));
		// maria's single valor venal certificate is found through her person link.
		assertEquals(1, bo.buscaCertidoes(maria).size());
		// An anonymous subclass forces an undefined registration type.
		assertEquals("Tipo do cadastro n\u00e3o definido.", erro(() -> bo.buscaCertidoes(new PessoaFisicaModel() {
			private static final long serialVersionUID = 1L;

			@Override
			public TpCadastroStmType getTpCadastroStm() {
				return TpCadastroStmType.NAO_ENUMERADO;
			}
		})));

		// A model type counts as released only once a portal row links a model of that type.
		assertFalse(bo.modeloDeDocumentoLiberadoParaOEsPortal(TpModeloDocumentoStmType.CERTIDAO_PFISICA_NEGATIVA));
		StmModeloDocumentoModel modelo = dao.inserir(modelo(TpModeloDocumentoStmType.CERTIDAO_PFISICA_NEGATIVA, ""));
		dao.inserir(com(new StmModeloDocumentoPortalModel(), "modeloDocumento", modelo));
		assertTrue(bo.modeloDeDocumentoLiberadoParaOEsPortal(TpModeloDocumentoStmType.CERTIDAO_PFISICA_NEGATIVA));
		// Release is per type, so the positive type stays unreleased.
		assertFalse(bo.modeloDeDocumentoLiberadoParaOEsPortal(TpModeloDocumentoStmType.CERTIDAO_PFISICA_POSITIVA));
	}

	@Test
	public void certidaoMescladaComOsDadosDoCadastroDela() {
		StmEmpresaModel empresa = empresa(StEmpresaType.ATIVA);
		StmEmpresaForaModel fora = dao.inserir(com(new StmEmpresaForaModel(), "nrInscricaoEmpresaFora", 801, "pessoaJuridica", empresa.getPessoaJuridica()));
		StmAutonomoModel autonomo = dao.inserir(com(new StmAutonomoModel(), "nrInscricaoAutonomo", 901, "pessoaFisica", maria));
		StmImovelRuralModel sitio = dao.inserir(com(new StmImovelRuralModel(), "nrInscricaoImovelRural", 601, "posseAtiva", posse(maria), "qtAreaTotal",
				12.5, "tpUnidadeMedida", TpUnidadeMedidaType.HECTARE));
		StmImovelUrbanoModel casa = dao.inserir(com(new StmImovelUrbanoModel(), "nrInscricaoImovel", 501, "posseAtiva", posse(maria), "vlVenalTerreno",
				30000d));
		// Active edificacoes of 70000 and 20000 make 90000; with the 30000 terrain, the total
		// asserted last is 120000.
		for (double valor : new double[] { 70000, 20000 }) {
			dao.inserir(com(new StmEdificacaoModel(), "imovelUrbano", casa, "stEdificacao", StEdificacaoType.ATIVA, "vlVenalEdificacao", valor));
		}
		// An exempt 2023 lancamento with an ITBI of tributo named ITBI feeds DS_ITBI_ISENTO for
		// the rural imovel.
		lancamento(sitio, taxa, 2023, "tpIncidenciaLancamento", TpIncidenciaLancamentoType.ISENTO, "itbi",
				dao.inserir(com(new StmItbiModel(), "tributo", tributo(TpTributoType.NAO_ENUMERADO, "ITBI"))));
		bo = new CertidaoNovoBO(dao);
		// One template serves every registration type; placeholders that a registration does not
		// fill merge as empty.
		String texto = "${NR_INSCRICAO_EMPRESA}|${NM_RAZAO_SOCIAL}|${NM_PESSOA}|${NM_AUTONOMO}|${QT_AREA_TOTAL}|${NM_PROPRIETARIO_PRINCIPAL}|${DS_ITBI_ISENTO}";
		StmModeloDocumentoModel certidaoNegativa = modelo(TpModeloDocumentoStmType.CERTIDAO_EMPRESA_NEGATIVA, texto);
		// Entries pair with cadastros by index; the last one, a certificate with no registration,
		// fills nothing.
		String[] esperados = { "701|Loja|||||", "801|Loja|||||", "||Maria||||", "|||Maria|||", "||||12,50 Hectares|Maria|", "501|Maria||||Maria|",
				"||||||" };
		Object[][] cadastros = { { "empresa", empresa }, { "empresaFora", fora }, { "pessoaFisica", maria }, { "autonomo", autonomo },
				{ "imovelRural", sitio }, { "imovelUrbano", casa }, {} };
		for (int i = 0; i < cadastros.length; i++) {
			// Each certificate is reread by id before merging.
			StmCertidaoModel certidao = relido(StmCertidaoModel.class, certidao(cadastros[i]).getIdCertidao());
			assertEquals(esperados[i], bo.getCertidaoMesclada(certidao, TreatDate.getAgoraTimestamp(), certidaoNegativa).toString());
		}
		// o imovel urbano atende tambem pelos nomes da empresa (apelidos); o modelo de ITBI isento escolhe a classe de dados antes do cadastro
		StmCertidaoModel certidaoDoSitio = relido(StmCertidaoModel.class, certidao("imovelRural", sitio).getIdCertidao());
		assertEquals("||||12,50 Hectares|Maria|<ul><li>2023 - ITBI</li></ul>", bo.getCertidaoMesclada(certidaoDoSitio, TreatDate.getAgoraTimestamp(),
				modelo(TpModeloDocumentoStmType.CERTIDAO_IMOVEL_RURAL_ITBI_ISENTO, texto)).toString());
		// This certificate also links the company, and a person named Jose is passed in;
		// NM_PROPRIETARIO_PRINCIPAL still merges as Maria, and the list is empty because the house
		// has no exempt ITBI.
		StmCertidaoModel certidaoDaCasa = relido(StmCertidaoModel.class, certidao("imovelUrbano", casa, "empresa", empresa).getIdCertidao());
		// no ITBI isento o possuidor nao entra
		assertEquals("Maria|<ul></ul>", bo.getCertidaoMesclada(certidaoDaCasa, TreatDate.getAgoraTimestamp(),
				modelo(TpModeloDocumentoStmType.CERTIDAO_IMOVEL_URBANO_ITBI_ISENTO, "${NM_PROPRIETARIO_PRINCIPAL}|${DS_ITBI_ISENTO}"),
				pessoaFisica("Jose", "52998224725")).toString());
		// valor venal personalizada: a edificacao e a soma das ativas
		assertEquals("90.000,00|120.000,00", bo.getCertidaoMesclada(relido(StmCertidaoModel.class, certidao("imovelUrbano", casa).getIdCertidao()),
				TreatDate.getAgoraTimestamp(), modelo(TpModeloDocumentoStmType.CERTIDAO_VALOR_VENAL_PERSONALIZADA,
						"${VL_VENAL_INFORMADO_EDIF}|${VL_VENAL_INFORMADO_TOTAL}")).toString());
	}
}
