/*
 * Link entity that pairs one StmTaxaAeModel (IDTAXAAE) with one CnaeSubClasseModel (IDSUBCLASSE).
 * It owns the relation behind StmTaxaAeModel.taxaCnaeSubClasseCollection, so a subclasse is
 * attached to a taxa by creating a row and setting its taxaAe.
 */
package es.model.stm.model;

import es.model.sgpm.model.CnaeSubClasseModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Subclasse da CNAE a que se aplica uma taxa AE.
 */
@Entity
@Table(name = "STM_TAXACNAESUBCLASSE")
public class StmTaxaCnaeSubClasseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idTaxaCnaeSubClasse;

	/**
	 * Setting this field writes IDTAXAAE; this mapping declares no unique constraint, so a
	 * repeated pair of taxa and subclasse is stored as a further row.
	 */
	@ManyToOne
	@JoinColumn(name = "IDTAXAAE")
	private StmTaxaAeModel taxaAe;

	@ManyToOne
	@JoinColumn(name = "IDSUBCLASSE")
	private CnaeSubClasseModel cnaeSubClasse;

	/**
	 * Null until insert, because of IDENTITY generation.
	 */
	public Integer getIdTaxaCnaeSubClasse() {
		return idTaxaCnaeSubClasse;
	}

	public StmTaxaAeModel getTaxaAe() {
		return taxaAe;
	}

	public void setTaxaAe(StmTaxaAeModel taxaAe) {
		this.taxaAe = taxaAe;
	}

	public CnaeSubClasseModel getCnaeSubClasse() {
		return cnaeSubClasse;
	}

	public void setCnaeSubClasse(CnaeSubClasseModel cnaeSubClasse) {
		this.cnaeSubClasse = cnaeSubClasse;
	}

}
