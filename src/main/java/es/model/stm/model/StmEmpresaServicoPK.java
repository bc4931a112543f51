/*
 * Composite key of the company-service link, pairing the company id with the service subitem id.
 */
package es.model.stm.model;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Chave do servico de uma empresa.
 */
@Embeddable
public class StmEmpresaServicoPK implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "IDEMPRESA")
	private Integer idEmpresa;

	@Column(name = "IDSERVICOAESUBITEM")
	private Integer idServicoAeSubItem;

	public Integer getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(Integer idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public Integer getIdServicoAeSubItem() {
		return idServicoAeSubItem;
	}

	public void setIdServicoAeSubItem(Integer idServicoAeSubItem) {
		this.idServicoAeSubItem = idServicoAeSubItem;
	}

	@Override
	public boolean equals(Object outro) {
		// Compares both ids with Objects.equals after an instanceof check, so a subclass instance
		// can equal this key, and null ids on both sides match.
		return outro instanceof StmEmpresaServicoPK && Objects.equals(idEmpresa, ((StmEmpresaServicoPK) outro).idEmpresa)
				&& Objects.equals(idServicoAeSubItem, ((StmEmpresaServicoPK) outro).idServicoAeSubItem);
	}

	@Override
	public int hashCode() {
		// Built from the same two ids as equals, which keeps equal keys in the same hash bucket.
		return Objects.hash(idEmpresa, idServicoAeSubItem);
	}

}
