/*
 * Supplies the text values that fill a municipal registration certidão for an empresa, as public
 * String getters. Most getters return "" when the certidão has no empresa and otherwise read the
 * empresa from the certidão on every call. The constructor loads the empresa's last active alvará
 * once through EmpresaBO and keeps it in stmEmpresaAlvaraModel, which the alvará getters read
 * instead of the certidão. Many getters come in pairs that return the same value under two names.
 * Atividade lists are built by getAtividades and getBuscarExerceAtividadeCnaeNoLocal, and the
 * vistoria tables are assembled as HTML from the private montaTag helpers.
 */
package es.brisarex.business.modelodocumento.stm.certidao.empresa;

import es.brucutu.utils.Formatter;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatString;
import es.brucutu.utils.qrcode.GeradorQrCode;
import es.brucutu.utils.qrcode.ImageType;
import es.brucutu.utils.sort.Ordenador;
import es.brisarex.business.empresa.EmpresaBO;
import es.brisarex.business.modelodocumento.stm.certidao.DadosBaseCertidaoCadastroMunicipal;
import es.brisarex.business.security.AuxSessionModel;
import es.model.sgpm.model.SgpmPessoaEntidadeClasseModel;
import es.model.stm.model.StmAtividadeModel;
import es.model.stm.model.StmCertidaoModel;
import es.model.stm.model.StmEmpresaAlvaraModel;
import es.model.stm.model.StmNaturezaVistoriaModel;
import es.model.stm.model.StmProfissionalModel;
import es.model.stm.model.StmVistoriaModel;
import es.model.stm.types.IsExerceAtividadeCnaeNoLocalType;
import es.model.stm.types.IsPermiteMultiplasSedesType;
import es.model.stm.types.IsPontoDeReferenciaType;
import es.model.stm.types.IsPrincipalAtividadeCnaeType;
import es.model.stm.types.IsSedePrincipalType;
import es.model.stm.types.TpImovelEmpresaType;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.EntityManager;

/**
 * The certidao field and getDao come from DadosBaseCertidaoCadastroMunicipal; every getter here
 * reads this.certidao rather than keeping its own copy of the empresa.
 */
public class DadosCertidaoCadastroMunicipalEmpresa extends DadosBaseCertidaoCadastroMunicipal {

	/**
	 * Formats every date this class prints itself as two-digit day and month and four-digit year,
	 * separated by slashes.
	 */
	private SimpleDateFormat dateFmt;
	/**
	 * Built in a field initializer, so it runs after the super constructor has returned and getDao
	 * can supply the base class's DAO, and before the constructor body, which already needs it to
	 * load the alvará.
	 */
	EmpresaBO empresaBO = new EmpresaBO(this.getDao());
	StmEmpresaAlvaraModel stmEmpresaAlvaraModel = new StmEmpresaAlvaraModel();

	public DadosCertidaoCadastroMunicipalEmpresa(StmCertidaoModel certidao, EntityManager entityManager, AuxSessionModel auxSession) {
		super(certidao, entityManager, auxSession);
		// The initial empty model is replaced by the last active alvará, or by null when the
		// certidão has no empresa. The alvará getters treat null as "no alvará" and return "".
		stmEmpresaAlvaraModel = certidao.getEmpresa() == null ? null : empresaBO.getEmpresa(certidao.getEmpresa().getNrInscricaoEmpresa()).obterUltimoAlvaraAtivo();
		// The format is set only after the alvará lookup, which does not use it.
		this.dateFmt = new SimpleDateFormat("dd/MM/yyyy");
		// Sets the inherited certidao field to the same object passed to super, so the getters
		// below read exactly the certidão given here.
		this.certidao = certidao;
	}
	
	/**
	 * Returns the empresa's inscrição number as text.
	 */
	public String getNrInscricaoEmpresa() {
		if(this.certidao.getEmpresa() == null) return "";
		return this.certidao.getEmpresa().getNrInscricaoEmpresa().toString();
	}
	
	/**
	 * Returns the inscrição number, the same value as getNrInscricaoEmpresa.
	 */
	public String getNrControleEmpresa() {
		if(this.certidao.getEmpresa() == null) return "";
		return this.certidao.getEmpresa().getNrInscricaoEmpresa().toString();
	}
	
	/**
	 * Razão social is taken from the pessoa jurídica's nome, the same value getNmEmpresa returns.
	 */
	public String getNmRazaoSocial() {
		if(this.certidao.getEmpresa() == null) return "";
		return this.certidao.getEmpresa().getPessoaJuridica().getNome();
	}
	
	public String getNmEmpresa() {
		if(this.certidao.getEmpresa() == null) return "";
		return this.certidao.getEmpresa().getPessoaJuridica().getNome();
	} 
	
	/**
	 * Returns the CNPJ as stored, without the mask that getNrCnpj applies.
	 */
	public String getCpfCnpjEmpresa() {
		if(this.certidao.getEmpresa() == null) return "";
		return certidao.getEmpresa().getPessoaJuridica().getCnpj();
	}
	
	/**
	 * Returns the requerente's name field, with null turned into "".
	 */
	public String getCnpjCpfRequerente() {
		if(this.certidao.getNmRequerenteCertidao() == null) return "";
		return this.certidao.getNmRequerenteCertidao();
	}
	
	public String getNmFantasia() {
		if(this.certidao.getEmpresa() == null) return "";
		return this.certidao.getEmpresa().getPessoaJuridica().getNomeFantasia();
	}
	
	public String getNmFantasiaEmpresa() {
		if(this.certidao.getEmpresa() == null) return "";
		return this.certidao.getEmpresa().getPessoaJuridica().getNomeFantasia();
	}
	
