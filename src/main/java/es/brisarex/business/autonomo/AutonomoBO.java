/*
 * Reads and writes self-employed taxpayer records (StmAutonomoModel) and their child data through
 * one DaoBase that every method and every helper BO built here share. The lookups return single
 * records, filtered lists, the current or historical situation, the current ISS type and key
 * dates. insertAutonomo and updateAutonomo persist the person data and then hand each child
 * collection to a private execute method. Each of those methods applies the changes to the
 * database and then clears its collection. The paged getAutonomoList stores a total row count in
 * resultSize, which getResultSize returns afterwards, so call them in that order.
 */
package es.brisarex.business.autonomo;

import es.base.TpActionType;
import es.brucutu.utils.CalculateMod;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatObject;
import es.brucutu.utils.TreatValueForSearchLike;
import es.brisarex.business.ControleDigitoBO;
import es.brisarex.business.models.AutonomoModelView;
import es.brisarex.business.pessoa.PessoaBO;
import es.brisarex.business.reports.types.TpOrdenacaoAutonomoPesquisaType;
import es.brisarex.business.sequence.NmDocStmType;
import es.brisarex.business.sequence.SequenceDocStmBO;
import es.brisarex.dao.ConsultaComParametrosLegado;
import es.brisarex.dao.DaoBase;
import es.model.sgpm.model.CboOcupacaoModel;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.sgpm.model.PessoaModel;
import es.model.sgpm.model.SgpmPessoaEntidadeClasseModel;
import es.model.stm.model.StmAutonomoAnexoModel;
import es.model.stm.model.StmAutonomoItemCaractAutonomoModel;
import es.model.stm.model.StmAutonomoModel;
import es.model.stm.model.StmAutonomoPublicidadeModel;
import es.model.stm.model.StmAutonomoServicoModel;
import es.model.stm.model.StmAutonomoSituacaoModel;
import es.model.stm.model.StmAutonomoTipoIssModel;
import es.model.stm.model.StmAutonomoTributoModel;
import es.model.stm.model.StmObservacaoEmpresaModel;
import es.model.stm.model.StmProfissionalModel;
import es.model.stm.model.StmServicoAeSubItemModel;
import es.model.stm.model.StmTipoObservacaoModel;
import es.model.stm.types.StAutonomoType;
import es.model.stm.types.TpOrigemObservacaoType;
import es.model.stm.types.TpPessoaObservacaoType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.displaytag.util.DisplayTagPagination;

public class AutonomoBO  {

	/**
	 * Shared by every query and write in this class, and passed on to PessoaBO, SequenceDocStmBO
	 * and ControleDigitoBO so that they all work through the same DAO.
	 */
	private DaoBase dao;
	
	/**
	 * Total match count from the paged native search; it stays null until that search has run once
	 * and keeps its value until the next run.
	 */
	private Integer resultSize;
	
	public AutonomoBO(DaoBase dao) {
		this.dao = dao;
	}
	
	/**
	 * Returns the first record whose registration number matches, or whatever searchFirstResult
	 * gives when none does.
	 */
	public StmAutonomoModel getAutonomo(Integer nrInscricaoAutonomo) {
		StringBuilder sql = new StringBuilder("FROM StmAutonomoModel WHERE nrInscricaoAutonomo = ?");
		return dao.searchFirstResult(StmAutonomoModel.class, sql.toString(), nrInscricaoAutonomo);
	}

	/**
	 * The argument is divided by 10 in integer arithmetic, dropping its last digit before it is
	 * compared with codPessoa; for example 12345 is looked up as person 1234.
	 */
	public StmAutonomoModel getAutonomoPorCodPessoa(Integer nrInscricaoMunicipal) {
		StringBuilder sql = new StringBuilder("FROM StmAutonomoModel WHERE pessoaFisica.codPessoa = ?");
		return dao.searchFirstResult(StmAutonomoModel.class, sql.toString(), nrInscricaoMunicipal / 10);
	}

	/**
	 * A native SELECT 1 gives a non-null single result only when a row with this registration
	 * number exists; insertAutonomo relies on this to skip numbers already taken.
	 */
	private boolean existeAutonomo(Integer nrInscricaoAutonomo) {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT 1 FROM STM_AUTONOMO AUT ");
		consulta.concatenar(" WHERE AUT.NRINSCRICAOAUTONOMO = ?");
		consulta.adicionarParametro(nrInscricaoAutonomo);
		
		return dao.buscarResultadoUnicoNativo(consulta) != null;		
	}
	
	
	/**
	 * Several records can share a CPF; only the first one found is returned, while
	 * getAutonomoCollectionByCpf returns all of them.
	 */
	public StmAutonomoModel getAutonomoByCpf(String documento){
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT autonomo ");
		sql.append("   FROM  ");
		sql.append("     StmAutonomoModel autonomo ");
		sql.append("   WHERE ");
		sql.append("     autonomo.pessoaFisica.cpf = ? ");
						
		return dao.searchFirstResult(StmAutonomoModel.class, sql.toString(), documento);	
	}

	/**
	 * Matches on the person's codPessoa, so pessoaFisica must be non-null.
	 */
	public StmAutonomoModel getAutonomoByPessoaFisica(PessoaFisicaModel pessoaFisica){
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT autonomo ");
		sql.append("   FROM  ");
		sql.append("     StmAutonomoModel autonomo ");
		sql.append("   WHERE ");
		sql.append("     autonomo.pessoaFisica.codPessoa = ? ");
						
		return dao.searchFirstResult(StmAutonomoModel.class, sql.toString(), pessoaFisica.getCodPessoa());	
	}
	
	public Collection<StmAutonomoModel> getAutonomoCollectionByCpf(String documento) {
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT autonomo ");
		sql.append("   FROM  ");
		sql.append("     StmAutonomoModel autonomo ");
		sql.append("   WHERE ");
		sql.append("     autonomo.pessoaFisica.cpf = ? ");

		return dao.search(StmAutonomoModel.class, sql.toString(), documento);
	}
	
