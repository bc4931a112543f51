package es.model.sgpm.types;

/**
 * Sexo de uma pessoa fisica.
 */
public enum TpSexoType {
	/**
	 * Reordering these constants shifts their ordinals, which any ordinal-based storage or
	 * comparison relies on.
	 */
	NAO_ENUMERADO, MASCULINO, FEMININO
}