	/**
	 * Same CNPJ as getCpfCnpjEmpresa, passed through Formatter.maskForCnpj.
	 */
	public String getNrCnpj() {
		if(this.certidao.getEmpresa() == null) return "";
		return Formatter.maskForCnpj(this.certidao.getEmpresa().getPessoaJuridica().getCnpj());
	}
	
	public String getNrInscricaoEstadual() {
		if(this.certidao.getEmpresa() == null) return "";
		return this.certidao.getEmpresa().getPessoaJuridica().getInscricaoEstadual();
	}
	
	/**
	 * A secondary sede, meaning the empresa allows multiple sedes and this one is not the
	 * principal, prints the empresa's own cadastro address; any other case prints the pessoa
	 * jurídica's address. Both flags are compared with equals called on the flag itself, so
	 * neither may be null.
	 */
	public String getDsEndereco() {
		if(this.certidao.getEmpresa() == null) return "";
		if(this.certidao.getEmpresa().getIsPermiteMultiplasSedes().equals(IsPermiteMultiplasSedesType.SIM) && 
		   this.certidao.getEmpresa().getIsSedePrincipal().equals(IsSedePrincipalType.NAO)) {
			return this.certidao.getEmpresa().enderecoCadastro().getDsEnderecoCompleto();
		}
		return this.certidao.getEmpresa().getPessoaJuridica().endereco().getDsEnderecoCompleto();
	}
	
	/**
	 * Same selection rule and result as getDsEndereco.
	 */
	public String getDsEnderecoEmpresa() {
		if(this.certidao.getEmpresa() == null) return "";
		if(this.certidao.getEmpresa().getIsPermiteMultiplasSedes().equals(IsPermiteMultiplasSedesType.SIM) && 
		   this.certidao.getEmpresa().getIsSedePrincipal().equals(IsSedePrincipalType.NAO)) {
			return this.certidao.getEmpresa().enderecoCadastro().getDsEnderecoCompleto();
		}
		return this.certidao.getEmpresa().getPessoaJuridica().endereco().getDsEnderecoCompleto();
	}
	
	/**
	 * Same sede rule as getDsEndereco, but builds address line one followed by a single space and
	 * the CEP, leaving out the municipality.
	 */
	public String getDsEnderecoSemMunicipio() {
		if(this.certidao.getEmpresa() == null) return "";
		if(this.certidao.getEmpresa().getIsPermiteMultiplasSedes().equals(IsPermiteMultiplasSedesType.SIM) && 
		   this.certidao.getEmpresa().getIsSedePrincipal().equals(IsSedePrincipalType.NAO)) {
			return this.certidao.getEmpresa().enderecoCadastro().getDsEnderecoLinhaUm() + " " + this.certidao.getEmpresa().enderecoCadastro().getCep();
		}
		return this.certidao.getEmpresa().getPessoaJuridica().endereco().getDsEnderecoLinhaUm() + " " + this.certidao.getEmpresa().getPessoaJuridica().endereco().getCep();
	}
	
	/**
	 * Same result as getDsEnderecoSemMunicipio.
	 */
	public String getDsEnderecoEmpresaSemMunicipio() {
		if(this.certidao.getEmpresa() == null) return "";
		if(this.certidao.getEmpresa().getIsPermiteMultiplasSedes().equals(IsPermiteMultiplasSedesType.SIM) && 
		   this.certidao.getEmpresa().getIsSedePrincipal().equals(IsSedePrincipalType.NAO)) {
			return this.certidao.getEmpresa().enderecoCadastro().getDsEnderecoLinhaUm() + " " + this.certidao.getEmpresa().enderecoCadastro().getCep();
		}
		return this.certidao.getEmpresa().getPessoaJuridica().endereco().getDsEnderecoLinhaUm() + " " + this.certidao.getEmpresa().getPessoaJuridica().endereco().getCep();
	}
	
	/**
	 * The null type is rejected before the switch because switching on a null enum throws
	 * NullPointerException. Types other than urbano and rural, such as NAO_ENUMERADO, fall to the
	 * default and print "".
	 */
	public String getDsEnderecoLocalizacaoImovel() {
		if(this.certidao.getEmpresa() == null || this.certidao.getEmpresa().getTpImovelEmpresa() == null) return "";
		switch(this.certidao.getEmpresa().getTpImovelEmpresa()) {
			case IMOVEL_URBANO: return this.certidao.getEmpresa().getImovelUrbano().dsEnderecoDoImovel();
			case IMOVEL_RURAL: return this.certidao.getEmpresa().getImovelRural().getDsEndereco();
			default: return "";
		}
	}
	
	/**
	 * Same result as getDsEnderecoLocalizacaoImovel.
	 */
	public String getEnderecoLocalizacaoImovel() {
		if(this.certidao.getEmpresa() == null || this.certidao.getEmpresa().getTpImovelEmpresa() == null) return "";
		switch(this.certidao.getEmpresa().getTpImovelEmpresa()) {
			case IMOVEL_URBANO: return this.certidao.getEmpresa().getImovelUrbano().dsEnderecoDoImovel();
			case IMOVEL_RURAL: return this.certidao.getEmpresa().getImovelRural().getDsEndereco();
			default: return "";
		}
	}
	
	/**
	 * Only an urban imóvel has an esquina. The equals is called on the constant, so a null type
	 * simply yields "".
	 */
	public String getDsEnderecoEsquinaImovel() {
		if(this.certidao.getEmpresa() == null) return "";
		if(TpImovelEmpresaType.IMOVEL_URBANO.equals(this.certidao.getEmpresa().getTpImovelEmpresa())) {
			return this.certidao.getEmpresa().getImovelUrbano().dsEsquina();
		}
		return "";
	}
	
