package es.model.stm.types;

/**
 * Moeda em que um calculo devolve o valor: a default (o indice do municipio), a corrente ou outra moeda (outro indice).
 */
public enum TpMoedaCalculoType {
	/**
	 * NAO_ENUMERADO is the first constant, so it holds ordinal 0.
	 */
	NAO_ENUMERADO, MOEDA_DEFAULT, MOEDA_CORRENTE, OUTRA_MOEDA
}
