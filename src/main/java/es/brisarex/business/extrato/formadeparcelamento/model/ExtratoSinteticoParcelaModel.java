/*
 * Turns a StmParcelaModel into a statement installment, copying at construction its ids,
 * fiscal-execution and active-debt flags, its open, cancelled and paid status, its original due
 * date and guide, its cancellation data, its ISSQN movement date and its competence. Callers then
 * set the calculated correction, interest, fine, discount and total through the setters, attach
 * payments with adicionaPagamento and link the parent form with setFormaParcelamento. The derived
 * getters combine these: totals over the payments, the updates and the amount still owed. The
 * form-dependent getters (isIsento, isImune, isConsideraDivida, getVlDevido) need
 * setFormaParcelamento called first, or they dereference null.
 */
package es.brisarex.business.extrato.formadeparcelamento.model;

import es.brucutu.model.Competencia;
import es.brucutu.utils.StringUtils;
import es.brucutu.utils.TrataNumero;
import es.brucutu.utils.escrevedor.IEscrevivel;
import es.brisarex.business.extrato.formadeparcelamento.MontaToolTipDaParcelaService;
import es.brisarex.business.extrato.formadeparcelamento.SituacaoDeDividaDaParcela;
import es.model.stm.model.StmCancelamentoModel;
import es.model.stm.model.StmExecucaoFiscalModel;
import es.model.stm.model.StmLancamentoModel;
import es.model.stm.model.StmParcelaModel;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Parcela do extrato sintético, com os dados da parcela original e seus pagamentos.
 */
public class ExtratoSinteticoParcelaModel  implements IEscrevivel, SituacaoDeDividaDaParcela {

    /**
     * One service instance shared by every installment; getToolTip and getCorDaToolTip pass this
     * object to it to build the tooltip text and colour.
     */
    private static final MontaToolTipDaParcelaService MONTA_TOOLTIP = new MontaToolTipDaParcelaService();

    /**
     * Not set by the constructor, so it stays null until setFormaParcelamento is called.
     */
    private ExtratoSinteticoFormaParcelamentoModel formaParcelamento;
    private Integer idParcela;
    private Integer idLancamento;
    private Integer idExecucaoFiscal;
    private String nrCertidaoExecucaoFiscal;
    /**
     * These final flags are computed once in the constructor, so later changes to the source
     * installment or launch are not reflected.
     */
    private final Boolean isSuspensaoExecucaoFiscal;
    private final Boolean isExecucaoFiscal;
    private final Boolean isDividaAtiva;
    private final Boolean estaAberta;
    private final Boolean estaPagaOuQuitada;
    private final Boolean estaCancelada;
    private Integer nrParcela;
    private String dsComplemento;
    private Date dtVencimento;
    /**
     * Correction, interest, fine and discount stay 0 until their setters are called; the
     * constructor only fills principal and total.
     */
    private Double vlCalcPrincipal = 0D;
    private Double vlCalcCorrecao = 0D;
    private Double vlCalcJuros = 0D;
    private Double vlCalcMulta = 0D;
    private Double vlCalcDesconto = 0D;
    private Double vlCalcTotal = 0D;
    private Integer nrGuia;
    private Timestamp dtCancelamento;
    private String dsOperadorCancelamento;
    private String tpCancelamento;
    private Date dtMovimentoIssqn;
    private Competencia competencia;
    private final Boolean isRevisaoLancamento;
    /**
     * Created lazily by getPagamentos or adicionaPagamento; the other readers test for null
     * instead of creating it.
     */
    private List<ExtratoSinteticoPagamentoModel> pagamentos;
    private Boolean exigibilidadeSuspensa;

