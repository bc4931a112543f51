/*
 * Entity for one attachment row of an out-of-town company, keyed by a database-generated id and
 * linked to its StmEmpresaForaModel through IDEMPRESAFORA.
 * StmEmpresaForaModel.empresaForaAnexoCollection is mapped by this empresaFora field, so the
 * stored foreign key follows setEmpresaFora, not membership in that collection.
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
 * Anexo do cadastro de uma empresa de fora.
 */
@Entity
@Table(name = "STM_EMPRESAFORAANEXO")
public class StmEmpresaForaAnexoModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY generation leaves this null until the row is inserted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idEmpresaForaAnexo;

	@ManyToOne
	@JoinColumn(name = "IDEMPRESAFORA")
	private StmEmpresaForaModel empresaFora;

	public Integer getIdEmpresaForaAnexo() {
		return idEmpresaForaAnexo;
	}

	public void setIdEmpresaForaAnexo(Integer idEmpresaForaAnexo) {
		this.idEmpresaForaAnexo = idEmpresaForaAnexo;
	}

	public StmEmpresaForaModel getEmpresaFora() {
		return empresaFora;
	}

	public void setEmpresaFora(StmEmpresaForaModel empresaFora) {
		this.empresaFora = empresaFora;
	}

}
