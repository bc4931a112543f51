package es.dao;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Consulta montada aos pedacos com parametros nomeados (:nome).<br>
 * <br>
 * A classe informada e so uma indicacao do tipo esperado nas linhas; a consulta e criada sem tipo.
 */
public class ConsultaComParametros {

	private final Class<?> tipoDoResultado;
	private final StringBuilder consulta = new StringBuilder();
	/**
	 * Insertion order is kept. Reusing a name replaces the earlier value, also when it comes
	 * through concatenar(outra).
	 */
	private final Map<String, Object> parametros = new LinkedHashMap<String, Object>();

	public ConsultaComParametros() {
		this(Object.class);
	}

	public ConsultaComParametros(Class<?> tipoDoResultado) {
		this.tipoDoResultado = tipoDoResultado;
	}

	public void concatenar(String trecho) {
		// The text is appended as is, so each piece must bring its own spaces.
		consulta.append(trecho);
	}

	/**
	 * Acrescenta o texto e os parametros de outra consulta como estao agora; o que ela receber depois nao vem.
	 */
	public void concatenar(ConsultaComParametros outra) {
		consulta.append(outra.getConsulta());
		parametros.putAll(outra.getParametros());
	}

	public void adicionarParametro(String nome, Object valor) {
		parametros.put(nome, valor);
	}

	public String getConsulta() {
		return consulta.toString();
	}

	public Map<String, Object> getParametros() {
		// This returns the live map, so changes to it show up in this query.
		return parametros;
	}

	public Class<?> getTipoDoResultado() {
		return tipoDoResultado;
	}
}
