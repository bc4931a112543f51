/*
 * Holds one tax assessment entry as a single statement line. The constructor copies a snapshot of
 * a StmLancamentoModel: identifiers, tax data, cancellation and payment flags, and debt and
 * enforcement flags. It also looks up the certificate number once. Payment forms are attached
 * afterwards, and the money totals and the open and revocation answers are all derived from them.
 * Entries can be grouped: this entry can absorb other entries, collect their certificate numbers
 * in a sorted set, and carry a comma-separated id list that marks an ISS grouping entry.
 */
package es.brisarex.business.extrato.formadeparcelamento.model;

import es.brucutu.model.Competencia;
import es.brucutu.utils.StringUtils;
import es.brucutu.utils.TrataNumero;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.escrevedor.IEscrevivel;
import es.brucutu.utils.sort.Ordenador;
import es.brisarex.business.extrato.formadeparcelamento.SituacaoDeDivida;
import es.model.stm.model.StmExecucaoFiscalModel;
import es.model.stm.model.StmLancamentoModel;
import es.model.stm.model.StmTributoModel;
import es.model.stm.types.TpIncidenciaLancamentoType;
import es.model.stm.types.TpTributoType;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The overridden getters answer the SituacaoDeDivida queries from the flags captured for the
 * original entry, so the same questions can be asked of any member of a group.
 */
public class ExtratoSinteticoLancamentoModel implements IEscrevivel, SituacaoDeDivida {

    private ExtratoSinteticoCadastroModel cadastro;
    
    private final Integer idLancamento;
    private String idsLancamentosAgrupados;
    /**
     * A TreeSet keeps certificate numbers sorted and unique, so repeated numbers from absorbed
     * entries appear once when joined.
     */
    private Set<String> certidoes = new TreeSet<>();
    /**
     * Filled only through absorve, which skips null, this entry itself and entries already
     * present.
     */
    private List<ExtratoSinteticoLancamentoModel> lancamentosAbsorvidos = new ArrayList<>();
    private final Integer nrLancamento;
    private final Integer nrExercicio;
    private final Timestamp dtLancamento;
    private final String dsComplemento;
    private final Integer idPagamentoDiferenca;
    private final TpIncidenciaLancamentoType tpIncidenciaLancamento;
    private final Boolean cancelado;
    private final Boolean pagoOuQuitado;
    private Boolean exibir;
    
    private final Integer idTributo;
    private String nmTributo;
    private String nmTributoReduzido;
    private final TpTributoType tpTributo;
    private Boolean parcelamentoRevogado;
    private final Boolean exigibilidadeSuspensa;

    private final Boolean isLancamentoOriginalEmDividaAtiva;
    private final Boolean isLancamentoOriginalComExecucaoFiscalSuspensa;
    private Boolean isLancamentoOriginalEmExecucaoFiscal;
    private final Boolean isLancamentoOriginalComCertidaoEmitida;
    private final Boolean isCertidaoLancamentoOriginalEmitida;
    private Boolean isCertidaoLancamentoOriginalProtestada;
    private String nrCertidaoLancamentoOriginal;
    private String nrCertidaoEmitidaLancamento;

    /**
     * adicionarFormaParcelamento keeps this list sorted by idFormaParcelamento. Most readers still
     * check it for null, because the list reference is replaced on each add and each removal.
     */
    private List<ExtratoSinteticoFormaParcelamentoModel> formasParcelamento = new ArrayList<ExtratoSinteticoFormaParcelamentoModel>();
    
    private final Boolean consideraDivida;
    private final Competencia competencia;
    
    private String descricaoDividaAtiva;

