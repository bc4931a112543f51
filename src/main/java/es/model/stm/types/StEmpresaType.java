package es.model.stm.types;

/**
 * Situacao de uma empresa do municipio; os valores sao os mesmos da empresa de fora.
 */
public enum StEmpresaType {
	NAO_ENUMERADO, PRE_CADASTRO, ATIVA, INAPTA, BAIXADA, SUSPENSA, NULA;

	/**
	 * @return o valor gravado no banco, igual a posicao na declaracao
	 */
	public Integer getValue() {
		return ordinal();
	}
}
