/*
 * Maps STM_EDITAL, which holds only a generated id and the tributo it belongs to.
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
 * Edital de um tributo (contribuicao de melhoria), origem de lancamentos por edital.
 */
@Entity
@Table(name = "STM_EDITAL")
public class StmEditalModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database generates this id, so it is null before insert, and there is no setter.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idEdital;

	/**
	 * Many editais may point at one tributo, and IDTRIBUTO is written from this field.
	 */
	@ManyToOne
	@JoinColumn(name = "IDTRIBUTO")
	private StmTributoModel tributo;

	public Integer getIdEdital() {
		return idEdital;
	}

	public StmTributoModel getTributo() {
		return tributo;
	}

	public void setTributo(StmTributoModel tributo) {
		this.tributo = tributo;
	}

}
