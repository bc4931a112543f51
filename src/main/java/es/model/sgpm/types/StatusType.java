package es.model.sgpm.types;

/**
 * Situacao de um registro, gravada pelo ordinal: os ativos vem depois de INATIVO.
 */
public enum StatusType {
	/**
	 * Stored as 0 and 1, so new constants go at the end only.
	 */
	INATIVO, ATIVO
}
