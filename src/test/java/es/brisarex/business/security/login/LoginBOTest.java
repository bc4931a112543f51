/*
 * Runs LoginBO against a real database through the dao inherited from TesteComBanco. Before each
 * test it stores module 9001 with version 3.0, a system version record, one non-admin role, and
 * entity 9001 with an active exercise for the current year and an SRH 3.0 license. Helpers then
 * add operators, role links and login requests that match that data, so each test can change one
 * value and assert which TpResultLoginType comes back. Tests whose rows must be written through a
 * second Conexao delete those rows themselves in finally blocks.
 */
package es.brisarex.business.security.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import es.brucutu.business.TpResultLoginType;
import es.brucutu.business.login.CriaSenhaServico;
import es.brucutu.business.login.ValidaLoginServico;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.TreatDate;
import es.brisarex.business.security.AuxSessionModel;
import es.brisarex.dao.DaoBase;
import es.brisarex.dao.TesteComBanco;
import es.dao.Conexao;
import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.ExercicioModel;
import es.model.sgpm.model.LicencaModel;
import es.model.sgpm.model.OperadorModel;
import es.model.sgpm.model.OperadorServidorModel;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.sgpm.model.PessoaModel;
import es.model.sgpm.model.ServidorModel;
import es.model.sgpm.types.StatusType;
import es.model.wse.model.WseAvisoLidoModel;
import es.model.wse.model.WseAvisoModel;
import es.model.wse.model.WseLogAcessoModel;
import es.model.wse.model.WseModuloModel;
import es.model.wse.model.WsePapelModel;
import es.model.wse.model.WsePapelOperadorModel;
import es.model.wse.model.WseVersaoModel;
import es.model.wse.types.IsAdministradorType;

import java.io.File;
import java.sql.Timestamp;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockServletContext;

public class LoginBOTest extends TesteComBanco {

	/**
	 * HASH is computed once, with the login "ana", and stored as the password of every operator
	 * the helpers create, whatever their login.
	 */
	private static final String SENHA = "Segredo#1";
	private static final String HASH = new CriaSenhaServico().criarSenhaCriptografada("ana", SENHA);
	/**
	 * Computed once when the class loads. A window from ONTEM to AMANHA contains today, while an
	 * expiry set to ONTEM has already passed.
	 */
	private static final Date ONTEM = TreatDate.adicionaDiasToDate(new Date(), -1);
	private static final Date AMANHA = TreatDate.adicionaDiasToDate(new Date(), 1);

	/**
	 * These four fields are rebuilt by cenario before every test.
	 */
	private LoginBO bo;
	private WseModuloModel modulo;
	private WsePapelModel papel;
	private EntidadeModel entidade;

	@Before
	public void cenario() {
		// Starts with web integration off, so integracaoWebPlano can assert false before switching
		// it on.
		parametroWeb("INTEGRACAO_WEB", "NAO");
		// SRH 3.0 matches the module acronym and project version set by login();
		// validaModuloVersaoLicencaERelogioAntesDoOperador changes each of them to reach a
		// different failure.
		modulo = modulo(9001, "3.0");
		WseVersaoModel versao = new WseVersaoModel();
		versao.setNrVersaoBd("100");
		// Matches nrVersaoSistema "3.0.1" in login(); a request that sends "2.9" gets
		// VERSAO_DO_SISTEMA_INVALIDA.
		versao.setNrVersaoSistema("3.0.1");
		dao.inserir(versao);
		// Every operator created by operador() is linked to this single role, and its id is what
		// validarLoginEntidadePapel receives.
		papel = new WsePapelModel();
		papel.setModulo(modulo);
		papel.setIsAdministrador(IsAdministradorType.NAO);
		dao.inserir(papel);
		entidade = entidade(9001, true);
		// LoginBO uses the same dao, so it sees the rows inserted above within the test's own
		// work.
		bo = new LoginBO(dao);
	}

	/**
	 * The acronym is always SRH. A second module with version "4.0" has no license, because
	 * entidade() only licenses 3.0.
	 */
	private WseModuloModel modulo(int id, String versao) {
		WseModuloModel novo = new WseModuloModel();
		novo.setIdModulo(id);
		novo.setSgModulo("SRH");
		novo.setNmModulo("Recursos Humanos");
		novo.setNrVersao(versao);
		return dao.inserir(novo);
	}

