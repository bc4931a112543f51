/*
 * Link entity that pairs one StmTaxaAeModel (IDTAXAAE) with one CnaeSecaoModel (IDSECAO). It owns
 * the relation behind StmTaxaAeModel.taxaCnaeSecaoCollection, so a secao is attached to a taxa by
 * creating a row and setting its taxaAe.
 */
package es.model.stm.model;

import es.model.sgpm.model.CnaeSecaoModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Secao da CNAE a que se aplica uma taxa AE.
 */
@Entity
@Table(name = "STM_TAXACNAESECAO")
public class StmTaxaCnaeSecaoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idTaxaCnaeSecao;

	/**
	 * Setting this field writes IDTAXAAE; this mapping declares no unique constraint, so the same
	 * secao can be linked twice to one taxa.
	 */
	@ManyToOne
	@JoinColumn(name = "IDTAXAAE")
	private StmTaxaAeModel taxaAe;

	@ManyToOne
	@JoinColumn(name = "IDSECAO")
	private CnaeSecaoModel cnaeSecao;

	/**
	 * Null until insert, because of IDENTITY generation.
	 */
	public Integer getIdTaxaCnaeSecao() {
		return idTaxaCnaeSecao;
	}

	public StmTaxaAeModel getTaxaAe() {
		return taxaAe;
	}

	public void setTaxaAe(StmTaxaAeModel taxaAe) {
		this.taxaAe = taxaAe;
	}

	public CnaeSecaoModel getCnaeSecao() {
		return cnaeSecao;
	}

	public void setCnaeSecao(CnaeSecaoModel cnaeSecao) {
		this.cnaeSecao = cnaeSecao;
	}

}
