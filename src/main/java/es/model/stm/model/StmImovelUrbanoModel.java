/*
 * JPA entity for an urban property in table STM_IMOVELURBANO, implementing IStmCadastro like the
 * rural model but with a lot link, an active posse, registry and correspondence fields, and
 * one-to-many child collections. The imovelUrbano field of each child entity owns the relationship
 * for those collections. The methods beyond the accessors only read and derive. Owner and
 * responsible people come from the pessoaPosse rows of posseAtiva, the fiscal indication walks
 * from lote to quadra to setor, and the address and corner text come from the lot testadas and
 * their face de quadra. Checks over edificacoes, caracteristicas and equipamentos answer whether
 * given buildings, items or services are present.
 */
package es.model.stm.model;

import es.brucutu.business.Endereco;
import es.model.sgpm.model.PessoaModel;
import es.model.stm.interfaces.IStmCadastro;
import es.model.stm.types.IsPessoaPossePrincipalType;
import es.model.stm.types.IsTestadaPrincipalType;
import es.model.stm.types.StImovelUrbanoType;
import es.model.stm.types.TpCadastroStmType;
import es.model.stm.types.TpComplementoType;
import es.model.stm.types.TpEnderecoCorrespType;
import es.model.stm.types.TpObservacaoCadastroType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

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
 * Imovel urbano do cadastro imobiliario: o lote, as edificacoes, a posse e o que o terreno tem.
 */
@Entity
@Table(name = "STM_IMOVELURBANO")
public class StmImovelUrbanoModel implements Serializable, IStmCadastro {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idImovelUrbano;

	/**
	 * getNrInscricao returns this number for IStmCadastro. nrInscricaoImovelAnterior is a separate
	 * String and plays no part in it.
	 */
	private Integer nrInscricaoImovel;

	private StImovelUrbanoType stImovelUrbano;

	/**
	 * This is the start of the chain that indicacaoFiscal walks: lote, then its quadra, then that
	 * quadra's setor. A null lote therefore drops the setor, quadra and lote parts from the
	 * result.
	 */
	@ManyToOne
	@JoinColumn(name = "IDLOTE")
	private StmLoteModel lote;

	/**
	 * Every owner lookup here reads this field. proprietario returns null and the
	 * responsible-person list returns an empty list when it is unset.
	 */
	@ManyToOne
	@JoinColumn(name = "IDPOSSEATIVA")
	private StmPosseModel posseAtiva;

	/** Exercicio em que o imovel passou ao IPTU progressivo no tempo; nulo sem progressao. */
	private Integer nrExercicioInicioProgressao;

	/** Planta, quadra e lote do imovel no registro de imoveis (loteamento). */
	private String nrRegistroImovelPlanta;

	private String nrRegistroImovelQuadra;

	private String nrRegistroImovelLote;

	/**
	 * This is the inverse side: the imovelUrbano field of StmEdificacaoModel owns the foreign key,
	 * so adding an edificacao here without setting that field is not saved.
	 * possuiEdificacaoNaoAtivaMaisEmContrucao and areaEdificada stream this collection directly,
	 * so it must not be set to null.
	 */
	@OneToMany(mappedBy = "imovelUrbano")
	private Collection<StmEdificacaoModel> edificacoes = new ArrayList<StmEdificacaoModel>();

	/**
	 * possuiItensCaractTerreno reads these links. Each link must have a non-null item with a
	 * non-null id, because the match calls equals on that id.
	 */
	@OneToMany(mappedBy = "imovelUrbano")
	private Collection<StmImovelItemCaractTerrModel> caracteristicas = new ArrayList<StmImovelItemCaractTerrModel>();

	/**
	 * possuiServicoPublico reads these links and matches them by service id rather than by object
	 * identity.
	 */
	@OneToMany(mappedBy = "imovelUrbano")
	private Collection<StmImovelServPublicoModel> equipamentos = new ArrayList<StmImovelServPublicoModel>();

