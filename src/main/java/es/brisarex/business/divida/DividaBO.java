package es.brisarex.business.divida;

import es.brisarex.business.divida.correcoes.FactoryJuroEMultaBO;
import es.brisarex.business.divida.correcoes.IJuroEMultaBO;
import es.brisarex.business.divida.correcoes.ParametrosDeAtualizacoes;
import es.brisarex.business.divida.correcoes.ValoresCalculados;
import es.model.stm.model.StmLancamentoModel;
import es.model.stm.model.StmParcelaModel;
import es.repositorio.stm.daos.divida.AtualizacoesDAO;
import es.repositorio.stm.daos.divida.DividaDAO;

import java.util.Date;

/**
 * Regras da divida: o valor atualizado de uma parcela aberta e se um lancamento conta como divida.
 */
public class DividaBO {

	private final DividaDAO dao;
	private final ParametrosDeAtualizacoes parametros;
	private final IJuroEMultaBO juroEMulta;

	/**
	 * Com os parametros de atualizacao lidos do banco.
	 */
	public DividaBO(DividaDAO dao) {
		// Reads every update parameter from the database on each construction; the second
		// constructor lets callers reuse parameters already loaded.
		this(dao, new AtualizacoesDAO(dao.getEntityManager(), dao.getAuxSession()).carregarTodosOsParametros());
	}

	public DividaBO(DividaDAO dao, ParametrosDeAtualizacoes parametros) {
		this.dao = dao;
		this.parametros = parametros;
		// The form of update is picked once here, so every parcel computed by this object uses the
		// same one.
		this.juroEMulta = new FactoryJuroEMultaBO(parametros).getJuroEMultaBO();
	}

	/**
	 * @return principal, correcao, juros, multa e total da parcela na data, pela forma de atualizacao dos parametros
	 *         (a mesma da guia)
	 */
	public ValoresCalculados calculaValores(StmParcelaModel parcela, Date dtCalculo) {
		return juroEMulta.calcularJurosEMultas(parcela, dtCalculo);
	}

	/**
	 * @return se o tributo do lancamento conta como divida (nao esta em DIVIDA_TRIBUTOS_NAO_CONSIDERADOS)
	 */
	public boolean isConsideraDivida(StmLancamentoModel lancamento) {
		return parametros.consideraDivida(lancamento.tributo());
	}

	/**
	 * @return se a parcela conta como divida: o tributo do lancamento dela conta
	 */
	public boolean isConsideraDivida(StmParcelaModel parcela) {
		// The parcel must have a lancamento; a null one fails when its tributo is read.
		return isConsideraDivida(parcela.getLancamento());
	}
}
