/*
 * Keeps natural and legal person records: it creates, updates and deletes them and runs the search
 * screens' queries through the supplied DaoBase. Creating or updating a natural person first
 * normalizes empty references, then branches on VerificaIntegracaoContabilidadeWeb: without
 * integration the DAO writes directly, and with it EnviaPessoaContabilidadeWeb saves the record.
 * Pending professional and attachment rows carry a TpActionType and are applied by
 * executeProfissional and executeAnexo, which empty the collections afterwards. The paginated
 * native searches store the total count in resultSize before loading a page, so getResultSize must
 * be read on the same instance after the search. Inscription numbers are the person code followed
 * by one check digit, and the code splits them with /10 and %10.
 */
package es.brisarex.business.pessoa;

import es.base.TpActionType;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.CalculateMod;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatObject;
import es.brucutu.utils.TreatValueForSearchLike;
import es.brisarex.business.CboBO;
import es.brisarex.business.ParametrosPesquisaPessoa;
import es.brisarex.business.pessoa.ws.EnviaPessoaContabilidadeWeb;
import es.brisarex.dao.DaoBase;
import es.brisarex.util.VerificaIntegracaoContabilidadeWeb;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.dao.log.entidade.integracaoweb.TpOrigemType;
import es.model.sgpm.model.CargoModel;
import es.model.sgpm.model.CboOcupacaoModel;
import es.model.sgpm.model.EstadoCivilModel;
import es.model.sgpm.model.LogUfModel;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.sgpm.model.PessoaJuridicaModel;
import es.model.sgpm.model.PessoaModel;
import es.model.sgpm.model.TipoPessoaModel;
import es.model.sgpm.types.TpPessoaType;
import es.model.sgpm.types.TpSexoType;
import es.model.stm.model.StmPessoaAnexoModel;
import es.model.stm.model.StmProfissionalModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.displaytag.util.DisplayTagPagination;
import org.hibernate.exception.ConstraintViolationException;
import org.hibernate.exception.GenericJDBCException;

public class PessoaBO
{
	/**
	 * The caller supplies it. Every query, write and transaction call here goes through it, except
	 * in isServidorSrh, which opens its own Conexao.
	 */
	private DaoBase dao;
	/**
	 * Total row count of the last paginated search, written by the paginated getPessoaFisicaList,
	 * getPessoaList and the paginated getPessoaJuridicaList. It stays null until one of them runs,
	 * and each later search overwrites it.
	 */
	private Integer resultSize;
	/**
	 * Substrings that orderByPessoa looks for in the requested sort column to choose how to order
	 * the rows.
	 */
	private static final String CPF = "cpf";
	private static final String NOME = "nome";

	public PessoaBO(DaoBase daoBase)
	{
		dao = daoBase;
	}    

	public Integer getNextCodPessoa()
	{    
		// Next code is the current maximum plus one. COALESCE makes an empty table yield 1, and a
		// maximum of 41 yields 42.
		return dao.searchFirstResult(Integer.class, "SELECT (COALESCE(MAX(codPessoa), 0) + 1) FROM PessoaModel");
	}

	public Boolean isServidorSrh(Integer codigoPessoa)
	{
		// A null code returns false without touching the database.
		if (codigoPessoa == null)
		{
			return false;
		}

		ConsultaComParametros queryNativa = new ConsultaComParametros();
		queryNativa.concatenar(" SELECT 1 FROM SRH_PESSOAFISICA WHERE CODPESSOA = :codigoPessoa ");
		queryNativa.adicionarParametro("codigoPessoa", codigoPessoa);
		
		// Try-with-resources closes the dedicated connection whether the lookup returns or throws.
		// Any returned row, whatever its value, counts as a match.
		try (Conexao conexao = new Conexao())
		{
			Object pessoa = conexao.buscarResultadoUnicoNativo(queryNativa);
			return pessoa != null;
		}
	}

	public PessoaFisicaModel insertPessoaFisica(PessoaFisicaModel pessoaFisicaModel)
	{
		// The type is forced to natural person whatever the caller set, because this path only
		// stores PessoaFisicaModel.
		pessoaFisicaModel.setTipoPessoa(new TipoPessoaModel(TpPessoaType.PESSOA_FISICA.getValue()));

		// A cargo or formacao object without an id is an unselected form field, so it is dropped
		// rather than saved as a reference to no row.
		if (pessoaFisicaModel.getCargo() == null || pessoaFisicaModel.getCargo().getCodCargo() == null )
		{
			pessoaFisicaModel.setCargo(null);
		}

		if (pessoaFisicaModel.getFormacao() == null || pessoaFisicaModel.getFormacao().getCodFormacao() == null)
		{
			pessoaFisicaModel.setFormacao(null);
		}

		if (pessoaFisicaModel.getEstadoCivil() != null && pessoaFisicaModel.getEstadoCivil().getCodEstadoCivil() != null)
		{
			// The estado civil is replaced by the entity loaded by its code. If find returns null,
			// the field ends up null.
			EstadoCivilModel estadoCivil = dao.find(EstadoCivilModel.class, pessoaFisicaModel.getEstadoCivil().getCodEstadoCivil());
			pessoaFisicaModel.setEstadoCivil(estadoCivil);
		}
		else
		{
			pessoaFisicaModel.setEstadoCivil(null);
		}

		if (pessoaFisicaModel.getTpSexo() == null)
		{
			pessoaFisicaModel.setTpSexo(TpSexoType.NAO_ENUMERADO);
		}

		// A title UF whose idUf is null is cleared. One with an id is kept as given.
		if (pessoaFisicaModel.getUfEmissaoTituloEleitor() != null && pessoaFisicaModel.getUfEmissaoTituloEleitor().getIdUf() == null)
		{
			pessoaFisicaModel.setUfEmissaoTituloEleitor(null);
		}

		// Integration off means local code generation and a direct insert. Integration on hands
		// the record to the web service, and the returned model may be a different instance from
		// the argument.
		if (!VerificaIntegracaoContabilidadeWeb.of(dao).isIntegrado())
		{
			pessoaFisicaModel = executarRotinaSemIntegracaoWs(pessoaFisicaModel);
		}
		else
		{
			pessoaFisicaModel = executarNovaRotinaCadastroPessoaWs(pessoaFisicaModel);
		}

		return pessoaFisicaModel;
	}

