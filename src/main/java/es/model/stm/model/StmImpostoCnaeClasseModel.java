/*
 * JPA entity for table STM_IMPOSTOCNAECLASSE that links an imposto aliquota to one CNAE class. It
 * is the owning side of StmImpostoAliquotaModel.impostoCnaeClasseCollection, so setting
 * impostoAliquota here, not adding to that collection, is what writes the IDIMPOSTOALIQUOTA
 * column.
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
 * Classe da CNAE a que se aplica uma aliquota de imposto.
 */
@Entity
@Table(name = "STM_IMPOSTOCNAECLASSE")
public class StmImpostoCnaeClasseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns this identity key. There is no setter, so persistence fills it in.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idImpostoCnaeClasse;

	@ManyToOne
	@JoinColumn(name = "IDIMPOSTOALIQUOTA")
	private StmImpostoAliquotaModel impostoAliquota;

	/**
	 * The class entity comes from the sgpm model package and is joined on IDCLASSE.
	 */
	@ManyToOne
	@JoinColumn(name = "IDCLASSE")
	private CnaeClasseModel cnaeClasse;

	public Integer getIdImpostoCnaeClasse() {
		return idImpostoCnaeClasse;
	}

	public StmImpostoAliquotaModel getImpostoAliquota() {
		return impostoAliquota;
	}

	public void setImpostoAliquota(StmImpostoAliquotaModel impostoAliquota) {
		this.impostoAliquota = impostoAliquota;
	}

	public CnaeClasseModel getCnaeClasse() {
		return cnaeClasse;
	}

	public void setCnaeClasse(CnaeClasseModel cnaeClasse) {
		this.cnaeClasse = cnaeClasse;
	}

}
