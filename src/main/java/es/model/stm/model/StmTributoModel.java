/*
 * JPA entity for STM_TRIBUTO holding a tax's database-generated id, its full and short names, and
 * its kind as a TpTributoType.
 */
package es.model.stm.model;

import es.model.stm.types.TpTributoType;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Tributo municipal (imposto, taxa ou contribuicao).
 */
@Entity
@Table(name = "STM_TRIBUTO")
public class StmTributoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idTributo;

	private String nmTributo;

	/**
	 * The short name is its own field and is not derived from nmTributo, so callers set and keep
	 * both.
	 */
	private String nmTributoReduzido;
	private TpTributoType tpTributo;

	public Integer getIdTributo() {
		return idTributo;
	}

	public String getNmTributo() {
		return nmTributo;
	}

	public void setNmTributo(String nmTributo) {
		this.nmTributo = nmTributo;
	}

	public String getNmTributoReduzido() {
		return nmTributoReduzido;
	}

	public void setNmTributoReduzido(String nmTributoReduzido) {
		this.nmTributoReduzido = nmTributoReduzido;
	}

	public TpTributoType getTpTributo() {
		return tpTributo;
	}

	public void setTpTributo(TpTributoType tpTributo) {
		this.tpTributo = tpTributo;
	}
}