	private String nrRegistroImovelOficio;

	private String nrRegistroImovelMatricula;

	/**
	 * This is the last segment of indicacaoFiscal and is printed with Integer.toString, so 2
	 * becomes "2" with no padding.
	 */
	private Integer nrUnidade;

	/**
	 * enderecoCadastro places this house number in the address it builds.
	 */
	private String nrImovel;

	@Column(length = 4000)
	private String obsEndereco;

	private Double vlVenalInformado;

	private Double vlVenalTerreno;

	private Double qtMetrosQuotaTerreno;

	private TpObservacaoCadastroType tpObservacaoCadastro;

	/**
	 * testadaPrincipal takes the first entry flagged SIM and dsEsquina takes the entries not
	 * flagged SIM, so an entry flagged SIM never shows up in the corner text.
	 */
	@OneToMany(mappedBy = "imovelUrbano")
	private Collection<StmLoteTestadaModel> loteTestadaCollection = new ArrayList<StmLoteTestadaModel>();

	/**
	 * These earlier identifiers are kept as text alongside the current ones. Nothing here derives
	 * them from indicacaoFiscal or nrInscricaoImovel.
	 */
	private String nrIndFiscalAnterior;

	private String nrInscricaoImovelAnterior;

	/** Data da transferencia para a posse atual. */
	@Temporal(TemporalType.DATE)
	private Date dtPosseAtual;

	/** Registro imobiliario patrimonial (imovel da Uniao). */
	private String nrRip;

	private TpComplementoType tpComplemento;

	private String dsComplemento;

	private String nrRegistroImovelLoteamento;

	/** De onde vem o endereco de correspondencia; com OUTRO, dos campos *Corresp abaixo. */
	private TpEnderecoCorrespType tpEnderecoCorresp;

	private String dsEnderecoCorresp;

	private String dsComplementoCorresp;

	private String nrCepCorresp;

	private String dsBairroCorresp;

	private String dsMunicipioCorresp;

	private String dsUfCorresp;

	@OneToMany(mappedBy = "imovelUrbano")
	private Collection<StmImovelAnexoModel> imovelAnexoCollection = new ArrayList<StmImovelAnexoModel>();

	/**
	 * The imovelUrbano field of StmImovelTestadaTaxaModel owns these per-tax frontage rows.
	 */
	@OneToMany(mappedBy = "imovelUrbano")
	private Collection<StmImovelTestadaTaxaModel> imovelTestadaTaxaCollection = new ArrayList<StmImovelTestadaTaxaModel>();

	@OneToMany(mappedBy = "imovelUrbano")
	private Collection<StmObservacaoImovelModel> observacaoImovelCollection = new ArrayList<StmObservacaoImovelModel>();

	public Integer getIdImovelUrbano() {
		return idImovelUrbano;
	}

	public Integer getNrInscricaoImovel() {
		return nrInscricaoImovel;
	}

	public void setNrInscricaoImovel(Integer nrInscricaoImovel) {
		this.nrInscricaoImovel = nrInscricaoImovel;
	}

	public StImovelUrbanoType getStImovelUrbano() {
		return stImovelUrbano;
	}

	public void setStImovelUrbano(StImovelUrbanoType stImovelUrbano) {
		this.stImovelUrbano = stImovelUrbano;
	}

	public StmLoteModel getLote() {
		return lote;
	}

	public void setLote(StmLoteModel lote) {
		this.lote = lote;
	}

	public StmPosseModel getPosseAtiva() {
		return posseAtiva;
	}

	public void setPosseAtiva(StmPosseModel posseAtiva) {
		this.posseAtiva = posseAtiva;
	}

	public Integer getNrExercicioInicioProgressao() {
		return nrExercicioInicioProgressao;
	}

	public void setNrExercicioInicioProgressao(Integer nrExercicioInicioProgressao) {
		this.nrExercicioInicioProgressao = nrExercicioInicioProgressao;
	}

