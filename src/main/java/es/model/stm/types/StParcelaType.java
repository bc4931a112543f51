package es.model.stm.types;

/**
 * Situacao de uma parcela de um lancamento.
 */
public enum StParcelaType {
	NAO_ENUMERADO, CANCELADA
}
