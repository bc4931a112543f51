/*
 * Saves and queries StmEmpresaForaModel companies together with their legal person, status
 * history, activities, attachments and tax responsibles, all through the DaoBase passed to the
 * constructor. insertEmpresaFora and updateEmpresaFora first settle the legal person, either
 * locally or through the accounting web service when VerificaIntegracaoContabilidadeWeb reports
 * integration. They then hand each child collection to a private helper. Every child carries a
 * TpActionType that picks insert, update or delete, and each helper empties its collection when
 * done. getEmpresaForaList builds a filtered HQL query, stores the total count in resultSize for
 * pagination, and maps the projected rows back into lightweight models.
 */
package es.brisarex.business;

import es.base.TpActionType;
import es.brucutu.business.CopiaDados;
import es.brucutu.utils.CalculateMod;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatValueForSearchLike;
import es.brisarex.business.empresa.EmpresaBO;
import es.brisarex.business.pessoa.PessoaBO;
import es.brisarex.business.pessoa.ws.EnviaPessoaContabilidadeWeb;
import es.brisarex.business.sequence.NmDocStmType;
import es.brisarex.business.sequence.SequenceDocStmBO;
import es.brisarex.dao.DaoBase;
import es.brisarex.util.VerificaIntegracaoContabilidadeWeb;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.dao.log.entidade.integracaoweb.TpOrigemType;
import es.model.sgpm.model.PessoaJuridicaModel;
import es.model.sgpm.model.PessoaModel;
import es.model.sgpm.model.TipoPessoaModel;
import es.model.sgpm.types.TpPessoaType;
import es.model.stm.model.StmEmpresaForaAnexoModel;
import es.model.stm.model.StmEmpresaForaAtividadeModel;
import es.model.stm.model.StmEmpresaForaModel;
import es.model.stm.model.StmEmpresaForaSituacaoModel;
import es.model.stm.model.StmPessoaRespTributarioModel;
import es.model.stm.model.StmRespTributarioModel;
import es.model.stm.types.IsSubstitutoTributarioForaType;
import es.model.stm.types.StEmpresaForaType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import org.displaytag.util.DisplayTagPagination;
import org.springframework.beans.BeanUtils;

public class EmpresaForaBO {

	private DaoBase dao;
	/**
	 * Total row count from the most recent getEmpresaForaList call, read through getResultSize; it
	 * stays null until that method has run once.
	 */
	private Integer resultSize;

	public EmpresaForaBO(DaoBase dao) {
		this.dao = dao;
	}

