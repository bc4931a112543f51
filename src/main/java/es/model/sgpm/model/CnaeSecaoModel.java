/*
 * JPA entity for the CNAE_SECAO table. It holds only its generated id and has no parent link, so
 * it ends the chain that starts at the subclass.
 */
package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Secao da CNAE, o nivel mais geral.
 */
@Entity
@Table(name = "CNAE_SECAO")
public class CnaeSecaoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idSecao;

	public Integer getIdSecao() {
		return idSecao;
	}

}
