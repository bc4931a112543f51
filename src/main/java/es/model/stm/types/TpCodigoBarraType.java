package es.model.stm.types;

/**
 * Leiaute do codigo de barras de uma guia: arrecadacao FEBRABAN ou boleto de compensacao nacional.
 */
public enum TpCodigoBarraType {
	/**
	 * FEBRABAN is ordinal 1 and COMPENSACAO_NACIONAL 2. Append new layouts after them.
	 */
	NAO_ENUMERADO, FEBRABAN, COMPENSACAO_NACIONAL
}