	public String getDsEnderecoEsquina() {
		if(this.certidao.getEmpresa() == null) return "";
		if(TpImovelEmpresaType.IMOVEL_URBANO.equals(this.certidao.getEmpresa().getTpImovelEmpresa())) {
			return this.certidao.getEmpresa().getImovelUrbano().dsEsquina();
		}
		return "";
	}
	
	/**
	 * Picks the urban or rural inscrição number by imóvel type; the null type is guarded before
	 * the switch for the same reason as in getDsEnderecoLocalizacaoImovel.
	 */
	public String getNrInscricaoImovel() {
		if(this.certidao.getEmpresa() == null || this.certidao.getEmpresa().getTpImovelEmpresa() == null) return "";
		
		switch(this.certidao.getEmpresa().getTpImovelEmpresa()) {
			case IMOVEL_URBANO: return this.certidao.getEmpresa().getImovelUrbano().getNrInscricaoImovel().toString();
			case IMOVEL_RURAL: return this.certidao.getEmpresa().getImovelRural().getNrInscricaoImovelRural().toString();
			default: return "";
		}
	}
	
	/**
	 * Each link of the chain is null-checked before the area is read. The pattern "#,##0.00"
	 * groups thousands and keeps two decimals with the default locale's symbols, so 1234.5 becomes
	 * "1.234,50" under Brazilian Portuguese symbols.
	 */
	public String getAreaImovel() {
		if(this.certidao.getEmpresa() == null) return "";
		if(TpImovelEmpresaType.IMOVEL_URBANO.equals(this.certidao.getEmpresa().getTpImovelEmpresa()) && this.certidao.getEmpresa().getImovelUrbano() != null && 
		   this.certidao.getEmpresa().getImovelUrbano().getLote() != null && this.certidao.getEmpresa().getImovelUrbano().getLote().getQtAreaTotalLote() != null) {
			return new DecimalFormat("#,##0.00").format(this.certidao.getEmpresa().getImovelUrbano().getLote().getQtAreaTotalLote());
		} else if(TpImovelEmpresaType.IMOVEL_RURAL.equals(this.certidao.getEmpresa().getTpImovelEmpresa()) && this.certidao.getEmpresa().getImovelRural() != null 
				&& this.certidao.getEmpresa().getImovelRural().getQtAreaTotal() != null) {
			return new DecimalFormat("#,##0.00").format(this.certidao.getEmpresa().getImovelRural().getQtAreaTotal());
		}
		return "";
	}
	
	/**
	 * Uses the same conditions as getAreaImovel, so a unit prints only when an area does. An urban
	 * area is always in square metres; a rural one prints its unit's description, or "" when the
	 * unit is null even though the area still prints.
	 */
	public String getDsTipoAreaImovel() {
		if(this.certidao.getEmpresa() == null) return "";
		if(TpImovelEmpresaType.IMOVEL_URBANO.equals(this.certidao.getEmpresa().getTpImovelEmpresa()) && this.certidao.getEmpresa().getImovelUrbano() != null && 
		   this.certidao.getEmpresa().getImovelUrbano().getLote() != null && this.certidao.getEmpresa().getImovelUrbano().getLote().getQtAreaTotalLote() != null) {
			return "Metros quadrados";
		} else if(TpImovelEmpresaType.IMOVEL_RURAL.equals(this.certidao.getEmpresa().getTpImovelEmpresa()) && this.certidao.getEmpresa().getImovelRural() != null 
			   && this.certidao.getEmpresa().getImovelRural().getQtAreaTotal() != null && this.certidao.getEmpresa().getImovelRural().getTpUnidadeMedida() != null) {
			return this.certidao.getEmpresa().getImovelRural().getTpUnidadeMedida().getDescription();
		}
		return "";
	}
	
	public String getDsTipoImovel() {
		if(this.certidao.getEmpresa() == null) return "";
		// NAO_ENUMERADO, like an unset type, prints as blank rather than as its description.
		if(this.certidao.getEmpresa().getTpImovelEmpresa() == null || TpImovelEmpresaType.NAO_ENUMERADO.equals(this.certidao.getEmpresa().getTpImovelEmpresa())) {
			return "";
		}
		return this.certidao.getEmpresa().getTpImovelEmpresa().getDescription();
	}
	
	/**
	 * The fixed declaration text appears only when the flag is SIM; NAO and null both print "".
	 */
	public String getDsPontoReferencia() {
		if(this.certidao.getEmpresa() == null) return "";
		if(this.certidao.getEmpresa().getIsPontoDeReferencia() == null) return "";
		if(IsPontoDeReferenciaType.SIM.equals(this.certidao.getEmpresa().getIsPontoDeReferencia()))
			return "PONTO DE REFERÊNCIA - O endereço é destinado exclusivamente para correspondência, não realiza no local qualquer atividade comercial ou industrial, carga, descarga, atendimento de clientes, não mantém funcionários ou estoque de produtos e mercadorias.";
		return "";
	}
	
	/**
	 * Same result as getDsPontoReferencia.
	 */
	public String getPontoDeReferencia() {
		if(this.certidao.getEmpresa() == null) return "";
		if(this.certidao.getEmpresa().getIsPontoDeReferencia() == null) return "";
		if(IsPontoDeReferenciaType.SIM.equals(this.certidao.getEmpresa().getIsPontoDeReferencia()))
			return "PONTO DE REFERÊNCIA - O endereço é destinado exclusivamente para correspondência, não realiza no local qualquer atividade comercial ou industrial, carga, descarga, atendimento de clientes, não mantém funcionários ou estoque de produtos e mercadorias.";
		return "";
	}
	
