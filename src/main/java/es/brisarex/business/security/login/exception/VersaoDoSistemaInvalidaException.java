package es.brisarex.business.security.login.exception;

import es.brucutu.business.TpResultLoginType;

/**
 * A versao do sistema informada difere da gravada em WSE_VERSAO.
 */
public class VersaoDoSistemaInvalidaException extends LoginException {

	private static final long serialVersionUID = 1L;

	public VersaoDoSistemaInvalidaException() {
		// Carries the standard message and no session.
		super(TpResultLoginType.VERSAO_DO_SISTEMA_INVALIDA);
	}
}
