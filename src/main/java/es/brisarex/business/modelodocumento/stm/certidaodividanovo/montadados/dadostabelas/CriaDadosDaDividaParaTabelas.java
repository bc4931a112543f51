package es.brisarex.business.modelodocumento.stm.certidaodividanovo.montadados.dadostabelas;

import es.brucutu.utils.TreatDate;
import es.brisarex.business.divida.DividaBO;
import es.brisarex.business.divida.instanciadordivida.InstanciadorBaseCalculoDividaBO;
import es.brisarex.dao.DaoBase;
import es.model.stm.model.StmLancamentoModel;
import es.model.stm.model.StmParcelaModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * Linhas de debito em aberto dos lancamentos, para as tabelas das certidoes.
 */
public class CriaDadosDaDividaParaTabelas {

	/**
	 * Taken from the instanciador at construction and used for every parcel calculation of this
	 * instance.
	 */
	private final DividaBO dividaBO;
	/**
	 * Fixed at construction, so every row from this instance is valued at the same date, across
	 * all calls.
	 */
	private final Date dtCalculo;

	/**
	 * @param dtCalculo a data da atualizacao dos valores; null e agora
	 */
	public CriaDadosDaDividaParaTabelas(DaoBase dao, InstanciadorBaseCalculoDividaBO instanciador, Date dtCalculo) {
		this.dividaBO = instanciador.getDividaBO();
		// A null date becomes the current timestamp once, here, and is not refreshed on later
		// calls.
		this.dtCalculo = dtCalculo == null ? TreatDate.getAgoraTimestamp() : dtCalculo;
	}

	/**
	 * Uma linha por parcela aberta (menos a parcela zero) da forma que responde pela divida de cada lancamento que conta
	 * como divida: incidencia normal, nao cancelado, sem suspensao de exigibilidade agora, tributo na divida e nao
	 * substituido por um parcelamento de forma antiga. Parcelas do Simples Nacional ficam de fora.
	 */
	public Collection<DadosTabelaCertidaoDivida> gerarColecaoDosDados(Collection<StmLancamentoModel> lancamentos) {
		// Empty input gives an empty list; a null collection throws NullPointerException in the
		// loop.
		Collection<DadosTabelaCertidaoDivida> dados = new ArrayList<>();
		for (StmLancamentoModel lancamento : lancamentos) {
			// && binds tighter than ||, so a parcelled lancamento is skipped only when it is not
			// itself a parcelamento.
			if (!lancamento.consideraDivida() || lancamento.ehExigibilidadeSuspensaAgora() || !dividaBO.isConsideraDivida(lancamento)
					|| lancamento.estaParcelado() && !lancamento.ehParcelamento()) {
				continue;
			}
			// Rows follow the order of the given lancamentos, then parcel number within each
			// lancamento.
			for (StmParcelaModel parcela : lancamento.getParcelasOrdenadasPorNumeroAsList()) {
				if (parcela.aberta() && !parcela.ehParcelaZero() && parcela.oTpLancamentoDeveSerConsideradaDivida()) {
					// The exercise comes from the lancamento, the due date is the original one,
					// and the value is recalculated at dtCalculo.
					dados.add(new DadosTabelaCertidaoDivida(lancamento.getNrExercicio(), parcela.vencimentoOriginal(),
							dividaBO.calculaValores(parcela, dtCalculo).getValorTotal()));
				}
			}
		}
		return dados;
	}
}
