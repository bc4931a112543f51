/*
 * Maps a block face: its number and postal code as strings, plus links to the street, the
 * subdivision and the neighbourhood. Each link is a writable foreign key that may stay null.
 */
package es.model.stm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Face de quadra: o trecho do logradouro diante de uma quadra, com o CEP e o loteamento.
 */
@Entity
@Table(name = "STM_FACEQUADRA")
public class StmFaceQuadraModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idFaceQuadra;

	/**
	 * Kept as strings, so leading zeros in the number and the postal code survive storage.
	 */
	private String nrFaceQuadra;

	private String nrCepFaceQuadra;

	@ManyToOne
	@JoinColumn(name = "IDLOGRADOURO")
	private StmLogradouroModel logradouro;

	@ManyToOne
	@JoinColumn(name = "IDLOTEAMENTO")
	private StmLoteamentoModel loteamento;

	/**
	 * The neighbourhood is held directly on the face rather than derived from the street, so the
	 * two can be set independently.
	 */
	@ManyToOne
	@JoinColumn(name = "IDBAIRRO")
	private StmBairroModel bairro;

	/**
	 * There is no setter: the id comes from the database on insert.
	 */
	public Integer getIdFaceQuadra() {
		return idFaceQuadra;
	}

	public String getNrFaceQuadra() {
		return nrFaceQuadra;
	}

	public void setNrFaceQuadra(String nrFaceQuadra) {
		this.nrFaceQuadra = nrFaceQuadra;
	}

	public String getNrCepFaceQuadra() {
		return nrCepFaceQuadra;
	}

	public void setNrCepFaceQuadra(String nrCepFaceQuadra) {
		this.nrCepFaceQuadra = nrCepFaceQuadra;
	}

	public StmLogradouroModel getLogradouro() {
		return logradouro;
	}

	public void setLogradouro(StmLogradouroModel logradouro) {
		this.logradouro = logradouro;
	}

	public StmLoteamentoModel getLoteamento() {
		return loteamento;
	}

	public void setLoteamento(StmLoteamentoModel loteamento) {
		this.loteamento = loteamento;
	}

	public StmBairroModel getBairro() {
		return bairro;
	}

	public void setBairro(StmBairroModel bairro) {
		this.bairro = bairro;
	}
}