	private PessoaFisicaModel executarNovaRotinaCadastroPessoaWs(PessoaFisicaModel pessoaFisicaModel)
	{
		// The service returns the saved person. The pending professionals and attachments are read
		// from the input model and attached to that returned instance before being applied, so the
		// child rows point at the saved record.
		PessoaFisicaModel pessoaSalva = (PessoaFisicaModel) EnviaPessoaContabilidadeWeb.of(dao).enviarPessoaContabilidade(pessoaFisicaModel, TpOrigemType.PESSOAS_STM);

		if (pessoaFisicaModel.getProfissionalCollection() != null)
		{
			pessoaSalva.setProfissionalCollection(pessoaFisicaModel.getProfissionalCollection());
			executeProfissional(pessoaSalva);
		}

		if (pessoaFisicaModel.getPessoaFisicaAnexoCollection() != null)
		{
			pessoaSalva.setPessoaFisicaAnexoCollection(pessoaFisicaModel.getPessoaFisicaAnexoCollection());
			adicionarAnexosStm(pessoaSalva);
		}

		return pessoaSalva;
	}

	private void adicionarAnexosStm(PessoaFisicaModel pessoaModel)
	{
		// A null attachment collection skips executeAnexo, which would otherwise iterate over
		// null.
		if (pessoaModel.getPessoaFisicaAnexoCollection() != null)
		{
			executeAnexo(pessoaModel);
		}
	}

	private PessoaFisicaModel executarRotinaSemIntegracaoWs(PessoaFisicaModel pessoaFisicaModel)
	{
		// The code comes from getNextCodPessoa, and the digit is the mod-11 check of that code,
		// stored as text. The two together form the inscription number that the getPessoa(Integer)
		// overloads split again.
		pessoaFisicaModel.setCodPessoa(getNextCodPessoa());
		pessoaFisicaModel.setDigito(String.valueOf(CalculateMod.calculateMod11(pessoaFisicaModel.getCodPessoa())));
		// The person is inserted before its attachments and professionals so those rows reference
		// an existing record.
		dao.insert(pessoaFisicaModel);

		adicionarAnexosStm(pessoaFisicaModel);
		executeProfissional(pessoaFisicaModel);
		return pessoaFisicaModel;
	}

	public void updatePessoaFisicaStm(PessoaFisicaModel pessoaTela)
	{
		// Professional and attachment actions are applied on the screen model before copying, and
		// executeProfissional empties that collection afterwards.
		executeProfissional(pessoaTela);

		if (pessoaTela.getPessoaFisicaAnexoCollection() != null)
		{
			executeAnexo(pessoaTela);
		}

		if (pessoaTela.getTpSexo() == null)
		{
			pessoaTela.setTpSexo(TpSexoType.NAO_ENUMERADO);
		}

		if (pessoaTela.getUfEmissaoTituloEleitor() != null && pessoaTela.getUfEmissaoTituloEleitor().getIdUf() != null)
		{
			// The UF is reloaded as a LogUfModel entity by id. The EsAdmin variant below skips
			// this step and copies the screen's UF object as is.
			pessoaTela.setUfEmissaoTituloEleitor(dao.find(LogUfModel.class, pessoaTela.getUfEmissaoTituloEleitor().getIdUf()));
		}
		// The screen values are copied onto the stored entity, so any field copiarPessoaFisica
		// does not copy keeps its stored value.
		PessoaFisicaModel pessoa = copiarPessoaFisica(pessoaTela);

		if (!VerificaIntegracaoContabilidadeWeb.of(dao).isIntegrado())
		{
			dao.update(pessoa);
		}
		else
		{
			// The origin passed to the service, PESSOAS_STM here and PESSOAS_ESADMIN in the
			// EsAdmin variant, is the only other difference between the two update paths.
			EnviaPessoaContabilidadeWeb.of(dao).atualizarPessoaContabilidade(pessoa, TpOrigemType.PESSOAS_STM);
		}
	}

	public void updatePessoaFisicaEsAdmin(PessoaFisicaModel pessoaTela)
	{
		executeProfissional(pessoaTela);

		if (pessoaTela.getPessoaFisicaAnexoCollection() != null)
		{
			executeAnexo(pessoaTela);
		}

		if (pessoaTela.getTpSexo() == null)
		{
			pessoaTela.setTpSexo(TpSexoType.NAO_ENUMERADO);
		}

		PessoaFisicaModel pessoa = copiarPessoaFisica(pessoaTela);
		if (!VerificaIntegracaoContabilidadeWeb.of(dao).isIntegrado())
		{
			dao.update(pessoa);
		}
		else
		{
			EnviaPessoaContabilidadeWeb.of(dao).atualizarPessoaContabilidade(pessoa, TpOrigemType.PESSOAS_ESADMIN);
		}
	}

