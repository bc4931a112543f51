package es.brisarex.business.divida.correcoes;

import es.model.stm.model.StmParcelaModel;

import java.util.Date;

/**
 * Atualizacao de uma parcela aberta: correcao, juros e multa de mora na data de calculo.
 */
public interface IJuroEMultaBO {

	/**
	 * The implementations here return only the principal when the date is on or before the
	 * original due date.
	 */
	ValoresCalculados calcularJurosEMultas(StmParcelaModel parcela, Date dataDeCalculo);
}
