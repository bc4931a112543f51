/*
 * Reads the INTEGRACAO_WEB system parameter through ParameterSystemWebBO and reports whether its
 * value is the INTEGRACAO_WEB_SIM name.
 */
package es.brisarex.util;

import es.brisarex.business.parameters.ParameterSystemWebBO;
import es.brisarex.business.parameters.esadmin.ParametroIntegracaoWebType;
import es.brisarex.dao.DaoBase;

/**
 * Diz se as pessoas sao mantidas pela contabilidade web (parametro INTEGRACAO_WEB ligado).
 */
public class VerificaIntegracaoContabilidadeWeb {

	private final DaoBase dao;

	private VerificaIntegracaoContabilidadeWeb(DaoBase dao) {
		this.dao = dao;
	}

	public static VerificaIntegracaoContabilidadeWeb of(DaoBase dao) {
		return new VerificaIntegracaoContabilidadeWeb(dao);
	}

	public boolean isIntegrado() {
		// The constant sits on the left of equals, so a null parameter value gives false instead
		// of an exception. Each call builds a new ParameterSystemWebBO.
		return ParametroIntegracaoWebType.INTEGRACAO_WEB_SIM.getName().equals(
				new ParameterSystemWebBO(dao).getVlParameter(ParametroIntegracaoWebType.INTEGRACAO_WEB.name()));
	}
}
