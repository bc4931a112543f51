package es.brisarex.business.divida.correcoes;

import es.model.stm.model.StmIndiceAtualizacaoModel;
import es.model.stm.model.StmTributoModel;
import es.model.stm.types.TpIndiceAtualizacaoType;

import java.time.YearMonth;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Parametros de atualizacao da divida lidos do banco: a forma de calculo (pelo indice), os percentuais de juros e
 * multa, os indices mensais, os tributos fora da divida e a regra de revogacao dos parcelamentos.
 */
public class ParametrosDeAtualizacoes {

	private final TpIndiceAtualizacaoType indice;
	private final double pcJurosMes;
	private final double pcMulta;
	private final double pcMultaDia;
	private final Set<Integer> idsTributosNaoConsiderados;
	private final int qtParcelasRevogacao;
	/**
	 * A TreeMap, so floorEntry finds the last index published up to a given month.
	 */
	private final TreeMap<YearMonth, Double> indicesCorrecao = new TreeMap<>();
	/**
	 * Looked up by exact month only; a month without a rate gives null.
	 */
	private final Map<YearMonth, Double> taxasSelic = new TreeMap<>();

	public ParametrosDeAtualizacoes(TpIndiceAtualizacaoType indice, double pcJurosMes, double pcMulta, double pcMultaDia,
			Set<Integer> idsTributosNaoConsiderados, int qtParcelasRevogacao, Collection<StmIndiceAtualizacaoModel> indices) {
		this.indice = indice;
		this.pcJurosMes = pcJurosMes;
		this.pcMulta = pcMulta;
		this.pcMultaDia = pcMultaDia;
		// Stored as passed, not copied; later changes by the caller show here.
		this.idsTributosNaoConsiderados = idsTributosNaoConsiderados;
		this.qtParcelasRevogacao = qtParcelasRevogacao;
		// Each record goes to the SELIC map or the correction map by its type; a second record for
		// the same map and month replaces the first.
		for (StmIndiceAtualizacaoModel valor : indices) {
			(TpIndiceAtualizacaoType.SELIC.equals(valor.getTpIndice()) ? taxasSelic : indicesCorrecao)
					.put(YearMonth.of(valor.getNrAno(), valor.getNrMes()), valor.getVlIndice());
		}
	}

	/**
	 * @return o ultimo indice de correcao publicado ate o mes, ou null
	 */
	public Double indiceDeCorrecaoAte(YearMonth mes) {
		// Example: with indices for Jan and Mar, Feb gets the Jan value; any month before Jan gets
		// null.
		Map.Entry<YearMonth, Double> publicado = indicesCorrecao.floorEntry(mes);
		return publicado == null ? null : publicado.getValue();
	}

	/**
	 * @return a taxa SELIC do mes, em %, ou null
	 */
	public Double taxaSelic(YearMonth mes) {
		return taxasSelic.get(mes);
	}

	public boolean consideraDivida(StmTributoModel tributo) {
		// Matched by tributo id; any id not in the set counts as debt.
		return !idsTributosNaoConsiderados.contains(tributo.getIdTributo());
	}

	public TpIndiceAtualizacaoType getIndice() {
		return indice;
	}

	public double getPcJurosMes() {
		return pcJurosMes;
	}

	public double getPcMulta() {
		return pcMulta;
	}

	public double getPcMultaDia() {
		return pcMultaDia;
	}

	public int getQtParcelasRevogacao() {
		return qtParcelasRevogacao;
	}
}
