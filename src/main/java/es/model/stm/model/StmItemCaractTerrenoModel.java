/*
 * JPA entity for one item inside a land characteristic, mapped to STM_ITEMCARACTTERRENO. Each item
 * points to its parent StmCaractTerrenoModel and has a name and a number.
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
 * Item de uma caracteristica de terreno (ex.: topografia plana, sem muro).
 */
@Entity
@Table(name = "STM_ITEMCARACTTERRENO")
public class StmItemCaractTerrenoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database identity column fills this on insert. It stays null before persisting and has
	 * no setter.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idItemCaractTerreno;

	/**
	 * Display name of the item. It may be null.
	 */
	private String nmItemCaractTerreno;

	/**
	 * Foreign key IDCARACTTERRENO to the parent characteristic. Many items share one
	 * characteristic.
	 */
	@ManyToOne
	@JoinColumn(name = "IDCARACTTERRENO")
	private StmCaractTerrenoModel caractTerreno;

	/**
	 * Item number. Nothing here enforces that it is unique within the characteristic.
	 */
	private Integer nrItemCaractTerreno;

	public Integer getIdItemCaractTerreno() {
		return idItemCaractTerreno;
	}

	public String getNmItemCaractTerreno() {
		return nmItemCaractTerreno;
	}

	public void setNmItemCaractTerreno(String nmItemCaractTerreno) {
		this.nmItemCaractTerreno = nmItemCaractTerreno;
	}

	public StmCaractTerrenoModel getCaractTerreno() {
		return caractTerreno;
	}

	public void setCaractTerreno(StmCaractTerrenoModel caractTerreno) {
		this.caractTerreno = caractTerreno;
	}

	public Integer getNrItemCaractTerreno() {
		return nrItemCaractTerreno;
	}

	public void setNrItemCaractTerreno(Integer nrItemCaractTerreno) {
		this.nrItemCaractTerreno = nrItemCaractTerreno;
	}
}
