package es.brisarex.business;

import es.brisarex.dao.DaoBase;
import es.model.stm.model.StmImovelUrbanoModel;

/**
 * Regras do cadastro de imoveis urbanos.
 */
public class ImovelUrbanoBO {

	private final DaoBase dao;

	public ImovelUrbanoBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * @return a soma das areas das edificacoes do imovel; 0 quando nao tem edificacoes
	 */
	public Double getQtAreaTotalConstruida(StmImovelUrbanoModel imovelUrbano) {
		Number area = dao.searchFirstResult(Number.class,
				"SELECT COALESCE(SUM(edificacao.qtAreaEdificada), 0) FROM StmEdificacaoModel edificacao WHERE edificacao.imovelUrbano.idImovelUrbano = ?",
				imovelUrbano.getIdImovelUrbano());
		return area.doubleValue();
	}
}
