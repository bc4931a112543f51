package es.model.stm.model;

import es.model.stm.types.TpPorteType;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Aliquota a que se liga a aliquota de um imposto; aqui, o porte de empresa a que vale.
 */
@Entity
@Table(name = "STM_ALIQUOTA")
public class StmAliquotaModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idAliquota;

	private TpPorteType tpPorte;

	public Integer getIdAliquota() {
		return idAliquota;
	}

	public TpPorteType getTpPorte() {
		return tpPorte;
	}

	public void setTpPorte(TpPorteType tpPorte) {
		this.tpPorte = tpPorte;
	}

}
