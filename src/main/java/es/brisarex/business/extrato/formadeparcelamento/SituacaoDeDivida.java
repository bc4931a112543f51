package es.brisarex.business.extrato.formadeparcelamento;

/**
 * Contrato minimo para calcular o descritivo da situacao de divida de uma linha,
 * seja ela uma linha singular ou consolidada de um grupo.
 * <ul>
 *   <li>{@link #getNrCertidaoLancamentoOriginal()} devolve o(s) nrCertidaoLancamentoOriginal
 *       da linha.</li>
 *   <li>{@link #getCertidoesAgrupadas()} devolve as certidoes agrupadas da linha,
 *       separadas por virgula quando houver mais de uma.</li>
 * </ul>
 */
public interface SituacaoDeDivida {

   /**
    * Boxed Boolean flags are unboxed by callers, so implementations should not return null.
    */
   Boolean getIsSuspensaoExecucaoFiscal();

   /**
    * Primitive, unlike the other flags, so it can never be null.
    */
   boolean getIsCertidaoProtestada(); 

   Boolean getIsExecucaoFiscal();

   Boolean getIsCertidaoEmitida();

   Boolean getIsDividaAtiva();

   String getNrCertidaoLancamentoOriginal();

   String getCertidoesAgrupadas();
}
