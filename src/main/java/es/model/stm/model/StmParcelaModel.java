package es.model.stm.model;

import es.model.stm.types.StParcelaType;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Parcela de um lancamento.
 */
@Entity
@Table(name = "STM_PARCELA")
public class StmParcelaModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idParcela;

	@ManyToOne
	@JoinColumn(name = "IDLANCAMENTO")
	private StmLancamentoModel lancamento;

	private StParcelaType stParcela;

	public Integer getIdParcela() {
		return idParcela;
	}

	public StmLancamentoModel getLancamento() {
		return lancamento;
	}

	public void setLancamento(StmLancamentoModel lancamento) {
		this.lancamento = lancamento;
	}

	public StParcelaType getStParcela() {
		return stParcela;
	}

	public void setStParcela(StParcelaType stParcela) {
		this.stParcela = stParcela;
	}

}
