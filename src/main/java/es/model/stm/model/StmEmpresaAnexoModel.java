/*
 * Entity for one attachment row of a municipal company, keyed by a database-generated id and
 * linked to its StmEmpresaModel through IDEMPRESA. This side owns the link:
 * StmEmpresaModel.empresaAnexoCollection is mapped by this empresa field, so only setEmpresa
 * decides the stored foreign key.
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
 * Anexo do cadastro de uma empresa.
 */
@Entity
@Table(name = "STM_EMPRESAANEXO")
public class StmEmpresaAnexoModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Generated by an IDENTITY column, so the id is null on a new instance until the insert is
	 * flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idEmpresaAnexo;

	@ManyToOne
	@JoinColumn(name = "IDEMPRESA")
	private StmEmpresaModel empresa;

	public Integer getIdEmpresaAnexo() {
		return idEmpresaAnexo;
	}

	public void setIdEmpresaAnexo(Integer idEmpresaAnexo) {
		this.idEmpresaAnexo = idEmpresaAnexo;
	}

	public StmEmpresaModel getEmpresa() {
		return empresa;
	}

	public void setEmpresa(StmEmpresaModel empresa) {
		this.empresa = empresa;
	}

}
