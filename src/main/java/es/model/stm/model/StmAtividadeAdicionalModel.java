/*
 * JPA entity that maps only a database-generated key, which stays null on a new instance until the
 * row is inserted; no other column is mapped here.
 */
package es.model.stm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Atividade adicional que uma empresa pode exercer.
 */
@Entity
@Table(name = "STM_ATIVIDADEADICIONAL")
public class StmAtividadeAdicionalModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idAtividadeAdicional;

	public Integer getIdAtividadeAdicional() {
		return idAtividadeAdicional;
	}

}
