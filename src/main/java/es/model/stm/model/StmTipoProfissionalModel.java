/*
 * JPA entity for STM_TIPOPROFISSIONAL that links each professional type to the document type that
 * registers it, through a many-to-one join on IDTIPODOCUMENTO.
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
 * Tipo de profissional e o documento que o registra.
 */
@Entity
@Table(name = "STM_TIPOPROFISSIONAL")
public class StmTipoProfissionalModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idTipoProfissional;

	/**
	 * Many professional types may share one StmTipoDocumentoModel. The foreign key is this table's
	 * IDTIPODOCUMENTO column, and JPA's default for many-to-one loads the document type eagerly.
	 */
	@ManyToOne
	@JoinColumn(name = "IDTIPODOCUMENTO")
	private StmTipoDocumentoModel tipoDocumento;

	public Integer getIdTipoProfissional() {
		return idTipoProfissional;
	}

	public StmTipoDocumentoModel getTipoDocumento() {
		return tipoDocumento;
	}

	public void setTipoDocumento(StmTipoDocumentoModel tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}

}
