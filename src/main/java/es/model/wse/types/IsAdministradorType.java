package es.model.wse.types;

/**
 * Indica se o papel e de administrador (gravado pelo ordinal: NAO = 0, SIM = 1).
 */
public enum IsAdministradorType {
	/**
	 * The order fixes the stored ordinal; swapping NAO and SIM flips every stored flag.
	 */
	NAO, SIM
}
