/*
 * Authenticates operators against web modules and builds the AuxSessionModel that callers keep
 * once a login is accepted. The public validar* methods run a chain of private checks: module and
 * version lookup, database clock skew, system version, license presence, operator credentials and
 * block state, and the operator's roles per entity. Failures derived from LoginException are
 * caught at the entry point and turned into a LoginResultadoModel carrying the result code and
 * message. An operator with exactly one role in one entity goes straight on to license validation,
 * full session building and access logging. Any other operator gets a partial session inside
 * SelecioneUmPapelEntidadeException, and validarLoginEntidadePapel finishes the login once an
 * entity and role are chosen. Password change, logoff, the active-server check and a few lookups
 * share the same DaoBase.
 */
package es.brisarex.business.security.login;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.business.LicenciamentoBO;
import es.brucutu.business.TpResultLoginType;
import es.brucutu.business.TpValidaLicencaType;
import es.brucutu.business.login.CriaSenhaServico;
import es.brucutu.business.login.ValidaLoginServico;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.types.TpModuloWebType;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brisarex.VersaoSistemasWeb;
import es.brisarex.business.MenuBO;
import es.brisarex.business.OperadorService;
import es.brisarex.business.farol.FarolConfiguracaoBanco;
import es.brisarex.business.farol.FarolUsuarioBanco;
import es.brisarex.business.parameters.ParameterSystemWebBO;
import es.brisarex.business.parameters.esadmin.ParametroIntegracaoWebType;
import es.brisarex.business.security.AuxSessionModel;
import es.brisarex.business.security.login.exception.AcessoNegadoAoModuloException;
import es.brisarex.business.security.login.exception.DatasInconsistentesException;
import es.brisarex.business.security.login.exception.LicencaExpiradaException;
import es.brisarex.business.security.login.exception.LicencaInvalidaException;
import es.brisarex.business.security.login.exception.LicencaNaoEncontradaException;
import es.brisarex.business.security.login.exception.LoginBloqueadoException;
import es.brisarex.business.security.login.exception.LoginException;
import es.brisarex.business.security.login.exception.LoginInvalidoException;
import es.brisarex.business.security.login.exception.OperadorSemPessoaException;
import es.brisarex.business.security.login.exception.SelecioneUmPapelEntidadeException;
import es.brisarex.business.security.login.exception.SenhaExpirouException;
import es.brisarex.business.security.login.exception.ServidorExoneradoException;
import es.brisarex.business.security.login.exception.TentativaIncorretaLoginException;
import es.brisarex.business.security.login.exception.VersaoAntigaException;
import es.brisarex.business.security.login.exception.VersaoDoSistemaInvalidaException;
import es.brisarex.business.security.login.service.InspecaoTentativaLogin;
import es.brisarex.dao.BuscaTimestampDoBanco;
import es.brisarex.dao.ConsultaComParametrosLegado;
import es.brisarex.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.dao.TipoBancoUtil;
import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.LicencaModel;
import es.model.sgpm.model.OperadorModel;
import es.model.sgpm.model.ServidorModel;
import es.model.sgpm.types.StatusType;
import es.model.wse.model.WseLogAcessoModel;
import es.model.wse.model.WseModuloModel;
import es.model.wse.model.WsePapelOperadorModel;
import es.model.wse.model.WseVersaoModel;
import es.model.wse.types.IsAdministradorType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Keeps no per-login state in fields: each call carries its data in LoginModel and locals, and
 * helpers such as InspecaoTentativaLogin, MenuBO and OperadorService are created anew on every
 * use.
 */
public class LoginBO {

	/**
	 * Shared by almost every query, transaction and helper in this class.
	 * possuiAvisoBloqueandoLogin, flagValidarOperadorComoServidorAtiva and
	 * validarOperadorComoServidorAtivo open their own Conexao instead.
	 */
	private DaoBase dao;
	/**
	 * Built on the same DAO in the constructor; read for NM_ENTIDADE_PARA_PORTAL and for the
	 * integration flag in isIntegradoWebPlano.
	 */
	private ParameterSystemWebBO parameterSystemBO;

	/**
	 * The DAO is stored as given and also handed to ParameterSystemWebBO, so both read through the
	 * same data access object.
	 */
	public LoginBO(DaoBase dao) {
		this.dao = dao;
		parameterSystemBO = new ParameterSystemWebBO(dao);
	}

	/**
	 * Faz a validação do login usando os dados da tabela operador
	 *
	 * @param loginModel
	 * @return
	 */
	public LoginResultadoModel validarLoginContraChequesSrh(LoginModel loginModel) {
		// Unlike validarLogin, this path never applies the servidorAtivo check. A success is
		// recorded before the result is built. Exceptions outside LoginException, such as the
		// RuntimeException from getModulo, are not caught here and reach the caller.
		try {
			AuxSessionModel auxSessionModel = this.validarLoginCriandoSessao(loginModel);
			new InspecaoTentativaLogin(dao).registrarTentativaLoginComSucesso(auxSessionModel);
			return new LoginResultadoModel(auxSessionModel);
        }
		catch (LoginException e) {
			// The failed attempt is recorded with the original LoginModel and the exception that
			// stopped the chain, so InspecaoTentativaLogin can tell which check failed.
			new InspecaoTentativaLogin(dao).registrarTentativaLogin(loginModel, e);
			// The session, result code and message all come from the exception, so the caller sees
			// the same text the check produced.
			return new LoginResultadoModel(e.getAuxSessionModel(), e.resultado(), e.getMessage());
        }
	}

	/**
	 * Valida o login e verifica se o servidor possui matrícula ativa
	 * 
	 * @param loginModel
	 * @return
	 */
	public LoginResultadoModel validarLogin(LoginModel loginModel) {
		// Same chain as validarLoginContraChequesSrh, followed by the active-server check once the
		// session already exists.
		try {
			AuxSessionModel auxSessionModel = this.validarLoginCriandoSessao(loginModel);
			new InspecaoTentativaLogin(dao).registrarTentativaLoginComSucesso(auxSessionModel);

			// This check runs after the success has been recorded, so a SERVER_INATIVO result
			// still counts as a successful attempt. The session just built is then dropped,
			// because null is passed below. servidorAtivo loads the operator again by login.
			if (!this.servidorAtivo(loginModel)) {
				return new LoginResultadoModel(null, TpResultLoginType.SERVER_INATIVO, "Servidor sem matrícula ativa");
			}

			return new LoginResultadoModel(auxSessionModel);
        }
		catch (LoginException e) {
			new InspecaoTentativaLogin(dao).registrarTentativaLogin(loginModel, e);
			return new LoginResultadoModel(e.getAuxSessionModel(), e.resultado(), e.getMessage());
        }
	}

	/**
	 * Second step of a login that stopped at role/entity selection. It expects LoginModel to carry
	 * the login, the chosen entity and idPapel. It skips the clock, version and operator checks,
	 * and it records no attempt through InspecaoTentativaLogin on either outcome.
	 */
	public LoginResultadoModel validarLoginEntidadePapel(LoginModel loginModel) {
		try {
			AuxSessionModel auxSessionModel = this.validarLoginNaEntidadePapelCriandoSessao(loginModel);
			return new LoginResultadoModel(auxSessionModel);
        }
		catch (LoginException e) {
			return new LoginResultadoModel(e.getAuxSessionModel(), e.resultado(), e.getMessage());
        }
	}

	/**
	 * Release date stored in the session. With IGNORA_LICENCA a fixed literal date is used.
	 * Otherwise the license's liberadoAte is used, and the result is null when there is no
	 * license.
	 */
	private Calendar buscarDataLiberadoAte(TpValidaLicencaType validaLicenca, LicencaModel licenca) {
		Calendar liberadoAte = null;
		if (validaLicenca.equals(TpValidaLicencaType.IGNORA_LICENCA)) {
			// The literal is parsed to a date first and then converted to a Calendar by the second
			// TreatDate.getDate call.
			liberadoAte = TreatDate.getDate(TreatDate.getDate("31/12/2050"));
		} else if (licenca != null) {
			liberadoAte = TreatDate.getDate(licenca.getLiberadoAte());
		}
		return liberadoAte;
	}

	/**
	 * Chooses one of three role queries, then keeps only roles whose entity has a current-year
	 * exercise. The result is never null, though it may be empty.
	 */
	private Set<WsePapelOperadorModel> buscarPapeisPorOperadorModulo(OperadorModel operador, WseModuloModel modulo, EntidadeModel entidade) {

		//esadmin
		Boolean isModuloEsAdmin = modulo.getSgModulo().equals("ESADMIN");

		//lista de papeis
		Set<WsePapelOperadorModel> papeisOperadoresEntidades = null;
		// ESADMIN is tested first, so even an esMaster operator entering ESADMIN gets only their
		// own administrator roles, across all modules.
		if (isModuloEsAdmin) {
			papeisOperadoresEntidades = this.getEntidadesFromOperadorAdmin(operador, entidade); //administração do ES Admin sem restrição de módulo
		} else if (operador.isEsMaster()) {
			// For esMaster operators the roles of every operator in the module are loaded, reduced
			// to one row per entity.
			papeisOperadoresEntidades = this.getEntidadesFromEsMaster(modulo, entidade); //carrega todos os papeis quando o usuário está acessando com login es master
		} else {
			papeisOperadoresEntidades = this.getEntidadesFromOperador(operador, modulo, entidade);
		}
		
		//carregar somente os papeis de entidades que tem exercício ativo
		Set<WsePapelOperadorModel> papeisOperadoresFiltrados = new HashSet();
		// The esMaster and admin queries return null when nothing matches, so this guard also
		// skips the exercise query when there are no roles.
		if (papeisOperadoresEntidades != null && !papeisOperadoresEntidades.isEmpty()) {
			// The exercise lookup runs once, and each role is then tested by set membership. For
			// example, roles in entities 3 and 7 with only 3 active leave just the role for 3.
			Set<Integer> codEtidadesComExercicioAtivo = buscarCodEntidadesComExercicioAtivo();
			for (WsePapelOperadorModel papel : papeisOperadoresEntidades) {
				if (codEtidadesComExercicioAtivo.contains(papel.getEntidade().getCodEntidade())) {
					papeisOperadoresFiltrados.add(papel);
				}
			}
		}
		// validarOperador treats an empty set as no access for ordinary operators, and
		// temExatamenteUmEntidadePapel counts this filtered set.
		return papeisOperadoresFiltrados;
	}

