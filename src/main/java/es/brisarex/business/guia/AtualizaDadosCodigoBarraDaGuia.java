/*
 * Fills a guia's barcode, payment code and typed line in memory, choosing one of two paths by the
 * convenio of the guia's carne. Febraban convenios get a barcode from BarcodeFebrabanBO, and that
 * barcode also serves as the payment code. All other convenios build a boleto configuration from
 * the guia and its convenio, ask a factory for a nosso numero, and may swap it for a value already
 * stored for this guia. The barcode is then built from that nosso numero. The typed line is always
 * derived last, from the finished barcode. The only database access is the read-only lookup in
 * retornaNossoNumeroAptoParaGravacao.
 */
package es.brisarex.business.guia;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TreatNull;
import es.brisarex.business.reports.barcode.BarcodeFebrabanBO;
import es.brisarex.business.reports.barcode.TpValorCodBarraType;
import es.brisarex.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.stm.model.StmConvenioModel;
import es.model.stm.model.StmGuiaModel;
import es.model.stm.types.TpCodigoBarraType;
import es.utilitarios.guias.compensacaonacional.ConfiguracaoBoletoCN;
import es.utilitarios.guias.compensacaonacional.ConfiguracaoConvenio;
import es.utilitarios.guias.compensacaonacional.codigodebarras.CodigoDeBarrasFactory;
import es.utilitarios.guias.compensacaonacional.codigodebarras.GeradorDeLinhaDigitavelCN;
import es.utilitarios.guias.compensacaonacional.codigodebarras.IConfiguracaoBoleto;
import es.utilitarios.guias.compensacaonacional.codigodebarras.IConfiguracaoConvenio;
import es.utilitarios.guias.compensacaonacional.nossonumero.NossoNumeroFactory;
import es.utilitarios.guias.febraban.MontaLinhaDigitavelFebraban;

public class AtualizaDadosCodigoBarraDaGuia {


    /**
     * Session used to open connections for the nosso numero lookup and to read the entidade code
     * passed to the Febraban barcode generator.
     */
    private AuxSessionModel auxSession;

    public AtualizaDadosCodigoBarraDaGuia(AuxSessionModel auxSession) {
        this.auxSession = auxSession;
    }

    /**
     * Changes the given guia in place and returns that same instance;
     * guia.getCarne().getConvenio() must be non-null because the dispatch reads it.
     */
    public StmGuiaModel retornaGuiaAtualizadaSemRealizarUpdate(StmGuiaModel guia, Double valorCodigoBarra) {
        atualizaGuiaComCamposQueDeveriamSerDaGuiaSomente(guia,valorCodigoBarra);
        return guia;
    }

    /**
     * Atualiza guia com campos que deveriam ser da guia somente.
     *
     */
    private void atualizaGuiaComCamposQueDeveriamSerDaGuiaSomente(StmGuiaModel guia,Double valorCodigoBarra) {
        // The convenio type decides the whole path: Febraban reuses the barcode as payment code,
        // the other path stores a separate nosso numero as payment code.
        if (guia.getCarne().getConvenio().ehConvenioFebraban())
            atualizaParaFebraban(guia, valorCodigoBarra);
        else 
            atualizaParaCompensacaoNacional(guia, valorCodigoBarra);
    }

    private void atualizaParaCompensacaoNacional(StmGuiaModel guia, Double valorCodigoBarra) {
        // The configuration is built first because both the nosso numero factory and the barcode
        // factory read it.
        IConfiguracaoBoleto configuracao = criaConfiguracaoDoBoleto(guia, valorCodigoBarra);
        String nossoNumero = new NossoNumeroFactory().getNossoNumero(configuracao); /*isso eh nosso numero*/
        
        nossoNumero = retornaNossoNumeroAptoParaGravacao(nossoNumero,guia);

        // The barcode is built from the possibly replaced nosso numero, not the factory's
        // original, so barcode and codigoParaBaixa always agree.
        String dsCodigoBarra = new CodigoDeBarrasFactory().getCodigoDeBarra(configuracao, nossoNumero);

        guia.setDsCodigoBarra(dsCodigoBarra);
        guia.setCodigoParaBaixa(nossoNumero);
        // The typed line is derived from the finished barcode, so it must be set after it.
        guia.setLinhaDigitavel(new GeradorDeLinhaDigitavelCN().gerarLinhaDigitavel(dsCodigoBarra));
    }
    
