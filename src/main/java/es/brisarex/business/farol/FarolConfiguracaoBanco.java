package es.brisarex.business.farol;

import es.dao.ConsultaComParametros;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Configuracao do farol (painel de indicadores) gravada em FAROL_CONFIGURACAO (NOME, VALOR).
 */
public final class FarolConfiguracaoBanco {

	private FarolConfiguracaoBanco() {
	}

	/**
	 * @param consultaNativa executa SQL nativo, por exemplo {@code dao::buscarSqlNativo}
	 * @return os valores pelo nome
	 */
	public static Map<String, String> carregar(Function<ConsultaComParametros, List<Object>> consultaNativa) {
		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" SELECT NOME, VALOR FROM FAROL_CONFIGURACAO ORDER BY NOME ");
		return porNome(consultaNativa.apply(consulta));
	}

	/**
	 * Each row must be an Object[] holding NOME and then VALOR as strings. A repeated name keeps
	 * the last value, and the map keeps the query's ORDER BY NOME.
	 */
	static Map<String, String> porNome(List<Object> linhas) {
		Map<String, String> valores = new LinkedHashMap<String, String>();
		for (Object linha : linhas) {
			Object[] colunas = (Object[]) linha;
			valores.put((String) colunas[0], (String) colunas[1]);
		}
		return valores;
	}
}