	/** Entidade com exercicio ativo e, se pedido, licenca completa do SRH 3.0 (chave gravada qualquer). */
	private EntidadeModel entidade(int codigo, boolean comLicenca) {
		EntidadeModel nova = new EntidadeModel();
		nova.setCodEntidade(codigo);
		// buscarEntidadePorEntidadeUUID looks up this value; entity 9001 gets "uuid-9001".
		nova.setEntidadeUuid("uuid-" + codigo);
		dao.inserir(nova);
		ExercicioModel exercicio = new ExercicioModel();
		exercicio.getPk().setCodEntidade(codigo);
		exercicio.getPk().setExercicio(TreatDate.getYear(new Date()));
		exercicio.setStatus(StatusType.ATIVO);
		dao.inserir(exercicio);
		if (comLicenca) {
			LicencaModel licenca = new LicencaModel();
			licenca.getPk().setSiglaSistema("SRH");
			licenca.getPk().setNumVersao("3.0");
			licenca.getPk().setCodEntidade(codigo);
			// With installation yesterday and release until tomorrow, the dates pass, so a full
			// login stops at the key check.
			licenca.setInstaladoEm(ONTEM);
			licenca.setLiberadoAte(AMANHA);
			licenca.setChaveInstalacao("INSTALACAO");
			licenca.setChaveLiberacao("LIBERACAO");
			dao.inserir(licenca);
		}
		return nova;
	}

	private PessoaModel pessoa(DaoBase onde, PessoaModel nova) {
		// The next code is the largest CODPESSOA plus one, or 1 when the table is empty; with a
		// maximum of 41 the new person gets 42. The query goes through the same DaoBase that
		// inserts the row, so it sees that connection's rows.
		nova.setCodPessoa(((Number) onde.searchObjectNative("SELECT COALESCE(MAX(CODPESSOA), 0) + 1 FROM PESSOA")).intValue());
		return onde.inserir(nova);
	}

	/** Operador com a senha SENHA, pessoa e o papel do modulo em cada entidade dada. */
	private OperadorModel operador(String login, EntidadeModel... entidades) {
		// Called with no entities, it creates an operator with no role links, as the "esmaster"
		// and "sempapel" cases need.
		OperadorModel novo = new OperadorModel();
		novo.setLogin(login);
		novo.setSenha(HASH);
		novo.setPessoa(pessoa(dao, new PessoaModel()));
		dao.inserir(novo);
		// One role link per entity given; two entities give two links, which leads validarLogin to
		// ask for a choice.
		for (EntidadeModel daEntidade : entidades) {
			WsePapelOperadorModel papelOperador = new WsePapelOperadorModel();
			papelOperador.setOperador(novo);
			papelOperador.setPapel(papel);
			papelOperador.setEntidade(daEntidade);
			dao.inserir(papelOperador);
		}
		return novo;
	}

	private LoginModel login(String login, String senha) {
		// The context is rooted at tmpdir/webapps/srh; the tests expect the images path
		// tmpdir/webapps/esadmin/brucutu/image derived from it.
		MockServletContext contexto = new MockServletContext("file:" + new File(System.getProperty("java.io.tmpdir"), "webapps/srh"));
		contexto.setContextPath("/srh");
		MockHttpServletRequest request = new MockHttpServletRequest(contexto);
		request.setContextPath("/srh");
		LoginModel model = new LoginModel();
		model.setRequest(request);
		model.setLogin(login);
		model.setSenha(senha);
		model.setSgModulo("SRH");
		model.setNrVersaoProjeto("3.0");
		model.setNrVersaoSistema("3.0.1");
		// The current year matches the ATIVO exercise that entidade() stores.
		model.setNrExercicio(TreatDate.getYear(new Date()));
		return model;
	}

	private TpResultLoginType resultado(LoginModel model) {
		return bo.validarLogin(model).getResultado();
	}

