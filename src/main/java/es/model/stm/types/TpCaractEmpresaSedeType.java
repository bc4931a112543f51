package es.model.stm.types;

/**
 * Caracteristica da sede de uma empresa; o valor 0 (NAO_ENUMERADO) e a nao informada.
 */
public enum TpCaractEmpresaSedeType {
	/**
	 * getValue yields ESTABELECIDA 1, NAO_ESTABELECIDA 2 and DOMICILIO_FISCAL 3. A new
	 * characteristic goes after DOMICILIO_FISCAL so the existing values stay valid.
	 */
	NAO_ENUMERADO("N\u00e3o enumerado"),
	ESTABELECIDA("Estabelecida"),
	NAO_ESTABELECIDA("N\u00e3o estabelecida"),
	DOMICILIO_FISCAL("Domic\u00edlio fiscal");

	private final String description;

	TpCaractEmpresaSedeType(String description) {
		this.description = description;
	}

	/**
	 * @return o valor gravado no banco, igual a posicao na declaracao
	 */
	public Integer getValue() {
		return ordinal();
	}

	public String getDescription() {
		return description;
	}
}
