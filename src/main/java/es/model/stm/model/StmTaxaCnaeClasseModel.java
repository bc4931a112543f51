/*
 * Link entity that pairs one StmTaxaAeModel (IDTAXAAE) with one CnaeClasseModel (IDCLASSE). It
 * owns the relation behind StmTaxaAeModel.taxaCnaeClasseCollection, so a classe is attached to a
 * taxa by creating a row and setting its taxaAe.
 */
package es.model.stm.model;

import es.model.sgpm.model.CnaeClasseModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Classe da CNAE a que se aplica uma taxa AE.
 */
@Entity
@Table(name = "STM_TAXACNAECLASSE")
public class StmTaxaCnaeClasseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idTaxaCnaeClasse;

	/**
	 * Setting this field writes IDTAXAAE; this mapping declares no unique constraint, so the same
	 * classe can be linked twice to one taxa.
	 */
	@ManyToOne
	@JoinColumn(name = "IDTAXAAE")
	private StmTaxaAeModel taxaAe;

	@ManyToOne
	@JoinColumn(name = "IDCLASSE")
	private CnaeClasseModel cnaeClasse;

	/**
	 * Null until insert, because of IDENTITY generation.
	 */
	public Integer getIdTaxaCnaeClasse() {
		return idTaxaCnaeClasse;
	}

	public StmTaxaAeModel getTaxaAe() {
		return taxaAe;
	}

	public void setTaxaAe(StmTaxaAeModel taxaAe) {
		this.taxaAe = taxaAe;
	}

	public CnaeClasseModel getCnaeClasse() {
		return cnaeClasse;
	}

	public void setCnaeClasse(CnaeClasseModel cnaeClasse) {
		this.cnaeClasse = cnaeClasse;
	}

}