	/**
	 * Resolves the webapp's /reports/ folder and makes sure it ends with a separator. For example,
	 * /srv/app/reports becomes /srv/app/reports/, and a path already ending in / or \ is left
	 * unchanged.
	 */
	private String carregarCaminhoDaPastaReport(HttpServletRequest request) {
		String caminho = request.getSession().getServletContext().getRealPath("/reports/");
		// getRealPath can return null when the container cannot map the path, and the null check
		// lets that null pass through unchanged.
		if (caminho != null && !caminho.endsWith("/") && !caminho.endsWith("\\")) {
			caminho = caminho + "/";
		}
		return caminho;
	}

	/**
	 * Only the entity code sent by the client is used. It is replaced with an instance fetched
	 * through the DAO by that code, so later checks work with the stored entity.
	 */
	private LoginModel carregarEntidadeNoLogin(LoginModel loginModel) {
		if (loginModel.getEntidade() != null) {
			loginModel.setEntidade(dao.getReference(EntidadeModel.class, loginModel.getEntidade().getCodEntidade()));
		}
		return loginModel;
	}

	/**
	 * Builds the full session for an operator already validated in a chosen entity and role. It
	 * gathers menus, admin flag, versions, request data, paths, integration settings and farol
	 * data.
	 */
	private AuxSessionModel criarAuxSession(LicencaModel licenca, LoginModel loginModel, OperadorModel operador, WseModuloModel modulo, WseVersaoModel versao) {

		EntidadeModel entidade = loginModel.getEntidade();
		Integer nrExercicioCorrente = loginModel.getNrExercicio();
		HttpServletRequest request = loginModel.getRequest();

		Calendar liberadoAte = this.buscarDataLiberadoAte(loginModel.getValidaLicenca(), licenca);

		AuxSessionModel auxSession = new AuxSessionModel();
		auxSession.setOperadorLogado(operador);
		//define o isAdministrador
		if (operador.isEsMaster()) {
			auxSession.setIsAdministrador(true);
		} else {
			// For other operators the entity's code is read here, so this path expects loginModel
			// to hold an entity, as validarLoginNaEntidadePapelCriandoSessao already requires.
			// isAdministrador narrows the check to idPapel when one is set.
			auxSession.setIsAdministrador(isAdministrador(operador.getIdOperador(), modulo.getIdModulo(), entidade.getCodEntidade(), loginModel.getIdPapel()));
		}

		//define o menuCollection da AuxSession
		if (entidade != null) {
			// The menu is built only with an entity. semLicenca is true whenever no license row
			// was found, for example when IGNORA_LICENCA skipped the license checks.
			MenuBO menuBO = new MenuBO(this.dao);
			boolean semLicenca = licenca == null;
			auxSession.setMenuCollection(menuBO.getMenuCollection(entidade, operador, modulo, semLicenca, loginModel.getIdPapel(), auxSession.getIsAdministrador()));
		}

		// The portal entity name is a system parameter, so every session gets the same value.
		auxSession.setNmEntidadeParaPortal(this.parameterSystemBO.getVlParameter("NM_ENTIDADE_PARA_PORTAL"));
		auxSession.setSgModulo(modulo.getSgModulo());

		auxSession.setNmModulo(modulo.getNmModulo());
		auxSession.setEntidade(entidade);
		auxSession.setDtLiberacao(liberadoAte);
		auxSession.setNrExercicioCorrente(nrExercicioCorrente);
		auxSession.setNrVersaoBD(versao.getNrVersaoBd());
		auxSession.setNrVersaoSistema(versao.getNrVersaoSistema());
		auxSession.setIsEsMaster(operador.isEsMaster());
		auxSession.setIdPapel(loginModel.getIdPapel());
		// Gives either the document-and-name text or the bare login, depending on whether the
		// operator has a pessoa.
		auxSession.setInfoUsuarioLogado(this.carregarInfoUsuarioLogado(operador, loginModel.getLogin()));

		//define o tipo de banco de dados, exemplo POSTGRES
		TipoBancoUtil tipoBanco = new TipoBancoUtil(dao.getEntityManager());
		auxSession.setTpSgbd(tipoBanco.getTpSgbd());

		// Context path and remote address are taken from the login request, so a proxy in front of
		// the server shows up as the IP.
		auxSession.setContextOrigem(request.getContextPath());
		auxSession.setIp(request.getRemoteAddr());
		if (entidade != null) {
			// May write the entity's crest image to disk as a side effect (see
			// getUrlLogoEntidade).
			auxSession.setDsPathLogoEntidade(this.getUrlLogoEntidade(entidade, request));
		}
		auxSession.setCaminhoDaPastaReports(this.carregarCaminhoDaPastaReport(request));
		// Images come from the esadmin application's folder, which getRealPath resolves as a
		// sibling of the current context.
		auxSession.setCaminhoPastaImages(this.getImagesFromEsAdmin(request));
		// Passes the module sigla so its folder name can be stripped from the real path.
		auxSession.setCaminhoFisicoParaAplicacoesNoServidor(this.pegarCaminhoFisicoParaAplicacaoNoServidor(loginModel.getRequest(), loginModel.getSgModulo()));
		auxSession.setPossuiLinkWebPlano(isIntegradoWebPlano());
		auxSession.setLinkWebPlano(linkIntegradoWebPlano());
		auxSession.setUrlBase(getUrlBase(request));
		// Both farol loaders get the DAO's native-query method as a function, so they query
		// through the same DAO; the user variant is keyed by the operator id.
		auxSession.setFarolConfiguracao(FarolConfiguracaoBanco.carregar(dao::buscarSqlNativo));
		auxSession.setFarolUsuario(FarolUsuarioBanco.carregar(dao::buscarSqlNativo, operador.getIdOperador()));

		return auxSession;
	}

	private String carregarInfoUsuarioLogado(OperadorModel operador, String login) {
		if (operador == null) {
			return "Operador não registrado";
		} else if (operador.getPessoa() == null) {
			return login;
		}

		StringBuilder str = new StringBuilder();
		// Set only after a document is written, so the " - " separator appears only between two
		// parts and never in front of a lone name.
		boolean inserirSearador = false;
		if (operador.getPessoa().getCpfOuCnpjFormatado() != null) {
			str.append(operador.getPessoa().getCpfOuCnpjFormatado());
			inserirSearador = true;
		}
		if (operador.getNome() != null) {
			if (inserirSearador) {
				str.append(" - ");
			}
			str.append(operador.getNome());
		}
		return str.toString();
	}

	/**
	 * Partial session used only while the user picks an entity and role. Entity and role are null,
	 * and there is no menu, logo, release date or integration data. The "NÃO INFORMADO" login text
	 * is used only when the operator has no pessoa.
	 */
	private AuxSessionModel criarAuxSessionSomenteParaSelecionarEntidadePapel(OperadorModel operador, WseModuloModel modulo, Integer nrExercicioCorrente, HttpServletRequest request, WseVersaoModel versao) {
		AuxSessionModel auxSession = new AuxSessionModel();
		auxSession.setOperadorLogado(operador);
		auxSession.setNmEntidadeParaPortal(this.parameterSystemBO.getVlParameter("NM_ENTIDADE_PARA_PORTAL"));
		auxSession.setSgModulo(modulo.getSgModulo());
		auxSession.setNmModulo(modulo.getNmModulo());
		auxSession.setEntidade(null);
		auxSession.setNrExercicioCorrente(nrExercicioCorrente);
		auxSession.setNrVersaoBD(versao.getNrVersaoBd());
		auxSession.setNrVersaoSistema(versao.getNrVersaoSistema());
		auxSession.setIsEsMaster(operador.isEsMaster());
		auxSession.setIdPapel(null);
		auxSession.setInfoUsuarioLogado(this.carregarInfoUsuarioLogado(operador, "NÃO INFORMADO"));

		//Tipo de banco
		TipoBancoUtil tipoBanco = new TipoBancoUtil(dao.getEntityManager());
		auxSession.setTpSgbd(tipoBanco.getTpSgbd());

		auxSession.setContextOrigem(request.getContextPath());
		auxSession.setIp(request.getRemoteAddr());
		auxSession.setCaminhoDaPastaReports(this.carregarCaminhoDaPastaReport(request));
		auxSession.setCaminhoPastaImages(this.getImagesFromEsAdmin(request));
		return auxSession;
	}

