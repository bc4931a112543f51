/*
 * Carries one login attempt from the screen, plus the web request, as plain getters and setters.
 * There are two exceptions: the license mode defaults to validating, and getSenhaMd5 derives a
 * hexadecimal MD5 from the typed password. InspecaoTentativaLogin reads getLogin to find the
 * operator whose failed-attempt count must grow when a LoginInvalidoException is thrown.
 */
package es.brisarex.business.security.login;

import es.brucutu.business.TpValidaLicencaType;
import es.model.sgpm.model.EntidadeModel;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.servlet.http.HttpServletRequest;

/**
 * Dados de uma tentativa de login vindos da tela, com o request da sessao web. A licenca e validada a menos que
 * quem chama escolha {@link TpValidaLicencaType#IGNORA_LICENCA}.
 */
public class LoginModel {

	private HttpServletRequest request;

	private String login;

	private String senha;

	private String sgModulo;

	private String nrVersaoProjeto;

	private String nrVersaoSistema;

	private Integer nrExercicio;

	private EntidadeModel entidade;

	private Integer idPapel;

	/**
	 * Starts as VALIDA_LICENCA, so the license is checked unless a caller sets another value;
	 * passing null to the setter removes this default.
	 */
	private TpValidaLicencaType validaLicenca = TpValidaLicencaType.VALIDA_LICENCA;

	public HttpServletRequest getRequest() {
		return request;
	}

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public String getSgModulo() {
		return sgModulo;
	}

	public void setSgModulo(String sgModulo) {
		this.sgModulo = sgModulo;
	}

	public String getNrVersaoProjeto() {
		return nrVersaoProjeto;
	}

	public void setNrVersaoProjeto(String nrVersaoProjeto) {
		this.nrVersaoProjeto = nrVersaoProjeto;
	}

	public String getNrVersaoSistema() {
		return nrVersaoSistema;
	}

	public void setNrVersaoSistema(String nrVersaoSistema) {
		this.nrVersaoSistema = nrVersaoSistema;
	}

	public Integer getNrExercicio() {
		return nrExercicio;
	}

	public void setNrExercicio(Integer nrExercicio) {
		this.nrExercicio = nrExercicio;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public Integer getIdPapel() {
		return idPapel;
	}

	public void setIdPapel(Integer idPapel) {
		this.idPapel = idPapel;
	}

	public TpValidaLicencaType getValidaLicenca() {
		return validaLicenca;
	}

	public void setValidaLicenca(TpValidaLicencaType validaLicenca) {
		this.validaLicenca = validaLicenca;
	}

	/**
	 * @return o MD5 (hexadecimal) da senha digitada, o formato antigo das senhas gravadas; null sem senha
	 */
	public String getSenhaMd5() {
		// Without a password there is nothing to hash. An empty password is not null, so it still
		// gets hashed.
		if (senha == null) {
			return null;
		}
		try {
			// Hashes the UTF-8 bytes, so accented characters are hashed by their UTF-8 encoding
			// and not by any other charset.
			byte[] hash = MessageDigest.getInstance("MD5").digest(senha.getBytes(StandardCharsets.UTF_8));
			// Signum 1 reads the 16-byte digest as a positive number. If its first byte is 0x00,
			// the number prints as only 30 hex digits, and %032x adds back the two leading zeros
			// so the result always has 32 characters.
			return String.format("%032x", new BigInteger(1, hash));
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this checked case is rethrown unchecked
			// instead of being declared.
			throw new IllegalStateException(e);
		}
	}
}
