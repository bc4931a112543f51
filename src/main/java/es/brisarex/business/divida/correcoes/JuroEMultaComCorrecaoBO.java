package es.brisarex.business.divida.correcoes;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;

/**
 * Atualizacao pelo indice de correcao: o principal corrigido pela razao entre o indice do mes do calculo e o do mes
 * do vencimento (o ultimo publicado ate cada mes; sem indice, ou com razao menor que 1, nao ha correcao); sobre o
 * valor corrigido, juros de mora de ATUALIZACAO_PC_JUROS_MES % por mes ou fracao de atraso e multa fixa de
 * ATUALIZACAO_PC_MULTA %.
 */
public class JuroEMultaComCorrecaoBO extends AtualizacaoDeParcelaBO {

	public JuroEMultaComCorrecaoBO(ParametrosDeAtualizacoes parametros) {
		super(parametros);
	}

	@Override
	protected ValoresCalculados atualizar(double principal, LocalDate vencimento, LocalDate calculo) {
		Double indiceNoVencimento = parametros.indiceDeCorrecaoAte(YearMonth.from(vencimento));
		Double indiceNoCalculo = parametros.indiceDeCorrecaoAte(YearMonth.from(calculo));
		// Example: index 100 at the due month and 105 at the calculation month correct 1000 by 50;
		// a falling index gives 0.
		double correcao = indiceNoVencimento == null || indiceNoCalculo == null ? 0
				: Math.max(0, principal * (indiceNoCalculo / indiceNoVencimento - 1));
		// Any started month counts whole: due 10 Jan and calculated 11 Mar is 2 months plus one
		// day, so 3.
		long meses = ChronoUnit.MONTHS.between(vencimento, calculo);
		if (vencimento.plusMonths(meses).isBefore(calculo)) {
			meses++;
		}
		double corrigido = principal + correcao;
		// Interest and fine are taken on the corrected value, so the correction raises both.
		return new ValoresCalculados(principal, correcao, corrigido * parametros.getPcJurosMes() / 100 * meses,
				corrigido * parametros.getPcMulta() / 100);
	}
}
