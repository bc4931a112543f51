package es.brisarex.business.security.login.exception;

import es.brucutu.business.TpResultLoginType;

/**
 * O operador esta inativo ou um aviso bloqueia o login.
 */
public class LoginBloqueadoException extends LoginException {

	private static final long serialVersionUID = 1L;

	public LoginBloqueadoException() {
		// Carries the standard message and no session.
		super(TpResultLoginType.LOGIN_BLOQUEADO);
	}
}
