package es.brisarex.business.parameters.stm.options;

/**
 * Parametro do controle de responsavel tributario (fiscal) e as suas opcoes; sem o parametro, nao controla.
 */
public enum ParameterResponsavelFiscalType {
	/**
	 * Only a stored CONTROLA_RESPONSAVEL_FISCAL_SIM turns control on; _NAO or no value leaves it
	 * off.
	 */
	CONTROLA_RESPONSAVEL_FISCAL, CONTROLA_RESPONSAVEL_FISCAL_SIM, CONTROLA_RESPONSAVEL_FISCAL_NAO
}
