package es.utilitarios.guias.compensacaonacional.codigodebarras;

/**
 * Dados do convenio de cobranca que entram no nosso numero e no campo livre do boleto.
 */
public interface IConfiguracaoConvenio {

	/**
	 * Unboxed by NossoNumeroFactory, so it must not be null.
	 */
	Integer getNumeroDePosicoesDoNossoNumero();

	Integer getNumeroCedenteConvenio();

	Integer getNumeroCedenteDigitoConvenio();

	Integer getCodAgenciaConvenio();

	/**
	 * Selects the rule: 1 for Banco do Brasil, 104 for Caixa.
	 */
	Integer getCodBancoConvenio();

	String getCarteira();

	String getNumeroDoConvenio();

	String getNumeroOperacaoConvenio();

	String getNumeroDoPosto();
}
