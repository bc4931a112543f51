package es.brisarex.business.reports.barcode;

/**
 * Se o codigo de barras FEBRABAN aceita pagamento depois do vencimento.
 */
public enum TpValorCodBarraType {
	/**
	 * Only the first constant writes 1 as the last barcode digit. The other constant, or null,
	 * writes 0.
	 */
	PERMITE_PAGAMENTO_APOS_VENCIMENTO, NAO_PERMITE_PAGAMENTO_APOS_VENCIMENTO
}
