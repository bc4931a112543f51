/*
 * JPA entity for the CIDADE table, with a name and a UF as text.
 */
package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Cidade, com a sua UF; o codigo e atribuido.
 */
@Entity
@Table(name = "CIDADE")
public class CidadeModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned key with no generated value, so codCidade must be set before the city is inserted.
	 */
	@Id
	private Integer codCidade;

	private String nome;

	private String uf;

	public Integer getCodCidade() {
		return codCidade;
	}

	public void setCodCidade(Integer codCidade) {
		this.codCidade = codCidade;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getUf() {
		return uf;
	}

	public void setUf(String uf) {
		this.uf = uf;
	}

}