	@Test
	public void loginComUmPapelParaNaChaveDaLicenca() {
		operador("ana", entidade);
		LoginResultadoModel resultado = bo.validarLogin(login("ana", SENHA));
		// A failed login carries both the message and a null session model.
		assertEquals(TpResultLoginType.LICENCA_INVALIDA, resultado.getResultado());
		assertEquals("Licen\u00e7a inv\u00e1lida", resultado.getMensagem());
		assertNull(resultado.getAuxSessionModel());
	}

	@Test
	public void loginDosContraChequesParaNaChaveDaLicenca() {
		operador("ana", entidade);
		assertEquals(TpResultLoginType.LICENCA_INVALIDA, bo.validarLoginContraChequesSrh(login("ana", SENHA)).getResultado());
	}

	@Test
	public void loginViaWebPlanoNaoConfereSenhaNemValidadeEParaNaLicenca() {
		// The setter runs after insertion, and the test expects LoginBO to see the change through
		// the shared dao. The same holds for the later setFlagAtivo, setPessoa and setSenha calls.
		OperadorModel ana = operador("ana", entidade);
		ana.setDataValidadeSenha(ONTEM);
		// A wrong password and an expired date still reach the license check on this path; only an
		// unknown login, here with a null password, is refused as invalid.
		assertEquals(TpResultLoginType.LICENCA_INVALIDA, bo.validarLoginViaWebPlano(login("ana", "errada")).getResultado());
		assertEquals(TpResultLoginType.LOGIN_INVALIDO, bo.validarLoginViaWebPlano(login("ninguem", null)).getResultado());
	}

	@Test
	public void validaModuloVersaoLicencaERelogioAntesDoOperador() {
		operador("ana", entidade);
		LoginModel model = login("ana", SENHA);
		model.setSgModulo("XYZ");
		// An unknown module is not a result but a RuntimeException with the message asserted
		// below.
		try {
			bo.validarLogin(model);
			fail("modulo inexistente");
		} catch (RuntimeException e) {
			assertEquals("M\u00f3dulo ou vers\u00e3o inv\u00e1lido(a)", e.getMessage());
		}
		model = login("ana", SENHA);
		model.setNrVersaoSistema("2.9");
		assertEquals(TpResultLoginType.VERSAO_DO_SISTEMA_INVALIDA, resultado(model));
		// Same acronym, version 4.0, and no license for it.
		modulo(9002, "4.0");
		model = login("ana", SENHA);
		model.setNrVersaoProjeto("4.0");
		assertEquals(TpResultLoginType.LICENCA_NAO_ENCONTRADA, resultado(model));
		// Moves the database session clock to a zone far ahead, so its date is expected to differ
		// from the JVM's; the login then reports DATAS_INCONSISTENTES.
		dao.updateNative("SET LOCAL TIME ZONE 'Pacific/Kiritimati'");
		assertEquals(TpResultLoginType.DATAS_INCONSISTENTES, resultado(login("ana", SENHA)));
	}

	@Test
	public void recusaLoginInvalidoBloqueadoSemPessoaExoneradoESemPapel() {
		// An empty login, a 16-character login and an unknown login all give LOGIN_INVALIDO.
		assertEquals(TpResultLoginType.LOGIN_INVALIDO, resultado(login("", SENHA)));
		assertEquals(TpResultLoginType.LOGIN_INVALIDO, resultado(login("login.com.16.chr", SENHA)));
		assertEquals(TpResultLoginType.LOGIN_INVALIDO, resultado(login("ninguem", SENHA)));
		// flagAtivo 0 blocks the login; a null person gives OPERADOR_SEM_PESSOA only for an
		// operator that has a role.
		operador("inativo", entidade).setFlagAtivo(0);
		assertEquals(TpResultLoginType.LOGIN_BLOQUEADO, resultado(login("inativo", SENHA)));
		operador("sempessoa", entidade).setPessoa(null);
		assertEquals(TpResultLoginType.OPERADOR_SEM_PESSOA, resultado(login("sempessoa", SENHA)));
		// With neither a person nor a role the result is LICENCA_INVALIDA, while "sempapel", which
		// has a person, is denied the module.
		operador("esmaster").setPessoa(null);
		assertEquals(TpResultLoginType.LICENCA_INVALIDA, resultado(login("esmaster", SENHA)));
		operador("sempapel");
		assertEquals(TpResultLoginType.ACESSO_NEGADO_AO_MODULO, resultado(login("sempapel", SENHA)));

		OperadorModel exonerado = operador("exonerado", entidade);
		ServidorModel servidor = new ServidorModel();
		// The exoneration date is yesterday, so the linked operator is already exonerated.
		servidor.setDataExoneracao(ONTEM);
		OperadorServidorModel operadorServidor = new OperadorServidorModel();
		operadorServidor.setServidor(dao.inserir(servidor));
		operadorServidor.setOperador(exonerado);
		dao.inserir(operadorServidor);
		assertEquals(TpResultLoginType.SERVIDOR_EXONERADO, resultado(login("exonerado", SENHA)));
	}

