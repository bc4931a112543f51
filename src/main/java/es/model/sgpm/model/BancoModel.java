/*
 * JPA entity for the BANCO table. Its codBanco key is assigned, not generated, so it must be set
 * before inserting.
 */
package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Banco, pelo codigo da compensacao.
 */
@Entity
@Table(name = "BANCO")
public class BancoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	private Integer codBanco;

	public Integer getCodBanco() {
		return codBanco;
	}

	public void setCodBanco(Integer codBanco) {
		this.codBanco = codBanco;
	}

}