	public String getNrRegistroImovelPlanta() {
		return nrRegistroImovelPlanta;
	}

	public void setNrRegistroImovelPlanta(String nrRegistroImovelPlanta) {
		this.nrRegistroImovelPlanta = nrRegistroImovelPlanta;
	}

	public String getNrRegistroImovelQuadra() {
		return nrRegistroImovelQuadra;
	}

	public void setNrRegistroImovelQuadra(String nrRegistroImovelQuadra) {
		this.nrRegistroImovelQuadra = nrRegistroImovelQuadra;
	}

	public String getNrRegistroImovelLote() {
		return nrRegistroImovelLote;
	}

	public void setNrRegistroImovelLote(String nrRegistroImovelLote) {
		this.nrRegistroImovelLote = nrRegistroImovelLote;
	}

	public Collection<StmEdificacaoModel> getEdificacoes() {
		return edificacoes;
	}

	public void setEdificacoes(Collection<StmEdificacaoModel> edificacoes) {
		this.edificacoes = edificacoes;
	}

	public Collection<StmImovelItemCaractTerrModel> getCaracteristicas() {
		return caracteristicas;
	}

	public void setCaracteristicas(Collection<StmImovelItemCaractTerrModel> caracteristicas) {
		this.caracteristicas = caracteristicas;
	}

	public Collection<StmImovelServPublicoModel> getEquipamentos() {
		return equipamentos;
	}

	public void setEquipamentos(Collection<StmImovelServPublicoModel> equipamentos) {
		this.equipamentos = equipamentos;
	}

	/**
	 * @return a pessoa principal da posse ativa, ou null sem posse ou sem principal
	 */
	public PessoaModel proprietario() {
		// No active posse means no owner, and the loop below would otherwise dereference null.
		if (posseAtiva == null) {
			return null;
		}
		// Returns the person of the first row flagged SIM, in the collection's iteration order. If
		// two rows are flagged, the later one is ignored.
		for (StmPessoaPosseModel pessoaPosse : posseAtiva.getPessoaPosseCollection()) {
			// SIM.equals is called on the constant, so a row with a null flag is skipped instead
			// of throwing.
			if (IsPessoaPossePrincipalType.SIM.equals(pessoaPosse.getIsPessoaPossePrincipal())) {
				return pessoaPosse.getPessoa();
			}
		}
		return null;
	}

	/**
	 * @return se alguma edificacao ainda nao esta ativa por estar em construcao
	 */
	public boolean possuiEdificacaoNaoAtivaMaisEmContrucao() {
		// Returns true as soon as one edificacao reports estaEmContrucao. An empty collection
		// gives false.
		return edificacoes.stream().anyMatch(StmEdificacaoModel::estaEmContrucao);
	}

	/**
	 * @return se o terreno tem todos os itens de caracteristica pedidos (nenhum pedido: true)
	 */
	public boolean possuiItensCaractTerreno(Collection<StmItemCaractTerrenoModel> itens) {
		// Each requested item must match some link by id. Example: request ids 3 and 7 against
		// links 3, 5 and 7 gives true; against links 3 and 5 it gives false because 7 has no
		// match. The cost is requested items times links, and a null itens argument throws.
		return itens.stream().allMatch(item -> caracteristicas.stream()
				.anyMatch(c -> c.getItemCaractTerreno().getIdItemCaractTerreno().equals(item.getIdItemCaractTerreno())));
	}

	public boolean possuiServicoPublico(StmServicoPublicoModel servicoPublico) {
		// Compares ids, so a different instance of the same service still matches. With no
		// equipamentos the result is false without touching the argument; otherwise a null
		// argument throws.
		return equipamentos.stream()
				.anyMatch(e -> e.getServicoPublico().getIdServicoPublico().equals(servicoPublico.getIdServicoPublico()));
	}

	/**
	 * @return o proprietario (a pessoa principal da posse ativa)
	 */
	@Override
	public PessoaModel getPessoa() {
		return proprietario();
	}

