/*
 * Link entity that pairs one StmTaxaAeModel (IDTAXAAE) with one CnaeGrupoModel (IDGRUPO). It owns
 * the relation behind StmTaxaAeModel.taxaCnaeGrupoCollection, so a grupo is attached to a taxa by
 * creating a row and setting its taxaAe.
 */
package es.model.stm.model;

import es.model.sgpm.model.CnaeGrupoModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Grupo da CNAE a que se aplica uma taxa AE.
 */
@Entity
@Table(name = "STM_TAXACNAEGRUPO")
public class StmTaxaCnaeGrupoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idTaxaCnaeGrupo;

	/**
	 * Setting this field writes IDTAXAAE; this mapping declares no unique constraint, so the same
	 * grupo can be linked twice to one taxa.
	 */
	@ManyToOne
	@JoinColumn(name = "IDTAXAAE")
	private StmTaxaAeModel taxaAe;

	@ManyToOne
	@JoinColumn(name = "IDGRUPO")
	private CnaeGrupoModel cnaeGrupo;

	/**
	 * Null until insert, because of IDENTITY generation.
	 */
	public Integer getIdTaxaCnaeGrupo() {
		return idTaxaCnaeGrupo;
	}

	public StmTaxaAeModel getTaxaAe() {
		return taxaAe;
	}

	public void setTaxaAe(StmTaxaAeModel taxaAe) {
		this.taxaAe = taxaAe;
	}

	public CnaeGrupoModel getCnaeGrupo() {
		return cnaeGrupo;
	}

	public void setCnaeGrupo(CnaeGrupoModel cnaeGrupo) {
		this.cnaeGrupo = cnaeGrupo;
	}

}