	/**
	 * A characteristic whose value prints as "0" is treated as unset and prints "", like a null
	 * one; any other prints its description in upper case.
	 */
	public String getDsCaracteristicaSede() {
		if(this.certidao.getEmpresa() == null) return "";
		if(this.certidao.getEmpresa().getTpCaractEmpresaSede() == null) return "";
		if(this.certidao.getEmpresa().getTpCaractEmpresaSede().getValue().toString().equals("0")) return "";
		return this.certidao.getEmpresa().getTpCaractEmpresaSede().getDescription().toUpperCase();
	}
	
	/**
	 * Same result as getDsCaracteristicaSede.
	 */
	public String getDsCaracteristicaSedeEmpresa() {
		if(this.certidao.getEmpresa() == null) return "";
		if(this.certidao.getEmpresa().getTpCaractEmpresaSede() == null) return "";
		if(this.certidao.getEmpresa().getTpCaractEmpresaSede().getValue().toString().equals("0")) return "";
		return this.certidao.getEmpresa().getTpCaractEmpresaSede().getDescription().toUpperCase();
	}
	
	/**
	 * Same result as getDsCaracteristicaSede.
	 */
	public String getCaracteristicaSedeEmpresa() {
		if(this.certidao.getEmpresa() == null) return "";
		if(this.certidao.getEmpresa().getTpCaractEmpresaSede() == null) return "";
		if(this.certidao.getEmpresa().getTpCaractEmpresaSede().getValue().toString().equals("0")) return "";
		return this.certidao.getEmpresa().getTpCaractEmpresaSede().getDescription().toUpperCase();
	}
	
	public String getDsTelefone() {
		if(this.certidao.getEmpresa() == null) return "";
		return this.certidao.getEmpresa().getDsTelefone();
	}
	
	/**
	 * Joins the technical professional's name of each atividade with commas and no spaces, then
	 * removes the trailing comma. For three atividades where only two have professionals A and B,
	 * the result is "A,B". A professional linked to several atividades appears once per atividade.
	 */
	public String getNmResponsavelTecnico() {
		if(this.certidao.getEmpresa() == null) return "";
		if(this.certidao.getEmpresa().getAtividadeCollection() == null || this.certidao.getEmpresa().getAtividadeCollection().isEmpty()) return "";
		StringBuilder responsavelTecnico = new StringBuilder();
		for(StmAtividadeModel atividade : this.certidao.getEmpresa().getAtividadeCollection()){
			StmProfissionalModel profissional = atividade.getProfissionalTecnico();
			if(profissional != null) {
				responsavelTecnico.append(profissional.getPessoa().getNome() + ",");
			}
		}
		
		if(responsavelTecnico.length() > 0){
			responsavelTecnico.delete(responsavelTecnico.length()-1, responsavelTecnico.length());
		}
		return responsavelTecnico.toString();
	}
	
	/**
	 * Same result as getNmResponsavelTecnico.
	 */
	public String getResponsavelTecnico() {
		if(this.certidao.getEmpresa() == null) return "";
		if(this.certidao.getEmpresa().getAtividadeCollection() == null || this.certidao.getEmpresa().getAtividadeCollection().isEmpty()) return "";
		StringBuilder responsavelTecnico = new StringBuilder();
		for(StmAtividadeModel atividade : this.certidao.getEmpresa().getAtividadeCollection()){
			StmProfissionalModel profissional = atividade.getProfissionalTecnico();
			if(profissional != null) {
				responsavelTecnico.append(profissional.getPessoa().getNome() + ",");
			}
		}
		
		if(responsavelTecnico.length() > 0){
			responsavelTecnico.delete(responsavelTecnico.length()-1, responsavelTecnico.length());
		}
		return responsavelTecnico.toString();
	}
	
	/**
	 * Looks the contador's name up through EmpresaBO by the empresa id on each call.
	 */
	public String getNmContador() {
		if(this.certidao.getEmpresa() == null) return "";
		return empresaBO.getNomeContadorEmpresa(this.certidao.getEmpresa().getIdEmpresa());
	}
	
	public String getContador() {
		if(this.certidao.getEmpresa() == null) return "";
		return empresaBO.getNomeContadorEmpresa(this.certidao.getEmpresa().getIdEmpresa());
	}
	
	/**
	 * Takes only the first atividade flagged as principal, formatted as "subclass number -
	 * description", then " - professional" when one is set, then the exerce-no-local suffix.
	 * Returns "" when none is flagged. Unlike getNmResponsavelTecnico, the atividade collection is
	 * not checked for null here.
	 */
	public String getDsAtividadePrincipal() {
		if(this.certidao.getEmpresa() == null) return "";
		String dsAtividadePrincipal = "";
		for(StmAtividadeModel atividade : this.certidao.getEmpresa().getAtividadeCollection()) {
			if(IsPrincipalAtividadeCnaeType.SIM.equals(atividade.getIsPrincipalAtividadeCnae())){
				StmProfissionalModel profissional = atividade.getProfissionalTecnico();
				dsAtividadePrincipal = atividade.getSubClasse().getNrSubClasse() + " - " + atividade.getSubClasse().getDsSubClasse() + 
						(profissional == null ? "" : " - " + profissional.getNome()) + getBuscarExerceAtividadeCnaeNoLocal(atividade);
				break;
			}
		}
		return dsAtividadePrincipal;
	}
	
	/**
	 * Same result as getDsAtividadePrincipal.
	 */
	public String getDsAtividadePrincipalEmpresa() {
		if(this.certidao.getEmpresa() == null) return "";
		String dsAtividadePrincipal = "";
		for(StmAtividadeModel atividade : this.certidao.getEmpresa().getAtividadeCollection()) {
			if(IsPrincipalAtividadeCnaeType.SIM.equals(atividade.getIsPrincipalAtividadeCnae())){
				StmProfissionalModel profissional = atividade.getProfissionalTecnico();
				dsAtividadePrincipal = atividade.getSubClasse().getNrSubClasse() + " - " + atividade.getSubClasse().getDsSubClasse() + 
						(profissional == null ? "" : " - " + profissional.getNome()) + getBuscarExerceAtividadeCnaeNoLocal(atividade);
				break;
			}
		}
		return dsAtividadePrincipal;
	}
	
