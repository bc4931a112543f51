package es.brisarex.dao;

import java.util.ArrayList;
import java.util.List;

/**
 * Consulta montada aos pedacos com parametros posicionais (?), na ordem em que aparecem.
 */
public class ConsultaComParametrosLegado {

	private final StringBuilder consulta = new StringBuilder();
	private final List<Object> parametros = new ArrayList<Object>();

	public void concatenar(String trecho) {
		consulta.append(trecho);
	}

	/**
	 * Add parameters in the same order as their ? marks appear in the text. Nothing here checks
	 * that the counts match.
	 */
	public void adicionarParametro(Object parametro) {
		parametros.add(parametro);
	}

	/**
	 * This returns the live builder, so appending to it changes this query.
	 */
	public StringBuilder getConsulta() {
		return consulta;
	}

	public Object[] getParametrosComoArray() {
		return parametros.toArray();
	}
}
