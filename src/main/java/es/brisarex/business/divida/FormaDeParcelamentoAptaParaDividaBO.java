package es.brisarex.business.divida;

import es.brisarex.business.divida.correcoes.ParametrosDeAtualizacoes;
import es.brucutu.utils.TreatDate;
import es.model.stm.model.StmFormaParcelamentoModel;

import java.util.Date;

/**
 * Regra de revogacao dos parcelamentos.
 */
public class FormaDeParcelamentoAptaParaDividaBO {

	private final ParametrosDeAtualizacoes parametros;

	public FormaDeParcelamentoAptaParaDividaBO(ParametrosDeAtualizacoes parametros) {
		this.parametros = parametros;
	}

	/**
	 * @return se o parcelamento tem, na data, PARCELAMENTO_QT_PARCELAS_REVOGACAO parcelas abertas e vencidas (ou mais)
	 */
	public Boolean aRevogarNaData(StmFormaParcelamentoModel forma, Date data) {
		// Midnight of the given day, so a parcel due on that day is not yet overdue; only due
		// dates strictly before it count.
		Date dia = TreatDate.ajustaHoraParaZeroHoras(data);
		long vencidas = forma.getParcelaCollection().stream().filter(p -> p.aberta() && p.parcelaVencimentoOriginal() != null
				&& p.vencimentoOriginal().before(dia)).count();
		// A threshold of zero or less never revokes, however many parcels are overdue.
		return parametros.getQtParcelasRevogacao() > 0 && vencidas >= parametros.getQtParcelasRevogacao();
	}
}
