package es.base;

/**
 * Acao pedida pela tela sobre um item de uma colecao.
 */
public enum TpActionType {
	/**
	 * These are the four actions a screen can ask for on a collection item, and IGNORE is one of
	 * them.
	 */
	INSERT, UPDATE, DELETE, IGNORE
}