    /**
     * Constroi um objeto a partir de um objeto existente
     * @param parcela
     */
    public ExtratoSinteticoParcelaModel(StmParcelaModel parcela) {

        idParcela = parcela.getIdParcela();

        StmLancamentoModel lancamento = parcela.getFormaParcelamento().getLancamento();
        idLancamento = lancamento.getIdLancamento();

        // The execution is optional; with none, the certificate number and execution id stay null.
        // Otherwise the certificate is the number and the exercise joined by a slash.
        StmExecucaoFiscalModel execucaoFiscal = lancamento.buscaExecucaoEmitidaOuCertidaoEmitida();
        if(execucaoFiscal != null){
            nrCertidaoExecucaoFiscal = execucaoFiscal.getNrCertidao() + "/" + execucaoFiscal.getNrExercicio();
            idExecucaoFiscal = execucaoFiscal.getIdExecucaoFiscal();
        }
        isSuspensaoExecucaoFiscal = lancamento.temLancamentoComExecucaoFiscalSuspensa();
        isExecucaoFiscal = lancamento.temLancamentoEmExecucaoFiscal();
        isDividaAtiva = lancamento.estaInscritaEmDivida();

        estaAberta = parcela.aberta();
        estaCancelada = parcela.cancelada();
        // Paid-or-settled is checked against the moment of construction, and pagaOuQuitada later
        // returns this snapshot.
        estaPagaOuQuitada = parcela.pagaOuQuitadaNaData(new Date());

        nrParcela = parcela.getNrParcela();
        dsComplemento = parcela.getDsComplemento();

        // Total starts equal to the installment value, so getVlDevido can return a value even if
        // setVlCalcTotal is never called.
        vlCalcPrincipal = parcela.getVlParcela();
        vlCalcTotal = parcela.getVlParcela();

        // Due date and guide number come only from the original-due installment; without it both
        // stay null.
        if(parcela.parcelaVencimentoOriginal() != null) {
            dtVencimento = parcela.vencimentoOriginal();
            if(parcela.parcelaVencimentoOriginal().getGuia() != null){
                nrGuia = parcela.parcelaVencimentoOriginal().getGuia().getNrGuia();
            }
        }

        setaDadosCancelamento(parcela);

        if (parcela.getIssqnSemMovimento() != null) {
            dtMovimentoIssqn = parcela.getIssqnSemMovimento().getDtMovimento();
        }

        // Month comes from the installment and year from the launch exercise; no competence is
        // built when the month is null.
        if (parcela.getNrMesCompetencia() != null) {
            this.competencia = new Competencia(parcela.getFormaParcelamento().getLancamento().getNrExercicio(), parcela.getNrMesCompetencia());
        }

        isRevisaoLancamento = parcela.temRevisaoLancamento();

        setExigibilidadeSuspensa(parcela.lancamentoEmExigibilidadeSuspensa());
    }

    /**
     * Seta os dados do cancelamento se a parcela possuir cancelamento.
     * @param parcela -
     */
    private void setaDadosCancelamento(StmParcelaModel parcela) {

        // Cancellation fields stay null unless the installment is cancelled and has a first valid
        // cancellation.
        if(parcela.cancelada()) {
            StmCancelamentoModel cancelamento = parcela.primeiroCancelamentoValido();

            if(cancelamento != null) {
                dtCancelamento = cancelamento.getDtCancelamento();
                // The operator and type are dereferenced without null checks, so a valid
                // cancellation is expected to carry both.
                dsOperadorCancelamento = cancelamento.getOperadorCancelamento().getLogin();
                tpCancelamento = cancelamento.getTpCancelamento().getDescription();
            }
        }
    }

    // GETTERS E SETTERS

    public Integer getIdParcela() { return idParcela; }

    public Integer getNrParcela() { return nrParcela; }

    /**
     * Returns the live internal list, so changes made by callers are seen by every payment total
     * computed here.
     */
    public List<ExtratoSinteticoPagamentoModel> getPagamentos() {
        if(pagamentos == null) {
            pagamentos = new ArrayList<ExtratoSinteticoPagamentoModel>();
        }
        return pagamentos;
    }

