package es.brisarex.business;

import java.io.Serializable;

/**
 * Parametros da pesquisa de pessoas: nome (no inicio, ou em qualquer parte com likeNome) e documento.
 */
public class ParametrosPesquisaPessoa implements Serializable {

	private static final long serialVersionUID = 1L;

	private String nome;

	private String nrDocumento;

	/**
	 * Starts as FALSE, so a new instance searches names by prefix. A null can still be set.
	 */
	private Boolean likeNome = Boolean.FALSE;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getNrDocumento() {
		return nrDocumento;
	}

	public void setNrDocumento(String nrDocumento) {
		this.nrDocumento = nrDocumento;
	}

	public Boolean getLikeNome() {
		return likeNome;
	}

	public void setLikeNome(Boolean likeNome) {
		this.likeNome = likeNome;
	}

}
