/*
 * JPA entity for table STM_IMPOSTOALIQUOTA that ties one imposto to one aliquota record, with a
 * percentage and the conditions under which it applies. Some conditions are scalar fields, such as
 * minimum lot area and minimum count of public services. Others are related rows: a many-to-many
 * set of terrain characteristic items in its own join table, zone rows, market-value ranges, an
 * optional tabelaAe link and five CNAE-level collections. Only the item set is owned here; the
 * other collections are inverse sides mapped by the impostoAliquota field of each child. The class
 * only holds and exposes this data and evaluates no condition itself.
 */
package es.model.stm.model;

import es.model.stm.types.TpImpostoAliquotaType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Aliquota de um imposto: o valor em percentual e as condicoes do imovel a que se aplica
 * (zonas, metragem minima do lote, itens de caracteristica do terreno, servicos publicos) ou as faixas de valor venal.
 */
@Entity
@Table(name = "STM_IMPOSTOALIQUOTA")
public class StmImpostoAliquotaModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idImpostoAliquota;

	/**
	 * This is the owning side of the IDIMPOSTO column, so setting this field is what ties the row
	 * to its imposto.
	 */
	@ManyToOne
	@JoinColumn(name = "IDIMPOSTO")
	private StmImpostoModel imposto;

	/**
	 * Links on IDALIQUOTA to a StmAliquotaModel row. The percentage used here is the
	 * vlAliquotaImposto field, and this class does not read it from that row.
	 */
	@ManyToOne
	@JoinColumn(name = "IDALIQUOTA")
	private StmAliquotaModel aliquota;

	private TpImpostoAliquotaType tpImpostoAliquota;

	private String dsImpostoAliquota;

	/** Percentual sobre o valor venal. */
	private Double vlAliquotaImposto;

	/** Area do lote a partir da qual a aliquota vale; nula vale para qualquer area. */
	private Double qtM2AcimaDe;

	/** Quantos servicos publicos o imovel precisa ter; nula ou 0 nao exige. */
	private Integer qtMinimaServicoPublico;

	/** Itens de caracteristica que o terreno precisa ter, todos. */
	@ManyToMany
	@JoinTable(name = "STM_IMPOSTOALIQUOTACARACTTERR", joinColumns = @JoinColumn(name = "IDIMPOSTOALIQUOTA"),
			inverseJoinColumns = @JoinColumn(name = "IDITEMCARACTTERRENO"))
	private Collection<StmItemCaractTerrenoModel> itemCaractTerrenoCollection = new ArrayList<StmItemCaractTerrenoModel>();

	/**
	 * This is an inverse side mapped by the impostoAliquota field of StmImpostoZonaModel, so
	 * adding a zone here without setting that field writes nothing. The same holds for the faixa
	 * and CNAE collections below.
	 */
	@OneToMany(mappedBy = "impostoAliquota")
	private Collection<StmImpostoZonaModel> impostoZonaCollection = new ArrayList<StmImpostoZonaModel>();

	/**
	 * The value-range rows for this aliquota start as an empty list on a new instance, like the
	 * zone rows.
	 */
	@OneToMany(mappedBy = "impostoAliquota")
	private Collection<StmFaixaValorVenalAliquotaModel> faixaValorVenalAliquotaCollection = new ArrayList<StmFaixaValorVenalAliquotaModel>();

	/**
	 * An optional link on IDTABELAAE. getTabelaAe returns null when the column is empty.
	 */
	@ManyToOne
	@JoinColumn(name = "IDTABELAAE")
	private StmTabelaAeModel tabelaAe;

	/**
	 * The five CNAE collections have no initializer, so on a new, unsaved instance their getters
	 * return null rather than an empty list, unlike the collections above. Iterate them only after
	 * a null check or after loading.
	 */
	@OneToMany(mappedBy = "impostoAliquota")
	private Collection<StmImpostoCnaeSubClasseModel> impostoCnaeSubClasseCollection;

	@OneToMany(mappedBy = "impostoAliquota")
	private Collection<StmImpostoCnaeClasseModel> impostoCnaeClasseCollection;

	@OneToMany(mappedBy = "impostoAliquota")
	private Collection<StmImpostoCnaeGrupoModel> impostoCnaeGrupoCollection;

	@OneToMany(mappedBy = "impostoAliquota")
	private Collection<StmImpostoCnaeDivisaoModel> impostoCnaeDivisaoCollection;

	@OneToMany(mappedBy = "impostoAliquota")
	private Collection<StmImpostoCnaeSecaoModel> impostoCnaeSecaoCollection;

	/**
	 * The database assigns this identity key. There is no setter, so a new instance reports null
	 * until it is persisted.
	 */
	public Integer getIdImpostoAliquota() {
		return idImpostoAliquota;
	}

	public StmImpostoModel getImposto() {
		return imposto;
	}

	public void setImposto(StmImpostoModel imposto) {
		this.imposto = imposto;
	}

	public StmAliquotaModel getAliquota() {
		return aliquota;
	}

	public void setAliquota(StmAliquotaModel aliquota) {
		this.aliquota = aliquota;
	}

	public TpImpostoAliquotaType getTpImpostoAliquota() {
		return tpImpostoAliquota;
	}

	public void setTpImpostoAliquota(TpImpostoAliquotaType tpImpostoAliquota) {
		this.tpImpostoAliquota = tpImpostoAliquota;
	}

	public String getDsImpostoAliquota() {
		return dsImpostoAliquota;
	}

	public void setDsImpostoAliquota(String dsImpostoAliquota) {
		this.dsImpostoAliquota = dsImpostoAliquota;
	}

	public Double getVlAliquotaImposto() {
		return vlAliquotaImposto;
	}

	public void setVlAliquotaImposto(Double vlAliquotaImposto) {
		this.vlAliquotaImposto = vlAliquotaImposto;
	}

	public Double getQtM2AcimaDe() {
		return qtM2AcimaDe;
	}

	public void setQtM2AcimaDe(Double qtM2AcimaDe) {
		this.qtM2AcimaDe = qtM2AcimaDe;
	}

	public Integer getQtMinimaServicoPublico() {
		return qtMinimaServicoPublico;
	}

	public void setQtMinimaServicoPublico(Integer qtMinimaServicoPublico) {
		this.qtMinimaServicoPublico = qtMinimaServicoPublico;
	}

	/**
	 * This is the owning side of the many-to-many, so the join table STM_IMPOSTOALIQUOTACARACTTERR
	 * follows this collection on flush. Its element type is the one
	 * StmImovelUrbanoModel.possuiItensCaractTerreno takes, and that method requires every item in
	 * it to be present on the terrain.
	 */
	public Collection<StmItemCaractTerrenoModel> getItemCaractTerrenoCollection() {
		return itemCaractTerrenoCollection;
	}

	/**
	 * Replacing this collection replaces this aliquota's join rows on flush.
	 */
	public void setItemCaractTerrenoCollection(Collection<StmItemCaractTerrenoModel> itemCaractTerrenoCollection) {
		this.itemCaractTerrenoCollection = itemCaractTerrenoCollection;
	}

	public Collection<StmImpostoZonaModel> getImpostoZonaCollection() {
		return impostoZonaCollection;
	}

	public void setImpostoZonaCollection(Collection<StmImpostoZonaModel> impostoZonaCollection) {
		this.impostoZonaCollection = impostoZonaCollection;
	}

	public Collection<StmFaixaValorVenalAliquotaModel> getFaixaValorVenalAliquotaCollection() {
		return faixaValorVenalAliquotaCollection;
	}

	public void setFaixaValorVenalAliquotaCollection(Collection<StmFaixaValorVenalAliquotaModel> faixaValorVenalAliquotaCollection) {
		this.faixaValorVenalAliquotaCollection = faixaValorVenalAliquotaCollection;
	}

	public StmTabelaAeModel getTabelaAe() {
		return tabelaAe;
	}

	public void setTabelaAe(StmTabelaAeModel tabelaAe) {
		this.tabelaAe = tabelaAe;
	}

	public Collection<StmImpostoCnaeSubClasseModel> getImpostoCnaeSubClasseCollection() {
		return impostoCnaeSubClasseCollection;
	}

	public void setImpostoCnaeSubClasseCollection(Collection<StmImpostoCnaeSubClasseModel> impostoCnaeSubClasseCollection) {
		this.impostoCnaeSubClasseCollection = impostoCnaeSubClasseCollection;
	}

	public Collection<StmImpostoCnaeClasseModel> getImpostoCnaeClasseCollection() {
		return impostoCnaeClasseCollection;
	}

	public void setImpostoCnaeClasseCollection(Collection<StmImpostoCnaeClasseModel> impostoCnaeClasseCollection) {
		this.impostoCnaeClasseCollection = impostoCnaeClasseCollection;
	}

	public Collection<StmImpostoCnaeGrupoModel> getImpostoCnaeGrupoCollection() {
		return impostoCnaeGrupoCollection;
	}

	public void setImpostoCnaeGrupoCollection(Collection<StmImpostoCnaeGrupoModel> impostoCnaeGrupoCollection) {
		this.impostoCnaeGrupoCollection = impostoCnaeGrupoCollection;
	}

	public Collection<StmImpostoCnaeDivisaoModel> getImpostoCnaeDivisaoCollection() {
		return impostoCnaeDivisaoCollection;
	}

	public void setImpostoCnaeDivisaoCollection(Collection<StmImpostoCnaeDivisaoModel> impostoCnaeDivisaoCollection) {
		this.impostoCnaeDivisaoCollection = impostoCnaeDivisaoCollection;
	}

	public Collection<StmImpostoCnaeSecaoModel> getImpostoCnaeSecaoCollection() {
		return impostoCnaeSecaoCollection;
	}

	public void setImpostoCnaeSecaoCollection(Collection<StmImpostoCnaeSecaoModel> impostoCnaeSecaoCollection) {
		this.impostoCnaeSecaoCollection = impostoCnaeSecaoCollection;
	}
}
