/*
 * Maps STM_EDIFSERVPUBLICO, a join row that pairs one edificacao with one public service. Each
 * pair is its own entity with a generated id.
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
 * Servico publico (equipamento) de uma edificacao.
 */
@Entity
@Table(name = "STM_EDIFSERVPUBLICO")
public class StmEdifServPublicoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The key is a surrogate id, so the same edificacao and service pair could be stored twice.
	 * The mapping sets no unique constraint on the pair.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idEdifServPublico;

	/**
	 * Both links are owned here: IDEDIFICACAO and IDSERVICOPUBLICO are written from these fields,
	 * and the edificacao's list only reflects them.
	 */
	@ManyToOne
	@JoinColumn(name = "IDEDIFICACAO")
	private StmEdificacaoModel edificacao;

	@ManyToOne
	@JoinColumn(name = "IDSERVICOPUBLICO")
	private StmServicoPublicoModel servicoPublico;

	public Integer getIdEdifServPublico() {
		return idEdifServPublico;
	}

	public StmEdificacaoModel getEdificacao() {
		return edificacao;
	}

	public void setEdificacao(StmEdificacaoModel edificacao) {
		this.edificacao = edificacao;
	}

	public StmServicoPublicoModel getServicoPublico() {
		return servicoPublico;
	}

	public void setServicoPublico(StmServicoPublicoModel servicoPublico) {
		this.servicoPublico = servicoPublico;
	}
}
