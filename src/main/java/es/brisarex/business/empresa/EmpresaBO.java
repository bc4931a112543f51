/*
 * Business layer for municipal company registrations, built on a single DaoBase that every query,
 * insert, update and delete goes through. insertEmpresa and updateEmpresa save the legal person
 * and the company, then hand each child collection to a private execute* helper. Each helper
 * reconciles its rows either by the row's TpActionType or by comparing ids against what is stored,
 * and most of them clear the collection when done. The read methods return status, size, ISS and
 * contract history, run paged company searches, and resolve tax rates and fee tables by walking
 * the CNAE hierarchy from subclass up to section. The paged searches store their total in
 * resultSize, so getResultSize only holds a value after one of them has run.
 */
package es.brisarex.business.empresa;

import es.base.TpActionType;
import es.brucutu.business.CopiaDados;
import es.brucutu.utils.CalculateMod;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatObject;
import es.brucutu.utils.TreatValueForSearchLike;
import es.brucutu.utils.ValidaDocumento;
import es.brisarex.business.ControleDigitoBO;
import es.brisarex.business.EmpresaForaBO;
import es.brisarex.business.ImovelUrbanoBO;
import es.brisarex.business.calculo.ae.empresa.EmpresaCalcModel;
import es.brisarex.business.calculo.ae.empresa.taxa.TaxaCalcEmpresaModel;
import es.brisarex.business.interfaces.IEmpresaBO;
import es.brisarex.business.models.EmpresaModelView;
import es.brisarex.business.pessoa.PessoaBO;
import es.brisarex.business.sequence.NmDocStmType;
import es.brisarex.business.sequence.SequenceDocStmBO;
import es.brisarex.dao.DaoBase;
import es.model.sgpm.model.CnaeSubClasseModel;
import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.PessoaJuridicaModel;
import es.model.sgpm.model.PessoaModel;
import es.model.sgpm.model.SgpmPessoaEntidadeClasseModel;
import es.model.sgpm.model.TipoPessoaModel;
import es.model.sgpm.types.TpPessoaType;
import es.model.stm.model.StmAtividadeModel;
import es.model.stm.model.StmAuditorModel;
import es.model.stm.model.StmContratoSocialModel;
import es.model.stm.model.StmEmpresaAdicionalModel;
import es.model.stm.model.StmEmpresaAnexoModel;
import es.model.stm.model.StmEmpresaItemCaractEmpresaModel;
import es.model.stm.model.StmEmpresaModel;
import es.model.stm.model.StmEmpresaPorteModel;
import es.model.stm.model.StmEmpresaPublicidadeModel;
import es.model.stm.model.StmEmpresaServicoModel;
import es.model.stm.model.StmEmpresaSituacaoModel;
import es.model.stm.model.StmEmpresaSocioModel;
import es.model.stm.model.StmEmpresaTipoIssModel;
import es.model.stm.model.StmEmpresaTributoModel;
import es.model.stm.model.StmImovelRuralModel;
import es.model.stm.model.StmImovelUrbanoModel;
import es.model.stm.model.StmImpostoAliquotaModel;
import es.model.stm.model.StmImpostoModel;
import es.model.stm.model.StmLancamentoModel;
import es.model.stm.model.StmObservacaoEmpresaModel;
import es.model.stm.model.StmPessoaAuditorModel;
import es.model.stm.model.StmProfissionalModel;
import es.model.stm.model.StmServicoAeSubItemModel;
import es.model.stm.model.StmTaxaAeModel;
import es.model.stm.model.StmTaxaModel;
import es.model.stm.model.StmTipoObservacaoModel;
import es.model.stm.types.IsPermiteIsentoImuneType;
import es.model.stm.types.IsPessoaAuditorPrincipalType;
import es.model.stm.types.IsSedePrincipalType;
import es.model.stm.types.IsTomadorObrigatorioType;
import es.model.stm.types.IsTributaEmOutroMunicipioType;
import es.model.stm.types.StEmpresaType;
import es.model.stm.types.StParcelaType;
import es.model.stm.types.TpFrequenciaIssType;
import es.model.stm.types.TpImovelEmpresaType;
import es.model.stm.types.TpImpostoAliquotaType;
import es.model.stm.types.TpIncidenciaLancamentoType;
import es.model.stm.types.TpIssType;
import es.model.stm.types.TpOrigemObservacaoType;
import es.model.stm.types.TpPessoaObservacaoType;
import es.model.stm.types.TpPorteType;
import es.model.stm.types.TpTributoType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.persistence.Query;

import org.displaytag.util.DisplayTagPagination;

/**
 * Implements IEmpresaBO. The instance keeps no state besides the DAO it was built with and the
 * size of the last search.
 */
public class EmpresaBO implements IEmpresaBO {

	/**
	 * Supplies persistence and the session's entity and logged operator, which are used for
	 * default city/UF, process lookup and observation text.
	 */
	private DaoBase dao;
	/**
	 * Total row count of the last search. contaRegistroEmpresa and getEmpresasJuridicas set it;
	 * getResultSize returns it; export mode uses it as the page size. It is null until the first
	 * search, and each new search on the same instance overwrites it.
	 */
	private Integer resultSize;
	
	public EmpresaBO(DaoBase dao){
		this.dao = dao;
	}

	@Override
	public DaoBase getDao() {
		return this.dao;
	}

	/**
	 * Requires getPessoaJuridica() to be non-null. First it makes sure the legal person exists: it
	 * creates one when there is no code, otherwise it merges the incoming data into the stored
	 * record. Then it assigns the inscription number, attaches at most one property, and inserts
	 * the company before processing the child collections. It always returns true; any failure
	 * reaches the caller as an exception.
	 */
	public Boolean insertEmpresa(StmEmpresaModel empresaModel) {
		// A missing code means a new legal person. It gets the next person code from PessoaBO, a
		// mod-11 check digit stored as text, the legal-person type, and the city name and UF of
		// the session entity.
		if (empresaModel.getPessoaJuridica().getCodPessoa() == null){
			PessoaBO pessoaBO = new PessoaBO(this.dao);
			TipoPessoaModel tipoPessoa = new TipoPessoaModel();
			tipoPessoa.setCodTipoPessoa(TpPessoaType.PESSOA_JURIDICA.getValue());
			
			empresaModel.getPessoaJuridica().setCodPessoa(pessoaBO.getNextCodPessoa());
			empresaModel.getPessoaJuridica().setDigito(String.valueOf(CalculateMod.calculateMod11(empresaModel.getPessoaJuridica().getCodPessoa())));
			empresaModel.getPessoaJuridica().setTipoPessoa(tipoPessoa);
			EntidadeModel entidade = this.dao.find(EntidadeModel.class, this.dao.getAuxSession().getEntidade().getCodEntidade());
			empresaModel.getPessoaJuridica().setCidade(entidade.getCidade().getNome());
			empresaModel.getPessoaJuridica().setUf(entidade.getCidade().getUf());
			this.dao.insert(empresaModel.getPessoaJuridica());
		}
		else{
			// For an existing person, a blank city or UF (null counts as blank through TreatNull)
			// is filled from the session entity. The incoming fields are then copied onto the
			// managed stored record, and that record is the one updated.
			if (TreatNull.getString(empresaModel.getPessoaJuridica().getCidade()).equals("") || TreatNull.getString(empresaModel.getPessoaJuridica().getUf()).equals("")){
				EntidadeModel entidade = this.dao.find(EntidadeModel.class, this.dao.getAuxSession().getEntidade().getCodEntidade());
				empresaModel.getPessoaJuridica().setCidade(entidade.getCidade().getNome());
				empresaModel.getPessoaJuridica().setUf(entidade.getCidade().getUf());
			}
			PessoaJuridicaModel pessoaJuridica = this.dao.find(PessoaJuridicaModel.class, empresaModel.getPessoaJuridica().getCodPessoa());
			CopiaDados copiaDados = new CopiaDados();
			copiaDados.copiaDados(pessoaJuridica, empresaModel.getPessoaJuridica());
			this.dao.update(pessoaJuridica);
		}
		
		
		// The number comes from the EMPRESA_JURIDICA document sequence. When check digits are
		// enabled, the mod-11 digit is appended as a decimal digit: sequence value 1234 with digit
		// 5 gives the text "12345", parsed to 12345. A sequence value large enough that the joined
		// text exceeds Integer range makes parseInt throw NumberFormatException.
		SequenceDocStmBO sequenceBO = new SequenceDocStmBO(this.dao);
		Integer nrInscricaoEmpresa = sequenceBO.getProximoVlDoc(NmDocStmType.EMPRESA_JURIDICA.name());
		ControleDigitoBO controleDigitoBO = new ControleDigitoBO(dao);
		if (controleDigitoBO.hasControleDigito()){
			nrInscricaoEmpresa = Integer.parseInt(nrInscricaoEmpresa+""+CalculateMod.calculateMod11(nrInscricaoEmpresa));
		}
		empresaModel.setNrInscricaoEmpresa(nrInscricaoEmpresa);
		
		// Both property references are taken off the company before saving. executeImoveis puts
		// back at most one of them, depending on which one carries an id.
		StmImovelUrbanoModel imovelUrbano = empresaModel.getImovelUrbano();
		StmImovelRuralModel imovelRural = empresaModel.getImovelRural();
		empresaModel.setImovelRural(null);
		empresaModel.setImovelUrbano(null);
		
		this.executeImoveis(imovelUrbano, imovelRural, empresaModel);
		
		// An accountant reference without an id is cleared, so the company is inserted with no
		// accountant rather than one pointing at an unsaved professional.
		if (empresaModel.getProfissionalContabil() != null && empresaModel.getProfissionalContabil().getIdProfissional() == null){
			empresaModel.setProfissionalContabil(null);
		}
		// The child helpers copy getIdEmpresa() into every child row and key, so they all run
		// after this insert.
		this.dao.insert(empresaModel);
		this.executeEmpresaSituacao(empresaModel);
		this.executeEmpresaPorte(empresaModel);
		
		// executeEmpresaTipoIss reads the first element through iterator().next(), which throws
		// NoSuchElementException on an empty collection, so it only runs when at least one element
		// is present.
		if(empresaModel.getEmpresaTipoIssCollection() != null && !empresaModel.getEmpresaTipoIssCollection().isEmpty()){
			this.executeEmpresaTipoIss(empresaModel);
		}
		
		this.executeEmpresaAdicional(empresaModel);
		this.executeEmpresaPublicidade(empresaModel);
		
		if (empresaModel.getPessoa() != null && empresaModel.getPessoa().getPessoaEntidadeClasseCollection() != null && !empresaModel.getPessoa().getPessoaEntidadeClasseCollection().isEmpty()){
			this.executePessoaEntidadeClasse(empresaModel);
		}
		// On insert the characteristic sync runs only for a non-empty list. updateEmpresa runs it
		// for any non-null list, and an empty list there removes every stored characteristic.
		if (empresaModel.getEmpresaItemCaractEmpresaCollection() != null && !empresaModel.getEmpresaItemCaractEmpresaCollection().isEmpty()){
			this.executeEmpresaItemCaractEmpresa(empresaModel);
		}
		
		this.executeAtividade(empresaModel);
		
		this.executeContratoSocial(empresaModel);
		
		this.executeEmpresaTributo(empresaModel);
		
		this.executeEmpresaServico(empresaModel);
		
		// A null attachment list is skipped; executeAnexo iterates it without a null check.
		if(empresaModel.getEmpresaAnexoCollection() != null){
			this.executeAnexo(empresaModel);
		}
		return true;
	}

	/**
	 * Each contract is bound to the company. INSERT saves the contract before its partners so they
	 * reference a persisted contract. UPDATE saves the partners first and then the contract.
	 * DELETE and any other action are ignored, so contracts are never removed here. The list is
	 * cleared only when it was non-empty.
	 */
	private void executeContratoSocial(StmEmpresaModel empresaModel) {
		if (empresaModel.getContratoSocialCollection() != null && !empresaModel.getContratoSocialCollection().isEmpty()){
			for (StmContratoSocialModel contratoSocial : empresaModel.getContratoSocialCollection()){
				contratoSocial.setEmpresa(empresaModel);
				switch (contratoSocial.getTpAction()) {
				case INSERT:
					this.dao.insert(contratoSocial);
					this.executeEmpresaSocio(contratoSocial);
					break;
				case UPDATE:
					this.executeEmpresaSocio(contratoSocial);
					this.dao.update(contratoSocial);
					break;
				default:
					break;
				}
			}
			empresaModel.getContratoSocialCollection().clear();
		}
	}

	/**
	 * The contract's partner collection must be non-null. Each partner is bound to the contract
	 * and handled by its action. A new partner whose person has no code first gets a new person
	 * record, with the next person code and a mod-11 digit, inserted ahead of the partner row.
	 * Unlike insertEmpresa, no person type, city or UF is set on it.
	 */
	private void executeEmpresaSocio(StmContratoSocialModel contratoSocial) {
		for (StmEmpresaSocioModel empresaSocio : contratoSocial.getEmpresaSocioCollection()){
			empresaSocio.setContratoSocial(contratoSocial);
			switch (empresaSocio.getTpAction()) {
			case INSERT:
				if (empresaSocio.getPessoa().getCodPessoa() == null){
					PessoaBO pessoaBO = new PessoaBO(this.dao);
					PessoaModel p = empresaSocio.getPessoa();
					p.setCodPessoa(pessoaBO.getNextCodPessoa());
					p.setDigito(String.valueOf(CalculateMod.calculateMod11(p.getCodPessoa())));
					this.dao.insert(p);
				}
				this.dao.insert(empresaSocio);
				break;
			case UPDATE:
				this.dao.update(empresaSocio);
				break;
			case DELETE:
				this.dao.delete(empresaSocio);
				break;
			default:
				break;
			}
		}
		contratoSocial.getEmpresaSocioCollection().clear();
	}

