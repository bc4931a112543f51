package es.brisarex.business;

import es.brisarex.dao.DaoBase;

/**
 * Diz se as inscricoes do cadastro levam digito verificador (modulo 11): parametro CONTROLE_DIGITO de W_PARAMETRO.
 */
public class ControleDigitoBO {

	private final DaoBase dao;

	public ControleDigitoBO(DaoBase dao) {
		this.dao = dao;
	}

	public boolean hasControleDigito() {
		// Returns true only when a CONTROLE_DIGITO row holds exactly "true". Any other value, or
		// no row, gives false. The count is read as Number because its numeric type depends on the
		// driver.
		return ((Number) dao.buscarResultadoUnicoNativo(
				"SELECT COUNT(*) FROM W_PARAMETRO WHERE NOME = ? AND VALOR = ?", "CONTROLE_DIGITO", "true")).intValue() > 0;
	}
}
