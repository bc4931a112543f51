/*
 * JPA entity for table STM_IMOVELITEMCARACTTERR that links one urban property to one terrain
 * characteristic item. StmImovelUrbanoModel reads these links through its caracteristicas
 * collection when it checks whether a terrain has the items asked for.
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
 * Item de caracteristica de terreno de um imovel urbano.
 */
@Entity
@Table(name = "STM_IMOVELITEMCARACTTERR")
public class StmImovelItemCaractTerrModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database identity column assigns the key on insert. There is no setter, so a new
	 * instance reports null until the provider persists it.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idImovelItemCaractTerr;

	@ManyToOne
	@JoinColumn(name = "IDIMOVELURBANO")
	private StmImovelUrbanoModel imovelUrbano;

	@ManyToOne
	@JoinColumn(name = "IDITEMCARACTTERRENO")
	private StmItemCaractTerrenoModel itemCaractTerreno;

	public Integer getIdImovelItemCaractTerr() {
		return idImovelItemCaractTerr;
	}

	public StmImovelUrbanoModel getImovelUrbano() {
		return imovelUrbano;
	}

	public void setImovelUrbano(StmImovelUrbanoModel imovelUrbano) {
		this.imovelUrbano = imovelUrbano;
	}

	public StmItemCaractTerrenoModel getItemCaractTerreno() {
		return itemCaractTerreno;
	}

	public void setItemCaractTerreno(StmItemCaractTerrenoModel itemCaractTerreno) {
		this.itemCaractTerreno = itemCaractTerreno;
	}

}
