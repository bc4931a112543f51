package es.brisarex.business.modelodocumento.stm.certidaoimovelitbiisento;

import es.brisarex.dao.DaoBase;
import es.model.stm.model.StmLancamentoModel;
import es.model.stm.types.TpIncidenciaLancamentoType;

/**
 * Campo das certidoes de imovel isento de ITBI, comum ao imovel urbano e ao rural.
 */
final class ItbiIsento {

	/**
	 * Static helper only, shared by the urban and rural data classes; never instantiated.
	 */
	private ItbiIsento() {
	}

	/**
	 * @param imovel "imovelUrbano.idImovelUrbano" ou "imovelRural.idImovelRural"
	 * @return os lancamentos de ITBI isentos do imovel, "exercicio - tributo", numa lista HTML sempre presente
	 */
	static String listar(DaoBase dao, String imovel, Integer id) {
		// With no matching lancamento the result is still "<ul></ul>", never null or empty.
		StringBuilder itbis = new StringBuilder("<ul>");
		// imovel becomes query text, so it must be a property path; the id and ISENTO are bound
		// parameters. Ordered by exercise, then id.
		for (StmLancamentoModel itbi : dao.search(StmLancamentoModel.class, "FROM StmLancamentoModel l WHERE l." + imovel
				+ " = ? AND l.itbi IS NOT NULL AND l.tpIncidenciaLancamento = ? ORDER BY l.nrExercicio, l.idLancamento", id,
				TpIncidenciaLancamentoType.ISENTO)) {
			// itbi is non-null by the query filter; two rows give "<ul><li>2019 - A</li><li>2020 -
			// B</li></ul>".
			itbis.append("<li>" + itbi.getNrExercicio() + " - " + itbi.getItbi().getTributo().getNmTributo() + "</li>");
		}
		return itbis.append("</ul>").toString();
	}
}
