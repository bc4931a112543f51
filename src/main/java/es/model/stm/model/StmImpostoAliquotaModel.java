package es.model.stm.model;

import es.model.stm.types.TpImpostoAliquotaType;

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
 * Aliquota de um imposto para um porte de empresa, valida para os niveis da CNAE ligados a ela.
 */
@Entity
@Table(name = "STM_IMPOSTOALIQUOTA")
public class StmImpostoAliquotaModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idImpostoAliquota;

	@ManyToOne
	@JoinColumn(name = "IDIMPOSTO")
	private StmImpostoModel imposto;

	private TpImpostoAliquotaType tpImpostoAliquota;

	@ManyToOne
	@JoinColumn(name = "IDALIQUOTA")
	private StmAliquotaModel aliquota;

	private Double vlAliquotaImposto;

	@ManyToOne
	@JoinColumn(name = "IDTABELAAE")
	private StmTabelaAeModel tabelaAe;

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

	public Integer getIdImpostoAliquota() {
		return idImpostoAliquota;
	}

	public StmImpostoModel getImposto() {
		return imposto;
	}

	public void setImposto(StmImpostoModel imposto) {
		this.imposto = imposto;
	}

	public TpImpostoAliquotaType getTpImpostoAliquota() {
		return tpImpostoAliquota;
	}

	public void setTpImpostoAliquota(TpImpostoAliquotaType tpImpostoAliquota) {
		this.tpImpostoAliquota = tpImpostoAliquota;
	}

	public StmAliquotaModel getAliquota() {
		return aliquota;
	}

	public void setAliquota(StmAliquotaModel aliquota) {
		this.aliquota = aliquota;
	}

	public Double getVlAliquotaImposto() {
		return vlAliquotaImposto;
	}

	public void setVlAliquotaImposto(Double vlAliquotaImposto) {
		this.vlAliquotaImposto = vlAliquotaImposto;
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