	/**
	 * Builds the HQL through MontadorDeHqlParaBuscaAutonomo and binds its collected parameters
	 * positionally; rows are ordered by registration number unless the view asks for another
	 * column.
	 */
	@SuppressWarnings("unchecked")
	public List<StmAutonomoModel> getAutonomoList(AutonomoModelView modelView) {
		MontadorDeHqlParaBuscaAutonomo montadorDeHql = new MontadorDeHqlParaBuscaAutonomo(modelView);

		String orderBy = " ORDER BY autonomo.nrInscricaoAutonomo";

		// A requested sort column is used only if it is made up entirely of word characters and
		// dots, such as "pessoaFisica.nome"; any other text keeps the default order.
		if (modelView != null && modelView.getPagination() != null
				&& modelView.getPagination().getNmColumnOrder() != null && modelView.getPagination().getNmColumnOrder().matches("[\\w.]+")) {
			// The column is wrapped in TRIM and passed through treatUpperReplaceRecursive before
			// use, and DESC is appended only when the pagination marks the order as descending.
			orderBy = " ORDER BY " + TreatValueForSearchLike.treatUpperReplaceRecursive("TRIM(" + modelView.getPagination().getNmColumnOrder() +")")
					+ ((modelView.getPagination().isDescending()) ? " DESC " : "");
		}

		return dao.search(StmAutonomoModel.class, montadorDeHql.paraBuscarRegistros() + orderBy, montadorDeHql
				.getParameters().toArray());
	}

	/**
	 * Convenience overload that wraps the filter model and the contain flag in an
	 * AutonomoModelView and runs the HQL search above.
	 */
	public List<StmAutonomoModel> getAutonomoList(StmAutonomoModel autonomo, Boolean contain) {
		AutonomoModelView modelView = new AutonomoModelView(autonomo, contain);

		return this.getAutonomoList(modelView);
	}

	/**
	 * Native SQL search that returns partly filled models (id, registration, name, CPF, occupation
	 * code) and, as a side effect, sets resultSize to the total match count.
	 */
	@SuppressWarnings("unchecked")
	public Collection<StmAutonomoModel> getAutonomoList(StmAutonomoModel autonomoModel,
			DisplayTagPagination pagination, Boolean contain, Boolean containInscricao, TpOrdenacaoAutonomoPesquisaType tpOrdenacaoAutonomoPesquisa) {
		Collection<Object> parameters = new ArrayList<>();

		StringBuilder sql = new StringBuilder();
		StringBuilder select = new StringBuilder();

		select.append(" SELECT ");
		select.append("		autonomo.idAutonomo, ");
		select.append(" 	autonomo.nrInscricaoAutonomo, ");
		select.append(" 	pessoa.nome, ");
		select.append(" 	pessoaFisica.cpf, ");
		select.append(" 	cboOcupacao.nrOcupacao ");
		sql.append(" FROM ");
		sql.append(" STM_AUTONOMO autonomo ");
	
		// The situation collection must hold at least one element, because its first item is read
		// here and again further down; the situation table is joined only when that item carries a
		// status to filter by.
		if (autonomoModel.getAutonomoSituacaoCollection().iterator().next().getStAutonomo() != null) {
			sql.append(" JOIN STM_AUTONOMOSITUACAO situacao ON (autonomo.IDAUTONOMO=situacao.IDAUTONOMO) ");
		}
		
		sql.append(" JOIN PESSOA pessoa ON pessoa.codPessoa=autonomo.codPessoa ");
		sql.append(" JOIN PESSOAFISICA pessoaFisica ON pessoaFisica.codPessoa=autonomo.codPessoa ");
		sql.append(" LEFT JOIN CBO_OCUPACAO cboOcupacao ON autonomo.idOcupacao=cboOcupacao.idOcupacao ");
		
		sql.append(" WHERE ");
		// A constant true clause, so every optional filter below can start with AND.
		sql.append(" 1 = 1 ");
		

		// Name filter: the upper-cased name is a prefix match by default and becomes a contains
		// match when contain is true.
		if (!"".equals(TreatNull.getString(autonomoModel.getPessoaFisica().getNome()))) {
			sql.append(" AND UPPER(pessoa.nome) LIKE '" + ((contain) ? "%" : "")
					+  TreatValueForSearchLike.treatValue(autonomoModel.getPessoaFisica().getNome()) + "%' ");
		}

		// Converted registration filter: it always has a leading wildcard, and the trailing one is
		// added only when containInscricao is true; for "12" that gives '%12%', or '%12'
		// otherwise, which matches only values ending in 12.
		if (!TreatNull.getString(autonomoModel.getNrInscricaoAutonomoConv()).equals("")) {
			sql.append(" AND UPPER(autonomo.nrInscricaoAutonomoConv) LIKE '%"
					+ TreatValueForSearchLike.treatValue(autonomoModel.getNrInscricaoAutonomoConv()) + (containInscricao ? "%'" : "'"));
		}

		// CPF is the only filter bound as a parameter, so parameters stays in step with the ?
		// placeholders for both the count query and the data query.
		if (!"".equals(TreatNull.getString(autonomoModel.getPessoaFisica().getCpf()))) {
			sql.append(" AND pessoaFisica.cpf = ? ");
			parameters.add(autonomoModel.getPessoaFisica().getCpf());
		}
		
		// Keeps only each record's situation row with the latest change date and then compares its
		// status, so the filter applies to the current situation rather than to any past one.
		if (autonomoModel.getAutonomoSituacaoCollection().iterator().next().getStAutonomo() != null) {
			sql.append(" AND situacao.dtAltAutonomoSituacao = (SELECT MAX(autonomoSituacao.dtAltAutonomoSituacao) FROM STM_AUTONOMOSITUACAO autonomoSituacao WHERE autonomo.idAutonomo = autonomoSituacao.idAutonomo)");
			sql.append(" AND situacao.stAutonomo = " + autonomoModel.getAutonomoSituacaoCollection().iterator().next().getStAutonomo().getValue());
		}

		if (autonomoModel.getCboOcupacao() != null && !TreatNull.getInteger(autonomoModel.getCboOcupacao().getIdOcupacao()).equals(0)) {
			sql.append(" AND cboOcupacao.idOcupacao = " + autonomoModel.getCboOcupacao().getIdOcupacao() + " ");
		}

		// The count runs on the FROM/WHERE text before ORDER BY is appended; COUNT(DISTINCT)
		// guards against duplicate rows from the joins.
		resultSize = ((Number) dao.buscarResultadoUnicoNativo("SELECT COUNT(DISTINCT autonomo.idAutonomo)" + sql.toString(),
				parameters.toArray())).intValue();
		
		// With no ordering type, or NAO_ENUMERADO, no ORDER BY is added and the database decides
		// the row order.
		if (tpOrdenacaoAutonomoPesquisa != null && !tpOrdenacaoAutonomoPesquisa.equals(TpOrdenacaoAutonomoPesquisaType.NAO_ENUMERADO)) {
			sql.append(" ORDER BY ");
			if (tpOrdenacaoAutonomoPesquisa.equals(TpOrdenacaoAutonomoPesquisaType.INSCRICAO)) {
				sql.append(" autonomo.nrInscricaoAutonomo ");
			} else if (tpOrdenacaoAutonomoPesquisa.equals(TpOrdenacaoAutonomoPesquisaType.CPF)) {
				sql.append(" pessoaFisica.cpf ");
			} else if (tpOrdenacaoAutonomoPesquisa.equals(TpOrdenacaoAutonomoPesquisaType.NOME)) {
				// Name ordering depends on the database: Firebird and PostgreSQL sort by the
				// upper-cased, trimmed name, and any other database sorts through NLSSORT with the
				// generic_m setting.
				if (dao.getAuxSession().ehFirebird() || dao.getAuxSession().ehPostgresql()) {
					sql.append(" UPPER(TRIM( pessoa.nome)) ");
				} else {
					sql.append(" NLSSORT( pessoa.nome,'NLS_SORT=generic_m') ");
				}			
			}
		}
		
		Collection<Object[]> objetos;

		// When exporting, every matching row is fetched; otherwise only the page given by the
		// pagination's page number and page size is fetched.
		if (pagination.isExporting()) {
			objetos = (Collection<Object[]>) dao.searchObjectsNative(select.toString() + sql.toString(), parameters.toArray());
		} else {
			objetos = (Collection<Object[]>) dao.pesquisaPaginadaSqlNativo(select.toString() + sql.toString(), pagination.getPageNumber(),
					pagination.getPageSize(), parameters.toArray());
		}

		Collection<StmAutonomoModel> autonomos = new ArrayList<>();
		// Array positions 0 to 4 follow the column order of the SELECT built above, so both must
		// change together.
		for (Object[] objeto : objetos) {
			StmAutonomoModel autonomo = new StmAutonomoModel();
			
			autonomo.setIdAutonomo(TreatObject.getIntegerFromObject(objeto[0]));
			autonomo.setNrInscricaoAutonomo(((Number) objeto[1]).intValue());
						
			autonomo.setPessoaFisica(new PessoaFisicaModel());
			autonomo.getPessoaFisica().setNome((String) objeto[2]);
			autonomo.getPessoaFisica().setCpf((String) objeto[3]);
	
			autonomo.setCboOcupacao(new CboOcupacaoModel());
			autonomo.getCboOcupacao().setNrOcupacao((String) objeto[4]);
	
			autonomos.add(autonomo);
		}

		return autonomos;
	}