	/**
	 * The save order differs from insertEmpresa. Class registrations and the legal person come
	 * first, then the status, size, ISS, auditor and child collections, then the accountant's
	 * phone, and properties and attachments last. The company row itself is updated only when
	 * compareTo against the stored company reports a difference. It always returns true.
	 */
	public Boolean updateEmpresa(StmEmpresaModel empresaModel) {
		// A blank city or UF is filled from the session entity before the change check, so those
		// defaults take part in the comparison and the copy.
		if (TreatNull.getString(empresaModel.getPessoaJuridica().getCidade()).equals("") || TreatNull.getString(empresaModel.getPessoaJuridica().getUf()).equals("")){
			EntidadeModel entidade = this.dao.find(EntidadeModel.class, this.dao.getAuxSession().getEntidade().getCodEntidade());
			empresaModel.getPessoaJuridica().setCidade(entidade.getCidade().getNome());
			empresaModel.getPessoaJuridica().setUf(entidade.getCidade().getUf());
		}
		
		if (empresaModel.getPessoa() != null && empresaModel.getPessoa().getPessoaEntidadeClasseCollection() != null && !empresaModel.getPessoa().getPessoaEntidadeClasseCollection().isEmpty()){
			this.executePessoaEntidadeClasse(empresaModel);
		}
		
		// houveramAlteracoes compares the incoming legal person with the stored one. Only when it
		// reports changes are the fields copied onto the managed record and saved, so an unchanged
		// person causes no write.
		PessoaJuridicaModel pessoaJuridicaAntiga = this.dao.find(PessoaJuridicaModel.class, empresaModel.getPessoaJuridica().getCodPessoa());
		
		if (empresaModel.getPessoaJuridica().houveramAlteracoes(pessoaJuridicaAntiga)){
			CopiaDados copiaDados = new CopiaDados();
			copiaDados.copiaDados(pessoaJuridicaAntiga, empresaModel.getPessoaJuridica());
			this.dao.update(pessoaJuridicaAntiga);
		}
		
		this.executeEmpresaSituacao(empresaModel);
		this.executeEmpresaPorte(empresaModel);
		if(empresaModel.getEmpresaTipoIssCollection() != null && !empresaModel.getEmpresaTipoIssCollection().isEmpty()){
			this.executeEmpresaTipoIss(empresaModel);
		}
		// Auditors are processed only on update. insertEmpresa never calls this helper, so
		// auditors sent with a new company are not saved by it.
		this.executeEmpresaAuditorFiscal(empresaModel);
		this.executeEmpresaAdicional(empresaModel);
		this.executeEmpresaPublicidade(empresaModel);
		
		// The list only needs to be non-null here. An empty list reaches the helper and deletes
		// every stored characteristic, because none of them matches.
		if (empresaModel.getEmpresaItemCaractEmpresaCollection() != null){
			this.executeEmpresaItemCaractEmpresa(empresaModel);
		}
		
		this.executeAtividade(empresaModel);
		this.executeContratoSocial(empresaModel);
		this.executeEmpresaTributo(empresaModel);
		this.executeEmpresaServico(empresaModel);
		
		//Verifica se foi atribuido a pessoa contábil e salva o telefone no cadastro.
		this.updateTelefone(empresaModel);
		
		// As in insertEmpresa, the properties are detached and at most one is reattached. This
		// happens after the other helpers, just before the final comparison.
		StmImovelUrbanoModel imovelUrbano = empresaModel.getImovelUrbano();
		StmImovelRuralModel imovelRural = empresaModel.getImovelRural();
		empresaModel.setImovelRural(null);
		empresaModel.setImovelUrbano(null);
		this.executeImoveis(imovelUrbano, imovelRural, empresaModel);
		
		if(empresaModel.getEmpresaAnexoCollection() != null){
			this.executeAnexo(empresaModel);
		}
		// The fiscal collection is nulled before the comparison and update. By this point the
		// helpers have already emptied most child collections on the model.
		empresaModel.setEmpresaFiscalCollection(null);
		// compareTo decides whether the company row is written. A result of 0 skips the update
		// even though its child rows may have changed above.
		StmEmpresaModel empresaAntigaModel = this.dao.find(StmEmpresaModel.class, empresaModel.getIdEmpresa());
		if (empresaAntigaModel.compareTo(empresaModel) != 0)this.dao.update(empresaModel);
		return true;
	}

	/**
	 * INSERT rows are inserted. DELETE rows are deleted only when they carry an id, so attachments
	 * removed before ever being saved are skipped. Any other action does nothing. The list is then
	 * cleared.
	 */
	private void executeAnexo(StmEmpresaModel empresaModel) {
		for (StmEmpresaAnexoModel anexoModel : empresaModel.getEmpresaAnexoCollection()){
			if (anexoModel.getTpAction().equals(TpActionType.INSERT)) {
				anexoModel.setEmpresa(empresaModel);
				this.dao.insert(anexoModel);
			}
			if (anexoModel.getTpAction().equals(TpActionType.DELETE) && anexoModel.getIdEmpresaAnexo() != null){
				anexoModel.setEmpresa(empresaModel);
				this.dao.delete(anexoModel);
			}
		}
		empresaModel.getEmpresaAnexoCollection().clear();
	}

	/**
	 * A property is attached only when tpImovelEmpresa is set and is not NAO_ENUMERADO. When that
	 * branch applies, both arguments must be non-null. Whichever property alone has an id is
	 * attached. When both have ids, or neither does, nothing is attached and both references stay
	 * null.
	 */
	private void executeImoveis(StmImovelUrbanoModel imovelUrbano, StmImovelRuralModel imovelRural, StmEmpresaModel empresa) {
		if (empresa.getTpImovelEmpresa() != null && !empresa.getTpImovelEmpresa().equals(TpImovelEmpresaType.NAO_ENUMERADO)){
			if (imovelUrbano.getIdImovelUrbano() == null && imovelRural.getIdImovelRural() != null){
				empresa.setImovelRural(imovelRural);
			}
			else if (imovelUrbano.getIdImovelUrbano() != null && imovelRural.getIdImovelRural() == null){
				empresa.setImovelUrbano(imovelUrbano);
			}
		}
	}

	
	/**
	 * Returns null when the company is null or unsaved; TreatNull turns a null id into 0.
	 * Otherwise it returns every status row, oldest date first.
	 */
	public Collection<StmEmpresaSituacaoModel> getHistoricoSituacaoEmpresa(StmEmpresaModel empresa){
		if (empresa == null || TreatNull.getInteger(empresa.getIdEmpresa()).equals(0)){
			return null;
		}
		StringBuilder sql = this.getSqlSituacaoEmpresa();
		sql.append("  situacao.dtAlteracaoSituacao ");
		return this.dao.search(StmEmpresaSituacaoModel.class, sql.toString(), empresa.getIdEmpresa());
	}
	
	/**
	 * Returns the change date of an ATIVA status row, or null when there is none. The query has no
	 * ORDER BY, so when several ATIVA rows exist the row used is the first one the query yields.
	 */
	public Date getDataInicioAtividadeEmpresa(StmEmpresaModel empresaModel){
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT ");
		sql.append("  situacao ");
		sql.append(" FROM ");
		sql.append("  StmEmpresaSituacaoModel situacao ");
		sql.append(" WHERE ");
		sql.append("     situacao.empresa.idEmpresa = ? ");
		sql.append(" AND situacao.stEmpresa = ? ");
		StmEmpresaSituacaoModel empresaSituacao = this.dao.searchFirstResult(StmEmpresaSituacaoModel.class, sql.toString(), empresaModel.getIdEmpresa(), StEmpresaType.ATIVA);
		return empresaSituacao != null ? empresaSituacao.getDtAlteracaoSituacao() : null;		
	}
	
	/**
	 * Returns the latest ATIVA date only when no status of any kind is dated after it, meaning the
	 * company's most recent change is an activation. Example: ATIVA on day 10 and SUSPENSA on day
	 * 20 gives an overall maximum of day 20; day 10 is before it, so the result is null. It also
	 * returns null when there are no ATIVA rows.
	 */
	public Date getDataAtualAtividadeEmpresaAtiva(StmEmpresaModel empresaModel){
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT ");
		sql.append("  situacao ");
		sql.append(" FROM ");
		sql.append("  StmEmpresaSituacaoModel situacao ");
		sql.append(" WHERE ");
		sql.append("     situacao.empresa.idEmpresa = ? ");
		sql.append(" AND situacao.stEmpresa = ? ");
		sql.append(" AND situacao.dtAlteracaoSituacao =  ");
		sql.append(" \t( SELECT   ");
		sql.append(" \t\t\tMAX (situacaoAux.dtAlteracaoSituacao)  ");
		sql.append(" \t\tFROM   ");
		sql.append(" \t\t\tStmEmpresaSituacaoModel situacaoAux  ");
		sql.append(" \t\tWHERE  ");
		sql.append(" \t\t\tsituacaoAux.empresa.idEmpresa = ?  ");
		sql.append(" \t\tAND situacaoAux.stEmpresa = ?  ");
		sql.append(" \t)  ");
		
		// The id and status are passed twice because the outer query and the MAX subquery each
		// have their own pair of placeholders, bound in that order.
		StmEmpresaSituacaoModel empresaSituacao = this.dao.searchFirstResult(StmEmpresaSituacaoModel.class, sql.toString(), empresaModel.getIdEmpresa(), StEmpresaType.ATIVA, empresaModel.getIdEmpresa(), StEmpresaType.ATIVA);
		
		sql = new StringBuilder();
		sql.append(" \t\tSELECT   ");
		sql.append(" \t\t\tMAX (situacaoAux.dtAlteracaoSituacao)  ");
		sql.append(" \t\tFROM   ");
		sql.append(" \t\t\tStmEmpresaSituacaoModel situacaoAux  ");
		sql.append(" \t\tWHERE  ");
		sql.append(" \t\t\tsituacaoAux.empresa.idEmpresa = ?  ");
		// The maximum change date over every status of the company, which the ATIVA date is then
		// measured against.
		Date dtAlteracaoMaior = this.dao.searchFirstResult(Date.class, sql.toString(), empresaModel.getIdEmpresa());
		
		
		// The overall maximum can never be earlier than the ATIVA maximum, so in effect this
		// accepts only the case where the two dates are equal.
		if ( empresaSituacao != null && 
				(empresaSituacao.getDtAlteracaoSituacao().compareTo(dtAlteracaoMaior) == 0 || empresaSituacao.getDtAlteracaoSituacao().after(dtAlteracaoMaior))){
					return empresaSituacao.getDtAlteracaoSituacao();
		}
		return null;		
	}
	
	
	
	/**
	 * Same test as getDataAtualAtividadeEmpresaAtiva, but for the status returned by the model's
	 * situacaoAtual() instead of ATIVA. It yields that status's latest date only when no later
	 * change of any status exists; otherwise it returns null.
	 */
	public Date getDataAtualAtividadeEmpresaSitucao(StmEmpresaModel empresaModel){
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT ");
		sql.append("  situacao ");
		sql.append(" FROM ");
		sql.append("  StmEmpresaSituacaoModel situacao ");
		sql.append(" WHERE ");
		sql.append("     situacao.empresa.idEmpresa = ? ");
		sql.append(" AND situacao.stEmpresa = ? ");
		sql.append(" AND situacao.dtAlteracaoSituacao =  ");
		sql.append(" \t( SELECT   ");
		sql.append(" \t\t\tMAX (situacaoAux.dtAlteracaoSituacao)  ");
		sql.append(" \t\tFROM   ");
		sql.append(" \t\t\tStmEmpresaSituacaoModel situacaoAux  ");
		sql.append(" \t\tWHERE  ");
		sql.append(" \t\t\tsituacaoAux.empresa.idEmpresa = ?  ");
		sql.append(" \t\tAND situacaoAux.stEmpresa = ?  ");
		sql.append(" \t)  ");
		
		// situacaoAtual() is called twice, once for the outer placeholder and once for the
		// subquery placeholder.
		StmEmpresaSituacaoModel empresaSituacao = this.dao.searchFirstResult(StmEmpresaSituacaoModel.class, sql.toString(), empresaModel.getIdEmpresa(), empresaModel.situacaoAtual(), empresaModel.getIdEmpresa(), empresaModel.situacaoAtual());
		
		sql = new StringBuilder();
		sql.append(" \t\tSELECT   ");
		sql.append(" \t\t\tMAX (situacaoAux.dtAlteracaoSituacao)  ");
		sql.append(" \t\tFROM   ");
		sql.append(" \t\t\tStmEmpresaSituacaoModel situacaoAux  ");
		sql.append(" \t\tWHERE  ");
		sql.append(" \t\t\tsituacaoAux.empresa.idEmpresa = ?  ");
		Date dtAlteracaoMaior = this.dao.searchFirstResult(Date.class, sql.toString(), empresaModel.getIdEmpresa());
		
		
		if ( empresaSituacao != null && 
				(empresaSituacao.getDtAlteracaoSituacao().compareTo(dtAlteracaoMaior) == 0 || empresaSituacao.getDtAlteracaoSituacao().after(dtAlteracaoMaior))){
					return empresaSituacao.getDtAlteracaoSituacao();
		}
		return null;		
	}



	
	
	
	
	
	/**
	 * Returns the date of the earliest-dated status row. When the company has no status rows,
	 * searchFirstResult gives null and the getter call throws NullPointerException.
	 */
	public Date getDataAberturaEmpresa(StmEmpresaModel empresa)	{
		StringBuilder sql = this.getSqlSituacaoEmpresa();
		sql.append("  situacao.dtAlteracaoSituacao");
		StmEmpresaSituacaoModel empresaSituacao = this.dao.searchFirstResult(StmEmpresaSituacaoModel.class, sql.toString(), empresa.getIdEmpresa());
		return empresaSituacao.getDtAlteracaoSituacao();
	}
	
	/**
	 * Returns null for a null or unsaved company. Otherwise it returns the contract with the
	 * latest dtAlteracaoContratoSocial.
	 */
	public StmContratoSocialModel getContratoSocialAtualEmpresa(StmEmpresaModel empresa){
		if (empresa == null || TreatNull.getInteger(empresa.getIdEmpresa()).equals(0)){
			return null;
		}
		StringBuilder sql = new StringBuilder();
		sql.append("FROM ");
		sql.append("StmContratoSocialModel ");
		sql.append("WHERE ");
		sql.append("empresa.idEmpresa = ? ");
		sql.append("ORDER BY ");
		sql.append("dtAlteracaoContratoSocial DESC");
		return this.dao.searchFirstResult(StmContratoSocialModel.class, sql.toString(), empresa.getIdEmpresa());
	}
	
	/**
	 * Returns PRE_CADASTRO for a null or unsaved company and NAO_ENUMERADO when no status row
	 * exists. Otherwise it returns the status of the row chosen by getEmpresaSituacaoUltima.
	 */
	@Override
	public StEmpresaType getSituacaoAtualEmpresa(StmEmpresaModel empresa)	{
		if (empresa == null || TreatNull.getInteger(empresa.getIdEmpresa()).equals(0)){
			return StEmpresaType.PRE_CADASTRO;
		}
		StmEmpresaSituacaoModel empresaSituacao = this.getEmpresaSituacaoUltima (empresa);
		if (empresaSituacao == null)
			return StEmpresaType.NAO_ENUMERADO;
		else
			return empresaSituacao.getStEmpresa();
	}

