/*
 * JPA entity for the CNAE_SUBCLASSE table, with a number and a description, linked to its class.
 * Following getClasse, getGrupo, getDivisao and getSecao climbs from here to the section.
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
 * Subclasse da CNAE (classificacao nacional de atividades economicas), o nivel mais detalhado.
 */
@Entity
@Table(name = "CNAE_SUBCLASSE")
public class CnaeSubClasseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Generated by the identity column on insert, with no setter.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idSubClasse;

	private String nrSubClasse;

	private String dsSubClasse;

	/**
	 * Many subclasses may point to the same class, and the foreign key is stored in the IDCLASSE
	 * column.
	 */
	@ManyToOne
	@JoinColumn(name = "IDCLASSE")
	private CnaeClasseModel classe;

	public Integer getIdSubClasse() {
		return idSubClasse;
	}

	public String getNrSubClasse() {
		return nrSubClasse;
	}

	public void setNrSubClasse(String nrSubClasse) {
		this.nrSubClasse = nrSubClasse;
	}

	public String getDsSubClasse() {
		return dsSubClasse;
	}

	public void setDsSubClasse(String dsSubClasse) {
		this.dsSubClasse = dsSubClasse;
	}

	public CnaeClasseModel getClasse() {
		return classe;
	}

	public void setClasse(CnaeClasseModel classe) {
		this.classe = classe;
	}

}
