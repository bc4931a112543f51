/*
 * Login refusal with result SERVIDOR_EXONERADO and that type's own message; it carries no session.
 */
package es.brisarex.business.security.login.exception;

import es.brucutu.business.TpResultLoginType;

/**
 * O operador e um servidor exonerado.
 */
public class ServidorExoneradoException extends LoginException {

	private static final long serialVersionUID = 1L;

	public ServidorExoneradoException() {
		super(TpResultLoginType.SERVIDOR_EXONERADO);
	}
}
