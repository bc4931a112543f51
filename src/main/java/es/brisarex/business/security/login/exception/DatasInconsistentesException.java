package es.brisarex.business.security.login.exception;

import es.brucutu.business.TpResultLoginType;

import java.util.Date;

/**
 * Os relogios do servidor de banco e da aplicacao diferem alem da tolerancia.
 */
public class DatasInconsistentesException extends LoginException {

	private static final long serialVersionUID = 1L;

	public DatasInconsistentesException(Date dataServidorBanco, Date dataServidorAplicacao) {
		// Both dates are appended in Date.toString form. No session is carried.
		super(TpResultLoginType.DATAS_INCONSISTENTES, TpResultLoginType.DATAS_INCONSISTENTES.getMensagem() + " (banco "
				+ dataServidorBanco + ", aplica\u00e7\u00e3o " + dataServidorAplicacao + ")", null);
	}
}
