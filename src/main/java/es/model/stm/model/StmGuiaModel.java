package es.model.stm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Guia de pagamento emitida para parcelas.
 */
@Entity
@Table(name = "STM_GUIA")
public class StmGuiaModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idGuia;

	private Integer nrGuia;

	public Integer getIdGuia() {
		return idGuia;
	}

	public Integer getNrGuia() {
		return nrGuia;
	}

	public void setNrGuia(Integer nrGuia) {
		this.nrGuia = nrGuia;
	}

}
