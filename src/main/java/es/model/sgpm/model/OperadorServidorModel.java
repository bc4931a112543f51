/*
 * Maps an OPERADORSERVIDOR row, with its own generated id, that links one servidor to one
 * operador. It is the owning side of ServidorModel's operadorServidorCollection.
 */
package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Operador de um servidor.
 */
@Entity
@Table(name = "OPERADORSERVIDOR")
public class OperadorServidorModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Generated on insert and exposed without a setter.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idOperadorServidor;

	/**
	 * Owns the IDSERVIDOR column: to link a servidor, set this field, because adding to
	 * ServidorModel's collection alone is not written.
	 */
	@ManyToOne
	@JoinColumn(name = "IDSERVIDOR")
	private ServidorModel servidor;

	/**
	 * Stored in IDOPERADOR; the many-to-one mapping lets several rows point at the same operator.
	 */
	@ManyToOne
	@JoinColumn(name = "IDOPERADOR")
	private OperadorModel operador;

	public Integer getIdOperadorServidor() {
		return idOperadorServidor;
	}

	public ServidorModel getServidor() {
		return servidor;
	}

	public void setServidor(ServidorModel servidor) {
		this.servidor = servidor;
	}

	public OperadorModel getOperador() {
		return operador;
	}

	public void setOperador(OperadorModel operador) {
		this.operador = operador;
	}
}
