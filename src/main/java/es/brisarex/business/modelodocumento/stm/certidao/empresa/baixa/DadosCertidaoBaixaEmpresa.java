/*
 * Supplies the text values for a company's closure certificate (certidão de baixa):
 * identification, address, property area, activities, alvará data, a table of vistorias, and notes
 * on debts. The constructor does the costly work once. It loads the company's latest active alvará
 * and the debt rows, then derives the debt totals and the yes/no debt flags from those rows. The
 * getters then read these cached fields, or read the certidão's empresa directly on each call.
 * Most getters return an empty string when a value is absent. Several of them return HTML
 * fragments, such as `<br/>` line breaks or a whole table, meant for insertion into the rendered
 * document.
 */
package es.brisarex.business.modelodocumento.stm.certidao.empresa.baixa;

import es.brucutu.utils.Formatter;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatNumber;
import es.brucutu.utils.sort.Ordenador;
import es.brisarex.business.divida.LancamentoBO;
import es.brisarex.business.divida.instanciadordivida.InstanciadorBaseCalculoDividaBO;
import es.brisarex.business.empresa.EmpresaBO;
import es.brisarex.business.modelodocumento.stm.certidaodividanovo.montadados.dadostabelas.CriaDadosDaDividaParaTabelas;
import es.brisarex.business.modelodocumento.stm.certidaodividanovo.montadados.dadostabelas.DadosTabelaCertidaoDivida;
import es.brisarex.business.security.AuxSessionModel;
import es.model.sgpm.model.SgpmPessoaEntidadeClasseModel;
import es.model.stm.model.StmAtividadeModel;
import es.model.stm.model.StmCertidaoModel;
import es.model.stm.model.StmEmpresaAlvaraModel;
import es.model.stm.model.StmLancamentoModel;
import es.model.stm.model.StmNaturezaVistoriaModel;
import es.model.stm.model.StmProfissionalModel;
import es.model.stm.model.StmVistoriaModel;
import es.model.stm.types.IsExerceAtividadeCnaeNoLocalType;
import es.model.stm.types.IsPermiteMultiplasSedesType;
import es.model.stm.types.IsPontoDeReferenciaType;
import es.model.stm.types.IsPrincipalAtividadeCnaeType;
import es.model.stm.types.IsSedePrincipalType;
import es.model.stm.types.TpImovelEmpresaType;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.EntityManager;

/**
 * Each instance is bound to one certidão, and its debt figures are fixed at construction. The debt
 * values therefore reflect the moment the object was built, not the moment a getter is called.
 */
public class DadosCertidaoBaixaEmpresa extends DadosBaseCertidaoBaixaEmpresa {

    /**
     * Holds the "dd/MM/yyyy" pattern shared by the date getters. A SimpleDateFormat keeps mutable
     * state while formatting, so one instance must not be used by several threads at once.
     */
    private SimpleDateFormat dateFmt;

    EmpresaBO empresaBO;

    /**
     * Holds the latest active alvará looked up in the constructor. Every alvará getter checks it
     * for null and returns an empty string in that case.
     */
    StmEmpresaAlvaraModel stmEmpresaAlvaraModel;

    /**
     * Holds the sum of getValorTotal over all debt rows. Each row also lands in exactly one of the
     * two totals below, so vencidos plus a vencer equals this total. For example, a row of 100 due
     * before now and a row of 50 due later give 150, 100 and 50.
     */
    Double vlDebitosEmAberto = 0D;

    Double vlDebitosVencidos = 0D;

    Double vlDebitosAVencer = 0D;

    /**
     * These three flags are set once by the constructor from dadosDebitosEmAberto. They drive the
     * branches of the two observation getters.
     */
    boolean temDebitosEmAberto = false;

    boolean temDebitosVencidos = false;

    boolean temDebitosAVencer = false;

    /**
     * Stores the debt rows sorted ascending by nrExercicio. The totals and the flags are all
     * derived from this collection.
     */
    Collection<DadosTabelaCertidaoDivida> dadosDebitosEmAberto = new ArrayList<DadosTabelaCertidaoDivida>();

    public DadosCertidaoBaixaEmpresa(StmCertidaoModel certidao, EntityManager entityManager, AuxSessionModel auxSession) {

        super(certidao, entityManager, auxSession);

        // Both business objects share the DAO of the base class. The constructor dereferences the
        // certidão's empresa, so a certidão without an empresa fails here, before any getter's
        // null check can run.
        this.empresaBO = new EmpresaBO(getDao());
        this.stmEmpresaAlvaraModel = new StmEmpresaAlvaraModel();

        this.stmEmpresaAlvaraModel = this.empresaBO.getEmpresa(certidao.getEmpresa().getNrInscricaoEmpresa()).obterUltimoAlvaraAtivo();
        this.dateFmt = new SimpleDateFormat("dd/MM/yyyy");
        this.certidao = certidao;

        // The order matters here. The rows must be loaded first, because calcularValoresDebitos
        // and the three tem* checks iterate over dadosDebitosEmAberto.
        this.dadosDebitosEmAberto = getDebitosEmAberto();
        calcularValoresDebitos();

        this.temDebitosEmAberto = this.temDebitosEmAberto();
        this.temDebitosVencidos = this.temDebitosVencidos();
        this.temDebitosAVencer = this.temDebitosAVencer();

    }

