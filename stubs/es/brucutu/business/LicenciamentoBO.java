/*
 * Stand-in for es.brucutu.business.LicenciamentoBO, the maker's licence key algorithm, which is not to be had.
 * It computes no key: getChaveLiberacao gives null, which no stored key equals, so every login that reaches the
 * key check in LoginBO ends in LicencaInvalidaException. Nothing here or elsewhere bypasses that check.
 */
package es.brucutu.business;

import es.model.sgpm.model.LicencaModel;

public class LicenciamentoBO {

	/**
	 * @return null: sem o algoritmo do fabricante nao ha chave esperada, e nenhuma chave gravada confere
	 */
	public String getChaveLiberacao(LicencaModel licenca) {
		return null;
	}
}
