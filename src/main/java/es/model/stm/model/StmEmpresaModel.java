/*
 * Entity for a company of the municipality in the STM registry, exposed to shared code through
 * IStmCadastro. Besides its own columns, it is the inverse side of many one-to-many relations
 * whose foreign keys live in the child rows. Only vistoriaCollection and alvaraCollection start as
 * empty lists; the rest stay null until loaded or set. Derived values are computed from the
 * children on each call: the current status from empresaSituacaoCollection and the latest active
 * permit from alvaraCollection. compareTo and camposGravados check for changes field by field over
 * the persisted columns, with related entities reduced to their ids.
 */
package es.model.stm.model;

import es.base.BaseLogModel;
import es.brucutu.business.Endereco;
import es.brucutu.utils.TreatNull;
import es.model.sgpm.model.PessoaJuridicaModel;
import es.model.sgpm.model.PessoaModel;
import es.model.stm.interfaces.IStmCadastro;
import es.model.stm.types.IsPermiteMultiplasSedesType;
import es.model.stm.types.IsPontoDeReferenciaType;
import es.model.stm.types.IsSedePrincipalType;
import es.model.stm.types.StAlvaraType;
import es.model.stm.types.StEmpresaType;
import es.model.stm.types.TpCadastroStmType;
import es.model.stm.types.TpCaractEmpresaSedeType;
import es.model.stm.types.TpImovelEmpresaType;
import es.model.stm.types.TpObservacaoCadastroType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Empresa do municipio inscrita no cadastro mobiliario; as colecoes sao gravadas pelo EmpresaBO, item a item.
 */
@Entity
@Table(name = "STM_EMPRESA")
public class StmEmpresaModel extends BaseLogModel implements IStmCadastro {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY column; null before the insert, so two new instances both carry a null id in
	 * camposGravados.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idEmpresa;

	/**
	 * Integer registration number returned by getNrInscricao.
	 */
	private Integer nrInscricaoEmpresa;

	/**
	 * Owning side: CODPESSOAJURIDICA is written from this field, and getPessoa returns it typed as
	 * PessoaModel.
	 */
	@ManyToOne
	@JoinColumn(name = "CODPESSOAJURIDICA")
	private PessoaJuridicaModel pessoaJuridica;

	private IsSedePrincipalType isSedePrincipal;

	private TpImovelEmpresaType tpImovelEmpresa;

	@ManyToOne
	@JoinColumn(name = "IDIMOVELURBANO")
	private StmImovelUrbanoModel imovelUrbano;

	@ManyToOne
	@JoinColumn(name = "IDIMOVELRURAL")
	private StmImovelRuralModel imovelRural;

	@ManyToOne
	@JoinColumn(name = "IDPROFISSIONALCONTABIL")
	private StmProfissionalModel profissionalContabil;

	private String dsEndereco;

	/**
	 * Without an initializer this stays null on a new instance until JPA loads it or
	 * setEmpresaSituacaoCollection is called, and getEmpresaSituacaoAtual iterates it directly.
	 */
	@OneToMany(mappedBy = "empresa")
	private Collection<StmEmpresaSituacaoModel> empresaSituacaoCollection;

	@OneToMany(mappedBy = "empresa")
	private Collection<StmEmpresaPorteModel> empresaPorteCollection;

	@OneToMany(mappedBy = "empresa")
	private Collection<StmEmpresaTipoIssModel> empresaTipoIssCollection;

	@OneToMany(mappedBy = "empresa")
	private Collection<StmEmpresaAdicionalModel> empresaAdicionalCollection;

	@OneToMany(mappedBy = "empresa")
	private Collection<StmEmpresaPublicidadeModel> empresaPublicidadeCollection;

	@OneToMany(mappedBy = "empresa")
	private Collection<StmEmpresaItemCaractEmpresaModel> empresaItemCaractEmpresaCollection;

	@OneToMany(mappedBy = "empresa")
	private Collection<StmAtividadeModel> atividadeCollection;

	@OneToMany(mappedBy = "empresa")
	private Collection<StmContratoSocialModel> contratoSocialCollection;

