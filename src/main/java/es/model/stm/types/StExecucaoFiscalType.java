package es.model.stm.types;

/**
 * Situacao da certidao de divida ativa de um lancamento: emitida, ajuizada (em execucao fiscal) ou com a execucao
 * suspensa.
 */
public enum StExecucaoFiscalType {
	/**
	 * CERTIDAO_EMITIDA is ordinal 1, AJUIZADA 2 and SUSPENSA 3. Append any new state after
	 * SUSPENSA.
	 */
	NAO_ENUMERADO, CERTIDAO_EMITIDA, AJUIZADA, SUSPENSA
}