	public void insertEmpresaFora(StmEmpresaForaModel empresaForaModel) {

		// Read once so that the person branch and the rest of the insert agree on the integration
		// mode.
		boolean integrado = VerificaIntegracaoContabilidadeWeb.of(dao).isIntegrado();

		// Insere a pessoa jurídica principal se ela ainda não existir

		if (empresaForaModel.getPessoaJuridica().getCodPessoa() == null) {
			PessoaBO pessoaBO = new PessoaBO(dao);
			TipoPessoaModel tipoPessoa = new TipoPessoaModel();
			tipoPessoa.setCodTipoPessoa(TpPessoaType.PESSOA_JURIDICA.getValue());

			if (!integrado) {
				// Cria uma nova pessoa jurídica para fazer o insert na pessoa principal
				empresaForaModel.getPessoaJuridica().setCodPessoa(pessoaBO.getNextCodPessoa());
				empresaForaModel.getPessoaJuridica().setDigito(
						String.valueOf(CalculateMod.calculateMod11(empresaForaModel.getPessoaJuridica().getCodPessoa())));
				empresaForaModel.getPessoaJuridica().setTipoPessoa(tipoPessoa);
				dao.insert(empresaForaModel.getPessoaJuridica());
			} else {
				// In integrated mode the accounting service creates the person, and the model
				// returned by the service replaces the one on the company so that later inserts
				// point at it.
				PessoaJuridicaModel pessoaSalva = (PessoaJuridicaModel) EnviaPessoaContabilidadeWeb.of(dao)
						.enviarPessoaContabilidade(empresaForaModel.getPessoaJuridica(), TpOrigemType.PESSOAS_STM);
				empresaForaModel.setPessoaJuridica(pessoaSalva);
			}

		} else {

			// recupera o registro antigo e copia os dados editados sobre ele

			PessoaJuridicaModel pessoaJuridica = new PessoaJuridicaModel();
			// The stored record is read on a separate Conexao, which try-with-resources closes as
			// soon as the lookup finishes.
			try (Conexao conexao = new Conexao()) {
				pessoaJuridica = conexao.buscar(PessoaJuridicaModel.class,
						empresaForaModel.getPessoaJuridica().getCodPessoa());
			}
			CopiaDados copiaDados = new CopiaDados();
			// Copies the edited form data onto the freshly loaded record so that fields absent
			// from the form keep their stored values.
			copiaDados.copiaDados(pessoaJuridica, empresaForaModel.getPessoaJuridica());

			if (!integrado) {
				dao.update(pessoaJuridica);
			} else {
				EnviaPessoaContabilidadeWeb.of(dao).atualizarPessoaContabilidade(
						pessoaJuridica, TpOrigemType.PESSOAS_STM);
				// After the remote update the entity is detached so the entity manager stops
				// tracking the copy and does not write it back on its own.
				dao.getEntityManager().detach(pessoaJuridica);
			}

		}

		SequenceDocStmBO sequenceBO = new SequenceDocStmBO(dao);
		// Takes the next value from the EMPRESA_FORA document sequence as the registration number.
		Integer nrInscricaoEmpresaFora = sequenceBO.getProximoVlDoc(NmDocStmType.EMPRESA_FORA.name());

		ControleDigitoBO controleDigitoBO = new ControleDigitoBO(dao);

		// When check digits are enabled the mod 11 digit is appended as text and the result is
		// parsed again. For example, 1234 with a digit of 5 becomes 12345. If the joined string
		// goes past Integer.MAX_VALUE, parseInt throws NumberFormatException.
		if (controleDigitoBO.hasControleDigito())
			nrInscricaoEmpresaFora = Integer.parseInt(nrInscricaoEmpresaFora + ""
					+ CalculateMod.calculateMod11(nrInscricaoEmpresaFora));
		empresaForaModel.setNrInscricaoEmpresaFora(nrInscricaoEmpresaFora);

		// Caso o usuario nao selecione nada é forçado a opção NAO

		if (empresaForaModel.getIsSubstitutoTributarioFora() == null)
			empresaForaModel.setIsSubstitutoTributarioFora(IsSubstitutoTributarioForaType.NAO);

		// The company row is inserted before its children so the helpers below can copy its
		// idEmpresaFora into each child.
		dao.insert(empresaForaModel);
		executeSituacaoEmpresaFora(empresaForaModel);
		executeAtividade(empresaForaModel);

		if (empresaForaModel.getEmpresaForaAnexoCollection() != null) {
			executeAnexo(empresaForaModel);
		}

		// executeRespTributario iterates its collection without a null check, so the model must
		// carry a collection here even when it is empty.
		executeRespTributario(empresaForaModel);

	}

	/**
	 * Children are processed first, and each helper empties its collection, so the final
	 * dao.update receives the company with those collections cleared.
	 */
	public void updateEmpresaFora(StmEmpresaForaModel empresaForaModel) {
		executeAtividade(empresaForaModel);
		executeSituacaoEmpresaFora(empresaForaModel);
		executeRespTributario(empresaForaModel);
		
		//recupera a pessoa do banco
		PessoaJuridicaModel pessoaJuridicaAntiga = dao.find(PessoaJuridicaModel.class, empresaForaModel.getPessoaJuridica().getCodPessoa());
		// The person is written only when houveramAlteracoes reports a difference from the stored
		// row, which avoids needless updates or service calls.
		if(empresaForaModel.getPessoaJuridica().houveramAlteracoes(pessoaJuridicaAntiga)) {
			// Both variables refer to the same instance. Detaching it before copying the incoming
			// properties keeps the copy from being flushed until dao.update is called.
			PessoaJuridicaModel pessoaJuridicaEditada = pessoaJuridicaAntiga;
			dao.getEntityManager().detach(pessoaJuridicaAntiga);
			BeanUtils.copyProperties(empresaForaModel.getPessoaJuridica(), pessoaJuridicaEditada);
			if (!VerificaIntegracaoContabilidadeWeb.of(dao).isIntegrado()) {
				dao.update(pessoaJuridicaEditada);
			} else {
				// In integrated mode the incoming person model is what gets sent, not the detached
				// copy.
				EnviaPessoaContabilidadeWeb.of(dao).atualizarPessoaContabilidade(
						empresaForaModel.getPessoaJuridica(), TpOrigemType.PESSOAS_STM);
			}
		}
		
		if (empresaForaModel.getEmpresaForaAnexoCollection() != null) {
			executeAnexo(empresaForaModel);
		}

		dao.update(empresaForaModel);
	}

