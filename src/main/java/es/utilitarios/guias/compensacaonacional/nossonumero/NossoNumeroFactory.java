package es.utilitarios.guias.compensacaonacional.nossonumero;

import es.brucutu.business.ExceptionBusiness;
import es.utilitarios.guias.CodigoDeBarrasUtil;
import es.utilitarios.guias.compensacaonacional.codigodebarras.IConfiguracaoBoleto;
import es.utilitarios.guias.compensacaonacional.codigodebarras.IConfiguracaoConvenio;

/**
 * Nosso numero do boleto, como vai no campo livre, pelo banco do convenio. O sequencial sao os ultimos algarismos do
 * numero da guia, tantos quantas as posicoes do convenio. Banco do Brasil: convenio e sequencial; Caixa (SIGCB):
 * carteira (1 registrada, 2 sem registro), 4 (emissao pelo beneficiario) e sequencial de 15.
 */
public class NossoNumeroFactory {

	public static final int BANCO_DO_BRASIL = 1;
	public static final int CAIXA = 104;

	public String getNossoNumero(IConfiguracaoBoleto boleto) {
		IConfiguracaoConvenio convenio = boleto.getConfiguracaoConvenio();
		// Unboxed: the convenio must have the number of positions set, or this throws
		// NullPointerException.
		int posicoes = convenio.getNumeroDePosicoesDoNossoNumero();
		// Keeps the last digits of the guia, zero-padded. For example, guia 1234567 with 5
		// positions gives 34567, and guia 42 gives 00042.
		String sequencial = CodigoDeBarrasUtil.numero(boleto.getNrGuia() % (long) Math.pow(10, posicoes), posicoes);
		switch (convenio.getCodBancoConvenio()) {
		case BANCO_DO_BRASIL:
			// The convenio number length plus the positions decides whether campoLivre takes the
			// 17 or the 11 form.
			return convenio.getNumeroDoConvenio() + sequencial;
		case CAIXA:
			// For 17 positions the carteira must be one character and the sequencial 15: 1+1+15.
			return convenio.getCarteira() + "4" + sequencial;
		default:
			// Only bank 1 and bank 104 have a rule. Any other code stops here before a bar code is
			// built.
			throw new ExceptionBusiness("N\u00e3o h\u00e1 regra de nosso n\u00famero para o banco " + convenio.getCodBancoConvenio() + ".");
		}
	}
}