	/**
	 * Compares the module id with the ordinal of ESPORTAL in TpModuloWebType, so module ids must
	 * follow that enum's order. The login match here is case-sensitive, unlike the
	 * equalsIgnoreCase test in validarOperador.
	 */
	private boolean ehEspublicowebNoPotal(WseModuloModel modulo, OperadorModel operador) {
		return modulo.getIdModulo().equals(TpModuloWebType.ESPORTAL.ordinal()) && operador.getLogin().equals("espublicoweb");
	}

	/**
	 * Loads role assignments of any operator in the module, limited to entities holding a license
	 * for the module's sigla. ESPORTAL roles pass without a license, and MAESTRO roles pass when
	 * the entity has an STM license. The rows are then reduced to one per entity.
	 */
	private Set<WsePapelOperadorModel> getEntidadesFromEsMaster(WseModuloModel modulo, EntidadeModel entidade) {
		ConsultaComParametros consulta = new ConsultaComParametros(WsePapelOperadorModel.class);
		consulta.concatenar(" SELECT po FROM OperadorModel o ");
		consulta.concatenar(" JOIN o.papelOperadorCollection po ");
		consulta.concatenar(" JOIN po.papel p ");
		consulta.concatenar(" JOIN po.entidade entidade ");
		consulta.concatenar(" JOIN p.modulo m ");
		consulta.concatenar(" WHERE m.idModulo = :idModulo ");
		// The optional entity filter is appended to the query text itself, not bound as a
		// parameter.
		if (entidade != null && entidade.getCodEntidade() != null) {
			consulta.concatenar("  	AND entidade.codEntidade = " + entidade.getCodEntidade());
		}
		consulta.concatenar("  	AND ( ");
		consulta.concatenar("  	    entidade.codEntidade IN (SELECT l.pk.codEntidade FROM LicencaModel l WHERE l.pk.siglaSistema = :siglaSistema ) ");
		consulta.concatenar("  		OR ");
		consulta.concatenar("  		m.sgModulo = 'ESPORTAL' ");
		consulta.concatenar("  		OR ");
		consulta.concatenar("  		m.sgModulo = 'MAESTRO' AND entidade.codEntidade IN (SELECT l.pk.codEntidade FROM LicencaModel l WHERE l.pk.siglaSistema = 'STM' ) ");
		consulta.concatenar("  	) ");
		// Sorting by entity puts each entity's rows next to each other, which the loop below
		// needs, and the secondary sort on isAdministrador decides which row comes first in each
		// run.
		consulta.concatenar(" ORDER BY po.entidade.codEntidade, p.isAdministrador ");

		// nrVersao sem consultar
		consulta.adicionarParametro("idModulo", modulo.getIdModulo());
		consulta.adicionarParametro("siglaSistema", modulo.getSgModulo());
		Collection<WsePapelOperadorModel> papeisOperador = dao.buscar(consulta);
		
		// filtra para validação de usuário administrador
		Collection<WsePapelOperadorModel> papeisOperadorDistinct = new ArrayList();
		// The loop compares each row only with the previous kept entity code. For example, codes
		// 3, 3, 7 keep the first and third rows.
		Integer cdEntidade = 0;
		if (papeisOperador != null && !papeisOperador.isEmpty()) {
			for (WsePapelOperadorModel papel : papeisOperador) {
				if (!cdEntidade.equals(papel.getEntidade().getCodEntidade())) {
					papeisOperadorDistinct.add(papel);
					cdEntidade = papel.getEntidade().getCodEntidade();
				}
			}
			return new HashSet<WsePapelOperadorModel>(papeisOperadorDistinct);
		}
		// Returns null rather than an empty set when nothing matched;
		// buscarPapeisPorOperadorModulo checks for null.
		return null;
	}

	/**
	 * The operator's own roles in the module. ESPORTAL, STP and SCF roles pass without a license,
	 * and MAESTRO roles need an STM license. All rows are kept, including several roles in the
	 * same entity.
	 */
	private Set<WsePapelOperadorModel> getEntidadesFromOperador(OperadorModel operador, WseModuloModel modulo, EntidadeModel entidade) {
		StringBuilder hql = new StringBuilder();
		hql.append(" SELECT po FROM OperadorModel o ");
		hql.append("  	JOIN o.papelOperadorCollection po ");
		hql.append("  	JOIN po.papel p ");
		hql.append("  	JOIN po.entidade entidade ");
		hql.append("  	JOIN p.modulo m ");
		hql.append(" WHERE o.idOperador = ? ");
		hql.append("  	AND m.idModulo = ? ");
		if (entidade != null && entidade.getCodEntidade() != null) {
			hql.append("  	AND entidade.codEntidade = " + entidade.getCodEntidade());
		}
		hql.append("  	AND ( ");
		hql.append("  	    entidade.codEntidade IN (SELECT l.pk.codEntidade FROM LicencaModel l WHERE l.pk.siglaSistema = ? ) ");
		hql.append("  	    OR ");
		hql.append("  	    m.sgModulo IN ('ESPORTAL', 'STP', 'SCF') ");
		hql.append("  		OR ");
		hql.append("  		m.sgModulo = 'MAESTRO' AND entidade.codEntidade IN (SELECT l.pk.codEntidade FROM LicencaModel l WHERE l.pk.siglaSistema = 'STM' ) ");
		hql.append("  	) ");
		hql.append(" ORDER BY po.entidade.codEntidade ");

		// nrVersao sem consultar
		Collection<WsePapelOperadorModel> papeisOperador = dao.search(WsePapelOperadorModel.class, hql.toString(), operador.getIdOperador(), modulo.getIdModulo(), modulo.getSgModulo());
		return new HashSet<WsePapelOperadorModel>(papeisOperador);
	}

	/**
	 * Administrator roles of the operator in any module, used for ESADMIN, reduced to one row per
	 * entity in the same way as getEntidadesFromEsMaster.
	 */
	private Set<WsePapelOperadorModel> getEntidadesFromOperadorAdmin(OperadorModel operador, EntidadeModel entidade) {
		StringBuilder hql = new StringBuilder();
		hql.append(" SELECT po FROM OperadorModel o ");
		hql.append(" 	JOIN o.papelOperadorCollection po ");
		hql.append(" 	JOIN po.papel p ");
		hql.append(" 	JOIN po.entidade entidade ");
		hql.append(" WHERE o.idOperador = ? ");
		hql.append(" 	AND p.isAdministrador = ? ");
		if (entidade != null && entidade.getCodEntidade() != null) {
			hql.append("  	AND entidade.codEntidade = " + entidade.getCodEntidade());
		}
		hql.append(" ORDER BY entidade.codEntidade ");

		// IsAdministradorType.SIM is bound to the second placeholder. Rows are ordered by entity
		// so the loop below sees each entity's rows in a run.
		Collection<WsePapelOperadorModel> papeisOperador = dao.search(WsePapelOperadorModel.class, hql.toString(), operador.getIdOperador(), IsAdministradorType.SIM);

		Collection<WsePapelOperadorModel> papeisOperadorDistinct = new ArrayList();
		Integer cdEntidade = 0;
		if (papeisOperador != null && !papeisOperador.isEmpty()) {
			for (WsePapelOperadorModel papel : papeisOperador) {
				if (!cdEntidade.equals(papel.getEntidade().getCodEntidade())) {
					papeisOperadorDistinct.add(papel);
					cdEntidade = papel.getEntidade().getCodEntidade();
				}
			}
			return new HashSet<WsePapelOperadorModel>(papeisOperadorDistinct);
		}
		// Null when the operator holds no administrator role at all.
		return null;
	}

	/**
	 * Resolves the esadmin image folder through getRealPath, which strips the current context's
	 * folder.
	 */
	private String getImagesFromEsAdmin(HttpServletRequest request) {
		String esAdminImages = "/esadmin/brucutu/image/";
		return getRealPath(esAdminImages, request.getSession());
	}

	/**
	 * License for one entity, keyed by sigla, module version and entity code; null when none
	 * exists.
	 */
	private LicencaModel getLicenca(Integer codEntidade, WseModuloModel modulo) {
		ConsultaComParametros consulta = new ConsultaComParametros(LicencaModel.class);
		consulta.concatenar(" SELECT licenca FROM ");
		consulta.concatenar(" LicencaModel licenca ");
		consulta.concatenar(" WHERE licenca.pk.siglaSistema = :siglaSistema ");
		consulta.concatenar(" AND licenca.pk.numVersao = :numVersao ");
		consulta.concatenar(" AND licenca.pk.codEntidade = :codEntidade ");
		consulta.adicionarParametro("siglaSistema", modulo.getSgModulo());
		consulta.adicionarParametro("numVersao", modulo.getNrVersao());
		consulta.adicionarParametro("codEntidade", codEntidade);
		LicencaModel licenca = (LicencaModel) dao.buscarPrimeiroResultado(consulta);
		return licenca;
	}

	/**
	 * Without an entity, any license for the module sigla and version is accepted, and the first
	 * row returned decides.
	 */
	private LicencaModel getLicenca(WseModuloModel modulo) {
		ConsultaComParametros consulta = new ConsultaComParametros(LicencaModel.class);
		consulta.concatenar(" SELECT licenca FROM ");
		consulta.concatenar(" LicencaModel licenca ");
		consulta.concatenar(" WHERE licenca.pk.siglaSistema = :siglaSistema ");
		consulta.concatenar(" AND licenca.pk.numVersao = :numVersao ");
		consulta.adicionarParametro("siglaSistema", modulo.getSgModulo());
		consulta.adicionarParametro("numVersao", modulo.getNrVersao());
		LicencaModel licenca = (LicencaModel) dao.buscarPrimeiroResultado(consulta);
		return licenca;
	}