	/**
	 * Lists every atividade, separated by ", ", without professional names. An empty collection
	 * leaves the string blank, which then becomes "Não definidas".
	 */
	public String getDsAtividadesComCnae() {
		if(this.certidao.getEmpresa() == null) return "";
		String dsAtividades = "";
		for(StmAtividadeModel atividade : this.certidao.getEmpresa().getAtividadeCollection()) {
			if(!dsAtividades.equals("")) dsAtividades += ", ";
			dsAtividades += atividade.getSubClasse().getNrSubClasse() + " - " + atividade.getSubClasse().getDsSubClasse() + getBuscarExerceAtividadeCnaeNoLocal(atividade);
		}
		if(TreatString.isBlank(dsAtividades)) dsAtividades = "Não definidas";
		return dsAtividades;
	}
	
	/**
	 * Same output as getDsAtividadesTresPrimeiras: at most three atividades, each followed by an
	 * extra blank line.
	 */
	public String getDsAtividadesEmpresa() {
		if(this.certidao.getEmpresa() == null) return "";
		return getAtividades(3, Boolean.TRUE);
	}
	
	public String getDsAtividadesTresPrimeiras() {
		if(this.certidao.getEmpresa() == null) return "";
		return getAtividades(3, Boolean.TRUE);
	}
	
	/**
	 * At most five atividades; getDsAtividadesEmpresaCincoPrimeiras returns the same.
	 */
	public String getDsAtividadesCincoPrimeiras() {
		if(this.certidao.getEmpresa() == null) return "";
		return getAtividades(5, Boolean.TRUE);
	}
	
	public String getDsAtividadesEmpresaCincoPrimeiras() {
		if(this.certidao.getEmpresa() == null) return "";
		return getAtividades(5, Boolean.TRUE);
	}
	
	/**
	 * At most six atividades; getDsAtividadesEmpresaSeisPrimeiras returns the same.
	 */
	public String getDsAtividadesSeisPrimeiras() {
		if(this.certidao.getEmpresa() == null) return "";
		return getAtividades(6, Boolean.TRUE);
	}
	
	public String getDsAtividadesEmpresaSeisPrimeiras() {
		if(this.certidao.getEmpresa() == null) return "";
		return getAtividades(6, Boolean.TRUE);
	}
	
	/**
	 * At most ten atividades; getDsAtividadesEmpresaDezPrimeiras returns the same.
	 */
	public String getDsAtividadesDezPrimeiras() {
		if(this.certidao.getEmpresa() == null) return "";
		return getAtividades(10, Boolean.TRUE);
	}
	
	public String getDsAtividadesEmpresaDezPrimeiras() {
		if(this.certidao.getEmpresa() == null) return "";
		return getAtividades(10, Boolean.TRUE);
	}
	
	/**
	 * A maxIndex of 0 removes the limit.
	 */
	public String getDsAtividadesTodas() {
		if(this.certidao.getEmpresa() == null) return "";
		return getAtividades(0, Boolean.TRUE);
	}
	
	public String getDsAtividadesEmpresaTodas() {
		
		if(this.certidao.getEmpresa() == null) return "";
		return getAtividades(0, Boolean.TRUE);
	}
	
	/**
	 * Every atividade, but pularLinha FALSE leaves out the extra blank line after each one.
	 */
	public String getDsAtividadesTodasSemEspaco() {
		if(this.certidao.getEmpresa() == null) return "";
		return getAtividades(0, Boolean.FALSE);
	}
	
	public String getDsAtividadesEmpresaTodasSemEspaco() {
		if(this.certidao.getEmpresa() == null) return "";
		return getAtividades(0, Boolean.FALSE);
	}
	
	/**
	 * Skips the principal atividade and lists all others with no limit, each indented by two
	 * spaces and ending in ". <br/>".
	 */
	public String getDsAtividadesSecundariasTodas() {
		if(this.certidao.getEmpresa() == null) return ""; 
		StringBuilder atividades = new StringBuilder();
		for(StmAtividadeModel atividade : this.certidao.getEmpresa().getAtividadeCollection()) {
			if(IsPrincipalAtividadeCnaeType.SIM.equals(atividade.getIsPrincipalAtividadeCnae())) continue;
			StmProfissionalModel profissional = atividade.getProfissionalTecnico();
			atividades.append("  ").append(atividade.getSubClasse().getNrSubClasse()).append(" - ").append(atividade.getSubClasse().getDsSubClasse())
					  .append((profissional == null ? "" : " - " + profissional.getNome())).append(getBuscarExerceAtividadeCnaeNoLocal(atividade)).append(". <br/>");
		}
		return atividades.toString();
	}
	
	/**
	 * Same result as getDsAtividadesSecundariasTodas.
	 */
	public String getDsAtividadesSecundarias() {
		if(this.certidao.getEmpresa() == null) return ""; 
		StringBuilder atividades = new StringBuilder();
		for(StmAtividadeModel atividade : this.certidao.getEmpresa().getAtividadeCollection()) {
			if(IsPrincipalAtividadeCnaeType.SIM.equals(atividade.getIsPrincipalAtividadeCnae())) continue;
			StmProfissionalModel profissional = atividade.getProfissionalTecnico();
			atividades.append("  ").append(atividade.getSubClasse().getNrSubClasse()).append(" - ").append(atividade.getSubClasse().getDsSubClasse())
					  .append((profissional == null ? "" : " - " + profissional.getNome())).append(getBuscarExerceAtividadeCnaeNoLocal(atividade)).append(". <br/>");
		}
		return atividades.toString();
	}
	
