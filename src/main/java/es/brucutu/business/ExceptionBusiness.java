package es.brucutu.business;

/**
 * Erro de regra de negocio, com a mensagem que a tela mostra ao usuario.
 */
public class ExceptionBusiness extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ExceptionBusiness(String message) {
		super(message);
	}

	public ExceptionBusiness(String message, Throwable cause) {
		super(message, cause);
	}
}
