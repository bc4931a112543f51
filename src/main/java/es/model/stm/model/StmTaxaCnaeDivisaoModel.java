/*
 * Link entity that pairs one StmTaxaAeModel (IDTAXAAE) with one CnaeDivisaoModel (IDDIVISAO). It
 * owns the relation behind StmTaxaAeModel.taxaCnaeDivisaoCollection, so a divisao is attached to a
 * taxa by creating a row and setting its taxaAe.
 */
package es.model.stm.model;

import es.model.sgpm.model.CnaeDivisaoModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Divisao da CNAE a que se aplica uma taxa AE.
 */
@Entity
@Table(name = "STM_TAXACNAEDIVISAO")
public class StmTaxaCnaeDivisaoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idTaxaCnaeDivisao;

	/**
	 * Setting this field writes IDTAXAAE; this mapping declares no unique constraint, so a
	 * repeated pair of taxa and divisao is stored as another row.
	 */
	@ManyToOne
	@JoinColumn(name = "IDTAXAAE")
	private StmTaxaAeModel taxaAe;

	@ManyToOne
	@JoinColumn(name = "IDDIVISAO")
	private CnaeDivisaoModel cnaeDivisao;

	/**
	 * Null until insert, because of IDENTITY generation.
	 */
	public Integer getIdTaxaCnaeDivisao() {
		return idTaxaCnaeDivisao;
	}

	public StmTaxaAeModel getTaxaAe() {
		return taxaAe;
	}

	public void setTaxaAe(StmTaxaAeModel taxaAe) {
		this.taxaAe = taxaAe;
	}

	public CnaeDivisaoModel getCnaeDivisao() {
		return cnaeDivisao;
	}

	public void setCnaeDivisao(CnaeDivisaoModel cnaeDivisao) {
		this.cnaeDivisao = cnaeDivisao;
	}

}
