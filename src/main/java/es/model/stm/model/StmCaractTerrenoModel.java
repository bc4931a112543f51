/*
 * Maps one row of STM_CARACTTERRENO to an entity that holds a number and a short name for a land
 * characteristic. It has no links to other entities, and the database assigns its id.
 */
package es.model.stm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Caracteristica de terreno (ex.: topografia), a que pertencem os itens.
 */
@Entity
@Table(name = "STM_CARACTTERRENO")
public class StmCaractTerrenoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY generation leaves the id null until the row is inserted. With no setter, only the
	 * persistence provider fills it.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idCaractTerreno;

	private Integer nrCaractTerreno;

	private String nmCaractTerrenoReduzido;

	public Integer getIdCaractTerreno() {
		return idCaractTerreno;
	}

	public Integer getNrCaractTerreno() {
		return nrCaractTerreno;
	}

	public void setNrCaractTerreno(Integer nrCaractTerreno) {
		this.nrCaractTerreno = nrCaractTerreno;
	}

	public String getNmCaractTerrenoReduzido() {
		return nmCaractTerrenoReduzido;
	}

	public void setNmCaractTerrenoReduzido(String nmCaractTerrenoReduzido) {
		this.nmCaractTerrenoReduzido = nmCaractTerrenoReduzido;
	}
}
