/*
 * Groups the people that make up a responsavel tributario, through the inverse collection of
 * StmPessoaRespTributarioModel, and links the group to either a StmEmpresaForaModel or a
 * StmImovelUrbanoModel. Both links are plain nullable many-to-one columns, so the mapping itself
 * does not enforce that exactly one of them is set. Among the entities shown, it is the only one
 * with a public setter for its identity key.
 */
package es.model.stm.model;

import es.base.BaseLogModel;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Responsavel tributario de uma empresa de fora ou de um imovel urbano, com as pessoas que o compoem.
 */
@Entity
@Table(name = "STM_RESPTRIBUTARIO")
public class StmRespTributarioModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idRespTributario;

	/**
	 * Nullable IDEMPRESAFORA link; imovelUrbano is the alternative owner described in its own
	 * comment.
	 */
	@ManyToOne
	@JoinColumn(name = "IDEMPRESAFORA")
	private StmEmpresaForaModel empresaFora;

	/**
	 * Inverse side of StmPessoaRespTributarioModel.respTributario, so a person joins the group
	 * only when that field is set on their row. Starts as an empty ArrayList so a new instance can
	 * be iterated without a null check.
	 */
	@OneToMany(mappedBy = "respTributario")
	private Collection<StmPessoaRespTributarioModel> pessoaRespTributarioCollection = new ArrayList<StmPessoaRespTributarioModel>();

	/** Imovel urbano de que e responsavel, quando nao e de uma empresa de fora. */
	@ManyToOne
	@JoinColumn(name = "IDIMOVELURBANO")
	private StmImovelUrbanoModel imovelUrbano;

	public Integer getIdRespTributario() {
		return idRespTributario;
	}

	/**
	 * With IDENTITY generation, a new row normally gets its key from the database on insert; this
	 * setter lets callers assign the key directly.
	 */
	public void setIdRespTributario(Integer idRespTributario) {
		this.idRespTributario = idRespTributario;
	}

	public StmEmpresaForaModel getEmpresaFora() {
		return empresaFora;
	}

	public void setEmpresaFora(StmEmpresaForaModel empresaFora) {
		this.empresaFora = empresaFora;
	}

	public Collection<StmPessoaRespTributarioModel> getPessoaRespTributarioCollection() {
		return pessoaRespTributarioCollection;
	}

	public void setPessoaRespTributarioCollection(Collection<StmPessoaRespTributarioModel> pessoaRespTributarioCollection) {
		this.pessoaRespTributarioCollection = pessoaRespTributarioCollection;
	}

	public StmImovelUrbanoModel getImovelUrbano() {
		return imovelUrbano;
	}

	public void setImovelUrbano(StmImovelUrbanoModel imovelUrbano) {
		this.imovelUrbano = imovelUrbano;
	}
}
