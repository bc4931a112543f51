package es.brisarex.business.security.login.exception;

import es.brucutu.business.TpResultLoginType;

/**
 * A senha do operador passou da validade.
 */
public class SenhaExpirouException extends LoginException {

	private static final long serialVersionUID = 1L;

	public SenhaExpirouException() {
		// Carries the standard message and no session.
		super(TpResultLoginType.SENHA_EXPIROU);
	}
}
