/*
 * JPA entity on WSE_AVISOLIDO that marks one notice as read by one operator. Each row joins a
 * WseAvisoModel through IDAVISO and an OperadorModel through IDOPERADOR. The identity-generated id
 * has only a getter.
 */
package es.model.wse.model;

import es.model.sgpm.model.OperadorModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Leitura de um aviso por um operador.
 */
@Entity
@Table(name = "WSE_AVISOLIDO")
public class WseAvisoLidoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idAvisoLido;

	/**
	 * Many-to-one, so one notice can have many read rows; nothing in this mapping stops the same
	 * notice and operator pair from being stored twice.
	 */
	@ManyToOne
	@JoinColumn(name = "IDAVISO")
	private WseAvisoModel aviso;

	@ManyToOne
	@JoinColumn(name = "IDOPERADOR")
	private OperadorModel operador;

	public Integer getIdAvisoLido() {
		return idAvisoLido;
	}

	public WseAvisoModel getAviso() {
		return aviso;
	}

	public void setAviso(WseAvisoModel aviso) {
		this.aviso = aviso;
	}

	public OperadorModel getOperador() {
		return operador;
	}

	public void setOperador(OperadorModel operador) {
		this.operador = operador;
	}
}
