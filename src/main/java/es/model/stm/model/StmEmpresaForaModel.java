/*
 * Entity for an out-of-town company in the STM registry, exposed to shared code through
 * IStmCadastro. It holds the registration number in two forms, the legal-person link and a few
 * type flags, and is the inverse side of four one-to-many relations whose foreign keys live in the
 * child rows. The interface methods map onto its own fields: getPessoa returns the legal person,
 * getNrInscricao the integer registration number and getId the generated id. getTpCadastroStm
 * returns a fixed constant that tells callers which kind of registry they hold.
 */
package es.model.stm.model;

import es.base.BaseLogModel;
import es.model.sgpm.model.PessoaJuridicaModel;
import es.model.sgpm.model.PessoaModel;
import es.model.stm.interfaces.IStmCadastro;
import es.model.stm.types.IsSubstitutoTributarioForaType;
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
 * Empresa de fora do municipio inscrita no cadastro; as colecoes sao gravadas pelo EmpresaForaBO, item a item.
 */
@Entity
@Table(name = "STM_EMPRESAFORA")
public class StmEmpresaForaModel extends BaseLogModel implements IStmCadastro {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY column; null until the insert, and getId returns it as is.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idEmpresaFora;

	/**
	 * Integer registration number, the one getNrInscricao exposes; nrInscricaoEmpresaForaConv is a
	 * separate string column that no interface method here reads.
	 */
	private Integer nrInscricaoEmpresaFora;

	private String nrInscricaoEmpresaForaConv;

	/**
	 * Owning side of the link to the legal person; CODPESSOAJURIDICA is written from this field.
	 */
	@ManyToOne
	@JoinColumn(name = "CODPESSOAJURIDICA")
	private PessoaJuridicaModel pessoaJuridica;

	private IsSubstitutoTributarioForaType isSubstitutoTributarioFora;

	/**
	 * Each collection starts as an empty ArrayList, so a new instance never returns null from its
	 * getter, but the setters accept null. mappedBy makes these read-side lists: a child row is
	 * tied to this company by setting its empresaFora, and adding it here alone writes nothing.
	 */
	@OneToMany(mappedBy = "empresaFora")
	private Collection<StmEmpresaForaSituacaoModel> empresaForaSituacaoCollection = new ArrayList<StmEmpresaForaSituacaoModel>();

	@OneToMany(mappedBy = "empresaFora")
	private Collection<StmEmpresaForaAtividadeModel> empresaForaAtividadeCollection = new ArrayList<StmEmpresaForaAtividadeModel>();

	@OneToMany(mappedBy = "empresaFora")
	private Collection<StmEmpresaForaAnexoModel> empresaForaAnexoCollection = new ArrayList<StmEmpresaForaAnexoModel>();

	@OneToMany(mappedBy = "empresaFora")
	private Collection<StmRespTributarioModel> respTributarioCollection = new ArrayList<StmRespTributarioModel>();

	private TpObservacaoCadastroType tpObservacaoCadastro;

	public Integer getIdEmpresaFora() {
		return idEmpresaFora;
	}

	public void setIdEmpresaFora(Integer idEmpresaFora) {
		this.idEmpresaFora = idEmpresaFora;
	}

	public Integer getNrInscricaoEmpresaFora() {
		return nrInscricaoEmpresaFora;
	}

	public void setNrInscricaoEmpresaFora(Integer nrInscricaoEmpresaFora) {
		this.nrInscricaoEmpresaFora = nrInscricaoEmpresaFora;
	}

	public String getNrInscricaoEmpresaForaConv() {
		return nrInscricaoEmpresaForaConv;
	}

	public void setNrInscricaoEmpresaForaConv(String nrInscricaoEmpresaForaConv) {
		this.nrInscricaoEmpresaForaConv = nrInscricaoEmpresaForaConv;
	}

	public PessoaJuridicaModel getPessoaJuridica() {
		return pessoaJuridica;
	}

	public void setPessoaJuridica(PessoaJuridicaModel pessoaJuridica) {
		this.pessoaJuridica = pessoaJuridica;
	}

	public IsSubstitutoTributarioForaType getIsSubstitutoTributarioFora() {
		return isSubstitutoTributarioFora;
	}

	public void setIsSubstitutoTributarioFora(IsSubstitutoTributarioForaType isSubstitutoTributarioFora) {
		this.isSubstitutoTributarioFora = isSubstitutoTributarioFora;
	}

	public Collection<StmEmpresaForaSituacaoModel> getEmpresaForaSituacaoCollection() {
		return empresaForaSituacaoCollection;
	}

	public void setEmpresaForaSituacaoCollection(Collection<StmEmpresaForaSituacaoModel> empresaForaSituacaoCollection) {
		this.empresaForaSituacaoCollection = empresaForaSituacaoCollection;
	}

	public Collection<StmEmpresaForaAtividadeModel> getEmpresaForaAtividadeCollection() {
		return empresaForaAtividadeCollection;
	}

	public void setEmpresaForaAtividadeCollection(Collection<StmEmpresaForaAtividadeModel> empresaForaAtividadeCollection) {
		this.empresaForaAtividadeCollection = empresaForaAtividadeCollection;
	}

	public Collection<StmEmpresaForaAnexoModel> getEmpresaForaAnexoCollection() {
		return empresaForaAnexoCollection;
	}

	public void setEmpresaForaAnexoCollection(Collection<StmEmpresaForaAnexoModel> empresaForaAnexoCollection) {
		this.empresaForaAnexoCollection = empresaForaAnexoCollection;
	}

	public Collection<StmRespTributarioModel> getRespTributarioCollection() {
		return respTributarioCollection;
	}

	public void setRespTributarioCollection(Collection<StmRespTributarioModel> respTributarioCollection) {
		this.respTributarioCollection = respTributarioCollection;
	}

	/**
	 * @return a pessoa juridica da empresa de fora
	 */
	@Override
	public PessoaModel getPessoa() {
		return pessoaJuridica;
	}

	@Override
	public TpCadastroStmType getTpCadastroStm() {
		// Constant and independent of state, so code holding an IStmCadastro can branch on it;
		// StmEmpresaModel returns EMPRESA_DO_MUNICIPIO instead.
		return TpCadastroStmType.EMPRESA_FORA;
	}

	@Override
	public Integer getNrInscricao() {
		// Returns the integer form, not nrInscricaoEmpresaForaConv.
		return nrInscricaoEmpresaFora;
	}

	public TpObservacaoCadastroType getTpObservacaoCadastro() {
		return tpObservacaoCadastro;
	}

	public void setTpObservacaoCadastro(TpObservacaoCadastroType tpObservacaoCadastro) {
		this.tpObservacaoCadastro = tpObservacaoCadastro;
	}
	@Override
	public Integer getId() {
		return idEmpresaFora;
	}

}
