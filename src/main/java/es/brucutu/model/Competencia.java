/*
 * Holds a year and month pair, checks that the month lies between 1 and 12 and the year is
 * positive, and orders pairs in time.
 */
package es.brucutu.model;

/**
 * Competencia (mes e ano) de um lancamento mensal.
 */
public class Competencia implements Comparable<Competencia> {

	private final Integer ano;
	private final Integer mes;

	public Competencia(Integer ano, Integer mes) {
		this.ano = ano;
		this.mes = mes;
	}

	public Integer getAno() {
		return ano;
	}

	public Integer getMes() {
		return mes;
	}

	public boolean ehCompetenciaValida() {
		return ano != null && ano > 0 && mes != null && mes >= 1 && mes <= 12;
	}

	@Override
	public int compareTo(Competencia outra) {
		// Counts months since year zero. 3/2024 gives 24291 and 12/2023 gives 24288, so December
		// 2023 sorts first. A null field throws NullPointerException on unboxing.
		return Integer.compare(ano * 12 + mes, outra.ano * 12 + outra.mes);
	}

	@Override
	public String toString() {
		return mes + "/" + ano;
	}
}
