/*
 * Maps a SGPM_PESSOAENTIDADECLASSE row that ties a person to a class entity type with a
 * registration code. It owns the pessoa link that PessoaModel's pessoaEntidadeClasseCollection
 * mirrors.
 */
package es.model.sgpm.model;

import es.base.BaseLogModel;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Registro de uma pessoa numa entidade de classe (conselho profissional); o id e o maior mais um.
 */
@Entity
@Table(name = "SGPM_PESSOAENTIDADECLASSE")
public class SgpmPessoaEntidadeClasseModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Not generated: whoever creates the row must compute the id before persisting.
	 */
	@Id
	private Integer idPessoaEntidadeClasse;

	/**
	 * Owning side, stored in CODPESSOA; set this field for the link to be written, because
	 * PessoaModel's collection is the inverse side.
	 */
	@ManyToOne
	@JoinColumn(name = "CODPESSOA")
	private PessoaModel pessoa;

	/**
	 * Stored in IDTIPOENTIDADECLASSE.
	 */
	@ManyToOne
	@JoinColumn(name = "IDTIPOENTIDADECLASSE")
	private SgpmTipoEntidadeClasseModel tipoEntidadeClasse;

	/**
	 * Registration code kept as text, so letters and leading zeros are preserved.
	 */
	private String codRegistro;

	public Integer getIdPessoaEntidadeClasse() {
		return idPessoaEntidadeClasse;
	}

	public void setIdPessoaEntidadeClasse(Integer idPessoaEntidadeClasse) {
		this.idPessoaEntidadeClasse = idPessoaEntidadeClasse;
	}

	public PessoaModel getPessoa() {
		return pessoa;
	}

	public void setPessoa(PessoaModel pessoa) {
		this.pessoa = pessoa;
	}

	public SgpmTipoEntidadeClasseModel getTipoEntidadeClasse() {
		return tipoEntidadeClasse;
	}

	public void setTipoEntidadeClasse(SgpmTipoEntidadeClasseModel tipoEntidadeClasse) {
		this.tipoEntidadeClasse = tipoEntidadeClasse;
	}

	public String getCodRegistro() {
		return codRegistro;
	}

	public void setCodRegistro(String codRegistro) {
		this.codRegistro = codRegistro;
	}

}