	private PessoaFisicaModel copiarPessoaFisica(PessoaFisicaModel pessoaTela)
	{
		// The code must identify a stored person, because the result of find is used without a
		// null check.
		PessoaFisicaModel pessoa = dao.find(PessoaFisicaModel.class, pessoaTela.getCodPessoa());
		pessoa.setCidade(pessoaTela.getCidade());
		pessoa.setUf(pessoaTela.getUf());
		pessoa.setNome(pessoaTela.getNome());
		pessoa.setCpf(pessoaTela.getCpf());
		pessoa.setCodContribuinteIndividualInss(pessoaTela.getCodContribuinteIndividualInss());
		// An estado civil without a code clears the stored value instead of keeping it.
		pessoa.setEstadoCivil((pessoaTela.getEstadoCivil() != null && pessoaTela.getEstadoCivil().getCodEstadoCivil() != null) ? pessoaTela.getEstadoCivil() : null);

		// TÍTULO DE ELEITOR
		pessoa.setNrTituloEleitor(pessoaTela.getNrTituloEleitor());
		pessoa.setNrTituloEleitorDigito(pessoaTela.getNrTituloEleitorDigito());
		pessoa.setNrTituloEleitorZona(pessoaTela.getNrTituloEleitorZona());
		pessoa.setNrTituloEleitorSecao(pessoaTela.getNrTituloEleitorSecao());
		pessoa.setDtEmissaoTitEleitor(pessoaTela.getDtEmissaoTitEleitor());
		// Unlike estado civil, a missing title UF leaves the stored value untouched instead of
		// clearing it.
		if (pessoaTela.getUfEmissaoTituloEleitor() != null && pessoaTela.getUfEmissaoTituloEleitor().getIdUf() != null)
		{
			pessoa.setUfEmissaoTituloEleitor(pessoaTela.getUfEmissaoTituloEleitor());
		}

		// CNH
		pessoa.setNrRegistroCnh(pessoaTela.getNrRegistroCnh());
		pessoa.setDtPrimeiraCnh(pessoaTela.getDtPrimeiraCnh());
		pessoa.setTpModeloCnh(pessoaTela.getTpModeloCnh());
		pessoa.setDtEmissaoCnh(pessoaTela.getDtEmissaoCnh());
		pessoa.setDtValidadeCnh(pessoaTela.getDtValidadeCnh());

		pessoa.setRg(pessoaTela.getRg());
		pessoa.setDataNascimento(pessoaTela.getDataNascimento());

		pessoa.setDsRgEmissor(pessoaTela.getDsRgEmissor());
		pessoa.setDsRgUf(pessoaTela.getDsRgUf());
		pessoa.setDtEmissaoRg(pessoaTela.getDtEmissaoRg());

		pessoa.setTpSexo(pessoaTela.getTpSexo());
		pessoa.setEmail(pessoaTela.getEmail());
		pessoa.setTelefone(pessoaTela.getTelefone());
		pessoa.setEnderecoWeb(pessoaTela.getEnderecoWeb());
		pessoa.setCelular(pessoaTela.getCelular());
		pessoa.setFormacao((pessoaTela.getFormacao() != null && pessoaTela.getFormacao().getCodFormacao() != null) ? pessoaTela.getFormacao() : null);
		pessoa.setFax(pessoaTela.getFax());
		if (pessoaTela.getCargo() != null && pessoaTela.getCargo().getCodCargo() != null)
		{
			// The cargo is reloaded by code so the person references a loaded entity. A cargo
			// without a code clears the stored one.
			CargoModel cargo = dao.find(CargoModel.class, pessoaTela.getCargo().getCodCargo());
			cargo.setCodCargo(pessoaTela.getCargo().getCodCargo());
			pessoa.setCargo(cargo);
		}
		else
		{
			pessoa.setCargo(null);
		}

		pessoa.setCodCbo(pessoaTela.getCodCbo());

		// ENDEREÇO
		pessoa.setEndereco(pessoaTela.getEndereco());
		pessoa.setNumero(pessoaTela.getNumero());
		pessoa.setComplemento(pessoaTela.getComplemento());
		pessoa.setCep(pessoaTela.getCep());
		pessoa.setBairro(pessoaTela.getBairro());
		pessoa.setUf(pessoaTela.getUf());
		pessoa.setCidade(pessoaTela.getCidade());

		// The returned object is the entity loaded above with its fields overwritten, not the
		// screen model.
		pessoa.setIsUsuarioNfse(pessoaTela.getIsUsuarioNfse());
		return pessoa;
	}

	public void updatePessoaFisica(PessoaFisicaModel pessoaFisicaModel)
	{
		// This variant merges the given model directly with dao.update. It skips the integration
		// check and does not reload the stored entity.
		executeProfissional(pessoaFisicaModel);

		if (pessoaFisicaModel.getPessoaFisicaAnexoCollection() != null)
		{
			executeAnexo(pessoaFisicaModel);
		}

		dao.update(pessoaFisicaModel);
	}

	public void updatePessoaJuridica(PessoaJuridicaModel pessoaJuridicaModel)
	{
		// Only the professional actions are applied. The legal person's own fields are not written
		// here.
		executeProfissional(pessoaJuridicaModel);
	}

	public void deletePessoaFisica(PessoaFisicaModel pessoaFisicaModel)
	{
		// Pending professional actions run first, then the person is deleted. Any transaction
		// belongs to the caller.
		executeProfissional(pessoaFisicaModel);
		dao.delete(pessoaFisicaModel);
	}

	public void deletePessoaFisica(PessoaModel pessoa) throws Exception
	{
		// This overload manages its own transaction: it deletes every professional first so they
		// do not block the person's deletion, then commits.
		dao.beginTransaction();

		try
		{
			for (StmProfissionalModel profissional : pessoa.getProfissionalCollection())
			{
				dao.delete(profissional);
			}
			// Clearing the collection after the deletes keeps the removed professionals out of the
			// in-memory person.
			pessoa.getProfissionalCollection().clear();

			dao.delete(pessoa);
			dao.commitTransaction();
		}
		catch (Exception e)
		{
			// Rollback happens before the error is translated. A constraint violation is rethrown
			// wrapping its own cause. Any other failure becomes an ExceptionBusiness naming the
			// table parsed from the JDBC message.
			dao.rollbackTransaction();
			if (e.getCause() instanceof ConstraintViolationException)
			{
				throw new Exception(e.getCause().getCause());
			}

			String nomeDaTabelaQueImpediuAUnificacao = carregarNomeDaTabelaQueImpediuAUnificacao(e);
			String informarTabelaQueImpediuUnificacao = "na tabela " + nomeDaTabelaQueImpediuAUnificacao;

			throw new ExceptionBusiness("Integridade - Não é possivel excluir a pessoa física, possui registros " + informarTabelaQueImpediuUnificacao);
		}
	}

	private String carregarNomeDaTabelaQueImpediuAUnificacao(Exception e)
	{
		// The result is empty unless the cause is a GenericJDBCException. In that case the message
		// ends with "na tabela " and no name.
		String nmTabelaQueImpediuUnificacao = "" ;
		if(e.getCause() instanceof GenericJDBCException) {
			GenericJDBCException causaDaException = (GenericJDBCException) e.getCause() ;
			String causa = TreatNull.getString(causaDaException.getCause().toString());
			// The table name is the text between the first "table" and the following "Foreign",
			// trimmed. For example, "... on table ITEM Foreign key ..." gives "ITEM". If "table"
			// is absent, substringAfter returns an empty string.
			nmTabelaQueImpediuUnificacao = StringUtils.substringAfter(causa, "table");
			nmTabelaQueImpediuUnificacao = StringUtils.substringBefore(nmTabelaQueImpediuUnificacao, "Foreign") ;
		}
		return nmTabelaQueImpediuUnificacao.trim() ;
	}

	/**
	 * Recupera uma pessoa utilizando código pessoa e dígito como parâmetro para pesquisa
	 */
	public PessoaModel getPessoa(Integer codPessoa, String digito)
	{
		// The digit is compared as a string, so callers pass it in the stored text form, such as
		// "5".
		return dao.searchFirstResult(PessoaModel.class, "FROM PessoaModel WHERE codPessoa = ? AND digito = ? ", codPessoa, digito);
	}
    
	public PessoaModel getPessoaModel(Integer codPessoa)
	{
		return this.dao.find(PessoaModel.class, TreatNull.getInteger(codPessoa));
	}    
    
