/*
 * JPA entity for the STM_TIPODOCUMENTO table, holding a database-generated id and a description;
 * StmTipoProfissionalModel points to it through IDTIPODOCUMENTO.
 */
package es.model.stm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Tipo de documento profissional (CRC, CREA, ...).
 */
@Entity
@Table(name = "STM_TIPODOCUMENTO")
public class StmTipoDocumentoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY leaves the id to the database on insert, and since there is no setter it stays null
	 * until the entity is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idTipoDocumento;

	private String dsTipoDocumento;

	public Integer getIdTipoDocumento() {
		return idTipoDocumento;
	}

	public String getDsTipoDocumento() {
		return dsTipoDocumento;
	}

	public void setDsTipoDocumento(String dsTipoDocumento) {
		this.dsTipoDocumento = dsTipoDocumento;
	}

}
