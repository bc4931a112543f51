/*
 * Maps a tax-debt certificate, which users know by its certificate number and year, behind a
 * database-generated id. It holds the enforcement status and the protest date, and implements
 * Serializable directly rather than extending BaseLogModel.
 */
package es.model.stm.model;

import es.model.stm.types.StExecucaoFiscalType;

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
 * Certidao de divida ativa (numero/exercicio) dos lancamentos que a apontam, com a situacao da execucao e o protesto.
 */
@Entity
@Table(name = "STM_EXECUCAOFISCAL")
public class StmExecucaoFiscalModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idExecucaoFiscal;

	/**
	 * Number and year are separate fields with no uniqueness check in this class, so the same pair
	 * can appear on two instances.
	 */
	private Integer nrCertidao;

	private Integer nrExercicio;

	private StExecucaoFiscalType stExecucaoFiscal;

	/**
	 * The DATE mapping keeps only the day; any time of day set here is dropped when stored.
	 */
	@Temporal(TemporalType.DATE)
	private Date dtProtesto;

	public Integer getIdExecucaoFiscal() {
		return idExecucaoFiscal;
	}

	public Integer getNrCertidao() {
		return nrCertidao;
	}

	public void setNrCertidao(Integer nrCertidao) {
		this.nrCertidao = nrCertidao;
	}

	public Integer getNrExercicio() {
		return nrExercicio;
	}

	public void setNrExercicio(Integer nrExercicio) {
		this.nrExercicio = nrExercicio;
	}

	public StExecucaoFiscalType getStExecucaoFiscal() {
		return stExecucaoFiscal;
	}

	public void setStExecucaoFiscal(StExecucaoFiscalType stExecucaoFiscal) {
		this.stExecucaoFiscal = stExecucaoFiscal;
	}

	public Date getDtProtesto() {
		return dtProtesto;
	}

	public void setDtProtesto(Date dtProtesto) {
		this.dtProtesto = dtProtesto;
	}

}
