package es.model.sgpm.model;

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

	@Override
	public String getCpfOuCnpj() {
		return cnpj;
	}

}