    /**
     * Sets the payment's back-reference before adding it; the same payment added twice is counted
     * twice in the totals.
     */
    public void adicionaPagamento(ExtratoSinteticoPagamentoModel pagamento) {
        if(pagamentos == null) {
            pagamentos = new ArrayList<ExtratoSinteticoPagamentoModel>();
        }
        pagamento.setParcela(this);
        pagamentos.add(pagamento);
    }

    public Timestamp getDtCancelamento() { return dtCancelamento; }

    public String getDsOperadorCancelamento() { return dsOperadorCancelamento; }

    public String getTpCancelamento() { return tpCancelamento; }

    public Integer getNrGuia() { return nrGuia; }

    @Override
    public Date getDtMovimentoIssqn() { return dtMovimentoIssqn; }

    public Competencia getCompetencia() { return competencia; }

    public String getDsCompetencia() {
        // Gives month and year joined by a slash, or null when the competence is missing or not
        // valid.
        if(competencia != null && competencia.ehCompetenciaValida()) { return competencia.getMes() + "/" + competencia.getAno(); }
        return null;
    }

    public String getDsComplemento() { return dsComplemento; }

    public Double getVlCalcPrincipal() { return vlCalcPrincipal; }

    public void setVlCalcPrincipal(Double vlCalcPrincipal) { this.vlCalcPrincipal = vlCalcPrincipal; }

    public Double getVlCalcCorrecao() { return vlCalcCorrecao; }

    public void setVlCalcCorrecao(Double vlCalcCorrecao) { this.vlCalcCorrecao = vlCalcCorrecao; }

    public Double getVlCalcJuros() { return vlCalcJuros; }

    public void setVlCalcJuros(Double vlCalcJuros) { this.vlCalcJuros = vlCalcJuros; }

    public Double getVlCalcMulta() { return vlCalcMulta; }

    public void setVlCalcMulta(Double vlCalcMulta) { this.vlCalcMulta = vlCalcMulta; }

    public Double getVlCalcDesconto() { return vlCalcDesconto; }

    public void setVlCalcDesconto(Double vlCalcDesconto) { this.vlCalcDesconto = vlCalcDesconto; }

    public Double getVlCalcTotal() { return vlCalcTotal; }

    public void setVlCalcTotal(Double vlCalcTotal) { this.vlCalcTotal = vlCalcTotal; }

    /**
     * True when the installment number is 0; nrParcela must be non-null or equals throws.
     */
    public boolean ehParcelaZero() { return nrParcela.equals(0); }

    public boolean getCancelada() { return cancelada(); }

    /**
     * Unboxes the final flag, which the constructor always assigns from parcela.cancelada().
     */
    @Override
		public boolean cancelada() { return estaCancelada; }

    public boolean getPagaOuQuitada() { return pagaOuQuitada(); }

	public boolean pagaOuQuitada() { return estaPagaOuQuitada; }

    public boolean isIsento() { return getFormaParcelamento().getLancamento().isIsento(); }

    public boolean isImune() { return getFormaParcelamento().getLancamento().isImune(); }

    public boolean isConsideraDivida() { return getFormaParcelamento().getLancamento().isConsideraDivida(); }

    public boolean aberta() { return estaAberta; }

    public Date getDtVencimento() { return dtVencimento; }

    /**
     * Empty string with no payments, "vários" with two or more, and otherwise the single payment's
     * date as dd/MM/yyyy, or empty when that date is null.
     */
    public String getDataPagamentosFormatada() {
        if(pagamentos == null || pagamentos.isEmpty()) { return ""; }
        if(pagamentos.size() > 1) { return "vários"; }

        Date data = pagamentos.iterator().next().getDtPagamento();
        if(data == null) { return ""; }

        SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
        return fmt.format(data);
    }

    /**
     * True only with two or more payments.
     */
    public Boolean getTemVariosPagamentos() {
        if(pagamentos == null || pagamentos.isEmpty() || pagamentos.size() == 1) { return false; }
        return true;
    }

    @Override
    public String toString() {  return "parcela nr: " + nrParcela + " id: " + idParcela; }

