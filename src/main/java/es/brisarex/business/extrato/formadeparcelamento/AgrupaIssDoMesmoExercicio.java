/*
 * For each registration, moves installments that carry a competence out of the original-form ISSQN
 * entries of an exercise year into one leader form for that year, hiding each entry whose
 * installments moved and recording it on the leader's entry. The leader is the first original form
 * met and is replaced only when a form of another year appears, so same-year entries are gathered
 * only while they come one after another. A second pass then gives each ISSQN entry that absorbed
 * others a group description counted in competences. The statement is changed in place and
 * returned.
 */
package es.brisarex.business.extrato.formadeparcelamento;

import es.brisarex.business.extrato.formadeparcelamento.model.ExtratoSinteticoCadastroModel;
import es.brisarex.business.extrato.formadeparcelamento.model.ExtratoSinteticoFormaParcelamentoModel;
import es.brisarex.business.extrato.formadeparcelamento.model.ExtratoSinteticoLancamentoModel;
import es.brisarex.business.extrato.formadeparcelamento.model.ExtratoSinteticoModel;
import es.brisarex.business.extrato.formadeparcelamento.model.ExtratoSinteticoParcelaModel;
import es.model.stm.types.TpFormaParcelamentoType;
import es.model.stm.types.TpTributoType;

import java.util.ArrayList;
import java.util.List;

// Agrupa competências de ISS do mesmo exercício ocultando o lançamento
public class AgrupaIssDoMesmoExercicio {

   /**
    * Builds the group description in the second pass.
    */
   private final MontaDescritivoSituacaoDividaService montaDescritivo
         = new MontaDescritivoSituacaoDividaService();

   public ExtratoSinteticoModel agruparIssEOcultaLancamento(ExtratoSinteticoModel extrato) {
      
      for (ExtratoSinteticoCadastroModel cadastro : extrato.getCadastros()) {
         // Pega competencia para agrupar
         ExtratoSinteticoFormaParcelamentoModel formaParcelamentoAgrupadora = null;
         // Encontrou pelo menos um lancamento original em divida ativa
         boolean temDivida = false;
         
         for (ExtratoSinteticoLancamentoModel lancamento : cadastro.getLancamentos()) {
            if (TpTributoType.ISSQN.equals(lancamento.getTpTributo())) {
               for (ExtratoSinteticoFormaParcelamentoModel formaParcelamento : lancamento.getFormasParcelamento()) {
                  if (TpFormaParcelamentoType.ORIGINAL.equals(formaParcelamento.getTpFormaParcelamento())) {
                     // Encontrei iss original
                     if (formaParcelamentoAgrupadora == null
                           || !formaParcelamentoAgrupadora.getLancamento().getNrExercicio().equals(lancamento.getNrExercicio())) {
                        // Somente altera o lançamento agrupador caso ele não seja do mesmo exercício
                        formaParcelamentoAgrupadora = formaParcelamento;
                     }
                     
                     // Moved installments are removed only after the loop over this form's
                     // installments ends, not while iterating it.
                     List<Integer> parcelasARemover = new ArrayList<>();
                     
                     // The leader's own installments are never moved, since they fail the
                     // differing-form-id test; installments without a competence stay where they
                     // are.
                     for (ExtratoSinteticoParcelaModel parcela : formaParcelamento.getParcelas()) {
                        
                        // Parcelas com competência do mesmo exercício, vindas de outra forma de parcelamento
                        if (parcela.getDsCompetencia() != null 
                              && !parcela.getDsCompetencia().trim().isEmpty()
                              && parcela.getFormaParcelamento().getLancamento().getNrExercicio().equals(formaParcelamentoAgrupadora.getLancamento().getNrExercicio())
                              && !parcela.getFormaParcelamento()
                                         .getIdFormaParcelamento()
                                         .equals(formaParcelamentoAgrupadora.getIdFormaParcelamento())) {
                           // Move para a forma de parcelamento agrupadora
                           formaParcelamentoAgrupadora.adicionarParcela(parcela);
                           
                           parcelasARemover.add(parcela.getIdParcela());
                        }
                     }
                     
                     // The leader is flagged when the current entry's original is in active debt,
                     // including when the current entry is the leader itself.
                     if (temDivida || lancamento.getIsLancamentoOriginalEmDividaAtiva()) {
                        
                        formaParcelamentoAgrupadora.setExisteAlgumLancamentoComLancamentoOriginalEmDividaAtiva(true);
                     }
                     
                     // Remove parcelas que foram movidas para forma de parcelamento agrupadora
                     for (Integer idParcelaARemover : parcelasARemover) {
                        formaParcelamento.removerParcelaPorId(idParcelaARemover);
                     }

                     // Only an entry that gave up at least one installment is hidden and absorbed,
                     // so the leader's entry stays visible.
                     if (!parcelasARemover.isEmpty()) {
                        // Oculta lancamento pois suas parcelas foram movidas
                        lancamento.setExibir(false);
                        formaParcelamentoAgrupadora.adicionarIdFormaParcelamentoAgrupado(formaParcelamento.getIdFormaParcelamento());
                        // The leader's comma-separated id list grows by this entry's id.
                        formaParcelamentoAgrupadora.getLancamento().setIdsLancamentosAgrupados(formaParcelamentoAgrupadora.getLancamento().getIdsLancamentosAgrupados() + "," + lancamento.getIdLancamento());
                        formaParcelamentoAgrupadora.getLancamento().absorve(lancamento);
                     }
                  }
               }
            }
         } 
         
         // Runs after all moves so each leader's set of absorbed entries is complete before its
         // description is built; entries that absorbed nothing keep theirs.
         for (ExtratoSinteticoLancamentoModel lancamento : cadastro.getLancamentos()) {
            if (TpTributoType.ISSQN.equals(lancamento.getTpTributo())
                  && !lancamento.getLancamentosAbsorvidos().isEmpty()) {
               // quando o lancamento representa um grupo mais de um lançamento aplica o descritivo do grupo
               lancamento.setDescricaoDividaAtiva(montaDescritivo.deGrupo(
                     lancamento.getGrupoQueRepresenta(), RotuloUnidade.COMPETENCIAS));
            }
         }
            
      }
      
      return extrato;
   }
   
}