	@Test
	public void senhaErradaContadaAteBloquearSenhaAntigaMd5ESenhaExpirada() {
		OperadorModel ana = operador("ana", entidade);
		// Each wrong password adds one to the counter on the operator, from 1 up to 5.
		for (int tentativa = 1; tentativa <= 5; tentativa++) {
			assertEquals(TpResultLoginType.LOGIN_INVALIDO, resultado(login("ana", "errada")));
			assertEquals(Integer.valueOf(tentativa), ana.getTentativaLoginMalSucedida());
		}
		// After five failures, even the right password gives TENTATIVA_INCORRETA. The uppercase
		// "ANA" is expected to find the operator "ana".
		assertEquals(TpResultLoginType.TENTATIVA_INCORRETA, resultado(login("ANA", SENHA)));

		// Stores the uppercase MD5 that LoginModel computes from SENHA; this stored form still
		// passes and the login stops at the license.
		operador("antiga", entidade).setSenha(login("x", SENHA).getSenhaMd5().toUpperCase());
		assertEquals(TpResultLoginType.LICENCA_INVALIDA, resultado(login("antiga", SENHA)));

		operador("expirada", entidade).setDataValidadeSenha(ONTEM);
		assertEquals(TpResultLoginType.SENHA_EXPIROU, resultado(login("expirada", SENHA)));
		// SENHA_EXPIROU is returned whether or not an entity is chosen in advance.
		LoginModel comEntidade = login("expirada", SENHA);
		comEntidade.setEntidade(entidade);
		assertEquals(TpResultLoginType.SENHA_EXPIROU, resultado(comEntidade));
	}

	@Test
	public void variosPapeisPedemAEscolhaQueDepoisParaNaLicenca() {
		EntidadeModel outra = entidade(9002, true);
		OperadorModel ana = operador("ana", entidade, outra);
		// A counter of 2 must be reset to 0 once the password is accepted, even though the login
		// still needs a role choice.
		ana.setTentativaLoginMalSucedida(2);
		LoginModel model = login("ana", SENHA);
		LoginResultadoModel resultado = bo.validarLogin(model);
		assertEquals(TpResultLoginType.SELECIONE_UM_PAPEL_ENTIDADE, resultado.getResultado());
		AuxSessionModel parcial = resultado.getAuxSessionModel();
		assertEquals(ana, parcial.getOperadorLogado());
		assertEquals("SRH", parcial.getSgModulo());
		// The partial session has the operator and the module but no entity until a role is
		// chosen.
		assertNull(parcial.getEntidade());
		assertEquals(new File(System.getProperty("java.io.tmpdir"), "webapps/esadmin/brucutu/image").getPath(),
				parcial.getCaminhoPastaImages());
		assertEquals(Integer.valueOf(0), ana.getTentativaLoginMalSucedida());

		model.setEntidade(outra);
		model.setIdPapel(papel.getIdPapel());
		assertEquals(TpResultLoginType.LICENCA_INVALIDA, bo.validarLoginEntidadePapel(model).getResultado());
		// Entity 9003 has an exercise but no license, which gives LICENCA_NAO_ENCONTRADA instead
		// of LICENCA_INVALIDA.
		model.setEntidade(entidade(9003, false));
		assertEquals(TpResultLoginType.LICENCA_NAO_ENCONTRADA, bo.validarLoginEntidadePapel(model).getResultado());
	}

