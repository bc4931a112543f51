/*
 * Entity for one dated status row of an out-of-town company, linked through IDEMPRESAFORA, which
 * this side owns. StmEmpresaForaModel has no status field of its own, so its status history is one
 * row of this entity per change.
 */
package es.model.stm.model;

import es.base.BaseLogModel;
import es.model.stm.types.StEmpresaForaType;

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
 * Situacao de uma empresa de fora a partir de uma data; a atual e a de data mais recente.
 */
@Entity
@Table(name = "STM_EMPRESAFORASITUACAO")
public class StmEmpresaForaSituacaoModel extends BaseLogModel {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idEmpresaForaSituacao;

	@ManyToOne
	@JoinColumn(name = "IDEMPRESAFORA")
	private StmEmpresaForaModel empresaFora;

	private StEmpresaForaType stEmpresaFora;

	/**
	 * Stored as TIMESTAMP, so the time of day is kept and two changes on the same day still have
	 * an order. Equal timestamps have no tie-break in this class, unlike
	 * StmEmpresaModel.getEmpresaSituacaoAtual, which falls back to the larger id.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date dtAltSitEmpFora;

	public Integer getIdEmpresaForaSituacao() {
		return idEmpresaForaSituacao;
	}

	public void setIdEmpresaForaSituacao(Integer idEmpresaForaSituacao) {
		this.idEmpresaForaSituacao = idEmpresaForaSituacao;
	}

	public StmEmpresaForaModel getEmpresaFora() {
		return empresaFora;
	}

	public void setEmpresaFora(StmEmpresaForaModel empresaFora) {
		this.empresaFora = empresaFora;
	}

	public StEmpresaForaType getStEmpresaFora() {
		return stEmpresaFora;
	}

	public void setStEmpresaFora(StEmpresaForaType stEmpresaFora) {
		this.stEmpresaFora = stEmpresaFora;
	}

	public Date getDtAltSitEmpFora() {
		return dtAltSitEmpFora;
	}

	public void setDtAltSitEmpFora(Date dtAltSitEmpFora) {
		this.dtAltSitEmpFora = dtAltSitEmpFora;
	}

}
