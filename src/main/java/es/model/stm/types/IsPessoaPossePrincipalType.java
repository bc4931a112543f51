package es.model.stm.types;

/**
 * Se a pessoa e a principal da posse (o proprietario).
 */
public enum IsPessoaPossePrincipalType {
	NAO_ENUMERADO, SIM, NAO
}
