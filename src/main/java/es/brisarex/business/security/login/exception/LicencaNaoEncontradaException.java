package es.brisarex.business.security.login.exception;

import es.brucutu.business.TpResultLoginType;

/**
 * Nao ha licenca do modulo (na entidade).
 */
public class LicencaNaoEncontradaException extends LoginException {

	private static final long serialVersionUID = 1L;

	public LicencaNaoEncontradaException() {
		// Carries the standard message and no session.
		super(TpResultLoginType.LICENCA_NAO_ENCONTRADA);
	}
}
