/*
 * Stores one file attached to an urban property record: its name, a summary and the raw bytes. It
 * is linked to StmImovelUrbanoModel through a writable foreign key and has a database-generated
 * id.
 */
package es.model.stm.model;

import es.base.BaseLogModel;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Anexo (arquivo) do cadastro de um imovel urbano, como o PDF do BCI.
 */
@Entity
@Table(name = "STM_IMOVELANEXO")
public class StmImovelAnexoModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idImovelAnexo;

	@ManyToOne
	@JoinColumn(name = "IDIMOVELURBANO")
	private StmImovelUrbanoModel imovelUrbano;

	/** Nome do arquivo. */
	private String nmImovelAnexo;

	private String dsResumoAnexo;

	/** Conteudo do arquivo. */
	private byte[] dsImovelAnexo;

	public Integer getIdImovelAnexo() {
		return idImovelAnexo;
	}

	public StmImovelUrbanoModel getImovelUrbano() {
		return imovelUrbano;
	}

	public void setImovelUrbano(StmImovelUrbanoModel imovelUrbano) {
		this.imovelUrbano = imovelUrbano;
	}

	public String getNmImovelAnexo() {
		return nmImovelAnexo;
	}

	public void setNmImovelAnexo(String nmImovelAnexo) {
		this.nmImovelAnexo = nmImovelAnexo;
	}

	public String getDsResumoAnexo() {
		return dsResumoAnexo;
	}

	public void setDsResumoAnexo(String dsResumoAnexo) {
		this.dsResumoAnexo = dsResumoAnexo;
	}

	/**
	 * Returns the stored array itself, not a copy, so changes to the returned bytes change this
	 * entity's content.
	 */
	public byte[] getDsImovelAnexo() {
		return dsImovelAnexo;
	}

	/**
	 * Keeps the caller's array without copying, so later changes made by the caller show up here.
	 */
	public void setDsImovelAnexo(byte[] dsImovelAnexo) {
		this.dsImovelAnexo = dsImovelAnexo;
	}
}
