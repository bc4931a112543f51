package es.brisarex.business.parameters.stm.options;

/**
 * Nomes genericos (completo e reduzido) do grupo de taxas ligadas ao IPTU sem o IPTU do exercicio.
 */
public enum ParameterNmTaxasIptuType {
	/**
	 * Each constant name is a parameter key holding one generic name, full or reduced.
	 */
	NM_TAXAS_IPTU, NM_TAXAS_IPTU_REDUZIDO
}
