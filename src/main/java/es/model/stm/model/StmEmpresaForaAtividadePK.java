/*
 * Composite key of StmEmpresaForaAtividadeModel made of the company id and the CNAE subclass id;
 * it is Serializable and defines value equality, as JPA requires of an embedded id.
 */
package es.model.stm.model;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Chave da atividade (CNAE) de uma empresa de fora.
 */
@Embeddable
public class StmEmpresaForaAtividadePK implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "IDEMPRESAFORA")
	private Integer idEmpresaFora;

	@Column(name = "IDSUBCLASSE")
	private Integer idSubClasse;

	public Integer getIdEmpresaFora() {
		return idEmpresaFora;
	}

	public void setIdEmpresaFora(Integer idEmpresaFora) {
		this.idEmpresaFora = idEmpresaFora;
	}

	public Integer getIdSubClasse() {
		return idSubClasse;
	}

	public void setIdSubClasse(Integer idSubClasse) {
		this.idSubClasse = idSubClasse;
	}

	/**
	 * Two keys are equal when both ids match under Objects.equals, so a null matches only a null:
	 * (10, 5) equals (10, 5), while (10, null) equals only another (10, null). hashCode hashes the
	 * same two fields, which keeps it consistent with this.
	 */
	@Override
	public boolean equals(Object outro) {
		return outro instanceof StmEmpresaForaAtividadePK && Objects.equals(idEmpresaFora, ((StmEmpresaForaAtividadePK) outro).idEmpresaFora)
				&& Objects.equals(idSubClasse, ((StmEmpresaForaAtividadePK) outro).idSubClasse);
	}

	@Override
	public int hashCode() {
		return Objects.hash(idEmpresaFora, idSubClasse);
	}

}