	/**
	 * Orders by id and not by date, so it returns the date of the most recently inserted status
	 * row. This can differ from the latest-dated row when a status was recorded with an earlier
	 * date. It returns null when there are none.
	 */
	public Date getDataSituacaoAtualEmpresa(StmEmpresaModel empresa) {
		Date dtAlteracaoSituacao = null;
		StringBuilder sql = this.getSqlSituacaoEmpresa();
		sql.append(" situacao.idEmpresaSituacao desc");
		StmEmpresaSituacaoModel empresaSituacao = this.dao.searchFirstResult(StmEmpresaSituacaoModel.class, sql.toString(), empresa.getIdEmpresa());
		if (empresaSituacao != null) {
			dtAlteracaoSituacao = empresaSituacao.getDtAlteracaoSituacao();
		}
		return dtAlteracaoSituacao;
	}

	/**
	 * Picks the latest change date; when two rows share that date, the higher id wins.
	 */
	public StmEmpresaSituacaoModel getEmpresaSituacaoUltima(StmEmpresaModel empresa){
		StringBuilder sql = this.getSqlSituacaoEmpresa();
		sql.append(" situacao.dtAlteracaoSituacao DESC, situacao.idEmpresaSituacao DESC ");
		return this.dao.searchFirstResult(StmEmpresaSituacaoModel.class, sql.toString(), empresa.getIdEmpresa());
	}

	/**
	 * Picks the row with the lowest id, which is the first inserted, whatever its date.
	 */
	public StmEmpresaSituacaoModel getEmpresaSituacaoPrimeira(StmEmpresaModel empresa){
		StringBuilder sql = this.getSqlSituacaoEmpresa();
		sql.append("  situacao.idEmpresaSituacao ASC");
		return this.dao.searchFirstResult(StmEmpresaSituacaoModel.class, sql.toString(), empresa.getIdEmpresa());
	}
	
	/**
	 * The fragment ends with "order by " and has one placeholder for the company id. Every caller
	 * must append an order expression before running it.
	 */
	private StringBuilder getSqlSituacaoEmpresa() {
		StringBuilder sql = new StringBuilder();
		sql.append("select ");
		sql.append("  situacao ");
		sql.append("from ");
		sql.append("  StmEmpresaSituacaoModel situacao ");
		sql.append("where ");
		sql.append("  situacao.empresa.idEmpresa=? ");
		sql.append("order by ");
		return sql;
	}
	
	/**
	 * Returns null for a null or unsaved company; otherwise every size row, oldest first.
	 */
	public Collection<StmEmpresaPorteModel> getHistoricoPorteEmpresa(StmEmpresaModel empresa)
	{
		if (empresa == null || TreatNull.getInteger(empresa.getIdEmpresa()).equals(0)){
			return null;
		}
		StringBuilder sql = new StringBuilder();
		sql.append("select ");
		sql.append("  porte ");
		sql.append("from ");
		sql.append("  StmEmpresaPorteModel porte ");
		sql.append("where ");
		sql.append("  porte.empresa.idEmpresa=? ");
		sql.append("order by ");
		sql.append("  porte.dtAlteracaoPorte ");
		return this.dao.search(StmEmpresaPorteModel.class, sql.toString(), empresa.getIdEmpresa());
	}
	
	/**
	 * Returns the size row with the latest dtAlteracaoPorte, or null. Unlike the neighbouring
	 * reads there is no guard, so a null company throws.
	 */
	@Override
	public StmEmpresaPorteModel getPorteAtualEmpresa(StmEmpresaModel empresa){
		StringBuilder sql = new StringBuilder();
		sql.append("select ");
		sql.append("  porte ");
		sql.append("from ");
		sql.append("  StmEmpresaPorteModel porte ");
		sql.append("where ");
		sql.append("  porte.empresa.idEmpresa=? ");
		sql.append("order by ");
		sql.append("  porte.dtAlteracaoPorte desc");
		return this.dao.searchFirstResult(StmEmpresaPorteModel.class, sql.toString(), empresa.getIdEmpresa());
	}

	/**
	 * Returns MICRO for a null or unsaved company, NAO_ENUMERADO when no size row exists, and
	 * otherwise the type of the latest-dated row.
	 */
	public TpPorteType getTpPorteAtualEmpresa(StmEmpresaModel empresa){
		if (empresa == null || TreatNull.getInteger(empresa.getIdEmpresa()).equals(0)){
			return TpPorteType.MICRO;
		}
		
		StringBuilder sql = new StringBuilder();
   		sql.append("select ");
   			sql.append("  porte ");
   			sql.append("from ");
   			sql.append("  StmEmpresaPorteModel porte ");
   			sql.append("where ");
   			sql.append("  porte.empresa.idEmpresa=? ");
   			sql.append("order by ");
   			sql.append("  porte.dtAlteracaoPorte desc");
   			StmEmpresaPorteModel empresaPorte = this.dao.searchFirstResult(StmEmpresaPorteModel.class, sql.toString(), empresa.getIdEmpresa());
   			if (empresaPorte == null){
   				return TpPorteType.NAO_ENUMERADO;
   			}
   			else{
   				return empresaPorte.getTpPorte();	
   			}
	}
	
	/**
	 * Returns null for a null or unsaved company. Otherwise it returns the ISS row with the
	 * highest id, not the latest date. executeEmpresaTipoIss uses this as the stored record it
	 * compares against.
	 */
	public StmEmpresaTipoIssModel buscarISSQNAtualEmpresa(StmEmpresaModel empresa){
		if (empresa == null || TreatNull.getInteger(empresa.getIdEmpresa()).equals(0)){
			return null;
		}
		
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT tipoiss FROM StmEmpresaTipoIssModel tipoiss ");
		sql.append("WHERE tipoiss.empresa.idEmpresa=? ");
		sql.append("ORDER BY tipoiss.idEmpresaTipoIss desc");
		return this.dao.searchFirstResult(StmEmpresaTipoIssModel.class, sql.toString(), empresa.getIdEmpresa());
	}

	public StmEmpresaModel getEmpresaJuridicaByNrInscricaoEmpresa(Integer nrInscricaoEmpresa) {
		return this.dao.searchFirstResult(StmEmpresaModel.class, "FROM StmEmpresaModel WHERE nrInscricaoEmpresa = ?", nrInscricaoEmpresa);
	}
	
	/**
	 * The argument is only read for its CNPJ. The variable is then reassigned to the query result,
	 * so the caller's object is unchanged and null comes back when no company matches.
	 */
	public StmEmpresaModel getEmpresaJuridicaByCNPJ(StmEmpresaModel empresaModel) {
		String sql = "FROM StmEmpresaModel WHERE pessoaJuridica.cnpj = ?";
		empresaModel = this.dao.searchFirstResult(StmEmpresaModel.class, sql, empresaModel.getPessoaJuridica().getCnpj());
		return  empresaModel;
	}
	

	
	/**
	 * Returns every company sharing the CNPJ, ordered by isSedePrincipal only, so the order among
	 * rows with the same flag is whatever the database gives.
	 */
	public List<StmEmpresaModel> getEmpresasPorCNPJ(String cnpj) {
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT empresa\tFROM StmEmpresaModel empresa ");
		sql.append(" WHERE empresa.pessoaJuridica.cnpj = ?\t");
		sql.append(" ORDER BY empresa.isSedePrincipal");
		return this.dao.search(StmEmpresaModel.class, sql.toString() , cnpj);
	}


	/**
	 * Takes the first company of that CNPJ by isSedePrincipal and then by inscription number,
	 * giving a repeatable choice among branches.
	 */
	public StmEmpresaModel getEmpresaByCNPJ(String cnpj){
		String sql = "FROM StmEmpresaModel WHERE pessoaJuridica.cnpj = ? ORDER BY isSedePrincipal, nrInscricaoEmpresa ";
		return this.dao.searchFirstResult(StmEmpresaModel.class, sql, cnpj);	
	}
	
	public Collection<StmEmpresaModel> getEmpresasByCNPJ(String cnpj){
		String sql = "FROM StmEmpresaModel WHERE pessoaJuridica.cnpj = ? ORDER BY isSedePrincipal, nrInscricaoEmpresa ";
		return this.dao.search(StmEmpresaModel.class, sql, cnpj);	
	}
	
	/**
	 * Returns the company of that CNPJ marked SIM as main headquarters, or the first one found if
	 * several are marked.
	 */
	public StmEmpresaModel buscarEmpresaSedePrincipalPorCnpj(String cnpj){
		String sql = "FROM StmEmpresaModel WHERE pessoaJuridica.cnpj = ? AND isSedePrincipal = ?";
		return this.dao.searchFirstResult(StmEmpresaModel.class, sql, cnpj, IsSedePrincipalType.SIM);
	}
	
	/**
	 * The freshly built object is replaced by the query result, so the method returns null when no
	 * legal person has that CNPJ.
	 */
	public PessoaJuridicaModel getPessoaJuridicaByCNPJ(String cnpj){
		PessoaJuridicaModel pessoaJuridica = new PessoaJuridicaModel();
		String sql = "FROM PessoaJuridicaModel pj WHERE pj.cnpj = ?";
		pessoaJuridica = this.dao.searchFirstResult(PessoaJuridicaModel.class, sql, cnpj);
		return pessoaJuridica;
	}

    public Double getQtAreaTotalConstruida(StmImovelUrbanoModel imovelUrbanoModel){
		ImovelUrbanoBO imovelUrbanoBO = new ImovelUrbanoBO(this.dao);
		return imovelUrbanoBO.getQtAreaTotalConstruida(imovelUrbanoModel);
	}


	/**
	 * Packs the filter model, paging and the three match flags into an EmpresaModelView and runs
	 * the same search as the overload below.
	 */
	public Collection<StmEmpresaModel> getEmpresas(StmEmpresaModel empresa, DisplayTagPagination pagination,Boolean contemRazaoSocial, Boolean contemNmFantasia, Boolean contemNmInscricao) {
		EmpresaModelView searchEmpresaModelView = new EmpresaModelView(empresa, pagination, contemRazaoSocial, contemNmFantasia, contemNmInscricao);
		return this.getEmpresas(searchEmpresaModelView);
	}
	
	/**
	 * The count runs first because it sets resultSize, which export mode in
	 * buscaEmpresaPaginadasEOrdenadas needs as its page size. Both queries come from the same
	 * builder and share one parameter list.
	 */
	public Collection<StmEmpresaModel> getEmpresas(EmpresaModelView modelView) {
		MontadorDeHqlParaBuscaEmpresa montadorDeHql = new MontadorDeHqlParaBuscaEmpresa(modelView);
		this.contaRegistroEmpresa(montadorDeHql.paraContarRegistros(),montadorDeHql.getParameters());
		return this.buscaEmpresaPaginadasEOrdenadas(modelView, montadorDeHql.paraBuscarRegistros(),montadorDeHql.getParameters());
	}


	/**
	 * The count query's single Number result is turned into resultSize.
	 */
	private void contaRegistroEmpresa(String sql, List<Object> parameters) {
		this.resultSize = this.dao.searchFirstResult(Number.class, sql, parameters.toArray()).intValue();
	}


