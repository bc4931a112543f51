/*
 * Ties a StmTaxaModel and a StmTabelaAeModel to a company size (tpPorteEmpresa) and an isTaxaMei
 * marker. It lists the CNAE entries the taxa applies to at five levels: section, division, group,
 * class and subclass. Each level is a separate inverse collection of a link entity whose taxaAe
 * field owns the relation, so attaching a CNAE node means creating that link entity and setting
 * its taxaAe. Unlike the collections in StmPosseModel, StmRespTributarioModel and
 * StmTabelaAeModel, none of the five collections here is initialized.
 */
package es.model.stm.model;

import es.model.stm.types.TpPorteType;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Taxa de atividade economica de uma taxa para um porte de empresa (ou para o MEI), valida para os niveis da CNAE ligados a ela.
 */
@Entity
@Table(name = "STM_TAXAAE")
public class StmTaxaAeModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idTaxaAe;

	/**
	 * IDTAXA link to the general StmTaxaModel; StmPublicidadeModel uses the same column name for
	 * its own link to StmTaxaModel.
	 */
	@ManyToOne
	@JoinColumn(name = "IDTAXA")
	private StmTaxaModel taxa;

	@ManyToOne
	@JoinColumn(name = "IDTABELAAE")
	private StmTabelaAeModel tabelaAe;

	private TpPorteType tpPorteEmpresa;

	/**
	 * An Integer rather than an enum or a Boolean, so any int value or null can be stored; this
	 * class gives no meaning to particular values.
	 */
	private Integer isTaxaMei;

	/**
	 * Inverse side of StmTaxaCnaeSubClasseModel.taxaAe. This field and the four collections below
	 * have no initializer, so on an instance made with new they stay null until a setter runs or
	 * the entity is loaded.
	 */
	@OneToMany(mappedBy = "taxaAe")
	private Collection<StmTaxaCnaeSubClasseModel> taxaCnaeSubClasseCollection;

	@OneToMany(mappedBy = "taxaAe")
	private Collection<StmTaxaCnaeClasseModel> taxaCnaeClasseCollection;

	@OneToMany(mappedBy = "taxaAe")
	private Collection<StmTaxaCnaeGrupoModel> taxaCnaeGrupoCollection;

	@OneToMany(mappedBy = "taxaAe")
	private Collection<StmTaxaCnaeDivisaoModel> taxaCnaeDivisaoCollection;

	/**
	 * Section-level links, the coarsest of the five levels; each link row sets its own taxaAe to
	 * appear here.
	 */
	@OneToMany(mappedBy = "taxaAe")
	private Collection<StmTaxaCnaeSecaoModel> taxaCnaeSecaoCollection;

	/**
	 * Null until insert, since the key comes from an IDENTITY column.
	 */
	public Integer getIdTaxaAe() {
		return idTaxaAe;
	}

	public StmTaxaModel getTaxa() {
		return taxa;
	}

	public void setTaxa(StmTaxaModel taxa) {
		this.taxa = taxa;
	}

	public StmTabelaAeModel getTabelaAe() {
		return tabelaAe;
	}

	public void setTabelaAe(StmTabelaAeModel tabelaAe) {
		this.tabelaAe = tabelaAe;
	}

	public TpPorteType getTpPorteEmpresa() {
		return tpPorteEmpresa;
	}

	public void setTpPorteEmpresa(TpPorteType tpPorteEmpresa) {
		this.tpPorteEmpresa = tpPorteEmpresa;
	}

	public Integer getIsTaxaMei() {
		return isTaxaMei;
	}

	public void setIsTaxaMei(Integer isTaxaMei) {
		this.isTaxaMei = isTaxaMei;
	}

	/**
	 * Like the other four getters, it returns the field itself, not a copy, so changes a caller
	 * makes to the returned collection change this entity's collection.
	 */
	public Collection<StmTaxaCnaeSubClasseModel> getTaxaCnaeSubClasseCollection() {
		return taxaCnaeSubClasseCollection;
	}

	public void setTaxaCnaeSubClasseCollection(Collection<StmTaxaCnaeSubClasseModel> taxaCnaeSubClasseCollection) {
		this.taxaCnaeSubClasseCollection = taxaCnaeSubClasseCollection;
	}

	public Collection<StmTaxaCnaeClasseModel> getTaxaCnaeClasseCollection() {
		return taxaCnaeClasseCollection;
	}

	public void setTaxaCnaeClasseCollection(Collection<StmTaxaCnaeClasseModel> taxaCnaeClasseCollection) {
		this.taxaCnaeClasseCollection = taxaCnaeClasseCollection;
	}

	public Collection<StmTaxaCnaeGrupoModel> getTaxaCnaeGrupoCollection() {
		return taxaCnaeGrupoCollection;
	}

	public void setTaxaCnaeGrupoCollection(Collection<StmTaxaCnaeGrupoModel> taxaCnaeGrupoCollection) {
		this.taxaCnaeGrupoCollection = taxaCnaeGrupoCollection;
	}

	public Collection<StmTaxaCnaeDivisaoModel> getTaxaCnaeDivisaoCollection() {
		return taxaCnaeDivisaoCollection;
	}

	public void setTaxaCnaeDivisaoCollection(Collection<StmTaxaCnaeDivisaoModel> taxaCnaeDivisaoCollection) {
		this.taxaCnaeDivisaoCollection = taxaCnaeDivisaoCollection;
	}

	public Collection<StmTaxaCnaeSecaoModel> getTaxaCnaeSecaoCollection() {
		return taxaCnaeSecaoCollection;
	}

	public void setTaxaCnaeSecaoCollection(Collection<StmTaxaCnaeSecaoModel> taxaCnaeSecaoCollection) {
		this.taxaCnaeSecaoCollection = taxaCnaeSecaoCollection;
	}

}
