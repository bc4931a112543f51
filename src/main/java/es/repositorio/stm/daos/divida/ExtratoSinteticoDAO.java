/*
 * Serves the summary statement. It reloads the consulted record from storage, then collects
 * registration numbers of records linked to a person or document: properties in the person's
 * active possession, companies where the person is a partner, and matches by CNPJ, CPF or person.
 * Most queries go through the private consulta helper, which binds one parameter named valor. The
 * property queries are built in imoveisDaPessoa, which adds an optional filter for the principal
 * holder.
 */
package es.repositorio.stm.daos.divida;

import es.brucutu.utils.TreatNull;
import es.brisarex.business.RemovedorDeDigitoDaPessoa;
import es.brisarex.business.security.AuxSessionModel;
import es.brisarex.business.types.TpProprietarioType;
import es.brisarex.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.stm.interfaces.IStmCadastro;
import es.model.stm.model.StmEmpresaModel;
import es.model.stm.types.IsPessoaPossePrincipalType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;

import org.springframework.beans.BeanUtils;

/**
 * Consultas do extrato sintetico: o cadastro consultado e as inscricoes dos cadastros ligados a ele.
 */
public class ExtratoSinteticoDAO extends DaoBase {

	public ExtratoSinteticoDAO(EntityManager entityManager, AuxSessionModel auxSession) {
		super(entityManager, auxSession);
	}

	/**
	 * Copia para o proprio cadastro o que esta gravado dele (documento, pessoa), quando a tela o mandou so com a chave.
	 */
	public void carregaCadastro(IStmCadastro cadastro) {
		// Asks the persistence unit for the object's id; an instance without one yields null and
		// nothing is loaded.
		Object id = getEntityManager().getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(cadastro);
		Object gravado = id == null ? null : find(cadastro.getClass(), id);
		// When cadastro is already managed, find returns that same instance, so this check skips
		// copying an object onto itself.
		if (gravado != null && gravado != cadastro) {
			// Spring copies every matching property, nulls included, so values set on the screen
			// object are replaced by the stored ones.
			BeanUtils.copyProperties(gravado, cadastro);
		}
	}

	public Collection<Integer> getInscricoesImoveisUrbanosPorPessoa(IStmCadastro cadastro, TpProprietarioType tpProprietario) {
		return getInscricoesImoveisUrbanosPorCodPessoa(cadastro.getCodPessoa(), tpProprietario);
	}

	public Collection<Integer> getInscricoesImoveisUrbanosPorCodPessoa(Integer codPessoa, TpProprietarioType tpProprietario) {
		return imoveisDaPessoa("StmImovelUrbanoModel", "nrInscricaoImovel", codPessoa, tpProprietario);
	}

	public Collection<Integer> getInscricoesImoveisRuraisPorPessoa(IStmCadastro cadastro, TpProprietarioType tpProprietario) {
		// The rural variant passes its own entity and inscription property names to the same query
		// shape used for urban properties.
		return imoveisDaPessoa("StmImovelRuralModel", "nrInscricaoImovelRural", cadastro.getCodPessoa(), tpProprietario);
	}

	/**
	 * Inscricoes dos imoveis em cuja posse ativa a pessoa esta (so como principal, com PRINCIPAL).
	 */
	private List<Integer> imoveisDaPessoa(String entidade, String inscricao, Integer codPessoa, TpProprietarioType tpProprietario) {
		ConsultaComParametros consulta = new ConsultaComParametros(Integer.class);
		// Joining posseAtiva.pessoaPosseCollection counts only people in the property's active
		// possession. DISTINCT drops repeats when the person appears more than once in that
		// possession.
		consulta.concatenar("SELECT DISTINCT i." + inscricao + " FROM " + entidade + " i JOIN i.posseAtiva.pessoaPosseCollection pp "
				+ "WHERE pp.pessoa.codPessoa = :codPessoa");
		consulta.adicionarParametro("codPessoa", codPessoa);
		// Any other tpProprietario, null included, leaves this filter off, so every holder in the
		// active possession counts, principal or not.
		if (TpProprietarioType.PRINCIPAL.equals(tpProprietario)) {
			consulta.concatenar(" AND pp.isPessoaPossePrincipal = :principal");
			consulta.adicionarParametro("principal", IsPessoaPossePrincipalType.SIM);
		}
		consulta.concatenar(" ORDER BY i." + inscricao);
		return buscar(consulta);
	}

