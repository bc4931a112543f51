package es.brisarex.dao.log;

import es.base.BaseLogModel;
import es.brisarex.dao.DaoBase;
import es.dao.log.entidade.LogModel;
import es.dao.log.entidade.LogType;

import java.util.Date;

/**
 * Grava no log de alteracoes as operacoes feitas em entidades auditadas, na mesma transacao do DaoBase.
 */
public class BaseLog {

	private final DaoBase dao;
	/**
	 * Every log written by this instance shares this one date.
	 */
	private final Date dataDoLog;

	public BaseLog(DaoBase dao, Date dataDoLog) {
		this.dao = dao;
		this.dataDoLog = dataDoLog;
	}

	public void registraLog(LogType tipo, BaseLogModel model) {
		// The entity needs an identifier by now. If it has none, String.valueOf stores the text
		// "null" as the key.
		Object chave = dao.getEntityManager().getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(model);
		// Gravado com inserir, e nao com insert, para que o proprio registro de log nao gere outro log.
		dao.inserir(new LogModel(tipo, dataDoLog, dao.getAuxSession().getOperadorLogado(),
				model.getClass().getSimpleName(), String.valueOf(chave)));
	}
}
