/*
 * Pairs one tax rate, fixed at construction, with the zones where it applies. The zone list starts
 * empty and the setter replaces it as a whole.
 */
package es.brisarex.business.calculo.iptu.imposto;

import es.model.stm.model.StmImpostoAliquotaModel;
import es.model.stm.model.StmZonaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Aliquota de imposto no calculo, com as zonas em que vale.
 */
public class ImpostoAliquotaCalcModel {

	private final StmImpostoAliquotaModel impostoAliquota;
	/**
	 * Starting with an empty list means getZonas returns null only if setZonas was given null.
	 */
	private List<StmZonaModel> zonas = new ArrayList<StmZonaModel>();

	public ImpostoAliquotaCalcModel(StmImpostoAliquotaModel impostoAliquota) {
		this.impostoAliquota = impostoAliquota;
	}

	public StmImpostoAliquotaModel getImpostoAliquota() {
		return impostoAliquota;
	}

	public List<StmZonaModel> getZonas() {
		return zonas;
	}

	public void setZonas(List<StmZonaModel> zonas) {
		this.zonas = zonas;
	}
}