	/**
	 * Appends the sort columns to the shared situation query, newest change date first; the higher
	 * id wins when two rows share a date. The first row is taken as the latest situation.
	 */
	public StmAutonomoSituacaoModel getAutonomoSituacaoUltima(StmAutonomoModel autonomoModel) {
		StringBuilder sql = getSqlSituacaoAutonomo();

		sql.append(" situacao.dtAltAutonomoSituacao DESC, situacao.idAutonomoSituacao DESC ");

		StmAutonomoSituacaoModel autonomoSituacaoModel = dao.searchFirstResult(StmAutonomoSituacaoModel.class, sql
				.toString(), autonomoModel.getIdAutonomo());

		sql = null;
		
		return autonomoSituacaoModel;
	}
	
	@SuppressWarnings("unchecked")
	public Collection<Object[]> getAutonomosParaTelaExtrato(String nmInscricaoMunicipal) {
		StringBuilder sql = new StringBuilder();

		sql.append(" SELECT autonomo.NRINSCRICAOAUTONOMO, pessoa.NOME FROM STM_AUTONOMO autonomo ");
		sql.append("	JOIN PESSOA pessoa ON (pessoa.CODPESSOA = autonomo.CODPESSOA) ");
		sql.append(" WHERE UPPER(pessoa.NOME) LIKE ? ");
		sql.append(" ORDER BY TRIM(pessoa.NOME)");

		return dao.getEntityManager().createNativeQuery(sql.toString())
				.setParameter(1, nmInscricaoMunicipal.toUpperCase() + "%").getResultList();
	}

	/**
	 * Finds the ATIVO situation row with the latest change date among ATIVO rows only, so it
	 * returns the most recent activation even if a later, different situation exists; it returns
	 * null when the record was never active.
	 */
	public Date getDataDaAtivacaoDoAutonomo(StmAutonomoModel autonomoModel) {
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT ");
		sql.append("  situacao ");
		sql.append(" FROM ");
		sql.append("  StmAutonomoSituacaoModel situacao ");
		sql.append(" WHERE ");
		sql.append("     situacao.autonomo.idAutonomo = ? ");
		sql.append(" AND situacao.stAutonomo = ? ");
		sql.append(" AND situacao.dtAltAutonomoSituacao =  ");
		sql.append(" 	( SELECT   ");
		sql.append(" 			MAX (situacaoAux.dtAltAutonomoSituacao)  ");
		sql.append(" 		FROM   ");
		sql.append(" 			StmAutonomoSituacaoModel situacaoAux  ");
		sql.append(" 		WHERE  ");
		sql.append(" 			situacaoAux.autonomo.idAutonomo = ?  ");
		sql.append(" 		AND situacaoAux.stAutonomo = ?  ");
		sql.append(" 	)  ");

		StmAutonomoSituacaoModel autonomoSituacao = dao.searchFirstResult(StmAutonomoSituacaoModel.class, sql
				.toString(), autonomoModel.getIdAutonomo(), StAutonomoType.ATIVO, autonomoModel.getIdAutonomo(),
				StAutonomoType.ATIVO);

		if (autonomoSituacao != null) {
			return autonomoSituacao.getDtAltAutonomoSituacao();
		}

		return null;
	}

	/**
	 * Change date of the row picked by getAutonomoSituacaoUltima, or null when the record has no
	 * situation history.
	 */
	public Date getDataSituacaoAtual(StmAutonomoModel autonomoModel) {
		Date dtAlteracaoSituacao = null;

		StmAutonomoSituacaoModel autonomoSituacaoModel = getAutonomoSituacaoUltima(autonomoModel);

		if (autonomoSituacaoModel != null) {
			dtAlteracaoSituacao = autonomoSituacaoModel.getDtAltAutonomoSituacao();
		}

		return dtAlteracaoSituacao;
	}

