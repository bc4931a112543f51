/*
 * JPA entity for the CNAE_GRUPO table: a group that points to its parent CnaeDivisaoModel.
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
 * Grupo da CNAE.
 */
@Entity
@Table(name = "CNAE_GRUPO")
public class CnaeGrupoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Generated by the identity column on insert, with no setter.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idGrupo;

	/**
	 * Many groups may share one division, and the foreign key is stored in the IDDIVISAO column.
	 */
	@ManyToOne
	@JoinColumn(name = "IDDIVISAO")
	private CnaeDivisaoModel divisao;

	public Integer getIdGrupo() {
		return idGrupo;
	}

	public CnaeDivisaoModel getDivisao() {
		return divisao;
	}

	public void setDivisao(CnaeDivisaoModel divisao) {
		this.divisao = divisao;
	}

}
