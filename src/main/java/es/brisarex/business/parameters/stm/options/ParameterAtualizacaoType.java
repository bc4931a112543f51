package es.brisarex.business.parameters.stm.options;

/**
 * Parametros de atualizacao da divida vencida.
 */
public enum ParameterAtualizacaoType {
	/** Indice da atualizacao (CORRECAO ou SELIC), que escolhe a forma de calculo. */
	ATUALIZACAO_INDICE,
	/** Juros de mora, em % ao mes ou fracao (so com CORRECAO). */
	ATUALIZACAO_PC_JUROS_MES,
	/** Multa de mora em %: fixa com CORRECAO, o teto da multa diaria com SELIC. */
	ATUALIZACAO_PC_MULTA,
	/** Multa de mora em % por dia de atraso (so com SELIC). */
	ATUALIZACAO_PC_MULTA_DIA,
	/** Ids dos tributos, separados por virgula, que nao contam como divida. */
	DIVIDA_TRIBUTOS_NAO_CONSIDERADOS,
	/** Parcelas vencidas e abertas que levam um parcelamento a ser revogado; 0 nunca revoga. */
	PARCELAMENTO_QT_PARCELAS_REVOGACAO
}