	/**
	 * The opening date from EmpresaBO goes to dateFmt without the null check that the alvará dates
	 * get.
	 */
	public String getDtAbertura() {
		if(this.certidao.getEmpresa() == null) return "";
		return dateFmt.format(empresaBO.getDataAberturaEmpresa(this.certidao.getEmpresa()));
	}
	
	public String getDtAberturaEmpresa() {
		if(this.certidao.getEmpresa() == null) return "";
		return dateFmt.format(empresaBO.getDataAberturaEmpresa(this.certidao.getEmpresa()));
	}
	
	public String getStSituacaoAtual() {
		if(this.certidao.getEmpresa() == null) return "";
		return this.certidao.getEmpresa().getEmpresaSituacaoAtual().getDescricaoSituacao();
	}
	
	/**
	 * Formats the date on which the current situação was set.
	 */
	public String getDtSituacaoAtual() {
		if(this.certidao.getEmpresa() == null) return "";
		return dateFmt.format(this.certidao.getEmpresa().getEmpresaSituacaoAtual().getDtAlteracaoSituacao());
	}
	
	public String getDsHorarioFuncionamento() {
		if(this.certidao.getEmpresa() == null) return "";
		return this.certidao.getEmpresa().dsHorarioFuncionamento();
	}
	
	/**
	 * The only empresa text in this group that is passed through TreatNull.getString before it is
	 * returned.
	 */
	public String getDsAtividadeDetalhada() {
		if(this.certidao.getEmpresa() == null) return "";
		return TreatNull.getString(this.certidao.getEmpresa().getDsAtividadeDetalhada());
	}
	
	/**
	 * Builds an HTML table of the vistorias still in force, showing only the newest of each
	 * natureza. Returns "" when the empresa has no vistorias or none is in force, so the certidão
	 * shows no empty table.
	 */
	public String getTbVistorias() {
		if(this.certidao.getEmpresa() == null) return "";
		if(this.certidao.getEmpresa().getVistoriaCollection() == null || this.certidao.getEmpresa().getVistoriaCollection().isEmpty()) return "";
		
		StringBuilder tbVistoria = new StringBuilder();
		Collection<StmVistoriaModel> vistorias = new ArrayList<StmVistoriaModel>();
		// The current time is read once so that every vistoria is compared against the same
		// instant.
		Date dataAtual = TreatDate.getAgoraTimestamp();
		
		for(StmVistoriaModel vistoria : this.certidao.getEmpresa().getVistoriaCollection()) {
			// The validity date is moved to 23:59 so a vistoria still counts on its last valid
			// day: one expiring today and checked at 15:00 compares against 23:59 today and is
			// kept.
			Date dataValidadeVistoria = TreatDate.ajustaHoraPara23e59(vistoria.getDtValidadeVistoria());
			
			// Cancelled vistorias are dropped even while they are still within their validity.
			if (dataAtual.before(dataValidadeVistoria) && vistoria.getDtCancelamento() == null) {
				vistorias.add(vistoria);
			}
		}
		
		if (vistorias.isEmpty()) return "";
		
		tbVistoria.append(montaTagOpenTable());
		tbVistoria.append(montaTagOpenTr());
		// The title is written straight inside a row, with no cell tag around it.
		tbVistoria.append("Vistorias");
		tbVistoria.append(montaTagCloseTr());
		tbVistoria.append(montaTagOpenTr());
		// The style argument carries its own single quotes because montaTagTh inserts it verbatim
		// after "style=".
		tbVistoria.append(montaTagTh("Data", "'width: 50px; text-align: left';"));
		tbVistoria.append(montaTagTh("Natureza", "'width: 200px; text-align: left';"));
		tbVistoria.append(montaTagTh("Laudo", "'width: 70px; text-align: left';"));
		tbVistoria.append(montaTagTh("Validade", "'width: 50px; text-align: left';"));
		tbVistoria.append(montaTagCloseTr());
		
		// only the most recent vistoria of each natureza is listed
		Set<Integer> naturezas = new HashSet<Integer>();
		// Sorting by dtVistoria, newest first, makes the first row met for each natureza the
		// latest one, which the seen-set below relies on.
		vistorias = Ordenador.ordenarDesc(vistorias, new String[]{"dtVistoria"});
		for(StmVistoriaModel vistoria : vistorias) {
			StmNaturezaVistoriaModel natureza = vistoria.getNaturezaVistoria();
			// Vistorias with no natureza are left out of the table entirely.
			if(natureza != null) {
				if(naturezas.contains(natureza.getIdNaturezaVistoria())) continue;
				tbVistoria.append(montaTagOpenTr());
				tbVistoria.append(montaTagTd(TreatDate.formatar(vistoria.getDtVistoria(), "dd/MM/yyyy"), "'text-align: left;'"));
				tbVistoria.append(montaTagTd(natureza.getNmNaturezaVistoria(), "'text-align: left;'"));
				tbVistoria.append(montaTagTd(vistoria.getNmLaudo(), "'text-align: left;'"));
				tbVistoria.append(montaTagTd(TreatDate.formatar(vistoria.getDtValidadeVistoria(), "dd/MM/yyyy"), "'text-align: left;'"));
				// Recording the natureza id makes every later, older vistoria of that natureza
				// skip at the contains check above.
				naturezas.add(vistoria.getNaturezaVistoria().getIdNaturezaVistoria());
				tbVistoria.append(montaTagCloseTr());
			}
		}
		tbVistoria.append(montaTagCloseTable());
		return tbVistoria.toString();
	}
	
