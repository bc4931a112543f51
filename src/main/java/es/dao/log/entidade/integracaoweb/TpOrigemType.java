package es.dao.log.entidade.integracaoweb;

/**
 * Tela de origem de uma pessoa enviada a integracao web.
 */
public enum TpOrigemType {
	PESSOAS_STM, PESSOAS_ESADMIN
}