	public Collection<Integer> getInscricoesEmpresasPorSocio(IStmCadastro cadastro) {
		return buscaEmpresasQueOContribuinteEoSocio(cadastro.getCodPessoa()).stream().map(StmEmpresaModel::getNrInscricaoEmpresa)
				.collect(Collectors.toList());
	}

	/**
	 * @return as empresas em cujo contrato social atual (o de data mais recente) a pessoa e socia
	 */
	public List<StmEmpresaModel> buscaEmpresasQueOContribuinteEoSocio(Integer codPessoa) {
		// The correlated subquery keeps only each company's latest contract date, so a partner
		// absent from the newest contract no longer counts. If two contracts share that date,
		// partners of both count.
		return consulta("SELECT DISTINCT contrato.empresa FROM StmEmpresaSocioModel socio JOIN socio.contratoSocial contrato "
				+ "WHERE socio.pessoa.codPessoa = :valor AND contrato.dtAlteracaoContratoSocial = (SELECT MAX(c.dtAlteracaoContratoSocial) "
				+ "FROM StmContratoSocialModel c WHERE c.empresa = contrato.empresa)", codPessoa);
	}

	public Collection<Integer> getInscricoesEmpresasPorCNPJ(String cnpj) {
		// ORDER BY 1 sorts by the first selected column, the inscription.
		return consulta("SELECT e.nrInscricaoEmpresa FROM StmEmpresaModel e WHERE e.pessoaJuridica.cnpj = :valor ORDER BY 1", cnpj);
	}

	public Collection<Integer> getInscricoesEmpresasForaPorCNPJ(String cnpj) {
		return consulta("SELECT e.nrInscricaoEmpresaFora FROM StmEmpresaForaModel e WHERE e.pessoaJuridica.cnpj = :valor ORDER BY 1", cnpj);
	}

	public Collection<Integer> getInscricoesPessoasFisicasPorCpf(String cpf) {
		// One entry per matching person row, in codPessoa order, so a CPF found on several rows
		// gives several inscriptions.
		List<PessoaFisicaModel> pessoas = consulta("SELECT p FROM PessoaFisicaModel p WHERE p.cpf = :valor ORDER BY p.codPessoa", cpf);
		return pessoas.stream().map(PessoaFisicaModel::getNrInscricao).collect(Collectors.toCollection(ArrayList::new));
	}

	public Collection<Integer> getInscricoesAutonomosPorInscricaoPessoa(Integer inscricaoPessoa) {
		// The inscription first goes through RemovedorDeDigitoDaPessoa.remover, and the result is
		// compared with codPessoa.
		return consulta("SELECT a.nrInscricaoAutonomo FROM StmAutonomoModel a WHERE a.pessoaFisica.codPessoa = :valor ORDER BY 1",
				new RemovedorDeDigitoDaPessoa().remover(inscricaoPessoa));
	}

	/**
	 * @return planta, quadra e lote do imovel no registro de imoveis ("" no que faltar)
	 */
	public String[] buscaPlantaQuadraLoteRIPorNrInscricaoImovel(Integer nrInscricaoImovel) {
		List<Object[]> linhas = consulta("SELECT i.nrRegistroImovelPlanta, i.nrRegistroImovelQuadra, i.nrRegistroImovelLote "
				+ "FROM StmImovelUrbanoModel i WHERE i.nrInscricaoImovel = :valor", nrInscricaoImovel);
		// With no row, a three-null array is used, so the result always has three entries; if
		// several rows match, only the first is read.
		Object[] linha = linhas.isEmpty() ? new Object[3] : linhas.get(0);
		return new String[] { TreatNull.getStringDeUmObject(linha[0]), TreatNull.getStringDeUmObject(linha[1]),
				TreatNull.getStringDeUmObject(linha[2]) };
	}

	/**
	 * T is unchecked and comes from the caller's variable, so a wrong type shows up only when
	 * elements are read. Every query given here must use :valor as its only parameter.
	 */
	private <T> List<T> consulta(String hql, Object valor) {
		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(hql);
		consulta.adicionarParametro("valor", valor);
		return buscar(consulta);
	}
}