	/**
	 * An empty sigla returns null without a query. An unknown sigla and version combination throws
	 * a plain RuntimeException, which the login entry points do not catch because it is not a
	 * LoginException.
	 */
	private WseModuloModel getModulo(String sgModulo, String nrVersao) {
		if (sgModulo.equals("")) {
			return null;
		}
		ConsultaComParametros consulta = new ConsultaComParametros(WseModuloModel.class);
		consulta.concatenar(" SELECT m FROM WseModuloModel m WHERE m.sgModulo = :sgModulo AND m.nrVersao = :nrVersao ");
		consulta.adicionarParametro("sgModulo", sgModulo);
		consulta.adicionarParametro("nrVersao", nrVersao);
		WseModuloModel modulo = (WseModuloModel) dao.buscarPrimeiroResultado(consulta);
		if (modulo == null) {
			throw new RuntimeException("Módulo ou versão inválido(a)");
		}
		return modulo;
	}

	/**
	 * Turns a path under the current context into one under the parent folder by removing the
	 * context name once. For example, context /portal and real path
	 * /srv/webapps/portal/esadmin/img/ give /srv/webapps/esadmin/img/.
	 */
	private String getRealPath(String file, HttpSession session) {
		String retorno = session.getServletContext().getRealPath(file);
		String contextPath = session.getServletContext().getContextPath().replaceFirst("/", "");
		// replaceFirst takes a regular expression, and on Windows the separator is a backslash, so
		// it is written twice to match one literal backslash.
		if (System.getProperty("os.name").startsWith("Windows")) {
			retorno = retorno.replaceFirst(contextPath + File.separator + File.separator, "");
		} else {
			retorno = retorno.replaceFirst(contextPath + File.separator, "");
		}
		return retorno;
	}

	/**
	 * Picks the crest image path in three tiers. A brasaopreferencial.png file, when present,
	 * serves every entity. Next comes the crest stored on the entity when it has at least 100
	 * bytes, written to brasao<code>.png. Otherwise the default image from esadmin is used. Entity
	 * 12, for example, maps to /userfiles/images/brasao12.png.
	 */
	private String getUrlLogoEntidade(EntidadeModel entidade, HttpServletRequest request) {
		String brasaoPreferencial = "/userfiles/images/brasaopreferencial.png";
		String brasaoEntidade = "/userfiles/images/brasao" + entidade.getCodEntidade() + ".png";
		String brasaoPadrao = "/esadmin/brucutu/image/brasaopadrao.png";

		//chama url para arquivo
		File file = new File(request.getSession().getServletContext().getRealPath(brasaoPreferencial));

		//brasao preferencial
		if (file.exists()) { //se existe o FILE, deve ser usado para todas entidades
			return request.getSession().getServletContext().getRealPath(brasaoPreferencial);
		}

		//brasao em base
		if (entidade.getImagemBrasao() != null && entidade.getImagemBrasao().length >= 100) {
			//grava o arquivo quando não existe ou tem tamanho diferente do brasão em base
			file = new File(request.getSession().getServletContext().getRealPath(brasaoEntidade));
			// File length is used as a cheap change test. The file is rewritten when it is missing
			// or its size differs from the stored bytes, so a new image of the same size is not
			// rewritten.
			if (!file.exists() || (entidade.getImagemBrasao().length != file.length())) {
				try (FileOutputStream outputStream = new FileOutputStream(request.getSession().getServletContext().getRealPath(brasaoEntidade))) {
					outputStream.write(entidade.getImagemBrasao());
					outputStream.flush();
				} catch (IOException e) {
					// A write failure becomes an ExceptionBusiness, which aborts session creation.
					throw new ExceptionBusiness("Erro ao tentar obter o brasão da entidade", e);
				}
			}
			// The returned path is the same real path just written, so callers get a filesystem
			// path, not a URL.
			return request.getSession().getServletContext().getRealPath(brasaoEntidade);
		}

		//brasao padrao
		return this.getRealPath(brasaoPadrao, request.getSession()); //img padrão
	}

	/**
	 * The query has no filter or ordering, so the first row the database returns defines the
	 * version. An empty table raises ExceptionBusiness.
	 */
	private WseVersaoModel getVersao() {
		StringBuilder hql = new StringBuilder();
		hql.append(" SELECT versao FROM WseVersaoModel versao ");
		WseVersaoModel versao = dao.searchFirstResult(WseVersaoModel.class, hql.toString());
		if (versao == null) {
			throw new ExceptionBusiness("WSE Versão não definido");
		}
		return versao;
	}

	/**
	 * Writes one active access log row per login, keyed by the HTTP session id. logoff later
	 * clears the active flag using that id. Portal logins as espublicoweb write nothing.
	 */
	private void insertLogAcesso(EntidadeModel entidade, WseModuloModel modulo, OperadorModel operador, HttpServletRequest request) {
		if (ehEspublicowebNoPotal(modulo, operador)) {
			return; //se este usuário for do portal, não deve gravar na tabela log
		}
		WseLogAcessoModel log = new WseLogAcessoModel();
		// Access time and last-request time are set from the same moment at creation.
		log.setDtAcesso(TreatDate.getAgoraTimestamp());
		log.setDtUltimaRequisicao(TreatDate.getAgoraTimestamp());
		log.setOperador(operador);
		log.setModulo(modulo);
		log.setEntidade(entidade);
		log.setDsSessionId(request.getSession().getId());
		log.setNrIp(request.getRemoteAddr());
		log.setSessaoAtiva(true);
		try {
			// The insert runs in its own transaction on the shared DAO.
			dao.beginTransaction();
			dao.inserir(log);
			dao.commitTransaction();
		} catch (Exception e) {
			// On failure the transaction is rolled back and rethrown as a RuntimeException, so the
			// login fails even though the session object was already built.
			dao.rollbackTransaction();
			throw new RuntimeException("Erro ao tentar gravar log de acesso", e);
		}
	}

	/**
	 * Counts the operator's administrator roles for the module in the entity, narrowed to idPapel
	 * when it is given. If operator, module or entity id is null it returns false without
	 * querying.
	 */
	private Boolean isAdministrador(Integer idOperador, Integer idModulo, Integer codEntidade, Integer idPapel) {
		if (idOperador != null && idModulo != null && codEntidade != null) {
			ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
			consulta.concatenar(" SELECT COUNT(p) FROM WsePapelModel p ");
			consulta.concatenar("	JOIN p.papelOperadorCollection po ");
			consulta.concatenar(" WHERE p.isAdministrador = ? ");
			consulta.adicionarParametro(IsAdministradorType.SIM);
			consulta.concatenar("  	AND p.modulo.idModulo = ? ");
			consulta.adicionarParametro(idModulo);
			consulta.concatenar("  	AND po.operador.idOperador = ? ");
			consulta.adicionarParametro(idOperador);
			consulta.concatenar("  	AND po.entidade.codEntidade = ? ");
			consulta.adicionarParametro(codEntidade);
			if (idPapel != null) {
				consulta.concatenar("  	AND p.idPapel = ? ");
				consulta.adicionarParametro(idPapel);
			}

			// COUNT comes back as a Number, and intValue turns it into a plain count, where any
			// positive value means administrator.
			int count = dao.searchFirstResult(Number.class, consulta).intValue();
			return count > 0;
		}
		return Boolean.FALSE;
	}

	/**
	 * Physical root shared by the applications. Backslashes become slashes, then the module's
	 * lower-case folder name is removed. For example, C:\apps\webapps\esportal\ with sigla
	 * ESPORTAL becomes C:/apps/webapps/. String.replace removes every occurrence, not only the
	 * last.
	 */
	private String pegarCaminhoFisicoParaAplicacaoNoServidor(HttpServletRequest request, String nomeSistema) {
		String caminho = TreatNull.getString(request.getServletContext().getRealPath("/"));
		caminho = caminho.replace("\\", "/");
		caminho = caminho.replace(nomeSistema.toLowerCase() + "/", "");
		return caminho;
	}

	/**
	 * Retorna o operador pelo login, ou null se não existir
	 *
	 * @param login
	 * @return
	 */
	private OperadorModel pegarOperadorPorLogin(String login) {
		// A null or blank login never reaches the lookup and is treated like an unknown account.
		if (login == null || login.trim().length() == 0) {
			return null;
		}

		// The lookup uses the DAO's entity manager and its current aux session.
		OperadorModel operador = new OperadorService(dao.getEntityManager(), dao.getAuxSession()).getOperadorFromLogin(login);

		if (operador == null) {
			return null; //Caso nulo deve ser tratado como login inexistente
		}

		return operador;
	}

	/**
	 * Counts role assignments after validarOperador has replaced the collection with the filtered
	 * set. True means exactly one pair, which lets the login skip the selection screen.
	 */
	private boolean temExatamenteUmEntidadePapel(OperadorModel operador) {
		if (operador.getPapelOperadorCollection() == null) {
			return false;
		}
		return operador.getPapelOperadorCollection().size() == 1;
	}

