/*
 * JPA entity recording an ISSQN declaration with no movement for a given movement date, in
 * STM_ISSQNSEMMOVIMENTO.
 */
package es.model.stm.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Declaracao de ISSQN sem movimento, na data do movimento.
 */
@Entity
@Table(name = "STM_ISSQNSEMMOVIMENTO")
public class StmIssqnSemMovimentoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database identity column fills this on insert. It stays null before persisting.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idIssqnSemMovimento;

	/**
	 * Mapped as DATE, so only the calendar day is kept and any time of day in the Date is dropped.
	 */
	@Temporal(TemporalType.DATE)
	private Date dtMovimento;

	public Integer getIdIssqnSemMovimento() {
		return idIssqnSemMovimento;
	}

	public Date getDtMovimento() {
		return dtMovimento;
	}

	public void setDtMovimento(Date dtMovimento) {
		this.dtMovimento = dtMovimento;
	}

}
