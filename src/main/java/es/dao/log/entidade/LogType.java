package es.dao.log.entidade;

/**
 * Operacao registrada no log de alteracoes.
 */
public enum LogType {
	/**
	 * These are stored by name in LogModel, so renaming one changes the stored text while
	 * reordering does not.
	 */
	INSERT, UPDATE, DELETE
}
