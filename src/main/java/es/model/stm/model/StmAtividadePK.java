/*
 * Composite key of a company activity, compared and hashed by both ids so JPA can match persisted
 * rows and instances can sit in sets or maps.
 */
package es.model.stm.model;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Chave da atividade (CNAE) de uma empresa.
 */
@Embeddable
public class StmAtividadePK implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "IDEMPRESA")
	private Integer idEmpresa;

	@Column(name = "IDSUBCLASSE")
	private Integer idSubClasse;

	public Integer getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(Integer idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public Integer getIdSubClasse() {
		return idSubClasse;
	}

	public void setIdSubClasse(Integer idSubClasse) {
		this.idSubClasse = idSubClasse;
	}

	@Override
	public boolean equals(Object outro) {
		// A null argument fails instanceof and yields false; two keys whose ids are both null
		// compare equal.
		return outro instanceof StmAtividadePK && Objects.equals(idEmpresa, ((StmAtividadePK) outro).idEmpresa)
				&& Objects.equals(idSubClasse, ((StmAtividadePK) outro).idSubClasse);
	}

	@Override
	public int hashCode() {
		// Matches equals field for field; for ids 1 and 2, Objects.hash gives 31*(31*1+1)+2 = 994.
		return Objects.hash(idEmpresa, idSubClasse);
	}

}
