package es.brisarex.business.sequence;

import es.brisarex.dao.DaoBase;

/**
 * Numeracao dos documentos do cadastro: um contador por documento em STM_SEQUENCEDOC (NMDOC, VLDOC); carnes e guias
 * tem sequencias do banco.
 */
public class SequenceDocStmBO {

	private final DaoBase dao;

	public SequenceDocStmBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Incrementa o contador do documento e devolve o novo valor; o primeiro numero de um documento sem contador e 1.
	 */
	public Integer getProximoVlDoc(String nmDoc) {
		// The counter is incremented first. Zero rows updated means it does not exist yet, so it
		// is created already holding 1.
		if (dao.updateNative("UPDATE STM_SEQUENCEDOC SET VLDOC = VLDOC + 1 WHERE NMDOC = ?", nmDoc) == 0) {
			dao.updateNative("INSERT INTO STM_SEQUENCEDOC (NMDOC, VLDOC) VALUES (?, 1)", nmDoc);
		}
		// The value is read back after the write. For example, VLDOC 41 becomes 42 and 42 is
		// returned.
		return ((Number) dao.searchObjectNative("SELECT VLDOC FROM STM_SEQUENCEDOC WHERE NMDOC = ?", nmDoc)).intValue();
	}

	/**
	 * @return o proximo numero de carne (sequencia SEQ_STM_NRCARNE)
	 */
	public Integer getNrCarneSequence() {
		return dao.getNextSequence("SEQ_STM_NRCARNE");
	}

	/**
	 * @return o proximo numero de guia (sequencia SEQ_STM_NRGUIA)
	 */
	public Integer getNrGuiaSequence() {
		return dao.getNextSequence("SEQ_STM_NRGUIA");
	}
}
