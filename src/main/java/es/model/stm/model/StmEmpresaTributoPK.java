/*
 * Composite key of the company-tax link, compared by value so the persistence context can match
 * keys that were built separately.
 */
package es.model.stm.model;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Chave do tributo de uma empresa.
 */
@Embeddable
public class StmEmpresaTributoPK implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "IDEMPRESA")
	private Integer idEmpresa;

	@Column(name = "IDTRIBUTO")
	private Integer idTributo;

	public Integer getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(Integer idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public Integer getIdTributo() {
		return idTributo;
	}

	public void setIdTributo(Integer idTributo) {
		this.idTributo = idTributo;
	}

	@Override
	public boolean equals(Object outro) {
		// Both ids go through Objects.equals, so a key whose ids are both null equals another such
		// key. A null argument or another type gives false.
		return outro instanceof StmEmpresaTributoPK && Objects.equals(idEmpresa, ((StmEmpresaTributoPK) outro).idEmpresa)
				&& Objects.equals(idTributo, ((StmEmpresaTributoPK) outro).idTributo);
	}

	@Override
	public int hashCode() {
		// Derived from the same two ids as equals.
		return Objects.hash(idEmpresa, idTributo);
	}

}