	/**
	 * Only INSERT and DELETE are acted on. A DELETE with no id is skipped because that attachment
	 * was never stored. Any other action leaves the attachment untouched.
	 */
	private void executeAnexo(StmEmpresaForaModel empresaForaModel) {
		for (StmEmpresaForaAnexoModel anexoModel : empresaForaModel.getEmpresaForaAnexoCollection()) {
			if (anexoModel.getTpAction().equals(TpActionType.INSERT)) {
				anexoModel.setEmpresaFora(empresaForaModel);
				dao.insert(anexoModel);
			}
			if (anexoModel.getTpAction().equals(TpActionType.DELETE)) {
				if (anexoModel.getIdEmpresaForaAnexo() != null) {
					anexoModel.setEmpresaFora(empresaForaModel);
					dao.delete(anexoModel);
				}
			}
		}
		// Emptied so that the later save of the company does not handle the attachments a second
		// time.
		empresaForaModel.getEmpresaForaAnexoCollection().clear();
	}

	/**
	 * Returns the first company whose registration number matches, or whatever searchFirstResult
	 * yields when none does.
	 */
	public StmEmpresaForaModel getEmpresaJuridicaByNrInscricaoEmpresa(Integer nrInscricaoEmpresaFora) {
		return dao.searchFirstResult(StmEmpresaForaModel.class,
				"FROM StmEmpresaForaModel WHERE nrInscricaoEmpresaFora = ?", nrInscricaoEmpresaFora);
	}

	/**
	 * The argument is used only for its CNPJ; the variable is then overwritten with the first
	 * matching company.
	 */
	public StmEmpresaForaModel getEmpresaJuridicaByCNPJ(StmEmpresaForaModel empresaModel) {
		String sql = "FROM StmEmpresaForaModel WHERE pessoaJuridica.cnpj = ?";
		empresaModel = dao.searchFirstResult(StmEmpresaForaModel.class, sql, empresaModel.getPessoaJuridica().getCnpj());
		return empresaModel;
	}

	@SuppressWarnings("unchecked")
	public Collection<StmEmpresaForaModel> getEmpresasPorCNPJ(StmEmpresaForaModel empresaModel) {
		String sql = "FROM StmEmpresaForaModel WHERE pessoaJuridica.cnpj = ?";
		return dao.search(StmEmpresaForaModel.class, sql, empresaModel.getPessoaJuridica().getCnpj());

	}

	public StmEmpresaForaModel getEmpresaForaByCNPJ(String cnpj) {
		String sql = "FROM StmEmpresaForaModel WHERE pessoaJuridica.cnpj = ?";
		return dao.searchFirstResult(StmEmpresaForaModel.class, sql, cnpj);
	}
	
	@SuppressWarnings("unchecked")
	public Collection<StmEmpresaForaModel> getEmpresasForaByCNPJ(String cnpj) {
		String sql = "FROM StmEmpresaForaModel WHERE pessoaJuridica.cnpj = ?";
		return dao.search(StmEmpresaForaModel.class, sql, cnpj);
	}

	/**
	 * The new instance is discarded; the result is the first legal person with this CNPJ, whether
	 * or not that person belongs to a company.
	 */
	public PessoaJuridicaModel getPessoaJuridicaByCNPJ(String cnpj) {

		PessoaJuridicaModel pessoaJuridica = new PessoaJuridicaModel();

		String sql = "FROM PessoaJuridicaModel pj WHERE pj.cnpj = ?";

		pessoaJuridica = dao.searchFirstResult(PessoaJuridicaModel.class, sql, cnpj);

		return pessoaJuridica;
	}

