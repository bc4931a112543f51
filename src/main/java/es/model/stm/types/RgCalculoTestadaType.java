package es.model.stm.types;

/**
 * Regra de calculo pela testada do imovel: so a principal ou a soma das testadas.
 */
public enum RgCalculoTestadaType {
	/**
	 * TESTADA_PRINCIPAL is ordinal 1 and SOMA_DAS_TESTADAS 2. Append any new rule after them.
	 */
	NAO_ENUMERADO, TESTADA_PRINCIPAL, SOMA_DAS_TESTADAS
}
