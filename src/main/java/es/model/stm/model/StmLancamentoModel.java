package es.model.stm.model;

import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.sort.Ordenador;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.stm.interfaces.IStmCadastro;
import es.model.stm.types.StExecucaoFiscalType;
import es.model.stm.types.TpCadastroStmType;
import es.model.stm.types.TpIncidenciaLancamentoType;
import es.model.stm.types.TpTributoType;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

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
 * Lancamento de um tributo (imposto ou taxa) para um contribuinte, com as formas de parcelamento e as parcelas.
 * O contribuinte e o unico cadastro preenchido entre empresa, empresa de fora, autonomo, imoveis e pessoa fisica.
 */
@Entity
@Table(name = "STM_LANCAMENTO")
public class StmLancamentoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idLancamento;

	@ManyToOne
	@JoinColumn(name = "IDIMPOSTO")
	private StmImpostoModel imposto;

	private TpIncidenciaLancamentoType tpIncidenciaLancamento;

	@ManyToOne
	@JoinColumn(name = "IDEMPRESA")
	private StmEmpresaModel empresa;

	/**
	 * Inverse side: StmParcelaModel.lancamento holds the foreign key, so adding here alone does
	 * not store the link. It starts empty so the stream methods work on a new lancamento; passing
	 * null to the setter makes them throw.
	 */
	@OneToMany(mappedBy = "lancamento")
	private Collection<StmParcelaModel> parcelaCollection = new ArrayList<StmParcelaModel>();

	private Integer nrLancamento;

	private Integer nrExercicio;

	/**
	 * Timestamp keeps the time of day, unlike the date-only fields below.
	 */
	private Timestamp dtLancamento;

	private String dsComplementoEdital;

	@ManyToOne
	@JoinColumn(name = "IDTAXA")
	private StmTaxaModel taxa;

	@ManyToOne
	@JoinColumn(name = "IDEMPRESAFORA")
	private StmEmpresaForaModel empresaFora;

	@ManyToOne
	@JoinColumn(name = "IDAUTONOMO")
	private StmAutonomoModel autonomo;

	@ManyToOne
	@JoinColumn(name = "IDIMOVELURBANO")
	private StmImovelUrbanoModel imovelUrbano;

	@ManyToOne
	@JoinColumn(name = "IDIMOVELRURAL")
	private StmImovelRuralModel imovelRural;

	@ManyToOne
	@JoinColumn(name = "CODPESSOA")
	private PessoaFisicaModel pessoaFisica;

	@ManyToOne
	@JoinColumn(name = "IDPAGAMENTODIFERENCA")
	private StmPagamentoModel pagamentoDiferenca;

	@ManyToOne
	@JoinColumn(name = "IDEXECUCAOFISCAL")
	private StmExecucaoFiscalModel execucaoFiscal;

	@Temporal(TemporalType.DATE)
	private Date dtInscricaoDividaAtiva;

	/**
	 * Start and end of the suspension are stored as dates only; ehExigibilidadeSuspensaAgora shows
	 * how they bound today.
	 */
	@Temporal(TemporalType.DATE)
	private Date dtInicioSuspensaoExigibilidade;

	@Temporal(TemporalType.DATE)
	private Date dtFimSuspensaoExigibilidade;

	/**
	 * Also an inverse side. formaVigenteNaData walks it by idFormaParcelamento, so id order
	 * decides which forma is vigente.
	 */
	@OneToMany(mappedBy = "lancamento")
	private Collection<StmFormaParcelamentoModel> formaParcelamentoCollection = new ArrayList<StmFormaParcelamentoModel>();

	@ManyToOne
	@JoinColumn(name = "IDITBI")
	private StmItbiModel itbi;

	@ManyToOne
	@JoinColumn(name = "IDEDITAL")
	private StmEditalModel edital;

	/**
	 * Set on a lancamento created as a parcelamento of another; parcelamentoCollection on the
	 * original is the inverse list.
	 */
	@ManyToOne
	@JoinColumn(name = "IDLANCAMENTOORIGINAL")
	private StmLancamentoModel lancamentoOriginal;

	@OneToMany(mappedBy = "lancamentoOriginal")
	private Collection<StmLancamentoModel> parcelamentoCollection = new ArrayList<StmLancamentoModel>();

	public Integer getIdLancamento() {
		return idLancamento;
	}

	public StmImpostoModel getImposto() {
		return imposto;
	}

	public void setImposto(StmImpostoModel imposto) {
		this.imposto = imposto;
	}

	public TpIncidenciaLancamentoType getTpIncidenciaLancamento() {
		return tpIncidenciaLancamento;
	}

	public void setTpIncidenciaLancamento(TpIncidenciaLancamentoType tpIncidenciaLancamento) {
		this.tpIncidenciaLancamento = tpIncidenciaLancamento;
	}

	public StmEmpresaModel getEmpresa() {
		return empresa;
	}

	public void setEmpresa(StmEmpresaModel empresa) {
		this.empresa = empresa;
	}

	public Collection<StmParcelaModel> getParcelaCollection() {
		return parcelaCollection;
	}

	public void setParcelaCollection(Collection<StmParcelaModel> parcelaCollection) {
		this.parcelaCollection = parcelaCollection;
	}

	public Integer getNrLancamento() {
		return nrLancamento;
	}

	public void setNrLancamento(Integer nrLancamento) {
		this.nrLancamento = nrLancamento;
	}

	public Integer getNrExercicio() {
		return nrExercicio;
	}

	public void setNrExercicio(Integer nrExercicio) {
		this.nrExercicio = nrExercicio;
	}

	public Timestamp getDtLancamento() {
		return dtLancamento;
	}

	public void setDtLancamento(Timestamp dtLancamento) {
		this.dtLancamento = dtLancamento;
	}

	public String getDsComplementoEdital() {
		return dsComplementoEdital;
	}

	public void setDsComplementoEdital(String dsComplementoEdital) {
		this.dsComplementoEdital = dsComplementoEdital;
	}

	public StmTaxaModel getTaxa() {
		return taxa;
	}

	public void setTaxa(StmTaxaModel taxa) {
		this.taxa = taxa;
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

	public PessoaFisicaModel getPessoaFisica() {
		return pessoaFisica;
	}

	public void setPessoaFisica(PessoaFisicaModel pessoaFisica) {
		this.pessoaFisica = pessoaFisica;
	}

	public StmPagamentoModel getPagamentoDiferenca() {
		return pagamentoDiferenca;
	}

	public void setPagamentoDiferenca(StmPagamentoModel pagamentoDiferenca) {
		this.pagamentoDiferenca = pagamentoDiferenca;
	}

	public StmExecucaoFiscalModel getExecucaoFiscal() {
		return execucaoFiscal;
	}

	public void setExecucaoFiscal(StmExecucaoFiscalModel execucaoFiscal) {
		this.execucaoFiscal = execucaoFiscal;
	}

	public Date getDtInscricaoDividaAtiva() {
		return dtInscricaoDividaAtiva;
	}

	public void setDtInscricaoDividaAtiva(Date dtInscricaoDividaAtiva) {
		this.dtInscricaoDividaAtiva = dtInscricaoDividaAtiva;
	}

	public Date getDtInicioSuspensaoExigibilidade() {
		return dtInicioSuspensaoExigibilidade;
	}

	public void setDtInicioSuspensaoExigibilidade(Date dtInicioSuspensaoExigibilidade) {
		this.dtInicioSuspensaoExigibilidade = dtInicioSuspensaoExigibilidade;
	}

	public Date getDtFimSuspensaoExigibilidade() {
		return dtFimSuspensaoExigibilidade;
	}

	public void setDtFimSuspensaoExigibilidade(Date dtFimSuspensaoExigibilidade) {
		this.dtFimSuspensaoExigibilidade = dtFimSuspensaoExigibilidade;
	}

	public Collection<StmFormaParcelamentoModel> getFormaParcelamentoCollection() {
		return formaParcelamentoCollection;
	}

	public void setFormaParcelamentoCollection(Collection<StmFormaParcelamentoModel> formaParcelamentoCollection) {
		this.formaParcelamentoCollection = formaParcelamentoCollection;
	}

	/**
	 * @return o tributo do imposto ou, sem imposto, o da taxa
	 */
	public StmTributoModel tributo() {
		// Needs imposto or taxa; with neither, the taxa call throws NullPointerException. When
		// both are set, imposto wins.
		return imposto != null ? imposto.getTributo() : taxa.getTributo();
	}
	/**
	 * Same precondition as tributo(), and a tributo must be set on it.
	 */
	public TpTributoType tipoDoTributo() {
		return tributo().getTpTributo();
	}
	/**
	 * @return o cadastro do contribuinte, ou null
	 */
	public IStmCadastro contribuinte() {
		// If more than one cadastro is set, the order decides: imovelUrbano first, pessoaFisica
		// last.
		return Stream.of(imovelUrbano, imovelRural, empresa, empresaFora, autonomo, pessoaFisica).filter(Objects::nonNull)
				.findFirst().orElse(null);
	}
	public TpCadastroStmType tipoContribuinte() {
		return contribuinte() == null ? null : contribuinte().getTpCadastroStm();
	}
	/**
	 * Needs a contribuinte; without one this throws NullPointerException.
	 */
	public int inscricaoDoContribuinte() {
		return contribuinte().getNrInscricao();
	}
	public boolean isIsento() {
		return TpIncidenciaLancamentoType.ISENTO.equals(tpIncidenciaLancamento);
	}
	public boolean isImune() {
		return TpIncidenciaLancamentoType.IMUNE.equals(tpIncidenciaLancamento);
	}
	/**
	 * @return se tem parcelas e todas estao canceladas
	 */
	public Boolean cancelado() {
		// An empty parcela list gives false, so a lancamento without parcelas is never cancelado.
		return !parcelaCollection.isEmpty() && parcelaCollection.stream().allMatch(StmParcelaModel::cancelada);
	}
	/**
	 * @return se algo foi pago ou quitado e a forma que representa a divida hoje nao tem mais parcela aberta
	 */
	public Boolean pagoOuQuitado() {
		// Both conditions are needed: with no open forma but no paga or quitada parcela, the
		// result is false.
		return getFormaDeParcelamentoAptaParaDividaNaData(new Date()) == null
				&& parcelaCollection.stream().anyMatch(p -> p.paga() || p.quitada());
	}
	/**
	 * @return se hoje esta dentro do periodo de suspensao da exigibilidade (sem fim, segue suspensa)
	 */
	public Boolean ehExigibilidadeSuspensaAgora() {
		Date hoje = new Date();
		// The start is compared with now, time included; the end is compared with today at
		// midnight. Example: fim is today (stored at 00:00) and hoje is 15:00. Hoje becomes today
		// 00:00, fim is not before it, so today still counts as suspended.
		return dtInicioSuspensaoExigibilidade != null && !dtInicioSuspensaoExigibilidade.after(hoje)
				&& (dtFimSuspensaoExigibilidade == null || !dtFimSuspensaoExigibilidade.before(TreatDate.ajustaHoraParaZeroHoras(hoje)));
	}
	public Boolean ehParcelamentoRevogado() {
		return formaParcelamentoCollection.stream().anyMatch(StmFormaParcelamentoModel::isParcelamentoRevogado);
	}
	/**
	 * @return a menor competencia (exercicio do lancamento e mes da parcela) das parcelas, ou null
	 */
	public Competencia menorCompetencia() {
		// The year always comes from the lancamento's nrExercicio and only the month from the
		// parcela. Parcelas without a month are skipped; if none are left, the result is null.
		return parcelaCollection.stream().filter(p -> p.getNrMesCompetencia() != null)
				.map(p -> new Competencia(nrExercicio, p.getNrMesCompetencia())).min(Competencia::compareTo).orElse(null);
	}
	public Boolean estaInscritaEmDivida() {
		return dtInscricaoDividaAtiva != null;
	}
	public Boolean temLancamentoComExecucaoFiscalSuspensa() {
		return execucaoFiscalNaSituacao(StExecucaoFiscalType.SUSPENSA);
	}
	public Boolean temLancamentoEmExecucaoFiscal() {
		return execucaoFiscalNaSituacao(StExecucaoFiscalType.AJUIZADA);
	}
	public Boolean temLancamentoComCertidaoDeExecucaoFiscalEmitida() {
		return execucaoFiscalNaSituacao(StExecucaoFiscalType.CERTIDAO_EMITIDA);
	}
	/**
	 * @return se a certidao foi protestada, qualquer que seja a situacao dela
	 */
	public Boolean temLancamentoComCertidaoDeExecucaoFiscalProtestadaSemConsiderarCertidaoEmitida() {
		return execucaoFiscal != null && execucaoFiscal.getDtProtesto() != null;
	}
	private boolean execucaoFiscalNaSituacao(StExecucaoFiscalType situacao) {
		// A null situacao on the execucao gives false.
		return execucaoFiscal != null && situacao.equals(execucaoFiscal.getStExecucaoFiscal());
	}
	/**
	 * @return a certidao de divida ativa (emitida, ajuizada ou suspensa) do lancamento, ou null
	 */
	public StmExecucaoFiscalModel buscaExecucaoEmitidaOuCertidaoEmitida() {
		return execucaoFiscal;
	}
	/**
	 * A forma que representa a divida na data: o ultimo parcelamento nao revogado ate a data ou, sem ele, a original.
	 *
	 * @return essa forma, ou null quando ela nao tem parcela aberta
	 */
	public StmFormaParcelamentoModel getFormaDeParcelamentoAptaParaDividaNaData(Date data) {
		// Unlike getParcelasOrdenadasPorNumeroAsList, a vigente forma with no open parcela gives
		// null here.
		StmFormaParcelamentoModel apta = formaVigenteNaData(data);
		return apta != null && apta.aberta() ? apta : null;
	}

	/**
	 * @return o ultimo parcelamento nao revogado ate a data ou, sem ele, a forma original; null sem formas
	 */
	private StmFormaParcelamentoModel formaVigenteNaData(Date data) {
		StmFormaParcelamentoModel vigente = null;
		// Ascending by id, so a later forma overrides an earlier one.
		for (StmFormaParcelamentoModel forma : Ordenador.ordenarAsc(formaParcelamentoCollection, "idFormaParcelamento")) {
			// && binds before ||. The original is taken only while nothing is chosen yet, and any
			// parcelamento not revoked on the date replaces what came before. Example: id 1 is the
			// original, id 2 a parcelamento and id 3 a parcelamento revoked on the date; the
			// result is 2, and it is 1 if 2 is revoked too.
			if (forma.isOriginal() && vigente == null || forma.isParcelamento() && !forma.revogadoNaData(data)) {
				vigente = forma;
			}
		}
		return vigente;
	}

	public StmItbiModel getItbi() {
		return itbi;
	}

	public void setItbi(StmItbiModel itbi) {
		this.itbi = itbi;
	}

	public StmEditalModel getEdital() {
		return edital;
	}

	public void setEdital(StmEditalModel edital) {
		this.edital = edital;
	}

	public StmLancamentoModel getLancamentoOriginal() {
		return lancamentoOriginal;
	}

	public void setLancamentoOriginal(StmLancamentoModel lancamentoOriginal) {
		this.lancamentoOriginal = lancamentoOriginal;
	}

	public Collection<StmLancamentoModel> getParcelamentoCollection() {
		return parcelamentoCollection;
	}

	public void setParcelamentoCollection(Collection<StmLancamentoModel> parcelamentoCollection) {
		this.parcelamentoCollection = parcelamentoCollection;
	}
	public boolean ehDeIncidenciaNormal() {
		return TpIncidenciaLancamentoType.NORMAL.equals(tpIncidenciaLancamento);
	}

	/**
	 * @return se e um parcelamento feito como lancamento novo (forma antiga), o que tem lancamento original
	 */
	public boolean ehParcelamento() {
		// Looks only at the link, not at whether this lancamento is cancelado.
		return lancamentoOriginal != null;
	}

	/**
	 * @return se um lancamento novo de parcelamento (forma antiga), nao cancelado, substitui este
	 */
	public boolean estaParcelado() {
		// A child counts when cancelado() is false, which includes a child with no parcelas.
		return parcelamentoCollection.stream().anyMatch(p -> !p.cancelado());
	}

	/**
	 * @return se conta como divida: incidencia normal e nao cancelado
	 */
	public boolean consideraDivida() {
		return ehDeIncidenciaNormal() && !cancelado();
	}

	/**
	 * @return se e de uma empresa do municipio e de tributo de ISSQN
	 */
	public boolean ehDeEmpresaContribuinteISS() {
		// Only the imposto path counts: a lancamento of taxa gives false even when its tributo is
		// ISSQN.
		return empresa != null && imposto != null && TpTributoType.ISSQN.equals(imposto.getTributo().getTpTributo());
	}

	/**
	 * @return o inicio da suspensao de exigibilidade vigente hoje, ou null sem suspensao
	 */
	public Date getSuspensaoExigibilidadeAgora() {
		// Returns the start of the suspension, not its end.
		return ehExigibilidadeSuspensaAgora() ? dtInicioSuspensaoExigibilidade : null;
	}

	/**
	 * A forma que responde pela divida hoje: o ultimo parcelamento nao revogado ou, sem ele, a original; sem formas,
	 * o lancamento todo.
	 *
	 * @return as parcelas dessa forma, por numero
	 */
	public List<StmParcelaModel> getParcelasOrdenadasPorNumeroAsList() {
		// The forma is picked for today and is returned even if it has no open parcela. With no
		// formas, every parcela of the lancamento is returned, sorted by nrParcela.
		StmFormaParcelamentoModel vigente = formaVigenteNaData(new Date());
		return vigente == null ? Ordenador.ordenarAsc(parcelaCollection, "nrParcela") : vigente.getParcelasOrdenadasPorNumeroAsList();
	}

	/**
	 * @return quantas parcelas abertas da forma que responde pela divida estao vencidas na data
	 */
	public int numeroDeParcelasVencidasNaData(Date data) {
		// The forma is chosen for today, while vencimento is checked on the given date.
		return (int) getParcelasOrdenadasPorNumeroAsList().stream().filter(p -> p.aberta() && p.estaVencidaNaData(data)).count();
	}

	/**
	 * @return a soma das parcelas da forma que responde pela divida, fora a parcela zero (cota unica) e as canceladas
	 */
	public double valorTotalLancamento() {
		// Example: parcela 0 = 100, 1 = 50, 2 = 50 (cancelada) and 3 = 50 give 100.
		return getParcelasOrdenadasPorNumeroAsList().stream().filter(p -> !p.ehParcelaZero() && !p.cancelada())
				.mapToDouble(p -> TreatNull.getDouble(p.getVlParcela())).sum();
	}

}
