package es.brucutu.business.menu;

/**
 * Indica se a entrada do menu e um link dentro de uma pagina.
 */
public enum IsMenuLinkOfPageType {
	NAO, SIM
}
