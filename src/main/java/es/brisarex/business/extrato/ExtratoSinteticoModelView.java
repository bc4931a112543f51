package es.brisarex.business.extrato;

import es.brisarex.business.divida.IParametrosExtrato;
import es.brisarex.business.types.TpConsultaDebitosPagosType;
import es.brisarex.business.types.TpConsultaLancamentosIsentosType;
import es.brisarex.business.types.TpConsultaParcelasCanceladasType;
import es.brisarex.business.types.TpDebitoAVencerType;
import es.brisarex.business.types.TpProprietarioType;
import es.model.stm.interfaces.IStmCadastro;
import es.model.stm.types.TpCadastroStmType;

import java.util.Collection;
import java.util.Date;

/**
 * Consulta do extrato sintetico que a tela monta: o cadastro, a data de calculo e as opcoes. Sem opcoes, mostra so
 * a divida aberta e vencida do proprio cadastro, calculada hoje.
 */
public class ExtratoSinteticoModelView implements IParametrosExtrato {

	/**
	 * BuscaLancamentoBO.getLancamentos takes the cadastro type from here.
	 * getTodosOsLancamentosParaCertidao returns only this cadastro's own lancamentos when its
	 * codPessoa is null.
	 */
	private IStmCadastro cadastro;
	/**
	 * Taken when the bean is built, so a bean kept for a while still holds that instant until
	 * setDtCalculo replaces it.
	 */
	private Date dtCalculo = new Date();
	/**
	 * getTodosLancamentos uses this type instead of the cadastro's own. With a null type and
	 * non-empty inscricoes, the switch there throws.
	 */
	private TpCadastroStmType tpCadastroStm;
	/**
	 * Null until set. An empty collection makes BuscaLancamentoBO return an empty list without
	 * running a query.
	 */
	private Collection<Integer> inscricoes;
	/**
	 * Both exercise bounds are inclusive, and a null bound leaves that end open. For example, 2019
	 * and null select every exercise from 2019 on.
	 */
	private Integer nrExercicioInicial;
	private Integer nrExercicioFinal;
	/**
	 * Each consult type starts at NAO. A getter below treats any other value as switched on.
	 */
	private TpConsultaDebitosPagosType tpConsultaDebitosPagos = TpConsultaDebitosPagosType.NAO;
	private TpConsultaParcelasCanceladasType tpConsultaParcelasCanceladas = TpConsultaParcelasCanceladasType.NAO;
	private TpConsultaLancamentosIsentosType tpLancamentosIsentos = TpConsultaLancamentosIsentosType.NAO;
	private TpDebitoAVencerType tpConsultaDebitosAVencer = TpDebitoAVencerType.NAO;
	private TpProprietarioType tpProprietario = TpProprietarioType.TODOS;
	/**
	 * All four flags start false, so extra cadastros, IPTU unification, suspended lancamentos and
	 * the other ISS parcels are each opt-in.
	 */
	private boolean incluiSubCadastros;
	private boolean unificarIPTUeTaxas;
	private boolean consultarLancamentosComExigibilidadeSuspensa;
	private boolean incluirOutrosIss;

	public boolean getConsultaDebitosPagos() {
		// Any value other than NAO counts as true, null included: NAO.equals(null) is false, so a
		// null type reads as a consult of paid debts.
		return !TpConsultaDebitosPagosType.NAO.equals(tpConsultaDebitosPagos);
	}

	public boolean getConsultaParcelasCanceladas() {
		// Same rule as getConsultaDebitosPagos: a null type reads as true, and only NAO gives
		// false.
		return !TpConsultaParcelasCanceladasType.NAO.equals(tpConsultaParcelasCanceladas);
	}

	/**
	 * @return se inclui os imoveis da pessoa, as empresas de que e socia e os cadastros do mesmo CPF ou CNPJ
	 */
	public boolean incluiSubCadastros() {
		return incluiSubCadastros;
	}

	public void setIncluiSubCadastros(boolean incluiSubCadastros) {
		this.incluiSubCadastros = incluiSubCadastros;
	}

