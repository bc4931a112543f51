/*
 * Holds, for one exercise number and one StmZonaModel, the value per square metre of land and of
 * building. The class only stores these numbers; it does no calculation with them.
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
 * Planta de valores de um exercicio numa zona: o valor do metro quadrado do terreno e o da edificacao, base dos valores venais.
 */
@Entity
@Table(name = "STM_PLANTAVALORES")
public class StmPlantaValoresModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idPlantaValores;

	private Integer nrExercicio;

	/**
	 * A many-to-one link, so several rows can point to the same zone, for example one row for each
	 * nrExercicio.
	 */
	@ManyToOne
	@JoinColumn(name = "IDZONA")
	private StmZonaModel zona;

	/**
	 * This and vlM2Edificacao are Double wrappers, so either can be null, and stored values carry
	 * binary floating-point rounding.
	 */
	private Double vlM2Terreno;

	private Double vlM2Edificacao;

	/**
	 * Null until insert, since the key comes from an IDENTITY column.
	 */
	public Integer getIdPlantaValores() {
		return idPlantaValores;
	}

	public Integer getNrExercicio() {
		return nrExercicio;
	}

	public void setNrExercicio(Integer nrExercicio) {
		this.nrExercicio = nrExercicio;
	}

	public StmZonaModel getZona() {
		return zona;
	}

	public void setZona(StmZonaModel zona) {
		this.zona = zona;
	}

	public Double getVlM2Terreno() {
		return vlM2Terreno;
	}

	public void setVlM2Terreno(Double vlM2Terreno) {
		this.vlM2Terreno = vlM2Terreno;
	}

	public Double getVlM2Edificacao() {
		return vlM2Edificacao;
	}

	public void setVlM2Edificacao(Double vlM2Edificacao) {
		this.vlM2Edificacao = vlM2Edificacao;
	}

}
