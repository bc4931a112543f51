package es.brisarex.business.security.login.exception;

import es.brucutu.business.TpResultLoginType;
import es.brisarex.business.security.AuxSessionModel;

/**
 * O operador tem mais de um papel: a sessao parcial segue para a escolha da entidade e do papel.
 */
public class SelecioneUmPapelEntidadeException extends LoginException {

	private static final long serialVersionUID = 1L;

	public SelecioneUmPapelEntidadeException(AuxSessionModel auxSessionModel) {
		// The session is non-null, so registrarTentativaLogin resets the operator's wrong-password
		// count.
		super(TpResultLoginType.SELECIONE_UM_PAPEL_ENTIDADE, TpResultLoginType.SELECIONE_UM_PAPEL_ENTIDADE.getMensagem(), auxSessionModel);
	}
}