    /**
     * A guia without an id skips the lookup and keeps the generated value. For a saved guia, a
     * value already stored as the barcode of a different guia is replaced by the highest
     * COMPENSACAO_NACIONAL value stored for this guia, and ExceptionBusiness is thrown when there
     * is none.
     */
    private String retornaNossoNumeroAptoParaGravacao(String nossoNumeroSemAlteracao, StmGuiaModel guia) {
         if (guia.getIdGuia() == null)
            return nossoNumeroSemAlteracao;

        // try-with-resources closes the connection on every return and also when the exception
        // below is thrown.
        try (Conexao conexao = new Conexao(auxSession)) {
            ConsultaComParametros consulta ;
            consulta = new ConsultaComParametros(String.class);
            // Rows of this same guia are excluded, so regenerating a guia's own value is not
            // treated as a clash.
            consulta.concatenar("SELECT cb.dsCodigoBarra FROM StmCodigoBarraModel cb WHERE cb.guia.idGuia <> :idGuia AND cb.dsCodigoBarra = :dsCodigoBarra ");
            consulta.adicionarParametro("idGuia", guia.getIdGuia());
            consulta.adicionarParametro("dsCodigoBarra", nossoNumeroSemAlteracao);
            String nossoNumero = (String) conexao.buscarResultadoUnico(consulta);

            if (nossoNumero == null)
                return nossoNumeroSemAlteracao;
            // jah existe um nosso numero do convenio para outra guia, entao
            // pega o ultimo nosso numero da respectiva guia

            consulta = new ConsultaComParametros(String.class);
            // MAX runs over the stored strings, so the ordering is textual; among equal-length
            // digit strings, "00045" wins over "00044".
            consulta.concatenar("SELECT MAX(cb.dsCodigoBarra) as ultimoNossoNumero FROM StmCodigoBarraModel cb WHERE cb.guia.idGuia = :idGuia AND cb.tpCodigoBarra = :tpCodigoBarra ");
            consulta.adicionarParametro("idGuia", guia.getIdGuia());
            consulta.adicionarParametro("tpCodigoBarra", TpCodigoBarraType.COMPENSACAO_NACIONAL);
            nossoNumero = (String) conexao.buscarResultadoUnico(consulta);

            if (nossoNumero == null)
                 throw new ExceptionBusiness("Guia de número: " + guia.getNrGuia() + " não possui código de barra para o convênio: " + guia.getCarne().getConvenio().getNrConvenio());
            return nossoNumero;
        }
    }

    /**
     * The barcode is generated once and then reused both as payment code and as the input for the
     * Febraban typed line.
     */
    private void atualizaParaFebraban(StmGuiaModel guia, Double valorCodigoBarra) {
        String dsCodigoBarra = geraCodigodeBarrasFebraban(guia,valorCodigoBarra);

        guia.setDsCodigoBarra(dsCodigoBarra);
        guia.setCodigoParaBaixa(dsCodigoBarra); /* o nosso numero do febrabam eh o proprio codigo de barra */
        guia.setLinhaDigitavel(new MontaLinhaDigitavelFebraban().montaLinhaDigitavelFebraban(dsCodigoBarra));
    }

