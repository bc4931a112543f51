/*
 * Maps the PESSOAJURIDICA part of a legal person, joined to its PESSOA row by CODPESSOA, and adds
 * CNPJ, trade name and state registration. It supplies the CNPJ to PessoaModel's formatting and
 * can tell whether an edited copy differs from the stored one.
 */
package es.model.sgpm.model;

import java.util.Arrays;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * Pessoa juridica.
 */
@Entity
@Table(name = "PESSOAJURIDICA")
@PrimaryKeyJoinColumn(name = "CODPESSOA")
public class PessoaJuridicaModel extends PessoaModel {

	private static final long serialVersionUID = 1L;

	private String cnpj;

	private String nomeFantasia;

	private String inscricaoEstadual;

	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

	public String getNomeFantasia() {
		return nomeFantasia;
	}

	public void setNomeFantasia(String nomeFantasia) {
		this.nomeFantasia = nomeFantasia;
	}

	/**
	 * Raw CNPJ; PessoaModel formats it when it has 14 characters.
	 */
	@Override
	public String getCpfOuCnpj() {
		return cnpj;
	}

	/**
	 * @return true quando algum dado editavel desta pessoa difere do da gravada (ou nao ha gravada)
	 */
	public boolean houveramAlteracoes(PessoaJuridicaModel gravada) {
		// A null stored copy counts as changed, so a company with nothing stored is always
		// reported as altered.
		return gravada == null || !dadosEditaveis().equals(gravada.dadosEditaveis());
	}

	/**
	 * Sixteen values compared position by position by List.equals, which calls each element's
	 * equals, so null against "" counts as a change. A new editable field must be added here, or
	 * its edits go unnoticed. The key, digito, tipoPessoa and the collections are not compared.
	 */
	private List<Object> dadosEditaveis() {
		return Arrays.asList(getNome(), cnpj, nomeFantasia, inscricaoEstadual, getEndereco(), getNumero(), getComplemento(), getBairro(), getCep(),
				getCidade(), getUf(), getTelefone(), getCelular(), getFax(), getEmail(), getEnderecoWeb());
	}

	public String getInscricaoEstadual() {
		return inscricaoEstadual;
	}

	public void setInscricaoEstadual(String inscricaoEstadual) {
		this.inscricaoEstadual = inscricaoEstadual;
	}

}
