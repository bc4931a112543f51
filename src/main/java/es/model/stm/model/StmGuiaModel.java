/*
 * Maps a payment slip: its number, origin, barcode data, issuing operator, the taxpayer
 * registration it belongs to, and the instalment due-date rows it collects. The stored valorDaGuia
 * and dataDeVencimento fields sit beside methods of the same names, which derive a total and a due
 * date from the linked StmParcelaVencimentoModel rows. adicionaParcelaVencimento keeps both sides
 * of that link in step.
 */
package es.model.stm.model;

import es.brucutu.utils.TrataNumero;
import es.brucutu.utils.TreatNull;
import es.model.sgpm.model.OperadorModel;
import es.model.stm.types.TpCadastroStmType;
import es.model.stm.types.TpCodigoBarraType;
import es.model.stm.types.TpOrigemGuiaType;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Guia de pagamento emitida para parcelas, com o codigo de barras e o contribuinte.
 */
@Entity
@Table(name = "STM_GUIA")
public class StmGuiaModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer idGuia;

	private Integer nrGuia;

	@ManyToOne
	@JoinColumn(name = "IDCARNE")
	private StmCarneModel carne;

	private TpOrigemGuiaType tpOrigemGuia;

	/**
	 * The stored amount. The method valorDaGuia() does not read it but recomputes from the
	 * due-date rows, and neither one updates the other.
	 */
	private Double valorDaGuia;

	/**
	 * A java.sql.Timestamp keeps the time of issue, while the two DATE fields below keep only the
	 * day.
	 */
	private Timestamp dtEmissaoGuia;

	@Temporal(TemporalType.DATE)
	private Date dtCalculoGuia;

	@Temporal(TemporalType.DATE)
	private Date dataDeVencimento;

	private String dsCodigoBarra;

	private String codigoParaBaixa;

	private String linhaDigitavel;

	private TpCodigoBarraType tpCodigoBarra;

	private String dsObservacaoGuia;

	@ManyToOne
	@JoinColumn(name = "IDOPERADOREMISSOR")
	private OperadorModel operadorEmissor;

	private TpCadastroStmType tpCadastroStm;

	private Integer nrInscricao;

	private String nrDocumento;

	/**
	 * Inverse side owned by StmParcelaVencimentoModel.guia. There is no setter, so additions go
	 * through adicionaParcelaVencimento.
	 */
	@OneToMany(mappedBy = "guia")
	private Collection<StmParcelaVencimentoModel> parcelaVencimentoCollection = new ArrayList<StmParcelaVencimentoModel>();

	public Integer getIdGuia() {
		return idGuia;
	}

	public Integer getNrGuia() {
		return nrGuia;
	}

	public void setNrGuia(Integer nrGuia) {
		this.nrGuia = nrGuia;
	}

	public StmCarneModel getCarne() {
		return carne;
	}

	public void setCarne(StmCarneModel carne) {
		this.carne = carne;
	}

	public TpOrigemGuiaType getTpOrigemGuia() {
		return tpOrigemGuia;
	}

	public void setTpOrigemGuia(TpOrigemGuiaType tpOrigemGuia) {
		this.tpOrigemGuia = tpOrigemGuia;
	}

	public Double getValorDaGuia() {
		return valorDaGuia;
	}

	public void setValorDaGuia(Double valorDaGuia) {
		this.valorDaGuia = valorDaGuia;
	}

	public Timestamp getDtEmissaoGuia() {
		return dtEmissaoGuia;
	}

	public void setDtEmissaoGuia(Timestamp dtEmissaoGuia) {
		this.dtEmissaoGuia = dtEmissaoGuia;
	}

	public Date getDtCalculoGuia() {
		return dtCalculoGuia;
	}

	public void setDtCalculoGuia(Date dtCalculoGuia) {
		this.dtCalculoGuia = dtCalculoGuia;
	}

	public Date getDataDeVencimento() {
		return dataDeVencimento;
	}

	public void setDataDeVencimento(Date dataDeVencimento) {
		this.dataDeVencimento = dataDeVencimento;
	}

	public String getDsCodigoBarra() {
		return dsCodigoBarra;
	}

	public void setDsCodigoBarra(String dsCodigoBarra) {
		this.dsCodigoBarra = dsCodigoBarra;
	}

	public String getCodigoParaBaixa() {
		return codigoParaBaixa;
	}

	public void setCodigoParaBaixa(String codigoParaBaixa) {
		this.codigoParaBaixa = codigoParaBaixa;
	}

	public String getLinhaDigitavel() {
		return linhaDigitavel;
	}

	public void setLinhaDigitavel(String linhaDigitavel) {
		this.linhaDigitavel = linhaDigitavel;
	}

	public TpCodigoBarraType getTpCodigoBarra() {
		return tpCodigoBarra;
	}

	public void setTpCodigoBarra(TpCodigoBarraType tpCodigoBarra) {
		this.tpCodigoBarra = tpCodigoBarra;
	}

	public String getDsObservacaoGuia() {
		return dsObservacaoGuia;
	}

	public void setDsObservacaoGuia(String dsObservacaoGuia) {
		this.dsObservacaoGuia = dsObservacaoGuia;
	}

	public OperadorModel getOperadorEmissor() {
		return operadorEmissor;
	}

	public void setOperadorEmissor(OperadorModel operadorEmissor) {
		this.operadorEmissor = operadorEmissor;
	}

	public TpCadastroStmType getTpCadastroStm() {
		return tpCadastroStm;
	}

	public void setTpCadastroStm(TpCadastroStmType tpCadastroStm) {
		this.tpCadastroStm = tpCadastroStm;
	}

	public Integer getNrInscricao() {
		return nrInscricao;
	}

	public void setNrInscricao(Integer nrInscricao) {
		this.nrInscricao = nrInscricao;
	}

	public String getNrDocumento() {
		return nrDocumento;
	}

	public void setNrDocumento(String nrDocumento) {
		this.nrDocumento = nrDocumento;
	}

	public Collection<StmParcelaVencimentoModel> getParcelaVencimentoCollection() {
		return parcelaVencimentoCollection;
	}

	/**
	 * @return principal, correcao, juros e multa dos vencimentos menos os descontos, em duas casas
	 */
	public Double valorDaGuia() {
		// For each due-date row, adds principal, correction, interest and fine and subtracts the
		// discount, reading each amount through TreatNull.getDouble, then rounds the total via
		// TrataNumero. Example: 100 + 2 + 1 + 2 - 5 = 100 for one row, or 200 for two such rows.
		// With no rows the sum is 0.0.
		return TrataNumero.arredondarParaDuasCasasDecimais(parcelaVencimentoCollection.stream()
				.mapToDouble(pv -> TreatNull.getDouble(pv.getVlPrincipal()) + TreatNull.getDouble(pv.getVlCorrecao()) + TreatNull.getDouble(pv.getVlJuros())
						+ TreatNull.getDouble(pv.getVlMulta()) - TreatNull.getDouble(pv.getVlDescontoAteVencimento()))
				.sum());
	}
	/**
	 * @return o vencimento da guia; nas guias sem ele, o ultimo dos seus vencimentos
	 */
	public Date dataDeVencimento() {
		// The stored date wins when set. Otherwise it returns the latest dtVencimento among the
		// rows (day 20 out of days 10 and 20), and null when the collection is empty.
		return dataDeVencimento != null ? dataDeVencimento
				: parcelaVencimentoCollection.stream().map(StmParcelaVencimentoModel::getDtVencimento).max(Comparator.naturalOrder()).orElse(null);
	}
	/**
	 * @return se a guia e de uma so parcela, a unica da sua forma de parcelamento
	 */
	public boolean ehCotaUnica() {
		// Needs exactly one row and exactly one instalment in that row's plan, so one row from a
		// ten-instalment plan gives false. The call chain assumes the row has a parcela with a
		// formaParcelamento.
		return parcelaVencimentoCollection.size() == 1
				&& parcelaVencimentoCollection.iterator().next().getParcela().getFormaParcelamento().getParcelaCollection().size() == 1;
	}
	/**
	 * @return o numero das parcelas da guia quando e um so, senao null
	 */
	public Integer buscarNumeroDaParcelaParaAGuia() {
		// Collects distinct instalment numbers: rows for instalments 3 and 3 give 3, rows for 2
		// and 3 give null, and no rows also give null.
		Set<Integer> numeros = parcelaVencimentoCollection.stream().map(pv -> pv.getParcela().getNrParcela()).collect(Collectors.toSet());
		return numeros.size() == 1 ? numeros.iterator().next() : null;
	}
	public void adicionaParcelaVencimento(StmParcelaVencimentoModel parcelaVencimento) {
		// Sets the owning side first, since only pv.guia is stored; adding to the collection alone
		// would not link the row in the database.
		parcelaVencimento.setGuia(this);
		parcelaVencimentoCollection.add(parcelaVencimento);
	}

}
