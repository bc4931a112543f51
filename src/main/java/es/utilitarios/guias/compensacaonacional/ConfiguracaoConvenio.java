/*
 * Plain mutable holder for a billing agreement's data, exposed read-only through
 * IConfiguracaoConvenio to NossoNumeroFactory, which builds the nosso numero, and to
 * CodigoDeBarrasFactory, which builds the free field of the barcode. The numeric fields are boxed,
 * so any of them may be null until its setter is called. Nothing is validated here; bad values
 * only surface when those factories read them.
 */
package es.utilitarios.guias.compensacaonacional;

import es.utilitarios.guias.compensacaonacional.codigodebarras.IConfiguracaoConvenio;

/**
 * Dados do convenio de cobranca de um boleto.
 */
public class ConfiguracaoConvenio implements IConfiguracaoConvenio {

	/**
	 * Must be set before NossoNumeroFactory.getNossoNumero, which unboxes it to int and takes the
	 * guide number modulo 10 to this power, e.g. 7 takes 12345678 % 10000000 = 2345678.
	 */
	private Integer numeroDePosicoesDoNossoNumero;
	private Integer numeroCedenteConvenio;
	/**
	 * May stay null: the Caixa free field then uses the modulo-11 digit of the six-digit
	 * beneficiary number instead.
	 */
	private Integer numeroCedenteDigitoConvenio;
	private Integer codAgenciaConvenio;
	/**
	 * Picks the bank rule in both factories; NossoNumeroFactory handles only 1 and 104 and throws
	 * ExceptionBusiness for any other code, and a null here fails on unboxing.
	 */
	private Integer codBancoConvenio;
	private String carteira;
	private String numeroDoConvenio;
	private String numeroOperacaoConvenio;
	private String numeroDoPosto;

	@Override
	public Integer getNumeroDePosicoesDoNossoNumero() {
		return numeroDePosicoesDoNossoNumero;
	}

	public void setNumeroDePosicoesDoNossoNumero(Integer numeroDePosicoesDoNossoNumero) {
		this.numeroDePosicoesDoNossoNumero = numeroDePosicoesDoNossoNumero;
	}

	@Override
	public Integer getNumeroCedenteConvenio() {
		return numeroCedenteConvenio;
	}

	public void setNumeroCedenteConvenio(Integer numeroCedenteConvenio) {
		this.numeroCedenteConvenio = numeroCedenteConvenio;
	}

	@Override
	public Integer getNumeroCedenteDigitoConvenio() {
		return numeroCedenteDigitoConvenio;
	}

	public void setNumeroCedenteDigitoConvenio(Integer numeroCedenteDigitoConvenio) {
		this.numeroCedenteDigitoConvenio = numeroCedenteDigitoConvenio;
	}

	@Override
	public Integer getCodAgenciaConvenio() {
		return codAgenciaConvenio;
	}

	public void setCodAgenciaConvenio(Integer codAgenciaConvenio) {
		this.codAgenciaConvenio = codAgenciaConvenio;
	}

	@Override
	public Integer getCodBancoConvenio() {
		return codBancoConvenio;
	}

	public void setCodBancoConvenio(Integer codBancoConvenio) {
		this.codBancoConvenio = codBancoConvenio;
	}

	@Override
	public String getCarteira() {
		return carteira;
	}

	public void setCarteira(String carteira) {
		this.carteira = carteira;
	}

	@Override
	public String getNumeroDoConvenio() {
		return numeroDoConvenio;
	}

	public void setNumeroDoConvenio(String numeroDoConvenio) {
		this.numeroDoConvenio = numeroDoConvenio;
	}

	@Override
	public String getNumeroOperacaoConvenio() {
		return numeroOperacaoConvenio;
	}

	public void setNumeroOperacaoConvenio(String numeroOperacaoConvenio) {
		this.numeroOperacaoConvenio = numeroOperacaoConvenio;
	}

	@Override
	public String getNumeroDoPosto() {
		return numeroDoPosto;
	}

	public void setNumeroDoPosto(String numeroDoPosto) {
		this.numeroDoPosto = numeroDoPosto;
	}
}
