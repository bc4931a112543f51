/*
 * Links one person to a company's social contract as a partner, with a database-generated id and
 * two writable foreign keys.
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
 * Socio de um contrato social.
 */
@Entity
@Table(name = "STM_EMPRESASOCIO")
public class StmEmpresaSocioModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idEmpresaSocio;

	/**
	 * Unlike the pk-keyed links, both join columns here are writable. Assigning contratoSocial or
	 * pessoa changes the stored foreign key on the next flush.
	 */
	@ManyToOne
	@JoinColumn(name = "IDCONTRATOSOCIAL")
	private StmContratoSocialModel contratoSocial;

	@ManyToOne
	@JoinColumn(name = "CODPESSOA")
	private PessoaModel pessoa;

	/**
	 * There is no setter: the id comes only from the database on insert.
	 */
	public Integer getIdEmpresaSocio() {
		return idEmpresaSocio;
	}

	public StmContratoSocialModel getContratoSocial() {
		return contratoSocial;
	}

	public void setContratoSocial(StmContratoSocialModel contratoSocial) {
		this.contratoSocial = contratoSocial;
	}

	public PessoaModel getPessoa() {
		return pessoa;
	}

	public void setPessoa(PessoaModel pessoa) {
		this.pessoa = pessoa;
	}

}