	@SuppressWarnings("unchecked")
	public Collection<StmEmpresaForaModel> getEmpresaForaList(StmEmpresaForaModel empresaForaModel,
			DisplayTagPagination pagination, Boolean contain, Boolean containFantasia, Boolean containInscricao) {

		ConsultaComParametros sql = new ConsultaComParametros();
		sql.concatenar(" FROM StmEmpresaForaModel empresaFora");
		// The join to the situation collection is narrowed by montaWhereSituacao to each company's
		// current situation row, so other filters must start with AND.
		sql.concatenar(" JOIN empresaFora.empresaForaSituacaoCollection empresaForaSituacao ");
		sql.concatenar(" JOIN empresaFora.pessoaJuridica  pessoaJuridica");

		montaWhereSituacao(sql, empresaForaModel);

		// A registration number that getInteger maps to 0 means no filter.
		if (!TreatNull.getInteger(empresaForaModel.getNrInscricaoEmpresaFora()).equals(0)) {
			sql.concatenar(" AND empresaFora.nrInscricaoEmpresaFora = " + empresaForaModel.getNrInscricaoEmpresaFora());
		}

		if ((empresaForaModel.getPessoaJuridica() != null)
				&& (!TreatNull.getString(empresaForaModel.getPessoaJuridica().getCnpj()).equals(""))) {
			sql.concatenar(" AND pessoaJuridica.cnpj = :cnpj");
			sql.adicionarParametro("cnpj", empresaForaModel.getPessoaJuridica().getCnpj());
		}

		if ((empresaForaModel.getPessoaJuridica() != null)
				&& (!TreatNull.getString(empresaForaModel.getPessoaJuridica().getNome()).equals(""))) {
			// The same treatUpperReplaceRecursive treatment is applied to both the column and the
			// parameter so the two sides are compared in the same form.
			sql.concatenar(" AND "
					+ TreatValueForSearchLike.treatUpperReplaceRecursive("pessoaJuridica.nome")
					+ " LIKE "
					+ TreatValueForSearchLike.treatUpperReplaceRecursive(":nome"));
			sql.adicionarParametro("nome", (contain ? "%" : "")
					+ empresaForaModel.getPessoaJuridica().getNome() + "%");
		}

		if ((empresaForaModel.getPessoaJuridica() != null)
				&& (!TreatNull.getString(empresaForaModel.getPessoaJuridica().getNomeFantasia()).equals(""))) {
			sql.concatenar(" AND "
					+ TreatValueForSearchLike.treatUpperReplaceRecursive("pessoaJuridica.nomeFantasia")
					+ " LIKE "
					+ TreatValueForSearchLike.treatUpperReplaceRecursive(":nomeFantasia"));
			sql.adicionarParametro("nomeFantasia", (containFantasia ? "%" : "")
					+ empresaForaModel.getPessoaJuridica().getNomeFantasia() + "%");
		}

		if ((!TreatNull.getString(empresaForaModel.getNrInscricaoEmpresaForaConv()).equals(""))) {
			sql.concatenar(" AND "
					+ TreatValueForSearchLike
							.treatUpperReplaceRecursive("empresaFora.nrInscricaoEmpresaForaConv")
					+ " LIKE :nrInscricaoConv");
			sql.adicionarParametro("nrInscricaoConv", "%" + empresaForaModel.getNrInscricaoEmpresaForaConv()
					+ (containInscricao ? "%" : ""));
		}

		// Only the first situation in the model's collection is used as a filter, and only when
		// that situation has a status.
		if (empresaForaModel.getEmpresaForaSituacaoCollection() != null && !empresaForaModel.getEmpresaForaSituacaoCollection().isEmpty()
				&& (empresaForaModel.getEmpresaForaSituacaoCollection().iterator().next()).getStEmpresaFora() != null) {
			sql.concatenar(" AND empresaForaSituacao.stEmpresaFora = "
					+ empresaForaModel.getEmpresaForaSituacaoCollection()
							.iterator().next().getStEmpresaFora().getValue());
		}

		// recupera a quantidade de objetos para montar a paginação

		ConsultaComParametros cont = new ConsultaComParametros(Number.class);
		// The count is built from the same FROM and WHERE text before ORDER BY is appended, so it
		// matches the filtered set. DISTINCT counts each company once.
		cont.concatenar(" SELECT COUNT(DISTINCT empresaFora.idEmpresaFora) ");
		cont.concatenar(sql);

		Number total = dao.buscarResultadoUnico(cont);

		resultSize = (total == null) ? 0 : total.intValue();

		// A custom sort column is used only when it is made of word characters and dots; anything
		// else falls back to ordering by registration number.
		if ((pagination.getNmColumnOrder() != null) && (pagination.getNmColumnOrder().matches("[\\w.]+"))) {
			sql.concatenar(" ORDER BY "
					+ TreatValueForSearchLike.treatUpperReplaceRecursive("TRIM("
							+ pagination.getNmColumnOrder() + ")")
					+ ((pagination.isDescending()) ? " DESC " : ""));
		} else {
			sql.concatenar(" ORDER BY empresaFora.nrInscricaoEmpresaFora ");
		}

		ConsultaComParametros select = new ConsultaComParametros(StmEmpresaForaModel.class);
		select.concatenar("" + " SELECT empresaFora.idEmpresaFora, "
				+ " empresaFora.nrInscricaoEmpresaFora, pessoaJuridica.cnpj, pessoaJuridica.nome,"
				+ " pessoaJuridica.cidade, pessoaJuridica.codPessoa, pessoaJuridica.digito ");
		select.concatenar(sql);

		Collection<Object[]> objetos;

		// Exporting fetches every row; otherwise only the requested page is fetched, using the
		// page number and size from the pagination object.
		if (pagination.isExporting()) {
			objetos = dao.buscar(select);
		} else {
			objetos = dao.buscarPaginada(select, pagination.getPageNumber(),
					pagination.getPageSize());
		}

		Collection<StmEmpresaForaModel> empresasFora = new ArrayList<StmEmpresaForaModel>();

		// The array indexes follow the column order of the SELECT above: id, number, CNPJ, name,
		// city, person code, digit. Changing either one means changing the other.
		for (Object[] objeto : objetos) {
			StmEmpresaForaModel empresaFora = new StmEmpresaForaModel();
			empresaFora.setIdEmpresaFora(((Number) objeto[0]).intValue());
			empresaFora.setNrInscricaoEmpresaFora(((Number) objeto[1]).intValue());
			empresaFora.setPessoaJuridica(new PessoaJuridicaModel());
			empresaFora.getPessoaJuridica().setCnpj((String) objeto[2]);
			empresaFora.getPessoaJuridica().setNome((String) objeto[3]);
			empresaFora.getPessoaJuridica().setCidade((String) objeto[4]);
			empresaFora.getPessoaJuridica().setCodPessoa(((Number) objeto[5]).intValue());
			empresaFora.getPessoaJuridica().setDigito((String) objeto[6]);
			empresasFora.add(empresaFora);
		}

		return empresasFora;
	}

