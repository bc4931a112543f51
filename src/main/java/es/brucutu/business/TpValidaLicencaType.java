package es.brucutu.business;

/**
 * Se o login valida a licenca do modulo. So a camada web pode escolher IGNORA_LICENCA; o padrao e validar.
 */
public enum TpValidaLicencaType {
	/**
	 * VALIDA_LICENCA has ordinal 0 and IGNORA_LICENCA has ordinal 1.
	 */
	VALIDA_LICENCA, IGNORA_LICENCA
}
