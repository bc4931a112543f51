package es.brisarex.business.extrato.formadeparcelamento;

import es.brucutu.utils.TreatNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Monta o descritivo da situacao de divida conforme os booleans.
 * O padrão segue duas abordagens distintas:
 * <ul>
 *   <li>{@link #deLancamento(SituacaoDeDivida)} — um unico lancamento, formatação simples</li>
 *   <li>{@link #deGrupo(Collection, RotuloUnidade)} — visao aglutinada de varias linhas,
 *       destacando abrangencia parcial e listando as certidoes distintas</li>
 * </ul>
 */
public class MontaDescritivoSituacaoDividaService {

   /**
    * Separator is inserted only between pieces, never before the first one.
    */
   private static final String SEPARADOR = " | ";

   /**
    * Descritivo de uma unica linha. Para as certidoes agrupadas, diferencia
    * singular/plural com base na virgula.
    */
   public String deLancamento(SituacaoDeDivida lancamento) {
      StringBuilder descritivo = new StringBuilder();

      // Boolean getters are unboxed, so a null flag throws NullPointerException.
      if (lancamento.getIsSuspensaoExecucaoFiscal()) {
         descritivo.append("<span style='color:red;' > - Execu\u00e7\u00e3o Fiscal Suspensa</span>");
      }

      String nrCertidao = TreatNull.getString(lancamento.getNrCertidaoLancamentoOriginal());

      if (lancamento.getIsCertidaoProtestada()) {
         acrescenta(descritivo, "<span style='color:green;' > - D\u00edvida Protestada - Iniciada a execu\u00e7\u00e3o - CERTID\u00c3O: " + nrCertidao + "</span>");
      }

      if (lancamento.getIsExecucaoFiscal()) {
         acrescenta(descritivo, "<span style='color:red;' > - Em Execu\u00e7\u00e3o Fiscal - CERTID\u00c3O: "+nrCertidao+"</span>");
      } else if (lancamento.getIsCertidaoEmitida()) {
         String certidoes = TreatNull.getString(lancamento.getCertidoesAgrupadas());
         acrescenta(descritivo, "<span style='color:red;' > - Processo de execu\u00e7\u00e3o iniciado - " + rotuloCertidao(certidoes) + "</span>");
      } else if (lancamento.getIsDividaAtiva()) {
         acrescenta(descritivo, "<span style='color:blue;' > - Em D\u00edvida Ativa</span>");
      }

      return descritivo.toString();
   }

   private void acrescenta(StringBuilder descritivo, String trecho) {
      if (descritivo.length() > 0) {
         descritivo.append(SEPARADOR);
      }
      descritivo.append(trecho);
   }

   /**
    * Plural is chosen just by the presence of a comma, so "12, 34" gives CERTIDÕES and "12" gives
    * CERTIDÃO.
    */
   private String rotuloCertidao(String certidoes) {
      return certidoes.contains(",") ? "CERTID\u00d5ES: " + certidoes : "CERTID\u00c3O: " + certidoes;
   }

   /**
    * Descritivo aglutinado de um grupo de linhas. Cada bullet indica abrangencia parcial
    * (quando a situacao cobre apenas parte do grupo) e, quando aplicavel, lista em ordem
    * as certidoes distintas dos lancamentos que a compuseram.
    *
    * @param lancamentosDoGrupo as linhas que representam este item aglutinado
    * @param rotulo rotulo generico do agrupamento (competencias, lancamentos, etc.)
    */
   public String deGrupo(Collection<? extends SituacaoDeDivida> lancamentosDoGrupo, RotuloUnidade rotulo) {
      int total = lancamentosDoGrupo.size();
      if (total == 0) {
         return "";
      }

      int suspensos = 0;
      int protestados = 0;
      int emExecucao = 0;
      int comCertidaoEmitida = 0;
      int emDividaAtiva = 0;

      // LinkedHashSet drops duplicate certificate numbers; the order is then replaced by sorting
      // in junta.
      Set<String> certidoesProtestadas = new LinkedHashSet<>();
      Set<String> certidoesEmExecucao = new LinkedHashSet<>();
      Set<String> certidoesEmitidas = new LinkedHashSet<>();

      for (SituacaoDeDivida lancamento : lancamentosDoGrupo) {
         if (lancamento.getIsSuspensaoExecucaoFiscal()) {
            suspensos++;
         }

         if (lancamento.getIsCertidaoProtestada()) {
            protestados++;
            acrescentaSeInformada(certidoesProtestadas, lancamento.getNrCertidaoLancamentoOriginal());
         }

         if (lancamento.getIsExecucaoFiscal()) {
            emExecucao++;
            acrescentaSeInformada(certidoesEmExecucao, lancamento.getNrCertidaoLancamentoOriginal());
         } else if (lancamento.getIsCertidaoEmitida()) {
            comCertidaoEmitida++;
            // The row's certificates come joined with ", "; each one is stored on its own, so rows
            // with "1, 2" and "2" list 1 and 2 once.
            for (String certidao : TreatNull.getString(lancamento.getCertidoesAgrupadas()).split(", ")) {
               acrescentaSeInformada(certidoesEmitidas, certidao);
            }
         } else if (lancamento.getIsDividaAtiva()) {
            emDividaAtiva++;
         }
      }

      StringBuilder descritivo = new StringBuilder();

      if (suspensos > 0) {
         acrescenta(descritivo, "<span style='color:red;' > - Execu\u00e7\u00e3o Fiscal Suspensa"
               + abrangencia(suspensos, total, rotulo) + "</span>");
      }

      if (protestados > 0) {
         acrescenta(descritivo, "<span style='color:green;' > - D\u00edvida Protestada - Iniciada a execu\u00e7\u00e3o"
               + abrangencia(protestados, total, rotulo) + " - " + rotuloCertidao(junta(certidoesProtestadas)) + "</span>");
      }

      if (emExecucao > 0) {
         acrescenta(descritivo, "<span style='color:red;' > - Em Execu\u00e7\u00e3o Fiscal"
               + abrangencia(emExecucao, total, rotulo) + " - " + rotuloCertidao(junta(certidoesEmExecucao)) + "</span>");
      }

      if (comCertidaoEmitida > 0) {
         acrescenta(descritivo, "<span style='color:red;' > - Processo de execu\u00e7\u00e3o iniciado"
               + abrangencia(comCertidaoEmitida, total, rotulo) + " - " + rotuloCertidao(junta(certidoesEmitidas)) + "</span>");
      }

      if (emDividaAtiva > 0) {
         acrescenta(descritivo, "<span style='color:blue;' > - Em D\u00edvida Ativa"
               + abrangencia(emDividaAtiva, total, rotulo) + "</span>");
      }

      return descritivo.toString();
   }

   /**
    * Null or empty certificate numbers are skipped, so the label may end with an empty list.
    */
   private void acrescentaSeInformada(Set<String> destino, String certidao) {
      String valor = TreatNull.getString(certidao);
      if (valor.length() > 0) {
         destino.add(valor);
      }
   }

   private String junta(Set<String> certidoes) {
      List<String> ordenadas = new ArrayList<>(certidoes);
      // Sorting is lexicographic on strings, so "10" sorts before "9".
      Collections.sort(ordenadas);
      return String.join(", ", ordenadas);
   }

   /**
    * Empty when the situation covers the whole group. For example, 2 rows of 5 with COMPETENCIAS
    * gives " - 2 de 5 competências listadas".
    */
   private String abrangencia(int comASituacao, int total, RotuloUnidade rotulo) {
      if (comASituacao >= total) {
         return "";
      }
      return " - " + comASituacao + " de " + total + " " + rotulo.getTexto();
   }
}