    public Boolean getFoiCanceladoPeloAdministrador() {
        // Case-insensitive match of the cancellation type description against "Administrador";
        // false when there is no cancellation.
        if(tpCancelamento != null && !tpCancelamento.isEmpty()) { return tpCancelamento.equalsIgnoreCase("Administrador"); }
        return false;
    }

    /**
     * For a paid installment with payments, the payments' update amounts are summed; otherwise the
     * calculated parts are used, e.g. correction 10, interest 5, fine 2 and discount 1 give 16.00,
     * rounded to two decimals.
     */
    public Double getVlTotalAtualizacoes() {
        if(pagaOuQuitada() && pagamentos != null && !pagamentos.isEmpty()){
            Double vlTotalAtualizacoes = 0D;
            for(ExtratoSinteticoPagamentoModel pag : pagamentos) {
                vlTotalAtualizacoes += pag.getVlAtualizacoes();
            }
            return TrataNumero.arredondarParaDuasCasasDecimais(vlTotalAtualizacoes);
        }
        return TrataNumero.arredondarParaDuasCasasDecimais( vlCalcCorrecao + vlCalcJuros + vlCalcMulta - vlCalcDesconto);
    }

    /**
     * Sums every payment's total paid and rounds to two decimals; with no payments it returns 0.
     */
    public Double getVlTotalPago() {
        if(pagamentos != null && !pagamentos.isEmpty()){
            Double vlTotalPago = 0D;
            for(ExtratoSinteticoPagamentoModel pag : pagamentos) {
                vlTotalPago += pag.getVlPagoTotal();
            }

            return TrataNumero.arredondarParaDuasCasasDecimais(vlTotalPago);
        }
        return 0D;
    }

    /**
     * Returns 0 when the launch is paid or settled and is not an ISS grouper. Otherwise it returns
     * vlCalcTotal only if the installment is unpaid, not cancelled, not exempt or immune, counted
     * as debt, and the launch's suspended-enforceability flag is false.
     */
    public Double getVlDevido() {
        if(formaParcelamento.getLancamento().pagoOuQuitado() && !formaParcelamento.getLancamento().getEhAgrupadorIss()) { return 0D; }
        // This reads the launch's suspended-enforceability flag, not this installment's
        // exigibilidadeSuspensa field.
        if(!pagaOuQuitada() && !estaCancelada && !isIsento() && !isImune() && isConsideraDivida() && !formaParcelamento.getLancamento().getExigibilidadeSuspensa()) {
            return vlCalcTotal;
        }

        return 0D;
    }

    /**
     * The payment id is returned only when there is exactly one payment; otherwise null.
     */
    public Integer getIdUnicoPagamento() {
        if(pagamentos != null && !pagamentos.isEmpty() && pagamentos.size() == 1) { return pagamentos.iterator().next().getIdPagamento(); }
        return null;
    }

    /**
     * Stops at the first payment that reports a difference; false when there are no payments.
     */
    public Boolean getTemPagamentoComDiferenca() {
        if(pagamentos != null && !pagamentos.isEmpty()){

            for(ExtratoSinteticoPagamentoModel pag : pagamentos) {
                if(pag.temDiferenca()){ return true; }
            }

            return false;
        }
        return false;
    }

    /**
     * Sums each payment's difference and rounds to two decimals; 0 when there are no payments.
     */
    public Double getVlTotalDiferenca() {
        if(pagamentos != null && !pagamentos.isEmpty()){

            Double vlTotalDiferenca = 0D;
            for(ExtratoSinteticoPagamentoModel pag : pagamentos) {
                vlTotalDiferenca += pag.getVlPagoDiferenca();
            }

            return TrataNumero.arredondarParaDuasCasasDecimais(vlTotalDiferenca);
        }
        return 0D;
    }

    @Override public Boolean getIsSuspensaoExecucaoFiscal() { return isSuspensaoExecucaoFiscal; }

