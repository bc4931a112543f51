package es.brisarex.business;

import es.brisarex.dao.DaoBase;
import es.model.sgpm.model.CboOcupacaoModel;

/**
 * Ocupacoes da Classificacao Brasileira de Ocupacoes (CBO).
 */
public class CboBO {

	private final DaoBase dao;

	public CboBO(DaoBase dao) {
		this.dao = dao;
	}

	public CboOcupacaoModel getCboOcupacao(Integer idOcupacao) {
		return dao.find(CboOcupacaoModel.class, idOcupacao);
	}

	public CboOcupacaoModel getCboOcupacaoByNrOcupacao(String nrOcupacao) {
		return dao.searchFirstResult(CboOcupacaoModel.class, "FROM CboOcupacaoModel WHERE nrOcupacao = ?", nrOcupacao);
	}

	/**
	 * @return o codigo CBO de seis digitos na forma 0000-00, ou null quando nao e um codigo valido
	 */
	public static String formatarNrOcupacao(Integer codCbo) {
		// Only 1 to 999999 are accepted, the codes that fit in six digits.
		if (codCbo == null || codCbo <= 0 || codCbo > 999999) {
			return null;
		}
		// The code is zero-padded to six digits, so 12345 gives "012345" and then "0123-45".
		String digitos = String.format("%06d", codCbo);
		return digitos.substring(0, 4) + "-" + digitos.substring(4);
	}
}