	public PessoaFisicaModel getPessoaFisica(Integer nrInscricaoMunicipal)
	{
		// The argument must not be null because it is unboxed for the division. For example, 12345
		// splits into code 1234 and digit "5".
		Integer codPessoa = nrInscricaoMunicipal / 10;
		Integer digito = nrInscricaoMunicipal % 10;
		return getPessoaFisica(codPessoa, String.valueOf(digito));
	}

	/**
	 * Busca a pessoa pela inscrição municipal (código da pessoa seguido do dígito)
	 */ 
	public PessoaModel getPessoa(Integer nrInscricaoMunicipal)
	{
		Integer codPessoa = nrInscricaoMunicipal / 10;
		Integer digito = nrInscricaoMunicipal % 10;
		return getPessoa(codPessoa, String.valueOf(digito));
	}

	public List<PessoaFisicaModel> getPessoasFisicasPorDocumento(String nrDocumento)
	{
		// The CPF is matched exactly as given. Unlike the CNPJ lookups, no formatting characters
		// are stripped.
		return dao.search(PessoaFisicaModel.class, "FROM PessoaFisicaModel WHERE cpf = ?", nrDocumento);
	}

	public PessoaFisicaModel getPrimeiraPessoaFisica(String nrDocumento)
	{
		return dao.searchFirstResult(PessoaFisicaModel.class, "FROM PessoaFisicaModel WHERE cpf = ?", nrDocumento);
	}

	public PessoaJuridicaModel getPrimeiraPessoaJuridica(String nrDocumento)
	{
		// The CNPJ is stripped of dots, slashes and dashes before matching. For example,
		// "12.345.678/0001-90" becomes "12345678000190".
		return dao.searchFirstResult(PessoaJuridicaModel.class, "FROM PessoaJuridicaModel WHERE cnpj = ?", removeCaracteresFormatacao(nrDocumento));
	}
	
	public PessoaFisicaModel buscaPessoaFisicaPorCpf(String cpf)
	{
		return dao.searchFirstResult(PessoaFisicaModel.class, " FROM PessoaFisicaModel WHERE cpf = ? ", cpf);
	}

	public PessoaModel getPessoa(String nrDocumento)
	{
		// The CPF lookup runs first. Only if it finds nothing is the same text tried as a CNPJ,
		// with its formatting removed.
		PessoaModel pessoaModel = dao.searchFirstResult(PessoaModel.class, "FROM PessoaFisicaModel WHERE cpf = ?", nrDocumento);

		if (pessoaModel == null)
		{
			pessoaModel = dao.searchFirstResult(PessoaModel.class, "FROM PessoaJuridicaModel WHERE cnpj = ?", removeCaracteresFormatacao(nrDocumento));
		}

		return pessoaModel;
	}

	/*
	 * Busca todas as pessoas físicas com um determindao nrCpf
	 * OBS.: Utilização do jpql evitando injection
	 */
	public Collection<PessoaFisicaModel> getPessoasFisicasByCpf(String nrCpf)
	{
		StringBuilder sql = new StringBuilder();
		sql.append(" from ");
		sql.append("   PessoaFisicaModel ");
		sql.append(" where ");
		sql.append("   cpf = ? ");

		return dao.search(PessoaFisicaModel.class, sql.toString(), nrCpf);
	}

	/*
	 * Busca todas as pessoas jurídicas com um determindao cnpj
	 * OBS.: Utilização do jpql evitando injection
	 */
	public Collection<PessoaJuridicaModel> getPessoasJuridicasByCnpj(String nrCnpj)
	{
		StringBuilder sql = new StringBuilder();
		sql.append(" from ");
		sql.append("   PessoaJuridicaModel ");
		sql.append(" where ");
		sql.append("   cnpj = ? ");

		return dao.search(PessoaJuridicaModel.class, sql.toString(), removeCaracteresFormatacao(nrCnpj));
	}

	/**
	 * Pesquisa Pessoa Física com base em um model de pessoa genérico
	 */
	public Collection<PessoaModel> getPessoaFisicaList(PessoaModel pessoaModel, DisplayTagPagination pagination, Boolean contain)
	{
		// Natural persons only (type 1). The name filter is a bound parameter, the CPF is inlined
		// with its quotes doubled, and the code filter takes an inscription number and drops its
		// digit.
		StringBuilder sql = new StringBuilder();
		StringBuilder select = new StringBuilder();
		Collection<Object> parametros = new ArrayList<>();
		
		select.append(" SELECT pessoa.codPessoa, pessoa.digito, pessoa.nome, pessoaFisica.cpf, tipo.nomeTabela ");
		sql.append(" FROM PESSOA pessoa ");
		sql.append(" 	JOIN PESSOAFISICA pessoaFisica ON (pessoaFisica.codPessoa = pessoa.codPessoa) ");
		sql.append(" 	JOIN TIPOPESSOA tipo ON (pessoa.codTipoPessoa = tipo.codTipoPessoa) ");
		sql.append(" WHERE tipo.codTipoPessoa = 1 ");

		if (!TreatNull.getString(pessoaModel.getNome()).equals(""))
		{
			// The same normalization is applied to the column and to the placeholder so both sides
			// of LIKE compare alike.
			sql.append(" AND " + TreatValueForSearchLike.treatUpperReplaceRecursive("pessoa.nome", pessoaModel.getNome()) + " LIKE " + TreatValueForSearchLike.treatUpperReplaceRecursive("?"));
			// For "ana", contain=true binds "%ana%" (match anywhere) and contain=false binds
			// "ana%" (prefix match).
			parametros.add((contain ? "%" : "") + pessoaModel.getNome() + "%");
		}

		if (pessoaModel instanceof PessoaFisicaModel && !TreatNull.getString(((PessoaFisicaModel) pessoaModel).getCpf()).equals(new String("")))
		{
			sql.append(" AND pessoaFisica.cpf = '" + escaparAspas(((PessoaFisicaModel) pessoaModel).getCpf().trim()) + "' ");
		}

		if (!TreatNull.getInteger(pessoaModel.getCodPessoa()).equals(0))
		{
			// The filter value is an inscription number, so the check digit is removed first. For
			// example, 12345 filters on code 1234.
			sql.append(" AND pessoaFisica.codPessoa = " + (pessoaModel.getCodPessoa() / 10));
		}

		// The count reuses the same FROM/WHERE and parameters so it matches the paged rows. ORDER
		// BY is appended only after the count.
		resultSize = ((Number) dao.buscarResultadoUnicoNativo("SELECT COUNT(pessoaFisica.codPessoa)" + sql.toString(), parametros.toArray())).intValue();

		sql.append(orderByPessoa(pagination));

		Collection<Object[]> resultCollection = (Collection) dao.pesquisaPaginadaSqlNativo(select.toString() + sql.toString(), pagination.getPageNumber(), pagination.getPageSize(), parametros.toArray());

		Collection<PessoaModel> pessoas = new ArrayList<>();
		// Each row becomes a lightweight model holding only code, digit, name, CPF and type, in
		// the select's column order.
		for (Object[] result : resultCollection)
		{
			PessoaFisicaModel pessoa = new PessoaFisicaModel();
			pessoa.setCodPessoa(TreatObject.getIntegerFromObject(result[0]));
			pessoa.setDigito(TreatNull.getStringDeUmObject(result[1]));
			pessoa.setNome(TreatNull.getStringDeUmObject(result[2]));
			pessoa.setCpf(TreatNull.getStringDeUmObject(result[3]));
			pessoa.setTipoPessoa(new TipoPessoaModel(TpPessoaType.PESSOA_FISICA.getValue(), TreatNull.getStringDeUmObject(result[4])));

			pessoas.add(pessoa);
		}

		return pessoas;
	}

