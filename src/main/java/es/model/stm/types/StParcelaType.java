package es.model.stm.types;

/**
 * Situacao de uma parcela de um lancamento.
 */
public enum StParcelaType {
	/**
	 * CANCELADA comes before ABERTA, so its ordinal is 1 and ABERTA's is 2. Keep this order
	 * stable.
	 */
	NAO_ENUMERADO("N\u00e3o enumerado"),
	CANCELADA("Cancelada"),
	ABERTA("Aberta"),
	PAGA("Paga"),
	/** Quitada sem pagamento proprio, como as parcelas que a cota unica paga quita. */
	QUITADA("Quitada");

	private final String description;

	StParcelaType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
