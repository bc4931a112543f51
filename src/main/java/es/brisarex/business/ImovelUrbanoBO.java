package es.brisarex.business;

import es.brisarex.dao.DaoBase;
import es.model.stm.model.StmImovelUrbanoModel;
import es.model.stm.types.StImovelUrbanoType;

/**
 * Regras do cadastro de imoveis urbanos.
 */
public class ImovelUrbanoBO {

	private final DaoBase dao;

	public ImovelUrbanoBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * @return se a pessoa esta na posse ativa de mais de um imovel urbano ativo
	 */
	public boolean pessoaPossuiMaisDeUmImovelAtivo(Integer codPessoa) {
		StringBuilder hql = new StringBuilder();
		hql.append(" SELECT COUNT(DISTINCT imovel.idImovelUrbano) ");
		hql.append("   FROM StmImovelUrbanoModel imovel ");
		hql.append("   JOIN imovel.posseAtiva posse ");
		hql.append("   JOIN posse.pessoaPosseCollection pessoaPosse ");
		hql.append("  WHERE pessoaPosse.pessoa.codPessoa = ? ");
		hql.append("    AND imovel.stImovelUrbano = ? ");
		Long quantidade = dao.searchFirstResult(Long.class, hql.toString(), codPessoa, StImovelUrbanoType.ATIVO);
		return quantidade > 1;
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
