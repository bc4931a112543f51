package es.brisarex.business.parameters.stm.options;

/**
 * Parametros numericos da baixa de pagamentos.
 */
public enum ParameterBaixaType {
	/** Exercicio a partir do qual um pagamento a menor conta (os lancamentos de antes sao desprezados). */
	CONSIDERAR_TOLERANCIA_PAGAMENTO_A_PARTIR_DO_EXERCICIO,
	/** Diferenca a menor, em reais, tolerada num pagamento. */
	VL_TOLERANCIA_PGTO_MENOR
}
