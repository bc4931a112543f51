/*
 * Links one PessoaModel to one StmPosseModel through the IDPOSSE and CODPESSOA columns, and adds a
 * principal flag and a participation share. StmPosseModel.principal() scans these links and
 * returns the pessoa of the first one flagged SIM.
 */
package es.model.stm.model;

import es.model.sgpm.model.PessoaModel;
import es.model.stm.types.IsPessoaPossePrincipalType;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Pessoa de uma posse; a principal e o proprietario do imovel.
 */
@Entity
@Table(name = "STM_PESSOAPOSSE")
public class StmPessoaPosseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idPessoaPosse;

	/**
	 * Owning side of StmPosseModel.pessoaPosseCollection. IDPOSSE is written from this field, so a
	 * link that is only added to that collection is not stored.
	 */
	@ManyToOne
	@JoinColumn(name = "IDPOSSE")
	private StmPosseModel posse;

	@ManyToOne
	@JoinColumn(name = "CODPESSOA")
	private PessoaModel pessoa;

	/**
	 * StmPosseModel.principal() calls equals on the SIM constant, so a null value here counts as
	 * not principal and does not throw.
	 */
	private IsPessoaPossePrincipalType isPessoaPossePrincipal;

	/** Percentual da pessoa na posse. */
	private Double qtParticipacaoPessoa;

	/**
	 * Null until the row is inserted, because IDENTITY generation lets the database assign the
	 * key.
	 */
	public Integer getIdPessoaPosse() {
		return idPessoaPosse;
	}

	public StmPosseModel getPosse() {
		return posse;
	}

	public void setPosse(StmPosseModel posse) {
		this.posse = posse;
	}

	public PessoaModel getPessoa() {
		return pessoa;
	}

	public void setPessoa(PessoaModel pessoa) {
		this.pessoa = pessoa;
	}

	public IsPessoaPossePrincipalType getIsPessoaPossePrincipal() {
		return isPessoaPossePrincipal;
	}

	public void setIsPessoaPossePrincipal(IsPessoaPossePrincipalType isPessoaPossePrincipal) {
		this.isPessoaPossePrincipal = isPessoaPossePrincipal;
	}

	public Double getQtParticipacaoPessoa() {
		return qtParticipacaoPessoa;
	}

	public void setQtParticipacaoPessoa(Double qtParticipacaoPessoa) {
		this.qtParticipacaoPessoa = qtParticipacaoPessoa;
	}
}
