package es.brisarex.business.calculo.iptu.taxa;

import es.brisarex.business.calculo.iptu.ImovelUrbanoCalcModel;
import es.model.stm.model.StmImovelUrbanoModel;
import es.model.stm.model.StmServicoPublicoModel;
import es.model.stm.types.RgCalculoTestadaType;
import es.model.stm.types.TpMoedaCalculoType;
import es.repositorio.stm.daos.iptu.taxa.IFaixaDAO;

/**
 * Base das taxas cobradas por faixa: a subclasse acha a faixa do imovel e a base da o valor dela na moeda pedida.<br>
 * <br>
 * {@link #calcular(ImovelUrbanoCalcModel)} roda {@link #processa(ImovelUrbanoCalcModel)}, que usa
 * {@link #setImovel(ImovelUrbanoCalcModel)}: o imovel que a taxa nao alcanca ({@link #isValidImovel()}) fica de fora;
 * o alcancado e medido pelo valor venal (moeda corrente) e ganha a faixa ({@link #setFaixa()}). O valor da faixa
 * esta na moeda default (o indice).
 */
public abstract class BaseFaixa {

	private final IFaixaDAO faixaDAO;
	protected final TaxaCalcModel taxaCalc;
	protected final TpMoedaCalculoType moedaCalculo;
	protected final Double vlCotacaoIndiceDefault;
	protected final Double vlCotacaoIndiceOutraMoeda;
	protected final RgCalculoTestadaType rgCalculoTestada;
	/**
	 * Null after setImovel for an imovel the tax does not reach.
	 */
	protected ImovelUrbanoCalcModel imovelCalc;
	/**
	 * In moeda corrente. It is set only for a reached imovel, so after a rejected one it still
	 * holds the previous value.
	 */
	protected Double vlImovel;
	/**
	 * Nothing in this class sets it.
	 */
	protected Boolean isSomarAreas;

	public BaseFaixa(IFaixaDAO faixaDAO, TaxaCalcModel taxaCalc, TpMoedaCalculoType moedaCalculo,
			Double vlCotacaoIndiceDefault, Double vlCotacaoIndiceOutraMoeda, RgCalculoTestadaType rgCalculoTestada) {
		this.faixaDAO = faixaDAO;
		this.taxaCalc = taxaCalc;
		this.moedaCalculo = moedaCalculo;
		this.vlCotacaoIndiceDefault = vlCotacaoIndiceDefault;
		this.vlCotacaoIndiceOutraMoeda = vlCotacaoIndiceOutraMoeda;
		this.rgCalculoTestada = rgCalculoTestada;
	}

	/**
	 * @return o valor da taxa do imovel na moeda do calculo; 0 para um imovel que a taxa nao alcanca
	 */
	public Double calcular(ImovelUrbanoCalcModel imovelModel) throws Exception {
		return processa(imovelModel);
	}

	protected abstract Double processa(ImovelUrbanoCalcModel imovelModel) throws Exception;

	/** Se a taxa alcanca o imovel. */
	protected abstract Boolean isValidImovel() throws Exception;

	/** Poe em taxaCalc a faixa do imovel. */
	protected abstract void setFaixa() throws Exception;

	protected IFaixaDAO getDao() {
		return faixaDAO;
	}

	/**
	 * @return se o imovel e medido pela soma das areas; as faixas desta base medem pelo valor venal
	 */
	protected Boolean getIsSomarAreas(ImovelUrbanoCalcModel imovelModel) {
		// Always false here. A subclass that measures by area overrides it.
		return false;
	}

	/**
	 * Guarda o imovel e acha a faixa dele; o imovel que a taxa nao alcanca fica nulo.
	 */
	protected void setImovel(ImovelUrbanoCalcModel imovelModel) throws Exception {
		// Assigned before the check because isValidImovel reads imovelCalc.
		imovelCalc = imovelModel;
		if (!isValidImovel()) {
			imovelCalc = null;
			return;
		}
		vlImovel = imovelCalc.getValorVenalDoImovel();
		// Runs after vlImovel is set, so the band lookup can use it.
		setFaixa();
	}

	/**
	 * @return se o terreno tem todos os itens de caracteristica que a taxa exige
	 */
	protected boolean hasTerrenoCaracteristicasTaxa() {
		return imovelCalc.getStmImovelUrbanoModel().possuiItensCaractTerreno(taxaCalc.getTaxa().getItemCaractTerrenoCollection());
	}

	/**
	 * @return se o servico publico da taxa esta disponivel ao imovel; a taxa sem servico alcanca todos
	 */
	protected boolean hasServicoDisponivel() {
		StmServicoPublicoModel servicoPublico = taxaCalc.getTaxa().getServicoPublico();
		StmImovelUrbanoModel imovel = imovelCalc.getStmImovelUrbanoModel();
		// A null service means every imovel qualifies.
		return servicoPublico == null || imovel.possuiServicoPublico(servicoPublico);
	}

	protected Double getValorEmMoedaDefault() {
		return taxaCalc.getFaixa().getVlFaixa();
	}

	protected Double getValorEmMoedaCorrente() {
		// For example, a band of 10 with a quotation of 4.5 gives 45.
		return getValorEmMoedaDefault() * vlCotacaoIndiceDefault;
	}

	protected Double getValorEmOutraMoeda() {
		// Goes through moeda corrente: 10 x 4.5 / 3 = 15.
		return getValorEmMoedaCorrente() / vlCotacaoIndiceOutraMoeda;
	}
}