	/**
	 * Keeps the situation row with the latest dtAltSitEmpFora for each company and, among rows
	 * that share that date, the one with the highest id. For example, if ids 11 and 12 both carry
	 * the latest date, only 12 passes. The status of that row must also be in statusList.
	 */
	private void montaWhereSituacao(ConsultaComParametros sql, StmEmpresaForaModel empresaForaModel) {
		sql.concatenar(" WHERE empresaForaSituacao.stEmpresaFora IN ( :statusList )");
		sql.concatenar(" AND empresaForaSituacao.idEmpresaForaSituacao = ( " + "	");
		sql.concatenar(" 	SELECT MAX(situacaoAux.idEmpresaForaSituacao)");
		sql.concatenar(" FROM StmEmpresaForaSituacaoModel situacaoAux ");
		sql.concatenar(" 		WHERE situacaoAux.empresaFora = empresaFora");
		sql.concatenar(" AND situacaoAux.dtAltSitEmpFora = (" + "	");
		sql.concatenar("			SELECT MAX(s.dtAltSitEmpFora)");
		sql.concatenar(" FROM StmEmpresaForaSituacaoModel s ");
		sql.concatenar("				WHERE s.empresaFora = situacaoAux.empresaFora" + "	");
		sql.concatenar("			)" + "	");
		sql.concatenar(" )" + "	");
		sql.adicionarParametro("statusList", montaInSituacao(empresaForaModel));
	}

