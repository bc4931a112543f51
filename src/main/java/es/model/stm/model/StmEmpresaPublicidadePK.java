/*
 * Composite key of the company-advertising link, embedded in StmEmpresaPublicidadeModel.
 * Value-based equals and hashCode let the persistence context and hash collections match two key
 * objects that hold the same ids.
 */
package es.model.stm.model;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Chave da publicidade de uma empresa.
 */
@Embeddable
public class StmEmpresaPublicidadePK implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "IDEMPRESA")
	private Integer idEmpresa;

	@Column(name = "IDPUBLICIDADE")
	private Integer idPublicidade;

	public Integer getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(Integer idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public Integer getIdPublicidade() {
		return idPublicidade;
	}

	public void setIdPublicidade(Integer idPublicidade) {
		this.idPublicidade = idPublicidade;
	}

	@Override
	public boolean equals(Object outro) {
		// Equal only when both ids match by Objects.equals, so two keys with null ids compare
		// equal. A null or foreign-typed argument fails the instanceof check and gives false.
		return outro instanceof StmEmpresaPublicidadePK && Objects.equals(idEmpresa, ((StmEmpresaPublicidadePK) outro).idEmpresa)
				&& Objects.equals(idPublicidade, ((StmEmpresaPublicidadePK) outro).idPublicidade);
	}

	@Override
	public int hashCode() {
		return Objects.hash(idEmpresa, idPublicidade);
	}

}