	@Override
	public TpCadastroStmType getTpCadastroStm() {
		// The fixed IMOVEL_URBANO tag is the urban counterpart of the rural model's IMOVEL_RURAL.
		return TpCadastroStmType.IMOVEL_URBANO;
	}

	@Override
	public Integer getNrInscricao() {
		return nrInscricaoImovel;
	}

	public String getNrRegistroImovelOficio() {
		return nrRegistroImovelOficio;
	}

	public void setNrRegistroImovelOficio(String nrRegistroImovelOficio) {
		this.nrRegistroImovelOficio = nrRegistroImovelOficio;
	}

	public String getNrRegistroImovelMatricula() {
		return nrRegistroImovelMatricula;
	}

	public void setNrRegistroImovelMatricula(String nrRegistroImovelMatricula) {
		this.nrRegistroImovelMatricula = nrRegistroImovelMatricula;
	}

	public Integer getNrUnidade() {
		return nrUnidade;
	}

	public void setNrUnidade(Integer nrUnidade) {
		this.nrUnidade = nrUnidade;
	}

	public String getNrImovel() {
		return nrImovel;
	}

	public void setNrImovel(String nrImovel) {
		this.nrImovel = nrImovel;
	}

	public String getObsEndereco() {
		return obsEndereco;
	}

	public void setObsEndereco(String obsEndereco) {
		this.obsEndereco = obsEndereco;
	}

	public Double getVlVenalInformado() {
		return vlVenalInformado;
	}

	public void setVlVenalInformado(Double vlVenalInformado) {
		this.vlVenalInformado = vlVenalInformado;
	}

	public Double getVlVenalTerreno() {
		return vlVenalTerreno;
	}

	public void setVlVenalTerreno(Double vlVenalTerreno) {
		this.vlVenalTerreno = vlVenalTerreno;
	}

	public Double getQtMetrosQuotaTerreno() {
		return qtMetrosQuotaTerreno;
	}

	public void setQtMetrosQuotaTerreno(Double qtMetrosQuotaTerreno) {
		this.qtMetrosQuotaTerreno = qtMetrosQuotaTerreno;
	}

	public TpObservacaoCadastroType getTpObservacaoCadastro() {
		return tpObservacaoCadastro;
	}

	public void setTpObservacaoCadastro(TpObservacaoCadastroType tpObservacaoCadastro) {
		this.tpObservacaoCadastro = tpObservacaoCadastro;
	}

	public Collection<StmLoteTestadaModel> getLoteTestadaCollection() {
		return loteTestadaCollection;
	}

	public void setLoteTestadaCollection(Collection<StmLoteTestadaModel> loteTestadaCollection) {
		this.loteTestadaCollection = loteTestadaCollection;
	}
	@Override
	public Integer getId() {
		return idImovelUrbano;
	}

	/**
	 * @return setor.quadra.lote.unidade do imovel, sem as partes vazias
	 */
	public String indicacaoFiscal() {
		// Each step tolerates a missing parent, so a lot without a quadra still yields its lote
		// and unit parts.
		StmQuadraModel quadra = lote == null ? null : lote.getQuadra();
		StmSetorModel setor = quadra == null ? null : quadra.getSetor();
		// Only nulls are filtered out, so an empty string keeps its slot between dots. Example:
		// setor "01", quadra "023", lote "0045" and unit 2 give "01.023.0045.2". With no lote only
		// "2" remains, and with nothing set the result is "".
		return Stream.of(setor == null ? null : setor.getNrSetor(), quadra == null ? null : quadra.getNrQuadra(), lote == null ? null : lote.getNrLote(),
				nrUnidade == null ? null : nrUnidade.toString()).filter(Objects::nonNull).collect(Collectors.joining("."));
	}

