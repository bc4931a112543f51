package es.brisarex.business.divida;

import es.brisarex.dao.DaoBase;
import es.model.stm.model.StmEmpresaModel;
import es.model.stm.model.StmLancamentoModel;

import java.util.Collection;

/**
 * Consultas de lancamentos.
 */
public class LancamentoBO {

	private final DaoBase dao;

	public LancamentoBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * @return todos os lancamentos da empresa, por exercicio e id
	 */
	public Collection<StmLancamentoModel> getLancamentosPorCadastro(StmEmpresaModel empresa) {
		// Ordered by exercise, then id, the same order the extrato searches use.
		return dao.search(StmLancamentoModel.class, "FROM StmLancamentoModel l WHERE l.empresa.idEmpresa = ? ORDER BY l.nrExercicio, l.idLancamento",
				empresa.getIdEmpresa());
	}
}