	/**
	 * Returns the latest activation date only while that activation is still the newest situation
	 * change; otherwise it returns null.
	 */
	public Date getDataUltimaAtivacaoDeAutonomosAtivos(StmAutonomoModel autonomoModel) {
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT ");
		sql.append("  situacao ");
		sql.append(" FROM ");
		sql.append("  StmAutonomoSituacaoModel situacao ");
		sql.append(" WHERE ");
		sql.append("     situacao.autonomo.idAutonomo = ? ");
		sql.append(" AND situacao.stAutonomo = ? ");
		sql.append(" AND situacao.dtAltAutonomoSituacao =  ");
		sql.append(" 	( SELECT   ");
		sql.append(" 			MAX (situacaoAux.dtAltAutonomoSituacao)  ");
		sql.append(" 		FROM   ");
		sql.append(" 			StmAutonomoSituacaoModel situacaoAux  ");
		sql.append(" 		WHERE  ");
		sql.append(" 			situacaoAux.autonomo.idAutonomo = ?  ");
		sql.append(" 		AND situacaoAux.stAutonomo = ?  ");
		sql.append(" 	)  ");

		StmAutonomoSituacaoModel autonomoSituacao = dao.searchFirstResult(StmAutonomoSituacaoModel.class, sql
				.toString(), autonomoModel.getIdAutonomo(), StAutonomoType.ATIVO, autonomoModel.getIdAutonomo(),
				StAutonomoType.ATIVO);

		// Second query: the latest change date of any situation for this record, whatever its
		// status.
		sql = new StringBuilder();
		sql.append(" 		SELECT   ");
		sql.append(" 			MAX (situacaoAux.dtAltAutonomoSituacao)  ");
		sql.append(" 		FROM   ");
		sql.append(" 			StmAutonomoSituacaoModel situacaoAux  ");
		sql.append(" 		WHERE  ");
		sql.append(" 			situacaoAux.autonomo.idAutonomo = ?  ");

		Date dtAlteracaoMaior = dao.searchFirstResult(Date.class, sql.toString(), autonomoModel.getIdAutonomo());

		// Example: activated on day 1 and suspended on day 10 gives a latest overall date of day
		// 10, which is after day 1, so the result is null. If the activation is the newest row,
		// both dates are equal and day 1 is returned. A non-null activation row means at least one
		// row exists, so the maximum is also set.
		if (autonomoSituacao != null) {
			if (autonomoSituacao.getDtAltAutonomoSituacao().compareTo(dtAlteracaoMaior) == 0
					|| autonomoSituacao.getDtAltAutonomoSituacao().after(dtAlteracaoMaior)) {
				return autonomoSituacao.getDtAltAutonomoSituacao();
			}
		}

		return null;
	}

	/**
	 * Full situation history in ascending date order, ties broken by id. Returns null, not an
	 * empty collection, when the model is null or its id read through TreatNull.getInteger equals
	 * 0.
	 */
	public Collection<StmAutonomoSituacaoModel> getHistoricoSituacao(StmAutonomoModel autonomoModel) {

		if (autonomoModel != null && !TreatNull.getInteger(autonomoModel.getIdAutonomo()).equals(0)) {
			StringBuilder sql = getSqlSituacaoAutonomo();

			sql.append("  situacao.dtAltAutonomoSituacao, situacao.idAutonomoSituacao ");

			return dao.search(StmAutonomoSituacaoModel.class, sql.toString(), autonomoModel.getIdAutonomo());
		}

		return null;
	}

	public Integer getResultSize() {
		return resultSize;
	}

	/**
	 * Returns NAO_ENUMERADO both when there is no usable id and when the record has no situation
	 * rows, so callers never receive null from this method.
	 */
	public StAutonomoType getSituacaoAtual(StmAutonomoModel autonomoModel) {
		if (autonomoModel != null
				&& !TreatNull.getInteger(autonomoModel.getIdAutonomo()).equals(0)) {
			StmAutonomoSituacaoModel autonomoSituacaoModel = getAutonomoSituacaoUltima(autonomoModel);
			
			if (autonomoSituacaoModel == null) {
				return StAutonomoType.NAO_ENUMERADO;
			}
			return autonomoSituacaoModel.getStAutonomo();
		}
		return StAutonomoType.NAO_ENUMERADO;
	}

	/**
	 * The row with the highest idAutonomoTipoIss counts as the current ISS type; it returns null
	 * when there is no usable id or no row.
	 */
	public StmAutonomoTipoIssModel getTipoIssAtual(StmAutonomoModel autonomoModel) {
		if (autonomoModel != null && !TreatNull.getInteger(autonomoModel.getIdAutonomo()).equals(0)) {
			StringBuilder sql = new StringBuilder();
			sql.append(" FROM ");
			sql.append("  StmAutonomoTipoIssModel tipoiss ");
			sql.append(" WHERE ");
			sql.append("  tipoiss.autonomo.idAutonomo = ? ");
			sql.append(" ORDER BY ");
			sql.append("  tipoiss.idAutonomoTipoIss DESC ");

			return dao.searchFirstResult(StmAutonomoTipoIssModel.class, sql.toString(), autonomoModel.getIdAutonomo());
		}
		return null;
	}
	
