/*
 * JPA entity for the ENTIDADE table, keyed by an assigned code. It holds a coat-of-arms image as
 * bytes, a UUID as text and the city it belongs to.
 */
package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Entidade (orgao publico) que usa o sistema; o codigo e fixo.
 */
@Entity
@Table(name = "ENTIDADE")
public class EntidadeModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	private Integer codEntidade;

	/**
	 * The getter and setter hand over this same array without copying, so changing the returned
	 * bytes changes the entity.
	 */
	private byte[] imagemBrasao;

	private String entidadeUuid;
	/**
	 * Several entities may share one city, and the foreign key is stored in the CODCIDADE column.
	 */
	@ManyToOne
	@JoinColumn(name = "CODCIDADE")
	private CidadeModel cidade;

	public Integer getCodEntidade() {
		return codEntidade;
	}

	public void setCodEntidade(Integer codEntidade) {
		this.codEntidade = codEntidade;
	}

	public byte[] getImagemBrasao() {
		return imagemBrasao;
	}

	public void setImagemBrasao(byte[] imagemBrasao) {
		this.imagemBrasao = imagemBrasao;
	}

	public String getEntidadeUuid() {
		return entidadeUuid;
	}

	public void setEntidadeUuid(String entidadeUuid) {
		this.entidadeUuid = entidadeUuid;
	}
	public CidadeModel getCidade() {
		return cidade;
	}

	public void setCidade(CidadeModel cidade) {
		this.cidade = cidade;
	}

}
