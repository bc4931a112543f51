package es.model.stm.types;

/**
 * Origem da emissao de uma guia.
 */
public enum TpOrigemGuiaType {
	/**
	 * Besides NAO_ENUMERADO, ATENDIMENTO_QUITACAO is the only origin listed here.
	 */
	NAO_ENUMERADO, ATENDIMENTO_QUITACAO
}
