package es.model.stm.types;

/**
 * Se o servico e tributado em outro municipio.
 */
public enum IsTributaEmOutroMunicipioType {
	/**
	 * NAO_ENUMERADO holds ordinal 0, SIM 1 and NAO 2. Do not reorder these.
	 */
	NAO_ENUMERADO, SIM, NAO
}
