/*
 * Builds a carne with one quitação guia covering a list of parcels. It takes the contribuinte from
 * the first parcel, then creates the carne and guia with numbers from sequences. Interest, fine
 * and correction come from one service for every parcel, and an optional percentage discount is
 * applied. A demonstrative note may be copied from an earlier carne of the parcels. Finally the
 * guia is totalled, its barcode data filled through AtualizaDadosCodigoBarraDaGuia, and the guia
 * attached to the carne.
 */
package es.brisarex.business.guia;

import es.brucutu.utils.TreatDate;
import es.brucutu.utils.arredondamento.Arredondador;
import es.brucutu.utils.arredondamento.ArredondadorParaDuasCasasDecimais;
import es.brucutu.utils.sort.Ordenador;
import es.brisarex.business.divida.Desconto;
import es.brisarex.business.divida.correcoes.FactoryJuroEMultaBO;
import es.brisarex.business.divida.correcoes.IJuroEMultaBO;
import es.brisarex.business.divida.correcoes.ParametrosDeAtualizacoes;
import es.brisarex.business.divida.correcoes.ValoresCalculados;
import es.brisarex.business.sequence.SequenceDocStmBO;
import es.brisarex.dao.DaoBase;
import es.model.stm.interfaces.IStmCadastro;
import es.model.stm.model.StmCarneModel;
import es.model.stm.model.StmConfiguracaoEmissaoCarneModel;
import es.model.stm.model.StmConvenioModel;
import es.model.stm.model.StmGuiaModel;
import es.model.stm.model.StmParcelaModel;
import es.model.stm.model.StmParcelaVencimentoModel;
import es.model.stm.types.TpCodigoBarraType;
import es.model.stm.types.TpOrigemEmissaoCarneType;
import es.model.stm.types.TpOrigemGuiaType;
import es.repositorio.stm.daos.divida.AtualizacoesDAO;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class GeradorDeGuiaBO {
    /**
     * Two-decimal rounding, applied only to each parcel's discount total.
     */
    private Arredondador arredondador = new ArredondadorParaDuasCasasDecimais();
    private DaoBase dao;
    private SequenceDocStmBO sequenceBO;

    /**
     * Captured once in the constructor, so every guia built by one instance carries the same
     * emission time.
     */
    private Timestamp nowTimestamp;

    public GeradorDeGuiaBO(DaoBase dao) {
        this.dao = dao;
        sequenceBO = new SequenceDocStmBO(dao);
        nowTimestamp = TreatDate.getAgoraTimestamp();
    }


    /**
     * Defaults the carne origin to ENTIDADE and the guia origin to ATENDIMENTO_QUITACAO.
     */
    public StmCarneModel gerarCarneDeQuitacaoAPartirDeUmaListaDeParcelas(List<StmParcelaModel> parcelas, Date dataDeVencimento, Date dataDeCalculo, StmConfiguracaoEmissaoCarneModel configuracao,Desconto desconto) {
        return gerarCarneDeQuitacaoAPartirDeUmaListaDeParcelas(parcelas, dataDeVencimento, dataDeCalculo, configuracao, desconto, TpOrigemEmissaoCarneType.ENTIDADE, TpOrigemGuiaType.ATENDIMENTO_QUITACAO);
    }

    /**
     * parcelas must be non-empty, since getCadastro calls iterator().next(). Only the first
     * parcel's contribuinte is used for the guia.
     */
    public StmCarneModel gerarCarneDeQuitacaoAPartirDeUmaListaDeParcelas(List<StmParcelaModel> parcelas, Date dataDeVencimento, Date dataDeCalculo, StmConfiguracaoEmissaoCarneModel configuracao,
                                                                         Desconto desconto,TpOrigemEmissaoCarneType origemDoCarne,TpOrigemGuiaType origemDaGuia) {
        IStmCadastro cadastro = getCadastro(parcelas);

        /* preenche os dados do carne */
        StmCarneModel carne = criaCarne(configuracao,origemDoCarne);

        /* preenche os dados da guia */
        StmGuiaModel guia = criaGuia(carne, dataDeVencimento, dataDeCalculo, configuracao, cadastro, origemDaGuia);

        /* busca os parametros de atualizacao */
        ParametrosDeAtualizacoes parametrosDeAtualizacao = new AtualizacoesDAO(dao.getEntityManager(), dao.getAuxSession()).carregarTodosOsParametros();
        // Parameters are loaded once, and the resulting service is shared by every parcel in the
        // loop.
        FactoryJuroEMultaBO factory = new FactoryJuroEMultaBO(parametrosDeAtualizacao);
        IJuroEMultaBO jurosEMultaService = factory.getJuroEMultaBO();

        /* adiciona a parcela vencimento na guia do carne  */
        for (StmParcelaModel parcela : parcelas) {
            // Every parcela vencimento gets the guia's due date and the same calculation date.
            criaParcelaVencimentoAdicionandoNaGuia(guia, jurosEMultaService, parcela,dataDeCalculo,desconto);
        }

        // Parcels are walked from the highest nrParcela down. The first whose latest parcela
        // vencimento belongs to a carne with a non-empty demonstrative note wins. That note
        // replaces the configuration's note, and that old guia's observation replaces the payment
        // instruction. Each parcel needs a non-null ultimaParcelaVencimento.
        for (StmParcelaModel parcela : Ordenador.ordenarDesc(parcelas, "nrParcela")) {
            /*ultima parcela*/
            StmParcelaVencimentoModel parcelaVencimento = dao.find(StmParcelaVencimentoModel.class, parcela.ultimaParcelaVencimento().getIdParcelaVencimento() );
            String observacaoDemonstrativo = parcelaVencimento.getGuia().getCarne().getObservacaoDemonstrativo();
            if(observacaoDemonstrativo != null && !observacaoDemonstrativo.equals("")){
                carne.setObservacaoDemonstrativo(observacaoDemonstrativo);
                guia.setDsObservacaoGuia(parcelaVencimento.getGuia().getDsObservacaoGuia());
                break;
            }
        }

//        Atualiza os dados do codigo de barras da guia
        guia.setValorDaGuia(guia.valorDaGuia());
        // Barcode generation dispatches on the carne's convenio, which criaCarne set from the
        // configuration.
        guia = new AtualizaDadosCodigoBarraDaGuia(dao.getAuxSession()).retornaGuiaAtualizadaSemRealizarUpdate(guia,guia.getValorDaGuia());

        carne.adicionaGuia(guia);

        return carne;
    }

    private StmCarneModel criaCarne(StmConfiguracaoEmissaoCarneModel configuracao,TpOrigemEmissaoCarneType origemDoCarne) {
        StmCarneModel carne = new StmCarneModel();
        carne.setNrCarne(sequenceBO.getNrCarneSequence());
        carne.setTpOrigemEmissaoCarne(origemDoCarne);/* entidade ou contibuinte */
        carne.setDsObservacaoCarne(null);
        carne.setConvenio(configuracao.getConvenio());
        // Default note from the configuration; the loop in the public method may replace it.
        carne.setObservacaoDemonstrativo(configuracao.getDsObservacaoDemonstrativo());
        return carne;
    }

    private StmGuiaModel criaGuia(StmCarneModel carne, Date dtVencimento, Date dataDeCalculo,StmConfiguracaoEmissaoCarneModel configuracao, IStmCadastro cadastro,TpOrigemGuiaType origemDaGuia) {
        StmGuiaModel guia = new StmGuiaModel();
        guia.setCarne(carne);
        guia.setTpOrigemGuia(origemDaGuia);
        guia.setNrGuia(sequenceBO.getNrGuiaSequence());
        guia.setValorDaGuia(null);
        guia.setDtEmissaoGuia(nowTimestamp);
        guia.setDtCalculoGuia(dataDeCalculo);
        // The barcode, payment code and typed line start null; they are filled only after the guia
        // total is known.
        guia.setDsCodigoBarra(null);
        guia.setCodigoParaBaixa(null);
        guia.setLinhaDigitavel(null);
        // Uses the same Febraban test as barcode generation, so tpCodigoBarra matches the barcode
        // actually produced.
        guia.setTpCodigoBarra(buscaTpCodigoBarra(carne.getConvenio()));
        guia.setDataDeVencimento(dtVencimento);
        guia.setDsObservacaoGuia(configuracao.getDsInstrucaoPagamento()); // instrução para o pagamento
        guia.setOperadorEmissor(dao.getAuxSession().getOperadorLogado());

        // The adapter's returned object is what the caller uses, so the result must be kept rather
        // than the local guia.
        return new GuiaAdapter().atualizaGuiaComOsNovosCampos(guia, cadastro);
    }

    private TpCodigoBarraType buscaTpCodigoBarra(StmConvenioModel convenio) {
        if(convenio.ehConvenioFebraban()){
            return TpCodigoBarraType.FEBRABAN;
        }else{
            return TpCodigoBarraType.COMPENSACAO_NACIONAL;
        }
    }

    private StmParcelaVencimentoModel criaParcelaVencimentoAdicionandoNaGuia(StmGuiaModel guia, IJuroEMultaBO jurosEMultaService, StmParcelaModel parcela,Date dataDeCalculo,Desconto desconto) {
        // Interest, fine and correction are calculated for this parcel as of the calculation date,
        // not the due date.
        ValoresCalculados valoresCalculados = jurosEMultaService.calcularJurosEMultas(parcela,dataDeCalculo);

        StmParcelaVencimentoModel parcelaVencimento = new StmParcelaVencimentoModel();
        // Stays 0 when no Desconto is given.
        parcelaVencimento.setVlDescontoAteVencimento(0D);
        parcelaVencimento.setDtVencimento(guia.getDataDeVencimento());
        parcelaVencimento.setParcela(parcela);
        parcelaVencimento.setGuia(guia);
        parcelaVencimento.setParcelaVencimentoConversao(null);
        parcelaVencimento.setVlJuros(valoresCalculados.getValorJuros());
        parcelaVencimento.setVlMulta(valoresCalculados.getValorMulta());
        parcelaVencimento.setVlCorrecao(valoresCalculados.getValorCorrecao());
        parcelaVencimento.setVlPrincipal(valoresCalculados.getValorParcela());

        // Each percentage is truncated to int before dividing by 100, and null percentages are
        // skipped. Example: correction 200.00 at 12.5% gives 12 / 100 × 200 = 24.00, plus interest
        // 50.00 at 10% = 5.00, for a stored discount of 29.00.
        if(desconto != null) {
            Double valorTotalDesconto = 0D;
            if(desconto.getPercentualDescontoCorrecao() != null)
                valorTotalDesconto += parcelaVencimento.getVlCorrecao() * ((desconto.getPercentualDescontoCorrecao().intValue()) / 100D);
            if(desconto.getPercentualDescontoJuros() != null)
                valorTotalDesconto += parcelaVencimento.getVlJuros() * ((desconto.getPercentualDescontoJuros().intValue()) / 100D);
            if(desconto.getPercentualDescontoMulta() != null)
                valorTotalDesconto += parcelaVencimento.getVlMulta() * ((desconto.getPercentualDescontoMulta().intValue()) / 100D);

            parcelaVencimento.setVlDescontoAteVencimento(arredondador.arredondar(valorTotalDesconto));
        }

        guia.adicionaParcelaVencimento(parcelaVencimento);
        return parcelaVencimento;
    }


    private IStmCadastro getCadastro(Collection<StmParcelaModel> parcelas) {
        // The first parcel is reloaded through the dao and its formaParcelamento, lancamento and
        // contribuinte are read from that managed copy.
        StmParcelaModel primeiraParcela = parcelas.iterator().next();
        primeiraParcela = dao.find(StmParcelaModel.class, primeiraParcela.getIdParcela());
        return primeiraParcela.getFormaParcelamento().getLancamento().contribuinte();
    }




}
