/*
 * Maps STM_CERTIDAO: one issued certificate with its type, issue time, exercise year, requester
 * name, QR code link and observations. It points at a registration record through several separate
 * foreign keys. It extends BaseLogModel. The revision and cancellation lists are filled only from
 * the other side of each relation.
 */
package es.model.stm.model;

import es.base.BaseLogModel;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.stm.types.TpCertidaoType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Certidao emitida para um cadastro (o unico preenchido entre imoveis, empresas, autonomo e pessoa fisica); o operador criador e o emissor.
 */
@Entity
@Table(name = "STM_CERTIDAO")
public class StmCertidaoModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	/**
	 * The database generates this id, so it is null on a new certidao until the insert happens.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idCertidao;

	/**
	 * Each cadastro reference is its own nullable foreign key, and no setter clears the others. To
	 * move a certidao to another cadastro, set the old reference to null as well.
	 */
	@ManyToOne
	@JoinColumn(name = "IDIMOVELURBANO")
	private StmImovelUrbanoModel imovelUrbano;

	@ManyToOne
	@JoinColumn(name = "IDIMOVELRURAL")
	private StmImovelRuralModel imovelRural;

	@ManyToOne
	@JoinColumn(name = "IDEMPRESA")
	private StmEmpresaModel empresa;

	@ManyToOne
	@JoinColumn(name = "IDEMPRESAFORA")
	private StmEmpresaForaModel empresaFora;

	@ManyToOne
	@JoinColumn(name = "IDAUTONOMO")
	private StmAutonomoModel autonomo;

	/**
	 * Joined through the CODPESSOA column to PessoaFisicaModel from the sgpm package.
	 */
	@ManyToOne
	@JoinColumn(name = "CODPESSOA")
	private PessoaFisicaModel pessoaFisica;

	private TpCertidaoType tpCertidao;

	/**
	 * TIMESTAMP keeps both date and time of issue, unlike the DATE columns used by the alvara and
	 * edificacao entities.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date dtEmissaoCertidao;

	private Integer nrExercicioCertidao;

	private String nmRequerenteCertidao;

	private String linkQrCode;

	/**
	 * length 4000 sets the column size used when the schema is generated from this mapping.
	 */
	@Column(length = 4000)
	private String dsObservacoes;

	/**
	 * These are inverse sides (mappedBy certidao), so changes made only to these lists are not
	 * stored. Each StmRevisaoLancamentoModel or StmCancelamentoModel must point at this certidao
	 * itself.
	 */
	@OneToMany(mappedBy = "certidao")
	private Collection<StmRevisaoLancamentoModel> revisaoLancamentoCollection = new ArrayList<StmRevisaoLancamentoModel>();

	@OneToMany(mappedBy = "certidao")
	private Collection<StmCancelamentoModel> cancelamentoCollection = new ArrayList<StmCancelamentoModel>();

	public Integer getIdCertidao() {
		return idCertidao;
	}

	public StmImovelUrbanoModel getImovelUrbano() {
		return imovelUrbano;
	}

	public void setImovelUrbano(StmImovelUrbanoModel imovelUrbano) {
		this.imovelUrbano = imovelUrbano;
	}

	public StmImovelRuralModel getImovelRural() {
		return imovelRural;
	}

	public void setImovelRural(StmImovelRuralModel imovelRural) {
		this.imovelRural = imovelRural;
	}

	public StmEmpresaModel getEmpresa() {
		return empresa;
	}

	public void setEmpresa(StmEmpresaModel empresa) {
		this.empresa = empresa;
	}

	public StmEmpresaForaModel getEmpresaFora() {
		return empresaFora;
	}

	public void setEmpresaFora(StmEmpresaForaModel empresaFora) {
		this.empresaFora = empresaFora;
	}

	public StmAutonomoModel getAutonomo() {
		return autonomo;
	}

	public void setAutonomo(StmAutonomoModel autonomo) {
		this.autonomo = autonomo;
	}

	public PessoaFisicaModel getPessoaFisica() {
		return pessoaFisica;
	}

	public void setPessoaFisica(PessoaFisicaModel pessoaFisica) {
		this.pessoaFisica = pessoaFisica;
	}

	public TpCertidaoType getTpCertidao() {
		return tpCertidao;
	}

	public void setTpCertidao(TpCertidaoType tpCertidao) {
		this.tpCertidao = tpCertidao;
	}

	public Date getDtEmissaoCertidao() {
		return dtEmissaoCertidao;
	}

	public void setDtEmissaoCertidao(Date dtEmissaoCertidao) {
		this.dtEmissaoCertidao = dtEmissaoCertidao;
	}

	public Integer getNrExercicioCertidao() {
		return nrExercicioCertidao;
	}

	public void setNrExercicioCertidao(Integer nrExercicioCertidao) {
		this.nrExercicioCertidao = nrExercicioCertidao;
	}

	public String getNmRequerenteCertidao() {
		return nmRequerenteCertidao;
	}

	public void setNmRequerenteCertidao(String nmRequerenteCertidao) {
		this.nmRequerenteCertidao = nmRequerenteCertidao;
	}

	public String getLinkQrCode() {
		return linkQrCode;
	}

	public void setLinkQrCode(String linkQrCode) {
		this.linkQrCode = linkQrCode;
	}

	public String getDsObservacoes() {
		return dsObservacoes;
	}

	public void setDsObservacoes(String dsObservacoes) {
		this.dsObservacoes = dsObservacoes;
	}

	public Collection<StmRevisaoLancamentoModel> getRevisaoLancamentoCollection() {
		return revisaoLancamentoCollection;
	}

	/**
	 * Replaces the list reference outright, and passing null makes the getter return null.
	 */
	public void setRevisaoLancamentoCollection(Collection<StmRevisaoLancamentoModel> revisaoLancamentoCollection) {
		this.revisaoLancamentoCollection = revisaoLancamentoCollection;
	}

	public Collection<StmCancelamentoModel> getCancelamentoCollection() {
		return cancelamentoCollection;
	}

	/**
	 * Same as the revision list: the new list is not persisted by itself, since the cancellations
	 * own the link.
	 */
	public void setCancelamentoCollection(Collection<StmCancelamentoModel> cancelamentoCollection) {
		this.cancelamentoCollection = cancelamentoCollection;
	}

}
