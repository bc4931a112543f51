package es.model.stm.types;

/**
 * Tipo de um tributo.
 */
public enum TpTributoType {
	NAO_ENUMERADO, ISSQN
}
