/*
 * Computes a fee amount from a band chosen by the property's zone and value. The property is
 * eligible only when it has the fee's land characteristics and the service is available. The band
 * lookup is a query on the fee, the zone and the property value; a missing band aborts the
 * calculation. processa prepares the property and then returns the value in the currency selected
 * at construction.
 */
package es.brisarex.business.calculo.iptu.taxa;

import es.brucutu.business.ExceptionBusiness;
import es.brisarex.business.calculo.iptu.ImovelUrbanoCalcModel;
import es.model.stm.model.StmFaixaModel;
import es.model.stm.types.RgCalculoTestadaType;
import es.model.stm.types.TpMoedaCalculoType;
import es.repositorio.stm.daos.iptu.taxa.IFaixaDAO;

public class FaixaZona extends BaseFaixa {

    public FaixaZona(IFaixaDAO faixaDAO, TaxaCalcModel taxaCalc, 
            TpMoedaCalculoType moedaCalculo, Double vlCotacaoIndiceDefault, 
            Double vlCotacaoIndiceOutraMoeda, RgCalculoTestadaType rgCalculoTestada) {
        super(faixaDAO, taxaCalc, moedaCalculo, vlCotacaoIndiceDefault, vlCotacaoIndiceOutraMoeda, rgCalculoTestada);
    }

    @Override
    protected Boolean isValidImovel()throws Exception {
        if(hasTerrenoCaracteristicasTaxa() && hasServicoDisponivel())
            return true;
        return false;
    }

    @Override
    protected void setFaixa() throws Exception {
        // Cleared first so that a failed lookup never leaves the previous property's band in
        // place.
        taxaCalc.setFaixa(null);
        
        StringBuilder sql = new StringBuilder();
        sql.append(" select ");
        sql.append("  faixa ");
        sql.append(" from ");
        sql.append("  StmFaixasZonaModel faixas ");
        sql.append("  join faixas.faixa faixa ");
        sql.append(" where ");
        // The parameters are positional: fee id, property zone id, then the property value.
        sql.append("  faixas.taxa.idTaxa = ? ");
        sql.append("  and faixas.zona.idZona = ? ");
        // Picks the band with the smallest upper limit that is not below the value. For example,
        // with limits 1000, 5000 and 10000 and a value of 3200, the band capped at 5000 is chosen.
        // A value of 12000 matches no band and throws.
        sql.append("  and ? <= faixa.vlLimiteMaximo ");
        sql.append(" order by ");
        sql.append("  faixa.vlLimiteMaximo ");
        
        StmFaixaModel faixa = getDao().searchFirstResult(StmFaixaModel.class, sql.toString(),
                taxaCalc.getTaxa().getIdTaxa(),
                imovelCalc.getStmImovelUrbanoModel().getLote().getQuadra().getSetor().getZona().getIdZona(),
                vlImovel);
        
        taxaCalc.setFaixa(faixa);

        if(taxaCalc.getFaixa() == null)
            throw new ExceptionBusiness(
                "Faixa Zona não encontrada para o tributo: " 
                +taxaCalc.getTaxa().getTributo().getIdTributo()
                +" "+taxaCalc.getTaxa().getTributo().getNmTributoReduzido()
                +" inscricao: "+imovelCalc.getStmImovelUrbanoModel().getNrInscricaoImovel()
                +" setor: "+imovelCalc.getStmImovelUrbanoModel().getLote().getQuadra().getSetor().getNrSetor());
    }
    
    @Override
    protected Double processa(ImovelUrbanoCalcModel imovelModel) throws Exception {
        // The area-summing flag is computed from the incoming model before setImovel runs.
        isSomarAreas = getIsSomarAreas(imovelModel);

        setImovel(imovelModel);
        // When setImovel leaves no property set, the fee is zero instead of an error.
        if(imovelCalc == null)
            return 0D;
        if(moedaCalculo.equals(TpMoedaCalculoType.MOEDA_DEFAULT))
            return getValorEmMoedaDefault();

        if(moedaCalculo.equals(TpMoedaCalculoType.MOEDA_CORRENTE))
            return getValorEmMoedaCorrente();

        if(moedaCalculo.equals(TpMoedaCalculoType.OUTRA_MOEDA))
            return getValorEmOutraMoeda();
        
        // Reached only when the currency is none of the three supported types.
        throw new ExceptionBusiness("Moeda não definida");
    }
}
