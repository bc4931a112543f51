/*
 * JPA entity that stores one monthly value of an index, identified by index type, year and month
 * in STM_INDICEATUALIZACAO. The type decides how vlIndice is read.
 */
package es.model.stm.model;

import es.model.stm.types.TpIndiceAtualizacaoType;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Valor mensal de um indice de atualizacao da divida: o numero-indice de correcao ou a taxa SELIC do mes (%).
 */
@Entity
@Table(name = "STM_INDICEATUALIZACAO")
public class StmIndiceAtualizacaoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database identity column fills this on insert. It stays null before persisting.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idIndiceAtualizacao;

	private TpIndiceAtualizacaoType tpIndice;

	private Integer nrAno;

	/**
	 * Month number. Nothing here checks its range, and null is accepted.
	 */
	private Integer nrMes;

	/**
	 * Holds an index number or a monthly rate in percent, depending on tpIndice. It is a boxed
	 * Double, so it may be null.
	 */
	private Double vlIndice;

	public Integer getIdIndiceAtualizacao() {
		return idIndiceAtualizacao;
	}

	public TpIndiceAtualizacaoType getTpIndice() {
		return tpIndice;
	}

	public void setTpIndice(TpIndiceAtualizacaoType tpIndice) {
		this.tpIndice = tpIndice;
	}

	public Integer getNrAno() {
		return nrAno;
	}

	public void setNrAno(Integer nrAno) {
		this.nrAno = nrAno;
	}

	public Integer getNrMes() {
		return nrMes;
	}

	public void setNrMes(Integer nrMes) {
		this.nrMes = nrMes;
	}

	public Double getVlIndice() {
		return vlIndice;
	}

	public void setVlIndice(Double vlIndice) {
		this.vlIndice = vlIndice;
	}

}
