/*
 * Maps a row of STM_NATUREZAVISTORIA, a database-generated id and a name read and written through
 * plain accessors.
 */
package es.model.stm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Natureza de uma vistoria (sanitaria, bombeiros, posturas).
 */
@Entity
@Table(name = "STM_NATUREZAVISTORIA")
public class StmNaturezaVistoriaModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database generates this on insert, so it is null on a new instance and has no setter.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idNaturezaVistoria;

	private String nmNaturezaVistoria;

	public Integer getIdNaturezaVistoria() {
		return idNaturezaVistoria;
	}

	public String getNmNaturezaVistoria() {
		return nmNaturezaVistoria;
	}

	public void setNmNaturezaVistoria(String nmNaturezaVistoria) {
		this.nmNaturezaVistoria = nmNaturezaVistoria;
	}

}
