package es.brisarex.business.calculo.ae.empresa.taxa;

import es.model.stm.model.StmTaxaModel;

/**
 * Taxa no calculo da atividade economica de uma empresa.
 */
public class TaxaCalcEmpresaModel {

	/**
	 * Holder only. The taxa stays null until it is set.
	 */
	private StmTaxaModel taxa;

	public StmTaxaModel getTaxa() {
		return taxa;
	}

	public void setTaxa(StmTaxaModel taxa) {
		this.taxa = taxa;
	}
}
