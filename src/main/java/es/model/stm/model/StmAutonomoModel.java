/*
 * JPA entity for a self-employed person's registration, exposed to the rest of the system through
 * the IStmCadastro contract. The contract's getters are answered from this row's own fields: the
 * registration kind is fixed to AUTONOMO, the inscription number is nrInscricaoAutonomo, the id is
 * idAutonomo and the person is the linked PessoaFisicaModel, which in turn feeds the interface's
 * default getCodPessoa and getNrDocumento. Child rows for situations, ISS types, taxes, services,
 * advertising, characteristics and attachments each point back here and are exposed as inverse
 * collections.
 */
package es.model.stm.model;

import es.base.BaseLogModel;
import es.model.sgpm.model.CboOcupacaoModel;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.sgpm.model.PessoaModel;
import es.model.stm.interfaces.IStmCadastro;
import es.model.stm.types.TpCadastroStmType;
import es.model.stm.types.TpObservacaoCadastroType;

import java.util.ArrayList;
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
 * Autonomo (profissional que presta servicos por conta propria) inscrito no cadastro mobiliario.
 */
@Entity
@Table(name = "STM_AUTONOMO")
public class StmAutonomoModel extends BaseLogModel implements IStmCadastro {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idAutonomo;

	/**
	 * Numeric inscription returned through getNrInscricao for the IStmCadastro contract.
	 */
	private Integer nrInscricaoAutonomo;

	private String nrInscricaoAutonomoConv;

	/**
	 * Owning link to the person and the value getPessoa returns, so when it is null getCodPessoa
	 * yields null and getNrDocumento takes its no-person branch.
	 */
	@ManyToOne
	@JoinColumn(name = "CODPESSOA")
	private PessoaFisicaModel pessoaFisica;

	@ManyToOne
	@JoinColumn(name = "IDOCUPACAO")
	private CboOcupacaoModel cboOcupacao;

	@ManyToOne
	@JoinColumn(name = "IDPROFISSIONALCONTABIL")
	private StmProfissionalModel profissionalContabil;

	/**
	 * The first three collections start as empty lists on a new instance; they are inverse sides,
	 * so items are stored through their own autonomo field, not by being added here.
	 */
	@OneToMany(mappedBy = "autonomo")
	private Collection<StmAutonomoSituacaoModel> autonomoSituacaoCollection = new ArrayList<StmAutonomoSituacaoModel>();

	@OneToMany(mappedBy = "autonomo")
	private Collection<StmAutonomoTipoIssModel> autonomoTipoIssCollection = new ArrayList<StmAutonomoTipoIssModel>();

	@OneToMany(mappedBy = "autonomo")
	private Collection<StmAutonomoTributoModel> autonomoTributoCollection = new ArrayList<StmAutonomoTributoModel>();

	/**
	 * This and the three collections after it are not initialised, so on an instance created with
	 * new their getters return null until a setter runs or JPA loads the entity.
	 */
	@OneToMany(mappedBy = "autonomo")
	private Collection<StmAutonomoServicoModel> autonomoServicoCollection;

	@OneToMany(mappedBy = "autonomo")
	private Collection<StmAutonomoPublicidadeModel> autonomoPublicidadeCollection;

	@OneToMany(mappedBy = "autonomo")
	private Collection<StmAutonomoItemCaractAutonomoModel> autonomoItemCaractAutonomoCollection;

	@OneToMany(mappedBy = "autonomo")
	private Collection<StmAutonomoAnexoModel> autonomoAnexoCollection;

	/**
	 * Drives the interface's temObservacaoRestritiva and hasInformacao; when it is null both
	 * return false.
	 */
	private TpObservacaoCadastroType tpObservacaoCadastro;

	public Integer getIdAutonomo() {
		return idAutonomo;
	}

	public void setIdAutonomo(Integer idAutonomo) {
		this.idAutonomo = idAutonomo;
	}

	public Integer getNrInscricaoAutonomo() {
		return nrInscricaoAutonomo;
	}

	public void setNrInscricaoAutonomo(Integer nrInscricaoAutonomo) {
		this.nrInscricaoAutonomo = nrInscricaoAutonomo;
	}

	public String getNrInscricaoAutonomoConv() {
		return nrInscricaoAutonomoConv;
	}

