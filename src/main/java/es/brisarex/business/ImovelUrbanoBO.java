package es.brisarex.business;

import es.brisarex.business.calculo.iptu.IptuBO;
import es.brisarex.business.parameters.ParameterSystemStmBO;
import es.brisarex.business.parameters.stm.options.ParameterCertidaoType;
import es.brisarex.business.parameters.stm.options.ParameterMaskIndFiscalType;
import es.brisarex.dao.DaoBase;
import es.brucutu.utils.TrataNumero;
import es.brucutu.utils.TreatString;
import es.model.sgpm.model.PessoaModel;
import es.model.stm.model.StmDemoCalculoImovelModel;
import es.model.stm.model.StmEdificacaoModel;
import es.model.stm.model.StmImovelUrbanoModel;
import es.model.stm.model.StmLoteTestadaModel;
import es.model.stm.model.StmRespTributarioModel;
import es.model.stm.types.StEdificacaoType;
import es.model.stm.types.StImovelUrbanoType;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Regras do cadastro de imoveis urbanos.
 */
public class ImovelUrbanoBO {

	private final DaoBase dao;

	public ImovelUrbanoBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * @return se a pessoa esta na posse ativa de mais de um imovel urbano ativo
	 */
	public boolean pessoaPossuiMaisDeUmImovelAtivo(Integer codPessoa) {
		StringBuilder hql = new StringBuilder();
		// DISTINCT makes an imovel count once, even when the joins produce several rows for it.
		hql.append(" SELECT COUNT(DISTINCT imovel.idImovelUrbano) ");
		hql.append("   FROM StmImovelUrbanoModel imovel ");
		hql.append("   JOIN imovel.posseAtiva posse ");
		hql.append("   JOIN posse.pessoaPosseCollection pessoaPosse ");
		hql.append("  WHERE pessoaPosse.pessoa.codPessoa = ? ");
		hql.append("    AND imovel.stImovelUrbano = ? ");
		// In HQL, COUNT yields a Long, hence Long.class.
		Long quantidade = dao.searchFirstResult(Long.class, hql.toString(), codPessoa, StImovelUrbanoType.ATIVO);
		// Exactly one active imovel gives false.
		return quantidade > 1;
	}

	/**
	 * @return a soma das areas das edificacoes ativas do imovel; 0 quando nao tem edificacoes
	 */
	public Double getQtAreaTotalConstruida(StmImovelUrbanoModel imovelUrbano) {
		// COALESCE turns the null SUM of an imovel without active edificacoes into 0, so area is
		// never null here. Number is used because the sum's type follows the mapped field.
		Number area = dao.searchFirstResult(Number.class,
				"SELECT COALESCE(SUM(edificacao.qtAreaEdificada), 0) FROM StmEdificacaoModel edificacao WHERE edificacao.imovelUrbano.idImovelUrbano = ?"
						+ " AND edificacao.stEdificacao = ?", imovelUrbano.getIdImovelUrbano(), StEdificacaoType.ATIVA);
		return area.doubleValue();
	}

	/**
	 * @return se o valor venal informado (avaliado) entra no maior valor venal (parametro CONSIDERAR_VL_VENAL_AVALIADO)
	 */
	public boolean consideraVlVenalAvaliado() {
		// The constant comes first, so a null parameter reads as false.
		return ParameterCertidaoType.CONSIDERAR_VL_VENAL_AVALIADO_SIM
				.equals(new ParameterSystemStmBO(dao).getParameterSelectSemValidar(ParameterCertidaoType.CONSIDERAR_VL_VENAL_AVALIADO));
	}

	/**
	 * @return os valores venais do imovel no exercicio corrente da sessao
	 * @throws ExceptionBusiness sem planta de valores do exercicio
	 */
	public IptuBO getIptuExercicioCorrente(StmImovelUrbanoModel imovel) {
		// The exercise comes from the session. IptuBO throws when that exercise has no planta de
		// valores for the zone.
		return new IptuBO(dao, imovel, dao.getAuxSession().getNrExercicioCorrente());
	}

	/**
	 * @return o demonstrativo de calculo do imovel no exercicio corrente da sessao (o ultimo gravado), ou null
	 */
	public StmDemoCalculoImovelModel getDemoCalculoExercicioCorrente(StmImovelUrbanoModel imovel) {
		return getDemoCalculo(imovel, dao.getAuxSession().getNrExercicioCorrente());
	}

