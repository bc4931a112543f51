package es.brucutu.business.menu;

/**
 * Indica se a entrada do menu e so do operador EsMaster.
 */
public enum IsMenuOnlyEsMasterType {
	NAO, SIM
}