	/**
	 * Same filtering, ordering, one-row-per-natureza rule and HTML as getTbVistorias.
	 */
	public String getTbUltimasVistoriasEmpresa() {
		if(this.certidao.getEmpresa() == null) return "";
		if(this.certidao.getEmpresa().getVistoriaCollection() == null || this.certidao.getEmpresa().getVistoriaCollection().isEmpty()) return "";
		
		StringBuilder tbVistoria = new StringBuilder();
		Collection<StmVistoriaModel> vistorias = new ArrayList<StmVistoriaModel>();
		Date dataAtual = TreatDate.getAgoraTimestamp();
		
		for(StmVistoriaModel vistoria : this.certidao.getEmpresa().getVistoriaCollection()) {
			Date dataValidadeVistoria = TreatDate.ajustaHoraPara23e59(vistoria.getDtValidadeVistoria());
			
			if (dataAtual.before(dataValidadeVistoria) && vistoria.getDtCancelamento() == null) {
				vistorias.add(vistoria);
			}
		}
		
		if (vistorias.isEmpty()) return "";
		
		tbVistoria.append(montaTagOpenTable());
		tbVistoria.append(montaTagOpenTr());
		tbVistoria.append("Vistorias");
		tbVistoria.append(montaTagCloseTr());
		tbVistoria.append(montaTagOpenTr());
		tbVistoria.append(montaTagTh("Data", "'width: 50px; text-align: left';"));
		tbVistoria.append(montaTagTh("Natureza", "'width: 200px; text-align: left';"));
		tbVistoria.append(montaTagTh("Laudo", "'width: 70px; text-align: left';"));
		tbVistoria.append(montaTagTh("Validade", "'width: 50px; text-align: left';"));
		tbVistoria.append(montaTagCloseTr());
		
		Set<Integer> naturezas = new HashSet<Integer>();
		vistorias = Ordenador.ordenarDesc(vistorias, new String[]{"dtVistoria"});
		for(StmVistoriaModel vistoria : vistorias) {
			StmNaturezaVistoriaModel natureza = vistoria.getNaturezaVistoria();
			if(natureza != null) {
				if(naturezas.contains(natureza.getIdNaturezaVistoria())) continue;
				tbVistoria.append(montaTagOpenTr());
				tbVistoria.append(montaTagTd(TreatDate.formatar(vistoria.getDtVistoria(), "dd/MM/yyyy"), "'text-align: left;'"));
				tbVistoria.append(montaTagTd(natureza.getNmNaturezaVistoria(), "'text-align: left;'"));
				tbVistoria.append(montaTagTd(vistoria.getNmLaudo(), "'text-align: left;'"));
				tbVistoria.append(montaTagTd(TreatDate.formatar(vistoria.getDtValidadeVistoria(), "dd/MM/yyyy"), "'text-align: left;'"));
				naturezas.add(vistoria.getNaturezaVistoria().getIdNaturezaVistoria());
				tbVistoria.append(montaTagCloseTr());
			}
		}
		tbVistoria.append(montaTagCloseTable());
		return tbVistoria.toString();
	}
	
	/**
	 * Formats the used area with the same "#,##0.00" pattern as getAreaImovel, or returns "" when
	 * it is not set.
	 */
	public String getAreaUtilizada() {
		if(this.certidao.getEmpresa() == null) return "";
		String qtdeAreaUtilizada = "";
		if(this.certidao.getEmpresa().getQtAreaUtilizada() != null){
			qtdeAreaUtilizada = new DecimalFormat("#,##0.00").format(this.certidao.getEmpresa().getQtAreaUtilizada());
		}
		return qtdeAreaUtilizada;
	}
	
