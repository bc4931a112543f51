package es.brisarex.business.divida.correcoes;

import es.brucutu.business.ExceptionBusiness;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;

/**
 * Atualizacao pela SELIC, sem correcao: juros da soma das taxas SELIC dos meses entre o do vencimento e o do calculo
 * (exclusive os dois), mais 1 % no mes do calculo quando ele e posterior ao do vencimento; multa de
 * ATUALIZACAO_PC_MULTA_DIA % por dia de atraso, limitada a ATUALIZACAO_PC_MULTA %. Juros e multa sobre o principal.
 */
public class JuroEMultaSelicBO extends AtualizacaoDeParcelaBO {

	public JuroEMultaSelicBO(ParametrosDeAtualizacoes parametros) {
		super(parametros);
	}

	@Override
	protected ValoresCalculados atualizar(double principal, LocalDate vencimento, LocalDate calculo) {
		double pcJuros = 0;
		YearMonth mesDoCalculo = YearMonth.from(calculo);
		// Months strictly between the two; any missing rate aborts the whole calculation.
		for (YearMonth mes = YearMonth.from(vencimento).plusMonths(1); mes.isBefore(mesDoCalculo); mes = mes.plusMonths(1)) {
			Double taxa = parametros.taxaSelic(mes);
			if (taxa == null) {
				throw new ExceptionBusiness("Taxa SELIC n\u00e3o cadastrada para " + mes.getMonthValue() + "/" + mes.getYear() + ".");
			}
			pcJuros += taxa;
		}
		// Example: due 15 Jan and calculated 20 Apr sums the Feb and Mar rates plus 1 for Apr;
		// paid late within the due month, no interest at all.
		if (mesDoCalculo.isAfter(YearMonth.from(vencimento))) {
			pcJuros += 1;
		}
		// Example: 10 days at 0.33 % per day is 3.3 %, unless the fine limit is lower.
		double pcMulta = Math.min(ChronoUnit.DAYS.between(vencimento, calculo) * parametros.getPcMultaDia(), parametros.getPcMulta());
		return new ValoresCalculados(principal, 0, principal * pcJuros / 100, principal * pcMulta / 100);
	}
}
