package es.model.stm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Imovel rural do cadastro imobiliario.
 */
@Entity
@Table(name = "STM_IMOVELRURAL")
public class StmImovelRuralModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idImovelRural;

	public Integer getIdImovelRural() {
		return idImovelRural;
	}

}
