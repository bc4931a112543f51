/*
 * Maps one value band of a rate table. Each row points to its StmImpostoAliquotaModel and holds
 * the band's start, end and rate, all as nullable Doubles.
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
 * Faixa de valor venal de uma aliquota: limites na moeda default (indice), sem final na ultima, e a aliquota em percentual.
 */
@Entity
@Table(name = "STM_FAIXAVALORVENALALIQUOTA")
public class StmFaixaValorVenalAliquotaModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idFaixaValorVenalAliquota;

	/**
	 * A writable foreign key. Several bands can share one aliquota, and their order or overlap is
	 * not checked in this class.
	 */
	@ManyToOne
	@JoinColumn(name = "IDIMPOSTOALIQUOTA")
	private StmImpostoAliquotaModel impostoAliquota;

	private Double vlInicial;

	/**
	 * A boxed Double, so a null end can be told apart from an end of 0.0.
	 */
	private Double vlFinal;

	private Double vlAliquota;

	/**
	 * There is no setter: the id is assigned by the database on insert.
	 */
	public Integer getIdFaixaValorVenalAliquota() {
		return idFaixaValorVenalAliquota;
	}

	public StmImpostoAliquotaModel getImpostoAliquota() {
		return impostoAliquota;
	}

	public void setImpostoAliquota(StmImpostoAliquotaModel impostoAliquota) {
		this.impostoAliquota = impostoAliquota;
	}

	public Double getVlInicial() {
		return vlInicial;
	}

	public void setVlInicial(Double vlInicial) {
		this.vlInicial = vlInicial;
	}

	public Double getVlFinal() {
		return vlFinal;
	}

	public void setVlFinal(Double vlFinal) {
		this.vlFinal = vlFinal;
	}

	public Double getVlAliquota() {
		return vlAliquota;
	}

	public void setVlAliquota(Double vlAliquota) {
		this.vlAliquota = vlAliquota;
	}

}
