/*
 * JPA entity for a building characteristic, with its number, a short name and the items that
 * belong to it.
 */
package es.model.stm.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Caracteristica de edificacao (ex.: estrutura, cobertura), com os seus itens.
 */
@Entity
@Table(name = "STM_CARACTEDIFICACAO")
public class StmCaractEdificacaoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Generated by the database and without a setter, so it is separate from nrCaractEdificacao,
	 * which is set through its own setter.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idCaractEdificacao;

	private Integer nrCaractEdificacao;

	private String nmCaractEdificacaoReduzido;

	/**
	 * Inverse side mapped by each item's caractEdificacao field: the list starts empty on a new
	 * instance, and an item is linked in the database only when that field is set on the item.
	 */
	@OneToMany(mappedBy = "caractEdificacao")
	private Collection<StmItemCaractEdificacaoModel> itemCaractEdificacaoCollection = new ArrayList<StmItemCaractEdificacaoModel>();

	public Integer getIdCaractEdificacao() {
		return idCaractEdificacao;
	}

	public Integer getNrCaractEdificacao() {
		return nrCaractEdificacao;
	}

	public void setNrCaractEdificacao(Integer nrCaractEdificacao) {
		this.nrCaractEdificacao = nrCaractEdificacao;
	}

	public String getNmCaractEdificacaoReduzido() {
		return nmCaractEdificacaoReduzido;
	}

	public void setNmCaractEdificacaoReduzido(String nmCaractEdificacaoReduzido) {
		this.nmCaractEdificacaoReduzido = nmCaractEdificacaoReduzido;
	}

	public Collection<StmItemCaractEdificacaoModel> getItemCaractEdificacaoCollection() {
		return itemCaractEdificacaoCollection;
	}

	public void setItemCaractEdificacaoCollection(Collection<StmItemCaractEdificacaoModel> itemCaractEdificacaoCollection) {
		this.itemCaractEdificacaoCollection = itemCaractEdificacaoCollection;
	}
}
