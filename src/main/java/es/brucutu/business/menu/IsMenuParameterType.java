package es.brucutu.business.menu;

/**
 * Indica se a entrada do menu e uma tela de parametros do sistema.
 */
public enum IsMenuParameterType {
	NAO, SIM
}
