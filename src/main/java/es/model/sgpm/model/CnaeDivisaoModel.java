/*
 * JPA entity for the CNAE_DIVISAO table: a division that points to its parent CnaeSecaoModel.
 */
package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Divisao da CNAE.
 */
@Entity
@Table(name = "CNAE_DIVISAO")
public class CnaeDivisaoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Generated by the identity column on insert, with no setter.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idDivisao;

	/**
	 * Many divisions may share one section, and the foreign key is stored in the IDSECAO column.
	 */
	@ManyToOne
	@JoinColumn(name = "IDSECAO")
	private CnaeSecaoModel secao;

	public Integer getIdDivisao() {
		return idDivisao;
	}

	public CnaeSecaoModel getSecao() {
		return secao;
	}

	public void setSecao(CnaeSecaoModel secao) {
		this.secao = secao;
	}

}