    @Override public Boolean getIsExecucaoFiscal() { return isExecucaoFiscal; }

    /**
     * Returns the same flag as getIsExecucaoFiscal, taken from the launch in the constructor.
     */
    @Override public Boolean getIsLancamentoOriginalEmExecucaoFiscal() { return isExecucaoFiscal; }

    @Override public Boolean getIsLancamentoOriginalEmDividaAtiva() { return isDividaAtiva; }

    /**
     * Returns the same flag as getIsLancamentoOriginalEmDividaAtiva.
     */
    @Override public Boolean getIsDividaAtiva() { return isDividaAtiva; }

    public String getToolTip() { return MONTA_TOOLTIP.texto(this); }

    public String getCorDaToolTip() { return MONTA_TOOLTIP.cor(this); }

    public String escreve() { return escreve(0); }

    /**
     * Indents by nivel, lists the main fields, then writes each payment on its own line at nivel +
     * 1 before closing the bracket.
     */
    public String escreve(int nivel) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringUtils.retornaEspacos(nivel) + "ExtratoSinteticoParcelaModel[");
        sb.append(" idParcela: " + idParcela);
        sb.append(" estaAberta: " + estaAberta);
        sb.append(" estaPagaOuQuitada: " + estaPagaOuQuitada);
        sb.append(" estaCancelada: " + estaCancelada);
        sb.append(" nrParcela: " + nrParcela);
        sb.append(" dsComplemento: " + dsComplemento);
        sb.append(" vlCalcPrincipal: " + vlCalcPrincipal);
        sb.append(" vlCalcCorrecao: " + vlCalcCorrecao);
        sb.append(" vlCalcJuros: " + vlCalcJuros);
        sb.append(" vlCalcMulta: " + vlCalcMulta);
        sb.append(" vlCalcDesconto: " + vlCalcDesconto);
        sb.append(" vlCalcTotal: " + vlCalcTotal);
        sb.append(" nrGuia: " + nrGuia);
        sb.append(" dtCancelamento: " + dtCancelamento);
        sb.append(" dsOperadorCancelamento: " + dsOperadorCancelamento);
        sb.append(" tpCancelamento: " + tpCancelamento);
        sb.append(" dtMovimentoIssqn: " + dtMovimentoIssqn);
        sb.append(" competencia: " + competencia);

        if(pagamentos != null && !pagamentos.isEmpty()) {
            for(ExtratoSinteticoPagamentoModel p : pagamentos) {
                sb.append("\n" + p.escreve(nivel + 1));
            }
        }
        sb.append("]");
        return sb.toString();
    }

    public ExtratoSinteticoFormaParcelamentoModel getFormaParcelamento() { return formaParcelamento; }

    public void setFormaParcelamento(ExtratoSinteticoFormaParcelamentoModel formaParcelamento) { this.formaParcelamento = formaParcelamento; }

    public Boolean getIsRevisaoLancamento() { return isRevisaoLancamento; }

    public Integer getIdLancamento() { return idLancamento; }

    public void setIdLancamento(Integer idLancamento) { this.idLancamento = idLancamento; }

    @Override
    public String getNrCertidaoExecucaoFiscal() { return nrCertidaoExecucaoFiscal; }

    public void setNrCertidaoExecucaoFiscal(String nrCertidaoExecucaoFiscal) { this.nrCertidaoExecucaoFiscal = nrCertidaoExecucaoFiscal; }

    public Integer getIdExecucaoFiscal() { return idExecucaoFiscal; }

    public void setIdExecucaoFiscal(Integer idExecucaoFiscal) { this.idExecucaoFiscal = idExecucaoFiscal; }
    /**
     * Set in the constructor from the source installment's launch; getVlDevido does not read it.
     */
    public Boolean getExigibilidadeSuspensa() { return exigibilidadeSuspensa; }

    public void setExigibilidadeSuspensa(Boolean exigibilidadeSuspensa) { this.exigibilidadeSuspensa = exigibilidadeSuspensa; }
}
