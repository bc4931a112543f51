package es.model.stm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Imovel urbano do cadastro imobiliario.
 */
@Entity
@Table(name = "STM_IMOVELURBANO")
public class StmImovelUrbanoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idImovelUrbano;

	public Integer getIdImovelUrbano() {
		return idImovelUrbano;
	}

}
