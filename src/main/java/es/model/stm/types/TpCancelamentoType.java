/*
 * Lists the reasons an installment can be cancelled, each with a display label. Declaration order
 * fixes the ordinals, with NAO_ENUMERADO at 0.
 */
package es.model.stm.types;

/**
 * Motivo do cancelamento de uma parcela.
 */
public enum TpCancelamentoType {
	NAO_ENUMERADO("N\u00e3o enumerado"),
	ADMINISTRADOR("Administrador"),
	PRESCRICAO("Prescri\u00e7\u00e3o"),
	DECISAO_JUDICIAL("Decis\u00e3o judicial");

	private final String description;

	TpCancelamentoType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
