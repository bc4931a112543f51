package es.brisarex.business.security.login.exception;

import es.brucutu.business.TpResultLoginType;

/**
 * Login vazio, longo demais, inexistente ou senha errada.
 */
public class LoginInvalidoException extends LoginException {

	private static final long serialVersionUID = 1L;

	public LoginInvalidoException() {
		// This is the only type InspecaoTentativaLogin counts as a wrong-password attempt.
		super(TpResultLoginType.LOGIN_INVALIDO);
	}
}
