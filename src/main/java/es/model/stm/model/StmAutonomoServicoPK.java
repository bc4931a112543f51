/*
 * Composite key of a service link, compared and hashed on both ids so that equal pairs identify
 * the same row.
 */
package es.model.stm.model;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Chave do servico de um autonomo.
 */
@Embeddable
public class StmAutonomoServicoPK implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "IDAUTONOMO")
	private Integer idAutonomo;

	@Column(name = "IDSERVICOAESUBITEM")
	private Integer idServicoAeSubItem;

	public Integer getIdAutonomo() {
		return idAutonomo;
	}

	public void setIdAutonomo(Integer idAutonomo) {
		this.idAutonomo = idAutonomo;
	}

	public Integer getIdServicoAeSubItem() {
		return idServicoAeSubItem;
	}

	public void setIdServicoAeSubItem(Integer idServicoAeSubItem) {
		this.idServicoAeSubItem = idServicoAeSubItem;
	}

	@Override
	public boolean equals(Object outro) {
		// Null or a different class gives false; each id is compared with Objects.equals, so two
		// null ids are equal.
		return outro instanceof StmAutonomoServicoPK && Objects.equals(idAutonomo, ((StmAutonomoServicoPK) outro).idAutonomo)
				&& Objects.equals(idServicoAeSubItem, ((StmAutonomoServicoPK) outro).idServicoAeSubItem);
	}
	@Override
	public int hashCode() {
		// Hashes the same two fields, keeping it consistent with equals.
		return Objects.hash(idAutonomo, idServicoAeSubItem);
	}

}
