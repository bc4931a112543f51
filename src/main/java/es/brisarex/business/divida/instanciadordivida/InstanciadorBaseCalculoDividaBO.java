package es.brisarex.business.divida.instanciadordivida;

import es.brisarex.business.divida.DividaBO;
import es.brisarex.dao.DaoBase;
import es.repositorio.stm.daos.divida.DividaDAO;

/**
 * Monta, com os parametros de atualizacao do banco, as regras do calculo da divida.
 */
public class InstanciadorBaseCalculoDividaBO {

	private final DividaBO dividaBO;

	public InstanciadorBaseCalculoDividaBO(DaoBase dao) {
		// Each instance builds a DividaBO that reads all update parameters from the database
		// again.
		this.dividaBO = new DividaBO(new DividaDAO(dao.getEntityManager(), dao.getAuxSession()));
	}

	public DividaBO getDividaBO() {
		return dividaBO;
	}
}