	/**
	 * Persists the person first: a codPessoa of 0 (read through TreatNull) inserts a new person
	 * and replaces the model's reference with the result, and any other value updates the existing
	 * person.
	 */
	public void insertAutonomo(StmAutonomoModel autonomoModel) {

		PessoaBO pessoaBO = new PessoaBO(dao);
		
		if (TreatNull.getInteger(autonomoModel.getPessoaFisica().getCodPessoa()).equals(0)) {
			PessoaFisicaModel pessoaNova = pessoaBO.insertPessoaFisica(autonomoModel.getPessoaFisica());
			autonomoModel.setPessoaFisica(pessoaNova);
		} else {
			pessoaBO.updatePessoaFisicaStm(autonomoModel.getPessoaFisica());
		}

		SequenceDocStmBO sequenceBO = new SequenceDocStmBO(dao);
		// Registration numbers come from the AUTONOMO document sequence.
		Integer nrInscricaoAutonomo = sequenceBO.getProximoVlDoc(NmDocStmType.AUTONOMO.name());
		ControleDigitoBO controleDigitoBO = new ControleDigitoBO(dao);
		boolean controlaDigito = controleDigitoBO.hasControleDigito();

		// With check-digit control on, the mod-11 digit is appended as the last decimal digit; a
		// sequence value of 57 with digit d becomes 570 + d.
		if (controlaDigito) {
			nrInscricaoAutonomo = Integer.parseInt(nrInscricaoAutonomo + ""
					+ CalculateMod.calculateMod11(nrInscricaoAutonomo));
		}

		// Keeps drawing sequence values, with the check digit when enabled, until a number is
		// found that no stored record uses yet.
		while (existeAutonomo(nrInscricaoAutonomo)) {
			nrInscricaoAutonomo = sequenceBO.getProximoVlDoc(NmDocStmType.AUTONOMO.name());
			if (controlaDigito) {
				nrInscricaoAutonomo = Integer.parseInt(nrInscricaoAutonomo + ""
						+ CalculateMod.calculateMod11(nrInscricaoAutonomo));
			}
		}
		
		autonomoModel.setNrInscricaoAutonomo(nrInscricaoAutonomo);

		// The main row is written before the children, because every execute method below copies
		// autonomoModel.getIdAutonomo() into the rows it writes.
		dao.insert(autonomoModel);

		if (autonomoModel.getAutonomoAnexoCollection() != null) {
			executeAnexo(autonomoModel);
		}
		
		// The situation, tributo and ISS-type steps run without null checks, so those collections
		// must be non-null, and the ISS-type collection needs at least one element.
		executeSituacaoAutonomo(autonomoModel);

		executeAutonomoTributo(autonomoModel);

		executeTipoIssAutonomo(autonomoModel);
		
		execurteServicoLC116(autonomoModel);

		updateTelefone(autonomoModel);

		if (autonomoModel.getAutonomoPublicidadeCollection() != null
				&& !autonomoModel.getAutonomoPublicidadeCollection().isEmpty()) {
			executeAutonomoPublicidade(autonomoModel);
		}
		
		if (autonomoModel.getPessoa() != null
				&& autonomoModel.getPessoa().getPessoaEntidadeClasseCollection() != null
				&& !autonomoModel.getPessoa().getPessoaEntidadeClasseCollection().isEmpty()) {
			executePessoaEntidadeClasse(autonomoModel);
		}

		if (autonomoModel.getAutonomoItemCaractAutonomoCollection() != null) {
			executeAutonomoItemCaractAutonomo(autonomoModel);
		}
	}

	/**
	 * Applies every child collection first, then updates the person and finally the record itself.
	 * Each helper clears the collection it handled, so the model reaching dao.update carries no
	 * pending child items.
	 */
	public void updateAutonomo(StmAutonomoModel autonomoModel) {

		executeTipoIssAutonomo(autonomoModel);

		executeAutonomoTributo(autonomoModel);

		executeSituacaoAutonomo(autonomoModel);

		execurteServicoLC116(autonomoModel);

		updateTelefone(autonomoModel);

		if (autonomoModel.getAutonomoItemCaractAutonomoCollection() != null) {
			executeAutonomoItemCaractAutonomo(autonomoModel);
		}

		if (autonomoModel.getAutonomoPublicidadeCollection() != null
				&& !autonomoModel.getAutonomoPublicidadeCollection().isEmpty()) {
			executeAutonomoPublicidade(autonomoModel);
		}
		
		if (autonomoModel.getPessoa() != null
				&& autonomoModel.getPessoa().getPessoaEntidadeClasseCollection() != null
				&& !autonomoModel.getPessoa().getPessoaEntidadeClasseCollection().isEmpty()) {
			executePessoaEntidadeClasse(autonomoModel);
		}
		
		if (autonomoModel.getAutonomoAnexoCollection() != null) {
			executeAnexo(autonomoModel);
		}
		new PessoaBO(dao).updatePessoaFisicaStm(autonomoModel.getPessoaFisica());
		dao.update(autonomoModel);
	}

	/**
	 * Copies the phone entered for the accounting professional to the stored data: it goes on the
	 * professional row when that professional's person is a natural person, and on the person row
	 * otherwise.
	 */
	private void updateTelefone(StmAutonomoModel autonomoModel) {
		if (autonomoModel.getProfissionalContabil() != null && autonomoModel.getProfissionalContabil().getIdProfissional() != null
				&& autonomoModel.getProfissionalContabil().getPessoa() != null) {
			StmProfissionalModel profissionalModel = dao.find(StmProfissionalModel.class, autonomoModel.getProfissionalContabil().getIdProfissional());
			PessoaModel pessoa = dao.find(PessoaModel.class, profissionalModel.getPessoa().getCodPessoa());
			String telefone = autonomoModel.getProfissionalContabil().getPessoa().getTelefone();
			if (pessoa.ehPessoaFisica()) {
				profissionalModel.setTelefone(telefone);
				dao.update(profissionalModel);
			} else {
				pessoa.setTelefone(telefone);
				dao.update(pessoa);
			}
		}
	}

	protected DaoBase getDao() {
		return dao;
	}

	@SuppressWarnings("unchecked")
	private void execurteServicoLC116(StmAutonomoModel autonomoModel) {
		if (autonomoModel.getAutonomoServicoCollection() != null
				&& autonomoModel.getAutonomoServicoCollection().size() > 0) {

			Collection<StmAutonomoServicoModel> servicosEditados = autonomoModel.getAutonomoServicoCollection();

			for (StmAutonomoServicoModel autServico : servicosEditados) {

				autServico.getPk().setIdAutonomo(autonomoModel.getIdAutonomo());
				autServico.setAutonomo(autonomoModel);

				trataTomadorObrigatorioServico(autServico);

				switch (autServico.getTpAction()) {
				case INSERT:
					dao.insert(autServico);
					continue;
				case UPDATE:
					dao.update(autServico);
					continue;
				case DELETE:
					dao.delete(autServico);
					continue;
				default:
					continue;
				}
			}
			autonomoModel.getAutonomoServicoCollection().clear();
		}
	}

