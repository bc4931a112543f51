package es.model.stm.types;

/**
 * Situacao de uma empresa de fora.
 */
public enum StEmpresaForaType {
	NAO_ENUMERADO, PRE_CADASTRO, ATIVA, INAPTA, BAIXADA, SUSPENSA, NULA;

	/**
	 * @return o valor gravado no banco, igual a posicao na declaracao
	 */
	public Integer getValue() {
		return ordinal();
	}
}