	/**
	 * Compares the database timestamp with the application clock in either direction. The
	 * tolerance is 300000 ms, so a 4-minute gap passes and a 6-minute gap throws
	 * DatasInconsistentesException.
	 */
	private void validarDataHoraDosServidores() {
		//tolerancia de 5 minutos
		long toleranciaCincoMinutos = 1000*60*5;

		Date dataServidorBanco 		= BuscaTimestampDoBanco.buscarTimestampDoBanco(dao.getEntityManager());
		Date dataServidorAplicacao 	= new Date();

		long diferenca = Math.abs(dataServidorAplicacao.getTime() - dataServidorBanco.getTime());
		if (diferenca > toleranciaCincoMinutos) {
			throw new DatasInconsistentesException(dataServidorBanco, dataServidorAplicacao); //datas inconsistentes
		}
	}

	/**
	 * Valida a chave de liberação e a data de validade da licença
	 *
	 * @param licenca
	 */
	private void validarLicenca(LicencaModel licenca) {
		// A null license is rejected first, before the release key or date is touched.
		if (licenca == null) {
			throw new LicencaNaoEncontradaException(); //licença não encontrada
		}

		//validação da chave
		LicenciamentoBO licenciamentoBO = new LicenciamentoBO();
		// LicenciamentoBO recomputes the release key from the license data, and the stored key
		// must match it exactly.
		String keyLiberacao = licenciamentoBO.getChaveLiberacao(licenca);
		if (!licenca.getChaveLiberacao().equals(keyLiberacao)) {
			throw new LicencaInvalidaException(); //licença inválida
		}

		//validação da data
		Calendar now = TreatDate.ajustaHoraParaZeroHoras(TreatDate.getAgoraCalendar());
		if (now.after(TreatDate.ajustaHoraPara23e59(TreatDate.getDate(licenca.getLiberadoAte())))) {
			throw new LicencaExpiradaException(); //licença expirou
		}
	}

	/**
	 * Valida os campos obrigatórios e a licença, exceto quando a licença é ignorada
	 *
	 * @param licenca
	 * @param loginModel
	 */
	private void validarLicenca(LicencaModel licenca, LoginModel loginModel) {

		// With IGNORA_LICENCA nothing is checked. Otherwise each required field must be set before
		// the key and date are validated, and a missing field reports an invalid license, not a
		// missing one.
		if (loginModel.getValidaLicenca().equals(TpValidaLicencaType.IGNORA_LICENCA)) {
			return;
		} else if (licenca == null) {
			throw new LicencaNaoEncontradaException(); //licença não encontrada
		} else if (licenca.getInstaladoEm() == null) {
			throw new LicencaInvalidaException(); //licença inválida
		} else if (licenca.getLiberadoAte() == null) {
			throw new LicencaInvalidaException(); //licença inválida
		} else if (licenca.getChaveInstalacao() == null) {
			throw new LicencaInvalidaException(); //licença inválida
		} else if (licenca.getChaveLiberacao() == null) {
			throw new LicencaInvalidaException(); //licença inválida
		}
		validarLicenca(licenca);
	}

	/**
	 * The order is module, version row, clock skew, system version, license existence, entity
	 * reload, then operator. The cheap environment checks run before any operator lookup.
	 */
	private AuxSessionModel validarLoginCriandoSessao(LoginModel loginModel) {
		WseModuloModel modulo = getModulo(loginModel.getSgModulo(), loginModel.getNrVersaoProjeto());
		WseVersaoModel versao = getVersao();
		this.validarDataHoraDosServidores();
		validarVersao(versao, loginModel.getNrVersaoSistema());
		this.validarSeExisteLicenca(modulo, loginModel);
		loginModel = this.carregarEntidadeNoLogin(loginModel);
		OperadorModel operador = this.validarOperador(loginModel, modulo);

		// The single pair becomes the chosen entity and role, and the flow continues as if the
		// user had picked them on the selection screen.
		if (temExatamenteUmEntidadePapel(operador)) { //se o operador possuir somente 1 papel em somente 1 entidade, não irá para tela da seleção de papéis e entidades
			WsePapelOperadorModel papelOperador = operador.getPapelOperadorCollection().iterator().next();
			loginModel.setEntidade(papelOperador.getEntidade());
			loginModel.setIdPapel(papelOperador.getPapel().getIdPapel());
			// The next method loads the module, version and operator again, then validates the
			// license for the now-known entity.
			return this.validarLoginNaEntidadePapelCriandoSessao(loginModel);
		}

		// With zero pairs (possible for nfsMaestro and esMaster operators) or several, the partial
		// session travels inside the exception so the caller can show the selection screen.
		AuxSessionModel auxSessionModel = this.criarAuxSessionSomenteParaSelecionarEntidadePapel(operador, modulo, loginModel.getNrExercicio(), loginModel.getRequest(), versao);
		throw new SelecioneUmPapelEntidadeException(auxSessionModel);
	}

	/**
	 * Entity codes with an exercise for the current year (from the application clock) whose status
	 * ordinal is above INATIVO's ordinal. Any status declared after INATIVO therefore counts as
	 * active.
	 */
	private Set<Integer> buscarCodEntidadesComExercicioAtivo() {
		ConsultaComParametros consulta = new ConsultaComParametros(Integer.class);
		consulta.concatenar(" SELECT exercicio.pk.codEntidade ");
		consulta.concatenar(" FROM ExercicioModel exercicio ");
		consulta.concatenar(" WHERE exercicio.pk.exercicio = :anoAtual ");
		consulta.concatenar(" AND exercicio.status > " + StatusType.INATIVO.ordinal());
		consulta.adicionarParametro("anoAtual", TreatDate.getYear(new Date()));
		return new HashSet(dao.buscar(consulta));
	}

	/**
	 * Método para validação do login operador na entidade papel, versão {bd/projeto}
	 *
	 * @param loginModel
	 * @return
	 */
	private AuxSessionModel validarLoginNaEntidadePapelCriandoSessao(LoginModel loginModel) {
		// Completes a login for a chosen entity and role: license, full session, access log, then
		// build age. The age check runs last, so an old build still leaves an access log row and
		// passes the built session inside VersaoAntigaException.
		WseModuloModel modulo = getModulo(loginModel.getSgModulo(), loginModel.getNrVersaoProjeto());
		WseVersaoModel versao = getVersao();
		// The operator is loaded by login only; the password, attempt and block checks live in
		// validarOperador, which this method does not call.
		OperadorModel operador = this.pegarOperadorPorLogin(loginModel.getLogin());

		// The chosen entity must be present here, since its code selects the license.
		LicencaModel licenca = this.getLicenca(loginModel.getEntidade().getCodEntidade(), modulo);
		this.validarLicenca(licenca, loginModel);

		AuxSessionModel auxSessionModel = this.criarAuxSession(licenca, loginModel, operador, modulo, versao);

		//log de acesso
		this.insertLogAcesso(loginModel.getEntidade(), modulo, operador, loginModel.getRequest());

		//validar se a versão está atualizada ou se é muito antiga
		validarVersaoAntiga(auxSessionModel);
		return auxSessionModel;
	}

	/**
	 * Retorna o operador ou lança exceção
	 *
	 * @param loginModel
	 * @param modulo
	 * @return
	 */
	private OperadorModel validarOperador(LoginModel loginModel, WseModuloModel modulo) {
		// Validates an operator for the module and returns it with its role collection replaced by
		// the filtered roles. Each failure throws a specific exception.
		OperadorModel operador = null;
		// Logins must be 1 to 15 characters, and anything else is rejected before any query.
		if (loginModel.getLogin() == null || loginModel.getLogin().isEmpty() || loginModel.getLogin().length() > 15) {
			throw new LoginInvalidoException(); //login inválido
		}

		// espublicoweb, in any letter case, in ESPORTAL, STP or SCF skips the password check and
		// may log in without a pessoa.
		Boolean isEsPublicoWeb = loginModel.getLogin().equalsIgnoreCase("espublicoweb") && (modulo.getSgModulo().equals("ESPORTAL") || modulo.getSgModulo().equals("STP") || modulo.getSgModulo().equals("SCF"));

		operador = this.pegarOperadorPorLogin(loginModel.getLogin());
		if (operador == null) {
			throw new LoginInvalidoException(); //login inválido - conta não existe
		}

		//validando tentativas incorretas
		if (new InspecaoTentativaLogin(dao).validarOperadorExcessoTentativaLogin(operador)) {
			throw new TentativaIncorretaLoginException();
		}

		// validar senha
		if (operador.podeLogar() && !possuiAvisoBloqueandoLogin(operador)) {
			if (!isEsPublicoWeb) { //somente para controle
				// The password is accepted when ValidaLoginServico validates it, or else when the
				// stored value equals the MD5 sent by the client, ignoring case.
				if (!(new ValidaLoginServico()).oLoginEhValido(operador.getLogin(), loginModel.getSenha(), operador.getSenha())) { //valida a senha
					if (!operador.getSenha().equalsIgnoreCase(loginModel.getSenhaMd5())) {
						throw new LoginInvalidoException(); //login inválido
					}
				}
			}
		} else {
			throw new LoginBloqueadoException(); //login bloqueado
		}

		// nfsMaestro, esMaster and the public web login need no pessoa and skip the
		// exonerated-servant check.
		if (operador.isNfsMaestro() || operador.isEsMaster() || isEsPublicoWeb) { //se isNfsMaestro | isEsMaster | isPublicoWeb pode logar sem possuir pessoa física
			//validando data de vencimento da senha somente no final da validação

		} else if (operador.getPessoa() == null) { //validação pessoa física
			throw new OperadorSemPessoaException(); //operador sem pessoa

		} else { //servidor exonerado não pode logar
			this.validarServidorExonerado(operador);
		}

		// The loaded collection is replaced by the module- and exercise-filtered roles, which
		// later steps and temExatamenteUmEntidadePapel rely on.
		operador.setPapelOperadorCollection(this.buscarPapeisPorOperadorModulo(operador, modulo, loginModel.getEntidade()));

		// Pulando esta verificação para usuários nfsmaestro e esmaster
		if (operador.isNfsMaestro() || operador.isEsMaster()) {
			//validando data de vencimento da senha somente no final da validação
		} else { //Caso entrou aqui é porque é um usuário normal, e deve validar se o mesmo possui Papel/Entidade
			if (operador.getPapelOperadorCollection() == null || operador.getPapelOperadorCollection().size() == 0) {
				throw new AcessoNegadoAoModuloException(); //acesso negado ao módulo
			}

			// With no entity chosen, holding any role in the module is enough here.
			if (loginModel.getEntidade() == null || loginModel.getEntidade().getCodEntidade() == null) {
				//sem entidade selecionada, não há papel na entidade a validar
			} else { //validando se o operador possui um papel nesta entidade
				// With an entity chosen, the operator must hold a role in it. Password expiry is
				// checked before the early return, because that return skips the final expiry
				// check.
				for (WsePapelOperadorModel papel : operador.getPapelOperadorCollection()) {
					if (papel.getEntidade().getCodEntidade().intValue() == loginModel.getEntidade().getCodEntidade().intValue()) {
						if (operador.aSenhaEstaExpirada()) { //a validade da senha vale também com a entidade escolhida
							throw new SenhaExpirouException(); //A senha expirou
						}
						return operador;
					}
				}
				throw new AcessoNegadoAoModuloException(); //acesso negado ao módulo
			}
		}

		// Reached by exempt operators and by ordinary ones without a chosen entity.
		if (operador.aSenhaEstaExpirada()) { //aSenhaEstaExpirada
			throw new SenhaExpirouException(); //A senha expirou
		}

		return operador;
	}

