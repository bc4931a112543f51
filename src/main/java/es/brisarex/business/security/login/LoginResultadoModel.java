/*
 * Immutable result of a login for the screen: the session, a result type and a message, all set
 * once by the constructors. It is serializable, and so is the AuxSessionModel it carries.
 */
package es.brisarex.business.security.login;

import es.brucutu.business.TpResultLoginType;
import es.brisarex.business.security.AuxSessionModel;

import java.io.Serializable;

/**
 * Resultado do login para a tela: a sessao (quando houver), o resultado e a mensagem.
 */
public class LoginResultadoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private final AuxSessionModel auxSessionModel;
	private final TpResultLoginType resultado;
	private final String mensagem;

	/**
	 * Login concluido.
	 */
	public LoginResultadoModel(AuxSessionModel auxSessionModel) {
		// The success case takes its message from SUCESSO itself, so the text lives in one place.
		this(auxSessionModel, TpResultLoginType.SUCESSO, TpResultLoginType.SUCESSO.getMensagem());
	}

	/**
	 * Nothing here is checked; the session may be null when the login did not complete.
	 */
	public LoginResultadoModel(AuxSessionModel auxSessionModel, TpResultLoginType resultado, String mensagem) {
		this.auxSessionModel = auxSessionModel;
		this.resultado = resultado;
		this.mensagem = mensagem;
	}

	public AuxSessionModel getAuxSessionModel() {
		return auxSessionModel;
	}

	public TpResultLoginType getResultado() {
		return resultado;
	}

	public String getMensagem() {
		return mensagem;
	}
}
