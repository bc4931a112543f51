package es.brisarex.business.extrato.formadeparcelamento;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TrataNumero;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.sort.Ordenador;
import es.brisarex.business.RemovedorDeDigitoDaPessoa;
import es.brisarex.business.divida.DividaBO;
import es.brisarex.business.divida.FormaDeParcelamentoAptaParaDividaBO;
import es.brisarex.business.divida.correcoes.ParametrosDeAtualizacoes;
import es.brisarex.business.divida.correcoes.ValoresCalculados;
import es.brisarex.business.extrato.BuscaLancamentoBO;
import es.brisarex.business.extrato.ExtratoSinteticoModelView;
import es.brisarex.business.extrato.formadeparcelamento.model.ExtratoSinteticoCadastroModel;
import es.brisarex.business.extrato.formadeparcelamento.model.ExtratoSinteticoFormaParcelamentoModel;
import es.brisarex.business.extrato.formadeparcelamento.model.ExtratoSinteticoLancamentoModel;
import es.brisarex.business.extrato.formadeparcelamento.model.ExtratoSinteticoModel;
import es.brisarex.business.extrato.formadeparcelamento.model.ExtratoSinteticoPagamentoModel;
import es.brisarex.business.extrato.formadeparcelamento.model.ExtratoSinteticoParcelaModel;
import es.brisarex.business.extrato.formadeparcelamento.model.ExtratoSinteticoResumoModel;
import es.brisarex.business.parameters.ParameterSystemStmBO;
import es.brisarex.business.parameters.stm.options.ParameterNmTaxasIptuType;
import es.brisarex.business.types.TpConsultaDebitosPagosType;
import es.brisarex.business.types.TpConsultaLancamentosIsentosType;
import es.brisarex.business.types.TpConsultaParcelasCanceladasType;
import es.brisarex.business.types.TpDebitoAVencerType;
import es.brisarex.business.types.TpProprietarioType;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.stm.model.StmAutonomoModel;
import es.model.stm.model.StmCancelamentoModel;
import es.model.stm.model.StmEmpresaModel;
import es.model.stm.model.StmFormaParcelamentoModel;
import es.model.stm.model.StmLancamentoModel;
import es.model.stm.model.StmPagamentoModel;
import es.model.stm.model.StmParcelaModel;
import es.model.stm.types.StParcelaType;
import es.model.stm.types.TpCadastroStmType;
import es.repositorio.stm.daos.divida.AtualizacoesDAO;
import es.repositorio.stm.daos.divida.DividaDAO;
import es.repositorio.stm.daos.divida.ExtratoSinteticoDAO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class ExtratoSinteticoBusiness {

    /**
     * DAO used for every lookup; it also supplies the EntityManager and auxiliary session that
     * carregaUmaVezONecessario passes to the AtualizacoesDAO and DividaDAO it builds.
     */
    private ExtratoSinteticoDAO dao;
    /**
     * Values open parcels and decides whether a lancamento counts as debt. It stays null until
     * carregaUmaVezONecessario runs, so any method that reaches it must come after that call.
     */
    private DividaBO dividaBO;
    /**
     * For a parcelamento that is not revoked, tells whether it is to be revoked on the calculation
     * date; built with the same update parameters as dividaBO.
     */
    private FormaDeParcelamentoAptaParaDividaBO formaDeParcelamentoAptaParaDividaBO;
    /**
     * Joins IPTU lancamentos with their linked fees when the view asks to unify them; built from
     * the two fee-name system parameters.
     */
    private AgrupaIptuComTaxasService agrupaIptuComTaxas;
    /**
     * Query options for the current run. Each public method sets this field, and getLancamentos
     * also writes the inscriptions and registration type into it. Overlapping calls on the same
     * instance would therefore overwrite each other's options.
     */
    private ExtratoSinteticoModelView modelView;
    /**
     * Update parameters loaded on every carregaUmaVezONecessario call and shared by dividaBO and
     * formaDeParcelamentoAptaParaDividaBO, so both value with the same set.
     */
    private ParametrosDeAtualizacoes parametrosDeAtualizacoes;
    /**
     * Created once per instance and reused to build the debt-status text of every lancamento and
     * group.
     */
    private final MontaDescritivoSituacaoDividaService montaDescritivo = new MontaDescritivoSituacaoDividaService();

    /**
     * Only the DAO is injected. Every other collaborator is built by carregaUmaVezONecessario, so
     * the valuation services do not exist until a public method has run.
     */
    public ExtratoSinteticoBusiness(ExtratoSinteticoDAO dao) {
        this.dao = dao;
    }

    /**
     * Retorna a lista de lançamentos solicitados como ExtratoSinteticoModel
     *
     */
    public List<ExtratoSinteticoLancamentoModel> processarLancamentosEspecficos(ExtratoSinteticoModelView mv, List<Integer> idsLancamentos) {
        // The view must be stored before carregaUmaVezONecessario, which loads the registration
        // through modelView.getCadastro().
        this.modelView = mv;
        this.carregaUmaVezONecessario();

        // removo lancamentos repetidos
        Set<Integer> idsLancamentosSet = new HashSet(idsLancamentos);

        // Each id is fetched by primary key. The order follows the HashSet, not the caller's list,
        // and an id given twice yields one entry.
        List<StmLancamentoModel> lancamentos = new ArrayList<>();
        for (Integer id : idsLancamentosSet) {
            lancamentos.add(dao.find(StmLancamentoModel.class, id));
        }

        // The fetched lancamentos go through the same pipeline as process, under the view's single
        // registration. separaLancamentosDesteCadastro keeps only those whose contributor type and
        // inscription match that registration, so lancamentos of other registrations are left out.
        List<ExtratoSinteticoCadastroModel> resultados = this.geraExtratoParaInscricoesLancamentos(mv.getCadastro().getTpCadastroStm(), Arrays.asList(mv.getCadastro().getNrInscricao()), lancamentos);
        // No summary is built on this path, so the resumo list is null.
        ExtratoSinteticoModel extrato = new ExtratoSinteticoModel(null, resultados);

        extrato = new AgrupaIssDoMesmoExercicio().agruparIssEOcultaLancamento(extrato);

        // geraExtratoParaInscricoesLancamentos produced one cadastro for the single inscription;
        // the lancamentos of the first cadastro are returned after ISS grouping.
        return extrato.getCadastros().iterator().next().getLancamentos();
    }

    public ExtratoSinteticoModel process(ExtratoSinteticoModelView modelViewParm) {
        this.modelView = modelViewParm;
        this.carregaUmaVezONecessario();

        List<ExtratoSinteticoCadastroModel> resultados = new ArrayList<>();

        // The main registration goes first, so it heads both the cadastro list and the summary
        // list.
        Collection<Integer> inscricoesContribuinte = new ArrayList<>();
        inscricoesContribuinte.add(this.modelView.getCadastro().getNrInscricao());
        resultados.addAll(this.geraExtratoParaInscricoes(this.modelView.getCadastro().getTpCadastroStm(), inscricoesContribuinte));

        // Sub-registrations are the properties of the registration's person, filtered by the
        // view's owner type, plus, for an individual, the companies where it is a partner.
        if (this.modelView.incluiSubCadastros()) {
            resultados.addAll(this.geraExtratoParaInscricoes(TpCadastroStmType.IMOVEL_URBANO, this.dao.getInscricoesImoveisUrbanosPorPessoa(this.modelView.getCadastro(), this.modelView.getTpProprietario())));
            resultados.addAll(this.geraExtratoParaInscricoes(TpCadastroStmType.IMOVEL_RURAL, this.dao.getInscricoesImoveisRuraisPorPessoa(this.modelView.getCadastro(), this.modelView.getTpProprietario())));
            if (this.modelView.getCadastro().getTpCadastroStm().equals(TpCadastroStmType.PESSOA_FISICA)) {
                resultados.addAll(this.geraExtratoParaInscricoes(TpCadastroStmType.EMPRESA_DO_MUNICIPIO, this.dao.getInscricoesEmpresasPorSocio(this.modelView.getCadastro())));

                // Ao consultar uma Pessoa Fisica que é socia de alguma empresa, também deverá ser consultado os Imóveis dessa empresa

                List<StmEmpresaModel> empresasQueOContribuinteEoSocio = dao.buscaEmpresasQueOContribuinteEoSocio(this.modelView.getCadastro().getCodPessoa());
                for (StmEmpresaModel stmEmpresaModel : empresasQueOContribuinteEoSocio) {
                    resultados.addAll(this.geraExtratoParaInscricoes(TpCadastroStmType.IMOVEL_URBANO, this.dao.getInscricoesImoveisUrbanosPorCodPessoa(stmEmpresaModel.getCodPessoa(), TpProprietarioType.TODOS)));
                }

            }

            // Other registrations sharing the same CNPJ or CPF are added. Each of these methods
            // returns an empty collection when the registration type or the document does not
            // apply.
            resultados.addAll(this.trataCnpjDuplicado());
            resultados.addAll(this.trataCpfDuplicado());
        }
        // Summaries are taken from the cadastros before ISS grouping; a Total line is appended
        // only when there is more than one cadastro.
        List<ExtratoSinteticoResumoModel> resumoValores = this.montaResumoValores(resultados);
        ExtratoSinteticoModel extrato = new ExtratoSinteticoModel(resumoValores, resultados);

        extrato = new AgrupaIssDoMesmoExercicio().agruparIssEOcultaLancamento(extrato);

        return extrato;
    }

    private void adicionaLancamentos(ExtratoSinteticoCadastroModel extratoCadastro, List<ExtratoSinteticoLancamentoModel> extratoLancamentos) {
        for (ExtratoSinteticoLancamentoModel lancamento : extratoLancamentos) {
            extratoCadastro.adicionaLancamento(lancamento);
        }
    }

    /**
     * Called only for paid parcels. At least one payment record is required; otherwise a business
     * exception stops the whole statement.
     */
    private ExtratoSinteticoParcelaModel adicionaPagamentos(StmParcelaModel parcela, ExtratoSinteticoParcelaModel extratoParcela) {
        if (parcela.getPagamentoCollection().isEmpty()) {
            throw new ExceptionBusiness("Parcela com stParcela = PAGA sem registro do pagamento, idParcela:" + parcela.getIdParcela());
        }

        Collection<StmPagamentoModel> pagamentoCollection = parcela.getPagamentosAsList();
        // Payments are sorted ascending by idPagamento, so the overwrites in the loop leave the
        // values of the paid payment with the highest id. Example: paid payments 5 (total 100) and
        // 7 (total 110) give a parcel total of 110, and both payments are listed.
        pagamentoCollection = Ordenador.ordenarAsc(pagamentoCollection, "idPagamento");
        for (StmPagamentoModel pagamento : pagamentoCollection) {
            // Payment records not marked as paid are neither listed nor used for values. If none
            // is paid, the parcel keeps the values its constructor set.
            if (!pagamento.pago()) {
                continue;
            }
            ExtratoSinteticoPagamentoModel extratoPagamento = new ExtratoSinteticoPagamentoModel(pagamento);
            extratoParcela.setVlCalcPrincipal(pagamento.getVlCalcPrincipal());
            extratoParcela.setVlCalcCorrecao(pagamento.getVlCalcCorrecao());
            extratoParcela.setVlCalcJuros(pagamento.getVlCalcJuros());
            extratoParcela.setVlCalcMulta(pagamento.getVlCalcMulta());
            extratoParcela.setVlCalcDesconto(pagamento.getVlCalcDesconto());
            extratoParcela.setVlCalcTotal(pagamento.getVlCalcTotal());

            extratoParcela.adicionaPagamento(extratoPagamento);

        }

        return extratoParcela;
    }

    /**
     * Values a parcel as of dtCalculo through dividaBO. A cancelled parcel comes back with only
     * what the ExtratoSinteticoParcelaModel constructor fills in.
     */
    private ExtratoSinteticoParcelaModel atualizaValorDaParcela(StmParcelaModel parcela, Calendar dtCalculo) {
        ExtratoSinteticoParcelaModel extratoParcela = new ExtratoSinteticoParcelaModel(parcela);
        if (parcela.cancelada()) {
            return extratoParcela;
        }

        ValoresCalculados valores = this.dividaBO.calculaValores(parcela, dtCalculo.getTime());
        // Only the principal is rounded to two decimals. Correction, interest, fine and total are
        // taken as calculated, and the discount is always zero on this path.
        extratoParcela.setVlCalcPrincipal(TrataNumero.arredondarParaDuasCasasDecimais(valores.getValorParcela()));
        extratoParcela.setVlCalcCorrecao(valores.getValorCorrecao());
        extratoParcela.setVlCalcJuros(valores.getValorJuros());
        extratoParcela.setVlCalcMulta(valores.getValorMulta());
        extratoParcela.setVlCalcDesconto(0d);
        extratoParcela.setVlCalcTotal(valores.getValorTotal());

        return extratoParcela;
    }

    /**
     * Carrega os parâmetros das taxas ligadas ao IPTU, o cadastro e os parâmetros de atualização,
     * criando os serviços usados durante o processamento.
     */
    private void carregaUmaVezONecessario() {
        // Runs in full on every call of either public method. The two fee-name parameters read
        // here feed AgrupaIptuComTaxasService.
        ParameterSystemStmBO parameterSystemBO = new ParameterSystemStmBO(this.dao);
        String nmGenericoTaxasLigadasIptu = parameterSystemBO.getParameterString(ParameterNmTaxasIptuType.NM_TAXAS_IPTU);
        String nmGenericoTaxasLigadasIptuReduzido = parameterSystemBO.getParameterString(ParameterNmTaxasIptuType.NM_TAXAS_IPTU_REDUZIDO);
        this.agrupaIptuComTaxas = new AgrupaIptuComTaxasService(nmGenericoTaxasLigadasIptu,
                nmGenericoTaxasLigadasIptuReduzido);

        // Needs modelView to be set already. The registration is handed to the DAO for loading
        // before any lookup reads its document, CPF or person code.
        this.dao.carregaCadastro(modelView.getCadastro());
        // The parameters are loaded once here and handed to both business objects built below.
        this.parametrosDeAtualizacoes = new AtualizacoesDAO(dao.getEntityManager(), dao.getAuxSession()).carregarTodosOsParametros();
        this.dividaBO = new DividaBO(new DividaDAO(dao.getEntityManager(), dao.getAuxSession()), this.parametrosDeAtualizacoes);
        this.formaDeParcelamentoAptaParaDividaBO = new FormaDeParcelamentoAptaParaDividaBO(parametrosDeAtualizacoes);
    }

    /**
     * Summarises only debt still owed. Lancamentos that are paid or settled, exempt or immune,
     * under suspended enforceability, or not counted as debt are skipped. Within the rest, only
     * open, non-cancelled parcels of forms apt for debt are counted.
     */
    private ExtratoSinteticoResumoModel criarResumoPorCadastro(ExtratoSinteticoCadastroModel extratoCadastro) {
        // A registration without lancamentos still gets a summary line with only its description,
        // so the summary list has one entry per cadastro.
        if (extratoCadastro.getLancamentos() == null || extratoCadastro.getLancamentos().isEmpty()) {
            ExtratoSinteticoResumoModel extratoResumo = new ExtratoSinteticoResumoModel();
            extratoResumo.setDescricao(extratoCadastro.getTpCadastroStm().getDescription() + " - " + extratoCadastro.getNrCadastroStm());
            return extratoResumo;
        }

        BigDecimal vlTotalPrincipal = BigDecimal.ZERO;
        BigDecimal vlTotalCorrecao = BigDecimal.ZERO;
        BigDecimal vlTotalJuros = BigDecimal.ZERO;
        BigDecimal vlTotalMulta = BigDecimal.ZERO;
        BigDecimal vlTotalDesconto = BigDecimal.ZERO;
        BigDecimal vlTotalDevido = BigDecimal.ZERO;

        for (ExtratoSinteticoLancamentoModel extratoLancamento : extratoCadastro.getLancamentos()) {
            if (extratoLancamento.pagoOuQuitado()
                    || extratoLancamento.isentoOuImune()
                    || extratoLancamento.getExigibilidadeSuspensa()
                    || !extratoLancamento.isConsideraDivida()) {
                continue;
            }

            for (ExtratoSinteticoFormaParcelamentoModel extratoFormaParcelamento : extratoLancamento.getFormasParcelamento()) {
                for (ExtratoSinteticoParcelaModel extratoParcela : extratoFormaParcelamento.getParcelas()) {
                    if (extratoParcela.cancelada() || !extratoParcela.aberta() || !extratoFormaParcelamento.getAptaParaDivida()) {
                        continue;
                    }

                    // Each value goes through its decimal string, so the sum uses the printed
                    // value. new BigDecimal(0.1) would give
                    // 0.1000000000000000055511151231257827..., while "0.1" gives exactly 0.1.
                    vlTotalPrincipal = vlTotalPrincipal.add(new BigDecimal(extratoParcela.getVlCalcPrincipal().toString()));
                    vlTotalCorrecao = vlTotalCorrecao.add(new BigDecimal(extratoParcela.getVlCalcCorrecao().toString()));
                    vlTotalJuros = vlTotalJuros.add(new BigDecimal(extratoParcela.getVlCalcJuros().toString()));
                    vlTotalMulta = vlTotalMulta.add(new BigDecimal(extratoParcela.getVlCalcMulta().toString()));
                    vlTotalDesconto = vlTotalDesconto.add(new BigDecimal(extratoParcela.getVlCalcDesconto().toString()));
                    vlTotalDevido = vlTotalDevido.add(new BigDecimal(extratoParcela.getVlCalcTotal().toString()));
                }
            }
        }
        // se for menor que 0, seta 0
        if (vlTotalDevido.doubleValue() < 0) {
            vlTotalDevido = BigDecimal.ZERO;
        }

        ExtratoSinteticoResumoModel extratoResumo = new ExtratoSinteticoResumoModel();
        extratoResumo.setDescricao(extratoCadastro.getTpCadastroStm().getDescription() + " - " + extratoCadastro.getNrCadastroStm());
        extratoResumo.setVlTotalPrincipal(vlTotalPrincipal);
        extratoResumo.setVlTotalCorrecao(vlTotalCorrecao);
        extratoResumo.setVlTotalJuros(vlTotalJuros);
        extratoResumo.setVlTotalMulta(vlTotalMulta);
        extratoResumo.setVlTotalDesconto(vlTotalDesconto);
        extratoResumo.setVlTotalDevido(vlTotalDevido);

        return extratoResumo;
    }

    /**
     * A form is always shown if it has a paid parcel while paid debts are requested, or a
     * cancelled parcel while cancelled ones are requested, even when the hiding rules below would
     * drop it.
     */
    private boolean ehFormaDeParcelamentoApta(StmFormaParcelamentoModel formaDeParcelamento) {
        // Se está cosultando parcelas pagas e a forma de parcelamento já possui uma parcela paga, mostra 
        if (this.modelView.getConsultaDebitosPagos() && formaDeParcelamento.temParcelaPaga()) {
            return true;
        }

        if (modelView.getConsultaParcelasCanceladas() && formaDeParcelamento.temParcelaCancelada()) {
            return true;
        }

        // Se for uma forma original e outra forma de parcelamento é a apta para a dívida, não retorna
        if (escondeOriginalParaMostrarParcelamento(formaDeParcelamento)) {
            return false;
        }

        // An open parcelamento that is not the form apt for debt on the calculation date is
        // hidden, so the original form shows in its place.
        if (esconderParcelamentoRescindidoParaMostrarOriginal(formaDeParcelamento)) {
            return false;
        }

        return true;
    }

    /**
     * A lancamento passes unless one of three gates stops it, and each gate depends on a view
     * option.
     */
    private boolean ehLancamentoApto(StmLancamentoModel lancamento) {
        // Isentos e imunes só entram quando a consulta de lançamentos isentos permitir
        if (lancamento.isIsento() || lancamento.isImune()) {
            if (this.modelView.getTpLancamentosIsentos().equals(TpConsultaLancamentosIsentosType.NAO)) {
                return false;
            }
        }

        // Lancamentos under suspended enforceability are shown only when the view asks for them.
        if (lancamento.ehExigibilidadeSuspensaAgora() && !this.modelView.consultarLancamentosComExigibilidadeSuspensa()) {
            return false;
        }

        // Lancamentos that dividaBO does not count as debt are dropped only when exempt
        // lancamentos are not requested. With any other TpConsultaLancamentosIsentosType value
        // they pass and carry consideraDivida false from gerarExtratoLancamento.
        if (!this.dividaBO.isConsideraDivida(lancamento)
                && this.modelView.getTpLancamentosIsentos().equals(TpConsultaLancamentosIsentosType.NAO)) {
            return false;
        }
        return true;
    }

    /**
     * The two data-integrity checks run first and throw. A parcel with an unenumerated status or
     * no due date therefore aborts the statement even if a later rule would have hidden it.
     */
    private Boolean ehParcelaApta(StmParcelaModel parcela) {
        Calendar dtCalculo = TreatDate.getCalendar(this.modelView.getDtCalculo());
        TpDebitoAVencerType tpConsultaDebitosAVencer = this.modelView.getTpConsultaDebitosAVencer();
        TpConsultaDebitosPagosType tpConsultaDebitosPagos = this.modelView.getTpConsultaDebitosPagos();
        TpConsultaParcelasCanceladasType tpConsultaParcelasCanceladas = modelView.getTpConsultaParcelasCanceladas();
        // The calculation date is moved to midnight, so the due-date comparison below works by
        // day.
        dtCalculo = TreatDate.ajustaHoraParaZeroHoras(dtCalculo);

        if (parcela.getStParcela().equals(StParcelaType.NAO_ENUMERADO)) {
            throw new ExceptionBusiness("Atenção! parcela com stParcela = " + StParcelaType.NAO_ENUMERADO.getDescription() + " idParcela: " + parcela.getIdParcela());
        }

        if (parcela.getParcelaVencimentoCollection() == null || parcela.getParcelaVencimentoCollection().isEmpty()) {
            throw new ExceptionBusiness("Atenção! parcela sem data de vencimento definida idParcela: " + parcela.getIdParcela());
        }

        if (parcela.cancelada() && (tpConsultaParcelasCanceladas.equals(TpConsultaParcelasCanceladasType.NAO))) {
            return false;
        }

        if (parcela.paga() && (tpConsultaDebitosPagos.equals(TpConsultaDebitosPagosType.NAO))) {
            return false;
        }

        // Parcels whose lancamento type is not treated as debt survive only when the view includes
        // other ISS or paid debts.
        if (!parcela.oTpLancamentoDeveSerConsideradaDivida()
                && !this.modelView.incluirOutrosIss()
                && !this.modelView.getConsultaDebitosPagos()) {
            return false;
        }

        // Settled parcels never appear, whatever the view options.
        if (parcela.quitada()) {
            return false;
        }

        // An open or cancelled parcel numbered 0 is hidden; a paid parcel 0 passes this check.
        if ((parcela.aberta() || parcela.cancelada()) && parcela.getNrParcela().equals(0)) {
            return false;
        }

        // Parcelas abertas ainda não vencidas ficam de fora quando a consulta não inclui débitos a vencer
        if (parcela.aberta() && tpConsultaDebitosAVencer.equals(TpDebitoAVencerType.NAO)) {
            // With dtCalculo at midnight, a parcel due on the calculation day or later is hidden
            // and one due earlier stays. Example: for calculation day 10, a parcel due on day 10
            // compares equal and is dropped, while one due on day 9 is kept.
            Date dtVencimento = parcela.vencimentoOriginal();
            if (dtVencimento.compareTo(dtCalculo.getTime()) >= 0) {
                return false;
            }
        }

        // The form-level hiding rules are applied again per parcel, so a parcel of a hidden form
        // is not shown through another path.
        if (escondeParcelaPorCausaDaFormaDeParcelamento(parcela)) {
            return false;
        }

        return true;
    }

    /**
     * An open original form is hidden unless it is itself the form apt for debt on the view's
     * calculation date; with no apt form it is hidden as well. Example: original 10 and
     * parcelamento 11 with 11 apt hides 10. Forms with paid or cancelled parcels are exempt when
     * those are requested.
     */
    private Boolean escondeOriginalParaMostrarParcelamento(StmFormaParcelamentoModel formaDeParcelamento) {
        if (formaDeParcelamento.temParcelaPaga() && this.modelView.getConsultaDebitosPagos()) {
            return false;
        }

        if (formaDeParcelamento.temParcelaCancelada() && this.modelView.getConsultaParcelasCanceladas()) {
            return false;
        }

        if (formaDeParcelamento.isOriginal() && formaDeParcelamento.aberta()) {
            StmFormaParcelamentoModel fpApta = formaDeParcelamento.getLancamento().getFormaDeParcelamentoAptaParaDividaNaData(this.modelView.getDtCalculo());
            if (fpApta == null) {
                return true;
            } else if (fpApta.getIdFormaParcelamento().equals(formaDeParcelamento.getIdFormaParcelamento())) {
                return false;
            } else {
                return true;
            }
        }

        return false;
    }

    /**
     * Mirror rule for an open parcelamento: it is hidden only when some other form is apt on the
     * calculation date. With no apt form it stays visible, unlike the original in
     * escondeOriginalParaMostrarParcelamento.
     */
    private boolean esconderParcelamentoRescindidoParaMostrarOriginal(StmFormaParcelamentoModel formaDeParcelamento) {
        if (formaDeParcelamento.isParcelamento() && formaDeParcelamento.aberta()) {
            StmFormaParcelamentoModel fpApta = formaDeParcelamento.getLancamento().getFormaDeParcelamentoAptaParaDividaNaData(this.modelView.getDtCalculo());
            if (fpApta == null) {
                return false;
            }

            return !fpApta.getIdFormaParcelamento().equals(formaDeParcelamento.getIdFormaParcelamento());
        }

        return false;
    }

    /**
     * Applies both form-level rules to the parcel's own form. Unlike ehFormaDeParcelamentoApta,
     * there is no early pass for paid or cancelled queries, so only the exemptions inside
     * escondeOriginalParaMostrarParcelamento apply.
     */
    private Boolean escondeParcelaPorCausaDaFormaDeParcelamento(StmParcelaModel parcela) {
        if (escondeOriginalParaMostrarParcelamento(parcela.getFormaParcelamento())) {
            return true;
        }

        // Se for parcelamento aberto e outra forma de parcelamento é a apta para a dívida, esconde
        if (esconderParcelamentoRescindidoParaMostrarOriginal(parcela.getFormaParcelamento())) {
            return true;
        }

        return false;
    }

    /**
     * Builds the statement of one registration from the lancamentos already separated for it,
     * attaching only lancamentos that pass ehLancamentoApto and still have forms after the
     * filters.
     */
    private ExtratoSinteticoCadastroModel geraExtratoContribuinte(TpCadastroStmType tpCadastroStm, Integer inscricao, Collection<StmLancamentoModel> lancamentosDesteCadastro) {

        ExtratoSinteticoCadastroModel extratoCadastro = new ExtratoSinteticoCadastroModel();
        extratoCadastro.setTpCadastroStm(tpCadastroStm);
        extratoCadastro.setNrCadastroStm(inscricao);

        // Only urban properties get the plan, block and lot registry numbers.
        if (tpCadastroStm.equals(TpCadastroStmType.IMOVEL_URBANO)) {
            this.setaPlantaQuadraLoteNoExtrato(extratoCadastro);
        }

        if (!lancamentosDesteCadastro.isEmpty()) {
            List<ExtratoSinteticoLancamentoModel> extratoLancamentos = new ArrayList<>();
            for (StmLancamentoModel lancamento : lancamentosDesteCadastro) {
                if (ehLancamentoApto(lancamento)) {
                    extratoLancamentos.add(gerarExtratoLancamento(lancamento));
                }
            }

            if (!extratoLancamentos.isEmpty()) {
                // Order matters: forms emptied by the parcel filter are removed first. A
                // lancamento whose forms were all emptied then has none left and is dropped by the
                // next step.
                extratoLancamentos = this.removeFormaParcelamentoSemParcelas(extratoLancamentos);
                extratoLancamentos = this.removeLancamentosSemFormaParcelamento(extratoLancamentos);
                // IPTU may be merged with its fees and the lancamentos are reordered before they
                // are attached, so the cadastro keeps this order.
                extratoLancamentos = this.trataPorTipoDeTributo(extratoLancamentos);
                this.adicionaLancamentos(extratoCadastro, extratoLancamentos);
            }
            /**
             * Agrupa por tributo e exercício (IPTU / ITU / Taxa Ligada ao IPTU / ISSQN)
             * e monta o descritivo da dívida ativa de cada lançamento
             */
            this.agrupaCertidoesPorTributoExercicioEMontaDescritivoDaDividaAtiva(extratoLancamentos);
        }

        // The summary is always computed, also for a registration with no lancamentos.
        extratoCadastro.setResumo(this.criarResumoPorCadastro(extratoCadastro));

        return extratoCadastro;
    }

    /**
     * Gives every lancamento in a group the certificate numbers of all lancamentos in that group,
     * then sets each one's debt description. Example: two IPTU lancamentos of the same tributo and
     * exercise, one with certificate C and one without, both end up with C.
     */
    private void agrupaCertidoesPorTributoExercicioEMontaDescritivoDaDividaAtiva(List<ExtratoSinteticoLancamentoModel> extratoLancamentos) {
        HashMap<String, Set<String>> mapCertidoes = new HashMap<>();
        HashMap<String, Set<ExtratoSinteticoLancamentoModel>> mapLancamentos = new HashMap<>();
        for (ExtratoSinteticoLancamentoModel lancamento : extratoLancamentos) {
            String chaveGrupo = obterChaveGrupo(lancamento);
            if (mapCertidoes.get(chaveGrupo) == null) {
                Set<String> certidoes = new HashSet<>();
                Set<ExtratoSinteticoLancamentoModel> lancamentos = new HashSet<>();
                // Null or empty certificate numbers are skipped, so an empty string never becomes
                // a certificate.
                if (TreatNull.getString(lancamento.getNrCertidaoLancamentoOriginal()).length() != 0) {
                    certidoes.add(lancamento.getNrCertidaoLancamentoOriginal());
                }
                mapCertidoes.put(chaveGrupo, certidoes);

                lancamentos.add(lancamento);
                mapLancamentos.put(chaveGrupo, lancamentos);
            } else {
                if (TreatNull.getString(lancamento.getNrCertidaoLancamentoOriginal()).length() != 0) {
                    mapCertidoes.get(chaveGrupo).add(lancamento.getNrCertidaoLancamentoOriginal());
                }
                mapLancamentos.get(chaveGrupo).add(lancamento);
            }
        }
        // Each lancamento receives every certificate of its group, its own included.
        mapLancamentos.forEach((chave, lancamentos) -> lancamentos.forEach(l -> mapCertidoes.get(chave).forEach(l::adicionaCertidao)));
        configuraDescricaoDividaAtivaDoGrupo(mapLancamentos);
    }

    /**
     * Grouped tributes share one key per tributo and exercise; for example, idTributo 3 and
     * exercise E give "3-E". Other tributes also carry their grouped-ids text, so they normally
     * stay in separate groups.
     */
    private String obterChaveGrupo(ExtratoSinteticoLancamentoModel lancamento) {
        boolean tipoDeTributoDeveSerAgrupado = tipoDeTributoDeveSerAgrupado(lancamento);
        String chaveGrupo = lancamento.getIdTributo() + "-" + lancamento.getNrExercicio();
        if (!tipoDeTributoDeveSerAgrupado) {
            chaveGrupo += "-" + lancamento.getIdsLancamentosAgrupados();
        }
        return chaveGrupo;
    }

    /**
     * The switch has no default; any type other than the four listed returns false.
     */
    private boolean tipoDeTributoDeveSerAgrupado(ExtratoSinteticoLancamentoModel lancamento) {
        switch (lancamento.getTpTributo()) {
            case IPU:
            case ITU:
            case TAXA_LIGADA_IPTU:
            case ISSQN:
                return true;
        }
        return false;
    }

    /**
     * A lancamento that absorbed others describes the whole group it represents, with the
     * LANCAMENTOS label; the rest describe only themselves. The map key is not used.
     */
    private void configuraDescricaoDividaAtivaDoGrupo(HashMap<String, Set<ExtratoSinteticoLancamentoModel>> mapLancamentos) {
        mapLancamentos.forEach((chave, lancamentos) -> {
            for (ExtratoSinteticoLancamentoModel lancamento : lancamentos) {
                String descritivo = lancamento.getLancamentosAbsorvidos().isEmpty()
                                  ? this.montaDescritivo.deLancamento(lancamento)
                                  : this.montaDescritivo.deGrupo(lancamento.getGrupoQueRepresenta(), RotuloUnidade.LANCAMENTOS);
                lancamento.setDescricaoDividaAtiva(descritivo);
            }
        });
    }

    /**
     * consideraDivida is evaluated once here and stored on the model; criarResumoPorCadastro later
     * reads it through isConsideraDivida.
     */
    private ExtratoSinteticoLancamentoModel gerarExtratoLancamento(StmLancamentoModel lancamento) {
        boolean consideraDivida = dividaBO.isConsideraDivida(lancamento);
        ExtratoSinteticoLancamentoModel extratoLancamento = new ExtratoSinteticoLancamentoModel(lancamento, consideraDivida);

        for (StmFormaParcelamentoModel formaDeParcelamento : lancamento.getFormaParcelamentoCollection()) {
            if (this.ehFormaDeParcelamentoApta(formaDeParcelamento)) {
                extratoLancamento.adicionarFormaParcelamento(this.gerarExtratoFormaParcelamento(formaDeParcelamento));
            }
        }

        return extratoLancamento;
    }

    /**
     * The view's calculation date is the one passed both to the model and to aRevogarNaData.
     */
    private ExtratoSinteticoFormaParcelamentoModel gerarExtratoFormaParcelamento(StmFormaParcelamentoModel formaDeParcelamento) {
        ExtratoSinteticoFormaParcelamentoModel extratoFormaParcelamento = new ExtratoSinteticoFormaParcelamentoModel(formaDeParcelamento, this.modelView.getDtCalculo());

        // Only a parcelamento that is not already revoked gets the to-be-revoked flag; originals
        // and revoked ones keep the model default.
        if (formaDeParcelamento.isParcelamento() && !formaDeParcelamento.isParcelamentoRevogado()) {
            extratoFormaParcelamento.setParcelamentoARevogar(this.formaDeParcelamentoAptaParaDividaBO.aRevogarNaData(formaDeParcelamento, this.modelView.getDtCalculo()));
        }

        // Parcels are visited in parcel-number order and kept only if ehParcelaApta passes, so the
        // kept list stays ordered by number.
        for (StmParcelaModel parcela : formaDeParcelamento.getParcelasOrdenadasPorNumeroAsList()) {
            if (ehParcelaApta(parcela)) {
                extratoFormaParcelamento.adicionarParcela(gerarExtratoParcela(parcela));
            }
        }

        return extratoFormaParcelamento;
    }

    private List<ExtratoSinteticoCadastroModel> geraExtratoParaInscricoes(TpCadastroStmType tpCadastroStm, Collection<Integer> inscricoes) {
        // Null or empty input returns an empty list without touching modelView or the DAO.
        if (inscricoes == null || inscricoes.isEmpty()) {
            return new ArrayList<>();
        }

        //Removendo nrInscricoesDuplicadas
        Set<Integer> inscricoesNaoDuplicadas = new TreeSet();
        // The TreeSet removes duplicates and sorts inscriptions ascending, which also fixes the
        // order of the cadastros in the result.
        inscricoesNaoDuplicadas.addAll(inscricoes);

        // One query covers all inscriptions of this type; getLancamentos overwrites modelView's
        // inscriptions and type first.
        Collection<StmLancamentoModel> lancamentos = this.getLancamentos(tpCadastroStm, inscricoesNaoDuplicadas);

        return this.geraExtratoParaInscricoesLancamentos(tpCadastroStm, inscricoesNaoDuplicadas, lancamentos);

    }

    /**
     * Each inscription produces a cadastro, even one without lancamentos.
     */
    private List<ExtratoSinteticoCadastroModel> geraExtratoParaInscricoesLancamentos(TpCadastroStmType tpCadastroStm,
            Collection<Integer> inscricoes,
            Collection<StmLancamentoModel> lancamentos) {
        List<ExtratoSinteticoCadastroModel> extratos = new ArrayList<>();
        // Starting at -1 means the first inscription is never skipped. Only an inscription equal
        // to the one just handled is skipped, so only adjacent repeats are caught.
        Integer inscricaoAnterior = -1;
        for (Integer inscricao : inscricoes) {
            if (inscricao.intValue() == inscricaoAnterior.intValue()) {
                continue;
            }

            // separaLancamentosDesteCadastro removes the matches from lancamentos, so each
            // lancamento lands in at most one cadastro and later scans are shorter.
            Collection<StmLancamentoModel> lancamentosDesteCadastro = this.separaLancamentosDesteCadastro(tpCadastroStm, inscricao, lancamentos);
            ExtratoSinteticoCadastroModel extratoCadastro = geraExtratoContribuinte(tpCadastroStm, inscricao, lancamentosDesteCadastro);
            extratos.add(extratoCadastro);

            inscricaoAnterior = inscricao;
        }
        return extratos;
    }

    /**
     * The values depend on status: paid parcels take payment figures, cancelled ones pass the
     * cancellation date, and all others use the view's calculation date.
     */
    private ExtratoSinteticoParcelaModel gerarExtratoParcela(StmParcelaModel parcela) {
        ExtratoSinteticoParcelaModel extratoParcela = new ExtratoSinteticoParcelaModel(parcela);
        if (parcela.paga()) {
            extratoParcela = this.adicionaPagamentos(parcela, extratoParcela);
        } else if (parcela.cancelada()) {
            // A cancelled parcel must have a cancellation record; getCancelamento throws
            // otherwise.
            StmCancelamentoModel cancelamento = getCancelamento(parcela);
            extratoParcela = this.atualizaValorDaParcela(parcela, TreatDate.getDate(cancelamento.getDtCancelamento()));
        } else {
            Calendar dtCalculo = TreatDate.getCalendar(modelView.getDtCalculo());
            extratoParcela = this.atualizaValorDaParcela(parcela, dtCalculo);
        }
        return extratoParcela;
    }

    /**
     * Takes the first record the collection's iterator yields. Any exception while reading it,
     * such as an empty collection, becomes an ExceptionBusiness naming the parcel.
     */
    private StmCancelamentoModel getCancelamento(StmParcelaModel parcela) {
        try {
            return parcela.getCancelamentoCollection().iterator().next();
        } catch (Exception e) {
            throw new ExceptionBusiness("Parcela com stParcela = Cancelada, porém sem dados do cancelamento. idParcela" + parcela.getIdParcela());
        }
    }

    /*
        Busca todos os lançamentos das inscrições informadas para o tipo de cadastro,
        registrando as inscrições e o tipo de cadastro no modelView.
     */
    private Collection<StmLancamentoModel> getLancamentos(TpCadastroStmType tpCadastroStm, Collection<Integer> inscricoes) {
        // Side effect: the view keeps these inscriptions and this type after return, and
        // BuscaLancamentoBO reads them from it.
        modelView.setInscricoes(inscricoes);
        modelView.setTpCadastroStm(tpCadastroStm);
        return new BuscaLancamentoBO(this.dao).getTodosLancamentos(modelView);
    }

    /**
     * Example: three cadastros give three lines plus "Total", which adds them through soma; a
     * single cadastro gives only its own line.
     */
    private List<ExtratoSinteticoResumoModel> montaResumoValores(List<ExtratoSinteticoCadastroModel> resultados) {
        List<ExtratoSinteticoResumoModel> resumoValores = new ArrayList<>();
        ExtratoSinteticoResumoModel total = new ExtratoSinteticoResumoModel();
        total.setDescricao("Total");

        // A null result list gives an empty summary list.
        if (resultados != null) {
            for (ExtratoSinteticoCadastroModel cadastro : resultados) {
                resumoValores.add(cadastro.getResumo());
                total.soma(cadastro.getResumo());
            }
        }

        if (resumoValores.size() > 1) {
            resumoValores.add(total);
        }

        return resumoValores;
    }

    /*Remove o que estiver em questão para combinar com a lista de todas as inscrições*/
    private List<Integer> removeCadastroEmQuestao(Collection<Integer> todasAsinscricoes) {
        // Integer equals compares by value, so every occurrence of the current inscription is
        // dropped and the order of the rest is kept.
        List<Integer> inscricoes = new ArrayList<>();
        for (Integer inscricao : todasAsinscricoes) {
            if (inscricao.equals(this.modelView.getCadastro().getNrInscricao())) {
                continue;
            }
            inscricoes.add(inscricao);
        }
        return inscricoes;
    }

    /**
     * Builds a new list in the original order instead of removing in place.
     */
    private List<ExtratoSinteticoLancamentoModel> removeLancamentosSemFormaParcelamento(List<ExtratoSinteticoLancamentoModel> extratoLancamentos) {
        List<ExtratoSinteticoLancamentoModel> extratoLancamentosComFormas = new ArrayList<>();
        for (ExtratoSinteticoLancamentoModel lancamento : extratoLancamentos) {
            if (lancamento.temFormaParcelamento()) {
                extratoLancamentosComFormas.add(lancamento);
            }
        }
        return extratoLancamentosComFormas;
    }

    /**
     * Works in place on each lancamento and returns the same list.
     */
    private List<ExtratoSinteticoLancamentoModel> removeFormaParcelamentoSemParcelas(List<ExtratoSinteticoLancamentoModel> extratoLancamentos) {
        for (ExtratoSinteticoLancamentoModel lancamento : extratoLancamentos) {
            lancamento.removerFormasParcelamentoSemParcela();
        }
        return extratoLancamentos;
    }

    // filtra por tpCadastro e inscricao
    private Collection<StmLancamentoModel> separaLancamentosDesteCadastro(TpCadastroStmType tpCadastroStm, Integer inscricao, Collection<StmLancamentoModel> lancamentos) {
        Collection<StmLancamentoModel> lancamentosDesteCadastro = new ArrayList<>();

        Iterator<StmLancamentoModel> lancamentosIterator = lancamentos.iterator();
        while (lancamentosIterator.hasNext()) {
            StmLancamentoModel lancamento = lancamentosIterator.next();
            // Lancamentos without a contributor type never match and stay in the collection.
            if ((lancamento.tipoContribuinte() != null) && lancamento.tipoContribuinte().equals(tpCadastroStm)) {
                if (lancamento.inscricaoDoContribuinte() == inscricao.intValue()) {
                    lancamentosDesteCadastro.add(lancamento);
                    // Removing through the iterator changes the collection during the loop without
                    // a ConcurrentModificationException; the collection must support removal.
                    lancamentosIterator.remove();
                }
            }

        }

        return lancamentosDesteCadastro;
    }

    private void setaPlantaQuadraLoteNoExtrato(ExtratoSinteticoCadastroModel extratoCadastro) {
        // The DAO result is read by position: index 0 is the plan, 1 the block and 2 the lot.
        String[] result = this.dao.buscaPlantaQuadraLoteRIPorNrInscricaoImovel(extratoCadastro.getNrCadastroStm());
        extratoCadastro.setNrRegistroImovelPlanta(result[0]);
        extratoCadastro.setNrRegistroImovelQuadra(result[1]);
        extratoCadastro.setNrRegistroImovelLote(result[2]);
    }

    /**
     * Adds other registrations whose CNPJ equals the registration's document, in both company
     * types. A blank document or a non-company registration gives an empty list.
     */
    private Collection<ExtratoSinteticoCadastroModel> trataCnpjDuplicado() {
        Collection<ExtratoSinteticoCadastroModel> extratos = new ArrayList<>();
        if (this.modelView.getCadastro().getNrDocumento().trim().equals("")) {
            return extratos;
        }

        if ((this.modelView.getCadastro().getTpCadastroStm().equals(TpCadastroStmType.EMPRESA_DO_MUNICIPIO))
                || (this.modelView.getCadastro().getTpCadastroStm().equals(TpCadastroStmType.EMPRESA_FORA))) {
            Collection<Integer> inscricoesDeEmpresasDoMunicipio = this.dao.getInscricoesEmpresasPorCNPJ(this.modelView.getCadastro().getNrDocumento());
            // The current inscription is removed only from the list of its own type; the other
            // type's list is used whole.
            if (this.modelView.getCadastro().getTpCadastroStm().equals(TpCadastroStmType.EMPRESA_DO_MUNICIPIO)) {
                inscricoesDeEmpresasDoMunicipio = this.removeCadastroEmQuestao(inscricoesDeEmpresasDoMunicipio);
            }
            extratos.addAll(this.geraExtratoParaInscricoes(TpCadastroStmType.EMPRESA_DO_MUNICIPIO, inscricoesDeEmpresasDoMunicipio));
            Collection<Integer> inscricoesDeEmpresasDeFora = this.dao.getInscricoesEmpresasForaPorCNPJ(this.modelView.getCadastro().getNrDocumento());
            if (this.modelView.getCadastro().getTpCadastroStm().equals(TpCadastroStmType.EMPRESA_FORA)) {
                inscricoesDeEmpresasDeFora = this.removeCadastroEmQuestao(inscricoesDeEmpresasDeFora);
            }
            extratos.addAll(this.geraExtratoParaInscricoes(TpCadastroStmType.EMPRESA_FORA, inscricoesDeEmpresasDeFora));
        }

        return extratos;
    }

    /**
     * For an individual or self-employed registration, collects everything else tied to the same
     * CPF. That covers other individual registrations, their urban and rural properties, and the
     * self-employed registrations of every individual found, except the one being queried.
     */
    private Collection<ExtratoSinteticoCadastroModel> trataCpfDuplicado() {
        Collection<ExtratoSinteticoCadastroModel> extratosCpfDuplicado = new ArrayList<>();
        if (!this.modelView.getCadastro().getTpCadastroStm().equals(TpCadastroStmType.PESSOA_FISICA)
                && !this.modelView.getCadastro().getTpCadastroStm().equals(TpCadastroStmType.AUTONOMO)) {
            return extratosCpfDuplicado;
        }

        if (this.modelView.getCadastro().getNrDocumento().trim().equals("")) {
            return extratosCpfDuplicado;
        }
        String cpf;
        Integer nrInscricaoPessoaEmQuestao = 0;
        // For an individual this stays 0, so the self-employed filter below excludes only an
        // inscription equal to 0.
        Integer nrInscricaoAutonomoEmQuestao = 0;
        Collection<Integer> inscricoesPessoaFisica = null;
        if (this.modelView.getCadastro().getTpCadastroStm().equals(TpCadastroStmType.PESSOA_FISICA)) {
            // The cast relies on the registration type matching the model class.
            cpf = ((PessoaFisicaModel) this.modelView.getCadastro()).getCpf();
            nrInscricaoPessoaEmQuestao = this.modelView.getCadastro().getNrInscricao();
            inscricoesPessoaFisica = this.dao.getInscricoesPessoasFisicasPorCpf(cpf);
        } else if (this.modelView.getCadastro().getTpCadastroStm().equals(TpCadastroStmType.AUTONOMO)) {
            cpf = ((StmAutonomoModel) this.modelView.getCadastro()).getPessoaFisica().getCpf();
            nrInscricaoPessoaEmQuestao = ((StmAutonomoModel) this.modelView.getCadastro()).getPessoaFisica().getNrInscricao();
            nrInscricaoAutonomoEmQuestao = this.modelView.getCadastro().getNrInscricao();
            inscricoesPessoaFisica = this.dao.getInscricoesPessoasFisicasPorCpf(cpf);
        }

        if (inscricoesPessoaFisica == null) {
            inscricoesPessoaFisica = new ArrayList<>();
        }
        // With no CPF match, only the queried person's inscription is used, so its self-employed
        // registrations are still looked up.
        if (inscricoesPessoaFisica.isEmpty()) {
            inscricoesPessoaFisica.add(nrInscricaoPessoaEmQuestao);
        }

        // Example: self-employed registration 500 of person 100, whose CPF is shared with person
        // 200. For 100, only self-employed registrations other than 500 are added. For 200, its
        // individual statement, its properties and all its self-employed registrations are added.
        for (Integer inscricao : inscricoesPessoaFisica) {
            if (inscricao.intValue() != nrInscricaoPessoaEmQuestao.intValue()) {
                Collection<Integer> inscricoes = new ArrayList<>();
                inscricoes.add(inscricao);
                extratosCpfDuplicado.addAll(this.geraExtratoParaInscricoes(TpCadastroStmType.PESSOA_FISICA, inscricoes));
            }

            if (inscricao.intValue() != nrInscricaoPessoaEmQuestao.intValue()) {
                PessoaFisicaModel pf = new PessoaFisicaModel();
                // Properties are looked up by person code, which RemovedorDeDigitoDaPessoa derives
                // from the inscription.
                pf.setCodPessoa(new RemovedorDeDigitoDaPessoa().remover(inscricao));
                extratosCpfDuplicado.addAll(geraExtratoParaInscricoes(TpCadastroStmType.IMOVEL_URBANO, this.dao.getInscricoesImoveisUrbanosPorPessoa(pf, this.modelView.getTpProprietario())));
                extratosCpfDuplicado.addAll(geraExtratoParaInscricoes(TpCadastroStmType.IMOVEL_RURAL, this.dao.getInscricoesImoveisRuraisPorPessoa(pf, this.modelView.getTpProprietario())));
            }

            // Runs for every inscription, the queried person's included.
            Collection<Integer> inscricoesAutonomos = this.dao.getInscricoesAutonomosPorInscricaoPessoa(inscricao);
            Collection<Integer> inscricoesAutonomosExcetoEste = new ArrayList<>();
            if (inscricoesAutonomos != null) {
                for (Integer inscricaoAutonomo : inscricoesAutonomos) {
                    if (inscricaoAutonomo.intValue() != nrInscricaoAutonomoEmQuestao.intValue()) {
                        inscricoesAutonomosExcetoEste.add(inscricaoAutonomo);
                    }
                }
            }
            extratosCpfDuplicado.addAll(this.geraExtratoParaInscricoes(TpCadastroStmType.AUTONOMO, inscricoesAutonomosExcetoEste));

        }

        return extratosCpfDuplicado;
    }

    /**
     * Separa os lançamentos por tipo de tributo: IPTU (IPU e ITU), taxas ligadas ao IPTU, ISSQN e os demais.
     * Quando solicitado, agrupa as taxas ligadas ao IPTU com este.
     *
     * @param extratoTodosLancamentos lançamentos do cadastro
     * @return lançamentos na ordem: demais, IPTU e taxas, ISSQN
     */
    private List<ExtratoSinteticoLancamentoModel> trataPorTipoDeTributo(Collection<ExtratoSinteticoLancamentoModel> extratoTodosLancamentos) {
        List<ExtratoSinteticoLancamentoModel> lancamentosAgrupados = new ArrayList<>();
        List<ExtratoSinteticoLancamentoModel> lancamentosIptu = new ArrayList<>();
        List<ExtratoSinteticoLancamentoModel> lancamentosTaxasLigadasAoIptu = new ArrayList<>();
        List<ExtratoSinteticoLancamentoModel> lancamentosIssqn = new ArrayList<>();
        List<ExtratoSinteticoLancamentoModel> lancamentosOutras = new ArrayList<>();
        // Each lancamento goes into exactly one list by tributo type; IPU and ITU both count as
        // IPTU.
        for (ExtratoSinteticoLancamentoModel l : extratoTodosLancamentos) {
            switch (l.getTpTributo()) {
                case IPU:
                case ITU:
                    lancamentosIptu.add(l);
                    break;
                case TAXA_LIGADA_IPTU:
                    lancamentosTaxasLigadasAoIptu.add(l);
                    break;
                case ISSQN:
                    lancamentosIssqn.add(l);
                    break;
                default:
                    //Grava os lançamentos não agrupáveis em outra lista
                    lancamentosOutras.add(l);
            }
        }
        //Adiciona primeiro os outros lancamentos
        lancamentosAgrupados.addAll(lancamentosOutras);
        
        //-- Se é solicitado o agrupamento do IPTU, anexa o resultado do agrupamento dos lançamentos (if em uso para que não seja efetuado todo o processo sem necessidade)
        if (!lancamentosIptu.isEmpty() || !lancamentosTaxasLigadasAoIptu.isEmpty()) {
            if (this.modelView.unificarIPTUeTaxas()) {
                lancamentosAgrupados.addAll(this.agrupaIptuComTaxas.agrupaIptu(lancamentosIptu, lancamentosTaxasLigadasAoIptu));
            } else {
                // Without unification, IPTU lancamentos come before their linked fees, each list
                // in its input order.
                lancamentosAgrupados.addAll(lancamentosIptu);
                lancamentosAgrupados.addAll(lancamentosTaxasLigadasAoIptu);
            }
        }
        
        //-- Anexa os lançamentos de ISSQN
        if (!lancamentosIssqn.isEmpty()) {
            lancamentosAgrupados.addAll(lancamentosIssqn);
        }
        
        return lancamentosAgrupados;
    }

}
