/*
 * Maps a row of STM_LOTEAMENTO that holds only a database-generated id and a name.
 */
package es.model.stm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Loteamento a que pertencem faces de quadra.
 */
@Entity
@Table(name = "STM_LOTEAMENTO")
public class StmLoteamentoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns this on insert and it is null before that; with no setter, code never
	 * sets it by hand.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idLoteamento;

	private String nmLoteamento;

	public Integer getIdLoteamento() {
		return idLoteamento;
	}

	public String getNmLoteamento() {
		return nmLoteamento;
	}

	public void setNmLoteamento(String nmLoteamento) {
		this.nmLoteamento = nmLoteamento;
	}

}
