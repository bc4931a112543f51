/*
 * Serializable composite key of StmEmpresaItemCaractEmpresaModel, made of the company id and the
 * characteristic item id, with value-based equals and hashCode over those two fields as an
 * embedded id needs.
 */
package es.model.stm.model;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Chave da caracteristica de uma empresa.
 */
@Embeddable
public class StmEmpresaItemCaractEmpresaPK implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "IDEMPRESA")
	private Integer idEmpresa;

	@Column(name = "IDITEMCARACTEMPRESA")
	private Integer idItemCaractEmpresa;

	public Integer getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(Integer idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public Integer getIdItemCaractEmpresa() {
		return idItemCaractEmpresa;
	}

	public void setIdItemCaractEmpresa(Integer idItemCaractEmpresa) {
		this.idItemCaractEmpresa = idItemCaractEmpresa;
	}

	/**
	 * Fields compare with Objects.equals, so a key with both ids null equals another empty key.
	 * (3, 8) equals (3, 8) but not (8, 3), and hashCode uses the same fields in the same order.
	 */
	@Override
	public boolean equals(Object outro) {
		return outro instanceof StmEmpresaItemCaractEmpresaPK && Objects.equals(idEmpresa, ((StmEmpresaItemCaractEmpresaPK) outro).idEmpresa)
				&& Objects.equals(idItemCaractEmpresa, ((StmEmpresaItemCaractEmpresaPK) outro).idItemCaractEmpresa);
	}

	@Override
	public int hashCode() {
		return Objects.hash(idEmpresa, idItemCaractEmpresa);
	}

}
