package es.brisarex.business.security.login.exception;

import es.brucutu.business.TpResultLoginType;

/**
 * A licenca do modulo passou da data de liberacao.
 */
public class LicencaExpiradaException extends LoginException {

	private static final long serialVersionUID = 1L;

	public LicencaExpiradaException() {
		// Carries the standard message and no session.
		super(TpResultLoginType.LICENCA_EXPIRADA);
	}
}
