/*
 * Computes the territorial tax for an urban property from value bands instead of a rate. The first
 * calculation rate that carries a non-empty band list supplies the bands, which are evaluated
 * against the property's market value and the default index quote. The result is written straight
 * into the property's tax amount, and the rate field stays zero.
 */
package es.brisarex.business.calculo.iptu.imposto.itu;

import es.brisarex.business.calculo.iptu.imposto.CalculoAliquotaPorFaixaValorVenal;
import es.brisarex.business.calculo.iptu.imposto.ImpostoAliquotaCalcModel;
import es.brisarex.dao.IDaoBase;
import es.model.stm.model.StmFaixaValorVenalAliquotaModel;
import es.model.stm.model.StmImpostoModel;
import es.model.stm.types.TpMoedaCalculoType;

import java.util.ArrayList;
import java.util.Collection;

public class ImpostoTerritorialPorFaixaValorVenal extends BaseImpostoITU{

    public ImpostoTerritorialPorFaixaValorVenal(IDaoBase dao, StmImpostoModel impostoDescManual, 
            TpMoedaCalculoType moedaCalculo, Double vlCotacaoIndiceDefault, Double vlCotacaoIndiceOutraMoeda) throws Exception {
        super(dao, impostoDescManual, moedaCalculo, vlCotacaoIndiceDefault, vlCotacaoIndiceOutraMoeda);
    }

    @Override
    protected Boolean isValidImovel() throws Exception {
        // With no status filter configured, every property qualifies; otherwise the property's
        // status must equal the filter exactly.
        if(imovelCalc.getStImoveisParaCalculo() == null)
            return true;
        return imovelCalc
              .getStmImovelUrbanoModel()
              .getStImovelUrbano()
              .equals(imovelCalc.getStImoveisParaCalculo());
    }
    
    @Override
    protected void setAliquotas() throws Exception {
        // As faixas de valor venal são lidas diretamente em setAliquota
    }

    @Override
    protected void setAliquota() throws Exception {
        vlAliquota = (double) 0;
        
        // Starts empty so that, when no rate has bands, the band calculation still receives an
        // empty collection instead of null.
        Collection<StmFaixaValorVenalAliquotaModel> faixas = new ArrayList();
        // Only the first rate with bands counts, so the order of aliquotasCalc decides which band
        // table is used when several have one.
        for(ImpostoAliquotaCalcModel aliquotaCalc : aliquotasCalc) {
            if(!aliquotaCalc.getImpostoAliquota().getFaixaValorVenalAliquotaCollection().isEmpty()) {
                faixas = aliquotaCalc.getImpostoAliquota().getFaixaValorVenalAliquotaCollection();
                break;
            }
        }
        
        // The market value and the default index quote go to the band calculator. The other
        // currency's quote is not passed here.
        Double valorCalculado = new CalculoAliquotaPorFaixaValorVenal(imovelCalc.getValorVenalDoImovel(), 
                vlCotacaoIndiceDefault, faixas)
                .calcularValorImposto();
        
        imovelCalc.setVlIptu(valorCalculado);
    }
}
