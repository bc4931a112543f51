/*
 * Maps the PESSOAFISICA part of a natural person. Under joined inheritance it adds a row keyed by
 * CODPESSOA to the PESSOA row of PessoaModel, so one person spans both tables. It holds identity
 * documents (CPF, voter title, driver license, RG), personal data, links to marital status,
 * schooling, cargo and occupation, and the attached files. As an IStmCadastro it answers with its
 * CPF, its person code as id and a registration number built from codPessoa and digito.
 */
package es.model.sgpm.model;

import es.brucutu.utils.TreatNull;
import es.model.sgpm.types.TpSexoType;
import es.model.stm.interfaces.IStmCadastro;
import es.model.stm.model.StmPessoaAnexoModel;
import es.model.stm.types.TpCadastroStmType;
import es.model.stm.types.TpObservacaoCadastroType;

import java.util.Collection;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Pessoa fisica: documentos, dados pessoais e anexos.
 */
@Entity
@Table(name = "PESSOAFISICA")
@PrimaryKeyJoinColumn(name = "CODPESSOA")
public class PessoaFisicaModel extends PessoaModel implements IStmCadastro {

	private static final long serialVersionUID = 1L;

	/**
	 * Kept as a raw string; getCpfOuCnpj returns it, and PessoaModel formats it only when it has
	 * 11 characters.
	 */
	private String cpf;

	private String codContribuinteIndividualInss;

	/**
	 * Link stored in CODESTADOCIVIL; only the key of the marital status row is mapped.
	 */
	@ManyToOne
	@JoinColumn(name = "CODESTADOCIVIL")
	private EstadoCivilModel estadoCivil;

	/**
	 * The voter title is split into number, check digit, zone and section, all kept as strings, so
	 * leading zeros are preserved.
	 */
	private String nrTituloEleitor;

	private String nrTituloEleitorDigito;

	private String nrTituloEleitorZona;

	private String nrTituloEleitorSecao;

	/**
	 * Date-only column; the time of day is dropped.
	 */
	@Temporal(TemporalType.DATE)
	private Date dtEmissaoTitEleitor;

	/**
	 * The issuing state is a LogUfModel link in IDUFEMISSAOTITULOELEITOR, unlike dsRgUf, which is
	 * free text.
	 */
	@ManyToOne
	@JoinColumn(name = "IDUFEMISSAOTITULOELEITOR")
	private LogUfModel ufEmissaoTituloEleitor;

	/**
	 * Driver license data follows: the register number as text, a model type and three date-only
	 * columns.
	 */
	private String nrRegistroCnh;

	@Temporal(TemporalType.DATE)
	private Date dtPrimeiraCnh;

	private String tpModeloCnh;

	@Temporal(TemporalType.DATE)
	private Date dtEmissaoCnh;

	@Temporal(TemporalType.DATE)
	private Date dtValidadeCnh;

	private String rg;

	/**
	 * Date-only column, like the other dates here.
	 */
	@Temporal(TemporalType.DATE)
	private Date dataNascimento;

	/**
	 * Issuer and state of the RG are kept as plain text, not as links.
	 */
	private String dsRgEmissor;

	private String dsRgUf;

	@Temporal(TemporalType.DATE)
	private Date dtEmissaoRg;

	private TpSexoType tpSexo;

	/**
	 * Link stored in CODFORMACAO to a FORMACAO row.
	 */
	@ManyToOne
	@JoinColumn(name = "CODFORMACAO")
	private FormacaoModel formacao;

	/**
	 * Link stored in CODCARGO.
	 */
	@ManyToOne
	@JoinColumn(name = "CODCARGO")
	private CargoModel cargo;

	/**
	 * A plain code kept beside the cboOcupacao link in IDOCUPACAO; this class does not keep the
	 * two in step.
	 */
	private Integer codCbo;

	@ManyToOne
	@JoinColumn(name = "IDOCUPACAO")
	private CboOcupacaoModel cboOcupacao;

	/**
	 * Boxed Boolean, so null is a third state, distinct from false.
	 */
	private Boolean isUsuarioNfse;