	public void setNrInscricaoAutonomoConv(String nrInscricaoAutonomoConv) {
		this.nrInscricaoAutonomoConv = nrInscricaoAutonomoConv;
	}

	public PessoaFisicaModel getPessoaFisica() {
		return pessoaFisica;
	}

	public void setPessoaFisica(PessoaFisicaModel pessoaFisica) {
		this.pessoaFisica = pessoaFisica;
	}

	public CboOcupacaoModel getCboOcupacao() {
		return cboOcupacao;
	}

	public void setCboOcupacao(CboOcupacaoModel cboOcupacao) {
		this.cboOcupacao = cboOcupacao;
	}

	public StmProfissionalModel getProfissionalContabil() {
		return profissionalContabil;
	}

	public void setProfissionalContabil(StmProfissionalModel profissionalContabil) {
		this.profissionalContabil = profissionalContabil;
	}

	public Collection<StmAutonomoSituacaoModel> getAutonomoSituacaoCollection() {
		return autonomoSituacaoCollection;
	}

	public void setAutonomoSituacaoCollection(Collection<StmAutonomoSituacaoModel> autonomoSituacaoCollection) {
		this.autonomoSituacaoCollection = autonomoSituacaoCollection;
	}

	public Collection<StmAutonomoTipoIssModel> getAutonomoTipoIssCollection() {
		return autonomoTipoIssCollection;
	}

	public void setAutonomoTipoIssCollection(Collection<StmAutonomoTipoIssModel> autonomoTipoIssCollection) {
		this.autonomoTipoIssCollection = autonomoTipoIssCollection;
	}

	public Collection<StmAutonomoTributoModel> getAutonomoTributoCollection() {
		return autonomoTributoCollection;
	}

	public void setAutonomoTributoCollection(Collection<StmAutonomoTributoModel> autonomoTributoCollection) {
		this.autonomoTributoCollection = autonomoTributoCollection;
	}

	public Collection<StmAutonomoServicoModel> getAutonomoServicoCollection() {
		return autonomoServicoCollection;
	}

	public void setAutonomoServicoCollection(Collection<StmAutonomoServicoModel> autonomoServicoCollection) {
		this.autonomoServicoCollection = autonomoServicoCollection;
	}

	public Collection<StmAutonomoPublicidadeModel> getAutonomoPublicidadeCollection() {
		return autonomoPublicidadeCollection;
	}

	public void setAutonomoPublicidadeCollection(Collection<StmAutonomoPublicidadeModel> autonomoPublicidadeCollection) {
		this.autonomoPublicidadeCollection = autonomoPublicidadeCollection;
	}

	public Collection<StmAutonomoItemCaractAutonomoModel> getAutonomoItemCaractAutonomoCollection() {
		return autonomoItemCaractAutonomoCollection;
	}

	public void setAutonomoItemCaractAutonomoCollection(Collection<StmAutonomoItemCaractAutonomoModel> autonomoItemCaractAutonomoCollection) {
		this.autonomoItemCaractAutonomoCollection = autonomoItemCaractAutonomoCollection;
	}

	public Collection<StmAutonomoAnexoModel> getAutonomoAnexoCollection() {
		return autonomoAnexoCollection;
	}

	public void setAutonomoAnexoCollection(Collection<StmAutonomoAnexoModel> autonomoAnexoCollection) {
		this.autonomoAnexoCollection = autonomoAnexoCollection;
	}

	/**
	 * @return a pessoa do autonomo, dona das entidades de classe
	 */
	public PessoaModel getPessoa() {
		// The PessoaFisicaModel is returned as its PessoaModel supertype, so the interface
		// defaults read the code and the document from this same person.
		return pessoaFisica;
	}

	@Override
	public TpCadastroStmType getTpCadastroStm() {
		// Constant for every instance, whatever its fields hold.
		return TpCadastroStmType.AUTONOMO;
	}

	@Override
	public Integer getNrInscricao() {
		return nrInscricaoAutonomo;
	}

	public TpObservacaoCadastroType getTpObservacaoCadastro() {
		return tpObservacaoCadastro;
	}

	public void setTpObservacaoCadastro(TpObservacaoCadastroType tpObservacaoCadastro) {
		this.tpObservacaoCadastro = tpObservacaoCadastro;
	}
	@Override
	public Integer getId() {
		// Returns the registration's own generated key rather than the person's code; it is null
		// before the row is inserted.
		return idAutonomo;
	}

}