	/**
	 * Checks only that a license row exists, module-wide without an entity and per entity
	 * otherwise. Key and date are validated later by validarLicenca, once the entity is known.
	 */
	private void validarSeExisteLicenca(WseModuloModel modulo, LoginModel loginModel) {
		if (loginModel.getValidaLicenca().equals(TpValidaLicencaType.IGNORA_LICENCA)) {
			return;
		}
		LicencaModel licenca = null;

		if (loginModel.getEntidade() == null) { // licença do módulo sem entidade
			licenca = getLicenca(modulo);
		} else {
			licenca = this.getLicenca(loginModel.getEntidade().getCodEntidade(), modulo);
		}

		if (licenca == null) {
			throw new LicencaNaoEncontradaException(); //licença não encontrada
		}
	}

	/**
	 * Verifica se o operador é um servidor e se ele está exonerado. Caso esteja exonerado, lança ServidorExoneradoException
	 *
	 * @param operador
	 */
	private void validarServidorExonerado(OperadorModel operador) {
		// Only the first servant linked to the operator is examined. An operator with no servant
		// record passes.
		if (operador.getPessoa() == null) {
			throw new OperadorSemPessoaException(); //operador sem pessoa
		}

		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT DISTINCT servidor FROM ServidorModel servidor ");
		sql.append(" JOIN servidor.operadorServidorCollection operadorServidor ");
		sql.append(" JOIN operadorServidor.operador operador ");
		sql.append(" WHERE operador.idOperador = ? ");

		ServidorModel servidor = dao.searchFirstResult(ServidorModel.class, sql.toString(), operador.getIdOperador());
		if (servidor != null && servidor.exonerado()) {
			throw new ServidorExoneradoException(); //servidor exonerado
		}
	}

	/**
	 * Exact string comparison, so the client's system version must equal the stored one character
	 * for character; 2.1 and 2.10 differ.
	 */
	private void validarVersao(WseVersaoModel versao, String nrVersaoSistema) {
		if (!nrVersaoSistema.equals(versao.getNrVersaoSistema())) {
			throw new VersaoDoSistemaInvalidaException(); //versão do Sistema é inválida
		}
	}

	/**
	 * Método que valida se a versão do war está desatualizada
	 *
	 * @param auxSessionModel
	 */
	private void validarVersaoAntiga(AuxSessionModel auxSessionModel) {
		//sem data de criação da versão esta validação é ignorada
		if (VersaoSistemasWeb.dataCriacao() == null) {
			return;
		}

		//tolerancia de 31 dias
		long toleranciaUmMes = 1000L*60*60*24*31;

		Date dataServidorAplicacao = new Date();

		// The 31-day tolerance uses a long literal because 1000*60*60*24*31 = 2678400000 exceeds
		// the int maximum of 2147483647. A build 32 days old, older or newer, throws
		// VersaoAntigaException.
		long diferenca = Math.abs(dataServidorAplicacao.getTime() - VersaoSistemasWeb.dataCriacao().getTime());
		if (diferenca > toleranciaUmMes) {
			throw new VersaoAntigaException(auxSessionModel); //versão do Sistema muito antiga
		}
	}

	/**
	 * Collects every input error first, then verifies the current password before changing
	 * anything. The caller gets messages back instead of exceptions for input and credential
	 * problems.
	 */
	public EsMensagens redefinirSenha(String login, String senha, String senhaNova, String senhaNovaConfirmacao) {
		EsMensagens esMensagens = new EsMensagens();
		if (login == null || login.trim().isEmpty()) {
			esMensagens.adicionarNovoErroNaoNulo("Login");
		}
		if (senha == null || senha.trim().isEmpty()) {
			esMensagens.adicionarNovoErroNaoNulo("Senha atual");
		}
		if (senhaNova == null || senhaNova.trim().isEmpty()) {
			esMensagens.adicionarNovoErroNaoNulo("Senha nova");
		}
		if (senhaNovaConfirmacao == null || senhaNovaConfirmacao.trim().isEmpty()) {
			esMensagens.adicionarNovoErroNaoNulo("Senha nova confirmação");
		}
		// Runs even when other fields are blank, so a null confirmation with a non-null new
		// password yields both the not-null and the mismatch errors.
		if (senhaNova != null && !senhaNova.equals(senhaNovaConfirmacao)) {
			esMensagens.adicionarNovoErro("Senha nova e confirmação são diferentes");
		}
		if (!esMensagens.contemErro()) {
			OperadorModel operador = this.pegarOperadorPorLogin(login);
			// An unknown login and a wrong current password produce the same message.
			if (operador != null && (new ValidaLoginServico()).oLoginEhValido(operador.getLogin(), senha, operador.getSenha())) {

				// The new password is hashed together with the login. The failed-attempt counter
				// is reset, so a blocked-by-attempts account becomes usable again.
				operador.setSenha(new CriaSenhaServico().criarSenhaCriptografada(login, senhaNova));
				operador.setDataUltimaSenha(new Date());
				operador.setTentativaLoginMalSucedida(0);
				// A parameter value of 0, or one that is missing or unreadable, clears the expiry
				// date. For example, 90 sets the expiry 90 days from now.
				int diasValidade = this.buscarDiasValidadeSenha();
				if (diasValidade == 0) {
					operador.setDataValidadeSenha(null);
				} else {
					operador.setDataValidadeSenha(TreatDate.adicionaDiasToDate(new Date(), diasValidade));
				}
				
				// The update runs in its own Conexao, closed by try-with-resources. A failure is
				// printed and rethrown unchecked.
				try(Conexao c = new Conexao(dao.getEntityManager(), operador)) {
					c.beginTransaction();
					try {
						c.atualizar(operador);
						c.commitTransaction();
					} catch (Exception e) {
						e.printStackTrace();
						throw new RuntimeException(e);
					}
				}
			} else {
				esMensagens.adicionarNovoErro("Login ou senha atual inválidos");
			}
		}
		return esMensagens;
	}

