/*
 * JPA entity with only a generated id, mapped to STM_ITEMCARACTEMPRESA.
 */
package es.model.stm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Item de caracteristica que se marca no cadastro de uma empresa.
 */
@Entity
@Table(name = "STM_ITEMCARACTEMPRESA")
public class StmItemCaractEmpresaModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database identity column fills this on insert. There is no setter.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idItemCaractEmpresa;

	public Integer getIdItemCaractEmpresa() {
		return idItemCaractEmpresa;
	}

}
