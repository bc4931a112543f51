/*
 * Looks up the single carne emission configuration for one emission type, loading its convenio,
 * agencia and banco in the same query. Each public method fixes one TpEmissaoCarneType and
 * delegates to buscaConfiguracao. That method opens a session connection, runs the query and
 * throws ExceptionBusiness naming the type when nothing matches, so callers never receive null.
 */
package es.brisarex.business.guia;

import es.brucutu.business.ExceptionBusiness;
import es.brisarex.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.stm.model.StmConfiguracaoEmissaoCarneModel;
import es.model.stm.types.TpEmissaoCarneType;

public class ConfiguracaoEmissaoBO {



    /**
     * Session handed to each Conexao; every lookup opens and closes its own connection.
     */
    private AuxSessionModel auxSession;

    public ConfiguracaoEmissaoBO(AuxSessionModel auxSession) {
        this.auxSession = auxSession;
    }


    public StmConfiguracaoEmissaoCarneModel buscaConfiguracaoParaReceitasDiversas() {
        return buscaConfiguracao(TpEmissaoCarneType.RD);
    }

    public StmConfiguracaoEmissaoCarneModel buscaConfiguracaoParaContribuicaoDeMelhorias() {
        return buscaConfiguracao(TpEmissaoCarneType.CM);
    }

    public StmConfiguracaoEmissaoCarneModel buscaConfiguracaoParaQuitacao() {
        return buscaConfiguracao(TpEmissaoCarneType.QUITACAO);
    }

    public StmConfiguracaoEmissaoCarneModel buscaConfiguracaoParaParcelamento() {
        return buscaConfiguracao(TpEmissaoCarneType.PARCELAMENTO);
    }

    public StmConfiguracaoEmissaoCarneModel buscaConfiguracaoParaAtividadeEconomica() {
        return buscaConfiguracao(TpEmissaoCarneType.AE);
    }

    public StmConfiguracaoEmissaoCarneModel buscaConfiguracaoParaItbi() {
        return buscaConfiguracao(TpEmissaoCarneType.ITBI);
    }

    public StmConfiguracaoEmissaoCarneModel buscaConfiguracaoParaIptu() {
        return buscaConfiguracao(TpEmissaoCarneType.IPTU);
    }

    /**
     * Returns a configuration or throws; the query result is read as a single row per emission
     * type.
     */
    private StmConfiguracaoEmissaoCarneModel buscaConfiguracao(TpEmissaoCarneType tpEmissaoCarne) {
        // try-with-resources closes the connection also when the not-found exception is thrown.
        try ( Conexao conexao = new Conexao(auxSession)){

            ConsultaComParametros consulta;

            consulta = new ConsultaComParametros(StmConfiguracaoEmissaoCarneModel.class);
            consulta.concatenar(" SELECT c FROM StmConfiguracaoEmissaoCarneModel c ");
            // The inner fetch join drops configurations without a convenio, so they surface as
            // "not found". The left joins keep a convenio lacking agencia or banco, with those
            // left null.
            consulta.concatenar(" JOIN FETCH c.convenio convenio ");
            consulta.concatenar(" LEFT JOIN FETCH convenio.agencia agencia ");
            consulta.concatenar(" LEFT JOIN FETCH agencia.banco banco ");
            consulta.concatenar(" WHERE c.tpEmissaoCarne = :tpEmissaoCarne ");
            consulta.adicionarParametro("tpEmissaoCarne",tpEmissaoCarne);

            StmConfiguracaoEmissaoCarneModel configuracao = (StmConfiguracaoEmissaoCarneModel) conexao.buscarResultadoUnico(consulta);
            if(configuracao == null){
                // The message uses the type's descricao, so each emission type gets its own text.
                throw new ExceptionBusiness("Configuração do Carne para "+tpEmissaoCarne.getDescricao()+" não encontrada.");
            }

            return configuracao;
        }
    }


}
