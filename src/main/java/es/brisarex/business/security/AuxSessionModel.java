/*
 * Holds the data of one logged-in user's session as a serializable bean of plain getters and
 * setters, with no checks and no initial values, so every field is null until a setter runs. The
 * only derived results are ehFirebird, ehOracle and ehPostgresql, which read tpSgbd.
 * InspecaoTentativaLogin.registrarTentativaLoginComSucesso reads operadorLogado from an instance
 * to reset the operator's wrong-password count, and does nothing when the session or its operator
 * is null.
 */
package es.brisarex.business.security;

import es.brucutu.business.TpSgdbType;
import es.brucutu.business.menu.ITypeMenu;
import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.OperadorModel;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Collection;
import java.util.Map;

/**
 * Dados da sessao do usuario logado.
 */
public class AuxSessionModel implements Serializable {

	/**
	 * Fixed at 1, so instances serialized before a field change still deserialize; changing this
	 * value makes stored instances fail to read back with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * When null, InspecaoTentativaLogin does not reset any wrong-password count for this session.
	 */
	private OperadorModel operadorLogado;
	/**
	 * Only the three eh methods read this; when it is null all three return false.
	 */
	private TpSgdbType tpSgbd;
	/**
	 * A wrapper, so null is a third state apart from false, and unboxing it in a plain boolean
	 * test throws NullPointerException.
	 */
	private Boolean isAdministrador;
	/**
	 * The setter keeps the caller's collection itself, so later changes to that collection show
	 * through this session.
	 */
	private Collection<ITypeMenu> menuCollection;
	private String nmEntidadeParaPortal;
	private String sgModulo;
	private String nmModulo;
	private EntidadeModel entidade;
	/**
	 * Calendar is mutable and the getter returns the stored instance, so a caller that changes the
	 * returned value changes the session's value too.
	 */
	private Calendar dtLiberacao;
	private Integer nrExercicioCorrente;
	private String nrVersaoBD;
	private String nrVersaoSistema;
	/**
	 * Like isAdministrador, a wrapper that may be null, so compare it with Boolean.TRUE rather
	 * than unboxing it.
	 */
	private Boolean isEsMaster;
	private Integer idPapel;
	private String infoUsuarioLogado;
	private String contextOrigem;
	private String ip;
	private String dsPathLogoEntidade;
	private String caminhoDaPastaReports;
	private String caminhoPastaImages;
	private String caminhoFisicoParaAplicacoesNoServidor;
	private Boolean possuiLinkWebPlano;
	private String linkWebPlano;
	private String urlBase;
	/**
	 * Both maps are stored by reference, as given to the setters; neither is copied or wrapped.
	 */
	private Map<String, String> farolConfiguracao;
	private Map<String, String> farolUsuario;

	public OperadorModel getOperadorLogado() {
		return operadorLogado;
	}

	public void setOperadorLogado(OperadorModel operadorLogado) {
		this.operadorLogado = operadorLogado;
	}

	public TpSgdbType getTpSgbd() {
		return tpSgbd;
	}

	public void setTpSgbd(TpSgdbType tpSgbd) {
		this.tpSgbd = tpSgbd;
	}

	public Boolean getIsAdministrador() {
		return isAdministrador;
	}

	public void setIsAdministrador(Boolean isAdministrador) {
		this.isAdministrador = isAdministrador;
	}

	public Collection<ITypeMenu> getMenuCollection() {
		return menuCollection;
	}

	public void setMenuCollection(Collection<ITypeMenu> menuCollection) {
		this.menuCollection = menuCollection;
	}

	public String getNmEntidadeParaPortal() {
		return nmEntidadeParaPortal;
	}

	public void setNmEntidadeParaPortal(String nmEntidadeParaPortal) {
		this.nmEntidadeParaPortal = nmEntidadeParaPortal;
	}

	public String getSgModulo() {
		return sgModulo;
	}

	public void setSgModulo(String sgModulo) {
		this.sgModulo = sgModulo;
	}

	public String getNmModulo() {
		return nmModulo;
	}

