/*
 * Links a fee, a zone and a band through three writable foreign keys, under its own generated id
 * rather than a composite key.
 */
package es.model.stm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Faixa de uma taxa numa zona.
 */
@Entity
@Table(name = "STM_FAIXASZONA")
public class StmFaixasZonaModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Because the row's identity is this id, two rows with the same fee, zone and band are
	 * distinct entities to the persistence layer.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idFaixasZona;

	@ManyToOne
	@JoinColumn(name = "IDTAXA")
	private StmTaxaModel taxa;

	@ManyToOne
	@JoinColumn(name = "IDZONA")
	private StmZonaModel zona;

	/**
	 * Refers to a StmFaixaModel band that other rows may also point to.
	 */
	@ManyToOne
	@JoinColumn(name = "IDFAIXA")
	private StmFaixaModel faixa;

	public Integer getIdFaixasZona() {
		return idFaixasZona;
	}

	public StmTaxaModel getTaxa() {
		return taxa;
	}

	public void setTaxa(StmTaxaModel taxa) {
		this.taxa = taxa;
	}

	public StmZonaModel getZona() {
		return zona;
	}

	public void setZona(StmZonaModel zona) {
		this.zona = zona;
	}

	public StmFaixaModel getFaixa() {
		return faixa;
	}

	public void setFaixa(StmFaixaModel faixa) {
		this.faixa = faixa;
	}

}
