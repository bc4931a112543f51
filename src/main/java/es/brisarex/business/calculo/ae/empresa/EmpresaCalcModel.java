/*
 * Holds one company entity for the economic-activity calculation, with a plain getter and setter.
 */
package es.brisarex.business.calculo.ae.empresa;

import es.model.stm.model.StmEmpresaModel;

/**
 * Empresa no calculo da atividade economica.
 */
public class EmpresaCalcModel {

	private StmEmpresaModel empresa;

	public StmEmpresaModel getEmpresa() {
		return empresa;
	}

	public void setEmpresa(StmEmpresaModel empresa) {
		this.empresa = empresa;
	}
}
