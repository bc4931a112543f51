/*
 * Joins a PessoaModel to a StmRespTributarioModel through the IDRESPTRIBUTARIO and CODPESSOA
 * columns, and records whether the person is the principal and what share they hold. The parent's
 * pessoaRespTributarioCollection is the inverse of the respTributario field here, so this entity
 * decides which group a person belongs to.
 */
package es.model.stm.model;

import es.base.BaseLogModel;
import es.model.sgpm.model.PessoaModel;
import es.model.stm.types.IsPessoaRespTribPrincipalType;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Pessoa que compoe um responsavel tributario.
 */
@Entity
@Table(name = "STM_PESSOARESPTRIBUTARIO")
public class StmPessoaRespTributarioModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idPessoaRespTributario;

	/**
	 * Owning side of StmRespTributarioModel.pessoaRespTributarioCollection. Setting this field is
	 * what writes IDRESPTRIBUTARIO; adding the object only to the parent's collection stores
	 * nothing.
	 */
	@ManyToOne
	@JoinColumn(name = "IDRESPTRIBUTARIO")
	private StmRespTributarioModel respTributario;

	@ManyToOne
	@JoinColumn(name = "CODPESSOA")
	private PessoaModel pessoa;

	private IsPessoaRespTribPrincipalType isPessoaRespTribPrincipal;

	/** Percentual da pessoa no responsavel tributario. */
	private Double qtParticipacaoPessoa;

	/**
	 * Null on a new instance until the insert, because the database supplies the identity value.
	 */
	public Integer getIdPessoaRespTributario() {
		return idPessoaRespTributario;
	}

	public StmRespTributarioModel getRespTributario() {
		return respTributario;
	}

	public void setRespTributario(StmRespTributarioModel respTributario) {
		this.respTributario = respTributario;
	}

	public PessoaModel getPessoa() {
		return pessoa;
	}

	public void setPessoa(PessoaModel pessoa) {
		this.pessoa = pessoa;
	}

	public IsPessoaRespTribPrincipalType getIsPessoaRespTribPrincipal() {
		return isPessoaRespTribPrincipal;
	}

	public void setIsPessoaRespTribPrincipal(IsPessoaRespTribPrincipalType isPessoaRespTribPrincipal) {
		this.isPessoaRespTribPrincipal = isPessoaRespTribPrincipal;
	}

	public Double getQtParticipacaoPessoa() {
		return qtParticipacaoPessoa;
	}

	public void setQtParticipacaoPessoa(Double qtParticipacaoPessoa) {
		this.qtParticipacaoPessoa = qtParticipacaoPessoa;
	}
}
