package es.model.stm.model;

import es.model.stm.types.StEdificacaoType;

import java.io.Serializable;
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
 * Edificacao de um imovel urbano.
 */
@Entity
@Table(name = "STM_EDIFICACAO")
public class StmEdificacaoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idEdificacao;

	@ManyToOne
	@JoinColumn(name = "IDIMOVELURBANO")
	private StmImovelUrbanoModel imovelUrbano;

	private StEdificacaoType stEdificacao;

	@Temporal(TemporalType.DATE)
	private Date dtProcessoAlvaraConstrucao;

	private Double vlVenalEdificacao;
	private Double qtAreaEdificada;

	public Integer getIdEdificacao() {
		return idEdificacao;
	}

	public StmImovelUrbanoModel getImovelUrbano() {
		return imovelUrbano;
	}

	public void setImovelUrbano(StmImovelUrbanoModel imovelUrbano) {
		this.imovelUrbano = imovelUrbano;
	}

	public StEdificacaoType getStEdificacao() {
		return stEdificacao;
	}

	public void setStEdificacao(StEdificacaoType stEdificacao) {
		this.stEdificacao = stEdificacao;
	}

	public Date getDtProcessoAlvaraConstrucao() {
		return dtProcessoAlvaraConstrucao;
	}

	public void setDtProcessoAlvaraConstrucao(Date dtProcessoAlvaraConstrucao) {
		this.dtProcessoAlvaraConstrucao = dtProcessoAlvaraConstrucao;
	}

	public boolean estaEmContrucao() {
		return StEdificacaoType.EM_CONSTRUCAO.equals(stEdificacao);
	}

	public Double getQtAreaEdificada() {
		return qtAreaEdificada;
	}

	public void setQtAreaEdificada(Double qtAreaEdificada) {
		this.qtAreaEdificada = qtAreaEdificada;
	}

	public Double getVlVenalEdificacao() {
		return vlVenalEdificacao;
	}

	public void setVlVenalEdificacao(Double vlVenalEdificacao) {
		this.vlVenalEdificacao = vlVenalEdificacao;
	}
	public boolean ativa() {
		return StEdificacaoType.ATIVA.equals(stEdificacao);
	}

}