	@Test
	public void redefineASenhaComOHashNovoEAValidadeDoParametro() {
		// Null login, blank current password, null new password and empty confirmation give four
		// errors.
		assertEquals(4, bo.redefinirSenha(null, " ", null, "").getErros().size());
		// Differing new passwords give exactly this one error, even though no operator "ana"
		// exists yet.
		assertEquals("[Senha nova e confirma\u00e7\u00e3o s\u00e3o diferentes]", bo.redefinirSenha("ana", SENHA, "a", "b").getErros().toString());
		OperadorModel ana = operador("ana", entidade);
		ana.setTentativaLoginMalSucedida(3);
		assertTrue(bo.redefinirSenha("ana", "errada", "Nova#2", "Nova#2").contemErro());
		// A failed change leaves the stored hash as it was.
		assertEquals(HASH, ana.getSenha());

		assertFalse(bo.redefinirSenha("ana", SENHA, "Nova#2", "Nova#2").contemErro());
		ValidaLoginServico valida = new ValidaLoginServico();
		// The new hash accepts only the new password. Without a PERIODODIASVALIDADESENHA value,
		// validity stays null and the failure counter drops from 3 to 0.
		assertTrue(valida.oLoginEhValido("ana", "Nova#2", ana.getSenha()));
		assertFalse(valida.oLoginEhValido("ana", SENHA, ana.getSenha()));
		assertEquals(Integer.valueOf(0), ana.getTentativaLoginMalSucedida());
		assertNotNull(ana.getDataUltimaSenha());
		assertNull(ana.getDataValidadeSenha());

		// A 30-day validity: a change made on day D must store D plus 30 at midnight.
		dao.updateNative("INSERT INTO SCP55_CONFIG_PARAMETRO (CODPARAMETRO) VALUES ('PERIODODIASVALIDADESENHA')");
		dao.updateNative("INSERT INTO SCP55_CONFIG_PARAMETROVALOR (IDCONFIG_PARAMETRO, VALOR) SELECT IDCONFIG_PARAMETRO, '30' "
				+ "FROM SCP55_CONFIG_PARAMETRO WHERE CODPARAMETRO = 'PERIODODIASVALIDADESENHA'");
		EsMensagens mensagens = bo.redefinirSenha("ANA", "Nova#2", "Nova#3", "Nova#3");
		assertFalse(mensagens.contemErro());
		// Clearing the entity manager makes find read the stored row instead of the cached
		// instance.
		dao.clearEntityManager();
		OperadorModel gravado = dao.find(OperadorModel.class, ana.getIdOperador());
		assertTrue(valida.oLoginEhValido("ana", "Nova#3", gravado.getSenha()));
		assertEquals(TreatDate.ajustaHoraParaZeroHoras(TreatDate.getDate(TreatDate.adicionaDiasToDate(new Date(), 30))).getTime(),
				gravado.getDataValidadeSenha());
	}

	@Test
	public void logoffDesativaSoAsSessoesDoId() {
		// Rows written through this second connection are not undone with the test's own data, so
		// the finally block deletes them by session id.
		try (Conexao outra = new Conexao()) {
			DaoBase daoComitado = new DaoBase(outra, auxSession);
			// Two rows for S1 and one for S2; logoff("S1") must turn off both S1 rows and leave S2
			// active.
			WseLogAcessoModel[] logs = { sessao(daoComitado, "S1"), sessao(daoComitado, "S1"), sessao(daoComitado, "S2") };
			try {
				new LoginBO(daoComitado).logoff("S1");
				daoComitado.clearEntityManager();
				assertFalse(daoComitado.find(WseLogAcessoModel.class, logs[0].getIdLogAcesso()).isSessaoAtiva());
				assertFalse(daoComitado.find(WseLogAcessoModel.class, logs[1].getIdLogAcesso()).isSessaoAtiva());
				assertTrue(daoComitado.find(WseLogAcessoModel.class, logs[2].getIdLogAcesso()).isSessaoAtiva());
			} finally {
				daoComitado.updateNative("DELETE FROM WSE_LOGACESSO WHERE DSSESSIONID IN ('S1', 'S2')");
			}
		}
	}

