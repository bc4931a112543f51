/*
 * JPA entity for the CBO_OCUPACAO table, holding an occupation number and description under a
 * database-generated id.
 */
package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Ocupacao da Classificacao Brasileira de Ocupacoes (CBO); o numero tem a forma 0000-00.
 */
@Entity
@Table(name = "CBO_OCUPACAO")
public class CboOcupacaoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Generated by the identity column on insert. There is no setter, so the id is null on a new
	 * instance until it is saved.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idOcupacao;

	/**
	 * Kept as plain text, so the hyphenated form is stored exactly as given.
	 */
	private String nrOcupacao;

	private String dsOcupacao;

	public Integer getIdOcupacao() {
		return idOcupacao;
	}

	public String getNrOcupacao() {
		return nrOcupacao;
	}

	public void setNrOcupacao(String nrOcupacao) {
		this.nrOcupacao = nrOcupacao;
	}

	public String getDsOcupacao() {
		return dsOcupacao;
	}

	public void setDsOcupacao(String dsOcupacao) {
		this.dsOcupacao = dsOcupacao;
	}

}
