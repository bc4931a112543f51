/*
 * Maps one company-to-advertising link, identified by the pair of ids held in pk rather than by a
 * generated id. Reads of empresa and publicidade come from the same columns as the key.
 */
package es.model.stm.model;

import es.base.BaseLogModel;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Publicidade de uma empresa.
 */
@Entity
@Table(name = "STM_EMPRESAPUBLICIDADE")
public class StmEmpresaPublicidadeModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private StmEmpresaPublicidadePK pk = new StmEmpresaPublicidadePK();

	/**
	 * Read-only mirror of the IDEMPRESA key column. To change the stored link, set pk.idEmpresa,
	 * because assigning this field alone is not written on insert or update.
	 */
	@ManyToOne
	@JoinColumn(name = "IDEMPRESA", insertable = false, updatable = false)
	private StmEmpresaModel empresa;

	@ManyToOne
	@JoinColumn(name = "IDPUBLICIDADE", insertable = false, updatable = false)
	private StmPublicidadeModel publicidade;

	public StmEmpresaPublicidadePK getPk() {
		return pk;
	}

	public void setPk(StmEmpresaPublicidadePK pk) {
		this.pk = pk;
	}

	public StmEmpresaModel getEmpresa() {
		return empresa;
	}

	public void setEmpresa(StmEmpresaModel empresa) {
		this.empresa = empresa;
	}

	public StmPublicidadeModel getPublicidade() {
		return publicidade;
	}

	public void setPublicidade(StmPublicidadeModel publicidade) {
		this.publicidade = publicidade;
	}

}
