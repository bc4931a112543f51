/*
 * Turns an installment's debt flags into tooltip text and a color, checking the flags in one fixed
 * priority where only the first true flag counts. An ISS movement date line is added first
 * whenever that date is present, even if no flag is set.
 */
package es.brisarex.business.extrato.formadeparcelamento;

import java.text.SimpleDateFormat;

/**
 * Responsavel por conter toda regra de cada um dos tooltip de acordo com situacao
 *
 */
public class MontaToolTipDaParcelaService {

    private static final String FORMATO_DATA_MOVIMENTO = "dd/MM/yyyy";

    public String texto(SituacaoDeDividaDaParcela parcela) {
        StringBuilder tooltip = new StringBuilder();

        // Imprime a data de movimento do ISS
        if (parcela.getDtMovimentoIssqn() != null) {
            // A new SimpleDateFormat is built per call, formatting as day/month/four-digit year.
            tooltip.append("Data Movimento ISS: " + new SimpleDateFormat(FORMATO_DATA_MOVIMENTO).format(parcela.getDtMovimentoIssqn()) + "\n");
        }

        // Verifico a situacao
        if (parcela.getIsSuspensaoExecucaoFiscal()) {
            tooltip.append("Execução fiscal suspensa");

        } else if (parcela.getIsExecucaoFiscal()) {
            tooltip.append("Em execução fiscal");

            // The certificate number is appended only when present, both here and for debt whose
            // original is in active debt.
            if (parcela.getNrCertidaoExecucaoFiscal() != null) {
                tooltip.append(" - Certidao n° " + parcela.getNrCertidaoExecucaoFiscal());
            }

        } else if (parcela.getIsLancamentoOriginalEmExecucaoFiscal()) {
            tooltip.append("Dívida original em execução fiscal");

        } else if (parcela.getIsLancamentoOriginalEmDividaAtiva()) {
            tooltip.append("Dívida original em dívida ativa");

            if (parcela.getNrCertidaoExecucaoFiscal() != null) {
                tooltip.append(" | Certidão: " + parcela.getNrCertidaoExecucaoFiscal());
            }
        } else if (parcela.getIsDividaAtiva()) {
            tooltip.append("Em dívida ativa");

        } else if (parcela.cancelada()) {
            tooltip.append("Cancelado");
        }

        return tooltip.toString();
    }

    /**
     * Same priority as the text: red for suspension and both execution cases, blue for the two
     * active-debt cases, black otherwise.
     */
    public String cor(SituacaoDeDividaDaParcela parcela) {
        if (parcela.getIsSuspensaoExecucaoFiscal()) {
            return "red";
        } else if (parcela.getIsExecucaoFiscal()) {
            return "red";
        } else if (parcela.getIsLancamentoOriginalEmExecucaoFiscal()) {
            return "red";
        } else if (parcela.getIsLancamentoOriginalEmDividaAtiva()) {
            return "blue";
        } else if (parcela.getIsDividaAtiva()) {
            return "blue";
        } else if (parcela.cancelada()) {
            return "black";
        }

        // Cancelled and no-flag installments both end up black.
        return "black";
    }

}
