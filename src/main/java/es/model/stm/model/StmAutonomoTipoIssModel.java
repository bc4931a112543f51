/*
 * JPA entity for one dated ISS setting of a self-employed registration: the ISS type, its
 * frequency, an amount and the date from which it applies.
 */
package es.model.stm.model;

import es.base.BaseLogModel;
import es.model.stm.types.TpFrequenciaIssType;
import es.model.stm.types.TpIssType;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Tipo de ISS de um autonomo a partir de uma data; o atual e o de maior id.
 */
@Entity
@Table(name = "STM_AUTONOMOTIPOISS")
public class StmAutonomoTipoIssModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Generated by the database on insert and without a setter; it stays null on a new instance
	 * until persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idAutonomoTipoIss;

	@ManyToOne
	@JoinColumn(name = "IDAUTONOMO")
	private StmAutonomoModel autonomo;

	private TpIssType tpIssAutonomo;

	private TpFrequenciaIssType tpFreqIssAutonomo;

	/**
	 * Held as a Double, so it can be null, and it uses binary floating point, which does not
	 * represent most decimal cent amounts exactly.
	 */
	private Double vlMovIssAutonomo;

	/**
	 * DATE precision drops the time of day, unlike the TIMESTAMP used for status entries, so
	 * several settings made on one day carry equal dates.
	 */
	@Temporal(TemporalType.DATE)
	private Date dtAltTpIssAutonomo;

	public Integer getIdAutonomoTipoIss() {
		return idAutonomoTipoIss;
	}

	public StmAutonomoModel getAutonomo() {
		return autonomo;
	}

	public void setAutonomo(StmAutonomoModel autonomo) {
		this.autonomo = autonomo;
	}

	public TpIssType getTpIssAutonomo() {
		return tpIssAutonomo;
	}

	public void setTpIssAutonomo(TpIssType tpIssAutonomo) {
		this.tpIssAutonomo = tpIssAutonomo;
	}

	public TpFrequenciaIssType getTpFreqIssAutonomo() {
		return tpFreqIssAutonomo;
	}

	public void setTpFreqIssAutonomo(TpFrequenciaIssType tpFreqIssAutonomo) {
		this.tpFreqIssAutonomo = tpFreqIssAutonomo;
	}

	public Double getVlMovIssAutonomo() {
		return vlMovIssAutonomo;
	}

	public void setVlMovIssAutonomo(Double vlMovIssAutonomo) {
		this.vlMovIssAutonomo = vlMovIssAutonomo;
	}

	public Date getDtAltTpIssAutonomo() {
		return dtAltTpIssAutonomo;
	}

	public void setDtAltTpIssAutonomo(Date dtAltTpIssAutonomo) {
		this.dtAltTpIssAutonomo = dtAltTpIssAutonomo;
	}

}
