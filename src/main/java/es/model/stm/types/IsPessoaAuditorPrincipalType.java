package es.model.stm.types;

/**
 * Se a pessoa e a principal de um auditor fiscal.
 */
public enum IsPessoaAuditorPrincipalType {
	/**
	 * Ordinals are SIM 1 and NAO 2, with NAO_ENUMERADO at 0. Append only after NAO.
	 */
	NAO_ENUMERADO, SIM, NAO
}
