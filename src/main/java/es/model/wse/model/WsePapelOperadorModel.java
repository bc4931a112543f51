/*
 * JPA entity on WSE_PAPELOPERADOR that gives an operator a role within an entity. It owns the
 * papel link that WsePapelModel.papelOperadorCollection mirrors. Equality and hashing follow the
 * generated id once it exists, and object identity before that.
 */
package es.model.wse.model;

import es.model.sgpm.model.EntidadeModel;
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
 * Papel de um operador numa entidade.
 */
@Entity
@Table(name = "WSE_PAPELOPERADOR")
public class WsePapelOperadorModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idPapelOperador;

	@ManyToOne
	@JoinColumn(name = "IDOPERADOR")
	private OperadorModel operador;

	@ManyToOne
	@JoinColumn(name = "IDPAPEL")
	private WsePapelModel papel;

	@ManyToOne
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public Integer getIdPapelOperador() {
		return idPapelOperador;
	}

	public OperadorModel getOperador() {
		return operador;
	}

	public void setOperador(OperadorModel operador) {
		this.operador = operador;
	}

	public WsePapelModel getPapel() {
		return papel;
	}

	public void setPapel(WsePapelModel papel) {
		this.papel = papel;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	/** Igual pelo id quando gravado (fica em HashSet); antes disso, so a mesma instancia. */
	@Override
	public boolean equals(Object outro) {
		if (this == outro) {
			return true;
		}
		// With a null id, only the same instance (checked above) is equal. So two unsaved rows
		// with the same operator, role and entity stay distinct.
		return idPapelOperador != null && outro instanceof WsePapelOperadorModel
				&& idPapelOperador.equals(((WsePapelOperadorModel) outro).idPapelOperador);
	}

	@Override
	public int hashCode() {
		// The hash switches from the identity hash to the id's hash when the id is assigned, so a
		// hashed collection finds the instance reliably only if it was added after persisting.
		return idPapelOperador != null ? idPapelOperador.hashCode() : System.identityHashCode(this);
	}
}
