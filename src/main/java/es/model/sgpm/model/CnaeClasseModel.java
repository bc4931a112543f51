/*
 * JPA entity for the CNAE_CLASSE table: a class that points to its parent CnaeGrupoModel.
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
 * Classe da CNAE.
 */
@Entity
@Table(name = "CNAE_CLASSE")
public class CnaeClasseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Generated by the identity column on insert, with no setter.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idClasse;

	/**
	 * Many classes may share one group, and the foreign key is stored in the IDGRUPO column.
	 */
	@ManyToOne
	@JoinColumn(name = "IDGRUPO")
	private CnaeGrupoModel grupo;

	public Integer getIdClasse() {
		return idClasse;
	}

	public CnaeGrupoModel getGrupo() {
		return grupo;
	}

	public void setGrupo(CnaeGrupoModel grupo) {
		this.grupo = grupo;
	}

}