	/**
	 * Inverse side owned by the attachment's pessoaFisica field. Unlike PessoaModel's collections
	 * it is not initialized, so it is null on a new object until it is set or loaded.
	 */
	@OneToMany(mappedBy = "pessoaFisica")
	private Collection<StmPessoaAnexoModel> pessoaFisicaAnexoCollection;

	/**
	 * Another enum under the default ordinal mapping.
	 */
	private TpObservacaoCadastroType tpObservacaoCadastro;

	public String getCpf() {
		return cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public String getCodContribuinteIndividualInss() {
		return codContribuinteIndividualInss;
	}

	public void setCodContribuinteIndividualInss(String codContribuinteIndividualInss) {
		this.codContribuinteIndividualInss = codContribuinteIndividualInss;
	}

	public EstadoCivilModel getEstadoCivil() {
		return estadoCivil;
	}

	public void setEstadoCivil(EstadoCivilModel estadoCivil) {
		this.estadoCivil = estadoCivil;
	}

	public String getNrTituloEleitor() {
		return nrTituloEleitor;
	}

	public void setNrTituloEleitor(String nrTituloEleitor) {
		this.nrTituloEleitor = nrTituloEleitor;
	}

	public String getNrTituloEleitorDigito() {
		return nrTituloEleitorDigito;
	}

	public void setNrTituloEleitorDigito(String nrTituloEleitorDigito) {
		this.nrTituloEleitorDigito = nrTituloEleitorDigito;
	}

	public String getNrTituloEleitorZona() {
		return nrTituloEleitorZona;
	}

	public void setNrTituloEleitorZona(String nrTituloEleitorZona) {
		this.nrTituloEleitorZona = nrTituloEleitorZona;
	}

	public String getNrTituloEleitorSecao() {
		return nrTituloEleitorSecao;
	}

	public void setNrTituloEleitorSecao(String nrTituloEleitorSecao) {
		this.nrTituloEleitorSecao = nrTituloEleitorSecao;
	}

	public Date getDtEmissaoTitEleitor() {
		return dtEmissaoTitEleitor;
	}

	public void setDtEmissaoTitEleitor(Date dtEmissaoTitEleitor) {
		this.dtEmissaoTitEleitor = dtEmissaoTitEleitor;
	}

	public LogUfModel getUfEmissaoTituloEleitor() {
		return ufEmissaoTituloEleitor;
	}

	public void setUfEmissaoTituloEleitor(LogUfModel ufEmissaoTituloEleitor) {
		this.ufEmissaoTituloEleitor = ufEmissaoTituloEleitor;
	}

	public String getNrRegistroCnh() {
		return nrRegistroCnh;
	}

	public void setNrRegistroCnh(String nrRegistroCnh) {
		this.nrRegistroCnh = nrRegistroCnh;
	}

	public Date getDtPrimeiraCnh() {
		return dtPrimeiraCnh;
	}

	public void setDtPrimeiraCnh(Date dtPrimeiraCnh) {
		this.dtPrimeiraCnh = dtPrimeiraCnh;
	}

	public String getTpModeloCnh() {
		return tpModeloCnh;
	}

	public void setTpModeloCnh(String tpModeloCnh) {
		this.tpModeloCnh = tpModeloCnh;
	}

	public Date getDtEmissaoCnh() {
		return dtEmissaoCnh;
	}

	public void setDtEmissaoCnh(Date dtEmissaoCnh) {
		this.dtEmissaoCnh = dtEmissaoCnh;
	}

	public Date getDtValidadeCnh() {
		return dtValidadeCnh;
	}

	public void setDtValidadeCnh(Date dtValidadeCnh) {
		this.dtValidadeCnh = dtValidadeCnh;
	}

	public String getRg() {
		return rg;
	}

	public void setRg(String rg) {
		this.rg = rg;
	}

	public Date getDataNascimento() {
		return dataNascimento;
	}

	public void setDataNascimento(Date dataNascimento) {
		this.dataNascimento = dataNascimento;
	}

	public String getDsRgEmissor() {
		return dsRgEmissor;
	}

	public void setDsRgEmissor(String dsRgEmissor) {
		this.dsRgEmissor = dsRgEmissor;
	}

	public String getDsRgUf() {
		return dsRgUf;
	}

	public void setDsRgUf(String dsRgUf) {
		this.dsRgUf = dsRgUf;
	}

	public Date getDtEmissaoRg() {
		return dtEmissaoRg;
	}

	public void setDtEmissaoRg(Date dtEmissaoRg) {
		this.dtEmissaoRg = dtEmissaoRg;
	}

	public TpSexoType getTpSexo() {
		return tpSexo;
	}

	public void setTpSexo(TpSexoType tpSexo) {
		this.tpSexo = tpSexo;
	}

	public FormacaoModel getFormacao() {
		return formacao;
	}

	public void setFormacao(FormacaoModel formacao) {
		this.formacao = formacao;
	}

	public CargoModel getCargo() {
		return cargo;
	}

	public void setCargo(CargoModel cargo) {
		this.cargo = cargo;
	}

	public Integer getCodCbo() {
		return codCbo;
	}

	public void setCodCbo(Integer codCbo) {
		this.codCbo = codCbo;
	}

	public CboOcupacaoModel getCboOcupacao() {
		return cboOcupacao;
	}

	public void setCboOcupacao(CboOcupacaoModel cboOcupacao) {
		this.cboOcupacao = cboOcupacao;
	}

	public Boolean getIsUsuarioNfse() {
		return isUsuarioNfse;
	}

	public void setIsUsuarioNfse(Boolean isUsuarioNfse) {
		this.isUsuarioNfse = isUsuarioNfse;
	}

	public Collection<StmPessoaAnexoModel> getPessoaFisicaAnexoCollection() {
		return pessoaFisicaAnexoCollection;
	}

	public void setPessoaFisicaAnexoCollection(Collection<StmPessoaAnexoModel> pessoaFisicaAnexoCollection) {
		this.pessoaFisicaAnexoCollection = pessoaFisicaAnexoCollection;
	}

	/**
	 * Overrides PessoaModel's false; PessoaJuridicaModel keeps the inherited false.
	 */
	@Override
	public boolean ehPessoaFisica() {
		return true;
	}

	/**
	 * The unformatted CPF; PessoaModel.getCpfOuCnpjFormatado builds the masked form from this
	 * value.
	 */
	@Override
	public String getCpfOuCnpj() {
		return cpf;
	}

	/**
	 * Fixed to PESSOA_FISICA for every instance of this class.
	 */
	@Override
	public TpCadastroStmType getTpCadastroStm() {
		return TpCadastroStmType.PESSOA_FISICA;
	}

	/**
	 * @return a inscricao municipal: o codPessoa seguido do digito
	 */
	@Override
	public Integer getNrInscricao() {
		// A null codPessoa gives null. Otherwise the digit is appended by multiplying by ten:
		// codPessoa 1234 with digito "7" gives 12347. When TreatNull.getString of the digito is
		// empty, 0 is added, giving 12340. A digito that is not a number makes Integer.parseInt
		// throw NumberFormatException.
		return getCodPessoa() == null ? null : getCodPessoa() * 10 + Integer.parseInt(TreatNull.getString(getDigito()).isEmpty() ? "0" : getDigito());
	}

	public TpObservacaoCadastroType getTpObservacaoCadastro() {
		return tpObservacaoCadastro;
	}

	public void setTpObservacaoCadastro(TpObservacaoCadastroType tpObservacaoCadastro) {
		this.tpObservacaoCadastro = tpObservacaoCadastro;
	}
	/**
	 * The cadastro id is the shared person key, the same value as codPessoa.
	 */
	@Override
	public Integer getId() {
		return getCodPessoa();
	}

	/**
	 * @return a propria pessoa, como PessoaModel
	 */
	public PessoaModel getPessoa() {
		// Returns this same object, so changes made through the result change this person.
		return this;
	}

}
