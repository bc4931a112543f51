package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Formacao (escolaridade) de uma pessoa fisica.
 */
@Entity
@Table(name = "FORMACAO")
public class FormacaoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Key assigned by the caller, not generated. It must be set before persisting.
	 */
	@Id
	private Integer codFormacao;

	public Integer getCodFormacao() {
		return codFormacao;
	}

	public void setCodFormacao(Integer codFormacao) {
		this.codFormacao = codFormacao;
	}

}
