/*
 * Login refusal with result OPERADOR_SEM_PESSOA and that type's own message; it carries no
 * session.
 */
package es.brisarex.business.security.login.exception;

import es.brucutu.business.TpResultLoginType;

/**
 * O operador nao tem pessoa vinculada.
 */
public class OperadorSemPessoaException extends LoginException {

	private static final long serialVersionUID = 1L;

	public OperadorSemPessoaException() {
		super(TpResultLoginType.OPERADOR_SEM_PESSOA);
	}
}
