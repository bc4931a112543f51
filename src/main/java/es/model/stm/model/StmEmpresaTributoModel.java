/*
 * Maps a tax assigned to a company, keyed by the company id and the tax id in StmEmpresaTributoPK,
 * with an exemption flag for each pair.
 */
package es.model.stm.model;

import es.base.BaseLogModel;
import es.model.stm.types.IsIsentoType;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Tributo lancado para uma empresa, e se ela e isenta dele.
 */
@Entity
@Table(name = "STM_EMPRESATRIBUTO")
public class StmEmpresaTributoModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private StmEmpresaTributoPK pk = new StmEmpresaTributoPK();

	/**
	 * Both relations reuse the key columns and are read-only. The tax or company of an existing
	 * row is changed through pk, not through these fields.
	 */
	@ManyToOne
	@JoinColumn(name = "IDEMPRESA", insertable = false, updatable = false)
	private StmEmpresaModel empresa;

	@ManyToOne
	@JoinColumn(name = "IDTRIBUTO", insertable = false, updatable = false)
	private StmTributoModel tributo;

	/**
	 * An enum with no default, so a new instance holds null until it is set.
	 */
	private IsIsentoType isIsento;

	public StmEmpresaTributoPK getPk() {
		return pk;
	}

	public void setPk(StmEmpresaTributoPK pk) {
		this.pk = pk;
	}

	public StmEmpresaModel getEmpresa() {
		return empresa;
	}

	public void setEmpresa(StmEmpresaModel empresa) {
		this.empresa = empresa;
	}

	public StmTributoModel getTributo() {
		return tributo;
	}

	public void setTributo(StmTributoModel tributo) {
		this.tributo = tributo;
	}

	public IsIsentoType getIsIsento() {
		return isIsento;
	}

	public void setIsIsento(IsIsentoType isIsento) {
		this.isIsento = isIsento;
	}

}
