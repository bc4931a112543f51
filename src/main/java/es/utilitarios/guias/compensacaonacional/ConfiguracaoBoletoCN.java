/*
 * Mutable holder for what IConfiguracaoBoleto asks of a guide's boleto: due date, amount, guide
 * number, installment number and agreement configuration. Each getter returns its field as stored,
 * and each setter assigns it directly.
 */
package es.utilitarios.guias.compensacaonacional;

import es.utilitarios.guias.compensacaonacional.codigodebarras.IConfiguracaoBoleto;
import es.utilitarios.guias.compensacaonacional.codigodebarras.IConfiguracaoConvenio;

import java.util.Date;

/**
 * Boleto de compensacao de uma guia: vencimento, valor, guia, parcela e convenio.
 */
public class ConfiguracaoBoletoCN implements IConfiguracaoBoleto {

	/**
	 * The Date is kept and returned as the same reference, so later changes the caller makes to
	 * that object show through here.
	 */
	private Date dtVencimento;
	private Double vlDocumento;
	private Integer nrGuia;
	/**
	 * A primitive int, so an unset installment reads as 0 rather than null, unlike the boxed guide
	 * number and amount.
	 */
	private int nrParcela;
	private IConfiguracaoConvenio configuracaoConvenio;

	@Override
	public Date getDtVencimento() {
		return dtVencimento;
	}

	public void setDtVencimento(Date dtVencimento) {
		this.dtVencimento = dtVencimento;
	}

	@Override
	public Double getVlDocumento() {
		return vlDocumento;
	}

	public void setVlDocumento(Double vlDocumento) {
		this.vlDocumento = vlDocumento;
	}

	@Override
	public Integer getNrGuia() {
		return nrGuia;
	}

	public void setNrGuia(Integer nrGuia) {
		this.nrGuia = nrGuia;
	}

	@Override
	public int getNrParcela() {
		return nrParcela;
	}

	public void setNrParcela(int nrParcela) {
		this.nrParcela = nrParcela;
	}

	@Override
	public IConfiguracaoConvenio getConfiguracaoConvenio() {
		return configuracaoConvenio;
	}

	public void setConfiguracaoConvenio(IConfiguracaoConvenio configuracaoConvenio) {
		this.configuracaoConvenio = configuracaoConvenio;
	}
}
