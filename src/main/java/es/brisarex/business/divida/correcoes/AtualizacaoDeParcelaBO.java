package es.brisarex.business.divida.correcoes;

import es.brucutu.utils.TreatNull;
import es.model.stm.model.StmParcelaModel;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/**
 * Base das formas de atualizacao: a parcela so tem correcao, juros e multa depois do dia do vencimento original; no
 * dia do vencimento ou antes, vale o principal.
 */
public abstract class AtualizacaoDeParcelaBO implements IJuroEMultaBO {

	protected final ParametrosDeAtualizacoes parametros;

	protected AtualizacaoDeParcelaBO(ParametrosDeAtualizacoes parametros) {
		this.parametros = parametros;
	}

	@Override
	public ValoresCalculados calcularJurosEMultas(StmParcelaModel parcela, Date dataDeCalculo) {
		Double principal = TreatNull.getDouble(parcela.getVlParcela());
		LocalDate vencimento = dia(parcela.vencimentoOriginal());
		LocalDate calculo = dia(dataDeCalculo);
		// Compared as calendar days, so a calculation at any hour of the due day still gives only
		// the principal.
		if (!calculo.isAfter(vencimento)) {
			return new ValoresCalculados(principal, 0, 0, 0);
		}
		return atualizar(principal, vencimento, calculo);
	}

	/**
	 * Atualiza o principal de uma parcela vencida.
	 */
	protected abstract ValoresCalculados atualizar(double principal, LocalDate vencimento, LocalDate calculo);

	private static LocalDate dia(Date data) {
		// Uses the server default time zone; a different zone can move a date near midnight by one
		// day.
		return Instant.ofEpochMilli(data.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
	}
}
