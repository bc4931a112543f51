/*
 * Maps STM_CONVENIO, a collection agreement with a bank agency. It holds the agreement number, the
 * barcode layout type, a flag that blocks receipt after the due date, and the cedente, carteira,
 * operation and posto values. ehConvenioFebraban lets callers branch on the layout without
 * comparing the enum themselves.
 */
package es.model.stm.model;

import es.model.sgpm.model.AgenciaModel;
import es.model.stm.types.TpCodigoBarraType;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Convenio de cobranca com um banco: o leiaute do codigo de barras e os dados do nosso numero.
 */
@Entity
@Table(name = "STM_CONVENIO")
public class StmConvenioModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idConvenio;

	/**
	 * Stored as text, so leading zeros in the agreement number are kept.
	 */
	private String nrConvenio;

	private TpCodigoBarraType tpCodigoBarra;

	/**
	 * This is a primitive boolean, so a new convenio starts with false and the field can never
	 * hold null.
	 */
	private boolean impedeRecebimentoPosVencimento;

	/**
	 * Holds the count of positions for the nosso numero, and nothing here checks its range.
	 */
	private Integer nrPosicoesNossoNumero;

	/**
	 * nrCedente is numeric while its check digit is a String, so the digit can hold a non-numeric
	 * character.
	 */
	private Integer nrCedente;

	private String nrCedenteDigito;

	private String dsCarteira;

	private String nrOperacao;

	private String nrPosto;

	/**
	 * The agency is joined by two columns, CODBANCO and CODAGENCIA, and both must match the
	 * AgenciaModel key columns of the same names.
	 */
	@ManyToOne
	@JoinColumns({ @JoinColumn(name = "CODBANCO", referencedColumnName = "CODBANCO"),
			@JoinColumn(name = "CODAGENCIA", referencedColumnName = "CODAGENCIA") })
	private AgenciaModel agencia;

	public Integer getIdConvenio() {
		return idConvenio;
	}

	public String getNrConvenio() {
		return nrConvenio;
	}

	public void setNrConvenio(String nrConvenio) {
		this.nrConvenio = nrConvenio;
	}

	public TpCodigoBarraType getTpCodigoBarra() {
		return tpCodigoBarra;
	}

	public void setTpCodigoBarra(TpCodigoBarraType tpCodigoBarra) {
		this.tpCodigoBarra = tpCodigoBarra;
	}

	public boolean isImpedeRecebimentoPosVencimento() {
		return impedeRecebimentoPosVencimento;
	}

	public void setImpedeRecebimentoPosVencimento(boolean impedeRecebimentoPosVencimento) {
		this.impedeRecebimentoPosVencimento = impedeRecebimentoPosVencimento;
	}

	public Integer getNrPosicoesNossoNumero() {
		return nrPosicoesNossoNumero;
	}

	public void setNrPosicoesNossoNumero(Integer nrPosicoesNossoNumero) {
		this.nrPosicoesNossoNumero = nrPosicoesNossoNumero;
	}

	public Integer getNrCedente() {
		return nrCedente;
	}

	public void setNrCedente(Integer nrCedente) {
		this.nrCedente = nrCedente;
	}

	public String getNrCedenteDigito() {
		return nrCedenteDigito;
	}

	public void setNrCedenteDigito(String nrCedenteDigito) {
		this.nrCedenteDigito = nrCedenteDigito;
	}

	public String getDsCarteira() {
		return dsCarteira;
	}

	public void setDsCarteira(String dsCarteira) {
		this.dsCarteira = dsCarteira;
	}

	public String getNrOperacao() {
		return nrOperacao;
	}

	public void setNrOperacao(String nrOperacao) {
		this.nrOperacao = nrOperacao;
	}

	public String getNrPosto() {
		return nrPosto;
	}

	public void setNrPosto(String nrPosto) {
		this.nrPosto = nrPosto;
	}

	public AgenciaModel getAgencia() {
		return agencia;
	}

	public void setAgencia(AgenciaModel agencia) {
		this.agencia = agencia;
	}

	/**
	 * Calls equals on the constant, so a null tpCodigoBarra gives false instead of a
	 * NullPointerException.
	 */
	public boolean ehConvenioFebraban() {
		return TpCodigoBarraType.FEBRABAN.equals(tpCodigoBarra);
	}

}
