package es.brisarex.business.security.login.exception;

import es.brucutu.business.TpResultLoginType;

/**
 * O operador nao tem papel no modulo, ou na entidade escolhida.
 */
public class AcessoNegadoAoModuloException extends LoginException {

	private static final long serialVersionUID = 1L;

	public AcessoNegadoAoModuloException() {
		// Carries the standard message and no session.
		super(TpResultLoginType.ACESSO_NEGADO_AO_MODULO);
	}
}
