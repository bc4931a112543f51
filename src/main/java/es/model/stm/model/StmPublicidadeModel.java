/*
 * Maps STM_PUBLICIDADE, which stores only its identity key and the IDTAXA link to a StmTaxaModel.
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
 * Meio de publicidade (placa, letreiro, ...) e a taxa a que esta sujeito.
 */
@Entity
@Table(name = "STM_PUBLICIDADE")
public class StmPublicidadeModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idPublicidade;

	/**
	 * Despite the field name, this points to StmTaxaModel through IDTAXA and not to
	 * StmTaxaAeModel.
	 */
	@ManyToOne
	@JoinColumn(name = "IDTAXA")
	private StmTaxaModel taxaAe;

	/**
	 * Null until insert, because the database assigns the IDENTITY key.
	 */
	public Integer getIdPublicidade() {
		return idPublicidade;
	}

	public StmTaxaModel getTaxaAe() {
		return taxaAe;
	}

	public void setTaxaAe(StmTaxaModel taxaAe) {
		this.taxaAe = taxaAe;
	}

}
