/*
 * JPA entity that ties one tax rate to one zone. Each row of STM_IMPOSTOZONA holds this pair. Both
 * links are many-to-one, so a rate can apply in many zones and a zone can carry many rates.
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
 * Zona em que uma aliquota de imposto vale.
 */
@Entity
@Table(name = "STM_IMPOSTOZONA")
public class StmImpostoZonaModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database identity column fills this on insert. It stays null before persisting and has
	 * no setter.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idImpostoZona;

	/**
	 * Foreign key column IDIMPOSTOALIQUOTA, the owning side of the link to the rate.
	 */
	@ManyToOne
	@JoinColumn(name = "IDIMPOSTOALIQUOTA")
	private StmImpostoAliquotaModel impostoAliquota;

	/**
	 * Foreign key column IDZONA, pointing at StmZonaModel.
	 */
	@ManyToOne
	@JoinColumn(name = "IDZONA")
	private StmZonaModel zona;

	public Integer getIdImpostoZona() {
		return idImpostoZona;
	}

	public StmImpostoAliquotaModel getImpostoAliquota() {
		return impostoAliquota;
	}

	public void setImpostoAliquota(StmImpostoAliquotaModel impostoAliquota) {
		this.impostoAliquota = impostoAliquota;
	}

	public StmZonaModel getZona() {
		return zona;
	}

	public void setZona(StmZonaModel zona) {
		this.zona = zona;
	}

}
