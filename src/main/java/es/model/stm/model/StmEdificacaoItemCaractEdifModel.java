/*
 * Maps STM_EDIFICACAOITEMCARACTEDIF, a join row recording that an edificacao has a given
 * characteristic item. It uses its own generated id instead of a composite key.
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
 * Item de caracteristica escolhido para uma edificacao.
 */
@Entity
@Table(name = "STM_EDIFICACAOITEMCARACTEDIF")
public class StmEdificacaoItemCaractEdifModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idEdificacaoItemCaractEdif;

	/**
	 * This is the owning side for IDEDIFICACAO. StmEdificacaoModel.edificacaoItemCaracteristicas
	 * is the inverse list and includes this row only after it points there.
	 */
	@ManyToOne
	@JoinColumn(name = "IDEDIFICACAO")
	private StmEdificacaoModel edificacao;

	/**
	 * Many edificacoes may reference the same StmItemCaractEdificacaoModel, and only the foreign
	 * key IDITEMCARACTEDIFICACAO is stored here.
	 */
	@ManyToOne
	@JoinColumn(name = "IDITEMCARACTEDIFICACAO")
	private StmItemCaractEdificacaoModel itemCaractEdificacao;

	public Integer getIdEdificacaoItemCaractEdif() {
		return idEdificacaoItemCaractEdif;
	}

	public StmEdificacaoModel getEdificacao() {
		return edificacao;
	}

	public void setEdificacao(StmEdificacaoModel edificacao) {
		this.edificacao = edificacao;
	}

	public StmItemCaractEdificacaoModel getItemCaractEdificacao() {
		return itemCaractEdificacao;
	}

	public void setItemCaractEdificacao(StmItemCaractEdificacaoModel itemCaractEdificacao) {
		this.itemCaractEdificacao = itemCaractEdificacao;
	}
}
