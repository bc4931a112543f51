/*
 * Maps a PESSOAASSINATURA row that holds one signature image per person, keyed by the person code
 * with no mapped relation to PessoaModel.
 */
package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Imagem da assinatura de uma pessoa; o codigo e o da pessoa.
 */
@Entity
@Table(name = "PESSOAASSINATURA")
public class PessoaAssinaturaModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned, not generated: set it to the person's codPessoa before persisting.
	 */
	@Id
	private Integer codPessoa;

	private byte[] imagem;

	public Integer getCodPessoa() {
		return codPessoa;
	}

	public void setCodPessoa(Integer codPessoa) {
		this.codPessoa = codPessoa;
	}

	/**
	 * Returns the stored array itself, so a caller that changes it changes this entity's image.
	 */
	public byte[] getImagem() {
		return imagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}
}
