/*
 * Models one installment plan of a statement entry, built from a StmFormaParcelamentoModel and a
 * calculation date, and keeps its installments sorted by number. The constructor fixes the id, the
 * type, the open flag and whether the entry considers this plan fit for debt on that date. The
 * entry link, the flags, the installments and the set of grouped plan ids can change afterwards.
 * Totals are recomputed from the installments on every call, without rounding, and escreve prints
 * the plan followed by each installment one level deeper.
 */
package es.brisarex.business.extrato.formadeparcelamento.model;

import es.brucutu.utils.StringUtils;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.escrevedor.IEscrevivel;
import es.model.stm.model.StmFormaParcelamentoModel;
import es.model.stm.types.TpFormaParcelamentoType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.ToDoubleFunction;

/**
 * Forma de parcelamento de um lancamento no extrato, com as parcelas em ordem de numero. Pode receber parcelas de
 * outras formas agrupadas nela.
 */
public class ExtratoSinteticoFormaParcelamentoModel implements IEscrevivel {

	private final Integer idFormaParcelamento;
	private final TpFormaParcelamentoType tpFormaParcelamento;
	private final Boolean aberta;
	private final Boolean aptaParaDivida;
	private ExtratoSinteticoLancamentoModel lancamento;
	/**
	 * Starts as false rather than null, so the getter returns a non-null value until a caller
	 * passes null to the setter.
	 */
	private Boolean parcelamentoARevogar = false;
	private boolean existeAlgumLancamentoComLancamentoOriginalEmDividaAtiva;
	/**
	 * A LinkedHashSet, so a grouped id added twice is kept once, in first-insertion order; the
	 * getter hands out this live set.
	 */
	private final Set<Integer> idsFormaParcelamentoAgrupados = new LinkedHashSet<>();
	/**
	 * Re-sorted by nrParcela on every adicionarParcela; getParcelas returns copies, so callers
	 * cannot change this order.
	 */
	private final List<ExtratoSinteticoParcelaModel> parcelas = new ArrayList<>();

	/**
	 * Guarda se a forma esta aberta e se e a que representa a divida na data do calculo.
	 */
	public ExtratoSinteticoFormaParcelamentoModel(StmFormaParcelamentoModel forma, Date dtCalculo) {
		idFormaParcelamento = forma.getIdFormaParcelamento();
		tpFormaParcelamento = forma.getTpFormaParcelamento();
		aberta = forma.aberta();
		// Asks the source entry which plan is fit for debt at dtCalculo; a null answer leaves
		// aptaParaDivida false.
		StmFormaParcelamentoModel apta = forma.getLancamento().getFormaDeParcelamentoAptaParaDividaNaData(dtCalculo);
		// Compares ids with equals, not object identity, so a different instance of the same plan
		// still counts; for example, apta id 7 and this id 7 give true.
		aptaParaDivida = apta != null && apta.getIdFormaParcelamento().equals(idFormaParcelamento);
	}

	/**
	 * Poe a parcela nesta forma (a parcela passa a apontar para ela), mantendo a ordem por numero.
	 */
	public void adicionarParcela(ExtratoSinteticoParcelaModel parcela) {
		parcela.setFormaParcelamento(this);
		parcelas.add(parcela);
		// Sorts the whole list again after each add. Null numbers go first, and List.sort is
		// stable, so equal numbers keep their add order; for example, adding 3, then 1, then null
		// yields null, 1, 3.
		parcelas.sort(Comparator.comparing(ExtratoSinteticoParcelaModel::getNrParcela, Comparator.nullsFirst(Comparator.naturalOrder())));
	}

	/**
	 * @return uma copia da lista de parcelas, em ordem de numero
	 */
	public List<ExtratoSinteticoParcelaModel> getParcelas() {
		return new ArrayList<>(parcelas);
	}

	public ExtratoSinteticoParcelaModel buscaParcelaPeloNumero(Integer nrParcela) {
		// Returns the first match in number order, or null when no installment has that number.
		return parcelas.stream().filter(p -> p.getNrParcela().equals(nrParcela)).findFirst().orElse(null);
	}