	/**
	 * Pesquisa Pessoa Física com base nos parâmetros de pesquisa informados
	 */
	public Collection<PessoaFisicaModel> getPessoaFisicaList(ParametrosPesquisaPessoa parametrosModel)
	{
		StringBuilder hql = new StringBuilder();

		hql.append(" SELECT pessoa FROM PessoaFisicaModel pessoa ");
		// The WHERE keyword is added only when a filter exists, and `and` turns into " AND " only
		// after the name clause, so the CPF clause joins correctly either way.
		String and = "";
		if (!TreatNull.getString(parametrosModel.getNome()).isEmpty() || !TreatNull.getString(parametrosModel.getNrDocumento()).isEmpty())
		{
			hql.append(" WHERE ");
		}

		if (!TreatNull.getString(parametrosModel.getNome()).isEmpty())
		{
			// likeNome adds a leading % for a contains match. Otherwise the name is a prefix
			// match. Neither result is paginated, and resultSize is not touched.
			hql.append(" UPPER(pessoa.nome) LIKE '" + (parametrosModel.getLikeNome() ? "%" : "")
					+ TreatValueForSearchLike.treatValue(parametrosModel.getNome()) + "%' ");
			and = " AND ";
		}

		if (!TreatNull.getString(parametrosModel.getNrDocumento()).isEmpty())
		{
			hql.append(and + " pessoa.cpf = '" + escaparAspas(parametrosModel.getNrDocumento()) + "'");
		}

		return dao.search(PessoaFisicaModel.class, hql.toString());
	}

	/**
	 * Pesquisa Pessoa Jurídica com base nos parâmetros de pesquisa informados
	 */
	public Collection<PessoaJuridicaModel> getPessoaJuridicaList(ParametrosPesquisaPessoa parametrosModel)
	{
		StringBuilder hql = new StringBuilder();

		hql.append(" SELECT pessoa FROM PessoaJuridicaModel pessoa ");
		String and = "";
		if (!TreatNull.getString(parametrosModel.getNome()).isEmpty() || !TreatNull.getString(parametrosModel.getNrDocumento()).isEmpty())
		{
			hql.append(" WHERE ");
		}

		if (!TreatNull.getString(parametrosModel.getNome()).isEmpty())
		{
			hql.append(" UPPER(pessoa.nome) LIKE '" + (parametrosModel.getLikeNome() ? "%" : "")
					+ TreatValueForSearchLike.treatValue(parametrosModel.getNome()) + "%' ");
			and = " AND ";
		}

		if (!TreatNull.getString(parametrosModel.getNrDocumento()).isEmpty())
		{
			// The CNPJ is stripped of formatting before its quotes are doubled, matching the
			// unformatted stored form.
			hql.append(and + " pessoa.cnpj = '" + escaparAspas(removeCaracteresFormatacao(parametrosModel.getNrDocumento())) + "'");
		}

		return dao.search(PessoaJuridicaModel.class, hql.toString());
	}

	/**
	 * Pesquisa pessoas físicas e jurídicas com base em um model de pessoa genérico
	 */
	public Collection<PessoaModel> getPessoaList(PessoaModel pessoaModel, DisplayTagPagination pagination, Boolean contain)
	{
		// Both person types come back, so the LEFT JOINs leave the CPF or CNPJ column null
		// depending on type. "WHERE 1 = 1" lets every optional filter start with AND.
		String select = " SELECT pessoa.codPessoa, pessoa.digito, pessoa.nome, pessoaFisica.cpf, pessoaJuridica.cnpj, tipo.codTipoPessoa, tipo.nomeTabela ";
		StringBuilder sql = new StringBuilder();

		sql.append(" FROM PESSOA pessoa ");
		sql.append(" 	JOIN TIPOPESSOA tipo ON (tipo.codTipoPessoa = pessoa.codTipoPessoa) ");
		sql.append(" 	LEFT JOIN PESSOAFISICA pessoaFisica ON (pessoaFisica.codPessoa = pessoa.codPessoa) ");
		sql.append(" 	LEFT JOIN PESSOAJURIDICA pessoaJuridica ON (pessoaJuridica.codPessoa = pessoa.codPessoa) ");
		sql.append(" WHERE 1 = 1 ");

		if (!TreatNull.getString(pessoaModel.getNome()).equals(""))
		{
			sql.append(" AND UPPER(pessoa.nome) LIKE '" + (contain ? "%" : "") + TreatValueForSearchLike.treatValue(pessoaModel.getNome()) + "%' ");
		}

		// getTipoPessoa() must be non-null here. A zero or empty type code means no type filter.
		if (!TreatNull.getInteger(pessoaModel.getTipoPessoa().getCodTipoPessoa()).equals(0))
		{
			sql.append(" AND tipo.codTipoPessoa = " + pessoaModel.getTipoPessoa().getCodTipoPessoa() + " ");
		}

		if (!TreatNull.getInteger(pessoaModel.getCodPessoa()).equals(0))
		{
			sql.append(" AND pessoa.codPessoa = " + (pessoaModel.getCodPessoa() / 10));
		}

		// The count is a native query with no bound parameters because every filter here is
		// inlined.
		resultSize = ((Number) dao.buscarResultadoUnicoNativo("SELECT COUNT(pessoa.codPessoa)" + sql.toString())).intValue();

		sql.append(orderByPessoa(pagination));
		Collection<Object[]> resultCollection = (Collection) dao.pesquisaPaginadaSqlNativo(select + sql.toString(), pagination.getPageNumber(), pagination.getPageSize());

		Collection<PessoaModel> pessoas = new ArrayList<>();
		for (Object[] objeto : resultCollection)
		{
			PessoaModel pessoa;
			int codTipoPessoa = TreatObject.getIntegerFromObject(objeto[5]);

			// Only the natural-person type code builds a PessoaFisicaModel. Any other code, not
			// only the legal one, becomes a PessoaJuridicaModel.
			if (codTipoPessoa == TpPessoaType.PESSOA_FISICA.getValue())
			{
				pessoa = new PessoaFisicaModel();
				((PessoaFisicaModel)pessoa).setCpf(TreatNull.getStringDeUmObject(objeto[3]));
			}
			else
			{
				pessoa = new PessoaJuridicaModel();
				((PessoaJuridicaModel)pessoa).setCnpj(TreatNull.getStringDeUmObject(objeto[4]));
			}

			pessoa.setCodPessoa(TreatObject.getIntegerFromObject(objeto[0]));
			pessoa.setDigito(TreatNull.getStringDeUmObject(objeto[1]));
			pessoa.setNome(TreatNull.getStringDeUmObject(objeto[2]));
			pessoa.setTipoPessoa(new TipoPessoaModel(codTipoPessoa, TreatNull.getStringDeUmObject(objeto[6])));

			pessoas.add(pessoa);
		}

		return pessoas;
	}

