package es.brisarex.business.security.login.exception;

import es.brucutu.business.TpResultLoginType;
import es.brisarex.business.security.AuxSessionModel;

/**
 * Recusa (ou parada) do login: o resultado para a tela e, quando a senha ja foi aceita, a sessao montada.
 */
public abstract class LoginException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final TpResultLoginType resultado;
	private final AuxSessionModel auxSessionModel;

	protected LoginException(TpResultLoginType resultado) {
		// With no session attached, registrarTentativaLogin neither counts nor resets anything for
		// this refusal.
		this(resultado, resultado.getMensagem(), null);
	}

	/**
	 * A non-null session marks a stop after the password was accepted. registrarTentativaLogin
	 * then resets the wrong-password count.
	 */
	protected LoginException(TpResultLoginType resultado, String mensagem, AuxSessionModel auxSessionModel) {
		super(mensagem);
		this.resultado = resultado;
		this.auxSessionModel = auxSessionModel;
	}

	public TpResultLoginType resultado() {
		return resultado;
	}

	/**
	 * @return a sessao que acompanha a parada, ou null
	 */
	public AuxSessionModel getAuxSessionModel() {
		return auxSessionModel;
	}
}
