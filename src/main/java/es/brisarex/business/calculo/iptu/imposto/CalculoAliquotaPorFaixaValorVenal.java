package es.brisarex.business.calculo.iptu.imposto;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TreatNull;
import es.model.stm.model.StmFaixaValorVenalAliquotaModel;

import java.util.Collection;
import java.util.Comparator;

/**
 * Imposto pela faixa de valor venal: acha a faixa em que o valor venal cai e aplica a aliquota dela a todo o valor.<br>
 * <br>
 * Os limites das faixas estao na moeda default (indice): o valor venal, em moeda corrente, e dividido pela cotacao
 * do indice para ser comparado. O imposto sai em moeda corrente.
 */
public class CalculoAliquotaPorFaixaValorVenal {

	private final Double valorVenal;
	private final Double vlCotacaoIndiceDefault;
	private final Collection<StmFaixaValorVenalAliquotaModel> faixas;

	public CalculoAliquotaPorFaixaValorVenal(Double valorVenal, Double vlCotacaoIndiceDefault,
			Collection<StmFaixaValorVenalAliquotaModel> faixas) {
		this.valorVenal = valorVenal;
		this.vlCotacaoIndiceDefault = vlCotacaoIndiceDefault;
		this.faixas = faixas;
	}

	/**
	 * @return o valor venal vezes a aliquota da faixa, em percentual; 0 sem faixas
	 */
	public Double calcularValorImposto() {
		// This check comes before the quotation check, so no bands gives 0 even when there is no
		// quotation.
		if (faixas.isEmpty()) {
			return 0D;
		}
		// A zero or missing quotation would break the division below, so it throws instead.
		if (TreatNull.getDouble(vlCotacaoIndiceDefault) <= 0) {
			throw new ExceptionBusiness("Cota\u00e7\u00e3o do \u00edndice n\u00e3o informada para o c\u00e1lculo por faixa de valor venal");
		}
		// For example, a valor venal of 50000 with a quotation of 5 gives 10000 in the index.
		double valorEmIndice = valorVenal / vlCotacaoIndiceDefault;
		// Sorting by vlInicial makes the lowest start win where bands overlap. A null vlFinal
		// leaves the band open at the top. A value between bands throws.
		StmFaixaValorVenalAliquotaModel faixa = faixas.stream()
				.sorted(Comparator.comparing(f -> TreatNull.getDouble(f.getVlInicial())))
				.filter(f -> valorEmIndice >= TreatNull.getDouble(f.getVlInicial())
						&& (f.getVlFinal() == null || valorEmIndice <= f.getVlFinal()))
				.findFirst()
				.orElseThrow(() -> new ExceptionBusiness("Faixa de valor venal n\u00e3o encontrada para o valor venal: " + valorVenal));
		// The rate applies to the whole value in moeda corrente: 50000 x 1.5 / 100 = 750.
		return valorVenal * faixa.getVlAliquota() / 100;
	}
}