	private String orderByPessoa(DisplayTagPagination pagination)
	{
		StringBuilder sql = new StringBuilder();

		// A column name is accepted only if it consists of word characters and dots. Anything
		// else, or null, falls back to the default name order.
		if (pagination.getNmColumnOrder() != null && pagination.getNmColumnOrder().matches("[\\w.]+"))
		{
			// A column containing "nome" uses the dialect-aware name order from retornaOrderBy,
			// with DESC appended when descending.
			if (pagination.getNmColumnOrder().contains(NOME))
			{
				sql.append(retornaOrderBy() + (pagination.isDescending() ? " DESC" : ""));
			}
			else
			{
				sql.append(" ORDER BY " + pagination.getNmColumnOrder() + (pagination.isDescending() ? " DESC" : ""));
			}

			// Sorting on a column containing "cpf" adds the name as a tiebreaker. For example,
			// "pessoaFisica.cpf" descending yields " ORDER BY pessoaFisica.cpf DESC,
			// UPPER(TRIM(nome))  DESC".
			if (pagination.getNmColumnOrder().contains(CPF))
			{
				sql.append(", UPPER(TRIM(nome)) " + (pagination.isDescending() ? " DESC" : ""));
			}
		}
		else
		{
			sql.append(retornaOrderBy());
		}

		return sql.toString();
	}

	/**
	 * Pesquisa Pessoa Juridica com base em um model de pessoa genérico
	 */
	public Collection<PessoaModel> getPessoaJuridicaList(PessoaModel pessoaModel, DisplayTagPagination pagination, Boolean contain)
	{
		StringBuilder sql = new StringBuilder();
		StringBuilder select = new StringBuilder();
		
		select.append(" SELECT pessoa.codPessoa, pessoa.digito, pessoa.nome, pessoaJuridica.cnpj, tipo.nomeTabela ");
		sql.append(" FROM PESSOA pessoa ");
		sql.append(" 	JOIN PESSOAJURIDICA pessoaJuridica ON (pessoaJuridica.codPessoa = pessoa.codPessoa) ");
		sql.append(" 	JOIN TIPOPESSOA tipo ON (pessoa.codTipoPessoa = tipo.codTipoPessoa) ");
		// Legal persons only (type 2), with the same name and code filters as the natural-person
		// search plus an exact CNPJ match.
		sql.append(" WHERE tipo.codTipoPessoa = 2 ");

		if (!TreatNull.getString(pessoaModel.getNome()).equals(""))
		{
			sql.append(" AND UPPER(pessoa.nome) LIKE '" + (contain ? "%" : "") + TreatValueForSearchLike.treatValue(pessoaModel.getNome()) + "%' ");
		}

		if (!TreatNull.getInteger(pessoaModel.getCodPessoa()).equals(0))
		{
			sql.append(" AND pessoa.codPessoa = " + (pessoaModel.getCodPessoa() / 10));
		}

		if (pessoaModel instanceof PessoaJuridicaModel && !TreatNull.getString(((PessoaJuridicaModel) pessoaModel).getCnpj()).equals(new String("")))
		{
			String cnpj = ((PessoaJuridicaModel) pessoaModel).getCnpj().trim();
			sql.append(" AND pessoaJuridica.cnpj = '" + escaparAspas(removeCaracteresFormatacao(cnpj)) + "' ");
		}

		resultSize = ((Number) dao.buscarResultadoUnicoNativo("SELECT COUNT(pessoaJuridica.codPessoa)" + sql.toString())).intValue();

		sql.append(orderByPessoa(pagination));
		Collection<Object[]> resultCollection;
		// An export loads every matching row without paging. resultSize is still set from the
		// count above.
		if (pagination.isExporting())
		{
			resultCollection = (Collection) dao.searchObjectsNative(select.toString() + sql.toString());
		}
		else
		{
			resultCollection = (Collection) dao.pesquisaPaginadaSqlNativo(select.toString() + sql.toString(), pagination.getPageNumber(), pagination.getPageSize());
		}

		Collection<PessoaModel> pessoas = new ArrayList<>();
		for (Object[] objeto : resultCollection)
		{
			PessoaJuridicaModel pessoa = new PessoaJuridicaModel();
			pessoa.setCodPessoa(TreatObject.getIntegerFromObject(objeto[0]));
			pessoa.setDigito(TreatNull.getStringDeUmObject(objeto[1]));
			// The name is escaped for a JavaScript string, so O'Brien becomes O\'Brien. The
			// natural-person searches do not do this.
			pessoa.setNome(StringEscapeUtils.escapeEcmaScript(TreatNull.getStringDeUmObject(objeto[2])));
			pessoa.setCnpj(TreatNull.getStringDeUmObject(objeto[3]));
			pessoa.setTipoPessoa(new TipoPessoaModel(TpPessoaType.PESSOA_JURIDICA.getValue(), TreatNull.getStringDeUmObject(objeto[4])));

			pessoas.add(pessoa);
		}

		return pessoas;
	}