    /**
     * Both lancamento and lancamento.tributo() must be non-null, or construction fails with a
     * NullPointerException. Every derived value is read once here, so later changes to the source
     * model are not seen.
     */
    public ExtratoSinteticoLancamentoModel(StmLancamentoModel lancamento, Boolean consideraDivida) {
        super();
        this.consideraDivida = consideraDivida;

        this.idLancamento = lancamento.getIdLancamento();
        // The id list starts as this entry's own id in text form, for example 15 gives "15". It
        // has no comma, so a new entry is not an ISS grouping entry until the setter stores a list
        // such as "15,16".
        this.idsLancamentosAgrupados = "" + lancamento.getIdLancamento();
        this.nrLancamento = lancamento.getNrLancamento();
        this.nrExercicio = lancamento.getNrExercicio();
        this.dtLancamento = lancamento.getDtLancamento();
        this.dsComplemento = TreatNull.getString(lancamento.getDsComplementoEdital());
        this.idPagamentoDiferenca = lancamento.getPagamentoDiferenca() != null ? lancamento.getPagamentoDiferenca().getIdPagamento() : null ;
        this.tpIncidenciaLancamento = lancamento.getTpIncidenciaLancamento();
        this.cancelado = lancamento.cancelado();
        this.pagoOuQuitado = lancamento.pagoOuQuitado();
        this.exigibilidadeSuspensa = lancamento.ehExigibilidadeSuspensaAgora();
        this.exibir = true;

        StmTributoModel tributo = lancamento.tributo();
        this.idTributo = tributo.getIdTributo();
        this.tpTributo = lancamento.tipoDoTributo();
        this.nmTributo = tributo.getNmTributo();
        this.nmTributoReduzido = tributo.getNmTributoReduzido();
        this.parcelamentoRevogado = lancamento.ehParcelamentoRevogado();
        this.competencia = lancamento.menorCompetencia();
        
        
        this.isLancamentoOriginalEmDividaAtiva = lancamento.estaInscritaEmDivida();
        this.isLancamentoOriginalComExecucaoFiscalSuspensa =  lancamento.temLancamentoComExecucaoFiscalSuspensa();
        this.isLancamentoOriginalEmExecucaoFiscal = lancamento.temLancamentoEmExecucaoFiscal();
        this.isLancamentoOriginalComCertidaoEmitida =lancamento.temLancamentoComCertidaoDeExecucaoFiscalEmitida();
        this.isCertidaoLancamentoOriginalProtestada = lancamento.temLancamentoComCertidaoDeExecucaoFiscalProtestadaSemConsiderarCertidaoEmitida();
        
        // These defaults are kept when neither flag is set or no execution is found, leaving an
        // empty number and an emitted flag of false.
        String nrCertidao = "";
        Boolean isCertidaoEmitida = false;
        // Both Booleans are unboxed here, so a null from either source method would throw.
        if(isLancamentoOriginalComCertidaoEmitida || isLancamentoOriginalEmExecucaoFiscal){
            StmExecucaoFiscalModel execucaoFiscal = lancamento.buscaExecucaoEmitidaOuCertidaoEmitida();
            if(execucaoFiscal != null){
                // The number is formatted as certificate number, slash, exercise; for example
                // certificate 123 of exercise 45 gives "123/45".
                nrCertidao = execucaoFiscal.getNrCertidao() + "/" + execucaoFiscal.getNrExercicio();
                isCertidaoEmitida = Boolean.TRUE;
            }
            
        }
        this.isCertidaoLancamentoOriginalEmitida = isCertidaoEmitida;
        nrCertidaoLancamentoOriginal = nrCertidao;
        
        // adicionaCertidao ignores the empty default, so an entry without a certificate adds
        // nothing to the set.
        adicionaCertidao(this.nrCertidaoLancamentoOriginal);
        
    }
   
    /**
     * Has the same effect as setDescricaoDividaAtiva.
     */
    public void adicionaDescricaoDividaAtiva(String msg){
    	this.descricaoDividaAtiva = msg;
    }

    public ExtratoSinteticoCadastroModel getCadastro() {
        return cadastro;
    }

    public void setCadastro(ExtratoSinteticoCadastroModel cadastro) {
        this.cadastro = cadastro;
    }

    public Integer getIdLancamento() {
        return idLancamento;
    }

    public Integer getNrLancamento() {
        return nrLancamento;
    }

    public Integer getNrExercicio() {
        return nrExercicio;
    }

    public Timestamp getDtLancamento() {
        return dtLancamento;
    }

    public String getDsComplemento() {
        return dsComplemento;
    }

    public Integer getIdTributo() {
        return idTributo;
    }

    public String getNmTributo() {
        return nmTributo;
    }

    public String getNmTributoReduzido() {
        return nmTributoReduzido;
    }

    public TpTributoType getTpTributo() {
        return tpTributo;
    }

