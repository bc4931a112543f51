package es.model.stm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Faixa de uma taxa: o limite maximo do valor do imovel (moeda corrente) e o valor da taxa na moeda default (indice).
 */
@Entity
@Table(name = "STM_FAIXA")
public class StmFaixaModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idFaixa;

	/**
	 * vlLimiteMaximo is in current currency while vlFaixa is in the index currency. Convert one
	 * before comparing or combining them.
	 */
	private Double vlLimiteMaximo;

	private Double vlFaixa;

	public Integer getIdFaixa() {
		return idFaixa;
	}

	public Double getVlLimiteMaximo() {
		return vlLimiteMaximo;
	}

	public void setVlLimiteMaximo(Double vlLimiteMaximo) {
		this.vlLimiteMaximo = vlLimiteMaximo;
	}

	public Double getVlFaixa() {
		return vlFaixa;
	}

	public void setVlFaixa(Double vlFaixa) {
		this.vlFaixa = vlFaixa;
	}

}
