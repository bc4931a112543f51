package es.brisarex.business.security.login.exception;

import es.brucutu.business.TpResultLoginType;
import es.brisarex.business.security.AuxSessionModel;

/**
 * A versao instalada e muito antiga; leva a sessao ja montada.
 */
public class VersaoAntigaException extends LoginException {

	private static final long serialVersionUID = 1L;

	public VersaoAntigaException(AuxSessionModel auxSessionModel) {
		// Because the session is carried, the password counts as accepted and the count is reset.
		super(TpResultLoginType.VERSAO_ANTIGA, TpResultLoginType.VERSAO_ANTIGA.getMensagem(), auxSessionModel);
	}
}
