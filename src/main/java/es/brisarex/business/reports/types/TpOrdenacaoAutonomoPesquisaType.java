package es.brisarex.business.reports.types;

/**
 * Ordenacao da pesquisa de autonomos.
 */
public enum TpOrdenacaoAutonomoPesquisaType {
	/**
	 * Reordering these constants changes each one's ordinal.
	 */
	NAO_ENUMERADO, INSCRICAO, CPF, NOME
}