	private WseLogAcessoModel sessao(DaoBase onde, String id) {
		WseLogAcessoModel log = new WseLogAcessoModel();
		log.setDsSessionId(id);
		log.setSessaoAtiva(true);
		return onde.inserir(log);
	}

	@Test
	public void servidorAtivoEAvisoQueBloqueiaLidosPorOutraConexao() {
		// With no blocking parameter, servidorAtivo is true even for an unknown login.
		assertTrue(bo.servidorAtivo(login("qualquer", SENHA)));
		try (Conexao outra = new Conexao()) {
			// The operators, the notice and its read record are written through a second
			// connection; the finally block removes each of these rows and the parameter.
			DaoBase comitado = new DaoBase(outra, auxSession);
			PessoaModel pessoa = pessoa(comitado, new PessoaModel());
			Integer cod = pessoa.getCodPessoa();
			OperadorModel servidor = new OperadorModel();
			servidor.setLogin("servidor");
			servidor.setSenha(HASH);
			servidor.setPessoa(pessoa);
			OperadorModel autor = new OperadorModel();
			WseAvisoModel aviso = new WseAvisoModel();
			aviso.setDataFim(new Timestamp(AMANHA.getTime()));
			// A blocking notice that ends tomorrow and has been read by "servidor" makes that
			// login LOGIN_BLOQUEADO.
			aviso.setBloqueiaLogin(1);
			aviso.setOperadorCriador(comitado.inserir(autor));
			WseAvisoLidoModel lido = new WseAvisoLidoModel();
			lido.setAviso(comitado.inserir(aviso));
			lido.setOperador(comitado.inserir(servidor));
			comitado.inserir(lido);
			try {
				assertEquals(TpResultLoginType.LOGIN_BLOQUEADO, resultado(login("servidor", SENHA)));

				// The parameter value 1 makes servidorAtivo look at the public-person records
				// below.
				comitado.updateNative("INSERT INTO SCP55_CONFIG_PARAMETRO (CODPARAMETRO) VALUES ('BLOQUEARLOGINSERVDESONERADO')");
				comitado.updateNative("INSERT INTO SCP55_CONFIG_PARAMETROVALOR (IDCONFIG_PARAMETRO, VALOR) SELECT IDCONFIG_PARAMETRO, '1' "
						+ "FROM SCP55_CONFIG_PARAMETRO WHERE CODPARAMETRO = 'BLOQUEARLOGINSERVDESONERADO'");
				novoOperador("sem.pessoa");
				assertTrue(bo.servidorAtivo(login("sem.pessoa", SENHA)));
				LoginModel model = login("servidor", SENHA);
				assertTrue(bo.servidorAtivo(model));
				// A type 7 record gives false, a type 1 record without a start date also gives
				// false, a start date of yesterday gives true, and a rescission dated yesterday
				// gives false again.
				comitado.updateNative("INSERT INTO SRH_PESSOAPUBLICA (CODPESSOAFISICA, TIPOPESSOAPUBLICA) VALUES (?, 7)", cod);
				assertFalse(bo.servidorAtivo(model));
				comitado.updateNative("INSERT INTO SRH_PESSOAPUBLICA (CODPESSOAFISICA, TIPOPESSOAPUBLICA) VALUES (?, 1)", cod);
				assertFalse(bo.servidorAtivo(model));
				comitado.updateNative("UPDATE SRH_PESSOAPUBLICA SET DATAINICIO = CURRENT_DATE - 1 WHERE CODPESSOAFISICA = ? AND TIPOPESSOAPUBLICA = 1", cod);
				assertTrue(bo.servidorAtivo(model));
				comitado.updateNative("INSERT INTO SRH_RESCISAO (IDPESSOAPUBLICA, DTRESCISAO) SELECT IDPESSOAPUBLICA, CURRENT_DATE - 1 "
						+ "FROM SRH_PESSOAPUBLICA WHERE CODPESSOAFISICA = ? AND TIPOPESSOAPUBLICA = 1", cod);
				assertFalse(bo.servidorAtivo(model));
			} finally {
				// Deletes children before parents: rescissions, public persons, parameter values,
				// the parameter, the read record, the notice, the operators, then the person.
				comitado.updateNative("DELETE FROM SRH_RESCISAO WHERE IDPESSOAPUBLICA IN (SELECT IDPESSOAPUBLICA FROM SRH_PESSOAPUBLICA WHERE CODPESSOAFISICA = ?)", cod);
				comitado.updateNative("DELETE FROM SRH_PESSOAPUBLICA WHERE CODPESSOAFISICA = ?", cod);
				comitado.updateNative("DELETE FROM SCP55_CONFIG_PARAMETROVALOR WHERE IDCONFIG_PARAMETRO IN (SELECT IDCONFIG_PARAMETRO "
						+ "FROM SCP55_CONFIG_PARAMETRO WHERE CODPARAMETRO = 'BLOQUEARLOGINSERVDESONERADO')");
				comitado.updateNative("DELETE FROM SCP55_CONFIG_PARAMETRO WHERE CODPARAMETRO = 'BLOQUEARLOGINSERVDESONERADO'");
				comitado.updateNative("DELETE FROM WSE_AVISOLIDO WHERE IDAVISOLIDO = ?", lido.getIdAvisoLido());
				comitado.updateNative("DELETE FROM WSE_AVISO WHERE IDAVISO = ?", aviso.getIdAviso());
				comitado.updateNative("DELETE FROM OPERADOR WHERE IDOPERADOR IN (?, ?)", servidor.getIdOperador(), autor.getIdOperador());
				comitado.updateNative("DELETE FROM PESSOA WHERE CODPESSOA = ?", cod);
			}
		}
	}

