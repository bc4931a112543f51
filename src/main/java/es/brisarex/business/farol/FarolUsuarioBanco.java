package es.brisarex.business.farol;

import es.dao.ConsultaComParametros;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Preferencias do farol de um operador, gravadas em FAROL_USUARIO (IDOPERADOR, NOME, VALOR).
 */
public final class FarolUsuarioBanco {

	private FarolUsuarioBanco() {
	}

	/**
	 * @param consultaNativa executa SQL nativo, por exemplo {@code dao::buscarSqlNativo}
	 * @return os valores do operador pelo nome
	 */
	public static Map<String, String> carregar(Function<ConsultaComParametros, List<Object>> consultaNativa,
			Integer idOperador) {
		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" SELECT NOME, VALOR FROM FAROL_USUARIO WHERE IDOPERADOR = :idOperador ORDER BY NOME ");
		// Bound as a named parameter, not concatenated into the SQL. Rows go through the same
		// reader, so keys come in NOME order.
		consulta.adicionarParametro("idOperador", idOperador);
		return FarolConfiguracaoBanco.porNome(consultaNativa.apply(consulta));
	}
}
