package es.model.stm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Meio de publicidade (placa, letreiro, ...) sujeito a taxa.
 */
@Entity
@Table(name = "STM_PUBLICIDADE")
public class StmPublicidadeModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idPublicidade;

	public Integer getIdPublicidade() {
		return idPublicidade;
	}

}