	@SuppressWarnings("unchecked")
	private void executeAutonomoItemCaractAutonomo(StmAutonomoModel autonomoModel) {
		Boolean achou = null;

		Collection<StmAutonomoItemCaractAutonomoModel> caractEditadas = autonomoModel
				.getAutonomoItemCaractAutonomoCollection();

		Collection<StmAutonomoItemCaractAutonomoModel> caractOriginais = dao
				.search(StmAutonomoItemCaractAutonomoModel.class, "FROM StmAutonomoItemCaractAutonomoModel WHERE autonomo.idAutonomo = ?", autonomoModel
						.getIdAutonomo());
		
		// First pass: every stored row whose item id does not appear among the edited items is
		// deleted.
		for (StmAutonomoItemCaractAutonomoModel original : caractOriginais) {
			achou = Boolean.FALSE;

			Integer idOriginal = original.getItemCaractAutonomo().getIdItemCaractAutonomo();

			for (StmAutonomoItemCaractAutonomoModel editada : caractEditadas) {
				Integer idEditada = editada.getItemCaractAutonomo().getIdItemCaractAutonomo();

				if (idOriginal.compareTo(idEditada) == 0) {
					achou = Boolean.TRUE;
					break;
				}
			}

			if (!achou) {
				dao.delete(original);
			}
		}
		
		// The stored rows are read again so that the insert pass compares against what is left
		// after the deletions.
		caractOriginais = dao.search(StmAutonomoItemCaractAutonomoModel.class, "FROM StmAutonomoItemCaractAutonomoModel WHERE autonomo.idAutonomo = ?", autonomoModel.getIdAutonomo());

		// Second pass: edited items with no stored match get this record's id in their key and in
		// their autonomo reference, then are inserted.
		for (StmAutonomoItemCaractAutonomoModel editada : caractEditadas) {
			achou = Boolean.FALSE;
			Integer idEditada = editada.getItemCaractAutonomo().getIdItemCaractAutonomo();

			for (StmAutonomoItemCaractAutonomoModel original : caractOriginais) {
				Integer idOriginal = original.getItemCaractAutonomo().getIdItemCaractAutonomo();
				if (idEditada.compareTo(idOriginal) == 0) {
					achou = Boolean.TRUE;
					break;
				}
			}

			if (!achou) {
				editada.getPk().setIdAutonomo(autonomoModel.getIdAutonomo());
				editada.getAutonomo().setIdAutonomo(autonomoModel.getIdAutonomo());
				dao.insert(editada);
			}
		}
		
		autonomoModel.getAutonomoItemCaractAutonomoCollection().clear();
	}

	/**
	 * Builds each advertising link's composite key from this record's id and the advertising id,
	 * then dispatches on TpAction in the same way as the service items.
	 */
	private void executeAutonomoPublicidade(StmAutonomoModel autonomoModel) {

		for (StmAutonomoPublicidadeModel autonomoPublicidade : autonomoModel.getAutonomoPublicidadeCollection()) {
			autonomoPublicidade.getPk().setIdAutonomo(autonomoModel.getIdAutonomo());
			autonomoPublicidade.getPk().setIdPublicidade(autonomoPublicidade.getPublicidade().getIdPublicidade());

			autonomoPublicidade.setAutonomo(autonomoModel);

			switch (autonomoPublicidade.getTpAction()) {
			case INSERT:
				dao.insert(autonomoPublicidade);
				continue;
			case UPDATE:
				dao.update(autonomoPublicidade);
				continue;
			case DELETE:
				dao.delete(autonomoPublicidade);
				continue;
			default:
				continue;
			}
		}
		
		autonomoModel.getAutonomoPublicidadeCollection().clear();
	}

	/**
	 * Copies each entry into a new entity holding the record's person, class type and registration
	 * code, so the id set on that copy decides which row is written.
	 */
	private void executePessoaEntidadeClasse(StmAutonomoModel autonomoModel) {
		for (SgpmPessoaEntidadeClasseModel pessoaEntidadeClasse: autonomoModel.getPessoa().getPessoaEntidadeClasseCollection()) {
			
			SgpmPessoaEntidadeClasseModel entidadeSave = new SgpmPessoaEntidadeClasseModel();
			entidadeSave.setPessoa(autonomoModel.getPessoa());
			entidadeSave.setTipoEntidadeClasse(pessoaEntidadeClasse.getTipoEntidadeClasse());
			entidadeSave.setCodRegistro(pessoaEntidadeClasse.getCodRegistro());
			
			switch (pessoaEntidadeClasse.getTpAction()) {
			case INSERT:
				// New entries get their id from getIdToInsertEntidadeClasse; updates and deletes
				// reuse the entry's own id.
				entidadeSave.setIdPessoaEntidadeClasse(this.getIdToInsertEntidadeClasse());
				dao.insert(entidadeSave);
				continue;
			case UPDATE:
				entidadeSave.setIdPessoaEntidadeClasse(pessoaEntidadeClasse.getIdPessoaEntidadeClasse());
				dao.update(entidadeSave);
				continue;
			case DELETE:
				entidadeSave.setIdPessoaEntidadeClasse(pessoaEntidadeClasse.getIdPessoaEntidadeClasse());
				dao.delete(entidadeSave);
				continue;
			default:
				continue;
			}
		}
		
		autonomoModel.getPessoa().getPessoaEntidadeClasseCollection().clear();
	}

	/**
	 * Next id is the current maximum plus one, so a maximum of 41 gives 42. An empty table yields
	 * null and falls back to 1, as does any result below 1.
	 */
	private Integer getIdToInsertEntidadeClasse() {
		StringBuilder hql = new StringBuilder();
		hql.append(" SELECT MAX(idPessoaEntidadeClasse)+1 FROM SgpmPessoaEntidadeClasseModel P ");
		
		Number idNumber = dao.buscaResultadoUnico(Number.class, hql.toString());
				
		if (idNumber != null && idNumber.intValue() >= 1) {
			return idNumber.intValue();
		} else {
			return 1;
		}
	}
	
	@SuppressWarnings("unchecked")
	private void executeAutonomoTributo(StmAutonomoModel autonomoModel) {

		for (StmAutonomoTributoModel autonomoTributo : dao.search(StmAutonomoTributoModel.class,
				"FROM StmAutonomoTributoModel WHERE autonomo.idAutonomo = ?", autonomoModel.getIdAutonomo())) {
			dao.delete(autonomoTributo);
		}

		for (StmAutonomoTributoModel autonomoTributo : autonomoModel.getAutonomoTributoCollection()) {

			if (autonomoTributo.getTributo() != null) {
				autonomoTributo.setAutonomo(autonomoModel);
				autonomoTributo.setTributo(autonomoTributo.getTributo());
				dao.insert(autonomoTributo);
			}
		}
		
		autonomoModel.getAutonomoTributoCollection().clear();
	}