	public void setNmModulo(String nmModulo) {
		this.nmModulo = nmModulo;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public Calendar getDtLiberacao() {
		return dtLiberacao;
	}

	public void setDtLiberacao(Calendar dtLiberacao) {
		this.dtLiberacao = dtLiberacao;
	}

	public Integer getNrExercicioCorrente() {
		return nrExercicioCorrente;
	}

	public void setNrExercicioCorrente(Integer nrExercicioCorrente) {
		this.nrExercicioCorrente = nrExercicioCorrente;
	}

	public String getNrVersaoBD() {
		return nrVersaoBD;
	}

	public void setNrVersaoBD(String nrVersaoBD) {
		this.nrVersaoBD = nrVersaoBD;
	}

	public String getNrVersaoSistema() {
		return nrVersaoSistema;
	}

	public void setNrVersaoSistema(String nrVersaoSistema) {
		this.nrVersaoSistema = nrVersaoSistema;
	}

	public Boolean getIsEsMaster() {
		return isEsMaster;
	}

	public void setIsEsMaster(Boolean isEsMaster) {
		this.isEsMaster = isEsMaster;
	}

	public Integer getIdPapel() {
		return idPapel;
	}

	public void setIdPapel(Integer idPapel) {
		this.idPapel = idPapel;
	}

	public String getInfoUsuarioLogado() {
		return infoUsuarioLogado;
	}

	public void setInfoUsuarioLogado(String infoUsuarioLogado) {
		this.infoUsuarioLogado = infoUsuarioLogado;
	}

	public String getContextOrigem() {
		return contextOrigem;
	}

	public void setContextOrigem(String contextOrigem) {
		this.contextOrigem = contextOrigem;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getDsPathLogoEntidade() {
		return dsPathLogoEntidade;
	}

	public void setDsPathLogoEntidade(String dsPathLogoEntidade) {
		this.dsPathLogoEntidade = dsPathLogoEntidade;
	}

	public String getCaminhoDaPastaReports() {
		return caminhoDaPastaReports;
	}

	public void setCaminhoDaPastaReports(String caminhoDaPastaReports) {
		this.caminhoDaPastaReports = caminhoDaPastaReports;
	}

	public String getCaminhoPastaImages() {
		return caminhoPastaImages;
	}

	public void setCaminhoPastaImages(String caminhoPastaImages) {
		this.caminhoPastaImages = caminhoPastaImages;
	}

	public String getCaminhoFisicoParaAplicacoesNoServidor() {
		return caminhoFisicoParaAplicacoesNoServidor;
	}

	public void setCaminhoFisicoParaAplicacoesNoServidor(String caminhoFisicoParaAplicacoesNoServidor) {
		this.caminhoFisicoParaAplicacoesNoServidor = caminhoFisicoParaAplicacoesNoServidor;
	}

	public Boolean getPossuiLinkWebPlano() {
		return possuiLinkWebPlano;
	}

	public void setPossuiLinkWebPlano(Boolean possuiLinkWebPlano) {
		this.possuiLinkWebPlano = possuiLinkWebPlano;
	}

	public String getLinkWebPlano() {
		return linkWebPlano;
	}

	public void setLinkWebPlano(String linkWebPlano) {
		this.linkWebPlano = linkWebPlano;
	}

	public String getUrlBase() {
		return urlBase;
	}

	public void setUrlBase(String urlBase) {
		this.urlBase = urlBase;
	}

	public Map<String, String> getFarolConfiguracao() {
		return farolConfiguracao;
	}

	public void setFarolConfiguracao(Map<String, String> farolConfiguracao) {
		this.farolConfiguracao = farolConfiguracao;
	}

	public Map<String, String> getFarolUsuario() {
		return farolUsuario;
	}

	public void setFarolUsuario(Map<String, String> farolUsuario) {
		this.farolUsuario = farolUsuario;
	}

	/**
	 * The call runs on the constant, so a null tpSgbd gives false instead of throwing.
	 */
	public boolean ehFirebird() {
		return TpSgdbType.FIREBIRD.equals(tpSgbd);
	}

	public boolean ehOracle() {
		return TpSgdbType.ORACLE.equals(tpSgbd);
	}

	public boolean ehPostgresql() {
		return TpSgdbType.POSTGRESQL.equals(tpSgbd);
	}
}