	@Test
	public void integracaoWebPlano() {
		assertFalse(bo.isIntegradoWebPlano());
		// Turning the parameter on makes the fixed link available; the production URL stays null
		// until its own parameter is stored.
		parametroWeb("INTEGRACAO_WEB", "SIM");
		assertTrue(bo.isIntegradoWebPlano());
		assertEquals("https://central-apresentacao.example/#/", bo.linkIntegradoWebPlano());
		assertNull(bo.buscarUrlIntegracaoWebPlano());
		parametroWeb("INTEGRACAO_WEB_URL_PRODUCAO", "https://webplano.example/prod");
		assertEquals("https://webplano.example/prod", bo.buscarUrlIntegracaoWebPlano());
	}

	@Test
	public void entidadePeloUuid() {
		assertEquals(entidade, bo.buscarEntidadePorEntidadeUUID("uuid-9001"));
		// An unknown UUID returns null rather than throwing.
		assertNull(bo.buscarEntidadePorEntidadeUUID("uuid-0"));
	}

	@Test
	public void operadorAtivoDeMenorIdDaParteScp500PeloCpf() {
		// Only part 9001 has the name searched for; 9002 exists so that an operator outside it can
		// be ruled out.
		dao.updateNative("INSERT INTO PARTESISTEMA (IDPARTESISTEMA, NOME) VALUES (9001, '<< SCP 500 >>'), (9002, 'Outra parte')");
		PessoaFisicaModel pessoa = new PessoaFisicaModel();
		pessoa.setCpf("12345678909");
		pessoa(dao, pessoa);
		// Four operators share one CPF: "inativo" has flag 0 and "outraparte" is in part 9002. Of
		// the two left, "primeiro" is created first and is expected to win.
		String[] logins = { "inativo", "outraparte", "primeiro", "segundo" };
		for (String login : logins) {
			OperadorModel novo = novoOperador(login);
			novo.setPessoa(pessoa);
			novo.setFlagAtivo(login.equals("inativo") ? 0 : null);
			novo.setIdParteSistema(login.equals("outraparte") ? 9002 : 9001);
		}
		// Flushing writes the changes made after insertion before LoginBO searches by CPF.
		dao.flushEntityManager();
		assertEquals("primeiro", bo.buscarOperadorPorCpf("12345678909").getLogin());
		assertNull(bo.buscarOperadorPorCpf("00000000000"));
	}
}