	/**
	 * Gives a one-element list holding the status of the first situation in the model, or all
	 * seven listed statuses when the model, its collection or that status is null or empty, so
	 * that no filter on status is applied.
	 */
	private Collection<StEmpresaForaType> montaInSituacao(StmEmpresaForaModel model) {
		StEmpresaForaType st = null;

		if ((model != null) && (model.getEmpresaForaSituacaoCollection() != null)
				&& (!model.getEmpresaForaSituacaoCollection().isEmpty())) {

			st = model.getEmpresaForaSituacaoCollection().iterator().next().getStEmpresaFora();
		}

		if (st == null) {
			return Arrays.asList(StEmpresaForaType.NAO_ENUMERADO, StEmpresaForaType.PRE_CADASTRO,
					StEmpresaForaType.ATIVA, StEmpresaForaType.INAPTA, StEmpresaForaType.BAIXADA,
					StEmpresaForaType.SUSPENSA, StEmpresaForaType.NULA);
		} else {
			return Collections.singletonList(st);
		}

	}

	@SuppressWarnings("unchecked")
	public Collection<StmEmpresaForaSituacaoModel> getHistoricoSituacao(
			StmEmpresaForaModel empresaForaModel) {

		// Returns null when the model is null or getInteger of its id equals 0; otherwise returns
		// the company's whole history, newest first.
		if ((empresaForaModel != null)
				&& (!TreatNull.getInteger(empresaForaModel.getIdEmpresaFora()).equals(0))) {
			StringBuilder sql = new StringBuilder();
			sql.append(" FROM ");
			sql.append("  StmEmpresaForaSituacaoModel situacao ");
			sql.append(" WHERE ");
			sql.append("  situacao.empresaFora.idEmpresaFora = ? ");
			sql.append(" ORDER BY ");
			sql.append("  situacao.dtAltSitEmpFora DESC ");

			return dao.search(StmEmpresaForaSituacaoModel.class, sql.toString(),
					empresaForaModel.getIdEmpresaFora());
		}

		return null;
	}

	/**
	 * Returns PRE_CADASTRO for a company not yet stored, NAO_ENUMERADO when it has no situation
	 * rows, and otherwise the status of the row with the latest dtAltSitEmpFora.
	 */
	public StEmpresaForaType getSituacaoAtualEmpresaFora(StmEmpresaForaModel empresaFora) {
		if ((empresaFora == null)
				|| (TreatNull.getInteger(empresaFora.getIdEmpresaFora()).equals(0))) {
			return StEmpresaForaType.PRE_CADASTRO;
		}
		StringBuilder sql = new StringBuilder();
		sql.append("select ");
		sql.append("  situacao ");
		sql.append("from ");
		sql.append("  StmEmpresaForaSituacaoModel situacao ");
		sql.append("where ");
		sql.append("  situacao.empresaFora.idEmpresaFora=? ");
		sql.append("order by ");
		sql.append("  situacao.dtAltSitEmpFora desc");

		StmEmpresaForaSituacaoModel empresaForaSituacao = dao.searchFirstResult(
				StmEmpresaForaSituacaoModel.class, sql.toString(), empresaFora.getIdEmpresaFora());

		if (empresaForaSituacao == null) {
			return StEmpresaForaType.NAO_ENUMERADO;
		}

		return empresaForaSituacao.getStEmpresaFora();
	}

	public Integer getResultSize() {
		return resultSize;
	}

	/**
	 *
	 * Obtem a lista de situações e realiza as alterações necessárias. Se uma
	 * situação é nova, ela é inserida. Se uma situação não foi alterada, e não é
	 * nova, ela é ignorada. Se ela possui ação de DELETE, ela é excluída do banco.
	 *
	 */

