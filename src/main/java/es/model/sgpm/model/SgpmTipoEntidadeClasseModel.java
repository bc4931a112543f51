/*
 * Maps a SGPM_TIPOENTIDADECLASSE row, a class entity type with a database-generated id and a name,
 * which SgpmPessoaEntidadeClasseModel refers to.
 */
package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidade de classe (CRC, CREA, OAB, ...).
 */
@Entity
@Table(name = "SGPM_TIPOENTIDADECLASSE")
public class SgpmTipoEntidadeClasseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Generated on insert and exposed without a setter, so it is null until the row is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idTipoEntidadeClasse;

	private String nome;

	public Integer getIdTipoEntidadeClasse() {
		return idTipoEntidadeClasse;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

}
