package es.brucutu.front.mensagem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Mensagens de erro de uma operacao, para a tela.
 */
public class EsMensagens implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<String> erros = new ArrayList<String>();

	public void adicionarNovoErro(String mensagem) {
		erros.add(mensagem);
	}

	/**
	 * Erro de campo obrigatorio nao preenchido.
	 */
	public void adicionarNovoErroNaoNulo(String campo) {
		// The message is built in Portuguese around the field label given.
		erros.add("O campo " + campo + " \u00e9 obrigat\u00f3rio");
	}

	public boolean contemErro() {
		return !erros.isEmpty();
	}

	public List<String> getErros() {
		// This returns the live list, so the caller sees later errors and can change it.
		return erros;
	}
}
