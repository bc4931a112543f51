/*
 * Maps a LOG_UF row by its key alone, so other entities such as PessoaFisicaModel can refer to a
 * federal unit through a many-to-one link.
 */
package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Unidade da federacao.
 */
@Entity
@Table(name = "LOG_UF")
public class LogUfModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	private Integer idUf;

	public Integer getIdUf() {
		return idUf;
	}

	public void setIdUf(Integer idUf) {
		this.idUf = idUf;
	}

}