	/**
	 * Writes one line per entidade de classe of the pessoa jurídica, as registration code, a space
	 * and the entity type's name, each ended by a newline. The collection itself is not
	 * null-checked.
	 */
	public String getEntidadeClasse() {
		if(this.certidao.getEmpresa() == null) return "";
		StringBuilder sb = new StringBuilder();
		Collection<SgpmPessoaEntidadeClasseModel> pessoaEntidades = this.certidao.getEmpresa().getPessoaJuridica().getPessoaEntidadeClasseCollection();
			
		for(SgpmPessoaEntidadeClasseModel pessoaEntidade : pessoaEntidades){
			sb.append(pessoaEntidade.getCodRegistro() + " " + pessoaEntidade.getTipoEntidadeClasse().getNome() + "\n");	
		}
		return sb.toString();
	}
	
	
	/**
	 * Each alvará getter returns "" when the constructor found no alvará, that is, when the
	 * certidão has no empresa.
	 */
	public String getNrAlvara() {
		if(this.stmEmpresaAlvaraModel != null) {
			return this.stmEmpresaAlvaraModel.getNrAlvara();
		}
		return "";
	}
	/**
	 * Returns the alvará's exercício year as text.
	 */
	public String getNrExercicioAlvara() {
		if(this.stmEmpresaAlvaraModel != null) {
			return this.stmEmpresaAlvaraModel.getNrExercicio().toString();
		}
		return "";
	}
	/**
	 * Returns the description of the alvará's status.
	 */
	public String getStAlvara() {
		if(this.stmEmpresaAlvaraModel != null) {
			return this.stmEmpresaAlvaraModel.getStAlvara().getDescription();
		}
		return "";
	}
	public String getNrProtocoloAlvara() {
		if(this.stmEmpresaAlvaraModel != null) {
			return this.stmEmpresaAlvaraModel.getNrProtocoloAlvara();
		}
		return "";
	}
	/**
	 * The date is null-checked before formatting, so an alvará without a protocol date prints "".
	 */
	public String getDtProtocoloAlvara() {
		if(this.stmEmpresaAlvaraModel != null) {
			if(this.stmEmpresaAlvaraModel.getDtProtocoloAlvara() == null) { return ""; }
			return dateFmt.format(this.stmEmpresaAlvaraModel.getDtProtocoloAlvara());
		}
		return "";
	}
	/**
	 * Reads the same protocol date as getDtProtocoloAlvara and gives the same result.
	 */
	public String getDtProtocoloAlvaraOriginal() {
		if(this.stmEmpresaAlvaraModel != null) {
			if(this.stmEmpresaAlvaraModel.getDtProtocoloAlvara() == null) { return ""; }
			return dateFmt.format(this.stmEmpresaAlvaraModel.getDtProtocoloAlvara());
		}
		return "";
	}
	public String getDtAlteracaoAlvara() {
		if(this.stmEmpresaAlvaraModel != null) {
			if(this.stmEmpresaAlvaraModel.getDtAlteracaoAlvara() == null) { return ""; }
			return dateFmt.format(this.stmEmpresaAlvaraModel.getDtAlteracaoAlvara());
		}
		return "";
	}
	public String getDtValidadeAlvara() {
		if(this.stmEmpresaAlvaraModel != null) {
			if(this.stmEmpresaAlvaraModel.getDtValidadeAlvara() == null) { return ""; }
			return dateFmt.format(this.stmEmpresaAlvaraModel.getDtValidadeAlvara());
		}
		return "";
	}
	/**
	 * The alvará date printed here is its creation date.
	 */
	public String getDtAlvara() {
		if(this.stmEmpresaAlvaraModel != null) {
			if(this.stmEmpresaAlvaraModel.getDataCriacao() == null) { return ""; }
			return dateFmt.format(this.stmEmpresaAlvaraModel.getDataCriacao());
		}
		return "";
	}
	public String getDsObservacoesAlvara() {
		if(this.stmEmpresaAlvaraModel != null) {
			return this.stmEmpresaAlvaraModel.getDsObservacaoAlvara();
		}
		return "";
	}
	public String getNrLivroAlvara() {
		if(this.stmEmpresaAlvaraModel != null) {
			return this.stmEmpresaAlvaraModel.getNrLivroAlvara();
		}
		return "";
	}
	public String getNrFolhaAlvara() {
		if(this.stmEmpresaAlvaraModel != null) {
			return this.stmEmpresaAlvaraModel.getNrFolhaAlvara();
		}
		return "";
	}
	public String getNrCertidaoBaixaAlvara() {
		if(this.stmEmpresaAlvaraModel != null) {
			return this.stmEmpresaAlvaraModel.getNrCertidaoBaixaAlvara();
		}
		return "";
	}
	public String getCdAutenticacaoAlvara() {
		if(this.stmEmpresaAlvaraModel != null) {
			return this.stmEmpresaAlvaraModel.getCdAutenticacao();
		}
		return "";
	}
	/**
	 * Independent of the empresa: it reads the certidão's own exercício and returns "" when that
	 * is null.
	 */
	public String getNrExercicioCertidao() {
		if(this.certidao.getNrExercicioCertidao() == null) return "";
		return this.certidao.getNrExercicioCertidao().toString();
	}

	// maxIndex 0 lists every atividade
	private String getAtividades(Integer maxIndex, Boolean pularLinha) {
		String atividades = "";
		Integer cont = 1;
		for(StmAtividadeModel atividade : this.certidao.getEmpresa().getAtividadeCollection()){
			StmProfissionalModel profissional = atividade.getProfissionalTecnico();
			atividades += "  " + atividade.getSubClasse().getNrSubClasse() + " - " + atividade.getSubClasse().getDsSubClasse() + 
						  (profissional == null ? "" : " - " + profissional.getNome()) + getBuscarExerceAtividadeCnaeNoLocal(atividade) + ". <br/>";
			if(pularLinha) atividades += "<br/>";
			// With no limit the counter is never advanced or compared, so the loop runs over the
			// whole collection.
			if(maxIndex.equals(0)) continue;
			if(cont.equals(maxIndex)) break;
			cont++;
		}
		return atividades;
	}

	private String montaTagCloseTable() {
		return "</table>";
	}

	private String montaTagCloseTr() {
		return "</tr>";
	}

	private String montaTagOpenTable() {
		// Fixed-width table with no border, used for both vistoria tables.
		return "<table cellpadding='0' cellspacing='0' style='border-style: none; border-width: 0px; width: 710px; font-size: 12px;' >";
	}

	private String montaTagOpenTr() {
		return "<tr>";
	}
	
	/**
	 * The style is appended after "style=" exactly as given, so callers must supply the quotes; a
	 * null style leaves the attribute out.
	 */
	private String montaTagTd(String texto, String style) {
		String td = "<td";
		if(style != null) td += " style=" + style;
		return td + ">" + texto + "</td>";
	}

	private String montaTagTh(String texto, String style) {
		String th ="<th";
		if(style != null) th += " style=" + style;
		return th + ">" + texto + "</th>";
	}
	
	/**
	 * Suffix added to atividade descriptions. A null or NAO_ENUMERADO flag prints "Não informado"
	 * instead of the type's description.
	 */
	private String getBuscarExerceAtividadeCnaeNoLocal(StmAtividadeModel atividade) {
		if (atividade.getIsExerceAtividadeCnaeNoLocal() != null && !atividade.getIsExerceAtividadeCnaeNoLocal().equals(IsExerceAtividadeCnaeNoLocalType.NAO_ENUMERADO)) {
			return " - Exerce no Local: " + atividade.getIsExerceAtividadeCnaeNoLocal().getDescription();
		}
		return " - Exerce no Local: Não informado";
	}
	
	@Override
	public String getQrCode() {
		if (this.certidao.getLinkQrCode() == null)
			return "";
		return GeradorQrCode.from(this.certidao.getLinkQrCode()).withSize(150, 150).to(ImageType.PNG).toBase64HtmlImage();
	}
}
