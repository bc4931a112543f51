package es.brisarex.business.extrato;

import es.brucutu.business.ExceptionBusiness;
import es.brisarex.business.RemovedorDeDigitoDaPessoa;
import es.brisarex.business.divida.IParametrosExtrato;
import es.dao.ConsultaComParametros;
import es.model.stm.model.StmLancamentoModel;
import es.repositorio.stm.daos.divida.ExtratoSinteticoDAO;

import java.util.ArrayList;
import java.util.Collection;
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
		Collection<Integer> inscricoes = parametros.getInscricoes();
		String inscricao;
		switch (parametros.getTpCadastroStm()) {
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
			inscricoes = inscricoes.stream().map(new RemovedorDeDigitoDaPessoa()::remover).collect(Collectors.toList());
			break;
		default:
			throw new ExceptionBusiness("Tipo de cadastro sem lan\u00e7amentos: " + parametros.getTpCadastroStm());
		}
		ConsultaComParametros consulta = new ConsultaComParametros(StmLancamentoModel.class);
		consulta.concatenar("SELECT l FROM StmLancamentoModel l WHERE " + inscricao + " IN (:inscricoes)");
		consulta.adicionarParametro("inscricoes", inscricoes);
		if (parametros.getNrExercicioInicial() != null) {
			consulta.concatenar(" AND l.nrExercicio >= :exercicioInicial");
			consulta.adicionarParametro("exercicioInicial", parametros.getNrExercicioInicial());
		}
		if (parametros.getNrExercicioFinal() != null) {
			consulta.concatenar(" AND l.nrExercicio <= :exercicioFinal");
			consulta.adicionarParametro("exercicioFinal", parametros.getNrExercicioFinal());
		}
		consulta.concatenar(" ORDER BY l.nrExercicio, l.idLancamento");
		return new ArrayList<>(dao.<StmLancamentoModel>buscar(consulta));
	}
}
