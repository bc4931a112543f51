package es.model.stm.types;

/**
 * Tipo de uma certidao emitida: as de valor venal e as de debitos (negativa, positiva e as positivas com efeito de negativa).
 */
public enum TpCertidaoType {
	/**
	 * VALOR_VENAL is ordinal 1 and NEGATIVA 6. The two positive-with-negative-effect types sit
	 * between POSITIVA and NEGATIVA, so moving any of them shifts the others.
	 */
	NAO_ENUMERADO("N\u00e3o enumerado"),
	VALOR_VENAL("Valor venal"),
	VALOR_VENAL_PERSONALIZADA("Valor venal personalizada"),
	POSITIVA("Positiva"),
	POSITIVA_EFEITO_NEGATIVA_CRED_VENC("Positiva com efeito de negativa (cr\u00e9ditos a vencer)"),
	POSITIVA_EFEITO_NEGATIVA_EXIG_SUSP("Positiva com efeito de negativa (exigibilidade suspensa)"),
	NEGATIVA("Negativa");

	private final String description;

	TpCertidaoType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
