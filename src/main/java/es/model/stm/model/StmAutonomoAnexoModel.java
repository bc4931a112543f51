/*
 * JPA entity for one attachment row of a self-employed registration, with a database-generated
 * key.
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
 * Anexo do cadastro de um autonomo.
 */
@Entity
@Table(name = "STM_AUTONOMOANEXO")
public class StmAutonomoAnexoModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idAutonomoAnexo;

	/**
	 * Owning side of the link: this field writes IDAUTONOMO, and the registration's attachment
	 * collection is filled from it when read.
	 */
	@ManyToOne
	@JoinColumn(name = "IDAUTONOMO")
	private StmAutonomoModel autonomo;

	public Integer getIdAutonomoAnexo() {
		return idAutonomoAnexo;
	}

	public StmAutonomoModel getAutonomo() {
		return autonomo;
	}

	public void setAutonomo(StmAutonomoModel autonomo) {
		this.autonomo = autonomo;
	}

}
