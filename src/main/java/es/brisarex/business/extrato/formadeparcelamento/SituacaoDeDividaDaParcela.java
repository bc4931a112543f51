/*
 * Debt flags, certificate number and ISS movement date of one installment, read by the tooltip
 * text and color builder.
 */
package es.brisarex.business.extrato.formadeparcelamento;

import java.util.Date;

public interface SituacaoDeDividaDaParcela {
	Date getDtMovimentoIssqn();
	Boolean getIsSuspensaoExecucaoFiscal();
	Boolean getIsExecucaoFiscal();
	Boolean getIsLancamentoOriginalEmExecucaoFiscal();
	Boolean getIsLancamentoOriginalEmDividaAtiva();
	Boolean getIsDividaAtiva();
	String getNrCertidaoExecucaoFiscal();
	boolean cancelada();
}
