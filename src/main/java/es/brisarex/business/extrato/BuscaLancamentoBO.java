package es.brisarex.business.extrato;

import es.brucutu.business.ExceptionBusiness;
import es.brisarex.business.RemovedorDeDigitoDaPessoa;
import es.brisarex.business.divida.IParametrosExtrato;
import es.brisarex.business.types.TpProprietarioType;
import es.dao.ConsultaComParametros;
import es.model.stm.interfaces.IStmCadastro;
import es.model.stm.model.StmLancamentoModel;
import es.model.stm.types.TpCadastroStmType;
import es.repositorio.stm.daos.divida.ExtratoSinteticoDAO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Busca os lancamentos dos contribuintes de um tipo de cadastro.
 */
public class BuscaLancamentoBO {

	private final ExtratoSinteticoDAO dao;

	public BuscaLancamentoBO(ExtratoSinteticoDAO dao) {
		this.dao = dao;
	}

	/**
	 * @return os lancamentos das inscricoes do tipo de cadastro dos parametros, no intervalo de exercicios, em ordem
	 *         de exercicio e id, numa lista nova
	 */
	public Collection<StmLancamentoModel> getTodosLancamentos(IParametrosExtrato parametros) {
		// Uses the type set in the parameters, not the cadastro's own type.
		return lancamentos(parametros.getTpCadastroStm(), parametros.getInscricoes(), parametros);
	}

	/**
	 * @return os lancamentos das inscricoes dos parametros, do tipo do cadastro deles, no intervalo de exercicios
	 */
	public Collection<StmLancamentoModel> getLancamentos(IParametrosExtrato parametros) {
		// Takes the type from the cadastro, so the cadastro must be set.
		return lancamentos(parametros.getCadastro().getTpCadastroStm(), parametros.getInscricoes(), parametros);
	}

	/**
	 * Os lancamentos do cadastro (getLancamentos) e, no mesmo intervalo de exercicios, os dos cadastros ligados a pessoa
	 * dele: com consultarVinculados, os imoveis urbanos e rurais em cuja posse ativa ela esta; com incluiEmpresasDoSocio,
	 * as empresas de que ela e socia.
	 */
	public List<StmLancamentoModel> getTodosOsLancamentosParaCertidao(IParametrosExtrato parametros, boolean incluiEmpresasDoSocio,
			boolean consultarVinculados) {
		// A new list, so the linked results can be appended to it.
		List<StmLancamentoModel> todos = new ArrayList<>(getLancamentos(parametros));
		IStmCadastro cadastro = parametros.getCadastro();
		// Without a person, linked registrations cannot be found, so only the cadastro's own
		// lancamentos are returned.
		if (cadastro.getCodPessoa() == null) {
			return todos;
		}
		if (consultarVinculados) {
			todos.addAll(lancamentos(TpCadastroStmType.IMOVEL_URBANO, dao.getInscricoesImoveisUrbanosPorPessoa(cadastro, TpProprietarioType.TODOS),
					parametros));
			todos.addAll(lancamentos(TpCadastroStmType.IMOVEL_RURAL, dao.getInscricoesImoveisRuraisPorPessoa(cadastro, TpProprietarioType.TODOS),
					parametros));
		}
		if (incluiEmpresasDoSocio) {
			// The result is grouped by route in this order, each group ordered by exercise and id;
			// a lancamento reached by two routes appears twice.
			todos.addAll(lancamentos(TpCadastroStmType.EMPRESA_DO_MUNICIPIO, dao.getInscricoesEmpresasPorSocio(cadastro), parametros));
		}
		return todos;
	}

	private Collection<StmLancamentoModel> lancamentos(TpCadastroStmType tipo, Collection<Integer> inscricoes, IParametrosExtrato parametros) {
		// A new empty list, without a query, when there are no inscriptions.
		if (inscricoes.isEmpty()) {
			return new ArrayList<>();
		}
		String inscricao;
		switch (tipo) {
		case IMOVEL_URBANO:
			inscricao = "l.imovelUrbano.nrInscricaoImovel";
			break;
		case IMOVEL_RURAL:
			inscricao = "l.imovelRural.nrInscricaoImovelRural";
			break;
		case EMPRESA_DO_MUNICIPIO:
			inscricao = "l.empresa.nrInscricaoEmpresa";
			break;
		case EMPRESA_FORA:
			inscricao = "l.empresaFora.nrInscricaoEmpresaFora";
			break;
		case AUTONOMO:
			inscricao = "l.autonomo.nrInscricaoAutonomo";
			break;
		case PESSOA_FISICA:
			inscricao = "l.pessoaFisica.codPessoa";
			// Searched by codPessoa, so each number goes through RemovedorDeDigitoDaPessoa first.
			inscricoes = inscricoes.stream().map(new RemovedorDeDigitoDaPessoa()::remover).collect(Collectors.toList());
			break;
		default:
			// Any other type fails instead of returning an empty result.
			throw new ExceptionBusiness("Tipo de cadastro sem lan\u00e7amentos: " + tipo);
		}
		ConsultaComParametros consulta = new ConsultaComParametros(StmLancamentoModel.class);
		consulta.concatenar("SELECT l FROM StmLancamentoModel l WHERE " + inscricao + " IN (:inscricoes)");
		consulta.adicionarParametro("inscricoes", inscricoes);
		// Both bounds are inclusive; a null bound adds no condition.
		if (parametros.getNrExercicioInicial() != null) {
			consulta.concatenar(" AND l.nrExercicio >= :exercicioInicial");
			consulta.adicionarParametro("exercicioInicial", parametros.getNrExercicioInicial());
		}
		if (parametros.getNrExercicioFinal() != null) {
			consulta.concatenar(" AND l.nrExercicio <= :exercicioFinal");
			consulta.adicionarParametro("exercicioFinal", parametros.getNrExercicioFinal());
		}
		consulta.concatenar(" ORDER BY l.nrExercicio, l.idLancamento");
		// Copied into a new list so callers can add to it.
		return new ArrayList<>(dao.<StmLancamentoModel>buscar(consulta));
	}
}