    public Boolean getIsLancamentoOriginalEmExecucaoFiscal() {
        return isLancamentoOriginalEmExecucaoFiscal;
    }
    
    public Boolean getIsLancamentoOriginalComExecucaoFiscalSuspensa() {
        return isLancamentoOriginalComExecucaoFiscalSuspensa;
    }
    
    public Boolean getIsLancamentoOriginalComCertidaoEmitida() {
        return isLancamentoOriginalComCertidaoEmitida;
    }

    public Boolean getIsLancamentoOriginalEmDividaAtiva() {
        return isLancamentoOriginalEmDividaAtiva;
    }

    @Override
    public String getNrCertidaoLancamentoOriginal() {
        return nrCertidaoLancamentoOriginal;
    }

    public Boolean getIsCertidaoLancamentoOriginalEmitida() {
        return isCertidaoLancamentoOriginalEmitida;
    }

    public Boolean getParcelamentoRevogado() {
        return parcelamentoRevogado;
    }

    public Boolean getExigibilidadeSuspensa() {
        return exigibilidadeSuspensa;
    }

    /**
     * Returns a copy, so callers cannot reorder or change the internal list. A null list yields a
     * new empty list.
     */
    public List<ExtratoSinteticoFormaParcelamentoModel> getFormasParcelamento() {
        if (formasParcelamento == null)
            return new ArrayList<>();
        return new ArrayList<>(formasParcelamento);
    }

    /**
     * The back reference is set before adding. Then the whole list is re-sorted by the
     * idFormaParcelamento property, and the sorted result replaces the field. fp must be non-null.
     */
    public void adicionarFormaParcelamento(ExtratoSinteticoFormaParcelamentoModel fp) {
        if (formasParcelamento == null) {
            formasParcelamento = new ArrayList<ExtratoSinteticoFormaParcelamentoModel>();
        }
        fp.setLancamento(this);
        formasParcelamento.add(fp);
        formasParcelamento = Ordenador.ordenarAsc(formasParcelamento, "idFormaParcelamento");
    }

    /**
     * Matches by idFormaParcelamento rather than by reference, so every form sharing that id is
     * dropped. A new list is built instead of removing items during iteration. fpParaRemover must
     * have a non-null id, because equals is called on it.
     */
    private void removeFormaParcelamento(ExtratoSinteticoFormaParcelamentoModel fpParaRemover) {
        if (formasParcelamento != null) {
            ArrayList<ExtratoSinteticoFormaParcelamentoModel> formasParcelamentoRestantes = new ArrayList<ExtratoSinteticoFormaParcelamentoModel>();
            for (ExtratoSinteticoFormaParcelamentoModel fp : formasParcelamento) {
                if (!fpParaRemover.getIdFormaParcelamento().equals(fp.getIdFormaParcelamento()))
                    formasParcelamentoRestantes.add(fp);
            }
            this.formasParcelamento = formasParcelamentoRestantes;
        }
    }
    
    @Override
    public String toString() {
        return nmTributo + " " + nrExercicio;
    }

    public String getDescricaoDividaAtiva() {
        return descricaoDividaAtiva;
    }
    
    /**
     * The Boolean field is unboxed into the primitive return value.
     */
    @Override
    public boolean getIsCertidaoProtestada() {
        return this.isCertidaoLancamentoOriginalProtestada;
    }
    
    public void setIsCertidaoProtestada(boolean protestada){
        this.isCertidaoLancamentoOriginalProtestada = protestada;
    }
    
    public String escreve() {
        return escreve(0);
    }
    