	public boolean unificarIPTUeTaxas() {
		return unificarIPTUeTaxas;
	}

	public void setUnificarIPTUeTaxas(boolean unificarIPTUeTaxas) {
		this.unificarIPTUeTaxas = unificarIPTUeTaxas;
	}

	public boolean consultarLancamentosComExigibilidadeSuspensa() {
		return consultarLancamentosComExigibilidadeSuspensa;
	}

	public void setConsultarLancamentosComExigibilidadeSuspensa(boolean consultar) {
		this.consultarLancamentosComExigibilidadeSuspensa = consultar;
	}

	/**
	 * @return se mostra as parcelas de ISSQN que nao contam como divida (as do Simples Nacional)
	 */
	public boolean incluirOutrosIss() {
		return incluirOutrosIss;
	}

	public void setIncluirOutrosIss(boolean incluirOutrosIss) {
		this.incluirOutrosIss = incluirOutrosIss;
	}

	@Override
	public IStmCadastro getCadastro() {
		return cadastro;
	}

	public void setCadastro(IStmCadastro cadastro) {
		this.cadastro = cadastro;
	}

	public Date getDtCalculo() {
		return dtCalculo;
	}

	/**
	 * The setter checks nothing, so null replaces the default date.
	 */
	public void setDtCalculo(Date dtCalculo) {
		this.dtCalculo = dtCalculo;
	}

	@Override
	public TpCadastroStmType getTpCadastroStm() {
		return tpCadastroStm;
	}

	@Override
	public void setTpCadastroStm(TpCadastroStmType tpCadastroStm) {
		this.tpCadastroStm = tpCadastroStm;
	}

	@Override
	public Collection<Integer> getInscricoes() {
		return inscricoes;
	}

	@Override
	public void setInscricoes(Collection<Integer> inscricoes) {
		this.inscricoes = inscricoes;
	}

	@Override
	public Integer getNrExercicioInicial() {
		return nrExercicioInicial;
	}

	@Override
	public void setNrExercicioInicial(Integer nrExercicioInicial) {
		this.nrExercicioInicial = nrExercicioInicial;
	}

	@Override
	public Integer getNrExercicioFinal() {
		return nrExercicioFinal;
	}

	@Override
	public void setNrExercicioFinal(Integer nrExercicioFinal) {
		this.nrExercicioFinal = nrExercicioFinal;
	}

	public TpConsultaDebitosPagosType getTpConsultaDebitosPagos() {
		return tpConsultaDebitosPagos;
	}

	public void setTpConsultaDebitosPagos(TpConsultaDebitosPagosType tpConsultaDebitosPagos) {
		this.tpConsultaDebitosPagos = tpConsultaDebitosPagos;
	}

	public TpConsultaParcelasCanceladasType getTpConsultaParcelasCanceladas() {
		return tpConsultaParcelasCanceladas;
	}

	public void setTpConsultaParcelasCanceladas(TpConsultaParcelasCanceladasType tpConsultaParcelasCanceladas) {
		this.tpConsultaParcelasCanceladas = tpConsultaParcelasCanceladas;
	}

	public TpConsultaLancamentosIsentosType getTpLancamentosIsentos() {
		return tpLancamentosIsentos;
	}

	public void setTpLancamentosIsentos(TpConsultaLancamentosIsentosType tpLancamentosIsentos) {
		this.tpLancamentosIsentos = tpLancamentosIsentos;
	}

	public TpDebitoAVencerType getTpConsultaDebitosAVencer() {
		return tpConsultaDebitosAVencer;
	}

	public void setTpConsultaDebitosAVencer(TpDebitoAVencerType tpConsultaDebitosAVencer) {
		this.tpConsultaDebitosAVencer = tpConsultaDebitosAVencer;
	}

	public TpProprietarioType getTpProprietario() {
		return tpProprietario;
	}

	public void setTpProprietario(TpProprietarioType tpProprietario) {
		this.tpProprietario = tpProprietario;
	}
}
