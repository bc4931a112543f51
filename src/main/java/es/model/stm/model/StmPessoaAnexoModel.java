/*
 * Maps a row of STM_PESSOAANEXO that ties an attachment record to a PessoaFisicaModel through
 * CODPESSOA. It extends BaseLogModel and declares only the generated id and that link.
 */
package es.model.stm.model;

import es.base.BaseLogModel;
import es.model.sgpm.model.PessoaFisicaModel;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Anexo do cadastro de uma pessoa fisica.
 */
@Entity
@Table(name = "STM_PESSOAANEXO")
public class StmPessoaAnexoModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idPessoaFisicaAnexo;

	/**
	 * A nullable many-to-one link, so several anexos may point at the same pessoa fisica.
	 */
	@ManyToOne
	@JoinColumn(name = "CODPESSOA")
	private PessoaFisicaModel pessoaFisica;

	public Integer getIdPessoaFisicaAnexo() {
		return idPessoaFisicaAnexo;
	}

	public PessoaFisicaModel getPessoaFisica() {
		return pessoaFisica;
	}

	public void setPessoaFisica(PessoaFisicaModel pessoaFisica) {
		this.pessoaFisica = pessoaFisica;
	}

}
