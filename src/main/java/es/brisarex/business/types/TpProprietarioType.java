package es.brisarex.business.types;

/**
 * Vinculo da pessoa com o imovel que a consulta considera: qualquer pessoa da posse ou so a principal.
 */
public enum TpProprietarioType {
	TODOS, PRINCIPAL
}