	@OneToMany(mappedBy = "empresa")
	private Collection<StmEmpresaTributoModel> empresaTributoCollection;

	@OneToMany(mappedBy = "empresa")
	private Collection<StmEmpresaServicoModel> empresaServicoCollection;

	@OneToMany(mappedBy = "empresa")
	private Collection<StmEmpresaAnexoModel> empresaAnexoCollection;

	@OneToMany(mappedBy = "empresa")
	private Collection<StmAuditorModel> auditorCollection;

	/** Fiscais da empresa vindos da tela; nao sao gravados por esta entidade. */
	@Transient
	private Collection<Object> empresaFiscalCollection;

	private TpObservacaoCadastroType tpObservacaoCadastro;

	private IsPermiteMultiplasSedesType isPermiteMultiplasSedes;

	private IsPontoDeReferenciaType isPontoDeReferencia;

	private TpCaractEmpresaSedeType tpCaractEmpresaSede;

	private String dsTelefone;

	private String dsHorarioFuncionamento;

	/**
	 * Declared with length 4000 instead of the JPA default of 255 for string columns.
	 */
	@Column(length = 4000)
	private String dsAtividadeDetalhada;

	private Double qtAreaUtilizada;

	/**
	 * Initialized empty, like alvaraCollection below, so obterUltimoAlvaraAtivo and getNrAlvara
	 * work on a new instance until a setter replaces the list with null.
	 */
	@OneToMany(mappedBy = "empresa")
	private Collection<StmVistoriaModel> vistoriaCollection = new ArrayList<StmVistoriaModel>();

	@OneToMany(mappedBy = "empresa")
	private Collection<StmEmpresaAlvaraModel> alvaraCollection = new ArrayList<StmEmpresaAlvaraModel>();

