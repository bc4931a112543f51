package es.model.stm.types;

/**
 * Se o servico admite tomador isento ou imune.
 */
public enum IsPermiteIsentoImuneType {
	/**
	 * SIM has ordinal 1 and NAO 2. Keep NAO_ENUMERADO first so it stays at 0.
	 */
	NAO_ENUMERADO, SIM, NAO
}