	private void executeSituacaoEmpresaFora(StmEmpresaForaModel empresaForaModel) {
		// Nothing is done, and the collection is not cleared, when there are no edited situations.
		if ((empresaForaModel.getEmpresaForaSituacaoCollection() == null)
				|| (empresaForaModel.getEmpresaForaSituacaoCollection().isEmpty())) {
			return;
		}

		Boolean acao;

		// The stored history is compared with the edited list by idEmpresaForaSituacao.
		Collection<StmEmpresaForaSituacaoModel> stOriginais = getHistoricoSituacao(empresaForaModel);
		Collection<StmEmpresaForaSituacaoModel> stEditadas = empresaForaModel
				.getEmpresaForaSituacaoCollection();

		// As status são ignoradas ou apagadas

		for (StmEmpresaForaSituacaoModel stOriginal : stOriginais) {
			acao = Boolean.FALSE;
			Integer idOriginal = stOriginal.getIdEmpresaForaSituacao();

			for (StmEmpresaForaSituacaoModel stEditada : stEditadas) {
				Integer idEditada = stEditada.getIdEmpresaForaSituacao();
				if ((idEditada != null) && (idOriginal.equals(idEditada))
						&& (stEditada.getTpAction().equals(TpActionType.DELETE))) {
					acao = Boolean.TRUE;
					break;
				}
			}

			if (acao) {
				dao.delete(stOriginal);
			}
		}

		// As status novas são inseridas

		for (StmEmpresaForaSituacaoModel stEditada : stEditadas) {
			acao = Boolean.FALSE;
			Integer idEditada = stEditada.getIdEmpresaForaSituacao();

			for (StmEmpresaForaSituacaoModel stOriginal : stOriginais) {
				Integer idOriginal = stOriginal.getIdEmpresaForaSituacao();

				if ((idEditada != null) && (idEditada.equals(idOriginal))) {
					acao = Boolean.TRUE;
					break;
				}
			}

			if ((!acao) && (stEditada.getTpAction().equals(TpActionType.INSERT))) {
				// Links the new row to the company being saved, which on insert is the id the
				// company holds after dao.insert.
				stEditada.getEmpresaFora()
						.setIdEmpresaFora(empresaForaModel.getIdEmpresaFora());
				dao.insert(stEditada);
			}
		}

		// As status são atualizadas

		for (StmEmpresaForaSituacaoModel stEditada : stEditadas) {
			if (stEditada.getTpAction().equals(TpActionType.UPDATE)) {
				dao.update(stEditada);
			}
		}
		empresaForaModel.getEmpresaForaSituacaoCollection().clear();
	}

	/**
	 *
	 * Obtem a lista de atividades e realiza as alterações necessárias. Se uma
	 * atividade é nova, ela é inserida. Se uma atividade não foi alterada, e não
	 * é nova, ela é ignorada. Se ela possui ação de DELETE, ela é excluída do
	 * banco.
	 *
	 */

	private void executeAtividade(StmEmpresaForaModel empresaForaModel) {

		if ((empresaForaModel.getEmpresaForaAtividadeCollection() == null)
				|| (empresaForaModel.getEmpresaForaAtividadeCollection().isEmpty())) {
			return;
		}

		for (StmEmpresaForaAtividadeModel atividade : empresaForaModel
				.getEmpresaForaAtividadeCollection()) {
			// Both the composite key and the parent reference receive the company id before the
			// action runs, so activities created before the company was saved still point at it.
			// Actions not listed in the switch leave the activity untouched.
			atividade.getPk().setIdEmpresaFora(empresaForaModel.getIdEmpresaFora());
			atividade.getEmpresaFora().setIdEmpresaFora(empresaForaModel.getIdEmpresaFora());

			switch (atividade.getTpAction()) {
			case INSERT:
				dao.insert(atividade);
				break;
			case UPDATE:
				dao.update(atividade);
				break;
			case DELETE:
				dao.delete(atividade);
				break;
			default:
				break;
			}
		}
		empresaForaModel.getEmpresaForaAtividadeCollection().clear();

	}

