package es.brisarex.business.report;

import es.brisarex.business.security.AuxSessionModel;
import es.brisarex.dao.DaoBase;

import javax.persistence.EntityManager;

/**
 * Base dos BOs de relatorio: o DaoBase da sessao e a criacao do modelo do relatorio.
 */
public class ReportBO {

	private final DaoBase dao;

	public ReportBO(EntityManager entityManager, AuxSessionModel auxSession) {
		this.dao = new DaoBase(entityManager, auxSession);
	}

	public DaoBase getDao() {
		return dao;
	}

	/**
	 * @return um modelo novo da classe, com o titulo, o nome do modelo Jasper e o subtitulo
	 */
	protected <T extends ReportModel> T initializeReportModel(String titulo, String nmTemplate, String subtitulo, Class<T> classe) {
		T modelo;
		try {
			// The class needs an accessible no-argument constructor. An abstract class, a
			// non-static inner class or a private constructor fails here and is rethrown as
			// IllegalStateException.
			modelo = classe.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("N\u00e3o foi poss\u00edvel criar o modelo " + classe.getName(), e);
		}
		// Set after construction, so these three values replace any that the model's own
		// constructor put there.
		modelo.setTitulo(titulo);
		modelo.setNmTemplate(nmTemplate);
		modelo.setSubtitulo(subtitulo);
		return modelo;
	}
}
