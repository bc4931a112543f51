package es.brucutu.business.menu;

/**
 * Indica se a entrada fica fora do menu exibido (telas de pesquisa, ajax).
 */
public enum IsMenuHiddenType {
	NAO, SIM
}
