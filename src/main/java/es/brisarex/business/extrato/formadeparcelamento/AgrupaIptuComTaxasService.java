/*
 * Merges IPTU entries and the fee entries tied to them into one entry per key of exercise year,
 * kind of first payment form, cancelled value and exempt-or-immune value. IPTU entries are placed
 * first, so a fee entry leads a group only when no IPTU entry shares its key, and then takes the
 * generic names given to the constructor. Each absorbed entry has its installments folded into the
 * leader's first payment form, with values summed per installment number and payments combined by
 * date. The input models are changed in place and only group leaders are returned.
 */
package es.brisarex.business.extrato.formadeparcelamento;

import es.brucutu.utils.TrataNumero;
import es.brisarex.business.extrato.formadeparcelamento.model.ExtratoSinteticoFormaParcelamentoModel;
import es.brisarex.business.extrato.formadeparcelamento.model.ExtratoSinteticoLancamentoModel;
import es.brisarex.business.extrato.formadeparcelamento.model.ExtratoSinteticoPagamentoModel;
import es.brisarex.business.extrato.formadeparcelamento.model.ExtratoSinteticoParcelaModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgrupaIptuComTaxasService {

	/**
	 * Names given to a fee entry that leads its own group because no IPTU entry shares its key;
	 * the next field holds the reduced form.
	 */
	private String nmGenericoTaxasLigadasIptu;
	private String nmGenericoTaxasLigadasIptuReduzido;

	public AgrupaIptuComTaxasService(String nmGenericoTaxasLigadasIptu,
									 String nmGenericoTaxasLigadasIptuReduzido) {
		
		this.nmGenericoTaxasLigadasIptu = nmGenericoTaxasLigadasIptu;
		this.nmGenericoTaxasLigadasIptuReduzido = nmGenericoTaxasLigadasIptuReduzido;
		
	}

	public List<ExtratoSinteticoLancamentoModel> agrupaIptu(List<ExtratoSinteticoLancamentoModel> lancamentosIptu, List<ExtratoSinteticoLancamentoModel> lancamentosTaxasLigadasAoIptu) {
		
		Map<String, ExtratoSinteticoLancamentoModel> agrupadores = new HashMap<>();
		
		// IPTU entries are grouped first so that, whenever one exists for a key, it and not a fee
		// entry is the leader.
		for (ExtratoSinteticoLancamentoModel lancamento : lancamentosIptu) {
			
			String key = montaKeyLancamento(lancamento);
			ExtratoSinteticoLancamentoModel agrupador = agrupadores.get(key);
			
			if (agrupador == null) {
				// The first entry seen for a key becomes the leader and is returned as is; later
				// ones are merged into it and left out of the result.
				agrupadores.put(key, lancamento);
			} else {
				agrupaIptu(agrupador, lancamento);
			}
		}
		
		for (ExtratoSinteticoLancamentoModel lancamento : lancamentosTaxasLigadasAoIptu) {
			
			String key = montaKeyLancamento(lancamento);
			
			ExtratoSinteticoLancamentoModel agrupador = agrupadores.get(key);
			
			if (agrupador == null) {
				
				// Only a fee entry that leads is renamed; fee entries merged into an IPTU leader
				// keep their names but are absent from the result.
				lancamento.setNmTributo(nmGenericoTaxasLigadasIptu);
				lancamento.setNmTributoReduzido(nmGenericoTaxasLigadasIptuReduzido);
				agrupadores.put(key, lancamento);
				
			} else {
				agrupaIptu(agrupador, lancamento);
			}
		}
		
		// Order follows HashMap iteration, not input order.
		return new ArrayList<>(agrupadores.values());
	}
	
	private void agrupaIptu(ExtratoSinteticoLancamentoModel lancamentoAgrupador, ExtratoSinteticoLancamentoModel lancamento) {
		
		// Every payment form of the absorbed entry is merged into the leader's first form only,
		// whatever other forms the leader has.
		for (ExtratoSinteticoFormaParcelamentoModel formaParcelamento : lancamento.getFormasParcelamento()) {
			
			ExtratoSinteticoFormaParcelamentoModel fpAgrupador = pegaPrimeiraFormaParcelamento(lancamentoAgrupador);
			
			for (ExtratoSinteticoParcelaModel parcelaParaAgrupar : formaParcelamento.getParcelas()) {
				
				ExtratoSinteticoParcelaModel parcelaAgrupadora = fpAgrupador.buscaParcelaPeloNumero(parcelaParaAgrupar.getNrParcela());
				
				// The absorbed form's id is recorded inside the installment loop, so a form with
				// no installments is never recorded.
				fpAgrupador.adicionarIdFormaParcelamentoAgrupado(formaParcelamento.getIdFormaParcelamento());
				
				if (parcelaAgrupadora == null) {
				
					// An installment number the leader lacks is handed to the leader's form with
					// its payments untouched.
					fpAgrupador.adicionarParcela(parcelaParaAgrupar);
				
				} else {
				
					// Each sum is rounded to two decimals right after adding, e.g. principals
					// 100.10 and 50.25 give 150.35, so rounding drift does not build up over many
					// merges.
					parcelaAgrupadora.setVlCalcPrincipal(TrataNumero.arredondarParaDuasCasasDecimais(parcelaAgrupadora.getVlCalcPrincipal() + parcelaParaAgrupar.getVlCalcPrincipal()));
					parcelaAgrupadora.setVlCalcCorrecao(TrataNumero.arredondarParaDuasCasasDecimais(parcelaAgrupadora.getVlCalcCorrecao() + parcelaParaAgrupar.getVlCalcCorrecao()));
					parcelaAgrupadora.setVlCalcJuros(TrataNumero.arredondarParaDuasCasasDecimais(parcelaAgrupadora.getVlCalcJuros() + parcelaParaAgrupar.getVlCalcJuros()));
					parcelaAgrupadora.setVlCalcMulta(TrataNumero.arredondarParaDuasCasasDecimais(parcelaAgrupadora.getVlCalcMulta() + parcelaParaAgrupar.getVlCalcMulta()));
					parcelaAgrupadora.setVlCalcDesconto(TrataNumero.arredondarParaDuasCasasDecimais(parcelaAgrupadora.getVlCalcDesconto() + parcelaParaAgrupar.getVlCalcDesconto()));
					parcelaAgrupadora.setVlCalcTotal(TrataNumero.arredondarParaDuasCasasDecimais(parcelaAgrupadora.getVlCalcTotal() + parcelaParaAgrupar.getVlCalcTotal()));
					
					agrupaPagamentos(parcelaParaAgrupar, parcelaAgrupadora);
				}
			}
			
		}
		
		// The leader's comma-separated id list grows by one id per absorbed entry before the
		// absorbed entry is passed to absorve.
		lancamentoAgrupador.setIdsLancamentosAgrupados(lancamentoAgrupador.getIdsLancamentosAgrupados() + "," + lancamento.getIdLancamento());
		lancamentoAgrupador.absorve(lancamento);
	}

	private ExtratoSinteticoFormaParcelamentoModel pegaPrimeiraFormaParcelamento(ExtratoSinteticoLancamentoModel lancamentoAgrupador) {
		
		// An entry with no payment forms makes next() throw NoSuchElementException, so both key
		// building and merging need at least one form.
		return lancamentoAgrupador.getFormasParcelamento().iterator().next();
	}

	private void agrupaPagamentos(ExtratoSinteticoParcelaModel parcelaParaAgrupar,	ExtratoSinteticoParcelaModel parcelaAgrupadora) {
		
		List<ExtratoSinteticoPagamentoModel> pagamentosParaAgrupar = parcelaParaAgrupar.getPagamentos();
		
		if (pagamentosParaAgrupar != null && !pagamentosParaAgrupar.isEmpty()) {
			
			for (ExtratoSinteticoPagamentoModel pagamento: pagamentosParaAgrupar) {
				agrupaPagamentoPorData(parcelaAgrupadora, pagamento);
			}
		}
	}

	private void agrupaPagamentoPorData(ExtratoSinteticoParcelaModel parcela, ExtratoSinteticoPagamentoModel pagamento) {
		
		// Payments are matched by Date.equals, which compares milliseconds, so two payments on the
		// same day at different times stay separate.
		ExtratoSinteticoPagamentoModel pagamentoParaEstaData = pegaPagamentoParaData(parcela, pagamento.getDtPagamento());

		if (pagamentoParaEstaData == null) {
			parcela.adicionaPagamento(pagamento);
		} else {
			pagamentoParaEstaData.agrupaValoresComOutroPagamento(pagamento);
		}
	}

	private ExtratoSinteticoPagamentoModel pegaPagamentoParaData(ExtratoSinteticoParcelaModel parcela, Date dtPagamento) {
		
		if (parcela.getPagamentos().isEmpty()) {
			return null;
		}
		
		for (ExtratoSinteticoPagamentoModel pagamento : parcela.getPagamentos()) {
			if (pagamento.getDtPagamento().equals(dtPagamento)) {
				return pagamento;
			}
		}
		
		return null;
	}
	
	private String montaKeyLancamento(ExtratoSinteticoLancamentoModel lancamento) { 
		
		ExtratoSinteticoFormaParcelamentoModel fp = pegaPrimeiraFormaParcelamento(lancamento);
		DecimalFormat fmt = new DecimalFormat("000");
		String key = lancamento.getNrExercicio()+"\u00A8";
		key += fmt.format(fp.getEhParcelamento() ? 1L : 2L)+"\u00A8";
		key += lancamento.cancelado() + "\u00A8";
		key += lancamento.isentoOuImune();
		return key;
	}
}
