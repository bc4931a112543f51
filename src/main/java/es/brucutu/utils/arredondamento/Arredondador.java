package es.brucutu.utils.arredondamento;

/**
 * Regra de arredondamento de valores.
 */
public interface Arredondador {

	/**
	 * Null handling is left to each implementation.
	 */
	Double arredondar(Double valor);
}