	/**
	 * Reconciles situations in three passes against the rows read once at the start: delete, then
	 * insert, then update.
	 */
	private void executeSituacaoAutonomo(StmAutonomoModel autonomoModel) {

		Boolean acao = null;
		Collection<StmAutonomoSituacaoModel> stOriginais = getAutonomoSituacaoCollection(autonomoModel);
		Collection<StmAutonomoSituacaoModel> stEditadas = autonomoModel.getAutonomoSituacaoCollection();

		// A stored row survives only if an edited item with the same id exists and is not marked
		// DELETE, so rows missing from the edited list or flagged for deletion are removed.
		for (StmAutonomoSituacaoModel stOriginal : stOriginais) {
			acao = Boolean.FALSE;
			Integer idOriginal = stOriginal.getIdAutonomoSituacao();

			for (StmAutonomoSituacaoModel stEditada : stEditadas) {
				Integer idEditada = stEditada.getIdAutonomoSituacao();

				if (idEditada != null) {

					if (idOriginal.compareTo(idEditada) == 0) {
						
						if (!stEditada.getTpAction().equals(TpActionType.DELETE)){
							acao = Boolean.TRUE;
							break;
						}
					}
				}
			}

			if (!acao) {
				dao.delete(stOriginal);
			}
		}

		// Edited items with no stored counterpart, including any item whose id is null, are
		// inserted only when their action is INSERT.
		for (StmAutonomoSituacaoModel editada : stEditadas) {
			acao = Boolean.FALSE;

			Integer idEditada = editada.getIdAutonomoSituacao();

			for (StmAutonomoSituacaoModel original : stOriginais) {
				Integer idOriginal = original.getIdAutonomoSituacao();

				if (idEditada != null) {
					if (idEditada.compareTo(idOriginal) == 0) {
						acao = Boolean.TRUE;
						break;
					}
				}
			}

			if (!acao && editada.getTpAction().equals(TpActionType.INSERT)) {
				editada.getAutonomo().setIdAutonomo(autonomoModel.getIdAutonomo());
				dao.insert(editada);
			}
		}

		// UPDATE items are matched to their stored row and written only when compareTo reports a
		// difference; creation data is copied from the stored row first so that it is kept.
		for (StmAutonomoSituacaoModel editada : stEditadas) {

			if (editada.getTpAction().equals(TpActionType.UPDATE)) {
				Integer idEditada = editada.getIdAutonomoSituacao();
				for (StmAutonomoSituacaoModel original : stOriginais) {
					Integer idOriginal = original.getIdAutonomoSituacao();

					if (idEditada != null) {
						if (idEditada.compareTo(idOriginal) == 0) {
							
							// When the edited date equals the stored date cut down to the day, the
							// edited date takes the stored full timestamp. A stored change at
							// 14:30, submitted as that day at midnight, keeps 14:30 and does not
							// count as a change.
							if (TreatDate.getDate(TreatDate.formatar(original.getDtAltAutonomoSituacao(), "dd/MM/yyyy"))
									.compareTo(editada.getDtAltAutonomoSituacao()) == 0) {
								editada.getDtAltAutonomoSituacao().setTime(original.getDtAltAutonomoSituacao().getTime());
							}

							if (editada.compareTo(original) != 0) {
								editada.setDataCriacao(original.getDataCriacao());
								editada.setOperadorCriador(original.getOperadorCriador());
								dao.update(editada);
							}
							break;
						}
					}
				}
			}
		}
		
		autonomoModel.getAutonomoSituacaoCollection().clear();
	}

	
	/**
	 * The ISS-type collection must hold at least one element; its first element is taken as the
	 * value entered on screen.
	 */
	private void executeTipoIssAutonomo(StmAutonomoModel autonomoModel) {
		
		StmAutonomoTipoIssModel autonomoTipoIssDoBanco = getTipoIssAtual(autonomoModel);

		StmAutonomoTipoIssModel autonomoTipoIssDaTela = autonomoModel
				.getAutonomoTipoIssCollection().iterator().next();

		// The observation is recorded before the stored row is changed below, because the update
		// copies the new values into that row and the old values would be lost.
		gravaObservacaoAlteracaoTipoIss(autonomoModel, autonomoTipoIssDoBanco, autonomoTipoIssDaTela);
		
		// The same ISS type updates the current stored row in place; a different type, or no
		// stored row at all, inserts the screen record as a new row.
		if (autonomoTipoIssDoBanco != null
				&& autonomoTipoIssDoBanco.getTpIssAutonomo().equals(autonomoTipoIssDaTela.getTpIssAutonomo())) {
			
			//Atualiza o registro do banco, não insere
			autonomoTipoIssDoBanco.setTpFreqIssAutonomo(autonomoTipoIssDaTela.getTpFreqIssAutonomo());
			autonomoTipoIssDoBanco.setVlMovIssAutonomo(autonomoTipoIssDaTela.getVlMovIssAutonomo());
			autonomoTipoIssDoBanco.setDtAltTpIssAutonomo(autonomoTipoIssDaTela.getDtAltTpIssAutonomo());
			
			dao.update(autonomoTipoIssDoBanco);
		} else {
			
			autonomoTipoIssDaTela.setAutonomo(autonomoModel);
			autonomoTipoIssDaTela.setDtAltTpIssAutonomo(autonomoTipoIssDaTela.getDtAltTpIssAutonomo());

			dao.insert(autonomoTipoIssDaTela);
		}
		
		autonomoModel.getAutonomoTipoIssCollection().clear();
	}
	
