/*
 * Builds one ParametrosDeAtualizacoes from STM system parameters and from every
 * StmIndiceAtualizacaoModel row loaded through listar. Text parameters are trimmed and parsed, and
 * numeric parameters that are missing fall back to 0.
 */
package es.repositorio.stm.daos.divida;

import es.brisarex.business.divida.correcoes.ParametrosDeAtualizacoes;
import es.brisarex.business.parameters.ParameterSystemStmBO;
import es.brisarex.business.parameters.stm.options.ParameterAtualizacaoType;
import es.brisarex.business.security.AuxSessionModel;
import es.brisarex.dao.DaoBase;
import es.model.stm.model.StmIndiceAtualizacaoModel;
import es.model.stm.types.TpIndiceAtualizacaoType;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;

/**
 * Le os parametros de atualizacao da divida: os de STM_PARAMETERSYSTEM (ParameterAtualizacaoType) e os indices
 * mensais de STM_INDICEATUALIZACAO.
 */
public class AtualizacoesDAO extends DaoBase {

	/**
	 * Field initializers run after super(...) returns, so the DAO handed to ParameterSystemStmBO
	 * already has its EntityManager and session.
	 */
	private final ParameterSystemStmBO parametros = new ParameterSystemStmBO(this);

	public AtualizacoesDAO(EntityManager entityManager, AuxSessionModel auxSession) {
		super(entityManager, auxSession);
	}

	public ParametrosDeAtualizacoes carregarTodosOsParametros() {
		// A blank index parameter falls back to CORRECAO below. Any other text must be a
		// TpIndiceAtualizacaoType constant name exactly, or valueOf throws
		// IllegalArgumentException.
		String indice = parametros.getParameterString(ParameterAtualizacaoType.ATUALIZACAO_INDICE).trim();
		// Splits on commas, trims each piece and drops empty ones, so " 3, 7,,12 " gives {3, 7,
		// 12}. Repeated ids collapse in the Set, and a non-numeric piece makes Integer.valueOf
		// throw NumberFormatException.
		Set<Integer> tributos = Arrays.stream(parametros.getParameterString(ParameterAtualizacaoType.DIVIDA_TRIBUTOS_NAO_CONSIDERADOS).split(","))
				.map(String::trim).filter(id -> !id.isEmpty()).map(Integer::valueOf).collect(Collectors.toSet());
		// The installment count is cast to int, which truncates, so 3.9 becomes 3.
		return new ParametrosDeAtualizacoes(indice.isEmpty() ? TpIndiceAtualizacaoType.CORRECAO : TpIndiceAtualizacaoType.valueOf(indice),
				numero(ParameterAtualizacaoType.ATUALIZACAO_PC_JUROS_MES), numero(ParameterAtualizacaoType.ATUALIZACAO_PC_MULTA),
				numero(ParameterAtualizacaoType.ATUALIZACAO_PC_MULTA_DIA), tributos,
				(int) numero(ParameterAtualizacaoType.PARCELAMENTO_QT_PARCELAS_REVOGACAO), listar(StmIndiceAtualizacaoModel.class));
	}

	/**
	 * @return o parametro como numero (aceita virgula decimal), ou 0 quando vazio
	 */
	private double numero(ParameterAtualizacaoType parametro) {
		Double valor = parametros.getParameterNumber(parametro);
		// A missing parameter becomes 0, so an unset rate contributes nothing instead of failing
		// on unboxing.
		return valor == null ? 0 : valor;
	}
}