	/**
	 * @return a testada marcada como principal, ou null
	 */
	public StmLoteTestadaModel testadaPrincipal() {
		// Returns the first testada flagged SIM in iteration order. A null flag counts as not
		// principal.
		return loteTestadaCollection.stream().filter(t -> IsTestadaPrincipalType.SIM.equals(t.getIsTestadaPrincipal())).findFirst().orElse(null);
	}

	/**
	 * @return um endereco novo do imovel: o logradouro e o CEP da face de quadra da testada principal e o numero do imovel
	 */
	public Endereco enderecoCadastro() {
		StmLoteTestadaModel testada = testadaPrincipal();
		// Without a principal testada or a face, both the street name and the CEP are null. A face
		// with no logradouro still supplies its CEP.
		StmFaceQuadraModel face = testada == null ? null : testada.getFaceQuadra();
		String logradouro = face == null || face.getLogradouro() == null ? null : face.getLogradouro().getNmLogradouro();
		// Builds a new Endereco on every call, with the street name, nrImovel and face CEP in the
		// places the constructor takes them and null in the other four. Changing the returned
		// object does not change this entity.
		return new Endereco(logradouro, nrImovel, null, null, face == null ? null : face.getNrCepFaceQuadra(), null, null);
	}

	/**
	 * @return o endereco do imovel em uma linha
	 */
	public String dsEnderecoDoImovel() {
		// Formatting is left to Endereco.getDsEnderecoCompleto, applied to the address that
		// enderecoCadastro just built.
		return enderecoCadastro().getDsEnderecoCompleto();
	}

	/**
	 * @return os logradouros das testadas que nao sao a principal (a esquina), separados por " e "; "" sem elas
	 */
	public String dsEsquina() {
		// Keeps testadas not flagged SIM, including those with a null flag, that have a face with
		// a logradouro. Example: a principal on Rua A with others on Rua B and Rua C gives "Rua B
		// e Rua C", and a single extra gives just its name with no separator.
		return loteTestadaCollection.stream().filter(t -> !IsTestadaPrincipalType.SIM.equals(t.getIsTestadaPrincipal()))
				.filter(t -> t.getFaceQuadra() != null && t.getFaceQuadra().getLogradouro() != null)
				.map(t -> t.getFaceQuadra().getLogradouro().getNmLogradouro()).collect(Collectors.joining(" e "));
	}

	/**
	 * @return a soma das areas das edificacoes ativas
	 */
	public Double areaEdificada() {
		// Only edificacoes whose ativa() is true are counted, and a null area adds 0. Example: an
		// active 80.5, an active null and an inactive 40 give 80.5. With no edificacoes the result
		// is 0.0, never null.
		return edificacoes.stream().filter(StmEdificacaoModel::ativa).mapToDouble(e -> e.getQtAreaEdificada() == null ? 0d : e.getQtAreaEdificada()).sum();
	}

	/**
	 * @return as pessoas da posse ativa, a principal primeiro; vazia sem posse
	 */
	public Collection<PessoaModel> listaDeResponsaveisTributariosOuProprietariosDaUltimaPosse() {
		if (posseAtiva == null) {
			return new ArrayList<>();
		}
		// The sort key is true for non-principal rows, and false sorts first, so SIM rows lead. On
		// an ordered collection the sort is stable, so the other rows keep their order. Example:
		// rows B (no), A (SIM) and C (null flag) give A, B, C. The same person in two rows appears
		// twice.
		return posseAtiva.getPessoaPosseCollection().stream()
				.sorted(Comparator.comparing(pp -> !IsPessoaPossePrincipalType.SIM.equals(pp.getIsPessoaPossePrincipal())))
				.map(StmPessoaPosseModel::getPessoa).collect(Collectors.toList());
	}

	public String getNrIndFiscalAnterior() {
		return nrIndFiscalAnterior;
	}

	public void setNrIndFiscalAnterior(String nrIndFiscalAnterior) {
		this.nrIndFiscalAnterior = nrIndFiscalAnterior;
	}

