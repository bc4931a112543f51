package es.brisarex.business.reports.barcode;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TreatDate;
import es.model.stm.model.StmGuiaModel;
import es.utilitarios.guias.CodigoDeBarrasUtil;

import java.util.Date;

/**
 * Codigo de barras de arrecadacao FEBRABAN (44 posicoes): 8 (arrecadacao), 1 (prefeituras), 6 (valor efetivo, digito
 * pelo modulo 10), o digito geral, o valor em centavos (11), o codigo FEBRABAN do convenio (4) e o campo livre (25):
 * vencimento AAAAMMDD, entidade (4), numero da guia (12) e 1 quando aceita pagamento depois do vencimento, 0 quando
 * nao.
 */
public class BarcodeFebrabanBO {

	public String getNrCodigoBarras(Integer codEntidade, StmGuiaModel guia, Double valor, String nrConvenioFebraban, Date vencimento,
			TpValorCodBarraType tpValorCodBarra) {
		// The agreement code must be exactly four digits. Any other length would shift every field
		// after it, and the check digit would be computed over the wrong positions.
		if (nrConvenioFebraban == null || !nrConvenioFebraban.matches("\\d{4}")) {
			throw new ExceptionBusiness("O c\u00f3digo FEBRABAN do conv\u00eanio deve ter 4 d\u00edgitos: " + nrConvenioFebraban);
		}
		// Without the check digit this is 3 + 11 + 4 + 8 + 4 + 12 + 1 = 43 characters.
		String semDigito = "816" + CodigoDeBarrasUtil.centavos(valor, 11) + nrConvenioFebraban + TreatDate.formatar(vencimento, "yyyyMMdd")
				+ CodigoDeBarrasUtil.numero(codEntidade, 4) + CodigoDeBarrasUtil.numero(guia.getNrGuia(), 12)
				+ (TpValorCodBarraType.PERMITE_PAGAMENTO_APOS_VENCIMENTO.equals(tpValorCodBarra) ? "1" : "0");
		// The general check digit is computed over those 43 digits and goes in the fourth
		// position, right after "816": 3 + 1 + 40 = 44.
		return semDigito.substring(0, 3) + CodigoDeBarrasUtil.modulo10(semDigito) + semDigito.substring(3);
	}
}
