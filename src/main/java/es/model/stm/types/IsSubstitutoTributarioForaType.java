package es.model.stm.types;

/**
 * Se a empresa de fora e substituta tributaria.
 */
public enum IsSubstitutoTributarioForaType {
	/**
	 * The ordinals are fixed by this order: SIM 1, NAO 2. Append only after NAO.
	 */
	NAO_ENUMERADO, SIM, NAO
}
