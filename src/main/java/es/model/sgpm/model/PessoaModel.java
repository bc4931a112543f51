/*
 * Maps the PESSOA row that every person shares; under joined inheritance, PessoaFisicaModel and
 * PessoaJuridicaModel add their own tables keyed by CODPESSOA. It carries name, check digit, type,
 * address and contact fields, plus the inverse sides of the profissional, pessoaEntidadeClasse and
 * pessoaPosse links. Subclasses override ehPessoaFisica and getCpfOuCnpj, and
 * getCpfOuCnpjFormatado builds on the latter, so a plain PessoaModel has no document. The address
 * fields can be copied into a new Endereco or joined into a first address line.
 */
package es.model.sgpm.model;

import es.base.BaseLogModel;
import es.brucutu.business.Endereco;
import es.brucutu.utils.TreatNull;
import es.model.stm.model.StmPessoaPosseModel;
import es.model.stm.model.StmProfissionalModel;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Pessoa do cadastro geral, raiz das pessoas fisicas e juridicas; o codigo e atribuido por quem a cria.
 */
@Entity
@Table(name = "PESSOA")
@Inheritance(strategy = InheritanceType.JOINED)
public class PessoaModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	@Id
	private Integer codPessoa;

	/**
	 * Check digit kept as text; PessoaFisicaModel appends it to codPessoa to form the registration
	 * number.
	 */
	private String digito;

	private String nome;

	/**
	 * Link stored in CODTIPOPESSOA; TpPessoaType holds the codes 1 and 2 for the two kinds of
	 * person.
	 */
	@ManyToOne
	@JoinColumn(name = "CODTIPOPESSOA")
	private TipoPessoaModel tipoPessoa;

	/**
	 * The address parts are plain strings; endereco() and dsEndereco() read them, and
	 * PessoaJuridicaModel compares them when it checks for edits.
	 */
	private String endereco;

	private String numero;

	private String complemento;

	private String bairro;

	private String cep;

	private String cidade;

	/**
	 * Free text, not a LogUfModel link.
	 */
	private String uf;

	private String telefone;

	private String celular;

	private String fax;

	private String email;

	private String enderecoWeb;

	/**
	 * The three collections are inverse sides owned by each child's pessoa field. They start as
	 * empty lists, so a new person returns empty collections rather than null until a setter
	 * replaces them.
	 */
	@OneToMany(mappedBy = "pessoa")
	private Collection<StmProfissionalModel> profissionalCollection = new ArrayList<StmProfissionalModel>();

	@OneToMany(mappedBy = "pessoa")
	private Collection<SgpmPessoaEntidadeClasseModel> pessoaEntidadeClasseCollection = new ArrayList<SgpmPessoaEntidadeClasseModel>();

	@OneToMany(mappedBy = "pessoa")
	private Collection<StmPessoaPosseModel> pessoaPosseCollection = new ArrayList<StmPessoaPosseModel>();

	public Integer getCodPessoa() {
		return codPessoa;
	}

	public void setCodPessoa(Integer codPessoa) {
		this.codPessoa = codPessoa;
	}

	public String getDigito() {
		return digito;
	}

	public void setDigito(String digito) {
		this.digito = digito;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public TipoPessoaModel getTipoPessoa() {
		return tipoPessoa;
	}

	public void setTipoPessoa(TipoPessoaModel tipoPessoa) {
		this.tipoPessoa = tipoPessoa;
	}

	public String getEndereco() {
		return endereco;
	}

	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getComplemento() {
		return complemento;
	}

	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}

	public String getBairro() {
		return bairro;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	public String getCep() {
		return cep;
	}

	public void setCep(String cep) {
		this.cep = cep;
	}

	public String getCidade() {
		return cidade;
	}

	public void setCidade(String cidade) {
		this.cidade = cidade;
	}

	public String getUf() {
		return uf;
	}

	public void setUf(String uf) {
		this.uf = uf;
	}

	public String getTelefone() {
		return telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	public String getCelular() {
		return celular;
	}

	public void setCelular(String celular) {
		this.celular = celular;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEnderecoWeb() {
		return enderecoWeb;
	}

	public void setEnderecoWeb(String enderecoWeb) {
		this.enderecoWeb = enderecoWeb;
	}

	public Collection<StmProfissionalModel> getProfissionalCollection() {
		return profissionalCollection;
	}

	public void setProfissionalCollection(Collection<StmProfissionalModel> profissionalCollection) {
		this.profissionalCollection = profissionalCollection;
	}

	public Collection<SgpmPessoaEntidadeClasseModel> getPessoaEntidadeClasseCollection() {
		return pessoaEntidadeClasseCollection;
	}

	public void setPessoaEntidadeClasseCollection(Collection<SgpmPessoaEntidadeClasseModel> pessoaEntidadeClasseCollection) {
		this.pessoaEntidadeClasseCollection = pessoaEntidadeClasseCollection;
	}

	public Collection<StmPessoaPosseModel> getPessoaPosseCollection() {
		return pessoaPosseCollection;
	}

	public void setPessoaPosseCollection(Collection<StmPessoaPosseModel> pessoaPosseCollection) {
		this.pessoaPosseCollection = pessoaPosseCollection;
	}

	/**
	 * Base answer; PessoaFisicaModel overrides it to true, and PessoaJuridicaModel keeps false.
	 */
	public boolean ehPessoaFisica() {
		return false;
	}

	/**
	 * @return o CPF ou o CNPJ, sem formatacao
	 */
	public String getCpfOuCnpj() {
		// The base class has no document; subclasses return their raw CPF or CNPJ.
		return null;
	}
	/**
	 * @return o CPF (000.000.000-00) ou o CNPJ (00.000.000/0000-00) formatado; outro valor como esta
	 */
	public String getCpfOuCnpjFormatado() {
		String documento = TreatNull.getString(getCpfOuCnpj());
		// Eleven characters: "12345678901" becomes "123.456.789-01". If any character is not a
		// digit, the pattern does not match and replaceFirst returns the text unchanged.
		if (documento.length() == 11) {
			return documento.replaceFirst("(\\d{3})(\\d{3})(\\d{3})(\\d{2})", "$1.$2.$3-$4");
		}
		// Fourteen characters: "12345678000195" becomes "12.345.678/0001-95". A value that is
		// already formatted comes back unchanged, because the all-digit pattern cannot match it.
		if (documento.length() == 14) {
			return documento.replaceFirst("(\\d{2})(\\d{3})(\\d{3})(\\d{4})(\\d{2})", "$1.$2.$3/$4-$5");
		}
		return documento;
	}

	/**
	 * @return um endereco novo com os dados de endereco da pessoa
	 */
	public Endereco endereco() {
		// Each call builds a new Endereco from the current fields, so editing the result does not
		// change this person.
		return new Endereco(endereco, numero, complemento, bairro, cep, cidade, uf);
	}

	/**
	 * @return logradouro, numero e complemento separados por virgula, sem as partes vazias
	 */
	public String dsEndereco() {
		// Passes only street, number and complement, with the other four parts null, and returns
		// that object's first-line text.
		return new Endereco(endereco, numero, complemento, null, null, null, null).getDsEnderecoLinhaUm();
	}

}