    /**
     * nivel sets the leading indentation. Each payment form is written at nivel + 1, so nested
     * forms print one level deeper.
     */
    public String escreve(int nivel) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringUtils.retornaEspacos(nivel) + "ExtratoSinteticoLancamentoModel[");
        sb.append(" nrExercicio: " + nrExercicio);
        sb.append(" dsComplemento: " + dsComplemento);
        sb.append(" idPagamentoDiferenca: " + idPagamentoDiferenca);
        sb.append(" tpIncidenciaLancamento: " + tpIncidenciaLancamento);
        sb.append(" idTributo: " + idTributo);
        sb.append(" nmTributo: " + nmTributo);
        sb.append(" nmTributoReduzido: " + getNmTributoReduzido());
        sb.append(" tpTributo: " + tpTributo);
        sb.append(" isLancamentoOriginalEmExecucaoFiscal: " + isLancamentoOriginalEmExecucaoFiscal);
        sb.append(" isLancamentoOriginalComExecucaoFiscalSuspensa: " + isLancamentoOriginalComExecucaoFiscalSuspensa);
        sb.append(" isLancamentoOriginalComCertidaoEmitida: " + isLancamentoOriginalComCertidaoEmitida);
        sb.append(" isLancamentoOriginalEmDividaAtiva: " + isLancamentoOriginalEmDividaAtiva);
        sb.append(" nrCertidaoLancamentoOriginal: " + nrCertidaoLancamentoOriginal);
        sb.append(" isCertidaoLancamentoOriginalEmitida: " + isCertidaoLancamentoOriginalEmitida);
        sb.append(" parcelamentoRevogado: " + parcelamentoRevogado);
        sb.append(" exigibilidadeSuspensa: " + exigibilidadeSuspensa);
        sb.append("]");
        if (formasParcelamento != null && !formasParcelamento.isEmpty()) {
            for (ExtratoSinteticoFormaParcelamentoModel p : formasParcelamento) {
                sb.append(p.escreve( nivel + 1 ) );
            }
        }
        return sb.toString();
    }

    public Boolean cancelado() {
        return cancelado;
    }

    /**
     * When there is exactly one form, it is returned whether or not it is marked original. With
     * several, the first form marked original is returned. An empty list or no marked form gives
     * null.
     */
    public ExtratoSinteticoFormaParcelamentoModel getFormaParcelamentoOriginal() {
        if (formasParcelamento == null)
            return null;
        if (formasParcelamento.size() == 1)
            return formasParcelamento.iterator().next();
        for (ExtratoSinteticoFormaParcelamentoModel forma : formasParcelamento) {
            if (forma.isOriginal())
                return forma;
        }
        return null;
    }

    /**
     * Paid or cancelled status wins before any form is looked at. Otherwise the entry is open only
     * if some payment form is open, so an entry with no forms is not open.
     */
    public Boolean aberto() {
        if (pagoOuQuitado())
            return false;
        if (cancelado())
            return false;

        return temFormaDeParcelamentoAberta();
    }
    
    private Boolean temFormaDeParcelamentoAberta(){
        if (formasParcelamento != null) {
            for (ExtratoSinteticoFormaParcelamentoModel formaParcelamento : formasParcelamento) {
                if (formaParcelamento.aberta()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
    
    public Boolean pagoOuQuitado() {
        return pagoOuQuitado;
    }

    /**
     * Bean-style aliases, like getImune below, so property-based readers can reach isIsento and
     * isImune.
     */
    public boolean getIsento() {
        return this.isIsento();
    }

    public boolean getImune() {
        return this.isImune();
    }

    public boolean isentoOuImune() {
        return isIsento() || isImune();
    }

    /**
     * Compares in a null-safe way, so an entry with no incidence type counts as neither immune nor
     * exempt.
     */
    public boolean isImune() {
        return tpIncidenciaLancamento != null && tpIncidenciaLancamento.equals(TpIncidenciaLancamentoType.IMUNE);
    }

    public boolean isIsento() {
        return tpIncidenciaLancamento != null && tpIncidenciaLancamento.equals(TpIncidenciaLancamentoType.ISENTO);
    }

    /**
     * Unboxes consideraDivida, so a null passed to the constructor would throw here.
     */
    public boolean isConsideraDivida() {
        return consideraDivida;
    }

    @Override
    public Boolean getIsDividaAtiva() {
        return isLancamentoOriginalEmDividaAtiva;
    }

    @Override
    public Boolean getIsExecucaoFiscal() {
        return isLancamentoOriginalEmExecucaoFiscal;
    }
    
    @Override
    public Boolean getIsSuspensaoExecucaoFiscal() {
        return isLancamentoOriginalComExecucaoFiscalSuspensa;
    }

    @Override
    public Boolean getIsCertidaoEmitida() {
        return isCertidaoLancamentoOriginalEmitida;
    }

    /**
     * Covers both ISSQN and ISSQN_RETIDO; a null tax type gives false.
     */
    public Boolean getEhIssqn() {
        return tpTributo != null &&
        (
                tpTributo.equals(TpTributoType.ISSQN) ||
                tpTributo.equals(TpTributoType.ISSQN_RETIDO)
        )
        ;
    }

    /**
     * Looks only at this entry's own difference payment. getTemPagamentoComDiferenca below asks
     * the payment forms instead.
     */
    public Boolean getTemPagamentoDiferenca() {
        return idPagamentoDiferenca != null;
    }
    
    public Boolean getTemPagamentoComDiferenca() {
        if (formasParcelamento != null && !formasParcelamento.isEmpty()) {
            for (ExtratoSinteticoFormaParcelamentoModel par : formasParcelamento) {
                if (par.getTemPagamentoComDiferenca())
                    return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Sums the forms first and rounds once at the end. For example, 10.10 + 5.20 adds to
     * 15.299999… in double, and rounding brings it back to 15.30. With no forms the result is 0.
     * The three totals below follow the same pattern.
     */
    public Double getVlTotalDevido() {
        if (formasParcelamento != null && !formasParcelamento.isEmpty()) {
            Double vlTotalDevido = 0D;
            for (ExtratoSinteticoFormaParcelamentoModel fp : formasParcelamento) {
                vlTotalDevido = vlTotalDevido + fp.getVlTotalDevido();
            }
            return TrataNumero.arredondarParaDuasCasasDecimais(vlTotalDevido);
        }
        return 0D;
    }

    public Double getVlTotalPago() {
        if (formasParcelamento != null && !formasParcelamento.isEmpty()) {
            Double vlTotalPago = 0D;
            for (ExtratoSinteticoFormaParcelamentoModel par : formasParcelamento) {
                vlTotalPago = vlTotalPago + par.getVlTotalPago();
            }
            return TrataNumero.arredondarParaDuasCasasDecimais(vlTotalPago);
        }
        return 0D;
    }
    
    public Double getVlTotalAtualizacoes() {
        if (formasParcelamento != null && !formasParcelamento.isEmpty()) {
            Double vlTotalAtualizacoes = 0D;
            for (ExtratoSinteticoFormaParcelamentoModel par : formasParcelamento) {
                vlTotalAtualizacoes = vlTotalAtualizacoes + par.getVlTotalAtualizacoes();
            }
            return TrataNumero.arredondarParaDuasCasasDecimais(vlTotalAtualizacoes);
        }
        return 0D;
    }

    public Double getVlTotalPrincipal() {
        if (formasParcelamento != null && !formasParcelamento.isEmpty()) {
            Double vlTotalPrincipal = 0D;
            for (ExtratoSinteticoFormaParcelamentoModel fp : formasParcelamento) {
                vlTotalPrincipal = vlTotalPrincipal + fp.getVlTotalPrincipal();
            }
            return TrataNumero.arredondarParaDuasCasasDecimais(vlTotalPrincipal);
        }
        return 0D;
    }

    public Boolean temFormaParcelamento() {
        return formasParcelamento != null && !formasParcelamento.isEmpty();
    }

    public void setNmTributo(String nmTributo) {
        this.nmTributo = nmTributo;
    }

    public void setNmTributoReduzido(String nmTributoReduzido) {
        this.nmTributoReduzido = nmTributoReduzido;        
    }

    /**
     * After each removal the list is replaced, so the search restarts on the new list. The loop
     * ends because each pass removes at least one form that has no installments.
     */
    public void removerFormasParcelamentoSemParcela() {
        ExtratoSinteticoFormaParcelamentoModel fp = pegarFormaParcelamentoSemParcela();
        while (fp != null) {
            removeFormaParcelamento(fp);
            fp = pegarFormaParcelamentoSemParcela();
        }
    }

    /**
     * Expects formasParcelamento to be non-null. It returns the first form without installments,
     * or null when every form has some.
     */
    private ExtratoSinteticoFormaParcelamentoModel pegarFormaParcelamentoSemParcela() {
        for (ExtratoSinteticoFormaParcelamentoModel fp : formasParcelamento) {
            if (! fp.temParcelas() )
                return fp;
        }
        return null;
    }

    /**
     * True as soon as any payment form is marked for revocation. No forms gives false.
     */
    public Boolean temParcelamentoARevogar() {
        if (formasParcelamento != null && !formasParcelamento.isEmpty()) {
            for (ExtratoSinteticoFormaParcelamentoModel fp : formasParcelamento) {
                if (fp.getParcelamentoARevogar())
                    return true;
            }
            return false;
        }
        return false;
    }

    public Competencia getCompetencia() {
        return competencia;
    }

    
    public String getIdsLancamentosAgrupados() {
        return idsLancamentosAgrupados;
    }

    /**
     * A value containing a comma, together with the ISSQN tax type, makes getEhAgrupadorIss true.
     */
    public void setIdsLancamentosAgrupados(String idsLancamentosAgrupados) {
        this.idsLancamentosAgrupados = idsLancamentosAgrupados;
    }

    public Boolean getExibir() {
        return exibir;
    }

    public void setExibir(Boolean exibir) {
        this.exibir = exibir;
    }
    
    /**
     * Requires exactly ISSQN; ISSQN_RETIDO does not qualify here, unlike in getEhIssqn. It also
     * needs at least two ids in the comma-separated list.
     */
    public Boolean getEhAgrupadorIss() {
        return TpTributoType.ISSQN.equals(tpTributo) && idsLancamentosAgrupados != null && idsLancamentosAgrupados.contains(",");
    }

    /**
     * Replacing the number does not update the certidoes set, which still holds whatever the
     * constructor added.
     */
    public void setNrCertidaoLancamentoOriginal(String nrCertidaoLancamentoOriginal) {
        this.nrCertidaoLancamentoOriginal = nrCertidaoLancamentoOriginal;
    }

    /**
     * Overrides the flag computed in the constructor, which also changes what getIsExecucaoFiscal
     * reports.
     */
    public void setIsLancamentoOriginalEmExecucaoFiscal(
            Boolean isLancamentoOriginalEmExecucaoFiscal) {
        this.isLancamentoOriginalEmExecucaoFiscal = isLancamentoOriginalEmExecucaoFiscal;
    }

    public String getNrCertidaoEmitidaLancamento() {
        return nrCertidaoEmitidaLancamento;
    }
    
    /**
     * Joins the sorted set with ", "; for example {"9/4", "12/3"} sorts as text into "12/3, 9/4".
     * An empty set gives an empty string.
     */
    @Override
    public String getCertidoesAgrupadas() {
        return String.join(", ", this.certidoes);
    }
 
    /**
     * Null and empty values are ignored, so only real numbers reach the set.
     */
    public void adicionaCertidao(String certidao) {
        if (certidao != null && certidao.length() > 0){
            this.certidoes.add(certidao);
        }
    }
    
    /**
     * Returns the live set, unlike getLancamentosAbsorvidos, which returns a copy.
     */
    public Set<String> getCertidoes() {
        return certidoes;
    }

    /**
     * The given set is stored as is. If it is not a sorted set, the join order in
     * getCertidoesAgrupadas follows that set's iteration order.
     */
    public void setCertidoes(Set<String> certidoes) {
        this.certidoes = certidoes;
    }
    
    /**
     * This class does not override equals, so contains compares references. Two distinct objects
     * built from the same source entry would both be kept.
     */
    public void absorve(ExtratoSinteticoLancamentoModel absorvido) {
        if (absorvido != null && absorvido != this && ! lancamentosAbsorvidos.contains(absorvido))
            lancamentosAbsorvidos.add(absorvido);
    }
    
    public List<ExtratoSinteticoLancamentoModel> getLancamentosAbsorvidos() {
        return new ArrayList<>(lancamentosAbsorvidos);
    }
    
    /**
     * Lists this entry first, followed by its absorbed entries in insertion order. Entries
     * absorbed by an absorbed entry are not included, because this reads one level only.
     */
    public List<SituacaoDeDivida> getGrupoQueRepresenta(){
        List<SituacaoDeDivida> grupo = new ArrayList<SituacaoDeDivida>();
        grupo.add(this);
        grupo.addAll(lancamentosAbsorvidos);
        return grupo;
    }

    public void setDescricaoDividaAtiva(String descricaoDividaAtiva) {
        this.descricaoDividaAtiva = descricaoDividaAtiva;
    }
}
