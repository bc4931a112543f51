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
 * Edificacao (construcao) de um imovel urbano, com a sua area.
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

	public Double getQtAreaEdificada() {
		return qtAreaEdificada;
	}

	public void setQtAreaEdificada(Double qtAreaEdificada) {
		this.qtAreaEdificada = qtAreaEdificada;
	}

}
