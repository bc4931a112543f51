package es.utilitarios.guias.compensacaonacional.codigodebarras;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TreatDate;
import es.utilitarios.guias.CodigoDeBarrasUtil;
import es.utilitarios.guias.compensacaonacional.nossonumero.NossoNumeroFactory;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Date;

/**
 * Codigo de barras do boleto de compensacao (44 posicoes): banco (3), moeda 9, digito geral (modulo 11, 1 no lugar de
 * 0), fator de vencimento (4), valor em centavos (10) e o campo livre do banco (25) com o nosso numero.
 */
public class CodigoDeBarrasFactory {

	/**
	 * Day zero of the due-date factor. Changing it shifts every factor and so every bar code.
	 */
	private static final LocalDate DATA_BASE = LocalDate.of(1997, 10, 7);

	/**
	 * Builds the 43 digits without the general digit, then inserts that digit at index 4, right
	 * after bank (3) and currency 9, giving 44.
	 */
	public String getCodigoDeBarra(IConfiguracaoBoleto boleto, String nossoNumero) {
		IConfiguracaoConvenio convenio = boleto.getConfiguracaoConvenio();
		// The bank code is unboxed. A null codBancoConvenio fails in campoLivre before anything is
		// returned.
		String semDigito = CodigoDeBarrasUtil.numero(convenio.getCodBancoConvenio(), 3) + "9" + fatorDeVencimento(boleto.getDtVencimento())
				+ CodigoDeBarrasUtil.centavos(boleto.getVlDocumento(), 10) + campoLivre(convenio, nossoNumero);
		int digito = CodigoDeBarrasUtil.modulo11(semDigito);
		// Modulo 11 may give 0, which is written as 1. For example, bank 001 gives "0019" followed
		// by the digit and the remaining 39 digits.
		return semDigito.substring(0, 4) + (digito == 0 ? 1 : digito) + semDigito.substring(4);
	}

	/**
	 * Dias de 07/10/1997 ao vencimento; depois de 9999 (21/02/2025) recomeca em 1000.
	 */
	private static String fatorDeVencimento(Date vencimento) {
		// The due date is formatted and parsed back to a LocalDate, so the time of day never
		// changes the day count.
		long dias = ChronoUnit.DAYS.between(DATA_BASE, LocalDate.parse(TreatDate.formatar(vencimento, "yyyy-MM-dd")));
		// Wraps into 1000..9999. For example, 9999 days gives 8999 % 9000 + 1000 = 9999, and 10000
		// days gives 9000 % 9000 + 1000 = 1000.
		return String.valueOf((dias - 1000) % 9000 + 1000);
	}

	/**
	 * Banco do Brasil: 000000, nosso numero de 17 e carteira; ou nosso numero de 11, agencia (4), conta (8) e carteira.
	 * Caixa (SIGCB): beneficiario (6) e digito, o nosso numero de 17 em tres trechos seguidos cada um de uma das duas
	 * primeiras posicoes dele, e o digito do campo (modulo 11).
	 */
	private static String campoLivre(IConfiguracaoConvenio convenio, String nossoNumero) {
		// This stays empty for any bank other than Banco do Brasil whose nosso numero is not 17
		// long. The length check below then throws.
		String campo = "";
		// Integer compared with an int constant, so this is a numeric comparison after unboxing.
		if (convenio.getCodBancoConvenio() == NossoNumeroFactory.BANCO_DO_BRASIL) {
			// Both forms reach 25 only with a 2-character carteira: 6+17+2, or 11+4+8+2.
			campo = nossoNumero.length() == 17 ? "000000" + nossoNumero + convenio.getCarteira()
					: nossoNumero + CodigoDeBarrasUtil.numero(convenio.getCodAgenciaConvenio(), 4)
							+ CodigoDeBarrasUtil.numero(convenio.getNumeroCedenteConvenio(), 8) + convenio.getCarteira();
		} else if (nossoNumero.length() == 17) {
			String beneficiario = CodigoDeBarrasUtil.numero(convenio.getNumeroCedenteConvenio(), 6);
			Integer digito = convenio.getNumeroCedenteDigitoConvenio();
			// The digit from the convenio wins. When it is null, it is modulo 11 of the padded
			// beneficiario. The layout is 6+1+3+1+3+1+9 = 24.
			campo = beneficiario + (digito != null ? digito : CodigoDeBarrasUtil.modulo11(beneficiario)) + nossoNumero.substring(2, 5)
					+ nossoNumero.charAt(0) + nossoNumero.substring(5, 8) + nossoNumero.charAt(1) + nossoNumero.substring(8);
			// The 25th position is modulo 11 over the first 24.
			campo += CodigoDeBarrasUtil.modulo11(campo);
		}
		// Any wrong length of nosso numero, carteira or convenio field ends here as a business
		// error, not as a bad bar code.
		if (campo.length() != 25) {
			throw new ExceptionBusiness("O nosso n\u00famero " + nossoNumero + " n\u00e3o forma o campo livre do banco " + convenio.getCodBancoConvenio()
					+ ": confira o conv\u00eanio.");
		}
		return campo;
	}
}
