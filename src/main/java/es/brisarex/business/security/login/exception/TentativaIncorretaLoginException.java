package es.brisarex.business.security.login.exception;

import es.brucutu.business.TpResultLoginType;

/**
 * O operador passou do limite de tentativas com senha errada.
 */
public class TentativaIncorretaLoginException extends LoginException {

	private static final long serialVersionUID = 1L;

	public TentativaIncorretaLoginException() {
		// Carries no session, so registrarTentativaLogin leaves the count unchanged.
		super(TpResultLoginType.TENTATIVA_INCORRETA);
	}
}
