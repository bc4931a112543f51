/*
 * Decides which kind of tax certificate a registration qualifies for: negative, positive, or
 * positive with the effect of a negative. It does this by checking the registration's status and
 * then walking its lançamentos and their parcelas against system parameters, most of which are
 * read once in the constructor. It also lists a registration's valor venal certificates and merges
 * a certificate's data into a document template. getTipoCertidao validates the cadastro, widens
 * the modelView's exercise range and loads lançamentos, then runs each one through impedeCertidao,
 * the ISS zero-value check and the short-payment check; it stores the outcome in
 * tpCertidaoVerificada. consideraPositivaComEfeitoNegativaEsportal reads that stored outcome, so
 * its POSITIVA paths apply only after getTipoCertidao has run on the same instance. Instance
 * fields such as parcelaEmConflito, dsSitCadastral and dsMsgCadastroInvalido are overwritten by
 * each call and read by later ones.
 */
package es.brisarex.business.divida.certidao;

import es.base.modelodocumento.IModeloDocumentoModel;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TrataNumero;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brisarex.business.EmpresaForaBO;
import es.brisarex.business.ParameterBO;
import es.brisarex.business.autonomo.AutonomoBO;
import es.brisarex.business.divida.DividaBO;
import es.brisarex.business.divida.IParametrosExtrato;
import es.brisarex.business.empresa.EmpresaBO;
import es.brisarex.business.extrato.BuscaLancamentoBO;
import es.brisarex.business.modelodocumento.stm.ModeloDocumentoStmBO;
import es.brisarex.business.modelodocumento.stm.certidao.autonomo.DadosCertidaoAutonomo;
import es.brisarex.business.modelodocumento.stm.certidao.empresa.DadosCertidaoEmpresa;
import es.brisarex.business.modelodocumento.stm.certidao.imovelrural.DadosCertidaoImovelRural;
import es.brisarex.business.modelodocumento.stm.certidao.imovelurbano.DadosCertidaoImovelUrbano;
import es.brisarex.business.modelodocumento.stm.certidao.pessoaFisica.DadosCertidaoPessoaFisica;
import es.brisarex.business.modelodocumento.stm.certidaoimovelitbiisento.DadosImovelRuralItbiIsento;
import es.brisarex.business.modelodocumento.stm.certidaoimovelitbiisento.DadosImovelUrbanoItbiIsento;
import es.brisarex.business.parameters.ParameterSystemStmBO;
import es.brisarex.business.parameters.stm.options.ParameterBaixaType;
import es.brisarex.business.parameters.stm.options.ParameterCertidaoType;
import es.brisarex.dao.DaoBase;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.sgpm.model.PessoaModel;
import es.model.stm.interfaces.IStmCadastro;
import es.model.stm.model.StmAutonomoModel;
import es.model.stm.model.StmCertidaoModel;
import es.model.stm.model.StmEmpresaForaModel;
import es.model.stm.model.StmEmpresaModel;
import es.model.stm.model.StmImovelRuralModel;
import es.model.stm.model.StmImovelUrbanoModel;
import es.model.stm.model.StmLancamentoModel;
import es.model.stm.model.StmModeloDocumentoPortalModel;
import es.model.stm.model.StmPagamentoModel;
import es.model.stm.model.StmParameterSystemModel;
import es.model.stm.model.StmParcelaModel;
import es.model.stm.types.StAutonomoType;
import es.model.stm.types.StEmpresaForaType;
import es.model.stm.types.StEmpresaType;
import es.model.stm.types.StImovelUrbanoType;
import es.model.stm.types.TpCadastroStmType;
import es.model.stm.types.TpCertidaoType;
import es.model.stm.types.TpLancamentoIssqnType;
import es.model.stm.types.TpModeloDocumentoStmType;
import es.repositorio.stm.daos.divida.DividaDAO;
import es.repositorio.stm.daos.divida.ExtratoSinteticoDAO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class CertidaoNovoBO {

    /**
     * Used for every query and entity lookup; its entity manager and aux session also build the
     * DividaBO, BuscaLancamentoBO and document-merging helpers.
     */
    private DaoBase dao;
    private DividaBO dividaBO;
    /**
     * True when DEBITOS_A_VENCER_POSITIVA holds its SIM option. Open parcelas not yet due can then
     * block in impedeCertidao, and getTipoCertidao turns a block whose conflicting parcela is not
     * yet due into positive-with-negative-effect instead of positive.
     */
    private Boolean debitosAVencerImpedemNegativa;
    /**
     * True when PARCELAMENTO_PARCELAS_A_VENCER_POSITIVA holds SIM; when false, impedeCertidao
     * skips a parcelamento's parcelas that are not yet due.
     */
    private Boolean debitosParceladosAVercerComoPositiva;
    private ParameterSystemStmBO parameterSystemBO;
    /**
     * True when DESPREZAR_TOLERANCIA_PAGAMENTO_A_MENOR holds SIM; then a paid parcela short by
     * more than the tolerance forces a positive certificate.
     */
    private Boolean pagamentoAMenorImpedeNegativa;
    /**
     * Last parcela examined by impedeCertidao; getTipoCertidao reads it right after a true result
     * to learn whether the blocking parcela is overdue.
     */
    private StmParcelaModel parcelaEmConflito;
    /**
     * When true, Simples Nacional parcelas never block in impedeCertidao.
     */
    private Boolean parcelamentoSimplesNacionalNegativa;
    /**
     * Reason for a rejected company, outside company or autonomo, set only by isValidCadastro and
     * never cleared between calls.
     */
    private String dsMsgCadastroInvalido;
    /**
     * Status description of the last cadastro checked by isValidCadastro, replaced by an
     * observation message when the cadastro carries a restrictive or informative observation.
     */
    private String dsSitCadastral;
    /**
     * Reference instant taken once at construction, used for every overdue test that reads this
     * field; verificaDebitosISSValorZeradoVencerComoPositiva and
     * consideraPositivaComEfeitoNegativaEsportal take a fresh instant instead.
     */
    private Date dtCalculo;
    /**
     * Cadastro type of the object passed to getTipoCertidao; isValidCadastro throws for an
     * inactive urban property only when this is null or IMOVEL_URBANO.
     */
    private Object tpCadastroStmDoObjetoPrincipal;
    /**
     * Outcome of the last getTipoCertidao call on this instance; null until that method runs.
     */
    private TpCertidaoProcessBO tpCertidaoVerificada;

    public CertidaoNovoBO(DaoBase dao) {
        this.dao = dao;
        this.dividaBO = new DividaBO(new DividaDAO(dao.getEntityManager(), dao.getAuxSession()));
        this.parameterSystemBO = new ParameterSystemStmBO(dao);
        this.dtCalculo = TreatDate.getAgoraTimestamp();

        // A failure while reading any parameter is rethrown as ExceptionBusiness carrying the
        // original message and cause.
        try {
            // equals is called on the returned value, so a null from getParameterSelect raises
            // NullPointerException, which the catch below also wraps.
            this.debitosAVencerImpedemNegativa = parameterSystemBO.getParameterSelect(ParameterCertidaoType.DEBITOS_A_VENCER_POSITIVA).equals(ParameterCertidaoType.DEBITOS_A_VENCER_POSITIVA_SIM);
            this.debitosParceladosAVercerComoPositiva = parameterSystemBO.getParameterSelect(ParameterCertidaoType.PARCELAMENTO_PARCELAS_A_VENCER_POSITIVA).equals(ParameterCertidaoType.PARCELAMENTO_PARCELAS_A_VENCER_POSITIVA_SIM);
            this.pagamentoAMenorImpedeNegativa = parameterSystemBO.getParameterSelect(ParameterCertidaoType.DESPREZAR_TOLERANCIA_PAGAMENTO_A_MENOR).equals(ParameterCertidaoType.DESPREZAR_TOLERANCIA_PAGAMENTO_A_MENOR_SIM);
            // Putting the constant first makes a missing parameter yield false instead of an
            // exception; this getter is the non-validating one.
            this.parcelamentoSimplesNacionalNegativa = ParameterCertidaoType.PARCELAMENTO_SIMPLES_CERTIDAO_NEGATIVA.equals(parameterSystemBO.getParameterSelectSemValidar(ParameterCertidaoType.PARCELAMENTO_SIMPLES_CERTIDAO));
        } catch (Exception e) {
            throw new ExceptionBusiness(e.getMessage(), e);
        }

    }

    /**
     * Returns the cadastro's certificates of the two valor venal types, newest emission first, by
     * joining StmCertidaoModel to the entity that matches the cadastro's type.
     */
    public List<StmCertidaoModel> buscaCertidoes(IStmCadastro cadastro) {
        StringBuilder hql = new StringBuilder();
        hql.append("SELECT certidao FROM StmCertidaoModel certidao ");

        // Only the join path and id column differ per type; each branch leaves exactly one
        // placeholder for the id, so the bound order stays id, then the two certificate types.
        switch (cadastro.getTpCadastroStm()) {
            case IMOVEL_URBANO:
                hql.append("\tJOIN certidao.imovelUrbano imovelUrbano ");
                hql.append(" WHERE imovelUrbano.idImovelUrbano = ? ");
                break;
            case IMOVEL_RURAL:
                hql.append("\tJOIN certidao.imovelRural imovelRural ");
                hql.append(" WHERE imovelRural.idImovelRural = ? ");
                break;
            case EMPRESA_DO_MUNICIPIO:
                hql.append("\tJOIN certidao.empresa empresa ");
                hql.append(" WHERE empresa.idEmpresa = ? ");
                break;
            case EMPRESA_FORA:
                hql.append("\tJOIN certidao.empresaFora empresaFora ");
                hql.append(" WHERE empresaFora.idEmpresaFora = ? ");
                break;
            case AUTONOMO:
                hql.append("\tJOIN certidao.autonomo autonomo ");
                hql.append(" WHERE autonomo.idAutonomo = ? ");
                break;
            case PESSOA_FISICA:
                hql.append("\tJOIN certidao.pessoaFisica pessoaFisica ");
                hql.append(" WHERE pessoaFisica.codPessoa = ? ");
                break;
            // An unsupported cadastro type fails before any query runs.
            default:
                throw new ExceptionBusiness("Tipo do cadastro não definido.");
        }

        hql.append(" \tAND certidao.tpCertidao IN (?, ?) ");
        hql.append(" ORDER BY certidao.dtEmissaoCertidao DESC ");

        // Positional binding: cadastro.getId() fills the id placeholder, then VALOR_VENAL and
        // VALOR_VENAL_PERSONALIZADA fill the IN list.
        return dao.search(StmCertidaoModel.class, hql.toString(), cadastro.getId(), TpCertidaoType.VALOR_VENAL, TpCertidaoType.VALOR_VENAL_PERSONALIZADA);

    }

    /**
     * Passes a null possessor, which only the urban-property data object receives.
     */
    public StringBuilder getCertidaoMesclada(StmCertidaoModel certidao, Date dtCalculo, IModeloDocumentoModel modeloDocumentoModel) {
        return getCertidaoMesclada(certidao, dtCalculo, modeloDocumentoModel, null);
    }

    public StringBuilder getCertidaoMesclada(StmCertidaoModel certidao, Date dtCalculo, IModeloDocumentoModel modeloDocumentoModel, PessoaModel possuidor) {
        // ITBI-exempt templates are chosen by the template type alone, before checking which
        // entity the certificate is linked to.
        if (modeloDocumentoModel.getTpModeloDocumento().equals(TpModeloDocumentoStmType.CERTIDAO_IMOVEL_URBANO_ITBI_ISENTO)) {
            DadosImovelUrbanoItbiIsento dadosImoveUrbano = new DadosImovelUrbanoItbiIsento(certidao, dao.getEntityManager(), dtCalculo, dao.getAuxSession());
            return new ModeloDocumentoStmBO(dao.getEntityManager(), dao.getAuxSession()).getMesclado(dadosImoveUrbano, modeloDocumentoModel);
        } else if (modeloDocumentoModel.getTpModeloDocumento().equals(TpModeloDocumentoStmType.CERTIDAO_IMOVEL_RURAL_ITBI_ISENTO)) {
            DadosImovelRuralItbiIsento dadosImovelRural = new DadosImovelRuralItbiIsento(certidao, dao.getEntityManager(), dtCalculo, dao.getAuxSession());
            return new ModeloDocumentoStmBO(dao.getEntityManager(), dao.getAuxSession()).getMesclado(dadosImovelRural, modeloDocumentoModel);
        }

        // Otherwise the first non-null link, checked in the order urban, company, outside company,
        // person, rural, autonomo, picks the data object; if no link is set, null is handed to
        // getMesclado.
        Object objetoDados = null;

        if (certidao.getImovelUrbano() != null) {
            objetoDados = new DadosCertidaoImovelUrbano(certidao, dao.getEntityManager(), dtCalculo, dao.getAuxSession(), possuidor);
        } else if (certidao.getEmpresa() != null) {
            objetoDados = new DadosCertidaoEmpresa(certidao, dao.getEntityManager(), dao.getAuxSession());
        } else if (certidao.getEmpresaFora() != null) {
            // Outside companies reuse the company data object.
            objetoDados = new DadosCertidaoEmpresa(certidao, dao.getEntityManager(), dao.getAuxSession());
        } else if (certidao.getPessoaFisica() != null) {
            objetoDados = new DadosCertidaoPessoaFisica(certidao, dao.getEntityManager(), dao.getAuxSession());
        } else if (certidao.getImovelRural() != null) {
            objetoDados = new DadosCertidaoImovelRural(certidao, dao.getEntityManager(), dtCalculo, dao.getAuxSession());
        } else if (certidao.getAutonomo() != null) {
            objetoDados = new DadosCertidaoAutonomo(certidao, dao.getEntityManager(), dao.getAuxSession());
        }

        return new ModeloDocumentoStmBO(dao.getEntityManager(), dao.getAuxSession()).getMesclado(objetoDados, modeloDocumentoModel);
    }

    /**
     * Filled only by isValidCadastro, which runs inside getTipoCertidao; null before that.
     */
    public String getDsMsgCadastroInvalido() {
        return dsMsgCadastroInvalido;
    }

    /**
     * Filled only by isValidCadastro during getTipoCertidao; null before that.
     */
    public String getDsSitCadastral() {
        return dsSitCadastral;
    }

    /**
     * Classifies the whole list at the current instant: the first lançamento with an overdue
     * parcela returns POSITIVA at once. Otherwise the result is NEGATIVA if any lançamento has a
     * nonzero total, and POSITIVA_EFEITO_NEGATIVA_CRED_VENC if all totals are zero.
     */
    public TpCertidaoProcessBO verificaDebitosISSValorZeradoVencerComoPositiva(List<StmLancamentoModel> lancamentos) {
        Date dataDeCalculo = TreatDate.getAgoraTimestamp();
        // Starting at POSITIVA means an empty list returns POSITIVA.
        TpCertidaoProcessBO tpCertidaoFinal = TpCertidaoProcessBO.POSITIVA;

        for (StmLancamentoModel lancamento : lancamentos) {
            TpCertidaoProcessBO tpCertidaoAtual = null;

            if (lancamento.numeroDeParcelasVencidasNaData(dataDeCalculo) != 0) {
                return TpCertidaoProcessBO.POSITIVA;
            }

            if ((lancamento.valorTotalLancamento() != 0) && (lancamento.numeroDeParcelasVencidasNaData(dataDeCalculo) == 0)) {
                tpCertidaoAtual = TpCertidaoProcessBO.NEGATIVA;
            }

            if ((lancamento.valorTotalLancamento() == 0) && (lancamento.numeroDeParcelasVencidasNaData(dataDeCalculo) == 0)) {
                tpCertidaoAtual = TpCertidaoProcessBO.POSITIVA_EFEITO_NEGATIVA_CRED_VENC;
            }

            // NEGATIVA is never overwritten. Totals 0 then 150, neither overdue, give CRED_VENC
            // after the first and NEGATIVA after the second; the order 150 then 0 also ends at
            // NEGATIVA.
            if (tpCertidaoAtual == TpCertidaoProcessBO.NEGATIVA) {
                tpCertidaoFinal = TpCertidaoProcessBO.NEGATIVA;
            } else if ((tpCertidaoAtual == TpCertidaoProcessBO.POSITIVA_EFEITO_NEGATIVA_CRED_VENC)
                    && (tpCertidaoFinal != TpCertidaoProcessBO.NEGATIVA)) {
                tpCertidaoFinal = TpCertidaoProcessBO.POSITIVA_EFEITO_NEGATIVA_CRED_VENC;
            }
        }

        return tpCertidaoFinal;
    }

    public TpCertidaoProcessBO getTipoCertidao(IParametrosExtrato modelView, boolean validarSuspensaoExigibilidade) {
        // The caller's exercise range is saved here and restored in the finally, because
        // prepararModelView overwrites it; the inscricoes it sets are left in place.
        Integer exercicioInicial = modelView.getNrExercicioInicial();
        Integer exercicioFinal = modelView.getNrExercicioFinal();
        TpCertidaoProcessBO tipoCertidao = null;

        try {
            // With no cadastro the answer is NEGATIVA without any lookup; the finally still
            // restores the exercises.
            if (modelView.getCadastro() == null) {
                tpCertidaoVerificada = TpCertidaoProcessBO.NEGATIVA;
                return TpCertidaoProcessBO.NEGATIVA;
            }

            // Must be set before isValidCadastro, which reads it to decide whether an inactive
            // urban property throws.
            tpCadastroStmDoObjetoPrincipal = modelView.getCadastro().getTpCadastroStm();

            // Rejection details for the caller are in dsSitCadastral and, for some types,
            // dsMsgCadastroInvalido.
            if (!isValidCadastro(modelView.getCadastro())) {
                tpCertidaoVerificada = TpCertidaoProcessBO.SIT_CADASTRAL;
                return TpCertidaoProcessBO.SIT_CADASTRAL;
            }

            prepararModelView(modelView);
            List<StmLancamentoModel> lancamentoDesteContribuinte = buscarLancamentosDesteContribuinte(modelView);
            // The three flags are resolved after both loops with positive first, then
            // positive-with-effect, then negative; a break leaves a loop as soon as positive is
            // certain.
            boolean ehParaGerarCertidaoPositiva = false;
            boolean ehParaGerarCertidaoPositivaComEfeitoDeNegativaCreditoVencido = false;
            boolean ehParaGerarCertidaoNegativa = false;

            for (StmLancamentoModel lancamento : lancamentoDesteContribuinte) {
                // For a blocking lançamento: if it is suspended now and suspension is not being
                // validated, the result is positive-with-effect. If the blocking parcela is
                // overdue, or not-yet-due debts do not block, it is positive. Otherwise, for
                // example a parcela due next month with debitosAVencerImpedemNegativa true, it is
                // positive-with-effect.
                if (impedeCertidao(lancamento, validarSuspensaoExigibilidade)) {
                    if (lancamento.ehExigibilidadeSuspensaAgora() && !validarSuspensaoExigibilidade) {
                        ehParaGerarCertidaoPositivaComEfeitoDeNegativaCreditoVencido = true;
                    } else if (parcelaEmConflito.estaVencidaNaData(dtCalculo) || !this.debitosAVencerImpedemNegativa) {
                        ehParaGerarCertidaoPositiva = true;
                        break;
                    } else {
                        ehParaGerarCertidaoPositivaComEfeitoDeNegativaCreditoVencido = true;
                    }
                }

                // The ISS check classifies the entire list, not only this lançamento, and runs
                // again for every ISS lançamento; its NEGATIVA result sets only the lowest-ranking
                // flag.
                if (isDebitosIssValorZeradoPositiva() && lancamento.ehDeEmpresaContribuinteISS()) {
                    tipoCertidao = verificaDebitosISSValorZeradoVencerComoPositiva(lancamentoDesteContribuinte);

                    if (tipoCertidao != null) {
                        if (tipoCertidao.equals(TpCertidaoProcessBO.POSITIVA)) {
                            ehParaGerarCertidaoPositiva = true;
                            break;
                        } else if (tipoCertidao.equals(TpCertidaoProcessBO.POSITIVA_EFEITO_NEGATIVA_CRED_VENC)) {
                            ehParaGerarCertidaoPositivaComEfeitoDeNegativaCreditoVencido = true;
                        }

                        if (tipoCertidao.equals(TpCertidaoProcessBO.NEGATIVA)) {
                            ehParaGerarCertidaoNegativa = true;
                        }
                    }
                }

                // A paid parcela short beyond tolerance settles the result as positive.
                if (pagamentoAMenorImpedeNegativa && possuiPagamentoAMenor(lancamento, validarSuspensaoExigibilidade)) {
                    ehParaGerarCertidaoPositiva = true;
                    break;
                }
            }

            // Cadastros other than urban or rural properties get a second pass over a wider search
            // that may include linked cadastros and, per parameter, companies where the
            // contributor is a partner. Flags from the first pass carry over, and a break there
            // does not skip this pass.
            if (precisaProcurarMaisLancamentos(modelView)) {
                // Read on each call, unlike the parameters cached in the constructor.
                boolean consideraDividaEmpresasEmQueOContribuinteEoSocio = ParameterCertidaoType.CONSIDERAR_CADASTROS_VINCULADOS_AO_SOCIO_SIM.equals(parameterSystemBO.getParameterSelectSemValidar(ParameterCertidaoType.CONSIDERAR_CADASTROS_VINCULADOS_AO_SOCIO));
                List<StmLancamentoModel> lancamentosDoContribuinteEDeSeusImoveis = buscaTodosOsLancamentos(modelView, consideraDividaEmpresasEmQueOContribuinteEoSocio);

                for (StmLancamentoModel lancamento : lancamentosDoContribuinteEDeSeusImoveis) {
                    if (impedeCertidao(lancamento, validarSuspensaoExigibilidade)) {
                        if (lancamento.ehExigibilidadeSuspensaAgora() && !validarSuspensaoExigibilidade) {
                            ehParaGerarCertidaoPositivaComEfeitoDeNegativaCreditoVencido = true;
                        } else if (parcelaEmConflito.estaVencidaNaData(dtCalculo) || !this.debitosAVencerImpedemNegativa) {
                            ehParaGerarCertidaoPositiva = true;
                            break;
                        } else {
                            ehParaGerarCertidaoPositivaComEfeitoDeNegativaCreditoVencido = true;
                        }
                    }

                    if (isDebitosIssValorZeradoPositiva() && lancamento.ehDeEmpresaContribuinteISS()) {
                        tipoCertidao = verificaDebitosISSValorZeradoVencerComoPositiva(lancamentosDoContribuinteEDeSeusImoveis);

                        if (tipoCertidao != null) {
                            if (tipoCertidao.equals(TpCertidaoProcessBO.POSITIVA)) {
                                ehParaGerarCertidaoPositiva = true;
                                break;
                            } else if (tipoCertidao.equals(TpCertidaoProcessBO.POSITIVA_EFEITO_NEGATIVA_CRED_VENC)) {
                                ehParaGerarCertidaoPositivaComEfeitoDeNegativaCreditoVencido = true;
                            }

                            if (tipoCertidao.equals(TpCertidaoProcessBO.NEGATIVA)) {
                                ehParaGerarCertidaoNegativa = true;
                            }
                        }
                    }

                    if (pagamentoAMenorImpedeNegativa && possuiPagamentoAMenor(lancamento, validarSuspensaoExigibilidade)) {
                        ehParaGerarCertidaoPositiva = true;
                        break;
                    }
                }
            }

            // Precedence: any positive trigger wins over positive-with-effect, which wins over
            // negative.
            if (ehParaGerarCertidaoPositiva) {
                tpCertidaoVerificada = TpCertidaoProcessBO.POSITIVA;
                return TpCertidaoProcessBO.POSITIVA;
            } else if (ehParaGerarCertidaoPositivaComEfeitoDeNegativaCreditoVencido) {
                tpCertidaoVerificada = TpCertidaoProcessBO.POSITIVA_EFEITO_NEGATIVA_CRED_VENC;
                return TpCertidaoProcessBO.POSITIVA_EFEITO_NEGATIVA_CRED_VENC;
            } else if (ehParaGerarCertidaoNegativa) {
                tpCertidaoVerificada = TpCertidaoProcessBO.NEGATIVA;
                return TpCertidaoProcessBO.NEGATIVA;
            }
        } finally {
            // Runs on every return and on exceptions, so the caller's range comes back even when a
            // lookup fails.
            setDeNovoOsExerciciosSelecionados(exercicioInicial, exercicioFinal, modelView);
        }

        // Reached when no flag was set, for example with no lançamentos or none that block.
        tpCertidaoVerificada = TpCertidaoProcessBO.NEGATIVA;
        return TpCertidaoProcessBO.NEGATIVA;
    }

    /**
     * Read from the parameter table on every call; a missing parameter means false, and the stored
     * value is compared with the SIM option's string form.
     */
    private boolean isDebitosIssValorZeradoPositiva() {
        StmParameterSystemModel parametro = parameterSystemBO.getByName(ParameterCertidaoType.DEBITOS_ISS_COM_VALOR_ZERADO_A_VENCER_COMO_POSITIVA);
        if (parametro != null) {
            return ParameterCertidaoType.DEBITOS_ISS_COM_VALOR_ZERADO_A_VENCER_COMO_POSITIVA_SIM.toString().equals(parametro.getVlParameterSystem());
        }

        return false;
    }

    /**
     * Chooses the certificate type for the portal. It returns POSITIVA when the last
     * getTipoCertidao outcome was POSITIVA and an overdue open lançamento without suspension
     * exists. Otherwise it starts from CRED_VENC and lets each lançamento switch to EXIG_SUSP,
     * replace the value with the ISS check result, or force POSITIVA on a short payment.
     */
    public TpCertidaoType consideraPositivaComEfeitoNegativaEsportal(IParametrosExtrato modelView) {
        // The parameter value must be non-null, since equals is called on it.
        String parametroExigibilidadeSuspensa = parameterSystemBO.getParameterString(ParameterCertidaoType.ESPORTAL_EMITE_EXIGIBILIDADE_SUSPENSA);
        boolean validarExigibilidadeSuspensaEsPortal = parametroExigibilidadeSuspensa.equals(ParameterCertidaoType.ESPORTAL_EMITE_EXIGIBILIDADE_SUSPENSA_SIM.toString());
        boolean consideraDividaEmpresasEmQueOContribuinteEoSocio = ParameterCertidaoType.CONSIDERAR_CADASTROS_VINCULADOS_AO_SOCIO_SIM.equals(parameterSystemBO.getParameterSelectSemValidar(ParameterCertidaoType.CONSIDERAR_CADASTROS_VINCULADOS_AO_SOCIO));
        // Unlike getTipoCertidao, this leaves the widened exercise range and the inscricoes on
        // modelView after returning.
        prepararModelView(modelView);
        List<StmLancamentoModel> lancamentos = buscaTodosOsLancamentos(modelView, consideraDividaEmpresasEmQueOContribuinteEoSocio);
        boolean temLancamentoEmAbertoSemSuspensao = temLancamentoEmAbertoSemSuspensao(lancamentos);

        // Depends on tpCertidaoVerificada from an earlier getTipoCertidao call; when that is null,
        // this shortcut never applies.
        if (TpCertidaoProcessBO.POSITIVA.equals(tpCertidaoVerificada) && temLancamentoEmAbertoSemSuspensao) {
            return TpCertidaoType.POSITIVA;
        }

        TpCertidaoType tipoCertidao = TpCertidaoType.POSITIVA_EFEITO_NEGATIVA_CRED_VENC;
        Date dataDeCalculo = TreatDate.getAgoraTimestamp();

        for (StmLancamentoModel lanc : lancamentos) {
            // When validating suspension, a lançamento suspended now, directly or through its
            // original lançamento, switches the type to EXIG_SUSP; later lançamentos can still
            // change it.
            if (validarExigibilidadeSuspensaEsPortal && isLancamentoEmExigibilidadeSuspensa(lanc)) {
                tipoCertidao = TpCertidaoType.POSITIVA_EFEITO_NEGATIVA_EXIG_SUSP;
            }

            // A blocking lançamento with nothing overdue right now skips the rest of this
            // iteration, including the ISS and short-payment checks.
            if (impedeCertidao(lanc, validarExigibilidadeSuspensaEsPortal)) {
                if (lanc.numeroDeParcelasVencidasNaData(dataDeCalculo) == 0) {
                    continue;
                }

                if (!validarExigibilidadeSuspensaEsPortal) {
                    tipoCertidao = TpCertidaoType.POSITIVA_EFEITO_NEGATIVA_EXIG_SUSP;
                }
            }

            if (isDebitosIssValorZeradoPositiva() && lanc.ehDeEmpresaContribuinteISS()) {
                TpCertidaoProcessBO resultado = verificaDebitosISSValorZeradoVencerComoPositiva(lancamentos);
                // Maps the process result to the TpCertidaoType constant whose name equals its
                // string form; this replaces anything set earlier, so an EXIG_SUSP can become
                // NEGATIVA.
                tipoCertidao = TpCertidaoType.valueOf(resultado.toString());
            }

            // A short payment forces POSITIVA only when the last verified outcome was already
            // POSITIVA.
            if ((TpCertidaoProcessBO.POSITIVA.equals(tpCertidaoVerificada))
                    && (this.pagamentoAMenorImpedeNegativa && possuiPagamentoAMenor(lanc, validarExigibilidadeSuspensaEsPortal))) {
                tipoCertidao = TpCertidaoType.POSITIVA;
                break;
            }
        }

        return tipoCertidao;
    }

    /**
     * True at the first parcela that is open, not parcela zero, overdue at dtCalculo, and counted
     * as debt both by its lançamento and by its type. Lançamentos with a current suspension are
     * skipped entirely.
     */
    private boolean temLancamentoEmAbertoSemSuspensao(List<StmLancamentoModel> lancamentos) {
        for (StmLancamentoModel lancamento : lancamentos) {
            if (lancamento.getSuspensaoExigibilidadeAgora() != null) {
                continue;
            }

            for (StmParcelaModel parcela : lancamento.getParcelasOrdenadasPorNumeroAsList()) {
                if (parcela.aberta()
                        && !parcela.ehParcelaZero()
                        && parcela.estaVencidaNaData(this.dtCalculo)
                        && lancamento.consideraDivida()
                        && parcela.oTpLancamentoDeveSerConsideradaDivida()) {

                    boolean estaParceladoFormaAntiga = parcela.getLancamento().estaParcelado();
                    boolean ehParcelamentoFormaAntiga = parcela.getLancamento().ehParcelamento();

                    // An overdue parcela of a lançamento that has been parcelado but is not itself
                    // a parcelamento is ignored here.
                    if (!ehParcelamentoFormaAntiga && estaParceladoFormaAntiga) {
                        continue;
                    }

                    return true;
                }
            }
        }

        return false;
    }

    public boolean modeloDeDocumentoLiberadoParaOEsPortal(TpModeloDocumentoStmType tpModeloDocumento) {
        // True when at least one portal template row exists for the type.
        return !buscarModeloDeDocumentoEsPortal(tpModeloDocumento).isEmpty();
    }

    private List<StmLancamentoModel> buscarLancamentosDesteContribuinte(IParametrosExtrato modelView) {
        // Searches by the modelView's inscricoes and exercise range, then reloads each hit by id
        // through dao.find; the reloaded entities are what the checks inspect.
        BuscaLancamentoBO buscaLancamento = new BuscaLancamentoBO(new ExtratoSinteticoDAO(dao.getEntityManager(), dao.getAuxSession()));
        List<StmLancamentoModel> lancamentos = new ArrayList<>(buscaLancamento.getLancamentos(modelView));
        List<StmLancamentoModel> lancamentosCompletos = new ArrayList<>();

        for (StmLancamentoModel lancamento : lancamentos) {
            lancamentosCompletos.add(dao.find(StmLancamentoModel.class, lancamento.getIdLancamento()));
        }
        return lancamentosCompletos;
    }

    /**
     * Lists every portal template row whose document model has the given type, unordered.
     */
    private List<StmModeloDocumentoPortalModel> buscarModeloDeDocumentoEsPortal(TpModeloDocumentoStmType tpModeloDocumento) {
        StringBuilder hql = new StringBuilder();
        hql.append(" FROM StmModeloDocumentoPortalModel modelo ");
        hql.append(" WHERE modelo.modeloDocumento.tpModeloDocumento = ? ");

        return dao.search(StmModeloDocumentoPortalModel.class, hql.toString(), tpModeloDocumento);
    }

    private List<StmLancamentoModel> buscaTodosOsLancamentos(IParametrosExtrato modelView, boolean consideraDividaEmpresasEmQueOContribuinteEoSocio) {
        // Read per call and passed along with the partner flag, so the search may reach cadastros
        // linked to the contributor.
        boolean consultarVinculados = ParameterCertidaoType.CONSULTAR_VINCULADOS_SIM.equals(parameterSystemBO.getParameterSelectSemValidar(ParameterCertidaoType.CONSULTAR_VINCULADOS));
        BuscaLancamentoBO buscaLancamento = new BuscaLancamentoBO(new ExtratoSinteticoDAO(dao.getEntityManager(), dao.getAuxSession()));
        List<StmLancamentoModel> lancamentos = buscaLancamento.getTodosOsLancamentosParaCertidao(modelView, consideraDividaEmpresasEmQueOContribuinteEoSocio, consultarVinculados);
        List<StmLancamentoModel> lancamentosCompletos = new ArrayList<>();

        for (StmLancamentoModel lancamento : lancamentos) {
            lancamentosCompletos.add(dao.find(StmLancamentoModel.class, lancamento.getIdLancamento()));
        }

        return lancamentosCompletos;
    }

    /**
     * Indica se o lançamento impede a emissão de certidão negativa. Guarda em parcelaEmConflito a última parcela
     * verificada.
     */
    private boolean impedeCertidao(StmLancamentoModel lancamento, boolean validarSuspensaoExigibilidade) {
        // Only lançamentos of normal incidence can block.
        if (!lancamento.ehDeIncidenciaNormal()) {
            return false;
        }

        // When suspension is being validated, either a current suspension record or a suspended
        // state clears the lançamento.
        if (lancamento.getSuspensaoExigibilidadeAgora() != null && validarSuspensaoExigibilidade) {
            return false;
        }

        if (lancamento.ehExigibilidadeSuspensaAgora() && validarSuspensaoExigibilidade) {
            return false;
        }

        // Parcelas are walked in number order, and parcelaEmConflito is set before any skip, so
        // after a false return it holds the last parcela rather than a blocking one.
        for (StmParcelaModel parcela : lancamento.getParcelasOrdenadasPorNumeroAsList()) {
            this.parcelaEmConflito = parcela;

            // Computed before the skips because the ISS zero-value and Simples Nacional tests
            // below reuse it.
            boolean parcelaNaoEstaVencida = !parcela.estaVencidaNaData(this.dtCalculo);

            if (parcela.ehParcelaZero()) {
                continue;
            }

            if (!parcela.aberta()) {
                continue;
            }

            // For a parcela not yet due: a parcelamento's parcela goes on only when
            // debitosParceladosAVercerComoPositiva is true; any other parcela goes on only when
            // debitosAVencerImpedemNegativa is true; otherwise it is skipped.
            if (parcelaNaoEstaVencida) {
                if (parcela.getLancamento().ehParcelamento() || this.debitosAVencerImpedemNegativa) {
                    if (parcela.getLancamento().ehParcelamento() && !this.debitosParceladosAVercerComoPositiva) {
                        continue;
                    }
                } else {
                    continue;
                }
            }

            // Declared or NFS-e movement ISS parcelas with value exactly 0.0 that are not yet due
            // never block.
            if ((parcela.getTpLancamentoIssqn().equals(TpLancamentoIssqnType.DECLARADO_CALCULADO)
                    || parcela.getTpLancamentoIssqn().equals(TpLancamentoIssqnType.DECLARADO_INFORMADO)
                    || parcela.getTpLancamentoIssqn().equals(TpLancamentoIssqnType.NFSE_MOVIMENTO))
                    && parcela.getVlParcela().equals(0.0d)
                    && parcelaNaoEstaVencida) {
                continue;
            }

            // Simples Nacional parcelas block only when the negative parameter is off and the
            // parcela is nonzero or overdue; otherwise the loop moves on without the debt checks
            // below.
            if (parcela.getTpLancamentoIssqn().equals(TpLancamentoIssqnType.NFSE_PARCELAMENTO_SIMPLES_NACIONAL)
                    || parcela.getTpLancamentoIssqn().equals(TpLancamentoIssqnType.PARCELAMENTO_SIMPLES_NACIONAL)
                    || parcela.getTpLancamentoIssqn().equals(TpLancamentoIssqnType.CONVENIO_SIMPLES_NACIONAL)) {
                if (!this.parcelamentoSimplesNacionalNegativa && (!parcela.getVlParcela().equals(0.0d) || !parcelaNaoEstaVencida)) {
                    return true;
                }
            } else if (parcela.oTpLancamentoDeveSerConsideradaDivida()) {
                if (this.dividaBO.isConsideraDivida(parcela)) {
                    if ((parcela.getLancamento().ehParcelamento() || !parcela.getLancamento().estaParcelado())
                            && !temParcelaZeroPagaOuQuitada(parcela)) {
                        return true;
                    }
                } else {
                    return Boolean.FALSE;
                }
            }

        }

        return false;
    }

    /**
     * Scans every parcela of the lançamento, in collection order, for number 0 being paid or
     * settled.
     */
    private boolean temParcelaZeroPagaOuQuitada(StmParcelaModel parcela) {
        for (StmParcelaModel parc : parcela.getLancamento().getParcelaCollection()) {
            if (parc.getNrParcela().equals(0) && parc.pagaOuQuitada()) {
                return true;
            }
        }

        return false;
    }

    private boolean isValidCadastro(IStmCadastro cadastro) {

        // Defaults allow non-active companies and block restrictive observations; only the module
        // checks below can change them.
        Boolean permiteCertidaoParaEmpresaNaoAtiva = true;
        Boolean bloqueiaCertidaoParaCadastrosComObservacaoRestritiva = true;

        // Only the portal can forbid certificates for non-active registrations.
        if (ehPortal()) {
            permiteCertidaoParaEmpresaNaoAtiva = parameterSystemBO.getParameterSelect(ParameterCertidaoType.ESPORTAL_PERMITE_CERTIDAO).equals(ParameterCertidaoType.ESPORTAL_PERMITE_CERTIDAO_SIM);
        }

        // In any other module the restrictive-observation block stays on.
        if (ehStm() || ehPortal()) {
            bloqueiaCertidaoParaCadastrosComObservacaoRestritiva = parameterSystemBO.getParameterSelect(ParameterCertidaoType.BLOQUEIA_CERTIDAO_PARA_CADASTRO_COM_RESTRICAO).equals(ParameterCertidaoType.BLOQUEIA_CERTIDAO_PARA_CADASTRO_COM_RESTRICAO_SIM);
        }

        // Both observation messages are built for every cadastro type, before the type dispatch.
        String obsRes = "Cadastro com observação restritiva: " + cadastro.getTpCadastroStm().getDescription()
                + " " + cadastro.getNrInscricao();

        String obsInf = "Cadastro com observação informativa: " + cadastro.getTpCadastroStm().getDescription()
                + " " + cadastro.getNrInscricao();

        String msgPreCadastro = "Empresa em pré cadastro";
        String msgCadastroInvalido = "Cadastro da empresa - situação inválida";
        String msgCadastroNulo = "Cadastro da empresa - situação Nula, inscrição inexistente desde a origem";

        if (cadastro instanceof StmImovelUrbanoModel) {
            StmImovelUrbanoModel imovel = (StmImovelUrbanoModel) cadastro;
            StImovelUrbanoType stImovel = imovel.getStImovelUrbano();
            this.dsSitCadastral = stImovel.getDescription();

            // Inactivity throws rather than returning false. A restrictive observation returns
            // false but leaves dsMsgCadastroInvalido untouched, and an informative one only
            // changes the status text.
            if (!stImovel.equals(StImovelUrbanoType.ATIVO) && ((this.tpCadastroStmDoObjetoPrincipal == null) || this.tpCadastroStmDoObjetoPrincipal.equals(TpCadastroStmType.IMOVEL_URBANO))) {
                throw new ExceptionBusiness("O imóvel " + imovel.getNrInscricaoImovel() + " está inativo. Não foi possível emitir a certidão");
            } else if (imovel.temObservacaoRestritiva() && bloqueiaCertidaoParaCadastrosComObservacaoRestritiva) {
                this.dsSitCadastral = obsRes;
                return Boolean.FALSE;
            } else if (imovel.hasInformacao()) {
                this.dsSitCadastral = obsInf;
            }

            return Boolean.TRUE;
        } else if (cadastro instanceof StmEmpresaModel) {
            EmpresaBO empresaBO = new EmpresaBO(dao);

            StEmpresaType stEmpresa = empresaBO.getSituacaoAtualEmpresa((StmEmpresaModel) cadastro);

            this.dsSitCadastral = stEmpresa.getDescription();

            if (stEmpresa.equals(StEmpresaType.PRE_CADASTRO)) {
                dsMsgCadastroInvalido = msgPreCadastro;
                return Boolean.FALSE;
            } else if (ehPortal() && StEmpresaType.NULA.equals(stEmpresa)) {
                dsMsgCadastroInvalido = msgCadastroNulo;
                return Boolean.FALSE;
            } else if (permiteCertidaoParaEmpresaNaoAtiva == false) {
                if (!StEmpresaType.ATIVA.equals(stEmpresa)) {
                    dsMsgCadastroInvalido = msgCadastroInvalido;
                    return Boolean.FALSE;
                }
            }

            // Companies are the only type whose restrictive observation also sets
            // dsMsgCadastroInvalido.
            if (cadastro.temObservacaoRestritiva() && bloqueiaCertidaoParaCadastrosComObservacaoRestritiva) {
                this.dsSitCadastral = obsRes;
                this.dsMsgCadastroInvalido = obsRes;
                return Boolean.FALSE;
            } else if (cadastro.hasInformacao()) {
                this.dsSitCadastral = obsInf;
            }

            return Boolean.TRUE;
        } else if (cadastro instanceof StmEmpresaForaModel) {
            EmpresaForaBO empresaForaBO = new EmpresaForaBO(dao);

            StEmpresaForaType stEmpresa = empresaForaBO.getSituacaoAtualEmpresaFora((StmEmpresaForaModel) cadastro);
            this.dsSitCadastral = stEmpresa.getDescription();

            if (stEmpresa.equals(StEmpresaForaType.PRE_CADASTRO)) {
                dsMsgCadastroInvalido = msgPreCadastro;
                return Boolean.FALSE;
            } else if (ehPortal() && StEmpresaForaType.NULA.equals(stEmpresa)) {
                dsMsgCadastroInvalido = msgCadastroNulo;
                return Boolean.FALSE;
            } else if (permiteCertidaoParaEmpresaNaoAtiva == false) {
                if (!StEmpresaForaType.ATIVA.equals(stEmpresa)) {
                    dsMsgCadastroInvalido = msgCadastroInvalido;
                    return Boolean.FALSE;
                }
            }

            if (cadastro.temObservacaoRestritiva() && bloqueiaCertidaoParaCadastrosComObservacaoRestritiva) {
                this.dsSitCadastral = obsRes;
                return Boolean.FALSE;
            } else if (cadastro.hasInformacao()) {
                this.dsSitCadastral = obsInf;
            }

            return Boolean.TRUE;
        } else if (cadastro instanceof PessoaModel) {
            if (((PessoaFisicaModel) cadastro).temObservacaoRestritiva() && bloqueiaCertidaoParaCadastrosComObservacaoRestritiva) {
                this.dsSitCadastral = obsRes;
                return Boolean.FALSE;
            } else if (((PessoaFisicaModel) cadastro).hasInformacao()) {
                this.dsSitCadastral = obsInf;
            }

            return Boolean.TRUE;
        } else if (cadastro instanceof StmAutonomoModel) {
            StAutonomoType stAutonomo = new AutonomoBO(dao).getSituacaoAtual((StmAutonomoModel) cadastro);
            this.dsSitCadastral = stAutonomo.getDescription();

            if (stAutonomo.equals(StAutonomoType.PRE_CADASTRO)) {
                dsMsgCadastroInvalido = msgPreCadastro;
                return Boolean.FALSE;
            } else if (ehPortal() && StAutonomoType.NULA.equals(stAutonomo)) {
                dsMsgCadastroInvalido = msgCadastroNulo;
                return Boolean.FALSE;
            } else if (permiteCertidaoParaEmpresaNaoAtiva == false) {
                if (!StAutonomoType.ATIVO.equals(stAutonomo)) {
                    dsMsgCadastroInvalido = msgCadastroInvalido;
                    return Boolean.FALSE;
                }
            }

            if (cadastro.temObservacaoRestritiva() && bloqueiaCertidaoParaCadastrosComObservacaoRestritiva) {
                this.dsSitCadastral = obsRes;
                return Boolean.FALSE;
            } else if (cadastro.hasInformacao()) {
                this.dsSitCadastral = obsInf;
            }

            return Boolean.TRUE;
        } else if (cadastro instanceof StmImovelRuralModel) {
            if (cadastro.temObservacaoRestritiva() && bloqueiaCertidaoParaCadastrosComObservacaoRestritiva) {
                this.dsSitCadastral = obsRes;
                return Boolean.FALSE;
            } else if (cadastro.hasInformacao()) {
                this.dsSitCadastral = obsInf;
            }

            return Boolean.TRUE;
        }

        // Any other cadastro class is rejected with an exception.
        throw new ExceptionBusiness("Situação cadastral não encontrada");

    }

    /**
     * Module sigla from the aux session, compared case-insensitively; a null sigla raises
     * NullPointerException.
     */
    private boolean ehPortal() {
        return dao.getAuxSession().getSgModulo().equalsIgnoreCase("esportal");
    }

    private boolean ehStm() {
        return dao.getAuxSession().getSgModulo().equalsIgnoreCase("stm");
    }

    /**
     * A lançamento from an exercise before the tolerance exercise, or one that is suspended while
     * suspension is being validated, never counts. A missing tolerance value means 0. For example,
     * 100.00 paid against 100.50 calculated gives −0.50, which counts as short when the tolerance is 0.30.
     */
    private boolean possuiPagamentoAMenor(StmLancamentoModel lancamento, boolean validarSuspensaoExigibilidade) {
        // Both tolerance parameters are read again on every call.
        ParameterSystemStmBO parameterBO = new ParameterSystemStmBO(dao);
        Double exercicioDeTolerancia = parameterBO.getParameterNumber(ParameterBaixaType.CONSIDERAR_TOLERANCIA_PAGAMENTO_A_PARTIR_DO_EXERCICIO);

        if (desprezaPagamentoAMenorParaEsteExercicio(lancamento, exercicioDeTolerancia)) {
            return false;
        }

        if (TreatNull.getBoolean(validarSuspensaoExigibilidade) && isLancamentoEmExigibilidadeSuspensa(lancamento)) {
            return false;
        }

        Double valorDeTolerancia = parameterBO.getParameterNumber(ParameterBaixaType.VL_TOLERANCIA_PGTO_MENOR);

        if (valorDeTolerancia == null) {
            valorDeTolerancia = 0.0;
        }

        // Only parcelas marked paid are examined.
        for (StmParcelaModel parcela : lancamento.getParcelasOrdenadasPorNumeroAsList()) {
            if (!parcela.paga()) {
                continue;
            }

            Double vlPagoTotal = totalPago(parcela.getPagamentoCollection());

            boolean possuiPagamentoDuplicidade = possuiPagamentoDuplicidade(parcela.getPagamentoCollection());

            // With more than one paid payment, the summed totals are compared with the summed
            // recalculated amounts. Example: paid 50.00 + 49.70 = 99.70 against 100.00 calculated
            // gives −0.30; that is short at tolerance 0.20 but not at 0.30, because the test is
            // strictly greater.
            if (possuiPagamentoDuplicidade) {
                BigDecimal totalCalculadoDosPgtos = buscaValoresCalculadosPagamento(parcela.getPagamentoCollection());
                Double vlDiferenca = TrataNumero.arredondarParaDuasCasasDecimais(vlPagoTotal - totalCalculadoDosPgtos.doubleValue());

                if (vlDiferenca < 0.0) {
                    if ((vlDiferenca * -1.0) > valorDeTolerancia) {
                        return true;
                    }
                }

                // A parcela handled by the summed comparison is not checked payment by payment.
                continue;
            }

            // With a single paid payment, its own difference value is compared with the tolerance.
            for (StmPagamentoModel pagamento : parcela.getPagamentoCollection()) {
                if (pagamento.pago()) {
                    if ((pagamento.valorDeDiferenca() < 0.0) && ((pagamento.valorDeDiferenca() * -1.0) > valorDeTolerancia)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * For each paid payment, adds principal, correction, interest, fine and difference, subtracts
     * rebate and discount, and rounds to two places half-even before summing. Example: 100.00 +
     * 2.50 + 1.00 + 2.00 + 0 − 0 − 5.50 = 100.00. Unpaid payments add nothing.
     */
    private BigDecimal buscaValoresCalculadosPagamento(Set<StmPagamentoModel> pagamentoCollection) {
        BigDecimal valorCalculadoDosPagamentos = BigDecimal.ZERO;

        for (StmPagamentoModel pgto : pagamentoCollection) {
            if (!pgto.pago()) {
                continue;
            }

            // Building from toString uses the decimal text, such as 0.1, rather than the double's
            // exact binary value; each component must be non-null.
            BigDecimal valorPagoPrincipal = new BigDecimal(pgto.getVlPagoPrincipal().toString());
            BigDecimal valorPagoCorrecao = new BigDecimal(pgto.getVlPagoCorrecao().toString());
            BigDecimal valorPagoJuros = new BigDecimal(pgto.getVlPagoJuros().toString());
            BigDecimal valorPagoMulta = new BigDecimal(pgto.getVlPagoMulta().toString());
            BigDecimal valorPagoDiferenca = new BigDecimal(pgto.getVlPagoDiferenca().toString());
            BigDecimal valorPagoAbatimento = new BigDecimal(pgto.getVlPagoAbatimento().toString());
            BigDecimal valorPagoDesconto = new BigDecimal(pgto.getVlPagoDesconto().toString());

            BigDecimal valorTotalCalculado = valorPagoPrincipal
                    .add(valorPagoCorrecao)
                    .add(valorPagoJuros)
                    .add(valorPagoMulta)
                    .add(valorPagoDiferenca)
                    .subtract(valorPagoAbatimento)
                    .subtract(valorPagoDesconto);

            valorCalculadoDosPagamentos = valorCalculadoDosPagamentos.add(valorTotalCalculado.setScale(2, RoundingMode.HALF_EVEN));
        }

        return valorCalculadoDosPagamentos;
    }

    /**
     * Sums the totals of paid payments only; an empty set gives 0.0.
     */
    private Double totalPago(Set<StmPagamentoModel> pagamentoCollection) {
        Double valor = 0.0;

        for (StmPagamentoModel pg : pagamentoCollection) {
            if (pg.pago()) {
                valor += pg.getVlPagoTotal();
            }
        }

        return valor;
    }

    /**
     * Counts paid payments only, so many unpaid entries with a single paid one return false.
     */
    private boolean possuiPagamentoDuplicidade(Set<StmPagamentoModel> pagamentoCollection) {
        int i = 0;

        for (StmPagamentoModel pg : pagamentoCollection) {
            if (pg.pago()) {
                i++;
            }
        }

        return i > 1;
    }

    /**
     * The tolerance exercise is truncated to an int. With 2015.0, exercise 2014 is ignored and
     * 2015 is checked; any null value means the lançamento is checked.
     */
    private boolean desprezaPagamentoAMenorParaEsteExercicio(StmLancamentoModel lancamento, Double exercicioDeTolerancia) {
        return (exercicioDeTolerancia != null
                && lancamento != null
                && lancamento.getNrExercicio() != null
                && lancamento.getNrExercicio().intValue() < exercicioDeTolerancia.intValue());
    }

    /**
     * Only urban and rural property cadastros skip the wider second search.
     */
    private boolean precisaProcurarMaisLancamentos(IParametrosExtrato modelView) {
        return !(modelView.getCadastro() instanceof StmImovelUrbanoModel)
                && !(modelView.getCadastro() instanceof StmImovelRuralModel);
    }

    /**
     * Replaces inscricoes with the cadastro's own inscrição and sets the range from 1900 to the
     * default exercise, so the search covers every exercise up to that default.
     */
    private void prepararModelView(IParametrosExtrato modelView) {
        Collection<Integer> inscricoes = new ArrayList<>();
        inscricoes.add(modelView.getCadastro().getNrInscricao());

        modelView.setInscricoes(inscricoes);
        modelView.setNrExercicioInicial(1900);
        modelView.setNrExercicioFinal((new ParameterBO(dao)).getExercicioDefault());
    }

    /**
     * Restores the saved values as they were, including null.
     */
    private void setDeNovoOsExerciciosSelecionados(Integer exercicioInicial, Integer exercicioFinal, IParametrosExtrato modelView) {
        modelView.setNrExercicioInicial(exercicioInicial);
        modelView.setNrExercicioFinal(exercicioFinal);
    }

    /**
     * Reloads by id so the suspension test uses the stored entity; a missing entity gives false,
     * and a suspended original lançamento also counts.
     */
    private boolean isLancamentoEmExigibilidadeSuspensa(StmLancamentoModel lancamento) {
        lancamento = dao.find(StmLancamentoModel.class, lancamento.getIdLancamento());
        return lancamento != null
                && (lancamento.ehExigibilidadeSuspensaAgora()
                || (lancamento.getLancamentoOriginal() != null && lancamento.getLancamentoOriginal().ehExigibilidadeSuspensaAgora()));
    }
}
