/*
 * Records that a StmCertidaoModel reduces one StmParcelaModel by a percentage, linked through the
 * IDCERTIDAO and IDPARCELA columns. The class stores the percentage as given; nothing here applies
 * it to the parcel amount.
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
 * Revisao (isencao parcial ou total) de uma parcela concedida pela certidao de isencao, em percentual do valor.
 */
@Entity
@Table(name = "STM_REVISAOLANCAMENTO")
public class StmRevisaoLancamentoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idRevisaoLancamento;

	/**
	 * Many-to-one, so one certidao can carry revisions for several parcels, and each revision row
	 * names one of them.
	 */
	@ManyToOne
	@JoinColumn(name = "IDCERTIDAO")
	private StmCertidaoModel certidao;

	@ManyToOne
	@JoinColumn(name = "IDPARCELA")
	private StmParcelaModel parcela;

	/**
	 * No range check is made here. Read as a percentage of 100, a value of 25.0 on a parcel of
	 * 200.0 removes 50.0 and leaves 150.0, and a value of 100.0 is the total exemption.
	 */
	private Double vlPercentualRevisao;

	public Integer getIdRevisaoLancamento() {
		return idRevisaoLancamento;
	}

	public StmCertidaoModel getCertidao() {
		return certidao;
	}

	public void setCertidao(StmCertidaoModel certidao) {
		this.certidao = certidao;
	}

	public StmParcelaModel getParcela() {
		return parcela;
	}

	public void setParcela(StmParcelaModel parcela) {
		this.parcela = parcela;
	}

	public Double getVlPercentualRevisao() {
		return vlPercentualRevisao;
	}

	public void setVlPercentualRevisao(Double vlPercentualRevisao) {
		this.vlPercentualRevisao = vlPercentualRevisao;
	}

}