	public Integer getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(Integer idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public Integer getNrInscricaoEmpresa() {
		return nrInscricaoEmpresa;
	}

	public void setNrInscricaoEmpresa(Integer nrInscricaoEmpresa) {
		this.nrInscricaoEmpresa = nrInscricaoEmpresa;
	}

	public PessoaJuridicaModel getPessoaJuridica() {
		return pessoaJuridica;
	}

	public void setPessoaJuridica(PessoaJuridicaModel pessoaJuridica) {
		this.pessoaJuridica = pessoaJuridica;
	}

	public IsSedePrincipalType getIsSedePrincipal() {
		return isSedePrincipal;
	}

	public void setIsSedePrincipal(IsSedePrincipalType isSedePrincipal) {
		this.isSedePrincipal = isSedePrincipal;
	}

	public TpImovelEmpresaType getTpImovelEmpresa() {
		return tpImovelEmpresa;
	}

	public void setTpImovelEmpresa(TpImovelEmpresaType tpImovelEmpresa) {
		this.tpImovelEmpresa = tpImovelEmpresa;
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

	public StmProfissionalModel getProfissionalContabil() {
		return profissionalContabil;
	}

	public void setProfissionalContabil(StmProfissionalModel profissionalContabil) {
		this.profissionalContabil = profissionalContabil;
	}

	public String getDsEndereco() {
		return dsEndereco;
	}

	public void setDsEndereco(String dsEndereco) {
		this.dsEndereco = dsEndereco;
	}

	public Collection<StmEmpresaSituacaoModel> getEmpresaSituacaoCollection() {
		return empresaSituacaoCollection;
	}

	public void setEmpresaSituacaoCollection(Collection<StmEmpresaSituacaoModel> empresaSituacaoCollection) {
		this.empresaSituacaoCollection = empresaSituacaoCollection;
	}

	public Collection<StmEmpresaPorteModel> getEmpresaPorteCollection() {
		return empresaPorteCollection;
	}

	public void setEmpresaPorteCollection(Collection<StmEmpresaPorteModel> empresaPorteCollection) {
		this.empresaPorteCollection = empresaPorteCollection;
	}

	public Collection<StmEmpresaTipoIssModel> getEmpresaTipoIssCollection() {
		return empresaTipoIssCollection;
	}

	public void setEmpresaTipoIssCollection(Collection<StmEmpresaTipoIssModel> empresaTipoIssCollection) {
		this.empresaTipoIssCollection = empresaTipoIssCollection;
	}

	public Collection<StmEmpresaAdicionalModel> getEmpresaAdicionalCollection() {
		return empresaAdicionalCollection;
	}

	public void setEmpresaAdicionalCollection(Collection<StmEmpresaAdicionalModel> empresaAdicionalCollection) {
		this.empresaAdicionalCollection = empresaAdicionalCollection;
	}

	public Collection<StmEmpresaPublicidadeModel> getEmpresaPublicidadeCollection() {
		return empresaPublicidadeCollection;
	}

	public void setEmpresaPublicidadeCollection(Collection<StmEmpresaPublicidadeModel> empresaPublicidadeCollection) {
		this.empresaPublicidadeCollection = empresaPublicidadeCollection;
	}

	public Collection<StmEmpresaItemCaractEmpresaModel> getEmpresaItemCaractEmpresaCollection() {
		return empresaItemCaractEmpresaCollection;
	}

	public void setEmpresaItemCaractEmpresaCollection(Collection<StmEmpresaItemCaractEmpresaModel> empresaItemCaractEmpresaCollection) {
		this.empresaItemCaractEmpresaCollection = empresaItemCaractEmpresaCollection;
	}

	public Collection<StmAtividadeModel> getAtividadeCollection() {
		return atividadeCollection;
	}

	public void setAtividadeCollection(Collection<StmAtividadeModel> atividadeCollection) {
		this.atividadeCollection = atividadeCollection;
	}

	public Collection<StmContratoSocialModel> getContratoSocialCollection() {
		return contratoSocialCollection;
	}

	public void setContratoSocialCollection(Collection<StmContratoSocialModel> contratoSocialCollection) {
		this.contratoSocialCollection = contratoSocialCollection;
	}

	public Collection<StmEmpresaTributoModel> getEmpresaTributoCollection() {
		return empresaTributoCollection;
	}

	public void setEmpresaTributoCollection(Collection<StmEmpresaTributoModel> empresaTributoCollection) {
		this.empresaTributoCollection = empresaTributoCollection;
	}

	public Collection<StmEmpresaServicoModel> getEmpresaServicoCollection() {
		return empresaServicoCollection;
	}

	public void setEmpresaServicoCollection(Collection<StmEmpresaServicoModel> empresaServicoCollection) {
		this.empresaServicoCollection = empresaServicoCollection;
	}

	public Collection<StmEmpresaAnexoModel> getEmpresaAnexoCollection() {
		return empresaAnexoCollection;
	}

	public void setEmpresaAnexoCollection(Collection<StmEmpresaAnexoModel> empresaAnexoCollection) {
		this.empresaAnexoCollection = empresaAnexoCollection;
	}

	public Collection<StmAuditorModel> getAuditorCollection() {
		return auditorCollection;
	}

	public void setAuditorCollection(Collection<StmAuditorModel> auditorCollection) {
		this.auditorCollection = auditorCollection;
	}

	public Collection<Object> getEmpresaFiscalCollection() {
		return empresaFiscalCollection;
	}

	public void setEmpresaFiscalCollection(Collection<Object> empresaFiscalCollection) {
		this.empresaFiscalCollection = empresaFiscalCollection;
	}

	/**
	 * @return a pessoa da empresa, dona das entidades de classe
	 */
	public PessoaModel getPessoa() {
		return pessoaJuridica;
	}

	/**
	 * @return a situacao da linha mais recente (por data e depois por id), ou NAO_ENUMERADO sem situacoes
	 */
	public StEmpresaType situacaoAtual() {
		// Inherits the preconditions of getEmpresaSituacaoAtual, so a null collection throws here
		// as well instead of giving NAO_ENUMERADO.
		StmEmpresaSituacaoModel atual = getEmpresaSituacaoAtual();
		return atual == null ? StEmpresaType.NAO_ENUMERADO : atual.getStEmpresa();
	}

	/**
	 * Detecta alteracao: 0 quando nenhum campo gravado da empresa difere do da outra, 1 quando algum difere.
	 */
	public int compareTo(StmEmpresaModel outra) {
		// Returns only 0 or 1, never a negative value, so it tests for change rather than
		// ordering, and the class does not declare Comparable. Both sides are reduced to the same
		// 17-value list and compared element by element. For example, two instances that differ
		// only in dsTelefone differ at position 13 and give 1. Collections and the transient
		// empresaFiscalCollection are not compared, and a null argument throws
		// NullPointerException.
		return camposGravados().equals(outra.camposGravados()) ? 0 : 1;
	}

	/**
	 * Lists the persisted scalar columns in a fixed order, with each many-to-one replaced by the
	 * referenced id, or by null when the link is null. Two different loaded objects with the same
	 * id therefore count as equal. A new column left out of this list is not seen by compareTo.
	 * Fields are read directly rather than through dsHorarioFuncionamento(), so a null horario and
	 * an empty one compare as different.
	 */
	private List<Object> camposGravados() {
		return Arrays.asList(idEmpresa, nrInscricaoEmpresa, pessoaJuridica == null ? null : pessoaJuridica.getCodPessoa(),
				isSedePrincipal, tpImovelEmpresa, imovelUrbano == null ? null : imovelUrbano.getIdImovelUrbano(),
				imovelRural == null ? null : imovelRural.getIdImovelRural(),
				profissionalContabil == null ? null : profissionalContabil.getIdProfissional(), dsEndereco, tpObservacaoCadastro,
				isPermiteMultiplasSedes, isPontoDeReferencia, tpCaractEmpresaSede, dsTelefone, dsHorarioFuncionamento,
				dsAtividadeDetalhada, qtAreaUtilizada);
	}

	@Override
	public TpCadastroStmType getTpCadastroStm() {
		// Fixed constant for every instance; StmEmpresaForaModel returns EMPRESA_FORA, which lets
		// IStmCadastro callers tell the two apart.
		return TpCadastroStmType.EMPRESA_DO_MUNICIPIO;
	}

	@Override
	public Integer getNrInscricao() {
		return nrInscricaoEmpresa;
	}

	public TpObservacaoCadastroType getTpObservacaoCadastro() {
		return tpObservacaoCadastro;
	}

	public void setTpObservacaoCadastro(TpObservacaoCadastroType tpObservacaoCadastro) {
		this.tpObservacaoCadastro = tpObservacaoCadastro;
	}
	@Override
	public Integer getId() {
		// Same value as getIdEmpresa, exposed under the IStmCadastro name.
		return idEmpresa;
	}

	public IsPermiteMultiplasSedesType getIsPermiteMultiplasSedes() {
		return isPermiteMultiplasSedes;
	}

	public void setIsPermiteMultiplasSedes(IsPermiteMultiplasSedesType isPermiteMultiplasSedes) {
		this.isPermiteMultiplasSedes = isPermiteMultiplasSedes;
	}

	public IsPontoDeReferenciaType getIsPontoDeReferencia() {
		return isPontoDeReferencia;
	}

	public void setIsPontoDeReferencia(IsPontoDeReferenciaType isPontoDeReferencia) {
		this.isPontoDeReferencia = isPontoDeReferencia;
	}

	public TpCaractEmpresaSedeType getTpCaractEmpresaSede() {
		return tpCaractEmpresaSede;
	}

	public void setTpCaractEmpresaSede(TpCaractEmpresaSedeType tpCaractEmpresaSede) {
		this.tpCaractEmpresaSede = tpCaractEmpresaSede;
	}

	public String getDsTelefone() {
		return dsTelefone;
	}

	public void setDsTelefone(String dsTelefone) {
		this.dsTelefone = dsTelefone;
	}

	public String getDsAtividadeDetalhada() {
		return dsAtividadeDetalhada;
	}

	public void setDsAtividadeDetalhada(String dsAtividadeDetalhada) {
		this.dsAtividadeDetalhada = dsAtividadeDetalhada;
	}

	public Double getQtAreaUtilizada() {
		return qtAreaUtilizada;
	}

	public void setQtAreaUtilizada(Double qtAreaUtilizada) {
		this.qtAreaUtilizada = qtAreaUtilizada;
	}

	public Collection<StmVistoriaModel> getVistoriaCollection() {
		return vistoriaCollection;
	}

	public void setVistoriaCollection(Collection<StmVistoriaModel> vistoriaCollection) {
		this.vistoriaCollection = vistoriaCollection;
	}

	public Collection<StmEmpresaAlvaraModel> getAlvaraCollection() {
		return alvaraCollection;
	}

	public void setAlvaraCollection(Collection<StmEmpresaAlvaraModel> alvaraCollection) {
		this.alvaraCollection = alvaraCollection;
	}
	/**
	 * @return o horario de funcionamento, "" sem horario
	 */
	public String dsHorarioFuncionamento() {
		// The field itself stays as set, possibly null; only this accessor passes it through
		// TreatNull.getString.
		return TreatNull.getString(dsHorarioFuncionamento);
	}

	public void setDsHorarioFuncionamento(String dsHorarioFuncionamento) {
		this.dsHorarioFuncionamento = dsHorarioFuncionamento;
	}

	/**
	 * @return um endereco novo com o endereco proprio da empresa (o de uma sede que nao e a principal)
	 */
	public Endereco enderecoCadastro() {
		// Only the first constructor argument is filled, and the other six are passed as null. A
		// fresh Endereco is built on each call, so changing it does not touch dsEndereco.
		return new Endereco(dsEndereco, null, null, null, null, null, null);
	}

	/**
	 * @return a situacao da linha mais recente (por data e depois por id), ou null sem situacoes
	 */
	public StmEmpresaSituacaoModel getEmpresaSituacaoAtual() {
		// Linear scan that keeps the best row so far; nothing is sorted, and the result does not
		// depend on collection order.
		StmEmpresaSituacaoModel atual = null;
		for (StmEmpresaSituacaoModel situacao : empresaSituacaoCollection) {
			// && binds tighter than ||, so a row wins when nothing is chosen yet, when its date is
			// later, or when the dates are equal and its id is larger. For rows (id 3, day 5), (id
			// 7, day 5), (id 2, day 4): 3 is taken first, 7 replaces it on the id tie, and 2 is
			// earlier, so 7 is returned. A null date throws NullPointerException as soon as it is
			// compared, and a null collection throws before the loop starts.
			if (atual == null || situacao.getDtAlteracaoSituacao().after(atual.getDtAlteracaoSituacao())
					|| situacao.getDtAlteracaoSituacao().equals(atual.getDtAlteracaoSituacao())
							&& situacao.getIdEmpresaSituacao() > atual.getIdEmpresaSituacao()) {
				atual = situacao;
			}
		}
		return atual;
	}

	/**
	 * @return o alvara ativo do maior exercicio (e, no mesmo exercicio, o de maior id), ou null
	 */
	public StmEmpresaAlvaraModel obterUltimoAlvaraAtivo() {
		// Only rows whose status equals StAlvaraType.ATIVO pass, and calling equals on the
		// constant means a null status is simply filtered out. Among those rows, the greatest
		// exercise number as mapped by TreatNull.getInteger wins, and the larger id breaks a tie.
		// For example, active permits (exercise N, id 4), (N, id 9) and (N-1, id 12) yield id 9.
		// Tied rows must have non-null ids, since thenComparing uses natural order, and a null
		// alvaraCollection throws.
		return alvaraCollection.stream().filter(a -> StAlvaraType.ATIVO.equals(a.getStAlvara()))
				.max(Comparator.comparing((StmEmpresaAlvaraModel a) -> TreatNull.getInteger(a.getNrExercicio()))
						.thenComparing(StmEmpresaAlvaraModel::getIdEmpresaAlvara))
				.orElse(null);
	}

	/**
	 * @return o numero do ultimo alvara ativo, ou null
	 */
	public String getNrAlvara() {
		// Null comes back both when no active permit exists and when the chosen permit has no
		// number, so callers cannot tell these apart from the result.
		StmEmpresaAlvaraModel alvara = obterUltimoAlvaraAtivo();
		return alvara == null ? null : alvara.getNrAlvara();
	}

}