	/**
	 * Character class matching a dot, slash or dash, the separators of a formatted CNPJ.
	 */
	private final static String REGEX_CARACTERES_FORMATACAO_CNPJ = "[./-]";

	public static String removeCaracteresFormatacao(String cnpj)
	{
		// The argument must not be null, since trim is called on it directly.
		return cnpj.trim().replaceAll(PessoaBO.REGEX_CARACTERES_FORMATACAO_CNPJ, "");
	}

	/**
	 * Duplica as aspas simples para uso seguro do valor dentro de um literal SQL
	 */
	private static String escaparAspas(String valor)
	{
		// For example, O'Neil becomes O''Neil, which a SQL string literal reads back as one quote.
		return valor.replace("'", "''");
	}

	public Collection<PessoaModel> getPessoaJuridicaCidadeList(PessoaModel pessoaModel, Boolean containNome, Boolean containCidade)
	{
		// This search is not paginated and does not set resultSize. The parameter list stays empty
		// because every filter is inlined.
		Collection<Object> parameters = new ArrayList<>();
		StringBuilder sql = new StringBuilder();

		sql.append(" SELECT pessoaJuridica.codPessoa, pessoa.nome, pessoaJuridica.cnpj, tipo.nomeTabela, pessoa.digito, pessoa.cidade ");
		sql.append(" 	FROM PESSOAJURIDICA pessoaJuridica ");
		sql.append(" 	JOIN PESSOA pessoa ON pessoa.codPessoa = pessoaJuridica.codPessoa ");
		sql.append(" 	JOIN TIPOPESSOA tipo ON pessoa.codTipoPessoa = tipo.codTipoPessoa ");
		sql.append(" WHERE 1 = 1 ");

		// The name and city filters are uppercased to match the UPPER applied to the columns. The
		// contain flags choose between a contains match and a prefix match for each.
		if (!"".equals(TreatNull.getString(pessoaModel.getNome())))
		{
			sql.append(" 	AND UPPER(pessoa.nome) LIKE '" + (containNome ? "%" : "")
					+ TreatValueForSearchLike.treatValue(pessoaModel.getNome()).toUpperCase() + "%' ");
		}

		if (!TreatNull.getInteger(pessoaModel.getCodPessoa()).equals(0))
		{
			// As in the other searches, the code filter drops the check digit. For example, 12345
			// filters on code 1234.
			sql.append(" 	AND pessoaJuridica.codPessoa = " + (pessoaModel.getCodPessoa() / 10));
		}

		if (pessoaModel instanceof PessoaJuridicaModel && !TreatNull.getString(((PessoaJuridicaModel) pessoaModel).getCnpj()).equals(new String("")))
		{
			String cnpj = ((PessoaJuridicaModel) pessoaModel).getCnpj().trim();
			sql.append(" AND pessoaJuridica.cnpj = '" + escaparAspas(removeCaracteresFormatacao(cnpj)) + "' ");
		}

		if (!"".equals(TreatNull.getString(pessoaModel.getCidade())))
		{
			sql.append(" 	AND UPPER(pessoa.cidade) LIKE '" + (containCidade ? "%" : "")
					+ TreatValueForSearchLike.treatValue(pessoaModel.getCidade()).toUpperCase() + "%' ");
		}

		try
		{

			Collection<Object[]> objetos = (Collection) dao.searchObjectsNative(sql.toString(), parameters.toArray());

			Collection<PessoaModel> pessoas = new ArrayList<>();

			// A null result from the DAO yields an empty list rather than null.
			if (objetos != null)
			{
				// The column order differs from the other searches: code, name, CNPJ, table name,
				// digit, city.
				for (Object[] objeto : objetos)
				{
					PessoaJuridicaModel pessoa = new PessoaJuridicaModel();
					pessoa.setCodPessoa(((Number) objeto[0]).intValue());
					pessoa.setNome((String) objeto[1]);
					pessoa.setCnpj((String) objeto[2]);
					pessoa.setTipoPessoa(new TipoPessoaModel());
					pessoa.getTipoPessoa().setNomeTabela((String) objeto[3]);
					pessoa.setDigito((String) objeto[4]);
					pessoa.setCidade((String) objeto[5]);

					pessoas.add(pessoa);
				}
			}

			return pessoas;
		}
		finally
		{
			sql = null;
		}
	}

	public Integer getResultSize()
	{
		return resultSize;
	}

	private void executeProfissional(PessoaModel pessoaModel)
	{
		// A null collection is skipped. Each professional gets its person set first, even one with
		// no action.
		if (pessoaModel.getProfissionalCollection() != null)
		{
			for (StmProfissionalModel profissional : pessoaModel.getProfissionalCollection())
			{
				profissional.setPessoa(pessoaModel);

				// Professionals without an action are left as they are. Actions other than INSERT,
				// UPDATE and DELETE match no case and are ignored.
				if (profissional.getTpAction() == null)
					continue;

				switch (profissional.getTpAction())
				{
				case INSERT:
					dao.insert(profissional);
					break;

				case UPDATE:
					dao.update(profissional);
					break;

				case DELETE:
					dao.delete(profissional);
				}
			}

			// Clearing the collection keeps a later call from applying the same actions again.
			pessoaModel.getProfissionalCollection().clear();
		}
	}

	public String getNrDocumento(PessoaModel pessoa)
	{
		// The person is reloaded by code and must exist. Its stored type decides whether the CPF
		// or the CNPJ is returned.
		pessoa = dao.find(PessoaModel.class, pessoa.getCodPessoa());
		if (pessoa.getTipoPessoa().getCodTipoPessoa().equals(TpPessoaType.PESSOA_FISICA.getValue()))
		{
			PessoaFisicaModel pf = dao.find(PessoaFisicaModel.class, pessoa.getCodPessoa());
			return pf.getCpf();
		}

		// Any type other than natural person is read as a legal person.
		PessoaJuridicaModel pj = dao.find(PessoaJuridicaModel.class, pessoa.getCodPessoa());
		return pj.getCnpj();
	}

	public String getNrDocumentoFormatado(PessoaModel pessoa)
	{
		// A null person or code returns an empty string without a lookup.
		if (pessoa == null || pessoa.getCodPessoa() == null)
		{
			return "";
		}
		pessoa = dao.find(PessoaModel.class, pessoa.getCodPessoa());
		return pessoa.getCpfOuCnpjFormatado();
	}

