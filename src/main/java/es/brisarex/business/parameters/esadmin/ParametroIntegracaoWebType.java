package es.brisarex.business.parameters.esadmin;

/**
 * Parametro da integracao web (WEB_PARAMETRO) e o valor que a liga.
 */
public enum ParametroIntegracaoWebType {
	/**
	 * getName gives the stored text: the NOME for INTEGRACAO_WEB and the VALOR "SIM" for
	 * INTEGRACAO_WEB_SIM.
	 */
	INTEGRACAO_WEB("INTEGRACAO_WEB"), INTEGRACAO_WEB_SIM("SIM");

	private final String name;

	ParametroIntegracaoWebType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
