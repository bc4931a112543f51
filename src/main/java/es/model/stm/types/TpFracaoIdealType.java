package es.model.stm.types;

/**
 * Como se calcula a fracao ideal do terreno de um imovel no lote: o lote inteiro ou a quota de terreno do imovel.
 */
public enum TpFracaoIdealType {
	/**
	 * LOTE_INTEIRO is ordinal 1 and QUOTA_TERRENO 2. Adding a constant in between would shift
	 * QUOTA_TERRENO.
	 */
	NAO_ENUMERADO("N\u00e3o enumerado"),
	LOTE_INTEIRO("Lote inteiro"),
	QUOTA_TERRENO("Quota de terreno");

	private final String description;

	TpFracaoIdealType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
