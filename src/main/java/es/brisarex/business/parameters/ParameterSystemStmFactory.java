package es.brisarex.business.parameters;

import es.brisarex.business.parameters.stm.options.ParameterResponsavelFiscalType;
import es.brisarex.dao.DaoBase;
import es.dao.Conexao;

/**
 * Parametros do sistema tributario lidos fora de uma sessao: cada consulta abre a sua conexao e ve so o que ja esta
 * confirmado no banco.
 */
public final class ParameterSystemStmFactory {

	private static final ParameterSystemStmFactory INSTANCIA = new ParameterSystemStmFactory();

	private ParameterSystemStmFactory() {
	}

	public static ParameterSystemStmFactory getInstance() {
		return INSTANCIA;
	}

	/**
	 * @return se o parametro CONTROLA_RESPONSAVEL_FISCAL tem a opcao SIM
	 */
	public boolean controlaResponsavelFiscal() {
		// A new connection on every call, closed on return, so each call reads the database again
		// and sees only committed values.
		try (Conexao conexao = new Conexao()) {
			// The constant comes first, so a missing parameter (null) gives false; a saved value
			// that is not an option throws ExceptionBusiness.
			return ParameterResponsavelFiscalType.CONTROLA_RESPONSAVEL_FISCAL_SIM.equals(new ParameterSystemStmBO(new DaoBase(conexao, null))
					.getParameterSelectSemValidar(ParameterResponsavelFiscalType.CONTROLA_RESPONSAVEL_FISCAL));
		}
	}
}
