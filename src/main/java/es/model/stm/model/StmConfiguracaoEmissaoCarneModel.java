/*
 * Maps STM_CONFIGURACAOEMISSAOCARNE: for a TpEmissaoCarneType it records which convenio to use
 * plus the demonstrative observation and payment instruction texts. The mapping declares no
 * uniqueness on the type.
 */
package es.model.stm.model;

import es.model.stm.types.TpEmissaoCarneType;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Configuracao da emissao de carne de um tipo: o convenio e os textos impressos.
 */
@Entity
@Table(name = "STM_CONFIGURACAOEMISSAOCARNE")
public class StmConfiguracaoEmissaoCarneModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idConfiguracaoEmissaoCarne;

	private TpEmissaoCarneType tpEmissaoCarne;

	/**
	 * Many configurations may point at one convenio, and IDCONVENIO is written from this side.
	 */
	@ManyToOne
	@JoinColumn(name = "IDCONVENIO")
	private StmConvenioModel convenio;

	/**
	 * This is separate from StmCarneModel.observacaoDemonstrativo, so changing one does not change
	 * the other.
	 */
	private String dsObservacaoDemonstrativo;

	/**
	 * This is plain text with no length set in the mapping, so the column size is left to
	 * defaults.
	 */
	private String dsInstrucaoPagamento;

	public Integer getIdConfiguracaoEmissaoCarne() {
		return idConfiguracaoEmissaoCarne;
	}

	public TpEmissaoCarneType getTpEmissaoCarne() {
		return tpEmissaoCarne;
	}

	public void setTpEmissaoCarne(TpEmissaoCarneType tpEmissaoCarne) {
		this.tpEmissaoCarne = tpEmissaoCarne;
	}

	public StmConvenioModel getConvenio() {
		return convenio;
	}

	public void setConvenio(StmConvenioModel convenio) {
		this.convenio = convenio;
	}

	public String getDsObservacaoDemonstrativo() {
		return dsObservacaoDemonstrativo;
	}

	public void setDsObservacaoDemonstrativo(String dsObservacaoDemonstrativo) {
		this.dsObservacaoDemonstrativo = dsObservacaoDemonstrativo;
	}

	public String getDsInstrucaoPagamento() {
		return dsInstrucaoPagamento;
	}

	public void setDsInstrucaoPagamento(String dsInstrucaoPagamento) {
		this.dsInstrucaoPagamento = dsInstrucaoPagamento;
	}

}