	public String getNrInscricaoImovelAnterior() {
		return nrInscricaoImovelAnterior;
	}

	public void setNrInscricaoImovelAnterior(String nrInscricaoImovelAnterior) {
		this.nrInscricaoImovelAnterior = nrInscricaoImovelAnterior;
	}

	public Date getDtPosseAtual() {
		return dtPosseAtual;
	}

	public void setDtPosseAtual(Date dtPosseAtual) {
		this.dtPosseAtual = dtPosseAtual;
	}

	public String getNrRip() {
		return nrRip;
	}

	public void setNrRip(String nrRip) {
		this.nrRip = nrRip;
	}

	public TpComplementoType getTpComplemento() {
		return tpComplemento;
	}

	public void setTpComplemento(TpComplementoType tpComplemento) {
		this.tpComplemento = tpComplemento;
	}

	public String getDsComplemento() {
		return dsComplemento;
	}

	public void setDsComplemento(String dsComplemento) {
		this.dsComplemento = dsComplemento;
	}

	public String getNrRegistroImovelLoteamento() {
		return nrRegistroImovelLoteamento;
	}

	public void setNrRegistroImovelLoteamento(String nrRegistroImovelLoteamento) {
		this.nrRegistroImovelLoteamento = nrRegistroImovelLoteamento;
	}

	public TpEnderecoCorrespType getTpEnderecoCorresp() {
		return tpEnderecoCorresp;
	}

	public void setTpEnderecoCorresp(TpEnderecoCorrespType tpEnderecoCorresp) {
		this.tpEnderecoCorresp = tpEnderecoCorresp;
	}

	public String getDsEnderecoCorresp() {
		return dsEnderecoCorresp;
	}

	public void setDsEnderecoCorresp(String dsEnderecoCorresp) {
		this.dsEnderecoCorresp = dsEnderecoCorresp;
	}

	public String getDsComplementoCorresp() {
		return dsComplementoCorresp;
	}

	public void setDsComplementoCorresp(String dsComplementoCorresp) {
		this.dsComplementoCorresp = dsComplementoCorresp;
	}

	public String getNrCepCorresp() {
		return nrCepCorresp;
	}

	public void setNrCepCorresp(String nrCepCorresp) {
		this.nrCepCorresp = nrCepCorresp;
	}

	public String getDsBairroCorresp() {
		return dsBairroCorresp;
	}

	public void setDsBairroCorresp(String dsBairroCorresp) {
		this.dsBairroCorresp = dsBairroCorresp;
	}

	public String getDsMunicipioCorresp() {
		return dsMunicipioCorresp;
	}

	public void setDsMunicipioCorresp(String dsMunicipioCorresp) {
		this.dsMunicipioCorresp = dsMunicipioCorresp;
	}

	public String getDsUfCorresp() {
		return dsUfCorresp;
	}

	public void setDsUfCorresp(String dsUfCorresp) {
		this.dsUfCorresp = dsUfCorresp;
	}

	public Collection<StmImovelAnexoModel> getImovelAnexoCollection() {
		return imovelAnexoCollection;
	}

	public void setImovelAnexoCollection(Collection<StmImovelAnexoModel> imovelAnexoCollection) {
		this.imovelAnexoCollection = imovelAnexoCollection;
	}

	public Collection<StmImovelTestadaTaxaModel> getImovelTestadaTaxaCollection() {
		return imovelTestadaTaxaCollection;
	}

	public void setImovelTestadaTaxaCollection(Collection<StmImovelTestadaTaxaModel> imovelTestadaTaxaCollection) {
		this.imovelTestadaTaxaCollection = imovelTestadaTaxaCollection;
	}

	public Collection<StmObservacaoImovelModel> getObservacaoImovelCollection() {
		return observacaoImovelCollection;
	}

	public void setObservacaoImovelCollection(Collection<StmObservacaoImovelModel> observacaoImovelCollection) {
		this.observacaoImovelCollection = observacaoImovelCollection;
	}
}
