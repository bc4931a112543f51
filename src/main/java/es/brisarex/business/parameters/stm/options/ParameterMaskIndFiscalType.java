package es.brisarex.business.parameters.stm.options;

/**
 * Mascaras das partes da indicacao fiscal de um imovel: o parametro de mesmo nome grava a largura da parte, completada
 * com zeros a esquerda.
 */
public enum ParameterMaskIndFiscalType {
	/**
	 * The name is the parameter key; a saved width of 3 turns 7 into 007.
	 */
	UNIDADE
}
