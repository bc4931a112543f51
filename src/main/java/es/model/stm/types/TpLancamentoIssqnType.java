package es.model.stm.types;

/**
 * Origem do lancamento de ISSQN de uma parcela. Os do Simples Nacional sao cobrados pela Uniao e nao contam como
 * divida do municipio.
 */
public enum TpLancamentoIssqnType {
	/**
	 * NAO_ENUMERADO also counts as debt. Only the three Simples Nacional origins return false from
	 * isConsideradoDivida.
	 */
	NAO_ENUMERADO(true),
	DECLARADO_CALCULADO(true),
	DECLARADO_INFORMADO(true),
	NFSE_MOVIMENTO(true),
	NFSE_PARCELAMENTO_SIMPLES_NACIONAL(false),
	PARCELAMENTO_SIMPLES_NACIONAL(false),
	CONVENIO_SIMPLES_NACIONAL(false);

	private final boolean consideradoDivida;

	TpLancamentoIssqnType(boolean consideradoDivida) {
		this.consideradoDivida = consideradoDivida;
	}

	public boolean isConsideradoDivida() {
		return consideradoDivida;
	}
}