	public PessoaFisicaModel getPessoaFisica(Integer codPessoa, String digito)
	{
		// A null digit matches on the code alone and returns the first hit.
		if (digito != null)
		{
			return dao.searchFirstResult(PessoaFisicaModel.class, "FROM PessoaFisicaModel WHERE codPessoa = ? AND digito = ?", codPessoa,
					digito);
		}
		else
		{
			return dao.searchFirstResult(PessoaFisicaModel.class, "FROM PessoaFisicaModel WHERE codPessoa = ? ", codPessoa);
		}
	}

	public String getDescricaoCBOFull(PessoaFisicaModel pessoa)
	{
		// Uses a CboBO built on the same DAO.
		return getDescricaoCBOFull(pessoa, new CboBO(dao));
	}

	/**
	 * @return CBO no formato "número - descrição", ou o número da ocupação quando não houver cadastro
	 */
	static String getDescricaoCBOFull(PessoaFisicaModel pessoa, CboBO cboBO)
	{
		// Resolution order: first the occupation by its id, then by the formatted codCbo, then the
		// formatted code, then the raw code if positive, and otherwise an empty string.
		if (pessoa == null)
		{
			return "";
		}

		CboOcupacaoModel cboOcupacao = null;

		if (pessoa.getCboOcupacao() != null)
		{
			cboOcupacao = cboBO.getCboOcupacao(pessoa.getCboOcupacao().getIdOcupacao());
		}

		Integer codCbo = pessoa.getCodCbo();

		String nrOcupacaoDoCodCbo = CboBO.formatarNrOcupacao(codCbo);

		// The codCbo lookup runs only when the occupation reference found nothing and the code
		// could be formatted.
		if (cboOcupacao == null && nrOcupacaoDoCodCbo != null)
		{
			cboOcupacao = cboBO.getCboOcupacaoByNrOcupacao(nrOcupacaoDoCodCbo);
		}

		if (cboOcupacao != null)
		{
			return cboOcupacao.getNrOcupacao() + " - " + cboOcupacao.getDsOcupacao();
		}

		// A zero, negative or null codCbo with no occupation found gives an empty string.
		if (codCbo != null && codCbo > 0)
		{
			return nrOcupacaoDoCodCbo != null ? nrOcupacaoDoCodCbo : codCbo.toString();
		}

		return "";
	}

	/**
     * Obtém CodPessoa + Digito da pessoa e o nome
     * @return Integer() codPessoa + digito
     */
	@SuppressWarnings("unchecked")
	public Collection<Object[]> getPessoasPorNome(String nome)
	{
	    StringBuilder sql = new StringBuilder();
	    // The code and digit are concatenated as text and cast back to a number. For example, code
	    // 1234 with digit "5" gives 12345, the inscription number.
	    sql.append(" SELECT CAST(pessoa.CODPESSOA || pessoa.DIGITO AS INTEGER), pessoa.NOME FROM PESSOA pessoa ");
	    // Prefix match on the name. Each row holds the inscription number and the name.
	    sql.append(" WHERE UPPER(pessoa.nome) LIKE '" + TreatValueForSearchLike.treatValue(nome) + "%'");
	    sql.append(retornaOrderBy());

	    return dao.getEntityManager().createNativeQuery(sql.toString()).getResultList();
	}

	public Collection<Object[]> getPessoasParaTelaExtrato(String nmInscricaoMunicipal)
	{
	    StringBuilder sql = new StringBuilder();
	    sql.append(" SELECT CAST(pessoa.CODPESSOA || pessoa.DIGITO AS INTEGER), pessoa.NOME FROM PESSOAFISICA pessoaFisica ");
	    sql.append("	JOIN PESSOA pessoa ON (pessoa.CODPESSOA = pessoaFisica.CODPESSOA) ");
	    // The argument is uppercased, its quotes doubled, and matched as a prefix of the natural
	    // person's name.
	    sql.append(" WHERE UPPER(pessoa.NOME) LIKE " + "'" + escaparAspas(nmInscricaoMunicipal.toUpperCase()) + "%'");
	    sql.append(" ORDER BY TRIM(pessoa.NOME)");

	    return dao.getEntityManager().createNativeQuery(sql.toString()).getResultList();
	}

	private String retornaOrderBy()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(" ORDER BY ");

		// Firebird, PostgreSQL and any other database sort by the uppercased, trimmed name.
		// Callers append DESC after this clause.
		if (dao.getAuxSession().ehFirebird() || dao.getAuxSession().ehPostgresql())
		{
			sb.append(" UPPER(TRIM(pessoa.nome)) ");
		}
		else if (dao.getAuxSession().ehOracle())
		{
			// Oracle sorts with NLSSORT using the generic_m linguistic order on the bare NOME
			// column.
			sb.append(" NLSSORT(NOME,'NLS_SORT=generic_m') ");
		}
		else
		{
			sb.append(" UPPER(TRIM(pessoa.nome)) ");
		}

		return sb.toString();
	}

	public StmProfissionalModel getContadorPessoaFisica(Integer codPessoa)
	{
		// A null code returns null without a query.
		if (codPessoa == null)
		{
			return null;
		}

		// LIKE 'CRC' has no wildcards, so the document type description must equal CRC after
		// uppercasing. Only the first match is returned.
		String sql = " SELECT prof FROM StmProfissionalModel prof JOIN prof.pessoa pessoa JOIN prof.tipoProfissional.tipoDocumento td WHERE pessoa.codPessoa= ? AND UPPER(td.dsTipoDocumento) LIKE 'CRC' ";
		return dao.searchFirstResult(StmProfissionalModel.class, sql, codPessoa);
	}

	private void executeAnexo(PessoaFisicaModel pessoaFisicaModel)
	{
		// Every attachment must have a non-null action, since equals is called on it directly.
		for (StmPessoaAnexoModel anexoModel : pessoaFisicaModel.getPessoaFisicaAnexoCollection())
		{
			// An INSERT is linked to the person and saved. A DELETE is applied only to an
			// attachment that already has an id. Other actions are ignored.
			if (anexoModel.getTpAction().equals(TpActionType.INSERT))
			{
				anexoModel.setPessoaFisica(pessoaFisicaModel);
				dao.insert(anexoModel);
			}

			if (anexoModel.getTpAction().equals(TpActionType.DELETE) && anexoModel.getIdPessoaFisicaAnexo() != null)
			{
				anexoModel.setPessoaFisica(pessoaFisicaModel);
				dao.delete(anexoModel);
			}
		}

		// Clearing the collection keeps a later call from reapplying these actions.
		pessoaFisicaModel.getPessoaFisicaAnexoCollection().clear();
	}
}
