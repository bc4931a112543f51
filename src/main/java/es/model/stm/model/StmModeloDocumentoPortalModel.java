/*
 * Maps STM_MODELODOCUMENTOPORTAL, where each row points at one StmModeloDocumentoModel through
 * IDMODELODOCUMENTO, and nothing here stops two rows pointing at the same modelo.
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
 * Modelo de documento liberado para emissao no portal (esPortal).
 */
@Entity
@Table(name = "STM_MODELODOCUMENTOPORTAL")
public class StmModeloDocumentoPortalModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idModeloDocumentoPortal;

	/**
	 * Many rows may reference one modelo, and beyond this link and its generated id the row
	 * carries no data of its own.
	 */
	@ManyToOne
	@JoinColumn(name = "IDMODELODOCUMENTO")
	private StmModeloDocumentoModel modeloDocumento;

	public Integer getIdModeloDocumentoPortal() {
		return idModeloDocumentoPortal;
	}

	public StmModeloDocumentoModel getModeloDocumento() {
		return modeloDocumento;
	}

	public void setModeloDocumento(StmModeloDocumentoModel modeloDocumento) {
		this.modeloDocumento = modeloDocumento;
	}
}
