/*
 * JPA entity for a rate row that records which kind of property it applies to, by built status and
 * by size class. Its key is generated by the database.
 */
package es.model.stm.model;

import es.model.stm.types.IsEdificadoType;
import es.model.stm.types.TpPorteType;


import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Aliquota, com o tipo de imovel a que se destina (edificado ou nao).
 */
@Entity
@Table(name = "STM_ALIQUOTA")
public class StmAliquotaModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY generation means the database assigns this key on insert, so it stays null on a new
	 * instance until it is persisted; there is no setter for it.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idAliquota;

	private IsEdificadoType isEdificado;
	private TpPorteType tpPorte;

	public Integer getIdAliquota() {
		return idAliquota;
	}

	public IsEdificadoType getIsEdificado() {
		return isEdificado;
	}

	public void setIsEdificado(IsEdificadoType isEdificado) {
		this.isEdificado = isEdificado;
	}

	public TpPorteType getTpPorte() {
		return tpPorte;
	}

	public void setTpPorte(TpPorteType tpPorte) {
		this.tpPorte = tpPorte;
	}

}