	/**
	 * @return o demonstrativo de calculo do imovel no exercicio anterior ao corrente, ou null
	 */
	public StmDemoCalculoImovelModel getDemoCalculoExercicioAnterior(StmImovelUrbanoModel imovel) {
		// This is the session exercise minus one, so exercise N looks up the demo of N - 1.
		return getDemoCalculo(imovel, dao.getAuxSession().getNrExercicioCorrente() - 1);
	}

	private StmDemoCalculoImovelModel getDemoCalculo(StmImovelUrbanoModel imovel, Integer nrExercicio) {
		// Ordering by id descending makes the last saved demo win when an exercise has several.
		return dao.searchFirstResult(StmDemoCalculoImovelModel.class, "FROM StmDemoCalculoImovelModel d WHERE d.imovelUrbano.idImovelUrbano = ? "
				+ "AND d.nrExercicio = ? ORDER BY d.idDemoCalculoImovel DESC", imovel.getIdImovelUrbano(), nrExercicio);
	}

	/**
	 * @return as edificacoes ativas do imovel
	 */
	public List<StmEdificacaoModel> getEdificacoesAtivas(StmImovelUrbanoModel imovel) {
		// This filters the loaded collection in memory. getQtAreaTotalConstruida queries the
		// database instead.
		return imovel.getEdificacoes().stream().filter(StmEdificacaoModel::ativa).collect(Collectors.toList());
	}

	/**
	 * @return a mascara (largura) da parte da indicacao fiscal, do parametro de nome igual a chave; "" sem parametro
	 */
	public String getValueMaskIndFiscal(String chave) {
		// valueOf throws IllegalArgumentException when the key is not a ParameterMaskIndFiscalType
		// constant.
		return new ParameterSystemStmBO(dao).getParameterString(ParameterMaskIndFiscalType.valueOf(chave));
	}

	/**
	 * @return o proprietario (a pessoa principal da posse ativa), ou null
	 */
	public PessoaModel obterProprietario(StmImovelUrbanoModel imovel) {
		return imovel.proprietario();
	}

	/**
	 * @return a testada principal do imovel, ou null
	 */
	public StmLoteTestadaModel getLoteTestadaPrincipal(StmImovelUrbanoModel imovel) {
		return imovel.testadaPrincipal();
	}

	/**
	 * @return logradouro e numero do imovel, ou null sem eles
	 */
	public String getEndereco(StmImovelUrbanoModel imovel) {
		String endereco = imovel.enderecoCadastro().getDsEnderecoLinhaUm();
		// Blank or whitespace-only text becomes null, so callers see null rather than "".
		return TreatString.isBlank(endereco) ? null : endereco;
	}

	/**
	 * @return o endereco do imovel em uma linha: logradouro, numero e CEP
	 */
	public String getEnderecoBCISimplificado(StmImovelUrbanoModel imovel) {
		return imovel.dsEnderecoDoImovel();
	}

	/**
	 * @return o valor venal do terreno mais o das edificacoes no exercicio corrente da sessao
	 * @throws ExceptionBusiness sem planta de valores do exercicio
	 */
	public Double getVlVenalAtualImovelUrbano(StmImovelUrbanoModel imovel) {
		IptuBO iptu = getIptuExercicioCorrente(imovel);
		// Each part is already rounded by IptuBO. The sum is rounded again to drop floating-point
		// residue such as 0.1 + 0.2 = 0.30000000000000004.
		return TrataNumero.arredondarParaDuasCasasDecimais(iptu.getVlVenalTerreno() + iptu.getVlVenalEdificado());
	}

	/**
	 * @return o responsavel tributario mais recente do imovel, ou null
	 */
	public StmRespTributarioModel getResponsavelTributarioAtual(StmImovelUrbanoModel imovel) {
		// The highest id is taken as the current responsible.
		return dao.searchFirstResult(StmRespTributarioModel.class,
				"FROM StmRespTributarioModel r WHERE r.imovelUrbano.idImovelUrbano = ? ORDER BY r.idRespTributario DESC", imovel.getIdImovelUrbano());
	}
}
