/*
 * Maps an OPERADOR row, the system user, with its login, name, password and password dates, a link
 * to the person behind it and the roles held through WsePapelOperadorModel. The helper methods
 * make login decisions from these fields. The login string marks the two master operators,
 * flagAtivo decides whether the operator may log in, and dataValidadeSenha decides whether the
 * password has expired. The helpers read only the loaded fields and never query the database.
 */
package es.model.sgpm.model;

import es.brucutu.utils.TreatDate;
import es.model.wse.model.WsePapelOperadorModel;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Operador (usuario) do sistema.
 */
@Entity
@Table(name = "OPERADOR")
public class OperadorModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Generated by the database on insert and exposed without a setter, so it stays null on a new
	 * operator until it is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idOperador;

	private String login;

	private String nome;

	private String senha;

	/**
	 * Link stored in CODPESSOA; by JPA default it may be null.
	 */
	@ManyToOne
	@JoinColumn(name = "CODPESSOA")
	private PessoaModel pessoa;

	/**
	 * Inverse side: the role's operador field owns the link, so adding to this collection alone
	 * does not persist a role.
	 */
	@OneToMany(mappedBy = "operador")
	private Collection<WsePapelOperadorModel> papelOperadorCollection;

	/**
	 * Full timestamp of the last password change, unlike dataValidadeSenha, which keeps only the
	 * date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date dataUltimaSenha;

	@Temporal(TemporalType.DATE)
	private Date dataValidadeSenha;

	/**
	 * Counter of failed logins; nothing in this class increments or resets it.
	 */
	private Integer tentativaLoginMalSucedida;

	/**
	 * Read by podeLogar; for example, 0 or 2 makes it return false.
	 */
	private Integer flagAtivo;

	private Integer idParteSistema;

	public Integer getIdOperador() {
		return idOperador;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public PessoaModel getPessoa() {
		return pessoa;
	}

	public void setPessoa(PessoaModel pessoa) {
		this.pessoa = pessoa;
	}

	public Collection<WsePapelOperadorModel> getPapelOperadorCollection() {
		return papelOperadorCollection;
	}

	public void setPapelOperadorCollection(Collection<WsePapelOperadorModel> papelOperadorCollection) {
		this.papelOperadorCollection = papelOperadorCollection;
	}

	public Date getDataUltimaSenha() {
		return dataUltimaSenha;
	}

	public void setDataUltimaSenha(Date dataUltimaSenha) {
		this.dataUltimaSenha = dataUltimaSenha;
	}

	public Date getDataValidadeSenha() {
		return dataValidadeSenha;
	}

	public void setDataValidadeSenha(Date dataValidadeSenha) {
		this.dataValidadeSenha = dataValidadeSenha;
	}

	public Integer getTentativaLoginMalSucedida() {
		return tentativaLoginMalSucedida;
	}

	public void setTentativaLoginMalSucedida(Integer tentativaLoginMalSucedida) {
		this.tentativaLoginMalSucedida = tentativaLoginMalSucedida;
	}

	public Integer getFlagAtivo() {
		return flagAtivo;
	}

	public void setFlagAtivo(Integer flagAtivo) {
		this.flagAtivo = flagAtivo;
	}

	public Integer getIdParteSistema() {
		return idParteSistema;
	}

	public void setIdParteSistema(Integer idParteSistema) {
		this.idParteSistema = idParteSistema;
	}

	/**
	 * @return true para o operador mestre (login esmaster), que ve todas as entidades
	 */
	public boolean isEsMaster() {
		// Putting the constant first means a null login gives false instead of an exception, and
		// "EsMaster" also matches because the test ignores case.
		return "esmaster".equalsIgnoreCase(login);
	}

	/**
	 * @return true para o operador mestre da nota fiscal (login nfsmaestro)
	 */
	public boolean isNfsMaestro() {
		// Same null-safe test as isEsMaster, ignoring case, for the other master login.
		return "nfsmaestro".equalsIgnoreCase(login);
	}

	/**
	 * @return false quando o operador esta inativo (FLAGATIVO diferente de 1; nulo conta como ativo)
	 */
	public boolean podeLogar() {
		// The null check comes first, so the Integer is unboxed only when a value is present.
		return flagAtivo == null || flagAtivo == 1;
	}

	/**
	 * @return true quando a validade da senha e anterior a hoje
	 */
	public boolean aSenhaEstaExpirada() {
		// With no validity date the password never expires. Otherwise the date must be strictly
		// before the value TreatDate.ajustaHoraParaZeroHoras produces from the current calendar,
		// so a validity equal to that value is not yet expired.
		return dataValidadeSenha != null
				&& dataValidadeSenha.before(TreatDate.ajustaHoraParaZeroHoras(TreatDate.getAgoraCalendar()).getTime());
	}
}
