/*
 * Chooses the territorial tax rate for a vacant urban lot by zone. Each rate that is not for built
 * properties is tested in list order against the property's characteristics, public services, zone
 * and minimum lot area; the chosen rate then goes through zone-based progression. A special rule
 * for one entity can force the rate to 1 for low-value properties with a building under
 * construction and a recent permit. If every rate fails, the calculation aborts.
 */
package es.brisarex.business.calculo.iptu.imposto.itu;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TreatNull;
import es.brisarex.business.ImovelUrbanoBO;
import es.brisarex.business.calculo.iptu.imposto.ImpostoAliquotaCalcModel;
import es.brisarex.dao.DaoBase;
import es.brisarex.dao.IDaoBase;
import es.dao.Conexao;
import es.model.sgpm.model.PessoaModel;
import es.model.stm.model.StmEdificacaoModel;
import es.model.stm.model.StmImovelUrbanoModel;
import es.model.stm.model.StmImpostoModel;
import es.model.stm.model.StmImpostoZonaModel;
import es.model.stm.model.StmZonaModel;
import es.model.stm.types.IsEdificadoType;
import es.model.stm.types.TpMoedaCalculoType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

public class ImpostoTerritorialZona extends BaseImpostoITU {

   public ImpostoTerritorialZona(IDaoBase dao, StmImpostoModel impostoDescManual,
         TpMoedaCalculoType moedaCalculo, Double vlCotacaoIndiceDefault, Double vlCotacaoIndiceOutraMoeda) throws Exception {
      super(dao, impostoDescManual, moedaCalculo, vlCotacaoIndiceDefault, vlCotacaoIndiceOutraMoeda);
   }

   @Override
   protected void setAliquotas() throws Exception {
      for (ImpostoAliquotaCalcModel aliquotaCalc : aliquotasCalc) {
         aliquotaCalc.setZonas(new ArrayList<>());
         for (StmImpostoZonaModel impostoZona : aliquotaCalc.getImpostoAliquota().getImpostoZonaCollection()) {
            aliquotaCalc.getZonas().add(impostoZona.getZona());
         }
      }
   }

   /**
    * Compares zones by integer id, so two zone objects with the same id match. An empty zone list
    * returns false without ever checking the property's zone.
    */
   protected boolean hasZona(ImpostoAliquotaCalcModel aliquotaCalc) {

      for (StmImpostoZonaModel impostoZona : aliquotaCalc.getImpostoAliquota().getImpostoZonaCollection()) {

         zonaDoImovelNaoPodeEstarNula(imovelCalc.getStmImovelUrbanoModel());
         StmZonaModel zonaDoImovel = imovelCalc.getStmImovelUrbanoModel().getLote().getQuadra().getSetor().getZona();

         if (zonaDoImovel.getIdZona().intValue() == impostoZona.getZona().getIdZona().intValue())
            return true;
      }

      return false;
   }

   @Override
   protected void setAliquota() throws Exception {

      vlAliquota = (double) 0;

      // Order matters. A rate without a minimum area sets vlAliquota and continues, so a later
      // matching rate can overwrite it. A rate with a minimum area that the lot meets stops the
      // search. For example, with a 300 m² lot, a rate "above 500" is skipped and a following rate
      // "above 200" wins.
      for (ImpostoAliquotaCalcModel aliquotaCalc : aliquotasCalc) {

         if (aliquotaCalc.getImpostoAliquota().getAliquota().getIsEdificado().equals(IsEdificadoType.SIM)) {
            continue;
         }

         boolean exitezona = hasZona(aliquotaCalc);

         // This check does not depend on the current rate. When it holds, the rate is 1 for every
         // rate that is not for built properties, and zone or area matching is bypassed.
         if (possuiEdificacaoEmContrucaoComAlvaraValidoRegraToledo(imovelCalc.getStmImovelUrbanoModel().getEdificacoes())) {
            vlAliquota = (double) 1;
            continue;
         }

         if (hasCaracteristicas(aliquotaCalc) && exitezona
               && atendeAsCondicoesDeServicosPublicos(aliquotaCalc.getImpostoAliquota())) {

            if (aliquotaCalc.getImpostoAliquota().getQtM2AcimaDe() == null) {
               vlAliquota = aliquotaCalc.getImpostoAliquota().getVlAliquotaImposto();
               vlAliquota = setProgressaoAliquota(aliquotaCalc);
               continue;
            }

            double metragemMinimaDaAliquota = aliquotaCalc.getImpostoAliquota().getQtM2AcimaDe();

            if (areaDoLoteMenorQueMetragemDaAliquota(metragemMinimaDaAliquota)) {
               continue;
            }

            vlAliquota = aliquotaCalc.getImpostoAliquota().getVlAliquotaImposto();
            vlAliquota = setProgressaoAliquota(aliquotaCalc);
            break;
         }
         
      }

      // A matched rate whose stored value is zero is also reported as not found.
      if (vlAliquota == 0) {
         throw new Exception("Aliquota não encontrada, inscricao: " + imovelCalc.getStmImovelUrbanoModel().getNrInscricaoImovel());
      }
   }

   private boolean areaDoLoteMenorQueMetragemDaAliquota(double metragemMinimaDaAliquota) {
      return imovelCalc.getStmImovelUrbanoModel().getLote().getQtAreaTotalLote() < metragemMinimaDaAliquota;
   }

