package es.brisarex.business.security.login.service;

import es.brucutu.utils.TreatNull;
import es.brisarex.business.OperadorService;
import es.brisarex.business.security.AuxSessionModel;
import es.brisarex.business.security.login.LoginModel;
import es.brisarex.business.security.login.exception.LoginException;
import es.brisarex.business.security.login.exception.LoginInvalidoException;
import es.brisarex.dao.DaoBase;
import es.model.sgpm.model.OperadorModel;

/**
 * Conta as tentativas de login com senha errada de cada operador (OPERADOR.TENTATIVALOGINMALSUCEDIDA); ao chegar
 * ao limite, o login do operador fica bloqueado ate a troca da senha.
 */
public class InspecaoTentativaLogin {

	/** Tentativas seguidas com senha errada que bloqueiam o login. */
	public static final int LIMITE_TENTATIVAS = 5;

	private final DaoBase dao;

	public InspecaoTentativaLogin(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Senha aceita: zera a contagem do operador da sessao.
	 */
	public void registrarTentativaLoginComSucesso(AuxSessionModel auxSession) {
		// A null session or operator leaves the count untouched. Stops that carry no session pass
		// through here as no-ops.
		if (auxSession != null && auxSession.getOperadorLogado() != null) {
			gravarTentativas(auxSession.getOperadorLogado(), 0);
		}
	}

	/**
	 * Login recusado: soma uma tentativa quando o login existe e a senha foi recusada; quando a parada traz a
	 * sessao (a senha ja foi aceita), zera a contagem.
	 */
	public void registrarTentativaLogin(LoginModel loginModel, LoginException e) {
		if (e instanceof LoginInvalidoException) {
			// The operator is looked up again by login. An unknown login has no row to count
			// against and is ignored.
			OperadorModel operador = new OperadorService(dao.getEntityManager(), dao.getAuxSession())
					.getOperadorFromLogin(loginModel.getLogin());
			if (operador != null) {
				// For example, a stored 4 becomes 5, which reaches LIMITE_TENTATIVAS.
				gravarTentativas(operador, TreatNull.getInteger(operador.getTentativaLoginMalSucedida()) + 1);
			}
		} else {
			registrarTentativaLoginComSucesso(e.getAuxSessionModel());
		}
	}

	/**
	 * @return true quando o operador chegou ao limite de tentativas com senha errada
	 */
	public boolean validarOperadorExcessoTentativaLogin(OperadorModel operador) {
		// The check uses >= rather than ==, so a count that goes past the limit stays blocked.
		return TreatNull.getInteger(operador.getTentativaLoginMalSucedida()) >= LIMITE_TENTATIVAS;
	}

	private void gravarTentativas(OperadorModel operador, int tentativas) {
		// A write happens only when the value changes, so a login whose count is already 0 issues
		// no update.
		if (tentativas != TreatNull.getInteger(operador.getTentativaLoginMalSucedida())) {
			operador.setTentativaLoginMalSucedida(tentativas);
			dao.atualizar(operador);
		}
	}
}
