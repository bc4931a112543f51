/*
 * JPA entity for one dated status entry of a self-employed registration, ordered by status and
 * then by timestamp through compareTo.
 */
package es.model.stm.model;

import es.base.BaseLogModel;
import es.model.stm.types.StAutonomoType;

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
 * Situacao de um autonomo a partir de uma data; a atual e a de data mais recente.
 */
@Entity
@Table(name = "STM_AUTONOMOSITUACAO")
public class StmAutonomoSituacaoModel extends BaseLogModel implements Comparable<StmAutonomoSituacaoModel> {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idAutonomoSituacao;

	@ManyToOne
	@JoinColumn(name = "IDAUTONOMO")
	private StmAutonomoModel autonomo;

	private StAutonomoType stAutonomo;

	/**
	 * Stored with the time of day, so two entries on the same date still order by time in
	 * compareTo.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date dtAltAutonomoSituacao;

	public Integer getIdAutonomoSituacao() {
		return idAutonomoSituacao;
	}

	public void setIdAutonomoSituacao(Integer idAutonomoSituacao) {
		this.idAutonomoSituacao = idAutonomoSituacao;
	}

	public StmAutonomoModel getAutonomo() {
		return autonomo;
	}

	public void setAutonomo(StmAutonomoModel autonomo) {
		this.autonomo = autonomo;
	}

	public StAutonomoType getStAutonomo() {
		return stAutonomo;
	}

	public void setStAutonomo(StAutonomoType stAutonomo) {
		this.stAutonomo = stAutonomo;
	}

	public Date getDtAltAutonomoSituacao() {
		return dtAltAutonomoSituacao;
	}

	public void setDtAltAutonomoSituacao(Date dtAltAutonomoSituacao) {
		this.dtAltAutonomoSituacao = dtAltAutonomoSituacao;
	}

	/**
	 * Compara o que a tela edita: a situacao e a data.
	 */
	@Override
	public int compareTo(StmAutonomoSituacaoModel outra) {
		// Enum compareTo orders by declaration position, so this step sorts by status constant
		// first; a null status on either side throws NullPointerException.
		int porSituacao = stAutonomo.compareTo(outra.getStAutonomo());
		// The timestamps are compared only when the statuses are equal: the same status at 10:00
		// against 11:00 on the same day gives a negative result. A null date on either side throws
		// NullPointerException.
		return porSituacao != 0 ? porSituacao
				: Long.compare(dtAltAutonomoSituacao.getTime(), outra.getDtAltAutonomoSituacao().getTime());
	}

}