   private boolean possuiEdificacaoEmContrucaoComAlvaraValidoRegraToledo(
         Collection<StmEdificacaoModel> edificacoes) {

      // The rule applies only to properties flagged for that entity, and never when the logged-in
      // operator's login is "teste" in any letter case.
      if (!imovelCalc.getEhEntidadeToledo()) {
         return false;
      }
      
      if(super.getDao().getAuxSession().getOperadorLogado().getLogin().toLowerCase().equals("teste")) {
         return false;
      }

      /**
       * Regra só se aplica quando o valor venal do imóvel urbano for igual ou menor que a base de cálculo. 
       * Esta varia (baseCalculo= 1854 x vlIndice) e Quando exceder a base de calculo, regra não se aplica.
       */
      
      Double valorIndice=TreatNull.getDouble(vlCotacaoIndiceDefault)>0?
            vlCotacaoIndiceDefault:TreatNull.getDouble(vlCotacaoIndiceOutraMoeda); 
      
      // For example, an index quote of 2.0 gives a base of 3708. A market value of 3000 stays
      // eligible, while 4000 returns false. If both quotes are zero or null, the base is 0 and any
      // positive value excludes the property.
      Double valorBaseRegra = 1854*valorIndice;
      Double valorVenalCalculado = imovelCalc.getValorVenalDoImovel();
      
      if(valorVenalCalculado>valorBaseRegra) {
        return false;
      }
      StmImovelUrbanoModel imovel = imovelCalc.getStmImovelUrbanoModel();

      PessoaModel pessoa = imovel.proprietario();
      // An owner with more than one active property is excluded. This costs a separate database
      // query.
      if (pessoa != null && pessoa.getPessoaPosseCollection() != null) {
         if (pessoaPossuiMaisDeUmImovelAtivo(pessoa.getCodPessoa()))
            return false;
      }

      if (imovel.possuiEdificacaoNaoAtivaMaisEmContrucao()) {

         for (StmEdificacaoModel edificacao : edificacoes) {
            if (edificacao.estaEmContrucao()) {

               if (edificacao.getDtProcessoAlvaraConstrucao() == null) {
                  continue;
               }

               Calendar dataProcessoAlvara = Calendar.getInstance();
               dataProcessoAlvara.setTime(edificacao.getDtProcessoAlvaraConstrucao());
               // Adds two years (24 months) to the permit process date.
               dataProcessoAlvara.add(Calendar.YEAR, 2);

               // Strictly later than the calculation date. For example, a permit processed 18
               // months before the calculation date ends 6 months after it and qualifies. A permit
               // processed exactly 24 months before does not.
               if (alvaraEstaValidoNoPrazoDe24Meses(dataProcessoAlvara)) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   private boolean alvaraEstaValidoNoPrazoDe24Meses(Calendar dataProcessoAlvara) {
      return dataProcessoAlvara.getTime().compareTo(imovelCalc.getDtCalculo()) > 0;
   }

   @Override
   protected Boolean isValidImovel() throws Exception {

      if (imovelCalc.getStImoveisParaCalculo() == null)
         return true;
      return imovelCalc.getStmImovelUrbanoModel().getStImovelUrbano()
            .equals(imovelCalc.getStImoveisParaCalculo());
   }

   @Override
   protected Double setProgressaoAliquota(ImpostoAliquotaCalcModel aliquotaCalc) throws Exception {

      // A rate with a null or empty zone list is rejected here, before any progression is
      // attempted.
      if (naoHaZonaInformadaNaAliquota(aliquotaCalc)) {
         throw new ExceptionBusiness("Não foram informadas as zonas para a Alíquota: "
               + aliquotaCalc.getImpostoAliquota().getDsImpostoAliquota());
      }

      StmImovelUrbanoModel imovel = imovelCalc.getStmImovelUrbanoModel();

      for (StmImpostoZonaModel impostoZona : aliquotaCalc.getImpostoAliquota().getImpostoZonaCollection()) {

         if (impostoZona.getZona() == null)
            throw new ExceptionBusiness("Não foi possivel ler a informação da zona na alíquota ITU");

         zonaDoImovelNaoPodeEstarNula(imovel);

         // Uses compareTo on the ids, so the first configured zone equal to the property's zone
         // triggers progression. With no zone match, the rate's base value is returned unchanged.
         if (impostoZona.getZona().getIdZona()
               .compareTo(imovel.getLote().getQuadra().getSetor().getZona().getIdZona()) == 0) {
            return progredirAliquota(aliquotaCalc);
         }
      }

      return aliquotaCalc.getImpostoAliquota().getVlAliquotaImposto();
   }

   private void zonaDoImovelNaoPodeEstarNula(StmImovelUrbanoModel imovel) {
      if (imovel == null || imovel.getLote() == null || imovel.getLote().getQuadra() == null
            || imovel.getLote().getQuadra().getSetor() == null
            || imovel.getLote().getQuadra().getSetor().getZona() == null) {
         throw new ExceptionBusiness("Não foi possível determinar a zona à qual pertence o imóvel");
      }
   }

   private boolean naoHaZonaInformadaNaAliquota(ImpostoAliquotaCalcModel aliquotaCalc) {
      return aliquotaCalc.getImpostoAliquota().getImpostoZonaCollection() == null
            || aliquotaCalc.getImpostoAliquota().getImpostoZonaCollection().size() == 0;
   }

   private boolean pessoaPossuiMaisDeUmImovelAtivo(Integer codPessoa) {
     // Opens its own connection and entity manager for this one query, and the try-with-resources
     // block closes them on return or on an exception.
     try (Conexao conexao = new Conexao()){

         ImovelUrbanoBO imovelUrbanoBO = new ImovelUrbanoBO(new DaoBase(conexao.getEntityManager(), null));
         return imovelUrbanoBO.pessoaPossuiMaisDeUmImovelAtivo(codPessoa);

     }
   }
}