	/**
	 * The offset is (page - 1) * pageSize, so page 3 with size 20 starts at row 40. A sort column
	 * is used only if it consists solely of word characters and dots; any other value falls back
	 * to inscription-number order. In export mode the whole result is returned, from row 0 up to
	 * resultSize.
	 */
	private Collection<StmEmpresaModel> buscaEmpresaPaginadasEOrdenadas(EmpresaModelView modelView, String sql, List<Object> parameters) {
		Integer firstResult  = (modelView.getPagination().getPageNumber() - 1) * modelView.getPagination().getPageSize();
		Integer maxResult = modelView.getPagination().getPageSize();
		
		StringBuilder sqlOrdenacao = new StringBuilder();
		if (modelView.getPagination().getNmColumnOrder() != null && modelView.getPagination().getNmColumnOrder().matches("[\\w.]+")){
			// The inscription-number column is appended unchanged. Every other column goes through
			// treatUpperReplaceRecursive before it is used in ORDER BY.
			if (modelView.getPagination().getNmColumnOrder().equalsIgnoreCase("empresa.nrInscricaoEmpresa")){ //Coluna Número da empresa;
				sqlOrdenacao.append(" ORDER BY " + modelView.getPagination().getNmColumnOrder() + (modelView.getPagination().isDescending() ? " DESC" : " "));	
			}else{
				sqlOrdenacao.append(" ORDER BY " + TreatValueForSearchLike.treatUpperReplaceRecursive(modelView.getPagination().getNmColumnOrder()) + (modelView.getPagination().isDescending() ? " DESC " : ""));
				}
			// Exporting ignores the page and returns from 0 up to resultSize. This relies on the
			// count having run first in getEmpresas.
			if (modelView.getPagination().isExporting()){	//Caso Exportando;
				 firstResult = 0;
				 maxResult = this.resultSize;
			}
		}else{//Caso não dê o order;
			 if (modelView.getPagination().isExporting() ){
				 firstResult = 0;
				 maxResult = this.resultSize;
			 }
			 // Without a usable sort column the results are ordered by inscription number, still
			 // honouring the descending flag.
			 sqlOrdenacao.append(" ORDER BY empresa.nrInscricaoEmpresa " + (modelView.getPagination().isDescending() ? " DESC" : " "));
		}
		return this.dao.paginatedSearch(StmEmpresaModel.class, sql+sqlOrdenacao.toString(), firstResult, maxResult, parameters.toArray());
	}

	
	/**
	 * Native SQL search over companies in STM_EMPRESA and outside companies in STM_EMPRESAFORA.
	 * Each side is counted on its own and resultSize is set to the sum; then a UNION ALL of both,
	 * ordered by inscription number, is paged. The contain flag adds a leading wildcard to the
	 * name match. Each returned model carries only id, inscription number, CNPJ and name.
	 */
	public Collection<StmEmpresaModel> getEmpresasJuridicas(StmEmpresaModel empresaModel, DisplayTagPagination pagination, Boolean contain) {
		//Variáveis Paginação
		Integer firstResult = (pagination.getPageNumber() - 1) * (pagination.getPageSize());
		Integer maxResult = pagination.getPageSize();
		
		StringBuilder conditionsEmpresa = new StringBuilder();
		List<Object> parametersEmpresa = new ArrayList<Object>();
		StringBuilder queryEmpresa = new StringBuilder();
		queryEmpresa.append(" FROM "); 
		queryEmpresa.append("  STM_EMPRESA empresa ");
		queryEmpresa.append("  INNER JOIN PESSOAJURIDICA pessoaJuridica ON pessoaJuridica.codPessoa = empresa.codPessoaJuridica ");
		queryEmpresa.append("  INNER JOIN PESSOA ON pessoa.codPessoa = pessoaJuridica.codPessoa ");
		// The join to the status table can repeat a company once per status row, which is why both
		// the counts and the selects use DISTINCT on the id.
		queryEmpresa.append("  INNER JOIN STM_EMPRESASITUACAO empresaSituacao ON empresaSituacao.idEmpresa = empresa.idEmpresa ");			
		queryEmpresa.append(" WHERE "); 
		queryEmpresa.append("  1=1 ");
		// Inscription number, status and property type are written into the SQL as numbers. CNPJ
		// and name are added as positional parameters in the order they appear.
		if (!TreatNull.getInteger(empresaModel.getNrInscricaoEmpresa()).equals(0)){
			conditionsEmpresa.append(" AND empresa.nrInscricaoEmpresa = " + empresaModel.getNrInscricaoEmpresa());
		}
		if( empresaModel.getPessoaJuridica() != null && !TreatNull.getString(empresaModel.getPessoaJuridica().getCnpj()).equals("")) {
			conditionsEmpresa.append(" AND pessoaJuridica.cnpj = ?");
			parametersEmpresa.add(empresaModel.getPessoaJuridica().getCnpj());
		}
		if( empresaModel.getPessoaJuridica() != null && !TreatNull.getString(empresaModel.getPessoaJuridica().getNome()).equals("")) {
			conditionsEmpresa.append(" AND UPPER(pessoa.nome) LIKE ?");
			// The name is treated by treatValueParaParametro and always gets a trailing %. With
			// contain true it also gets a leading %, so a treated value X becomes "%X%" instead of
			// "X%".
			parametersEmpresa.add((contain?"%":"") + TreatValueForSearchLike.treatValueParaParametro(empresaModel.getPessoaJuridica().getNome()) + "%");
		}
		// The status filter applies only when the first submitted status has a non-zero value, and
		// it compares against the enum's ordinal. It matches companies with any status row of that
		// kind, not only the current one.
		if(empresaModel.getEmpresaSituacaoCollection()!=null && !empresaModel.getEmpresaSituacaoCollection().isEmpty() && empresaModel.getEmpresaSituacaoCollection().iterator().next().getStEmpresa()!=null && !empresaModel.getEmpresaSituacaoCollection().iterator().next().getStEmpresa().getValue().equals(0)){
			conditionsEmpresa.append(" AND empresaSituacao.stEmpresa = " + empresaModel.getEmpresaSituacaoCollection().iterator().next().getStEmpresa().ordinal());
		}
		// The property-type filter exists only on the company side. Outside companies are never
		// filtered by it.
		if(empresaModel.getTpImovelEmpresa() != null && empresaModel.getTpImovelEmpresa().ordinal() != 0) {
			conditionsEmpresa.append(" AND empresa.tpImovelEmpresa = " + empresaModel.getTpImovelEmpresa().ordinal());
		}
		Query countEmpresa = this.dao.getEntityManager().createNativeQuery("SELECT COUNT(DISTINCT empresa.idEmpresa)" + queryEmpresa.toString() + conditionsEmpresa.toString());
		this.setParameters(countEmpresa, parametersEmpresa, 0);
		Integer resultSizeEmpresa = TreatObject.getIntegerFromObject(countEmpresa.getSingleResult());
		
		StringBuilder conditionsEmpresaFora = new StringBuilder();
		List<Object> parametersEmpresaFora = new ArrayList<Object>();
		StringBuilder queryEmpresaFora = new StringBuilder();
		queryEmpresaFora.append(" FROM ");
		queryEmpresaFora.append(" STM_EMPRESAFORA empresa ");
		queryEmpresaFora.append("  INNER JOIN PESSOAJURIDICA pessoaJuridica ON pessoaJuridica.codPessoa = empresa.CODPESSOAJURIDICA ");
		queryEmpresaFora.append("  INNER JOIN PESSOA pessoa ON pessoa.codPessoa = pessoaJuridica.codPessoa ");
		queryEmpresaFora.append("  INNER JOIN STM_EMPRESAFORASITUACAO empresaSituacao ON empresaSituacao.IDEMPRESAFORA = empresa.idEmpresaFora ");			
		queryEmpresaFora.append(" WHERE ");
		queryEmpresaFora.append(" 1 = 1 ");								
		if(!TreatNull.getInteger(empresaModel.getNrInscricaoEmpresa()).equals(0)){
			conditionsEmpresaFora.append(" AND empresa.nrInscricaoEmpresaFora = " + empresaModel.getNrInscricaoEmpresa());
		}
		if( empresaModel.getPessoaJuridica() != null && !TreatNull.getString(empresaModel.getPessoaJuridica().getCnpj()).equals("")) {
			conditionsEmpresaFora.append(" AND pessoaJuridica.cnpj = ?");
			parametersEmpresaFora.add(empresaModel.getPessoaJuridica().getCnpj());
		}
		if( empresaModel.getPessoaJuridica() != null && !TreatNull.getString(empresaModel.getPessoaJuridica().getNome()).equals("")) {
			conditionsEmpresaFora.append(" AND UPPER(pessoa.nome) LIKE ?");
			parametersEmpresaFora.add((contain?"%":"") + TreatValueForSearchLike.treatValueParaParametro(empresaModel.getPessoaJuridica().getNome()) + "%");
		}
		if(empresaModel.getEmpresaSituacaoCollection()!=null && !empresaModel.getEmpresaSituacaoCollection().isEmpty() && empresaModel.getEmpresaSituacaoCollection().iterator().next().getStEmpresa()!=null && !empresaModel.getEmpresaSituacaoCollection().iterator().next().getStEmpresa().getValue().equals(0)){
			conditionsEmpresaFora.append(" AND empresaSituacao.stEmpresaFora = " + empresaModel.getEmpresaSituacaoCollection().iterator().next().getStEmpresa().ordinal());
		}
		Query countEmpresaFora = this.dao.getEntityManager().createNativeQuery("SELECT COUNT(DISTINCT empresa.idEmpresaFora)" + queryEmpresaFora.toString() + conditionsEmpresaFora.toString());
		this.setParameters(countEmpresaFora, parametersEmpresaFora, 0);
		Integer resultSizeEmpresaFora = TreatObject.getIntegerFromObject(countEmpresaFora.getSingleResult());
		
		// The page total is the sum of both counts, matching the UNION ALL below, which does not
		// remove rows shared by the two sides.
		this.resultSize = resultSizeEmpresa + resultSizeEmpresaFora;
		
		
		// Each select list is inserted at the front of its query. The outside-company columns are
		// aliased to idEmpresa and nrInscricaoEmpresa so the two halves of the union line up by
		// name.
		queryEmpresa.insert(0,"SELECT DISTINCT (empresa.idEmpresa), empresa.nrInscricaoEmpresa, pessoaJuridica.cnpj, pessoa.nome ");
		queryEmpresaFora.insert(0,"SELECT DISTINCT (empresa.idEmpresaFora) as idEmpresa, empresa.nrInscricaoEmpresaFora as nrInscricaoEmpresa,pessoaJuridica.cnpj, pessoa.nome  ");
				
		queryEmpresaFora.append(conditionsEmpresaFora);
		queryEmpresa.append(conditionsEmpresa);
		
		
		StringBuilder sql = new StringBuilder("SELECT idEmpresa, nrInscricaoEmpresa, cnpj, nome FROM (");
		sql.append(queryEmpresa.toString() + " UNION ALL " + queryEmpresaFora.toString());
		sql.append(") sub ORDER BY nrInscricaoEmpresa asc");
		  
		Query query = this.dao.getEntityManager().createNativeQuery(sql.toString());
		// The company placeholders come first in the union text, so their values take positions
		// 1..n and the outside-company values are shifted by n. With CNPJ and name on both sides,
		// the outside values go to positions 3 and 4.
		this.setParameters(query, parametersEmpresa, 0);
		this.setParameters(query, parametersEmpresaFora, parametersEmpresa.size());
		query.setFirstResult(firstResult);
		query.setMaxResults(maxResult);
		
		Collection<Object> arrEmpresasObject = query.getResultList();
		Collection<StmEmpresaModel> arrEmpresas = new ArrayList<StmEmpresaModel>();
		StmEmpresaModel model = null;
		
		
		// Each row is an Object[] of id, inscription, CNPJ and name. Numbers are parsed through
		// toString so any numeric column type works. Rows from STM_EMPRESAFORA carry their
		// idEmpresaFora in idEmpresa.
		for (Object empresaObject : arrEmpresasObject){
			Object[] data = (Object[]) empresaObject;
			model = new StmEmpresaModel();
			model.setIdEmpresa(Integer.parseInt(data[0].toString()));
			model.setNrInscricaoEmpresa(Integer.parseInt(data[1].toString()));
			PessoaJuridicaModel p = new PessoaJuridicaModel();
			p.setCnpj(data[2].toString());
			p.setNome(data[3].toString());
			model.setPessoaJuridica(p);
			arrEmpresas.add(model);
		}	
		
		return arrEmpresas;	
		
	}

	// Binds positional parameters starting after the given number of already bound ones.
	private void setParameters(Query query, List<Object> parameters, int offset) {
		// JPA positional parameters start at 1. With offset 2, the first list element is bound to
		// position 3.
		for (int i = 0; i < parameters.size(); i++) {
			query.setParameter(offset + i + 1, parameters.get(i));
		}
	}
	
	/**
	 * Inserts each submitted status that has the INSERT action and an id not among the stored
	 * rows. Stored statuses are never updated or deleted here, so the history only grows. The
	 * submitted list is cleared at the end.
	 */
	private void executeEmpresaSituacao(StmEmpresaModel empresaModel){
		Boolean achou = null;
		Collection<StmEmpresaSituacaoModel> stOriginais = this.getEmpresaSituacaoCollection(empresaModel);
		Collection<StmEmpresaSituacaoModel> stEditadas = empresaModel.getEmpresaSituacaoCollection();
		
		for (StmEmpresaSituacaoModel editada : stEditadas){
			achou = false;
			Integer idEditada = editada.getIdEmpresaSituacao();
			
			for (StmEmpresaSituacaoModel original : stOriginais){
				Integer idOriginal = original.getIdEmpresaSituacao();
				if (idEditada != null && idEditada.equals(idOriginal)){
					achou = true;
					break;
				}
			}

			if (!achou){
				if (editada.getTpAction().equals(TpActionType.INSERT)) {
					// The id is written onto the status's own company reference, which is how the
					// new row gets linked to this company.
					editada.getEmpresa().setIdEmpresa(empresaModel.getIdEmpresa());
					this.dao.insert(editada);
				}
			}
		}
		empresaModel.getEmpresaSituacaoCollection().clear();
	}

	/**
	 * Works in three passes over stored and submitted size rows. First it deletes stored rows that
	 * were not submitted, or were submitted only with DELETE. Then it inserts new rows marked
	 * INSERT. Finally it updates every row marked UPDATE. The submitted list is cleared
	 * afterwards.
	 */
	private void executeEmpresaPorte(StmEmpresaModel empresaModel){
		Boolean achou = null;
		Collection<StmEmpresaPorteModel> porteEditadas = empresaModel.getEmpresaPorteCollection();
		Collection<StmEmpresaPorteModel> porteOriginais = this.dao.search(StmEmpresaPorteModel.class, "FROM StmEmpresaPorteModel WHERE empresa.idEmpresa = ?", empresaModel.getIdEmpresa());
		
		for (StmEmpresaPorteModel original : porteOriginais){
			achou = false;
			Integer idOriginal = original.getIdEmpresaPorte();
			
			for (StmEmpresaPorteModel editada : porteEditadas){
				Integer idEditada = editada.getIdEmpresaPorte();
				// A matching submitted row marked DELETE does not count as present; the scan goes
				// on, and if nothing else matches, the stored row is deleted.
				if (idEditada != null && idOriginal.equals(idEditada)){
					if (editada.getTpAction().equals(TpActionType.DELETE))
						continue;
					else{
						achou = true;
						break;
					}
				}
			}
			
			if (!achou){
				this.dao.delete(original);
			}
		}
		
		for (StmEmpresaPorteModel editada : porteEditadas){
			achou = false;
			Integer idEditada = editada.getIdEmpresaPorte();
			
			for (StmEmpresaPorteModel original : porteOriginais){
				Integer idOriginal = original.getIdEmpresaPorte();
				if (idEditada != null && idEditada.equals(idOriginal)){
					achou = true;
					break;
				}
			}

			// A submitted row with no id, or an id unknown to the database, is inserted only when
			// its action is INSERT. Other such rows are ignored.
			if (!achou){
				if (editada.getTpAction().equals(TpActionType.INSERT)) {
					editada.getEmpresa().setIdEmpresa(empresaModel.getIdEmpresa());
					this.dao.insert(editada);
				}
			}
		}
		
		
		// UPDATE rows are written even when nothing in them changed.
		for (StmEmpresaPorteModel editada : porteEditadas){
			if (editada.getTpAction().equals(TpActionType.UPDATE)) {
				this.dao.update(editada);
			}
		}
		
		empresaModel.getEmpresaPorteCollection().clear();
	}

	/**
	 * Keeps the calendar day of the argument and replaces its time with the current clock time. A
	 * date on day X at 00:00, run at 14:30:05, becomes day X at 14:30:05. Passing through
	 * dd/MM/yyyy and HH:mm:ss text drops milliseconds.
	 */
	private Date getDateTime(Date dtAlteracao){
		String dateStr = TreatDate.getDate(TreatDate.getDate(dtAlteracao), "dd/MM/yyyy");
		String timeStr = TreatDate.getDate(TreatDate.getAgoraCalendar(), "HH:mm:ss");
		return	TreatDate.getDate(dateStr + " " + timeStr, "dd/MM/yyyy HH:mm:ss"); 
	}
	
	
	/**
	 * Two nulls count as equal and a single null as different. Otherwise only the calendar day is
	 * compared, since both times are reset to midnight first.
	 */
	private boolean datasSaoIguais(Date d1, Date d2){
		if (d1 == null && d2== null) return true;
		else if (d1 == null) return false;
		else if (d2 == null) return false;
		else return TreatDate.ajustaHoraParaZeroHoras(d1).getTime() == TreatDate.ajustaHoraParaZeroHoras(d2).getTime();		
	}
	
