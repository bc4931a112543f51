/*
 * JPA entity for the AGENCIA table, identified by the composite AgenciaPK.
 */
package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Agencia de um banco.
 */
@Entity
@Table(name = "AGENCIA")
public class AgenciaModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private AgenciaPK pk;

	/**
	 * Reads the same CODBANCO column as the key but is read-only here. The key's codBanco decides
	 * what is stored, so changing banco alone is never written.
	 */
	@ManyToOne
	@JoinColumn(name = "CODBANCO", insertable = false, updatable = false)
	private BancoModel banco;

	public AgenciaPK getPk() {
		return pk;
	}

	public void setPk(AgenciaPK pk) {
		this.pk = pk;
	}

	public BancoModel getBanco() {
		return banco;
	}

	public void setBanco(BancoModel banco) {
		this.banco = banco;
	}

}
