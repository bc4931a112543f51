/*
 * Maps a document template row and exposes its type and HTML content through
 * IModeloDocumentoModel. Code written against that interface can read the template without
 * depending on this entity.
 */
package es.model.stm.model;

import es.base.modelodocumento.IModeloDocumentoModel;
import es.model.stm.types.TpModeloDocumentoStmType;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Modelo de documento do STM: o tipo (gravado pelo nome) e o texto HTML com os campos.
 */
@Entity
@Table(name = "STM_MODELODOCUMENTO")
public class StmModeloDocumentoModel implements Serializable, IModeloDocumentoModel {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idModeloDocumento;

	/**
	 * Reordering the constants does not affect stored rows, but renaming one leaves existing rows
	 * holding a name that no constant has.
	 */
	@Enumerated(EnumType.STRING)
	private TpModeloDocumentoStmType tpModeloDocumento;

	/**
	 * The declared length is sized for large HTML templates, and text beyond it goes past what the
	 * column definition allows.
	 */
	@Column(length = 1000000)
	private String dsConteudo;

	public Integer getIdModeloDocumento() {
		return idModeloDocumento;
	}

	@Override
	public TpModeloDocumentoStmType getTpModeloDocumento() {
		return tpModeloDocumento;
	}

	public void setTpModeloDocumento(TpModeloDocumentoStmType tpModeloDocumento) {
		this.tpModeloDocumento = tpModeloDocumento;
	}

	@Override
	public String getDsConteudo() {
		return dsConteudo;
	}

	public void setDsConteudo(String dsConteudo) {
		this.dsConteudo = dsConteudo;
	}
}
