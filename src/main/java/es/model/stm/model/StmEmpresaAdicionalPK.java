/*
 * An embeddable key of company id and additional activity id, compared by value. This lets two key
 * objects holding the same ids identify the same row.
 */
package es.model.stm.model;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Chave da atividade adicional de uma empresa.
 */
@Embeddable
public class StmEmpresaAdicionalPK implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "IDEMPRESA")
	private Integer idEmpresa;

	@Column(name = "IDATIVIDADEADICIONAL")
	private Integer idAtividadeAdicional;

	public Integer getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(Integer idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public Integer getIdAtividadeAdicional() {
		return idAtividadeAdicional;
	}

	public void setIdAtividadeAdicional(Integer idAtividadeAdicional) {
		this.idAtividadeAdicional = idAtividadeAdicional;
	}

	/**
	 * instanceof rejects null and other types. Objects.equals treats two null ids as equal, so (1,
	 * null) equals (1, null).
	 */
	@Override
	public boolean equals(Object outro) {
		return outro instanceof StmEmpresaAdicionalPK && Objects.equals(idEmpresa, ((StmEmpresaAdicionalPK) outro).idEmpresa)
				&& Objects.equals(idAtividadeAdicional, ((StmEmpresaAdicionalPK) outro).idAtividadeAdicional);
	}

	/**
	 * Built from the same two fields as equals, so keys that are equal always hash alike.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(idEmpresa, idAtividadeAdicional);
	}

}