	/**
	 * Builds a change note from the differences between the current and the new ISS type; nothing
	 * is written when there is no previous type or when no field differs.
	 */
	private void gravaObservacaoAlteracaoTipoIss(StmAutonomoModel autonomo, StmAutonomoTipoIssModel oldAutonomoTipoIss,
			StmAutonomoTipoIssModel newAutonomoTipoIss) {

		String obs = "";

		if (oldAutonomoTipoIss != null) {
			if (!oldAutonomoTipoIss.getTpIssAutonomo().equals(newAutonomoTipoIss.getTpIssAutonomo())) {
				obs += "\n\nTipo de ISS " + " de: " + oldAutonomoTipoIss.getTpIssAutonomo().getDescription()
						+ " para: " + newAutonomoTipoIss.getTpIssAutonomo().getDescription();
			}

			if (!oldAutonomoTipoIss.getTpFreqIssAutonomo().equals(newAutonomoTipoIss.getTpFreqIssAutonomo())) {
				obs += "\n\nFrequ\u00eancia " + " de: " + oldAutonomoTipoIss.getTpFreqIssAutonomo().getDescription()
						+ " para: " + newAutonomoTipoIss.getTpFreqIssAutonomo().getDescription();
			}

			// Null movement values are set to 0 on both objects before comparing; these objects
			// are the ones saved afterwards, so the 0 is persisted as well.
			if (newAutonomoTipoIss.getVlMovIssAutonomo() == null) {
				newAutonomoTipoIss.setVlMovIssAutonomo(0d);
			}
			if (oldAutonomoTipoIss.getVlMovIssAutonomo() == null) {
				oldAutonomoTipoIss.setVlMovIssAutonomo(0d);
			}
			
			if (oldAutonomoTipoIss.getVlMovIssAutonomo().compareTo(newAutonomoTipoIss.getVlMovIssAutonomo()) != 0) {
				obs += "\n\nValor movimento " + " de: " + oldAutonomoTipoIss.getVlMovIssAutonomo()
						+ " para: " + newAutonomoTipoIss.getVlMovIssAutonomo();
			}

			// Dates are compared as full values but shown only as dd/MM/yyyy, so two dates on the
			// same day with different times are reported with equal-looking text.
			if (oldAutonomoTipoIss.getDtAltTpIssAutonomo().compareTo(newAutonomoTipoIss.getDtAltTpIssAutonomo()) != 0) {
				SimpleDateFormat formatterData = new SimpleDateFormat("dd/MM/yyyy");
				obs += "\n\nData altera\u00e7\u00e3o " + " de: "
						+ formatterData.format(oldAutonomoTipoIss.getDtAltTpIssAutonomo()) + " para: "
						+ formatterData.format(newAutonomoTipoIss.getDtAltTpIssAutonomo());
			}
		}
		// A header with the logged-in operator's name is put in front of the notes only when at
		// least one difference was found.
		if (!obs.trim().equals("")) {
			obs = "Altera\u00e7\u00e3o de tributa\u00e7\u00e3o" + "\n\n" + "Operador logado: " + dao.getAuxSession().getOperadorLogado().getNome()
					+ obs;
		}

		if (!obs.trim().equals("")) {
			// The note is stored as a company observation of pessoa type AUTONOMO, using the
			// observation type loaded by key 3.
			StmTipoObservacaoModel tipoObservacao = dao.find(StmTipoObservacaoModel.class, 3);

			StmObservacaoEmpresaModel observacao = new StmObservacaoEmpresaModel();
			observacao.setAutonomo(autonomo);
			observacao.setDsObservacao(obs);
			observacao.setDtObservacao(TreatDate.getAgoraTimestamp());
			observacao.setTpOrigemObservacao(TpOrigemObservacaoType.NAO_ENUMERADO);
			observacao.setTpPessoaObservacao(TpPessoaObservacaoType.AUTONOMO);
			observacao.setTipoObservacao(tipoObservacao);

			dao.insert(observacao);

		}
	}
	
	
	/**
	 * All situation rows of the record in no set order; used as the baseline for
	 * executeSituacaoAutonomo.
	 */
	private Collection<StmAutonomoSituacaoModel> getAutonomoSituacaoCollection(StmAutonomoModel autonomoModel) {

		StringBuilder sql = new StringBuilder();
		sql.append(" FROM ");
		sql.append("  StmAutonomoSituacaoModel situacao ");
		sql.append(" WHERE ");
		sql.append("  situacao.autonomo.idAutonomo = ? ");

		return dao.search(StmAutonomoSituacaoModel.class, sql.toString(), autonomoModel.getIdAutonomo());
	}

	/**
	 * Returns a builder that ends in ORDER BY; each caller must append at least one sort column
	 * before running it.
	 */
	private StringBuilder getSqlSituacaoAutonomo() {
		StringBuilder sql = new StringBuilder();
		sql.append(" FROM ");
		sql.append("  StmAutonomoSituacaoModel situacao ");
		sql.append(" WHERE ");
		sql.append("  situacao.autonomo.idAutonomo = ? ");
		sql.append(" ORDER BY ");

		return sql;
	}

	/**
	 * Fills a missing required-taker flag from the service sub-item on the model, or, when that
	 * flag is also null, from the sub-item loaded by its id. A flag that is already set stays
	 * unchanged.
	 */
	private void trataTomadorObrigatorioServico(StmAutonomoServicoModel autServico) {
		if (autServico.getIsTomadorObrigatorio() == null) {
			if (autServico.getServicoAeSubItem().getIsTomadorObrigatorio() == null) {
				
				autServico.setIsTomadorObrigatorio(dao.find(StmServicoAeSubItemModel.class, 
						autServico.getServicoAeSubItem().getIdServicoAeSubItem()).getIsTomadorObrigatorio());
				
			} else {
				autServico.setIsTomadorObrigatorio(autServico.getServicoAeSubItem().getIsTomadorObrigatorio());
			}
		}
	}
	
	/**
	 * INSERT attachments are linked and inserted, and DELETE attachments are deleted only if they
	 * already have an id; all other actions are ignored before the collection is cleared.
	 */
	private void executeAnexo(StmAutonomoModel autonomoModel) {
		for (StmAutonomoAnexoModel anexoModel : autonomoModel.getAutonomoAnexoCollection()) {
			if(anexoModel.getTpAction().equals(TpActionType.INSERT)) {
				anexoModel.setAutonomo(autonomoModel);
				dao.insert(anexoModel);
			}
			if(anexoModel.getTpAction().equals(TpActionType.DELETE) && anexoModel.getIdAutonomoAnexo() != null) {
				anexoModel.setAutonomo(autonomoModel);
				dao.delete(anexoModel);
			}
		}
		autonomoModel.getAutonomoAnexoCollection().clear();
	}

    /**
     * Name of the accounting professional linked to the record, limited to professional types
     * whose document type description, upper-cased, is exactly CRC, since the LIKE pattern has no
     * wildcard.
     */
    public String getNomeContadorAutonomo(Integer idAutonomo) {
		StringBuilder sql = new StringBuilder();
		
		sql.append("SELECT PESSOA.NOME ");
		sql.append("FROM STM_AUTONOMO AUTONOMO, ");
		sql.append("     STM_PROFISSIONAL PROFISSIONAL, ");
		sql.append("     STM_TIPOPROFISSIONAL TIPO, ");
		sql.append("     STM_TIPODOCUMENTO TD, ");
		sql.append("     PESSOA ");
		sql.append("WHERE AUTONOMO.IDAUTONOMO = ? ");
		sql.append("  AND AUTONOMO.IDPROFISSIONALCONTABIL = PROFISSIONAL.IDPROFISSIONAL ");
		sql.append("  AND PROFISSIONAL.IDTIPOPROFISSIONAL = TIPO.IDTIPOPROFISSIONAL ");
		sql.append("  AND PESSOA.CODPESSOA = PROFISSIONAL.CODPESSOA ");
		sql.append("  AND TIPO.IDTIPODOCUMENTO = TD.IDTIPODOCUMENTO ");
		sql.append("  AND UPPER(TD.DSTIPODOCUMENTO) LIKE 'CRC' ");
		
		return (String) dao.searchFirstResultSqlNative(sql.toString(), idAutonomo);
	}

}
