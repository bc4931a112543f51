/*
 * JPA entity for one item inside a building characteristic, mapped to STM_ITEMCARACTEDIFICACAO.
 * Each item points to its parent StmCaractEdificacaoModel and has a number and a name.
 */
package es.model.stm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Item de uma caracteristica de edificacao (ex.: estrutura de concreto).
 */
@Entity
@Table(name = "STM_ITEMCARACTEDIFICACAO")
public class StmItemCaractEdificacaoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database identity column fills this on insert. It stays null before persisting and has
	 * no setter.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idItemCaractEdificacao;

	/**
	 * Foreign key IDCARACTEDIFICACAO to the parent characteristic. Many items share one
	 * characteristic.
	 */
	@ManyToOne
	@JoinColumn(name = "IDCARACTEDIFICACAO")
	private StmCaractEdificacaoModel caractEdificacao;

	/**
	 * Item number. Nothing here enforces that it is unique within the characteristic.
	 */
	private Integer nrItemCaractEdificacao;

	/**
	 * Display name of the item. It may be null.
	 */
	private String nmItemCaractEdificacao;

	public Integer getIdItemCaractEdificacao() {
		return idItemCaractEdificacao;
	}

	public StmCaractEdificacaoModel getCaractEdificacao() {
		return caractEdificacao;
	}

	public void setCaractEdificacao(StmCaractEdificacaoModel caractEdificacao) {
		this.caractEdificacao = caractEdificacao;
	}

	public Integer getNrItemCaractEdificacao() {
		return nrItemCaractEdificacao;
	}

	public void setNrItemCaractEdificacao(Integer nrItemCaractEdificacao) {
		this.nrItemCaractEdificacao = nrItemCaractEdificacao;
	}

	public String getNmItemCaractEdificacao() {
		return nmItemCaractEdificacao;
	}

	public void setNmItemCaractEdificacao(String nmItemCaractEdificacao) {
		this.nmItemCaractEdificacao = nmItemCaractEdificacao;
	}
}
