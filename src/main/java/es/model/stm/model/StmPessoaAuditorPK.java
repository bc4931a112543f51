/*
 * A composite key of idAuditor and codPessoa, with value-based equals and hashCode so JPA can
 * match keys across instances.
 */
package es.model.stm.model;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Chave da pessoa de um auditor fiscal.
 */
@Embeddable
public class StmPessoaAuditorPK implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "IDAUDITOR")
	private Integer idAuditor;

	@Column(name = "CODPESSOA")
	private Integer codPessoa;

	public Integer getIdAuditor() {
		return idAuditor;
	}

	public void setIdAuditor(Integer idAuditor) {
		this.idAuditor = idAuditor;
	}

	public Integer getCodPessoa() {
		return codPessoa;
	}

	public void setCodPessoa(Integer codPessoa) {
		this.codPessoa = codPessoa;
	}

	@Override
	public boolean equals(Object outro) {
		// Objects.equals treats two null fields as equal, so keys (1, null) and (1, null) are
		// equal. A null argument or an object of another type fails the instanceof test.
		return outro instanceof StmPessoaAuditorPK && Objects.equals(idAuditor, ((StmPessoaAuditorPK) outro).idAuditor)
				&& Objects.equals(codPessoa, ((StmPessoaAuditorPK) outro).codPessoa);
	}

	@Override
	public int hashCode() {
		return Objects.hash(idAuditor, codPessoa);
	}

}
