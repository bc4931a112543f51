/*
 * Composite key of a characteristic item on a self-employed registration, with value equality over
 * both ids so JPA and hash-based collections treat equal pairs as one key.
 */
package es.model.stm.model;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Chave da caracteristica de um autonomo.
 */
@Embeddable
public class StmAutonomoItemCaractAutonomoPK implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "IDAUTONOMO")
	private Integer idAutonomo;

	@Column(name = "IDITEMCARACTAUTONOMO")
	private Integer idItemCaractAutonomo;

	public Integer getIdAutonomo() {
		return idAutonomo;
	}

	public void setIdAutonomo(Integer idAutonomo) {
		this.idAutonomo = idAutonomo;
	}

	public Integer getIdItemCaractAutonomo() {
		return idItemCaractAutonomo;
	}

	public void setIdItemCaractAutonomo(Integer idItemCaractAutonomo) {
		this.idItemCaractAutonomo = idItemCaractAutonomo;
	}

	@Override
	public boolean equals(Object outro) {
		// Returns false for null or any other type; a null id counts as equal to a null id.
		return outro instanceof StmAutonomoItemCaractAutonomoPK
				&& Objects.equals(idAutonomo, ((StmAutonomoItemCaractAutonomoPK) outro).idAutonomo)
				&& Objects.equals(idItemCaractAutonomo, ((StmAutonomoItemCaractAutonomoPK) outro).idItemCaractAutonomo);
	}
	@Override
	public int hashCode() {
		// Consistent with equals; two null ids hash to 31*31 = 961, the same as any other all-null
		// key of this class.
		return Objects.hash(idAutonomo, idItemCaractAutonomo);
	}

}
