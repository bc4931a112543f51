/*
 * JPA entity on WSE_LOGACESSO for one operator session. It records when the session began, its
 * last request, the session id string and the IP. Operator, module and entity are many-to-one
 * links through IDOPERADOR, IDMODULO and CODENTIDADE. The active flag is stored as an Integer
 * column, but callers see it only as a boolean, which the accessor pair converts to and from 1 and
 * 0.
 */
package es.model.wse.model;

import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.OperadorModel;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Acesso (sessao) de um operador a um modulo numa entidade.
 */
@Entity
@Table(name = "WSE_LOGACESSO")
public class WseLogAcessoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idLogAcesso;

	private Timestamp dtAcesso;

	private Timestamp dtUltimaRequisicao;

	@ManyToOne
	@JoinColumn(name = "IDOPERADOR")
	private OperadorModel operador;

	@ManyToOne
	@JoinColumn(name = "IDMODULO")
	private WseModuloModel modulo;

	@ManyToOne
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	private String dsSessionId;

	private String nrIp;

	/** 1 enquanto a sessao esta ativa: o HQL compara sessaoAtiva = 1. */
	private Integer sessaoAtiva;


	public Integer getIdLogAcesso() {
		return idLogAcesso;
	}

	public Timestamp getDtAcesso() {
		return dtAcesso;
	}

	public void setDtAcesso(Timestamp dtAcesso) {
		this.dtAcesso = dtAcesso;
	}

	public Timestamp getDtUltimaRequisicao() {
		return dtUltimaRequisicao;
	}

	public void setDtUltimaRequisicao(Timestamp dtUltimaRequisicao) {
		this.dtUltimaRequisicao = dtUltimaRequisicao;
	}

	public OperadorModel getOperador() {
		return operador;
	}

	public void setOperador(OperadorModel operador) {
		this.operador = operador;
	}

	public WseModuloModel getModulo() {
		return modulo;
	}

	public void setModulo(WseModuloModel modulo) {
		this.modulo = modulo;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public String getDsSessionId() {
		return dsSessionId;
	}

	public void setDsSessionId(String dsSessionId) {
		this.dsSessionId = dsSessionId;
	}

	public String getNrIp() {
		return nrIp;
	}

	public void setNrIp(String nrIp) {
		this.nrIp = nrIp;
	}

	/**
	 * Compares against a boxed 1, so a null column reads as inactive instead of failing on
	 * unboxing, and any value other than 1 is also inactive.
	 */
	public boolean isSessaoAtiva() {
		return Integer.valueOf(1).equals(sessaoAtiva);
	}

	/**
	 * Always writes 1 or 0, never null, so once set the stored value round-trips exactly through
	 * isSessaoAtiva.
	 */
	public void setSessaoAtiva(boolean sessaoAtiva) {
		this.sessaoAtiva = sessaoAtiva ? 1 : 0;
	}
}