	public void removerParcelaPorId(Integer idParcela) {
		// Removes every installment with that id, not only the first.
		parcelas.removeIf(p -> p.getIdParcela().equals(idParcela));
	}

	public boolean temParcelas() {
		return !parcelas.isEmpty();
	}

	public void adicionarIdFormaParcelamentoAgrupado(Integer idFormaParcelamento) {
		idsFormaParcelamentoAgrupados.add(idFormaParcelamento);
	}

	public Set<Integer> getIdsFormaParcelamentoAgrupados() {
		return idsFormaParcelamentoAgrupados;
	}

	public Boolean getTemPagamentoComDiferenca() {
		// True as soon as any installment reports a payment with a difference; a plan with no
		// installments gives false.
		return parcelas.stream().anyMatch(ExtratoSinteticoParcelaModel::getTemPagamentoComDiferenca);
	}

	public Double getVlTotalDevido() {
		return soma(ExtratoSinteticoParcelaModel::getVlDevido);
	}

	public Double getVlTotalPago() {
		return soma(ExtratoSinteticoParcelaModel::getVlTotalPago);
	}

	public Double getVlTotalAtualizacoes() {
		return soma(ExtratoSinteticoParcelaModel::getVlTotalAtualizacoes);
	}

	public Double getVlTotalPrincipal() {
		// Unlike the other totals, the principal goes through TreatNull.getDouble before it is
		// summed.
		return soma(p -> TreatNull.getDouble(p.getVlCalcPrincipal()));
	}

	/**
	 * Soma sem arredondar; quem soma as formas arredonda.
	 */
	private Double soma(ToDoubleFunction<ExtratoSinteticoParcelaModel> valor) {
		// A plan with no installments sums to 0.0; for example, installments of 10.5 and 20.25
		// give 30.75, and the caller is left to round.
		return parcelas.stream().mapToDouble(valor).sum();
	}

	public boolean isOriginal() {
		return TpFormaParcelamentoType.ORIGINAL.equals(tpFormaParcelamento);
	}

	public Boolean getEhParcelamento() {
		return TpFormaParcelamentoType.PARCELAMENTO.equals(tpFormaParcelamento);
	}

	public Boolean aberta() {
		return aberta;
	}

	public Boolean getAptaParaDivida() {
		return aptaParaDivida;
	}

	public Integer getIdFormaParcelamento() {
		return idFormaParcelamento;
	}

	public TpFormaParcelamentoType getTpFormaParcelamento() {
		return tpFormaParcelamento;
	}

	public ExtratoSinteticoLancamentoModel getLancamento() {
		return lancamento;
	}

	public void setLancamento(ExtratoSinteticoLancamentoModel lancamento) {
		this.lancamento = lancamento;
	}

	public Boolean getParcelamentoARevogar() {
		return parcelamentoARevogar;
	}

	public void setParcelamentoARevogar(Boolean parcelamentoARevogar) {
		this.parcelamentoARevogar = parcelamentoARevogar;
	}

	public boolean getExisteAlgumLancamentoComLancamentoOriginalEmDividaAtiva() {
		return existeAlgumLancamentoComLancamentoOriginalEmDividaAtiva;
	}

	public void setExisteAlgumLancamentoComLancamentoOriginalEmDividaAtiva(boolean existe) {
		this.existeAlgumLancamentoComLancamentoOriginalEmDividaAtiva = existe;
	}

	public String escreve() {
		return escreve(0);
	}

	/**
	 * nivel sets the leading spaces through retornaEspacos; each installment goes on its own line
	 * at nivel + 1.
	 */
	public String escreve(int nivel) {
		StringBuilder sb = new StringBuilder(StringUtils.retornaEspacos(nivel) + "ExtratoSinteticoFormaParcelamentoModel[");
		sb.append(" idFormaParcelamento: " + idFormaParcelamento + " tpFormaParcelamento: " + tpFormaParcelamento + " aberta: " + aberta);
		sb.append(" aptaParaDivida: " + aptaParaDivida + " parcelamentoARevogar: " + parcelamentoARevogar + "]");
		for (ExtratoSinteticoParcelaModel parcela : parcelas) {
			sb.append("\n" + parcela.escreve(nivel + 1));
		}
		return sb.toString();
	}
}