	/**
	 * Busca o parâmetro 'PERIODODIASVALIDADESENHA' - Número de dias para validade da senha
	 *
	 * @return
	 */
	private int buscarDiasValidadeSenha() {
		// Reads the validity parameter and parses the first non-null value. For example, "90"
		// gives 90, while "abc" or a non-String value gives 0 through the catch, and no rows also
		// gives 0.
		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" SELECT CPV.VALOR ");
		consulta.concatenar(" FROM SCP55_CONFIG_PARAMETRO CP ");
		consulta.concatenar(" JOIN SCP55_CONFIG_PARAMETROVALOR CPV ON (CPV.IDCONFIG_PARAMETRO=CP.IDCONFIG_PARAMETRO) ");
		consulta.concatenar(" WHERE CP.CODPARAMETRO = 'PERIODODIASVALIDADESENHA' ");
		List<Object> objetos = dao.buscarSqlNativo(consulta);
		for (Object o : objetos) {
			if (o != null) {
				try {
					return Integer.parseInt((String) o);
				} catch (Exception e) {
					return 0;
				}
			}
		}
		return 0;
	}

	/**
	 * Marks every active access log row for the session id as inactive in a single transaction.
	 * Errors are printed and rolled back, not rethrown, so logoff never fails for the caller.
	 */
	public void logoff(String sessionId) {

		ConsultaComParametros consulta = new ConsultaComParametros(WseLogAcessoModel.class);
		consulta.concatenar(" SELECT log ");
		consulta.concatenar(" FROM WseLogAcessoModel log ");
		consulta.concatenar(" WHERE log.dsSessionId = :sessionId ");
		consulta.concatenar(" AND   log.sessaoAtiva = 1 ");
		consulta.adicionarParametro("sessionId", sessionId);
		List<WseLogAcessoModel> logs = dao.buscar(consulta);
		dao.beginTransaction();
		try {
			for (WseLogAcessoModel log : logs) {
				log.setSessaoAtiva(false);
				dao.atualizar(log);
			}
			dao.commitTransaction();
		} catch (Exception e) {
			e.printStackTrace();
			dao.rollbackTransaction();
		}
	}

	/**
	 * Counts notices read by the operator that are still running, flagged bloqueiaLogin and
	 * created by another operator; any match blocks login. The query uses its own Conexao, not the
	 * shared DAO.
	 */
	private boolean possuiAvisoBloqueandoLogin(OperadorModel operador) {
		try(Conexao conexao = new Conexao()) {
			ConsultaComParametros consulta = new ConsultaComParametros(Number.class);
			consulta.concatenar("SELECT COUNT(avisolido) ");
			consulta.concatenar("FROM WseAvisoLidoModel avisolido ");
			consulta.concatenar("JOIN avisolido.aviso aviso ");
			consulta.concatenar("WHERE avisolido.operador.idOperador = :idOperador ");
			consulta.concatenar("AND aviso.dataFim > :dataFim ");
			consulta.concatenar("AND aviso.bloqueiaLogin = 1 ");
			consulta.concatenar("AND aviso.operadorCriador.idOperador <> :idOperadorCriador ");
			consulta.adicionarParametro("idOperador", operador.getIdOperador());
			consulta.adicionarParametro("dataFim", TreatDate.getAgoraTimestamp());
			consulta.adicionarParametro("idOperadorCriador", operador.getIdOperador());
			Number totalAvisosBloqueando = (Number) conexao.buscarResultadoUnico(consulta);
			return totalAvisosBloqueando.intValue() > 0;
		}
	}

	/**
	 * Global switch from BLOQUEARLOGINSERVDESONERADO, meaning the value row with no entity and no
	 * exercise. "1" gives true, any other number false, and a missing value null, which
	 * servidorAtivo treats as off.
	 */
	private Boolean flagValidarOperadorComoServidorAtiva() {
		Boolean flagAtiva = false;
		try(Conexao conexao = new Conexao()) {
			ConsultaComParametros consulta = new ConsultaComParametros();
			consulta.concatenar("SELECT ");
			consulta.concatenar("  PV.VALOR ");
			consulta.concatenar("FROM ");
			consulta.concatenar("  SCP55_CONFIG_PARAMETRO P ");
			consulta.concatenar("    JOIN SCP55_CONFIG_PARAMETROVALOR PV ON (PV.IDCONFIG_PARAMETRO=P.IDCONFIG_PARAMETRO) ");
			consulta.concatenar("WHERE ");
			consulta.concatenar(" PV.CODENTIDADE IS NULL AND ");
			consulta.concatenar(" PV.EXERCICIO IS NULL AND ");
			consulta.concatenar(" P.CODPARAMETRO = :CODPARAMETRO ");
			consulta.adicionarParametro("CODPARAMETRO", "BLOQUEARLOGINSERVDESONERADO");
			Object resultado = conexao.buscarResultadoUnicoNativo(consulta);
			flagAtiva = resultado != null ? Integer.parseInt(resultado.toString()) == 1 : null;
		}
		return flagAtiva;
	}

	/**
	 * Decides whether the operator's person still counts as an active servant, using three native
	 * queries on SRH_PESSOAPUBLICA. An operator without pessoa, or a person with no public record,
	 * passes.
	 */
	private Boolean validarOperadorComoServidorAtivo(LoginModel loginModel) {
		Boolean dataInicioValida = false;
		Boolean dataRescisaoValida = false;
		List<Object> listRetorno = null;
		OperadorModel operador = this.pegarOperadorPorLogin(loginModel.getLogin());
		if (operador.getPessoa() == null)
			return true;
		try(Conexao conexao = new Conexao()) {
			ConsultaComParametros consulta = new ConsultaComParametros();
			consulta.concatenar("SELECT ");
			consulta.concatenar(" COUNT(SRH_PESSOAPUBLICA.IDPESSOAPUBLICA) ");
			consulta.concatenar("FROM ");
			consulta.concatenar(" SRH_PESSOAPUBLICA ");
			consulta.concatenar("WHERE ");
			consulta.concatenar(" CODPESSOAFISICA = :CODPESSOA ");
			consulta.adicionarParametro("CODPESSOA", operador.getPessoa().getCodPessoa());
			Object resultado = conexao.buscarResultadoUnicoNativo(consulta);
			Integer totalPessoaPublica = resultado != null ? Integer.parseInt(resultado.toString()) : null;
			if (totalPessoaPublica == 0)
				return true;

			consulta = new ConsultaComParametros();
			consulta.concatenar("SELECT ");
			consulta.concatenar(" COUNT(SRH_PESSOAPUBLICA.IDPESSOAPUBLICA) ");
			consulta.concatenar("FROM ");
			consulta.concatenar(" SRH_PESSOAPUBLICA ");
			consulta.concatenar("WHERE ");
			consulta.concatenar(" CODPESSOAFISICA = :CODPESSOA ");
			// Counts the person's records with TIPOPESSOAPUBLICA 5 or 7. A positive count matching
			// the total count leads to false before any date is examined.
			consulta.concatenar(" AND TIPOPESSOAPUBLICA IN (5,7) ");
			consulta.adicionarParametro("CODPESSOA", operador.getPessoa().getCodPessoa());
			resultado = conexao.buscarResultadoUnicoNativo(consulta);
			Integer totalPessoaAposentada = resultado != null ? Integer.parseInt(resultado.toString()) : 0;
			if (totalPessoaAposentada > 0 && (totalPessoaAposentada == totalPessoaPublica)) {
				return false;
			}

			consulta = new ConsultaComParametros();
			consulta.concatenar("SELECT");
			consulta.concatenar(" PB.CODPESSOAFISICA, ");
			consulta.concatenar(" PB.TIPOPESSOAPUBLICA,");
			// Both date columns are cast to TIMESTAMP so the loops below can cast columns 2 and 3
			// to java.sql.Timestamp.
			consulta.concatenar(" CAST(PB.DATAINICIO AS TIMESTAMP) AS DATAINICIO, ");
			consulta.concatenar(" CAST(R.DTRESCISAO AS TIMESTAMP) AS DTRESCISAO, ");
			consulta.concatenar(" O.LOGIN, ");
			consulta.concatenar(" O.CODPESSOA ");
			consulta.concatenar("FROM ");
			consulta.concatenar(" SRH_PESSOAPUBLICA PB ");
			consulta.concatenar(" LEFT JOIN SRH_RESCISAO R ON (R.IDPESSOAPUBLICA = PB.IDPESSOAPUBLICA) ");
			consulta.concatenar(" JOIN OPERADOR O ON (O.CODPESSOA = PB.CODPESSOAFISICA) ");
			consulta.concatenar("WHERE ");
			consulta.concatenar(" PB.CODPESSOAFISICA = :CODPESSOA ");
			// Only records of other types take part in the date checks.
			consulta.concatenar(" AND PB.TIPOPESSOAPUBLICA NOT IN (5,7) ");
			consulta.concatenar("ORDER BY ");
			consulta.concatenar(" PB.CODPESSOAFISICA ");
			consulta.adicionarParametro("CODPESSOA", operador.getPessoa().getCodPessoa());
			listRetorno = conexao.buscarSqlNativo(consulta);
		}

		// Needs at least one record whose start is now or earlier; a start in the future does not
		// count.
		for (Object retorno : listRetorno) {
			Object[] coluna = (Object[]) retorno;
			Timestamp dataInicio = coluna[2] != null ? (Timestamp) coluna[2] : null;
			if (dataInicio != null && dataInicio.compareTo(Timestamp.from(Instant.now())) <= 0) {
				dataInicioValida = true;
				break;
			}
		}

		// Needs at least one record with no rescission or with one in the future. The two tests
		// may be met by different records: a past start with a past rescission plus a future start
		// with no rescission gives true.
		for (Object retorno : listRetorno) {
			Object[] coluna = (Object[]) retorno;
			Timestamp dataRescisao = coluna[3] != null ? (Timestamp) coluna[3] : null;
			if (dataRescisao == null || dataRescisao.compareTo(Timestamp.from(Instant.now())) > 0) {
				dataRescisaoValida = true;
				break;
			}
		}

		// No qualifying rows leaves both flags false, so the result is false.
		return dataInicioValida && dataRescisaoValida;
	}

	/**
	 * With the switch off or missing, every operator counts as active; only when it is on does the
	 * SRH check run.
	 */
	public Boolean servidorAtivo(LoginModel loginModel) {
		Boolean flagAtiva = flagValidarOperadorComoServidorAtiva();
		if (flagAtiva == null || !flagAtiva)
			return true;

		return validarOperadorComoServidorAtivo(loginModel);
	}

	/**
	 * Indica se a integração WebPlano está ativa de acordo com o parâmetro de integração
	 * @return
	 */
	public Boolean isIntegradoWebPlano() {
		// Compares the parameter value with the name of INTEGRACAO_WEB_SIM; any other value means
		// no integration.
		String integrado = parameterSystemBO.getVlParameter(ParametroIntegracaoWebType.INTEGRACAO_WEB.name());
		return integrado.equals(ParametroIntegracaoWebType.INTEGRACAO_WEB_SIM.getName());
	}

	/**
	 * Retorna o link fixo da central de apresentação
	 * @return
	 */
	public String linkIntegradoWebPlano() {
		// Fixed value, not read from web_parametro as in buscarUrlIntegracaoWebPlano.
		return "https://central-apresentacao.example/#/";
	}

	private String getUrlBase(HttpServletRequest request) {
		String scheme     = request.getScheme();
		String serverName = request.getServerName();
		int    serverPort = request.getServerPort();

		boolean isDefaultPort = ("http".equals(scheme) && serverPort == 80) || ("https".equals(scheme) && serverPort == 443);

		return isDefaultPort ? scheme + "://" + serverName : scheme + "://" + serverName + ":" + serverPort;
	}

	/**
	 * Busca em web_parametro a url de produção da integração
	 * @return
	 */
	public String buscarUrlIntegracaoWebPlano() {
		// Returns the first value of INTEGRACAO_WEB_URL_PRODUCAO, or null when no row exists.
		ConsultaComParametros consulta = new ConsultaComParametros(String.class);
		consulta.concatenar(" SELECT wp.valor ");
		consulta.concatenar(" FROM web_parametro wp ");
		consulta.concatenar(" WHERE nome = 'INTEGRACAO_WEB_URL_PRODUCAO' ");
		List<Object> listaObj = dao.buscarSqlNativo(consulta);
		if (listaObj == null || listaObj.isEmpty())
			return null;
		String url = null;
		for (Object obj : listaObj) {
			url = obj.toString();
			break;
		}
		return url;
	}

	/**
	 * Looks up an entity by its UUID through a single-result query.
	 */
	public EntidadeModel buscarEntidadePorEntidadeUUID(String entidadeUuid) {
		ConsultaComParametros consulta = new ConsultaComParametros(String.class);
		consulta.concatenar(" SELECT e ");
		consulta.concatenar(" FROM EntidadeModel e ");
		consulta.concatenar(" WHERE e.entidadeUuid = :entidadeUuid ");
		consulta.adicionarParametro("entidadeUuid", entidadeUuid);
		return dao.buscarResultadoUnico(consulta);
	}

	/**
	 * Localiza um operador através do CPF.
	 * @param cpf
	 * @return operador contendo somente o login, ou null.
	 */
	public OperadorModel buscarOperadorPorCpf(String cpf) {
		// Active operators (flag 1 or null) whose partesistema is the lowest id with the given
		// name, matched by CPF and ordered by operator id. The first login found goes into a new
		// OperadorModel holding only that login, or null when none matches.
		ConsultaComParametros consulta = new ConsultaComParametros(String.class);
		consulta.concatenar(" SELECT o.login ");
		consulta.concatenar(" FROM operador o ");
		consulta.concatenar(" JOIN pessoafisica pf ON pf.codpessoa = o.codpessoa ");
		consulta.concatenar(" WHERE (o.flagativo = 1 OR o.flagativo IS NULL) ");
		consulta.concatenar(" AND o.idpartesistema = (SELECT MIN(ps.idpartesistema) ");
		consulta.concatenar(" 	FROM partesistema ps ");
		consulta.concatenar(" 	WHERE ps.nome = '<< SCP 500 >>' ) ");
		consulta.concatenar(" AND pf.cpf = :cpf ");
		consulta.adicionarParametro("cpf", cpf);
		consulta.concatenar(" ORDER BY o.idoperador ");
		List<Object> listaObj = dao.buscarSqlNativo(consulta);
		if (listaObj == null || listaObj.isEmpty())
			return null;
		OperadorModel operador = new OperadorModel();
		for (Object obj : listaObj) {
			String login = obj.toString();
			operador.setLogin(login);
			break;
		}
		return operador;
	}

	/**
	 * Faz a validação do operador para login AUTOMÁTICO via link fornecido pelo WebPlano
	 * @param loginModel
	 * @return OperadorModel
	 */
	private OperadorModel validarOperadorViaWebPlano(LoginModel loginModel, WseModuloModel modulo) {
		// Same checks as validarOperador except that no password is verified and no password
		// expiry is checked on either path.
		OperadorModel operador = null;
		if (loginModel.getLogin() == null || loginModel.getLogin().isEmpty() || loginModel.getLogin().length() > 15) {
			throw new LoginInvalidoException(); //login inválido
		}

		Boolean isEsPublicoWeb = loginModel.getLogin().equalsIgnoreCase("espublicoweb") && (modulo.getSgModulo().equals("ESPORTAL") || modulo.getSgModulo().equals("STP") || modulo.getSgModulo().equals("SCF"));

		operador = this.pegarOperadorPorLogin(loginModel.getLogin());
		if (operador == null) {
			throw new LoginInvalidoException(); //login inválido - conta não existe
		}

		//validando tentativas incorretas
		if (new InspecaoTentativaLogin(dao).validarOperadorExcessoTentativaLogin(operador)) {
			throw new TentativaIncorretaLoginException();
		}

		// The block state is still enforced, so a blocked account or a blocking notice stops this
		// login too.
		if (operador.podeLogar() && !possuiAvisoBloqueandoLogin(operador)) {
			//a senha não é validada no login via WebPlano
		} else {
			throw new LoginBloqueadoException(); //login bloqueado
		}

		if (operador.isNfsMaestro() || operador.isEsMaster() || isEsPublicoWeb) { //se isNfsMaestro | isEsMaster | isPublicoWeb pode logar sem possuir pessoa física

		} else if (operador.getPessoa() == null) { //validação pessoa física
			throw new OperadorSemPessoaException(); //operador sem pessoa

		} else { //servidor exonerado não pode logar
			this.validarServidorExonerado(operador);
		}

		operador.setPapelOperadorCollection(this.buscarPapeisPorOperadorModulo(operador, modulo, loginModel.getEntidade()));

		// Pulando esta verificação para usuários nfsmaestro e esmaster
		if (operador.isNfsMaestro() || operador.isEsMaster()) {
		} else { //Caso entrou aqui é porque é um usuário normal, e deve validar se o mesmo possui Papel/Entidade
			if (operador.getPapelOperadorCollection() == null || operador.getPapelOperadorCollection().size() == 0) {
				throw new AcessoNegadoAoModuloException(); //acesso negado ao módulo
			}

			if (loginModel.getEntidade() == null || loginModel.getEntidade().getCodEntidade() == null) {
				//sem entidade selecionada, não há papel na entidade a validar
			} else { //validando se o operador possui um papel nesta entidade
				for (WsePapelOperadorModel papel : operador.getPapelOperadorCollection()) {
					// A role in the chosen entity returns at once, with no expiry check.
					if (papel.getEntidade().getCodEntidade().intValue() == loginModel.getEntidade().getCodEntidade().intValue()) {
						return operador;
					}
				}
				throw new AcessoNegadoAoModuloException(); //acesso negado ao módulo
			}
		}

		return operador;
	}

	/**
	 * Same sequence as validarLoginCriandoSessao, but the operator comes from
	 * validarOperadorViaWebPlano, so no password is required.
	 */
	private AuxSessionModel validarLoginCriandoSessaoViaWebPlano(LoginModel loginModel) {
		WseModuloModel modulo = getModulo(loginModel.getSgModulo(), loginModel.getNrVersaoProjeto());
		WseVersaoModel versao = getVersao();
		this.validarDataHoraDosServidores();
		validarVersao(versao, loginModel.getNrVersaoSistema());
		this.validarSeExisteLicenca(modulo, loginModel);
		loginModel = this.carregarEntidadeNoLogin(loginModel);
		OperadorModel operador = this.validarOperadorViaWebPlano(loginModel, modulo);

		if (temExatamenteUmEntidadePapel(operador)) { //se o operador possuir somente 1 papel em somente 1 entidade, não irá para tela da seleção de papéis e entidades
			WsePapelOperadorModel papelOperador = operador.getPapelOperadorCollection().iterator().next();
			loginModel.setEntidade(papelOperador.getEntidade());
			loginModel.setIdPapel(papelOperador.getPapel().getIdPapel());
			return this.validarLoginNaEntidadePapelCriandoSessao(loginModel);
		}

		AuxSessionModel auxSessionModel = this.criarAuxSessionSomenteParaSelecionarEntidadePapel(operador, modulo, loginModel.getNrExercicio(), loginModel.getRequest(), versao);
		throw new SelecioneUmPapelEntidadeException(auxSessionModel);
	}

	/**
	 * Same outcome handling as validarLogin, including recording the success before the
	 * active-server check and dropping the session on SERVER_INATIVO.
	 */
	public LoginResultadoModel validarLoginViaWebPlano(LoginModel loginModel) {
		try {
			AuxSessionModel auxSessionModel = this.validarLoginCriandoSessaoViaWebPlano(loginModel);
			new InspecaoTentativaLogin(dao).registrarTentativaLoginComSucesso(auxSessionModel);

			if (!this.servidorAtivo(loginModel)) {
				return new LoginResultadoModel(null, TpResultLoginType.SERVER_INATIVO, "Servidor sem matrícula ativa");
			}

			return new LoginResultadoModel(auxSessionModel);
		}
		catch (LoginException e) {
			new InspecaoTentativaLogin(dao).registrarTentativaLogin(loginModel, e);
			return new LoginResultadoModel(e.getAuxSessionModel(), e.resultado(), e.getMessage());
		}
	}
}