	public Boolean isCnpjTaken(String cnpj) {
		StringBuilder sql = new StringBuilder();
		sql.append(" select empresaFora ");
		sql.append(" from StmEmpresaForaModel empresaFora ");
		sql.append(" where empresaFora.pessoaJuridica.cnpj = ? ");

		StmEmpresaForaModel empresaFora = dao.searchFirstResult(StmEmpresaForaModel.class,
				sql.toString(), cnpj);

		if (empresaFora == null) {
			return Boolean.FALSE;
		}

		StEmpresaForaType stEmpresaFora = getSituacaoAtualEmpresaFora(empresaFora);

		if ((stEmpresaFora != null) && (stEmpresaFora.equals(StEmpresaForaType.ATIVA))) {
			return Boolean.TRUE;
		}

		return Boolean.FALSE;
	}

	public Boolean isCnpjTakenEmpresaMunicipio(String cnpj) {
		EmpresaBO empresaBO = new EmpresaBO(dao);
		return empresaBO.isCnpjTaken(cnpj);

	}

	@SuppressWarnings("unchecked")
	public Collection<Object[]> getEmpresasForaMunicipioParaTelaExtrato(String nmInscricaoMunicipal) {
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT empresa.NRINSCRICAOEMPRESAFORA, pessoa.NOME FROM STM_EMPRESAFORA empresa ");
		sql.append("	JOIN PESSOA pessoa ON (pessoa.CODPESSOA = empresa.CODPESSOAJURIDICA) ");
		sql.append(" WHERE UPPER(pessoa.NOME) LIKE (?)");
		sql.append(" ORDER BY TRIM(pessoa.NOME)");

		return dao.getEntityManager()
				.createNativeQuery(sql.toString())
				.setParameter(1, nmInscricaoMunicipal.toUpperCase() + "%").getResultList();
	}

	private void executeRespTributario(StmEmpresaForaModel empresaForaModel) {
		// INSERT saves the responsible before its people, which then take the id the parent holds
		// after insert. UPDATE handles the people first and then the parent.
		for (StmRespTributarioModel respTributario : empresaForaModel.getRespTributarioCollection()) {
			respTributario.getEmpresaFora().setIdEmpresaFora(empresaForaModel.getIdEmpresaFora());

			switch (respTributario.getTpAction()) {
			case INSERT:
				dao.insert(respTributario);
				executePessoaRespTributario(respTributario);
				break;
			case UPDATE:
				executePessoaRespTributario(respTributario);
				dao.update(respTributario);
				break;
			// Before a responsible is deleted, people marked UPDATE or DELETE become DELETE
			// because they exist in the database, and any other person becomes IGNORE. Then the
			// people rows are removed before the parent row.
			case DELETE:
				for (StmPessoaRespTributarioModel pessoaRespModel : respTributario
						.getPessoaRespTributarioCollection()) {
					if (pessoaRespModel.getTpAction().equals(TpActionType.UPDATE) || pessoaRespModel.getTpAction().equals(TpActionType.DELETE)) {
						pessoaRespModel.setTpAction(TpActionType.DELETE);
					} else {
						pessoaRespModel.setTpAction(TpActionType.IGNORE);
					}
				}
				executePessoaRespTributario(respTributario);
				dao.delete(respTributario);
				break;
			default:
				break;
			}
		}
		empresaForaModel.getRespTributarioCollection().clear();
	}

	private void executePessoaRespTributario(StmRespTributarioModel respTributario) {

		for (StmPessoaRespTributarioModel pessoaResp : respTributario
				.getPessoaRespTributarioCollection()) {

			// Every person, including those marked IGNORE, is linked to the responsible's current
			// id.
			pessoaResp.getRespTributario().setIdRespTributario(
					respTributario.getIdRespTributario());

			if (!pessoaResp.getTpAction().equals(TpActionType.IGNORE)) {
				// For entries that will be written, the person is replaced by a JPA reference
				// built from its code, so only the key is needed and the person is not loaded.
				pessoaResp.setPessoa(dao.getReference(PessoaModel.class, pessoaResp.getPessoa()
						.getCodPessoa()));
			}

			switch (pessoaResp.getTpAction()) {
			case INSERT:
				dao.insert(pessoaResp);
				break;
			case UPDATE:
				dao.update(pessoaResp);
				break;
			case DELETE:
				dao.delete(pessoaResp);
				break;
			default:
				break;
			}
		}
		// Emptied after processing so the parent's save does not handle these people again.
		respTributario.getPessoaRespTributarioCollection().clear();
	}

}
