package es.brucutu.utils.escrevedor;

/**
 * Objeto que se escreve em texto para depuracao, indentado pelo nivel.
 */
public interface IEscrevivel {

	String escreve();

	String escreve(int nivel);
}