    private IConfiguracaoBoleto criaConfiguracaoDoBoleto(StmGuiaModel guia,Double valorCodigoBarra) {
        ConfiguracaoBoletoCN configuracaoBoleto = new ConfiguracaoBoletoCN();
        configuracaoBoleto.setDtVencimento(guia.dataDeVencimento());
        configuracaoBoleto.setVlDocumento(valorCodigoBarra);
        configuracaoBoleto.setNrGuia(guia.getNrGuia());
        configuracaoBoleto.setConfiguracaoConvenio(criaConfiguracaoConvenio(guia));
        // Falls back to parcel number 1 when the guia reports none; otherwise the reported number
        // is truncated to int.
        configuracaoBoleto.setNrParcela(guia.buscarNumeroDaParcelaParaAGuia() == null ? 1 : guia.buscarNumeroDaParcelaParaAGuia().intValue());
        return configuracaoBoleto;
    }

    /**
     * Copies convenio data into the configuration read by both factories; the convenio, its
     * agencia, the agencia's pk and banco must all be non-null. The convenio number passes through
     * TreatNull.getString.
     */
    private IConfiguracaoConvenio criaConfiguracaoConvenio(StmGuiaModel guia) {
        ConfiguracaoConvenio configuracaoConvenio = new ConfiguracaoConvenio();
        StmConvenioModel convenio = guia.getCarne().getConvenio();

        configuracaoConvenio.setNumeroDePosicoesDoNossoNumero(convenio.getNrPosicoesNossoNumero());
        configuracaoConvenio.setNumeroCedenteConvenio(convenio.getNrCedente());
        configuracaoConvenio.setNumeroCedenteDigitoConvenio(obterNumeroCedenteDigito(convenio.getNrCedenteDigito()));
        configuracaoConvenio.setCodAgenciaConvenio(convenio.getAgencia().getPk().getCodAgencia());
        configuracaoConvenio.setCodBancoConvenio(convenio.getAgencia().getBanco().getCodBanco());
        configuracaoConvenio.setCarteira(convenio.getDsCarteira());
        configuracaoConvenio.setNumeroDoConvenio(TreatNull.getString(convenio.getNrConvenio()));
        configuracaoConvenio.setNumeroOperacaoConvenio(convenio.getNrOperacao());
        configuracaoConvenio.setNumeroDoPosto(convenio.getNrPosto());
        return configuracaoConvenio;
    }

    /* retorna null quando o digito do cedente nao eh numerico */
    private Integer obterNumeroCedenteDigito(String nrCedenteDigito) {
        try {
            // Any exception becomes null, so a null digit and non-numeric text such as "X" are
            // both passed on as null.
            return Integer.parseInt(nrCedenteDigito);
        }catch (Exception e){
            return null;
        }
    }

    private String geraCodigodeBarrasFebraban(StmGuiaModel guia,Double valorCodigoBarra) {
        // The default allows payment after the due date; the checks below can only switch it to
        // not allowed.
        TpValorCodBarraType tpValorCodBarra = TpValorCodBarraType.PERMITE_PAGAMENTO_APOS_VENCIMENTO;

        // && binds tighter than ||, so the last test means "parcel number present and equal to 0".
        // Example: parcel 0 blocks late payment, while a null parcel number leaves the decision to
        // the first two tests.
        if (guia.ehCotaUnica() ||
            guia.getCarne().getConvenio().isImpedeRecebimentoPosVencimento() ||
            guia.buscarNumeroDaParcelaParaAGuia() != null && guia.buscarNumeroDaParcelaParaAGuia().intValue() == 0) {
            tpValorCodBarra = TpValorCodBarraType.NAO_PERMITE_PAGAMENTO_APOS_VENCIMENTO;
        }


        try {
            String nrConvenioFebraban = guia.getCarne().getConvenio().getNrConvenio();
            return new BarcodeFebrabanBO().getNrCodigoBarras(
                    auxSession.getEntidade().getCodEntidade(),
                    guia,valorCodigoBarra,
                    nrConvenioFebraban,
                    guia.dataDeVencimento(),
                    tpValorCodBarra);
        } catch (ExceptionBusiness e) {
            e.printStackTrace();
            // The original stack trace is printed, and only its message is carried into the new
            // exception after a fixed prefix.
            throw new ExceptionBusiness("\nNão foi possível gerar código de barra para febraban.\n"+e.getMessage());
        }
    }

}
