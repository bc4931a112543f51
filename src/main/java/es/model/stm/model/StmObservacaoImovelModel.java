/*
 * Maps STM_OBSERVACAOIMOVEL, a note on an imovel urbano with its tipo, text, time of registration
 * and, once baixada, the time of baixa. Every field is plain state, and no method here derives a
 * value or checks that the baixa comes after the registration.
 */
package es.model.stm.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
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
 * Observacao registrada no cadastro de um imovel urbano; a baixada tem data de baixa.
 */
@Entity
@Table(name = "STM_OBSERVACAOIMOVEL")
public class StmObservacaoImovelModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Database-generated and null until the entity is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idObservacaoImovel;

	@ManyToOne
	@JoinColumn(name = "IDIMOVELURBANO")
	private StmImovelUrbanoModel imovelUrbano;

	@ManyToOne
	@JoinColumn(name = "IDTIPOOBSERVACAO")
	private StmTipoObservacaoModel tipoObservacao;

	/**
	 * The column definition limits this to 4000 characters, and this class does not cut longer
	 * text.
	 */
	@Column(length = 4000)
	private String dsObservacaoImovel;

	@Temporal(TemporalType.TIMESTAMP)
	private Date dtObservacaoImovel;

	/**
	 * A null value marks the observacao as not yet baixada, and both dates keep the time of day.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date dtBaixaObservacao;

	public Integer getIdObservacaoImovel() {
		return idObservacaoImovel;
	}

	public StmImovelUrbanoModel getImovelUrbano() {
		return imovelUrbano;
	}

	public void setImovelUrbano(StmImovelUrbanoModel imovelUrbano) {
		this.imovelUrbano = imovelUrbano;
	}

	public StmTipoObservacaoModel getTipoObservacao() {
		return tipoObservacao;
	}

	public void setTipoObservacao(StmTipoObservacaoModel tipoObservacao) {
		this.tipoObservacao = tipoObservacao;
	}

	public String getDsObservacaoImovel() {
		return dsObservacaoImovel;
	}

	public void setDsObservacaoImovel(String dsObservacaoImovel) {
		this.dsObservacaoImovel = dsObservacaoImovel;
	}

	public Date getDtObservacaoImovel() {
		return dtObservacaoImovel;
	}

	public void setDtObservacaoImovel(Date dtObservacaoImovel) {
		this.dtObservacaoImovel = dtObservacaoImovel;
	}

	public Date getDtBaixaObservacao() {
		return dtBaixaObservacao;
	}

	public void setDtBaixaObservacao(Date dtBaixaObservacao) {
		this.dtBaixaObservacao = dtBaixaObservacao;
	}
}
