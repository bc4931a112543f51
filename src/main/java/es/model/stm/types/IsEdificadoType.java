package es.model.stm.types;

/**
 * Se a aliquota e de imovel edificado.
 */
public enum IsEdificadoType {
	/**
	 * Ordinals are NAO_ENUMERADO 0, SIM 1, NAO 2. Add new constants only at the end.
	 */
	NAO_ENUMERADO, SIM, NAO
}