	/**
	 * Two nulls count as equal and a single null as different. Otherwise Double.equals is used, so
	 * 0.0 and -0.0 differ.
	 */
	private boolean valoresSaoIguais(Double d1, Double d2){
		if (d1 == null && d2== null) return true;
		else if (d1 == null) return false;
		else if (d2 == null) return false;
		else return d1.equals(d2);		
	}
		
	
	/**
	 * Returns true when the records differ in any of the three dates (by day), ISS type, frequency
	 * or movement value, and false when they match. executeEmpresaTipoIss only calls it with a
	 * non-null stored record. Both records' type and frequency must be non-null, since equals is
	 * called on them directly.
	 */
	private boolean tipoIssSaoIguais(StmEmpresaTipoIssModel empresaTipoIssModel, StmEmpresaTipoIssModel empresaTipoIssView){
		if (empresaTipoIssModel == null && empresaTipoIssView != null ||
				!datasSaoIguais(empresaTipoIssModel.getDtAlteracao(), empresaTipoIssView.getDtAlteracao()) ||
				!datasSaoIguais(empresaTipoIssModel.getDtArbitracao(), empresaTipoIssView.getDtArbitracao()) ||
				!datasSaoIguais(empresaTipoIssModel.getDtLiberacao(), empresaTipoIssView.getDtLiberacao()) ||
				!empresaTipoIssModel.getTpIss().equals(empresaTipoIssView.getTpIss()) ||
				!empresaTipoIssModel.getTpFrequenciaIss().equals(empresaTipoIssView.getTpFrequenciaIss()) ||
				!valoresSaoIguais(empresaTipoIssModel.getVlMovimentoIss(), empresaTipoIssView.getVlMovimentoIss())
		   ){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Compares the first submitted ISS record with the latest stored one. When a stored record
	 * exists, any differences are written as an observation. If the ISS type is unchanged, the
	 * submitted record is inserted only when some field differs. If the type changed, or nothing
	 * is stored yet, it is always inserted as a new row. The submitted list is then cleared.
	 */
	private void executeEmpresaTipoIss(StmEmpresaModel empresaModel){
		StmEmpresaTipoIssModel empresaTipoIssModel = this.buscarISSQNAtualEmpresa(empresaModel);
		StmEmpresaTipoIssModel empresaTipoIssView = empresaModel.getEmpresaTipoIssCollection().iterator().next();
		if(empresaTipoIssModel != null){
			// The observation is built from the submitted values before the FIXO-to-ANUAL
			// adjustment below, so it logs the frequency as it was submitted.
			gravaObservacaoAlteracaoTipoIss(empresaModel, empresaTipoIssModel, empresaTipoIssView);
		}
		// With the same type, the arbitration and release dates get the current time of day and
		// the creation date is carried over. The alteration date is left as submitted; the
		// comparison only looks at its day.
		if(empresaTipoIssModel != null && empresaTipoIssModel.getTpIss().equals(empresaTipoIssView.getTpIss())){
			if (empresaTipoIssView.getDtArbitracao() != null){
				empresaTipoIssView.setDtArbitracao(getDateTime(empresaTipoIssView.getDtArbitracao()));
			}
			if (empresaTipoIssView.getDtLiberacao() != null){
				empresaTipoIssView.setDtLiberacao(getDateTime(empresaTipoIssView.getDtLiberacao()));
			}
			empresaTipoIssView.setDataCriacao(empresaTipoIssModel.getDataCriacao());
			if (tipoIssSaoIguais(empresaTipoIssModel, empresaTipoIssView)){
				this.dao.insert(empresaTipoIssView);
			}
		}else{
			empresaTipoIssView.setTpAction(TpActionType.INSERT);
			empresaTipoIssView.setEmpresa(empresaModel);
			// A FIXO ISS always gets an ANUAL frequency, whatever was submitted.
			if(empresaTipoIssView.getTpIss().equals(TpIssType.FIXO)){
				empresaTipoIssView.setTpFrequenciaIss(TpFrequenciaIssType.ANUAL);
			}
			if(empresaTipoIssView.getDtAlteracao() != null){
				empresaTipoIssView.setDtAlteracao(getDateTime(empresaTipoIssView.getDtAlteracao()));
			}
			if (empresaTipoIssView.getDtArbitracao() != null){
				empresaTipoIssView.setDtArbitracao(getDateTime(empresaTipoIssView.getDtArbitracao()));
			}
			
			if (empresaTipoIssView.getDtLiberacao() != null){
				empresaTipoIssView.setDtLiberacao(getDateTime(empresaTipoIssView.getDtLiberacao()));
			}
			this.dao.insert(empresaTipoIssView);
		}
		empresaModel.getEmpresaTipoIssCollection().clear();
	}

	/**
	 * Builds one text line for each change to type, frequency, movement value and the three dates.
	 * A header with the logged operator's name is added only when at least one line exists. The
	 * observation uses the type with fixed id 3, origin NAO_ENUMERADO, person type EMPRESA and the
	 * current timestamp, and is not saved when nothing changed.
	 */
	private void gravaObservacaoAlteracaoTipoIss(StmEmpresaModel empresa, StmEmpresaTipoIssModel oldEmpresaTipoIss, StmEmpresaTipoIssModel newEmpresaTipoIss) {
		String obs = "";
		
		if (!oldEmpresaTipoIss.getTpIss().equals(newEmpresaTipoIss.getTpIss())){
			obs = obs + "\n\nTipo de ISS  de: " + oldEmpresaTipoIss.getTpIss().getDescription() + " para: " + newEmpresaTipoIss.getTpIss().getDescription();
		}
		
		if (!oldEmpresaTipoIss.getTpFrequenciaIss().equals(newEmpresaTipoIss.getTpFrequenciaIss())){
			obs = obs + "\n\nFrequência  de: " + oldEmpresaTipoIss.getTpFrequenciaIss().getDescription() + " para: " + newEmpresaTipoIss.getTpFrequenciaIss().getDescription();
		}
		
		obs = obs + verificaValorMovimento(oldEmpresaTipoIss.getVlMovimentoIss(), newEmpresaTipoIss.getVlMovimentoIss());
		obs = obs + verificaDiferencaData("Data alteração", oldEmpresaTipoIss.getDtAlteracao(), newEmpresaTipoIss.getDtAlteracao());
		obs = obs + verificaDiferencaData("Data arbitração", oldEmpresaTipoIss.getDtArbitracao(), newEmpresaTipoIss.getDtArbitracao());
		obs = obs + verificaDiferencaData("Data liberação", oldEmpresaTipoIss.getDtLiberacao(), newEmpresaTipoIss.getDtLiberacao());
		if (!obs.trim().equals(""))obs = "Alteração de tributação\n\nOperador logado: " + this.dao.getAuxSession().getOperadorLogado().getNome() + obs;
		
		if (!obs.trim().equals("")){
			StmTipoObservacaoModel tipoObservacao = this.dao.find(StmTipoObservacaoModel.class, 3);
			
			StmObservacaoEmpresaModel observacao = new StmObservacaoEmpresaModel();
			observacao.setEmpresa(empresa);
			observacao.setDsObservacaoEmpresa(obs);
			observacao.setDtObservacaoEmpresa(TreatDate.getAgoraTimestamp());
			observacao.setTpOrigemObservacao(TpOrigemObservacaoType.NAO_ENUMERADO);
			observacao.setTpPessoaObservacao(TpPessoaObservacaoType.EMPRESA);
			observacao.setTipoObservacao(tipoObservacao);
			
			this.dao.insert(observacao);
		}
	}

	/**
	 * Null counts as 0.0, so null against 0.0 adds no line. 100.0 against 150.0 adds "Valor
	 * movimento  de: 100.0 para: 150.0" after a blank line.
	 */
	private String verificaValorMovimento(Double valorUm, Double valorDois) {
		String obs = "";
		if (valorUm == null) valorUm = 0.0;
		if (valorDois == null) valorDois = 0.0;
		if (valorUm.compareTo(valorDois) != 0){
			obs = obs + "\n\nValor movimento  de: " + valorUm.toString() + " para: " + valorDois.toString();
		}
		return obs;
	}

	/**
	 * Both dates are compared as dd/MM/yyyy text, so differences only in the time add no line. A
	 * null is shown as "não informado", so null against a date adds a line and two nulls do not.
	 */
	private String verificaDiferencaData(String texto, Date dataUm, Date dataDois) {
		SimpleDateFormat formatterData = new SimpleDateFormat("dd/MM/yyyy");
		String obs = "";
		String dt1;
		if (dataUm == null){
			dt1 = "não informado";
		}else{
			dt1 = formatterData.format(dataUm);
		}
		
		String dt2;
		if (dataDois == null){
			dt2 = "não informado";
		}else{
			dt2 = formatterData.format(dataDois);
		}
		
		if (!dt1.equals(dt2)){
			obs = obs + "\n\n" + texto + "  de: " + dt1 + " para: " + dt2;
		}
		
		return obs;
	}

	/**
	 * Does nothing when the list is null. INSERT saves the auditor before its persons so their
	 * keys can use its id. UPDATE saves the persons first and then the auditor. DELETE removes
	 * only the auditor row; its person links are not touched here. The list is cleared at the end.
	 */
	private void executeEmpresaAuditorFiscal(StmEmpresaModel empresaModel){
		
		if (empresaModel.getAuditorCollection() == null) return;
		
		for (StmAuditorModel auditorModel : empresaModel.getAuditorCollection()){
			auditorModel.getEmpresa().setIdEmpresa(empresaModel.getIdEmpresa());
			switch (auditorModel.getTpAction()) {
			case INSERT:
				this.dao.insert(auditorModel);
				this.executePessoaAuditor(auditorModel);
				break;
			case UPDATE:
				this.executePessoaAuditor(auditorModel);
				this.dao.update(auditorModel);
				break;
			case DELETE:
				this.dao.delete(auditorModel);
				break;
			default:
				break;
			}
		}
		empresaModel.getAuditorCollection().clear();
	}

	/**
	 * Before each row's action, it looks up a stored row for the same company and additional
	 * activity. INSERT is skipped when one already exists, which keeps duplicates out. UPDATE and
	 * DELETE act directly on the submitted row. The list is cleared at the end.
	 */
	private void executeEmpresaAdicional(StmEmpresaModel empresaModel) {
		for (StmEmpresaAdicionalModel empresaAdicional: empresaModel.getEmpresaAdicionalCollection()){
			empresaAdicional.getPk().setIdEmpresa(empresaModel.getIdEmpresa());
			empresaAdicional.getEmpresa().setIdEmpresa(empresaModel.getIdEmpresa());
			Collection<StmEmpresaAdicionalModel> adicionalAuxCollection = this.dao.search(StmEmpresaAdicionalModel.class, "FROM StmEmpresaAdicionalModel WHERE empresa.idEmpresa = ? AND atividadeAdicional.idAtividadeAdicional = ? ", empresaModel.getIdEmpresa(), empresaAdicional.getAtividadeAdicional().getIdAtividadeAdicional());
			switch (empresaAdicional.getTpAction()) {
			case INSERT:
				if(adicionalAuxCollection.isEmpty()){
					this.dao.insert(empresaAdicional);
				}
				break;
			case UPDATE:
				this.dao.update(empresaAdicional);
				break;
			case DELETE:
				this.dao.delete(empresaAdicional);
			default:
				break;
			}
		}
		empresaModel.getEmpresaAdicionalCollection().clear();
	}

	/**
	 * Replaces the publicity rows wholesale. Every stored row of the company is deleted by HQL,
	 * then every submitted row not marked DELETE is inserted again. An empty submitted list
	 * therefore removes all publicity.
	 */
	private void executeEmpresaPublicidade(StmEmpresaModel empresaModel) {
		StringBuilder hqlDelete = new StringBuilder().append("DELETE FROM StmEmpresaPublicidadeModel WHERE empresa = ?");
		this.dao.executeHql(hqlDelete.toString(), empresaModel);
		
		for (StmEmpresaPublicidadeModel empresaPublicidade: empresaModel.getEmpresaPublicidadeCollection()){
			empresaPublicidade.getPk().setIdEmpresa(empresaModel.getIdEmpresa());
			empresaPublicidade.getEmpresa().setIdEmpresa(empresaModel.getIdEmpresa());
			if (!TpActionType.DELETE.equals(empresaPublicidade.getTpAction())){
				this.dao.insert(empresaPublicidade);
			}
			
		}
		empresaModel.getEmpresaPublicidadeCollection().clear();
	}
	
	
	/**
	 * Each submitted registration is copied into a new entity bound to the company's person, and
	 * that copy is what gets saved. Entries with no id are forced to INSERT, which receives its id
	 * from getIdToInsertEntidadeClasse. The list is cleared at the end.
	 */
	private void executePessoaEntidadeClasse(StmEmpresaModel empresaModel){
		for (SgpmPessoaEntidadeClasseModel pessoaEntidadeClasse: empresaModel.getPessoa().getPessoaEntidadeClasseCollection()){
			SgpmPessoaEntidadeClasseModel entidadeSave = new SgpmPessoaEntidadeClasseModel();
			entidadeSave.setPessoa(empresaModel.getPessoa());
			entidadeSave.setTipoEntidadeClasse(pessoaEntidadeClasse.getTipoEntidadeClasse());
			entidadeSave.setCodRegistro(pessoaEntidadeClasse.getCodRegistro());
			
			if (pessoaEntidadeClasse.getIdPessoaEntidadeClasse() == null){
				pessoaEntidadeClasse.setTpAction(TpActionType.INSERT);
			}
			
			switch (pessoaEntidadeClasse.getTpAction()) {
			case INSERT:
				entidadeSave.setIdPessoaEntidadeClasse(this.getIdToInsertEntidadeClasse());
				this.dao.insert(entidadeSave);
				break;
			case UPDATE:
				entidadeSave.setIdPessoaEntidadeClasse(pessoaEntidadeClasse.getIdPessoaEntidadeClasse());
				this.dao.update(entidadeSave);
				break;
			case DELETE:
				entidadeSave.setIdPessoaEntidadeClasse(pessoaEntidadeClasse.getIdPessoaEntidadeClasse());
				this.dao.delete(entidadeSave);
				break;
			default:
				break;
			}
			
		}
		
		empresaModel.getPessoa().getPessoaEntidadeClasseCollection().clear();
	}

	/**
	 * Computes the next id as MAX + 1: a highest id of 41 gives 42. An empty table makes MAX null,
	 * and any result below 1 also yields 1.
	 */
	private Integer getIdToInsertEntidadeClasse() {
		StringBuilder hql = new StringBuilder();
		hql.append(" SELECT MAX(idPessoaEntidadeClasse)+1 FROM SgpmPessoaEntidadeClasseModel P ");
		
		Number idNumber = this.dao.buscaResultadoUnico(Number.class, hql.toString());
		if ( idNumber == null || idNumber.intValue() < 1 ){
			return 1;
		}else{
			return idNumber.intValue();
		}
	}
	
	/**
	 * Syncs by characteristic item id and ignores the rows' actions. Stored items absent from the
	 * submission are deleted. Stored rows are then re-read, and submitted items not yet stored are
	 * inserted. The submitted list is cleared.
	 */
	private void executeEmpresaItemCaractEmpresa(StmEmpresaModel empresaModel) {
		Boolean achou = null;
		Collection<StmEmpresaItemCaractEmpresaModel> caractEditadas = empresaModel.getEmpresaItemCaractEmpresaCollection();
		Collection<StmEmpresaItemCaractEmpresaModel> caractOriginais = this.dao.search(StmEmpresaItemCaractEmpresaModel.class, "FROM StmEmpresaItemCaractEmpresaModel WHERE empresa.idEmpresa = ?", empresaModel.getIdEmpresa());
		
		for (StmEmpresaItemCaractEmpresaModel original : caractOriginais){
			achou = false;
			Integer idOriginal = original.getItemCaractEmpresa().getIdItemCaractEmpresa();
			
			for (StmEmpresaItemCaractEmpresaModel editada : caractEditadas){
				Integer idEditada = editada.getItemCaractEmpresa().getIdItemCaractEmpresa();
				if (idOriginal.equals(idEditada)){
					achou = true;
					break;
				}
			}
			
			if (!achou){
				this.dao.delete(original);
			}
		}
		
		// Re-read after the deletions so the insert pass compares against what remains in the
		// database.
		caractOriginais = this.dao.search(StmEmpresaItemCaractEmpresaModel.class, "FROM StmEmpresaItemCaractEmpresaModel WHERE empresa.idEmpresa = ?", empresaModel.getIdEmpresa());
		
		for (StmEmpresaItemCaractEmpresaModel editada : caractEditadas){
			achou = false;
			Integer idEditada = editada.getItemCaractEmpresa().getIdItemCaractEmpresa();
			
			for (StmEmpresaItemCaractEmpresaModel original : caractOriginais){
				Integer idOriginal = original.getItemCaractEmpresa().getIdItemCaractEmpresa();
				if (idEditada.equals(idOriginal)){
					achou = true;
					break;
				}
			}
			
			if (!achou){
				editada.getPk().setIdEmpresa(empresaModel.getIdEmpresa());
                editada.getEmpresa().setIdEmpresa(empresaModel.getIdEmpresa());
				this.dao.insert(editada);
			}
		}
		empresaModel.getEmpresaItemCaractEmpresaCollection().clear();
	}

	/**
	 * When the company itself is being inserted, every activity is forced to INSERT. A technical
	 * professional with a null or zero id is removed from the activity. INSERT is skipped if the
	 * company already has an activity for the same CNAE subclass. Unlike the other helpers, the
	 * list is not cleared; only the deleted activities are removed from it.
	 */
	private void executeAtividade(StmEmpresaModel empresaModel) {
		List<StmAtividadeModel> atividadesParaExcluirDaEmpresa = new ArrayList<StmAtividadeModel>();
		for (StmAtividadeModel atividade: empresaModel.getAtividadeCollection()){
			
			if (empresaModel.getTpAction().equals(TpActionType.INSERT)){
				atividade.setTpAction(TpActionType.INSERT);
			}
			
			atividade.getPk().setIdEmpresa(empresaModel.getIdEmpresa());
			atividade.getEmpresa().setIdEmpresa(empresaModel.getIdEmpresa());
			
			if (atividade.getProfissionalTecnico() != null && TreatNull.getInteger((atividade.getProfissionalTecnico().getIdProfissional())).equals(0)){
				atividade.setProfissionalTecnico(null);
			}
			
			// The duplicate lookup runs for every activity, whatever its action, but only the
			// INSERT branch uses its result.
			Collection<StmAtividadeModel> atividadeAuxCollection = this.dao.search(StmAtividadeModel.class, "FROM StmAtividadeModel WHERE empresa.idEmpresa = ? AND subClasse.idSubClasse = ? ", empresaModel.getIdEmpresa(), atividade.getSubClasse().getIdSubClasse());
			switch (atividade.getTpAction()) {
			case INSERT:
				if(atividadeAuxCollection.isEmpty()){
					this.dao.insert(atividade);
				}
				break;
			case UPDATE:
				this.dao.update(atividade);
				break;
			case DELETE:
					atividadesParaExcluirDaEmpresa.add(atividade);
					this.dao.delete(atividade);
			default:
				break;
			}
		}
		// Deleted activities are removed only after the loop, because removing them during the
		// for-each over the same collection would throw ConcurrentModificationException.
		if(!atividadesParaExcluirDaEmpresa.isEmpty()){
			for(StmAtividadeModel atividade : atividadesParaExcluirDaEmpresa){
				empresaModel.getAtividadeCollection().remove(atividade);
			}
		}
	}

	/**
	 * Works in three passes, re-reading stored rows before the second and third. The first inserts
	 * submitted tributes whose key tribute id is not stored. The second updates matching rows
	 * whose non-null isIsento differs from the stored value. The third, matching on
	 * tributo.idTributo, deletes rows submitted with a null isIsento or a null key tribute id.
	 * Stored tributes absent from the submission stay.
	 */
	private void executeEmpresaTributo(StmEmpresaModel empresaModel) {
		Boolean achou = null;
		Collection<StmEmpresaTributoModel> tribEditadas = empresaModel.getEmpresaTributoCollection();
		Collection<StmEmpresaTributoModel> tribOriginais = this.dao.search(StmEmpresaTributoModel.class, "FROM StmEmpresaTributoModel WHERE empresa.idEmpresa = ?", empresaModel.getIdEmpresa());
		
		for (StmEmpresaTributoModel editada : tribEditadas){
			achou = false;
			Integer idEditada = editada.getPk().getIdTributo();
			
			// Rows without a key tribute id are skipped in the first two passes; only the third
			// pass handles them.
			if(idEditada == null) continue;
			
			for (StmEmpresaTributoModel original : tribOriginais){
				Integer idOriginal = original.getPk().getIdTributo();
				if (idEditada.equals(idOriginal)){
					achou = true;
					break;
				}
			}
			
			if (!achou){
				editada.getPk().setIdEmpresa(empresaModel.getIdEmpresa());
                editada.getEmpresa().setIdEmpresa(empresaModel.getIdEmpresa());
				this.dao.insert(editada);
			}
		}
		
		tribOriginais = this.dao.search(StmEmpresaTributoModel.class, "FROM StmEmpresaTributoModel WHERE empresa.idEmpresa = ?", empresaModel.getIdEmpresa());
		
		for (StmEmpresaTributoModel editada : tribEditadas){
			achou = false;
			Integer idEditada = editada.getPk().getIdTributo();
			
			if(idEditada == null) continue;
			
			for (StmEmpresaTributoModel original : tribOriginais){
				Integer idOriginal = original.getPk().getIdTributo();
				// An update happens only when the submitted isIsento is non-null and compareTo
				// reports a difference from the stored value.
				if (idEditada.equals(idOriginal) && editada.getIsIsento() != null && editada.getIsIsento().compareTo(original.getIsIsento()) != 0){
					achou = true;
					break;
				}
			}
			
			if (achou){
                editada.getPk().setIdEmpresa(empresaModel.getIdEmpresa());
                editada.getEmpresa().setIdEmpresa(empresaModel.getIdEmpresa());
                this.dao.update(editada);
			}
		}
		
		tribOriginais = this.dao.search(StmEmpresaTributoModel.class, "FROM StmEmpresaTributoModel WHERE empresa.idEmpresa = ?", empresaModel.getIdEmpresa());
		
		for (StmEmpresaTributoModel editada : tribEditadas){
			achou = false;
			Integer idEditada = editada.getTributo().getIdTributo();
			
			for (StmEmpresaTributoModel original : tribOriginais){
				Integer idOriginal = original.getTributo().getIdTributo();
				if (idEditada.equals(idOriginal)){
					// The key tribute id is copied from the stored row so that the delete targets
					// the stored row's key.
					if (editada.getIsIsento() == null || editada.getPk().getIdTributo() == null){
						editada.getPk().setIdTributo(idOriginal);
						achou = true;
						break;
					}
				}
			}
			
			if (achou){
				this.dao.delete(editada);
			}
		}
		empresaModel.getEmpresaTributoCollection().clear();
	}

	/**
	 * The key takes the auditor id and the person code, and a null principal flag becomes NAO.
	 * Each link is then inserted, updated or deleted by its action, and the list is cleared.
	 */
	private void executePessoaAuditor(StmAuditorModel auditorModel) {
		for (StmPessoaAuditorModel pessoaAuditorModel : auditorModel.getPessoaAuditorCollection()){
			pessoaAuditorModel.getPk().setIdAuditor(auditorModel.getIdAuditor());
			pessoaAuditorModel.getAuditor().setIdAuditor(auditorModel.getIdAuditor());
			pessoaAuditorModel.getPk().setCodPessoa(pessoaAuditorModel.getPessoa().getCodPessoa());
			pessoaAuditorModel.getPessoa().setCodPessoa(pessoaAuditorModel.getPessoa().getCodPessoa());
			
			if(pessoaAuditorModel.getIsPessoaAuditorPrincipal() == null){
				pessoaAuditorModel.setIsPessoaAuditorPrincipal(IsPessoaAuditorPrincipalType.NAO);
			}
			
			switch (pessoaAuditorModel.getTpAction()) {
			case INSERT:
				this.dao.insert(pessoaAuditorModel);
				break;
			case UPDATE:
				this.dao.update(pessoaAuditorModel);
				break;
			case DELETE: 
				this.dao.delete(pessoaAuditorModel);
				break;
			default:
				break;
			}
		}
		auditorModel.getPessoaAuditorCollection().clear();
	}

	/**
	 * Retorna a quantidade total de resultados (Comumento utilizado para paginação)
	 */
	public Integer getResultSize() {
		// Null until one of the paged searches has run on this instance.
		return resultSize;
	}
	
	/**
	 * Loads each service's sub-item, which must exist. Each of the three flags that is null or
	 * equal to the sub-item's own value becomes NAO_ENUMERADO, so only values that differ from the
	 * sub-item are kept. The collection is changed in place and the same instance is returned.
	 */
	private Collection<StmEmpresaServicoModel> prepareServicoCollection(Collection<StmEmpresaServicoModel> servicoCollection) {
		for(StmEmpresaServicoModel servico : servicoCollection){
			StmServicoAeSubItemModel subItem = this.dao.searchFirstResult(StmServicoAeSubItemModel.class, "FROM StmServicoAeSubItemModel WHERE idServicoAeSubItem = ?", servico.getServicoAeSubItem().getIdServicoAeSubItem());
			if(servico.getIsTomadorObrigatorio() == null || subItem.getIsTomadorObrigatorio().equals(servico.getIsTomadorObrigatorio())){
				servico.setIsTomadorObrigatorio(IsTomadorObrigatorioType.NAO_ENUMERADO);
			}
			
			if(servico.getIsPermiteIsentoImune() == null || subItem.getIsPermiteIsentoImune().equals(servico.getIsPermiteIsentoImune())){
				servico.setIsPermiteIsentoImune(IsPermiteIsentoImuneType.NAO_ENUMERADO);
			}
			
			if(servico.getIsTributaEmOutroMunicipio() == null || subItem.getIsTributaEmOutroMunicipio().equals(servico.getIsTributaEmOutroMunicipio())){
				servico.setIsTributaEmOutroMunicipio(IsTributaEmOutroMunicipioType.NAO_ENUMERADO);
			}
		}
		
		return servicoCollection;
	}

	/**
	 * Works in three passes. It deletes stored services not submitted, or submitted only with
	 * DELETE. It inserts submitted services with INSERT that are not yet stored. It updates
	 * services marked UPDATE. Inserts and updates throw RuntimeException when the company is
	 * marked NAO for main headquarters, and by then the delete pass has already been issued.
	 */
	private void executeEmpresaServico(StmEmpresaModel empresaModel) {
		
		Boolean achou = null;
		Collection<StmEmpresaServicoModel> servEditados = prepareServicoCollection(empresaModel.getEmpresaServicoCollection());
		Collection<StmEmpresaServicoModel> servOriginais = this.dao.search(StmEmpresaServicoModel.class, "FROM StmEmpresaServicoModel WHERE empresa.idEmpresa = ?", empresaModel.getIdEmpresa());
		
		for (StmEmpresaServicoModel original : servOriginais){
			// Stored rows without a sub-item key are never deleted by this pass.
			if (original.getPk().getIdServicoAeSubItem() != null){
				achou = false;
				Integer idOriginal = original.getPk().getIdServicoAeSubItem();
				
				for (StmEmpresaServicoModel editado : servEditados){
					Integer idEditada = editado.getPk().getIdServicoAeSubItem();
					if (idOriginal.equals(idEditada)){
						if (editado.getTpAction() == TpActionType.DELETE){
							continue;
						}
						achou = true;
						break;
					}
				}
				
				if (!achou){
					this.dao.delete(original);
				}
			}
		}
		// Re-read after the deletions so the insert pass only sees rows that remain.
		servOriginais = this.dao.search(StmEmpresaServicoModel.class, "FROM StmEmpresaServicoModel WHERE empresa.idEmpresa = ?", empresaModel.getIdEmpresa());
		for (StmEmpresaServicoModel editado : servEditados){
			if (editado.getPk().getIdServicoAeSubItem() != null){
				achou = false;
				Integer idEditada = editado.getPk().getIdServicoAeSubItem();
				
				for (StmEmpresaServicoModel original : servOriginais){
					Integer idOriginal = original.getPk().getIdServicoAeSubItem();
					if (idEditada.equals(idOriginal)){
						achou = true;
						break;
					}
				}
				
				if (!achou && editado.getTpAction().equals(TpActionType.INSERT)){
					if(IsSedePrincipalType.NAO.equals(empresaModel.getIsSedePrincipal())) {
						throw new RuntimeException("Empresa marcada como sede principal não, não é possível gravar serviços.");
					}
					editado.getPk().setIdEmpresa(empresaModel.getIdEmpresa());
	                editado.getEmpresa().setIdEmpresa(empresaModel.getIdEmpresa());
					this.dao.insert(editado);
				}
			}
		}
		
		// Every service marked UPDATE is written, not only those changed by
		// prepareServicoCollection.
		for (StmEmpresaServicoModel servUpdate : empresaModel.getEmpresaServicoCollection()){
			if (servUpdate.getTpAction().equals(TpActionType.UPDATE)){
				if(IsSedePrincipalType.NAO.equals(empresaModel.getIsSedePrincipal())) {
					throw new RuntimeException("Empresa marcada como sede principal não, não é possível gravar serviços.");
				}
				this.dao.update(servUpdate);
			}
		}
		empresaModel.getEmpresaServicoCollection().clear();
	}

	/**
	 * Reloads the company by id and reads its address from the stored record, ignoring the passed
	 * object's fields.
	 */
	public String getEndereco(StmEmpresaModel empresa) {
		empresa = this.dao.find(StmEmpresaModel.class, empresa.getIdEmpresa());
		return empresa.getDsEndereco();
	}

	/**
	 * Same query as getEmpresaJuridicaByNrInscricaoEmpresa; returns null when no company has that
	 * number.
	 */
	public StmEmpresaModel getEmpresa(Integer nrInscricaoEmpresa) {
		StringBuilder sql = new StringBuilder("FROM StmEmpresaModel WHERE nrInscricaoEmpresa = ?");
		return this.dao.searchFirstResult(StmEmpresaModel.class, sql.toString(), nrInscricaoEmpresa);
	}
	
	/**
	 * Null and empty text are rejected before the check-digit validation runs.
	 */
	public Boolean isValidCnpj(String cnpj) {
		return !TreatNull.getString(cnpj).isEmpty() && ValidaDocumento.ehCnpjValido(cnpj);
	}

	/**
	 * Looks only at the first company found with the CNPJ; the query has no ORDER BY. The CNPJ
	 * counts as taken only when that company's latest status is ATIVA. When no company has it, the
	 * answer is false.
	 */
	public Boolean isCnpjTaken(String cnpj) {
		Boolean retorno = false;
		StringBuilder sql = new StringBuilder();
		sql.append("select empresa ");
		sql.append("from StmEmpresaModel empresa ");
		sql.append("where empresa.pessoaJuridica.cnpj = ? ");
		StmEmpresaModel empresa = this.dao.searchFirstResult(StmEmpresaModel.class, sql.toString(), cnpj);
		if (empresa == null) return false;
		
		StmEmpresaSituacaoModel situacaoEmpresa = this.getEmpresaSituacaoUltima(empresa);
		if (situacaoEmpresa != null && situacaoEmpresa.getStEmpresa().equals(StEmpresaType.ATIVA)){
			retorno = true;
		}
		
		return retorno;
	}
	
	/**
	 * Delegates to EmpresaForaBO's own isCnpjTaken for outside companies.
	 */
	public Boolean oCnpjPertenceAEmpresaDeFora(String cnpj) {
		return new EmpresaForaBO(dao).isCnpjTaken(cnpj);
	}

	/**
	 * Selects companies whose status row at their latest change date has the status given as the
	 * single parameter. If several rows share that latest date, the company matches when any of
	 * them has the status.
	 */
	public StringBuilder getSqlEmpresasAtivas(){
		StringBuilder sql = new StringBuilder();
		sql.append("\tSELECT\t");
		sql.append("\t\tempresa\t");
		sql.append("\tFROM\t");
		sql.append("\t\tStmEmpresaModel empresa\t");
		sql.append("\t\tJOIN empresa.empresaSituacaoCollection situacao\t");
		sql.append("\tWHERE\t");
		sql.append("\t\tsituacao.stEmpresa = ?\t");
		sql.append("\t\tAND situacao.dtAlteracaoSituacao = (\t");
		sql.append("\t\t\tSELECT\t");
		sql.append("\t\t\t\tMAX(situacaoAux.dtAlteracaoSituacao)\t");
		sql.append("\t\t\tFROM\t");
		sql.append("\t\t\t\tStmEmpresaSituacaoModel situacaoAux\t");
		sql.append("\t\t\tWHERE\t");
		sql.append("\t\t\t\tsituacaoAux.empresa.idEmpresa = empresa.idEmpresa\t");
		sql.append("\t)\t");
		return sql;
	}

	/**
	 * A qtMaxElements of 0 returns every active company. Otherwise qtTopElements is the first row
	 * and qtMaxElements the page size.
	 */
	public Collection<StmEmpresaModel> getEmpresasMunicipioAtivas(int qtTopElements, int qtMaxElements) {
		String sql = this.getSqlEmpresasAtivas().toString();
		if( qtMaxElements == 0 ){
			return this.dao.search(StmEmpresaModel.class, sql , StEmpresaType.ATIVA);
        }else{
            return this.dao.paginatedSearch(StmEmpresaModel.class, sql, qtTopElements, qtMaxElements, StEmpresaType.ATIVA);
        }
	}

	public PessoaJuridicaModel getPessoajuridicaByCodPessoa(Integer codPessoa) {
		return this.dao.find(PessoaJuridicaModel.class, codPessoa);
	}

	/**
	 * The process must match both the protocol and inscription numbers and belong to the session's
	 * entity.
	 */
	public Integer getIdProcessoByNrProtocolo(Integer nrProtocolo, Integer nrInscricaoEmpresa) {
		StringBuilder sql = new StringBuilder();
		Collection<Object> parameters = new ArrayList<>();
		sql.append("SELECT processo.idProcesso FROM StpProcessoModel processo");
		sql.append(" WHERE processo.nrProcesso = ?");
		parameters.add(nrProtocolo);
		sql.append(" AND processo.nrInscricaoEmpresa = ?");
		parameters.add(nrInscricaoEmpresa);
		sql.append(" AND processo.entidade.codEntidade = ?");
		parameters.add(this.dao.getAuxSession().getEntidade().getCodEntidade());
		
		return this.dao.searchFirstResult(Integer.class, sql.toString(), parameters.toArray());
	}

	@Override
	public Collection<StmAtividadeModel> buscarAtividadesDaEmpresa(StmEmpresaModel empresa) {
		StringBuilder sql = new StringBuilder();
		sql.append("\tSELECT\t");
		sql.append("\t\tatividade\t");
		sql.append("\tFROM\t");
		sql.append("\t\tStmEmpresaModel empresa\t");
		sql.append("\t\tJOIN empresa.atividadeCollection atividade ");
		sql.append("\tWHERE\t");
		sql.append("\t\tempresa.idEmpresa = ?\t");
		 
		return this.dao.search(StmAtividadeModel.class, sql.toString(), empresa.getIdEmpresa());
	}

	/**
	 * Fills the NIVEL placeholder of one HQL template with each CNAE level in turn, so
	 * "NIVEL.idNIVEL" becomes "SubClasse.idSubClasse", then Classe, Grupo, Divisao and Secao. It
	 * returns the first declared-ISS rate whose value TreatNull.getDouble does not turn into 0.
	 * The chain from subclass up to section must be non-null for each level that is reached.
	 */
	@Override
	public StmImpostoAliquotaModel buscarAliquota(StmImpostoModel imposto, TpPorteType tpPorte, CnaeSubClasseModel subClasse) {
		
		StringBuilder sqlBase = new StringBuilder();
		sqlBase.append(" select ");
		sqlBase.append("  impostoAliquota ");
		sqlBase.append(" from ");
		sqlBase.append("  StmImpostoAliquotaModel impostoAliquota ");
		sqlBase.append("  join impostoAliquota.aliquota aliquota ");
		sqlBase.append("  join impostoAliquota.impostoCnaeNIVELCollection NIVELColl ");
		sqlBase.append("  join NIVELColl.cnaeNIVEL NIVEL ");
		sqlBase.append(" where ");
		sqlBase.append("  impostoAliquota.imposto.idImposto = ? ");
		sqlBase.append("  and impostoAliquota.tpImpostoAliquota = ? ");
		sqlBase.append("  and aliquota.tpPorte = ? ");
		sqlBase.append("  and NIVEL.idNIVEL = ? ");
		
		// replace swaps every occurrence, including inside the alias NIVELColl and the path
		// impostoCnaeNIVELCollection.
		StringBuilder sql = new StringBuilder(sqlBase.toString().replace("NIVEL", "SubClasse"));
		StmImpostoAliquotaModel impostoAliquota = this.dao.searchFirstResult(StmImpostoAliquotaModel.class, sql.toString(), imposto.getIdImposto(), TpImpostoAliquotaType.ISS_DECLARADO, tpPorte, subClasse.getIdSubClasse());
		if (impostoAliquota != null && TreatNull.getDouble(impostoAliquota.getVlAliquotaImposto()) != 0D){
			return impostoAliquota;
		}
		
		sql = new StringBuilder(sqlBase.toString().replace("NIVEL", "Classe"));
		impostoAliquota = this.dao.searchFirstResult(StmImpostoAliquotaModel.class, sql.toString(), imposto.getIdImposto(), TpImpostoAliquotaType.ISS_DECLARADO, tpPorte, subClasse.getClasse().getIdClasse());
		if (impostoAliquota != null && TreatNull.getDouble(impostoAliquota.getVlAliquotaImposto()) != 0D){
			return impostoAliquota;
		}
		
		sql = new StringBuilder(sqlBase.toString().replace("NIVEL", "Grupo"));
		impostoAliquota = this.dao.searchFirstResult(StmImpostoAliquotaModel.class, sql.toString(), imposto.getIdImposto(), TpImpostoAliquotaType.ISS_DECLARADO, tpPorte, subClasse.getClasse().getGrupo().getIdGrupo());
		if (impostoAliquota != null && TreatNull.getDouble(impostoAliquota.getVlAliquotaImposto()) != 0D){
			return impostoAliquota;
		}
		
		sql = new StringBuilder(sqlBase.toString().replace("NIVEL", "Divisao"));
		impostoAliquota = this.dao.searchFirstResult(StmImpostoAliquotaModel.class, sql.toString(), imposto.getIdImposto(), TpImpostoAliquotaType.ISS_DECLARADO, tpPorte, subClasse.getClasse().getGrupo().getDivisao().getIdDivisao());
		if (impostoAliquota != null && TreatNull.getDouble(impostoAliquota.getVlAliquotaImposto()) != 0D){
			return impostoAliquota;
		}
		
		sql = new StringBuilder(sqlBase.toString().replace("NIVEL", "Secao"));
		impostoAliquota = this.dao.searchFirstResult(StmImpostoAliquotaModel.class, sql.toString(), imposto.getIdImposto(), TpImpostoAliquotaType.ISS_DECLARADO, tpPorte, subClasse.getClasse().getGrupo().getDivisao().getSecao().getIdSecao());
		if (impostoAliquota != null && TreatNull.getDouble(impostoAliquota.getVlAliquotaImposto()) != 0D){
			return impostoAliquota;
		}
		
		return null;
	}

	@Override
	public Collection<StmEmpresaAdicionalModel> getEmpresasAdicionais(StmEmpresaModel empresa) {
		StringBuilder sql = new StringBuilder();
		sql.append("\tSELECT\t");
		sql.append("\t\tempresaAdicional\t");
		sql.append("\tFROM\t");
		sql.append("\t\tStmEmpresaModel empresa\t");
		sql.append("\t\tJOIN empresa.empresaAdicionalCollection empresaAdicional ");
		sql.append("\tWHERE\t");
		sql.append("\t\tempresa.idEmpresa = ?\t");
		return this.dao.search(StmEmpresaAdicionalModel.class, sql.toString(), empresa.getIdEmpresa());
	}

	/**
	 * Same CNAE cascade as buscarAliquota, but for ISS_FIXO rates. It joins the rate's AE table
	 * and its bands, and accepts the first rate whose table holds at least one band.
	 */
	@Override
	public StmImpostoAliquotaModel getImpostoFixoCnae(CnaeSubClasseModel subClasse, TpPorteType tpPorte, StmImpostoModel imposto) {
		StringBuilder sqlBase = new StringBuilder();
		sqlBase.append(" select ");
		sqlBase.append("  impostoAliquota ");
		sqlBase.append(" from ");
		sqlBase.append("  StmImpostoAliquotaModel impostoAliquota ");
		sqlBase.append("  join impostoAliquota.aliquota aliquota ");
		sqlBase.append("  join impostoAliquota.tabelaAe tabelaAe ");
		sqlBase.append("  join tabelaAe.tabelaFaixaAeCollection faixas ");
		sqlBase.append("  join impostoAliquota.impostoCnaeNIVELCollection NIVELColl ");
		sqlBase.append("  join NIVELColl.cnaeNIVEL NIVEL ");
		sqlBase.append(" where ");
		sqlBase.append("  impostoAliquota.imposto.idImposto = ? ");
		sqlBase.append("  and impostoAliquota.tpImpostoAliquota = ? ");
		sqlBase.append("  and aliquota.tpPorte = ? ");
		sqlBase.append("  and NIVEL.idNIVEL = ? ");
		
		StringBuilder sql = new StringBuilder(sqlBase.toString().replace("NIVEL", "SubClasse"));
		StmImpostoAliquotaModel impostoAliquota = this.dao.searchFirstResult(StmImpostoAliquotaModel.class, sql.toString(), imposto.getIdImposto(), TpImpostoAliquotaType.ISS_FIXO, tpPorte, subClasse.getIdSubClasse());
		if (impostoAliquota != null && impostoAliquota.getTabelaAe().getTabelaFaixaAeCollection().size() > 0){
			return impostoAliquota;
		}
		
		sql = new StringBuilder(sqlBase.toString().replace("NIVEL", "Classe"));
		impostoAliquota = this.dao.searchFirstResult(StmImpostoAliquotaModel.class, sql.toString(), imposto.getIdImposto(), TpImpostoAliquotaType.ISS_FIXO, tpPorte, subClasse.getClasse().getIdClasse());
		if (impostoAliquota != null && impostoAliquota.getTabelaAe().getTabelaFaixaAeCollection().size() > 0){
			return impostoAliquota;
		}
		
		sql = new StringBuilder(sqlBase.toString().replace("NIVEL", "Grupo"));
		impostoAliquota = this.dao.searchFirstResult(StmImpostoAliquotaModel.class, sql.toString(), imposto.getIdImposto(), TpImpostoAliquotaType.ISS_FIXO, tpPorte, subClasse.getClasse().getGrupo().getIdGrupo());
		if (impostoAliquota != null && impostoAliquota.getTabelaAe().getTabelaFaixaAeCollection().size() > 0){
			return impostoAliquota;
		}
		
		sql = new StringBuilder(sqlBase.toString().replace("NIVEL", "Divisao"));
		impostoAliquota = this.dao.searchFirstResult(StmImpostoAliquotaModel.class, sql.toString(), imposto.getIdImposto(), TpImpostoAliquotaType.ISS_FIXO, tpPorte, subClasse.getClasse().getGrupo().getDivisao().getIdDivisao());
		if (impostoAliquota != null && impostoAliquota.getTabelaAe().getTabelaFaixaAeCollection().size() > 0){
			return impostoAliquota;
		}
		
		sql = new StringBuilder(sqlBase.toString().replace("NIVEL", "Secao"));
		impostoAliquota = this.dao.searchFirstResult(StmImpostoAliquotaModel.class, sql.toString(), imposto.getIdImposto(), TpImpostoAliquotaType.ISS_FIXO, tpPorte, subClasse.getClasse().getGrupo().getDivisao().getSecao().getIdSecao());
		if (impostoAliquota != null && impostoAliquota.getTabelaAe().getTabelaFaixaAeCollection().size() > 0){
			return impostoAliquota;
		}
		
		return null;
	}

	/**
	 * True when the company has a tribute row linked to the tribute of the fee being calculated.
	 */
	@Override
	public boolean isTaxaEmpresa(EmpresaCalcModel empresaCalc, TaxaCalcEmpresaModel taxaCalc) {
		StringBuilder sql = new StringBuilder();
		sql.append(" select ");
		sql.append("  empresaTributo ");
		sql.append(" from ");
		sql.append("  StmEmpresaTributoModel empresaTributo ");
		sql.append(" where ");
		sql.append("  empresaTributo.empresa.idEmpresa = ? ");
		sql.append("  and empresaTributo.tributo.idTributo = ? ");
		
		StmEmpresaTributoModel empresaTributo = this.dao.searchFirstResult(StmEmpresaTributoModel.class, sql.toString(), empresaCalc.getEmpresa().getIdEmpresa(), taxaCalc.getTaxa().getTributo().getIdTributo());
		return empresaTributo != null;
	}

	/**
	 * Appends ORDER BY after the shared template, so at each CNAE level the fee row with the
	 * highest id is taken.
	 */
	@Override
	public StmTaxaAeModel getTaxaAeModel(CnaeSubClasseModel subClasse, TaxaCalcEmpresaModel taxaCalc, TpPorteType tpPorte) {
		StringBuilder sqlBase = this.montarHqlTaxaAeModel();
		sqlBase.append("  order by taxaAe.idTaxaAe DESC  ");
		return montarRetornoTaxaAeModel(subClasse, taxaCalc, tpPorte, sqlBase);
	}

	/**
	 * Tries SubClasse, Classe, Grupo, Divisao and Secao in turn, returning the first fee row whose
	 * AE table has bands, or null. The parameters go in the template's placeholder order: fee id,
	 * size, level id, fiscal year.
	 */
	private StmTaxaAeModel montarRetornoTaxaAeModel(CnaeSubClasseModel subClasse, TaxaCalcEmpresaModel taxaCalc, TpPorteType tpPorte, StringBuilder sqlBase) {
		StringBuilder sql = new StringBuilder(sqlBase.toString().replace("NIVEL", "SubClasse"));
		StmTaxaAeModel taxaAe = this.dao.searchFirstResult(StmTaxaAeModel.class, sql.toString(), taxaCalc.getTaxa().getIdTaxa(), tpPorte, subClasse.getIdSubClasse(), taxaCalc.getTaxa().getNrExercicio());
		if (taxaAe != null && taxaAe.getTabelaAe().getTabelaFaixaAeCollection().size() > 0){
			return taxaAe;
		}
		
		sql = new StringBuilder(sqlBase.toString().replace("NIVEL", "Classe"));
		taxaAe = this.dao.searchFirstResult(StmTaxaAeModel.class, sql.toString(), taxaCalc.getTaxa().getIdTaxa(), tpPorte, subClasse.getClasse().getIdClasse(), taxaCalc.getTaxa().getNrExercicio());
		if (taxaAe != null && taxaAe.getTabelaAe().getTabelaFaixaAeCollection().size() > 0){
			return taxaAe;
		}
		
		sql = new StringBuilder(sqlBase.toString().replace("NIVEL", "Grupo"));
		taxaAe = this.dao.searchFirstResult(StmTaxaAeModel.class, sql.toString(), taxaCalc.getTaxa().getIdTaxa(), tpPorte, subClasse.getClasse().getGrupo().getIdGrupo(), taxaCalc.getTaxa().getNrExercicio());
		if (taxaAe != null && taxaAe.getTabelaAe().getTabelaFaixaAeCollection().size() > 0){
			return taxaAe;
		}
		
		sql = new StringBuilder(sqlBase.toString().replace("NIVEL", "Divisao"));
		taxaAe = this.dao.searchFirstResult(StmTaxaAeModel.class, sql.toString(), taxaCalc.getTaxa().getIdTaxa(), tpPorte, subClasse.getClasse().getGrupo().getDivisao().getIdDivisao(), taxaCalc.getTaxa().getNrExercicio());
		if (taxaAe != null && taxaAe.getTabelaAe().getTabelaFaixaAeCollection().size() > 0){
			return taxaAe;
		}
		
		sql = new StringBuilder(sqlBase.toString().replace("NIVEL", "Secao"));
		taxaAe = this.dao.searchFirstResult(StmTaxaAeModel.class, sql.toString(), taxaCalc.getTaxa().getIdTaxa(), tpPorte, subClasse.getClasse().getGrupo().getDivisao().getSecao().getIdSecao(), taxaCalc.getTaxa().getNrExercicio());
		if (taxaAe != null && taxaAe.getTabelaAe().getTabelaFaixaAeCollection().size() > 0){
			return taxaAe;
		}
		return null;
	}
	
	/**
	 * Ends with the fiscal-year condition and no ORDER BY, so callers can add more conditions and
	 * then their ordering.
	 */
	private StringBuilder montarHqlTaxaAeModel() {
		StringBuilder sqlBase = new StringBuilder();
		sqlBase.append(" select ");
		sqlBase.append("  taxaAe ");
		sqlBase.append(" from ");
		sqlBase.append("  StmTaxaAeModel taxaAe ");
		sqlBase.append("  join taxaAe.taxa taxa ");
		sqlBase.append("  join taxaAe.tabelaAe tabelaAe ");
		sqlBase.append("  join tabelaAe.tabelaFaixaAeCollection faixas ");
		sqlBase.append("  join taxaAe.taxaCnaeNIVELCollection NIVELColl ");
		sqlBase.append("  join NIVELColl.cnaeNIVEL NIVEL ");
		sqlBase.append(" where ");
		sqlBase.append("  taxa.idTaxa = ? ");
		sqlBase.append("  and taxaAe.tpPorteEmpresa = ? ");
		sqlBase.append("  and NIVEL.idNIVEL = ? ");
		sqlBase.append("  and tabelaAe.nrExercicio = ? ");
		return sqlBase;
	}

	/**
	 * Loads every status row of the company, unordered. executeEmpresaSituacao uses it as the set
	 * of ids already stored.
	 */
	private Collection<StmEmpresaSituacaoModel> getEmpresaSituacaoCollection(StmEmpresaModel empresaModel) {
		StringBuilder sql = new StringBuilder();
		sql.append(" FROM ");
		sql.append("  StmEmpresaSituacaoModel situacao ");
		sql.append(" WHERE ");
		sql.append("  situacao.empresa.idEmpresa = ? ");
		return this.dao.search(StmEmpresaSituacaoModel.class, sql.toString(), empresaModel.getIdEmpresa());
	}

	/**
	 * The MEI condition must be appended before the ORDER BY. The size is fixed to NAO_ENUMERADO,
	 * so fee rows are matched on that size value.
	 */
	@Override
	public StmTaxaAeModel getTaxaAeModelParaMei(CnaeSubClasseModel subClasse, TaxaCalcEmpresaModel taxaCalc) {
		StringBuilder sb = this.montarHqlTaxaAeModel();
		sb.append(" AND taxaAe.isTaxaMei = 1 ");
		sb.append("  order by taxaAe.idTaxaAe DESC  ");
		return this.montarRetornoTaxaAeModel(subClasse, taxaCalc, TpPorteType.NAO_ENUMERADO, sb);
	}

	/**
	 * The argument is uppercased and used as a prefix of the uppercased person name. It returns
	 * Object[] rows of inscription number and name, sorted by the trimmed name.
	 */
	public Collection<Object[]> getEmpresasMunicipioParaTelaExtrato(String nmInscricaoMunicipal) {
		
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT empresa.NRINSCRICAOEMPRESA, ");
		sql.append("\t   pessoa.NOME ");
		sql.append("  FROM STM_EMPRESA empresa ");
		sql.append("  JOIN PESSOA pessoa ON (pessoa.CODPESSOA = empresa.CODPESSOAJURIDICA) ");
		sql.append(" WHERE UPPER(pessoa.NOME) LIKE (?)");
		sql.append(" ORDER BY TRIM(pessoa.NOME)");
		
		return this.dao.getEntityManager().createNativeQuery(sql.toString()).setParameter(1, nmInscricaoMunicipal.toUpperCase() + "%").getResultList();
	}
	
	/**
	 * True when at least one ISS entry of the company has a parcel that is not cancelled.
	 */
	public boolean temLancamentoDeIssAtivo(Integer idEmpresa) {
		Collection<StmLancamentoModel> lancamentos = buscarLancamentoDeIssAtivos(idEmpresa);
		
		if (lancamentos.isEmpty()) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Matches normal-incidence entries of the ISSQN tribute with a non-cancelled parcel. The
	 * parcel join can return the same entry once per matching parcel, which does not affect the
	 * emptiness check.
	 */
	private Collection<StmLancamentoModel> buscarLancamentoDeIssAtivos(Integer idEmpresa) {
		StringBuilder hql = new StringBuilder();
		Collection<Object> params = new ArrayList<>();
		
		hql.append(" SELECT lancamento ");
		hql.append(" FROM StmLancamentoModel lancamento  ");
		hql.append(" JOIN lancamento.parcelaCollection parcela ");
		hql.append(" JOIN lancamento.imposto imposto ");
		hql.append(" WHERE lancamento.tpIncidenciaLancamento = ? ");
		params.add(TpIncidenciaLancamentoType.NORMAL);
		
		hql.append(" AND imposto.tributo.tpTributo = ? ");
		params.add(TpTributoType.ISSQN);
		
		hql.append(" AND parcela.stParcela <> ? ");
		params.add(StParcelaType.CANCELADA);
		
		hql.append(" AND lancamento.empresa.idEmpresa = ? ");
		params.add(idEmpresa);
		
		return this.dao.search(StmLancamentoModel.class, hql.toString(), params.toArray());
	}
	
	/**
	 * Reads the flag from the stored row rather than from the passed model. The id is written into
	 * the HQL text.
	 */
	public IsSedePrincipalType buscarIsSedePrincipalNoBanco(StmEmpresaModel empresa){
		return this.dao.buscaResultadoUnico(IsSedePrincipalType.class, " select empresa.isSedePrincipal from StmEmpresaModel empresa where empresa.idEmpresa = " + empresa.getIdEmpresa());
	}
	
	/**
	 * True when some publicity record references a fee with the same id.
	 */
	@Override
	public boolean ehTaxaDePublicidade(StmTaxaModel taxa){
		StringBuilder hql = new StringBuilder();
		hql.append(" SELECT taxa FROM StmPublicidadeModel publicidade JOIN publicidade.taxaAe taxa WHERE taxa.idTaxa = ? ");
		StmTaxaModel taxaAux = getDao().searchFirstResult(StmTaxaModel.class, hql.toString(), taxa.getIdTaxa());
		if(taxaAux != null) return true;
		return false;
	}
	
	/**
	 * Runs only when the submitted accountant has an id and a person. The phone is taken from the
	 * submitted person. When the stored professional's person is a natural person, the phone is
	 * saved on the professional record; otherwise it is saved on the person record.
	 */
	private void updateTelefone(StmEmpresaModel empresa){
		if (empresa.getProfissionalContabil() != null && empresa.getProfissionalContabil().getIdProfissional() != null && empresa.getProfissionalContabil().getPessoa() != null){
			StmProfissionalModel profissionalModel = this.dao.find(StmProfissionalModel.class, empresa.getProfissionalContabil().getIdProfissional());
			PessoaModel pessoa = this.dao.find(PessoaModel.class, profissionalModel.getPessoa().getCodPessoa());
			String telefone = empresa.getProfissionalContabil().getPessoa().getTelefone();
			if (pessoa.ehPessoaFisica()) {
				profissionalModel.setTelefone(telefone);
				this.dao.update(profissionalModel);
			}else {
				pessoa.setTelefone(telefone);
				this.dao.update(pessoa);
			}
		}
		
	}
		
	
	/**
	 * Native join from company to its accounting professional, the professional type, document
	 * type and person. LIKE 'CRC' has no wildcard, so the uppercased document description must be
	 * exactly CRC.
	 */
	public String getNomeContadorEmpresa(Integer idEmpresa){
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT PESSOA.NOME ");
		sql.append("FROM STM_EMPRESA EMPRESA, ");
		sql.append("     STM_PROFISSIONAL PROFISSIONAL, ");
		sql.append("     STM_TIPOPROFISSIONAL TIPO, ");
		sql.append("     STM_TIPODOCUMENTO TD, ");
		sql.append("     PESSOA ");
		sql.append("WHERE EMPRESA.IDEMPRESA = ? ");
		sql.append("  AND EMPRESA.IDPROFISSIONALCONTABIL = PROFISSIONAL.IDPROFISSIONAL ");
		sql.append("  AND PROFISSIONAL.IDTIPOPROFISSIONAL = TIPO.IDTIPOPROFISSIONAL ");
		sql.append("  AND PESSOA.CODPESSOA = PROFISSIONAL.CODPESSOA ");
		sql.append("  AND TIPO.IDTIPODOCUMENTO = TD.IDTIPODOCUMENTO ");
		sql.append("  AND UPPER(TD.DSTIPODOCUMENTO) LIKE 'CRC' ");
				
		return (String) this.dao.searchFirstResultSqlNative(sql.toString(), idEmpresa);
	}

	/**
	 * Case-insensitive exact match on the subclass number.
	 */
	public CnaeSubClasseModel getCnae(CnaeSubClasseModel cnae) {
		String hql = "FROM CnaeSubClasseModel WHERE UPPER(nrSubClasse) = UPPER(?)";
		return this.dao.searchFirstResult(CnaeSubClasseModel.class, hql, cnae.getNrSubClasse());
	}
	
	/**
	 * The treated description is wrapped in % on both sides, so it matches anywhere in the
	 * uppercased description. Results are sorted by subclass number.
	 */
	public Collection<CnaeSubClasseModel> buscaCnaePorSubClasse(String dsSubClasse){
		String sql = " FROM CnaeSubClasseModel WHERE UPPER(dsSubClasse) LIKE ? ORDER BY nrSubClasse";
		return this.dao.search(CnaeSubClasseModel.class, sql, "%" + TreatValueForSearchLike.treatValueParaParametro(dsSubClasse) + "%");
	}
}
