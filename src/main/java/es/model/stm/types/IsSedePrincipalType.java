package es.model.stm.types;

/**
 * Se a empresa e a sede principal entre as empresas do mesmo CNPJ.
 */
public enum IsSedePrincipalType {
	/**
	 * NAO_ENUMERADO 0, SIM 1, NAO 2 by ordinal. Add new constants only after NAO.
	 */
	NAO_ENUMERADO, SIM, NAO
}
