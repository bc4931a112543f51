package es.model.stm.types;

/**
 * Origem de uma observacao do cadastro.
 */
public enum TpOrigemObservacaoType {
	/**
	 * NAO_ENUMERADO is the only constant, so a value here is it or null.
	 */
	NAO_ENUMERADO
}