    /**
     * The area is formatted as #,##0.00 only for an urban lot or rural property with a recorded
     * area. Otherwise, as with no imóvel type, it is empty.
     */
    public String getAreaImovel() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }


        if (TpImovelEmpresaType.IMOVEL_URBANO.equals(this.certidao.getEmpresa().getTpImovelEmpresa())
                && this.certidao.getEmpresa().getImovelUrbano() != null
                && this.certidao.getEmpresa().getImovelUrbano().getLote() != null
                && this.certidao.getEmpresa().getImovelUrbano().getLote().getQtAreaTotalLote() != null) {

            // DecimalFormat takes its separators from the JVM default locale. Under a Brazilian
            // Portuguese locale, an area of 1234.5 becomes "1.234,50".
            return new DecimalFormat("#,##0.00").format(this.certidao.getEmpresa().getImovelUrbano().getLote().getQtAreaTotalLote());

        } else if (TpImovelEmpresaType.IMOVEL_RURAL.equals(this.certidao.getEmpresa().getTpImovelEmpresa())
                && this.certidao.getEmpresa().getImovelRural() != null
                && this.certidao.getEmpresa().getImovelRural().getQtAreaTotal() != null) {

            return new DecimalFormat("#,##0.00").format(this.certidao.getEmpresa().getImovelRural().getQtAreaTotal());
        }

        return "";
    }

    /**
     * Uses the same conditions as getAreaImovel, so a unit appears only when an area does. Urban
     * lots are always labelled in square metres. Rural properties use the description of their
     * stored unit, and additionally need that unit to be set.
     */
    public String getDsTipoAreaImovel() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        if (TpImovelEmpresaType.IMOVEL_URBANO.equals(this.certidao.getEmpresa().getTpImovelEmpresa())
                && this.certidao.getEmpresa().getImovelUrbano() != null
                && this.certidao.getEmpresa().getImovelUrbano().getLote() != null
                && this.certidao.getEmpresa().getImovelUrbano().getLote().getQtAreaTotalLote() != null) {

            return "Metros quadrados";

        } else if (TpImovelEmpresaType.IMOVEL_RURAL.equals(this.certidao.getEmpresa().getTpImovelEmpresa())
                && this.certidao.getEmpresa().getImovelRural() != null
                && this.certidao.getEmpresa().getImovelRural().getQtAreaTotal() != null
                && this.certidao.getEmpresa().getImovelRural().getTpUnidadeMedida() != null) {

            return this.certidao.getEmpresa().getImovelRural().getTpUnidadeMedida().getDescription();

        } else {
            return "";
        }
    }

    /**
     * Formats the used area with the same #,##0.00 pattern as the property area. It returns an
     * empty string when no used area is recorded.
     */
    public String getAreaUtilizada() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        String qtdeAreaUtilizada = "";

        if (this.certidao.getEmpresa().getQtAreaUtilizada() != null) {
            qtdeAreaUtilizada = new DecimalFormat("#,##0.00").format(this.certidao.getEmpresa().getQtAreaUtilizada());
        }

        return qtdeAreaUtilizada;
    }

    public String getDsCaracteristicaSedeEmpresa() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        if (this.certidao.getEmpresa().getTpCaractEmpresaSede() == null) {
            return "";
        }

        // A characteristic whose value prints as "0" is treated as unset and yields an empty
        // string. Any other value is returned as its description in upper case.
        if (this.certidao.getEmpresa().getTpCaractEmpresaSede().getValue().toString().equals("0")) {
            return "";
        }

        return this.certidao.getEmpresa().getTpCaractEmpresaSede().getDescription().toUpperCase();
    }

    public String getCdAutenticacaoAlvara() {

        if (this.stmEmpresaAlvaraModel != null) {
            return this.stmEmpresaAlvaraModel.getCdAutenticacao();
        }

        return "";
    }

    public String getNmContador() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        // The accountant's name is looked up through EmpresaBO by company id on every call. It is
        // not cached.
        return empresaBO.getNomeContadorEmpresa(this.certidao.getEmpresa().getIdEmpresa());
    }

    public String getNrCnpj() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        // The raw CNPJ of the company's pessoa jurídica is passed through Formatter.maskForCnpj
        // for display.
        return Formatter.maskForCnpj(this.certidao.getEmpresa().getPessoaJuridica().getCnpj());
    }

    public String getDsAtividadeDetalhada() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        return TreatNull.getString(this.certidao.getEmpresa().getDsAtividadeDetalhada());
    }

    /**
     * The count-limited variants differ only in the maximum passed to getAtividades. They pass 3,
     * 5, 6 or 10 and ask for an extra blank line after each entry.
     */
    public String getDsAtividadesEmpresaTresPrimeiras() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        return this.getAtividades(3, Boolean.TRUE);
    }

    public String getDsAtividadesEmpresaCincoPrimeiras() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        return this.getAtividades(5, Boolean.TRUE);
    }

    public String getDsAtividadesEmpresaSeisPrimeiras() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        return this.getAtividades(6, Boolean.TRUE);
    }

    public String getDsAtividadesEmpresaDezPrimeiras() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        return this.getAtividades(10, Boolean.TRUE);
    }

    public String getDsAtividadesEmpresaTodas() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        // A maximum of 0 means no limit, so every activity is listed.
        return this.getAtividades(0, Boolean.TRUE);
    }

    public String getDsAtividadesEmpresaTodasSemEspaco() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        // Lists every activity like getDsAtividadesEmpresaTodas, but passes FALSE. This omits the
        // extra `<br/>` that otherwise leaves a blank line between entries.
        return this.getAtividades(0, Boolean.FALSE);
    }

    public String getDsAtividadesEmpresaSecundariasTodas() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        StringBuilder atividades = new StringBuilder();
        StmProfissionalModel profissional;

        // Skips the activity flagged as principal and formats each remaining one like
        // getAtividades. Each entry ends with a single `<br/>`, with no limit and no extra blank
        // line.
        for (StmAtividadeModel atividade : certidao.getEmpresa().getAtividadeCollection()) {

            if (IsPrincipalAtividadeCnaeType.SIM.equals(atividade.getIsPrincipalAtividadeCnae())) {
                continue;
            }

            profissional = atividade.getProfissionalTecnico();

            atividades.append("  ");
            atividades.append(atividade.getSubClasse().getNrSubClasse());
            atividades.append(" - ");
            atividades.append(atividade.getSubClasse().getDsSubClasse());
            atividades.append(profissional == null ? "" : " - " + profissional.getNome());
            atividades.append(getBuscarExerceAtividadeCnaeNoLocal(atividade));
            atividades.append(". <br/>");

        }

        return atividades.toString();
    }

    public String getDsAtividadePrincipalEmpresa() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        String dsAtividadePrincipal = "";

        StmProfissionalModel profissional;

        // Only the first activity flagged as principal is used, and the loop stops there. Unlike
        // the list getters, this text has no leading spaces and no trailing ". <br/>". It stays
        // empty when no activity is flagged.
        for (StmAtividadeModel atividade : certidao.getEmpresa().getAtividadeCollection()) {

            if (IsPrincipalAtividadeCnaeType.SIM.equals(atividade.getIsPrincipalAtividadeCnae())) {

                profissional = atividade.getProfissionalTecnico();

                dsAtividadePrincipal = atividade.getSubClasse().getNrSubClasse()
                        + " - "
                        + atividade.getSubClasse().getDsSubClasse()
                        + (profissional == null ? "" : " - " + profissional.getNome())
                        + getBuscarExerceAtividadeCnaeNoLocal(atividade);

                break;

            }

        }

        return dsAtividadePrincipal;
    }

    public String getDsEnderecoEmpresa() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        // Both flags are compared with equals on the values returned, so they must be non-null
        // here. Only a secondary seat of a company allowed several seats uses the registration
        // address. Every other company uses the address of its pessoa jurídica.
        if (this.certidao.getEmpresa().getIsPermiteMultiplasSedes().equals(IsPermiteMultiplasSedesType.SIM)
                && this.certidao.getEmpresa().getIsSedePrincipal().equals(IsSedePrincipalType.NAO)) {

            return this.certidao.getEmpresa().enderecoCadastro().getDsEnderecoCompleto();

        } else {

            return this.certidao.getEmpresa().getPessoaJuridica().endereco().getDsEnderecoCompleto();
        }

    }

    /**
     * Follows the same address choice as getDsEnderecoEmpresa. It returns address line one and the
     * CEP joined by a space, in place of the complete address.
     */
    public String getDsEnderecoEmpresaSemMunicipio() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        if (this.certidao.getEmpresa().getIsPermiteMultiplasSedes().equals(IsPermiteMultiplasSedesType.SIM)
                && this.certidao.getEmpresa().getIsSedePrincipal().equals(IsSedePrincipalType.NAO)) {

            return this.certidao.getEmpresa().enderecoCadastro().getDsEnderecoLinhaUm() + " " + this.certidao.getEmpresa().enderecoCadastro().getCep();

        } else {

            return this.certidao.getEmpresa().getPessoaJuridica().endereco().getDsEnderecoLinhaUm() + " " + this.certidao.getEmpresa().getPessoaJuridica().endereco().getCep();
        }

    }

    public String getDsEnderecoEsquinaImovel() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        // A corner description exists only for urban properties. Rural or unset types yield an
        // empty string.
        if (TpImovelEmpresaType.IMOVEL_URBANO.equals(this.certidao.getEmpresa().getTpImovelEmpresa())) {

            return this.certidao.getEmpresa().getImovelUrbano().dsEsquina();

        } else {

            return "";
        }

    }

    public String getDsHorarioFuncionamento() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        return this.certidao.getEmpresa().dsHorarioFuncionamento();
    }

    public String getDsObservacaoAlvara() {

        if (stmEmpresaAlvaraModel != null) {
            return stmEmpresaAlvaraModel.getDsObservacaoAlvara();
        }

        return "";
    }

    public String getDsTelefoneEmpresa() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        return this.certidao.getEmpresa().getDsTelefone();
    }

    public String getDsTipoImovel() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        // NAO_ENUMERADO, like an unset type, is shown as empty instead of its description.
        if (this.certidao.getEmpresa().getTpImovelEmpresa() == null || TpImovelEmpresaType.NAO_ENUMERADO.equals(this.certidao.getEmpresa().getTpImovelEmpresa())) {
            return "";
        }

        return this.certidao.getEmpresa().getTpImovelEmpresa().getDescription();
    }

    public String getTbVistoriasEmpresa() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }


        // Builds an HTML table of the vistorias that are still valid. It returns an empty string
        // when the company has none, or when none pass the validity filter.
        if (this.certidao.getEmpresa().getVistoriaCollection() != null && !this.certidao.getEmpresa().getVistoriaCollection().isEmpty()) {
            StringBuilder tbVistoria = new StringBuilder();
            Collection<StmVistoriaModel> vistorias = new ArrayList<StmVistoriaModel>();
            Date dataAtual = TreatDate.getAgoraTimestamp();
            Date dataValidadeVistoria;

            for (StmVistoriaModel vistoria : this.certidao.getEmpresa().getVistoriaCollection()) {
                // The validity date is adjusted by TreatDate.ajustaHoraPara23e59 before the
                // comparison. A vistoria is kept only while the current timestamp is strictly
                // before that adjusted value and the vistoria has no cancellation date.
                dataValidadeVistoria = TreatDate.ajustaHoraPara23e59(vistoria.getDtValidadeVistoria());
                if (dataAtual.before(dataValidadeVistoria) && vistoria.getDtCancelamento() == null) {
                    vistorias.add(vistoria);
                }
            }

            if (vistorias.isEmpty()) {
                return "";
            }

            tbVistoria.append(montaTagOpenTable());

            // Título.
            tbVistoria.append(montaTagOpenTr());
            tbVistoria.append("Vistorias");
            tbVistoria.append(montaTagCloseTr());

            // Cabeçalho.
            tbVistoria.append(montaTagOpenTr());
            // The style strings carry their own quotes, because montaTagTh inserts them verbatim
            // after "style=".
            tbVistoria.append(montaTagTh("Data", "'width: 50px; text-align: left';"));
            tbVistoria.append(montaTagTh("Natureza", "'width: 200px; text-align: left';"));
            tbVistoria.append(montaTagTh("Laudo", "'width: 70px; text-align: left';"));
            tbVistoria.append(montaTagTh("Validade", "'width: 50px; text-align: left';"));
            tbVistoria.append(montaTagCloseTr());

            // Records the natureza ids already written, so each natureza gets at most one row.
            Set<Integer> naturezas = new HashSet<Integer>();

            // Sorting newest first by dtVistoria makes the natureza filter keep the most recent
            // valid vistoria of each kind. With an older and a newer valid vistoria of the same
            // natureza, only the newer one is shown. Vistorias with no natureza are never shown.
            vistorias = Ordenador.ordenarDesc(vistorias, new String[]{"dtVistoria"});

            StmNaturezaVistoriaModel natureza;
            for (StmVistoriaModel vistoria : vistorias) {

                natureza = vistoria.getNaturezaVistoria();

                if (natureza != null && !naturezas.contains(natureza.getIdNaturezaVistoria())) {
                    tbVistoria.append(montaTagOpenTr());
                    tbVistoria.append(montaTagTd(TreatDate.formatar(vistoria.getDtVistoria(), "dd/MM/yyyy"), "'text-align: left;'"));
                    tbVistoria.append(montaTagTd(natureza.getNmNaturezaVistoria(), "'text-align: left;'"));
                    tbVistoria.append(montaTagTd(vistoria.getNmLaudo(), "'text-align: left;'"));
                    tbVistoria.append(montaTagTd(TreatDate.formatar(vistoria.getDtValidadeVistoria(), "dd/MM/yyyy"), "'text-align: left;'"));

                    naturezas.add(vistoria.getNaturezaVistoria().getIdNaturezaVistoria());
                    tbVistoria.append(montaTagCloseTr());
                }

            }

            tbVistoria.append(montaTagCloseTable());

            return tbVistoria.toString();

        } else {

            return "";
        }
    }

    public String getDtAberturaEmpresa() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        // The opening date comes from EmpresaBO rather than straight from the entity. It is
        // formatted with the shared dd/MM/yyyy pattern.
        return this.dateFmt.format(this.empresaBO.getDataAberturaEmpresa(this.certidao.getEmpresa()));
    }

    /**
     * The alvará date getters share one shape. They return an empty string when there is no alvará
     * or when the specific date is null, and otherwise the date as dd/MM/yyyy.
     */
    public String getDtAlvara() {

        if (this.stmEmpresaAlvaraModel != null) {

            if (this.stmEmpresaAlvaraModel.getDataCriacao() == null) {
                return "";
            } else {
                return this.dateFmt.format(this.stmEmpresaAlvaraModel.getDataCriacao());
            }

        } else {

            return "";
        }
    }

    public String getDtProtocoloAlvara() {

        if (this.stmEmpresaAlvaraModel != null) {

            if (this.stmEmpresaAlvaraModel.getDtProtocoloAlvara() == null) {
                return "";
            } else {
                return this.dateFmt.format(this.stmEmpresaAlvaraModel.getDtProtocoloAlvara());
            }

        } else {

            return "";
        }
    }

    /**
     * Formats the same dtProtocoloAlvara field as getDtProtocoloAlvara, so both getters return the
     * same text.
     */
    public String getDtProtocoloAlvaraOriginal() {

        if (this.stmEmpresaAlvaraModel != null) {

            if (this.stmEmpresaAlvaraModel.getDtProtocoloAlvara() == null) {
                return "";
            } else {
                return this.dateFmt.format(this.stmEmpresaAlvaraModel.getDtProtocoloAlvara());
            }

        } else {

            return "";
        }
    }

    public String getDtValidadeAlvara() {

        if (this.stmEmpresaAlvaraModel != null) {

            if (this.stmEmpresaAlvaraModel.getDtValidadeAlvara() == null) {
                return "";
            } else {
                return this.dateFmt.format(this.stmEmpresaAlvaraModel.getDtValidadeAlvara());
            }

        } else {

            return "";
        }
    }

    public String getDsEnderecoLocalizacaoImovel() {

        // A null tipo is guarded here because switching on a null enum would throw.
        if (this.certidao.getEmpresa() == null || this.certidao.getEmpresa().getTpImovelEmpresa() == null) {
            return "";
        }

        // Urban and rural properties read their address from different entities. NAO_ENUMERADO,
        // and any other type, falls to the default and yields an empty string.
        switch (this.certidao.getEmpresa().getTpImovelEmpresa()) {

            case IMOVEL_URBANO:
                return this.certidao.getEmpresa().getImovelUrbano().dsEnderecoDoImovel();

            case IMOVEL_RURAL:
                return this.certidao.getEmpresa().getImovelRural().getDsEndereco();

            default:
                return "";
        }
    }

    public String getEntidadeClasse() {
        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        // Writes one line per class entity, as the registration code, a space and the entity type
        // name. Lines are separated by "\n" rather than `<br/>`, and the last line keeps its
        // trailing newline.
        Collection<SgpmPessoaEntidadeClasseModel> pessoaEntidades = this.certidao.getEmpresa().getPessoaJuridica().getPessoaEntidadeClasseCollection();

        for (SgpmPessoaEntidadeClasseModel pessoaEntidade : pessoaEntidades) {
            sb.append(pessoaEntidade.getCodRegistro() + " " + pessoaEntidade.getTipoEntidadeClasse().getNome() + "\n");
        }
        return sb.toString();
    }

    public String getNmFantasiaEmpresa() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        return this.certidao.getEmpresa().getPessoaJuridica().getNomeFantasia();
    }

    public String getNrAlvara() {

        if (stmEmpresaAlvaraModel != null) {
            return stmEmpresaAlvaraModel.getNrAlvara();
        } else {
            return "";
        }
    }

    public String getNrCertidaoBaixaAlvara() {

        if (stmEmpresaAlvaraModel != null) {
            return stmEmpresaAlvaraModel.getNrCertidaoBaixaAlvara();
        } else {
            return "";
        }

    }

    public String getNrInscricaoEmpresa() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        // The registration number is converted with toString, so it must be non-null whenever an
        // empresa is present.
        return this.certidao.getEmpresa().getNrInscricaoEmpresa().toString();
    }

    public String getNrExercicioAlvara() {

        if (stmEmpresaAlvaraModel != null) {
            return stmEmpresaAlvaraModel.getNrExercicio().toString();
        } else {
            return "";
        }
    }

    public String getNrLivroAlvara() {

        if (stmEmpresaAlvaraModel != null) {
            return stmEmpresaAlvaraModel.getNrLivroAlvara();
        } else {
            return "";
        }
    }

    public String getNrFolhaAlvara() {

        if (stmEmpresaAlvaraModel != null) {
            return stmEmpresaAlvaraModel.getNrFolhaAlvara();
        } else {
            return "";
        }
    }

    public String getNrInscricaoEstadual() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        return this.certidao.getEmpresa().getPessoaJuridica().getInscricaoEstadual();
    }

    public String getNrInscricaoImovel() {

        if (this.certidao.getEmpresa() == null || this.certidao.getEmpresa().getTpImovelEmpresa() == null) {
            return "";
        }

        // The urban and rural registration numbers are both converted with toString, so the
        // matching property and its number must exist for that type.
        switch (this.certidao.getEmpresa().getTpImovelEmpresa()) {

            case IMOVEL_URBANO:
                return this.certidao.getEmpresa().getImovelUrbano().getNrInscricaoImovel().toString();

            case IMOVEL_RURAL:
                return this.certidao.getEmpresa().getImovelRural().getNrInscricaoImovelRural().toString();

            default:
                return "";
        }
    }

    public String getNrProtocoloAlvara() {

        if (stmEmpresaAlvaraModel != null) {
            return stmEmpresaAlvaraModel.getNrProtocoloAlvara();
        } else {
            return "";
        }
    }

    public String getPontoDeReferencia() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        if (this.certidao.getEmpresa().getIsPontoDeReferencia() == null) {
            return "";
        }

        // When the company is only a reference address, a fixed declaration is returned. That
        // declaration states that no activity, staff or stock is kept at the site. Any other value
        // gives an empty string.
        if (IsPontoDeReferenciaType.SIM.equals(this.certidao.getEmpresa().getIsPontoDeReferencia())) {

            return "PONTO DE REFERÊNCIA - O endereço é destinado exclusivamente para correspondência, não realiza no local qualquer atividade comercial ou industrial, carga, descarga, atendimento de clientes, não mantém funcionários ou estoque de produtos e mercadorias.";
        } else {

            return "";
        }

    }

    public String getNmResponsavelTecnico() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        if (this.certidao.getEmpresa().getAtividadeCollection() != null && !this.certidao.getEmpresa().getAtividadeCollection().isEmpty()) {
            StringBuilder responsavelTecnico = new StringBuilder();

            // Joins the technical professionals' names with commas and no spaces, in activity
            // order. A professional linked to two activities appears twice.
            for (StmAtividadeModel atividade : this.certidao.getEmpresa().getAtividadeCollection()) {

                StmProfissionalModel profissional = atividade.getProfissionalTecnico();

                if (profissional != null) {
                    responsavelTecnico.append(profissional.getPessoa().getNome() + ",");
                }

            }

            if (responsavelTecnico.length() > 0) {
                // Removes the trailing comma left by the loop. For example, "Ana,Rui," becomes
                // "Ana,Rui". When no activity has a professional, the string stays empty.
                responsavelTecnico.delete(responsavelTecnico.length() - 1, responsavelTecnico.length());
            }

            return responsavelTecnico.toString();

        } else {

            return "";
        }
    }

    public String getStAlvara() {

        if (stmEmpresaAlvaraModel != null) {
            // Returns the description of the alvará's status enum. The status must be non-null
            // whenever an alvará exists.
            return stmEmpresaAlvaraModel.getStAlvara().getDescription();
        } else {
            return "";
        }
    }

    /**
     * Loads every lançamento registered for the company, turns them into certificate table rows,
     * and sorts the rows by fiscal year (exercício). The rows kept are exactly those that
     * gerarColecaoDosDados returns.
     */
    private Collection<DadosTabelaCertidaoDivida> getDebitosEmAberto() {

        // Obtém todos os lançamentos da empresa
        LancamentoBO lancamentoBO = new LancamentoBO(getDao());
        Collection<StmLancamentoModel> lancamentosOriginais = lancamentoBO.getLancamentosPorCadastro(this.certidao.getEmpresa());

        InstanciadorBaseCalculoDividaBO instanciadorDividaBO = new InstanciadorBaseCalculoDividaBO(getDao());

        // CriaDadosDaDividaParaTabelas receives the shared DAO, a calculation-base instantiator
        // and null as its third argument.
        Collection<DadosTabelaCertidaoDivida> dadosDebitosEmAberto = new CriaDadosDaDividaParaTabelas(getDao(), instanciadorDividaBO, null).gerarColecaoDosDados(lancamentosOriginais);

        dadosDebitosEmAberto = Ordenador.ordenarAsc(dadosDebitosEmAberto, new String[]{"nrExercicio"});

        return dadosDebitosEmAberto;

    }

    private void calcularValoresDebitos() {

        // The totals are reset first, so calling this method again recomputes them instead of
        // adding to earlier sums.
        this.vlDebitosEmAberto = 0D;
        this.vlDebitosVencidos = 0D;
        this.vlDebitosAVencer = 0D;

        // Each row's getValorTotal and getDtVencimento are unboxed or dereferenced, so neither may
        // be null.
        for (DadosTabelaCertidaoDivida dado : this.dadosDebitosEmAberto) {

            this.vlDebitosEmAberto = this.vlDebitosEmAberto + dado.getValorTotal();

            // A due date strictly before the current moment counts as overdue (vencido). A due
            // date at the current moment or later counts as still to fall due (a vencer), so no
            // row is counted twice or missed.
            if (dado.getDtVencimento().before(new Date())) {
                this.vlDebitosVencidos = this.vlDebitosVencidos + dado.getValorTotal();
            }

            if (!dado.getDtVencimento().before(new Date())) {
                this.vlDebitosAVencer = this.vlDebitosAVencer + dado.getValorTotal();
            }

        }

    }

    /**
     * Returns an empty string for a total of zero or below. Otherwise it returns the total
     * formatted by TreatNumber.getDoubleFormatBR with the #,##0.00 pattern.
     */
    public String getVlDebitosEmAberto() {

        if (this.vlDebitosEmAberto != null && this.vlDebitosEmAberto > 0D) {

            return TreatNumber.getDoubleFormatBR(this.vlDebitosEmAberto, "#,##0.00");
        } else {

            return "";
        }
    }

    /**
     * Returns true as soon as at least one debt row exists, whatever the rows' values.
     */
    private boolean temDebitosEmAberto() {

        if (this.dadosDebitosEmAberto != null && !this.dadosDebitosEmAberto.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stops at the first row due strictly before now, using the same test as
     * calcularValoresDebitos.
     */
    private boolean temDebitosVencidos() {

        for (DadosTabelaCertidaoDivida dado : this.dadosDebitosEmAberto) {

            if (dado.getDtVencimento().before(new Date())) {
                return true;
            }

        }

        return false;
    }

    /**
     * Stops at the first row due now or later, which is the complement of the overdue test.
     */
    private boolean temDebitosAVencer() {

        for (DadosTabelaCertidaoDivida dado : this.dadosDebitosEmAberto) {

            if (!dado.getDtVencimento().before(new Date())) {
                return true;
            }

        }

        return false;
    }

    /**
     * There are three cases. With rows and a non-zero total, the note names the amount, so a total
     * of 250.75 is printed after "R$" in Brazilian format. With rows that sum to exactly zero, a
     * note without the amount appears only if some row is overdue. Without rows, the result is
     * empty.
     */
    public String getObservacaoDebitosEmAbertoComValor() {

        if (this.temDebitosEmAberto && !this.vlDebitosEmAberto.equals(0D)) {

            return "Identificamos que até a presente data EXISTE(m) débito(s) tributário(s) em aberto no valor total de R$" + TreatNumber.getDoubleFormatBR(this.vlDebitosEmAberto, "#,##0.00") + " relativo(s) à referida empresa.";

        } else if (this.temDebitosEmAberto && this.vlDebitosEmAberto.equals(0D)) {

            if (this.temDebitosVencidos) {
                return "Identificamos que até a presente data EXISTE(m) débito(s) tributário(s) em aberto relativo(s) à referida empresa.";
            } else {
                return "";
            }

        } else {

            return "";
        }

    }

    /**
     * Uses the same branching as getObservacaoDebitosEmAbertoComValor but never prints the amount.
     * The first two cases therefore produce the same sentence.
     */
    public String getObservacaoDebitosEmAbertoSemValor() {

        if (this.temDebitosEmAberto && !this.vlDebitosEmAberto.equals(0D)) {

            return "Identificamos que até a presente data EXISTE(m) débito(s) tributário(s) em aberto relativo(s) à referida empresa.";

        } else if (this.temDebitosEmAberto && this.vlDebitosEmAberto.equals(0D)) {

            if (this.temDebitosVencidos) {
                return "Identificamos que até a presente data EXISTE(m) débito(s) tributário(s) em aberto relativo(s) à referida empresa.";
            } else {
                return "";
            }

        } else {

            return "";
        }
    }

    public String getNmRazaoSocial() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        return this.certidao.getEmpresa().getPessoaJuridica().getNome();
    }

    public String getStSituacaoAtualEmpresa() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        // Reads the current situation record of the empresa, so that record must exist whenever an
        // empresa is present.
        return this.certidao.getEmpresa().getEmpresaSituacaoAtual().getDescricaoSituacao();
    }

    public String getDtSituacaoAtualEmpresa() {

        if (this.certidao.getEmpresa() == null) {
            return "";
        }

        // Formats the date on which the current situation was set, using the shared dd/MM/yyyy
        // pattern.
        return this.dateFmt.format(this.certidao.getEmpresa().getEmpresaSituacaoAtual().getDtAlteracaoSituacao());
    }

    public String getDtAlteracaoAlvara() {

        if (this.stmEmpresaAlvaraModel != null) {

            if (this.stmEmpresaAlvaraModel.getDtAlteracaoAlvara() == null) {
                return "";
            } else {
                return this.dateFmt.format(this.stmEmpresaAlvaraModel.getDtAlteracaoAlvara());
            }

        } else {

            return "";
        }
    }

    /**
     * Appends each activity as "  number - description[ - professional] - Exerce no Local: X.
     * <br/>". When pularLinha is TRUE, a second `<br/>` is added after each one. The company's
     * empresa must be non-null here, which every public caller checks first.
     */
    private String getAtividades(Integer maxIndex, Boolean pularLinha) {
        String atividades = "";
        Integer cont = 1;

        StmProfissionalModel profissional;

        for (StmAtividadeModel atividade : this.certidao.getEmpresa().getAtividadeCollection()) {

            profissional = atividade.getProfissionalTecnico();

            atividades += "  " + atividade.getSubClasse().getNrSubClasse()
                    + " - "
                    + atividade.getSubClasse().getDsSubClasse()
                    + (profissional == null ? "" : " - " + profissional.getNome())
                    + getBuscarExerceAtividadeCnaeNoLocal(atividade)
                    + ". <br/>";
            if (pularLinha) {
                atividades += "<br/>";
            }

            // A maximum of 0 skips the counter, so all activities are appended. Any maximum below
            // zero also lists all of them, because the counter never equals it.
            if (maxIndex.equals(0)) {
                continue;
            }

            // The counter is checked after appending. With a maximum of 3 and five activities, the
            // counter goes 1, 2, 3, and the loop breaks after the third entry.
            if (cont.equals(maxIndex)) {
                break;
            }
            cont++;
        }
        return atividades;
    }

    private String montaTagCloseTable() {
        return "</table>";
    }

    private String montaTagCloseTr() {
        return "</tr>";
    }

    /**
     * Opens a borderless table of fixed 710px width with a 12px font, used by
     * getTbVistoriasEmpresa.
     */
    private String montaTagOpenTable() {
        return "<table cellpadding='0' "
                + "cellspacing='0' "
                + "style='border-style: none; "
                + "border-width: 0px; "
                + "width: 710px; "
                + "font-size: 12px;' >";
    }

    private String montaTagOpenTr() {
        return "<tr>";
    }

    /**
     * The style text is inserted unquoted after "style=", so the caller supplies its own quotes.
     * For example, "'text-align: left;'" yields `<td style='text-align: left;'>`. A null style
     * gives a plain `<td>`. The cell text is inserted as is.
     */
    private String montaTagTd(String texto, String style) {
        String td = "<td";
        if (style != null) {
            td += " style=" + style;
        }
        return td += ">" + texto + "</td>";
    }

    /**
     * Builds a header cell the same way montaTagTd builds a data cell.
     */
    private String montaTagTh(String texto, String style) {
        String th = "<th";
        if (style != null) {
            th += " style=" + style;
        }
        return th += ">" + texto + "</th>";
    }

    /**
     * Every activity entry carries this suffix. A null or NAO_ENUMERADO value prints "Não
     * informado" in place of the enum description.
     */
    private String getBuscarExerceAtividadeCnaeNoLocal(StmAtividadeModel atividade) {
        if (atividade.getIsExerceAtividadeCnaeNoLocal() != null && !atividade.getIsExerceAtividadeCnaeNoLocal().equals(IsExerceAtividadeCnaeNoLocalType.NAO_ENUMERADO)) {
            return " - Exerce no Local: " + atividade.getIsExerceAtividadeCnaeNoLocal().getDescription();
        }
        return " - Exerce no Local: Não informado";
    }
}
