/*
 * Entity marking one characteristic item on a municipal company, identified by the composite key
 * in StmEmpresaItemCaractEmpresaPK. The key fields are what gets stored, and the two relation
 * fields map the same columns read-only for navigation.
 */
package es.model.stm.model;

import es.base.BaseLogModel;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Caracteristica marcada no cadastro de uma empresa.
 */
@Entity
@Table(name = "STM_EMPRESAITEMCARACTEMPRESA")
public class StmEmpresaItemCaractEmpresaModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts as an empty key so callers can fill its two ids directly. Because it is the primary
	 * key, a pair such as (company 3, item 8) can exist only once.
	 */
	@EmbeddedId
	private StmEmpresaItemCaractEmpresaPK pk = new StmEmpresaItemCaractEmpresaPK();

	/**
	 * Not insertable or updatable: setEmpresa and setItemCaractEmpresa never change IDEMPRESA or
	 * IDITEMCARACTEMPRESA, so keep them in line with pk.
	 */
	@ManyToOne
	@JoinColumn(name = "IDEMPRESA", insertable = false, updatable = false)
	private StmEmpresaModel empresa;

	@ManyToOne
	@JoinColumn(name = "IDITEMCARACTEMPRESA", insertable = false, updatable = false)
	private StmItemCaractEmpresaModel itemCaractEmpresa;

	public StmEmpresaItemCaractEmpresaPK getPk() {
		return pk;
	}

	public void setPk(StmEmpresaItemCaractEmpresaPK pk) {
		this.pk = pk;
	}

	public StmEmpresaModel getEmpresa() {
		return empresa;
	}

	public void setEmpresa(StmEmpresaModel empresa) {
		this.empresa = empresa;
	}

	public StmItemCaractEmpresaModel getItemCaractEmpresa() {
		return itemCaractEmpresa;
	}

	public void setItemCaractEmpresa(StmItemCaractEmpresaModel itemCaractEmpresa) {
		this.itemCaractEmpresa = itemCaractEmpresa;
	}

}
