/*
 * Ties a PessoaModel to a StmTipoProfissionalModel through the CODPESSOA and IDTIPOPROFISSIONAL
 * columns, and stores a telephone number. getNome() reads the name from the linked pessoa, so the
 * name is not kept in this table.
 */
package es.model.stm.model;

import es.base.BaseLogModel;
import es.model.sgpm.model.PessoaModel;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Registro profissional de uma pessoa (por exemplo o de contador, com o tipo de documento CRC).
 */
@Entity
@Table(name = "STM_PROFISSIONAL")
public class StmProfissionalModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idProfissional;

	/**
	 * getNome() dereferences this field, so it must be set or loaded before the name is read.
	 */
	@ManyToOne
	@JoinColumn(name = "CODPESSOA")
	private PessoaModel pessoa;

	@ManyToOne
	@JoinColumn(name = "IDTIPOPROFISSIONAL")
	private StmTipoProfissionalModel tipoProfissional;

	/**
	 * Free text; no format or validation is applied in this class.
	 */
	private String telefone;

	public Integer getIdProfissional() {
		return idProfissional;
	}

	public PessoaModel getPessoa() {
		return pessoa;
	}

	public void setPessoa(PessoaModel pessoa) {
		this.pessoa = pessoa;
	}

	public StmTipoProfissionalModel getTipoProfissional() {
		return tipoProfissional;
	}

	public void setTipoProfissional(StmTipoProfissionalModel tipoProfissional) {
		this.tipoProfissional = tipoProfissional;
	}

	public String getTelefone() {
		return telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	/**
	 * @return o nome da pessoa do profissional
	 */
	public String getNome() {
		// Throws NullPointerException when pessoa is null; otherwise it returns whatever
		// PessoaModel.getNome() returns.
		return pessoa.getNome();
	}

}
