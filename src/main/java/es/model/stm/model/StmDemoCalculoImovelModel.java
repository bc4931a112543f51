/*
 * Maps STM_DEMOCALCULOIMOVEL: for one urban property and one exercise year it stores the land and
 * built venal values. The link to the property is owned here.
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
 * Demonstrativo do calculo do IPTU de um imovel urbano num exercicio: os valores venais apurados.
 */
@Entity
@Table(name = "STM_DEMOCALCULOIMOVEL")
public class StmDemoCalculoImovelModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idDemoCalculoImovel;

	@ManyToOne
	@JoinColumn(name = "IDIMOVELURBANO")
	private StmImovelUrbanoModel imovelUrbano;

	/**
	 * The mapping declares no uniqueness across property and year.
	 */
	private Integer nrExercicio;

	/**
	 * These are Double wrappers and the entity does no rounding or summing. A total such as land
	 * plus built value is left to the caller, and an unset value is null rather than 0.0.
	 */
	private Double vlVenalTerreno;

	private Double vlVenalEdificado;

	public Integer getIdDemoCalculoImovel() {
		return idDemoCalculoImovel;
	}

	public StmImovelUrbanoModel getImovelUrbano() {
		return imovelUrbano;
	}

	public void setImovelUrbano(StmImovelUrbanoModel imovelUrbano) {
		this.imovelUrbano = imovelUrbano;
	}

	public Integer getNrExercicio() {
		return nrExercicio;
	}

	public void setNrExercicio(Integer nrExercicio) {
		this.nrExercicio = nrExercicio;
	}

	public Double getVlVenalTerreno() {
		return vlVenalTerreno;
	}

	public void setVlVenalTerreno(Double vlVenalTerreno) {
		this.vlVenalTerreno = vlVenalTerreno;
	}

	public Double getVlVenalEdificado() {
		return vlVenalEdificado;
	}

	public void setVlVenalEdificado(Double vlVenalEdificado) {
		this.vlVenalEdificado = vlVenalEdificado;
	}

}
