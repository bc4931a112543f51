/*
 * Composite key of an advertising link, with equality and hashing over both ids so JPA can
 * identify rows and collections can hold it.
 */
package es.model.stm.model;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Chave da publicidade de um autonomo.
 */
@Embeddable
public class StmAutonomoPublicidadePK implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "IDAUTONOMO")
	private Integer idAutonomo;

	@Column(name = "IDPUBLICIDADE")
	private Integer idPublicidade;

	public Integer getIdAutonomo() {
		return idAutonomo;
	}

	public void setIdAutonomo(Integer idAutonomo) {
		this.idAutonomo = idAutonomo;
	}

	public Integer getIdPublicidade() {
		return idPublicidade;
	}

	public void setIdPublicidade(Integer idPublicidade) {
		this.idPublicidade = idPublicidade;
	}

	@Override
	public boolean equals(Object outro) {
		// False for null or another class; ids are compared with Objects.equals, so null matches
		// null.
		return outro instanceof StmAutonomoPublicidadePK && Objects.equals(idAutonomo, ((StmAutonomoPublicidadePK) outro).idAutonomo)
				&& Objects.equals(idPublicidade, ((StmAutonomoPublicidadePK) outro).idPublicidade);
	}
	@Override
	public int hashCode() {
		// For idAutonomo 3 and idPublicidade 5 this is 31*(31*1+3)+5 = 1059.
		return Objects.hash(idAutonomo, idPublicidade);
	}

}
