/*
 * Maps a TIPOPESSOA row, a code plus a table name, that PessoaModel links to through
 * CODTIPOPESSOA.
 */
package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Tipo de pessoa: 1 fisica, 2 juridica.
 */
@Entity
@Table(name = "TIPOPESSOA")
public class TipoPessoaModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	private Integer codTipoPessoa;

	private String nomeTabela;

	public Integer getCodTipoPessoa() {
		return codTipoPessoa;
	}

	public void setCodTipoPessoa(Integer codTipoPessoa) {
		this.codTipoPessoa = codTipoPessoa;
	}

	public String getNomeTabela() {
		return nomeTabela;
	}

	public void setNomeTabela(String nomeTabela) {
		this.nomeTabela = nomeTabela;
	}

	/**
	 * No-argument constructor, which JPA needs to instantiate loaded rows.
	 */
	public TipoPessoaModel() {
	}
	/**
	 * Builds a reference by code alone, for example new
	 * TipoPessoaModel(TpPessoaType.PESSOA_FISICA.getValue()), leaving nomeTabela null.
	 */
	public TipoPessoaModel(Integer codTipoPessoa) {
		this.codTipoPessoa = codTipoPessoa;
	}
	public TipoPessoaModel(Integer codTipoPessoa, String nomeTabela) {
		this.codTipoPessoa = codTipoPessoa;
		this.nomeTabela = nomeTabela;
	}

}
