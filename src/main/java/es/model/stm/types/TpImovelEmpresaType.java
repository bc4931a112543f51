package es.model.stm.types;

/**
 * Tipo do imovel em que a empresa funciona.
 */
public enum TpImovelEmpresaType {
	NAO_ENUMERADO, IMOVEL_URBANO, IMOVEL_RURAL
}
