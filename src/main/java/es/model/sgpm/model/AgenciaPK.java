/*
 * Composite key of AGENCIA made of the bank code and the agency code.
 */
package es.model.sgpm.model;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Chave da agencia: o banco e o codigo da agencia nele.
 */
@Embeddable
public class AgenciaPK implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "CODBANCO")
	private Integer codBanco;

	@Column(name = "CODAGENCIA")
	private Integer codAgencia;

	public Integer getCodBanco() {
		return codBanco;
	}

	public void setCodBanco(Integer codBanco) {
		this.codBanco = codBanco;
	}

	public Integer getCodAgencia() {
		return codAgencia;
	}

	public void setCodAgencia(Integer codAgencia) {
		this.codAgencia = codAgencia;
	}

	/**
	 * Compares both codes by value, where a null matches only a null. hashCode uses the same two
	 * fields, so equal keys always hash alike and the persistence context can match key instances.
	 */
	@Override
	public boolean equals(Object outro) {
		return outro instanceof AgenciaPK && Objects.equals(codBanco, ((AgenciaPK) outro).codBanco)
				&& Objects.equals(codAgencia, ((AgenciaPK) outro).codAgencia);
	}

	@Override
	public int hashCode() {
		return Objects.hash(codBanco, codAgencia);
	}

}
