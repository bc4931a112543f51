/*
 * Maps one due-date record of a StmParcelaModel: a due date, an optional guia, the amount
 * components (principal, correcao, juros, multa, desconto ate o vencimento) and a link to another
 * record of the same type. StmParcelaModel orders these records by id, treating the lowest as the
 * original due date and the highest as the latest, so the id carries meaning beyond identity.
 */
package es.model.stm.model;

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
 * Vencimento de uma parcela; o primeiro e o original, os seguintes vem de guias reemitidas.
 */
@Entity
@Table(name = "STM_PARCELAVENCIMENTO")
public class StmParcelaVencimentoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database generates this on insert. StmParcelaModel.parcelaVencimentoOriginal and
	 * ultimaParcelaVencimento compare these values, so a record takes its place in that order only
	 * once persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idParcelaVencimento;

	@ManyToOne
	@JoinColumn(name = "IDPARCELA")
	private StmParcelaModel parcela;

	/**
	 * As a DATE column this stores no time of day, and StmParcelaModel.estaVencidaNaData compares
	 * it, taken from the original record, with the date being checked.
	 */
	@Temporal(TemporalType.DATE)
	private Date dtVencimento;

	@ManyToOne
	@JoinColumn(name = "IDGUIA")
	private StmGuiaModel guia;

	private Double vlPrincipal;

	private Double vlCorrecao;

	private Double vlJuros;

	private Double vlMulta;

	private Double vlDescontoAteVencimento;

	/**
	 * A nullable self-reference to another StmParcelaVencimentoModel, stored in
	 * IDPARCELAVENCIMENTOCONVERSAO.
	 */
	@ManyToOne
	@JoinColumn(name = "IDPARCELAVENCIMENTOCONVERSAO")
	private StmParcelaVencimentoModel parcelaVencimentoConversao;

	public Integer getIdParcelaVencimento() {
		return idParcelaVencimento;
	}

	public StmParcelaModel getParcela() {
		return parcela;
	}

	public void setParcela(StmParcelaModel parcela) {
		this.parcela = parcela;
	}

	public Date getDtVencimento() {
		return dtVencimento;
	}

	public void setDtVencimento(Date dtVencimento) {
		this.dtVencimento = dtVencimento;
	}

	public StmGuiaModel getGuia() {
		return guia;
	}

	public void setGuia(StmGuiaModel guia) {
		this.guia = guia;
	}

	public Double getVlPrincipal() {
		return vlPrincipal;
	}

	public void setVlPrincipal(Double vlPrincipal) {
		this.vlPrincipal = vlPrincipal;
	}

	public Double getVlCorrecao() {
		return vlCorrecao;
	}

	public void setVlCorrecao(Double vlCorrecao) {
		this.vlCorrecao = vlCorrecao;
	}

	public Double getVlJuros() {
		return vlJuros;
	}

	public void setVlJuros(Double vlJuros) {
		this.vlJuros = vlJuros;
	}

	public Double getVlMulta() {
		return vlMulta;
	}

	public void setVlMulta(Double vlMulta) {
		this.vlMulta = vlMulta;
	}

	public Double getVlDescontoAteVencimento() {
		return vlDescontoAteVencimento;
	}

	public void setVlDescontoAteVencimento(Double vlDescontoAteVencimento) {
		this.vlDescontoAteVencimento = vlDescontoAteVencimento;
	}

	public StmParcelaVencimentoModel getParcelaVencimentoConversao() {
		return parcelaVencimentoConversao;
	}

	public void setParcelaVencimentoConversao(StmParcelaVencimentoModel parcelaVencimentoConversao) {
		this.parcelaVencimentoConversao = parcelaVencimentoConversao;
	}

}
