/*
 * JPA entity on STP_PROCESSO that stores a process number and a company registration number. It is
 * tied to its EntidadeModel through a many-to-one on column CODENTIDADE. The id comes from the
 * database identity column, so it stays null until the row is persisted, and it has no setter.
 */
package es.model.stp.model;

import es.model.sgpm.model.EntidadeModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Processo (protocolo) aberto numa entidade, ligado a inscricao de uma empresa.
 */
@Entity
@Table(name = "STP_PROCESSO")
public class StpProcessoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idProcesso;

	private Integer nrProcesso;

	/**
	 * Kept as a plain Integer rather than a mapped relation, so this mapping loads no company and
	 * declares no link to one.
	 */
	private Integer nrInscricaoEmpresa;

	@ManyToOne
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public Integer getIdProcesso() {
		return idProcesso;
	}

	public Integer getNrProcesso() {
		return nrProcesso;
	}

	public void setNrProcesso(Integer nrProcesso) {
		this.nrProcesso = nrProcesso;
	}

	public Integer getNrInscricaoEmpresa() {
		return nrInscricaoEmpresa;
	}

	public void setNrInscricaoEmpresa(Integer nrInscricaoEmpresa) {
		this.nrInscricaoEmpresa = nrInscricaoEmpresa;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

}
