package es.brisarex.business.security.login.exception;

import es.brucutu.business.TpResultLoginType;

/**
 * A licenca esta incompleta ou a chave de liberacao nao confere.
 */
public class LicencaInvalidaException extends LoginException {

	private static final long serialVersionUID = 1L;

	public LicencaInvalidaException() {
		// Carries the standard message and no session.
		super(TpResultLoginType.LICENCA_INVALIDA);
	}
}
