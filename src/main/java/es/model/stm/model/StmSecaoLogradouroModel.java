/*
 * Describes one numbered section of a street by its first and last house numbers. The class holds
 * no link to the street itself, so a row carries only its own key and these three numbers.
 */
package es.model.stm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Secao de um logradouro: o trecho entre dois numeros.
 */
@Entity
@Table(name = "STM_SECAOLOGRADOURO")
public class StmSecaoLogradouroModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idSecaoLogradouro;

	private Integer nrSecaoLogradouro;

	/**
	 * The bounds are independent nullable Integers, and nothing here checks that
	 * nrInicialSecaoLogr is not greater than nrFinalSecaoLogr. For example, an initial value of 1
	 * and a final value of 199 describe the stretch from number 1 to number 199.
	 */
	private Integer nrInicialSecaoLogr;

	private Integer nrFinalSecaoLogr;

	/**
	 * Null until insert, since the key comes from an IDENTITY column.
	 */
	public Integer getIdSecaoLogradouro() {
		return idSecaoLogradouro;
	}

	public Integer getNrSecaoLogradouro() {
		return nrSecaoLogradouro;
	}

	public void setNrSecaoLogradouro(Integer nrSecaoLogradouro) {
		this.nrSecaoLogradouro = nrSecaoLogradouro;
	}

	public Integer getNrInicialSecaoLogr() {
		return nrInicialSecaoLogr;
	}

	public void setNrInicialSecaoLogr(Integer nrInicialSecaoLogr) {
		this.nrInicialSecaoLogr = nrInicialSecaoLogr;
	}

	public Integer getNrFinalSecaoLogr() {
		return nrFinalSecaoLogr;
	}

	public void setNrFinalSecaoLogr(Integer nrFinalSecaoLogr) {
		this.nrFinalSecaoLogr = nrFinalSecaoLogr;
	}
}
