package es.brisarex.business.calculo.iptu.taxa;

import es.model.stm.model.StmFaixaModel;
import es.model.stm.model.StmTaxaModel;

/**
 * Taxa no calculo, com a faixa achada para o imovel calculado por ultimo.
 */
public class TaxaCalcModel {

	private final StmTaxaModel taxa;
	/**
	 * Not final: it is set again for each property calculated, so it holds only the band found for
	 * the last one.
	 */
	private StmFaixaModel faixa;

	public TaxaCalcModel(StmTaxaModel taxa) {
		this.taxa = taxa;
	}

	public StmTaxaModel getTaxa() {
		return taxa;
	}

	public StmFaixaModel getFaixa() {
		return faixa;
	}

	public void setFaixa(StmFaixaModel faixa) {
		this.faixa = faixa;
	}
}
