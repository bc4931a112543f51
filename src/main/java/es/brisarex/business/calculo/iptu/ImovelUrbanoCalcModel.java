package es.brisarex.business.calculo.iptu;

import es.model.stm.model.StmImovelUrbanoModel;
import es.model.stm.types.StImovelUrbanoType;

import java.util.Date;

/**
 * Imovel urbano no calculo do IPTU: o valor venal (moeda corrente), a data do calculo e o imposto calculado.
 */
public class ImovelUrbanoCalcModel {

	/**
	 * These three are fixed at construction. The fields below are set during the calculation.
	 */
	private final StmImovelUrbanoModel stmImovelUrbanoModel;
	/**
	 * The value is in moeda corrente. BaseImpostoITU and BaseFaixa convert from this currency.
	 */
	private final Double valorVenalDoImovel;
	private final Date dtCalculo;

	/** Situacao dos imoveis que entram no calculo; nula aceita todas. */
	private StImovelUrbanoType stImoveisParaCalculo;
	/** Se a entidade (o municipio) e Toledo, que tem a regra da edificacao em construcao no territorial. */
	private Boolean ehEntidadeToledo = false;
	/**
	 * vlIptu is null until BaseImpostoITU.calcular writes it, and then it is in the calculation's
	 * currency.
	 */
	private Double vlIptu;

	public ImovelUrbanoCalcModel(StmImovelUrbanoModel stmImovelUrbanoModel, Double valorVenalDoImovel, Date dtCalculo) {
		this.stmImovelUrbanoModel = stmImovelUrbanoModel;
		this.valorVenalDoImovel = valorVenalDoImovel;
		this.dtCalculo = dtCalculo;
	}

	public StmImovelUrbanoModel getStmImovelUrbanoModel() {
		return stmImovelUrbanoModel;
	}

	public Double getValorVenalDoImovel() {
		return valorVenalDoImovel;
	}

	public Date getDtCalculo() {
		return dtCalculo;
	}

	public StImovelUrbanoType getStImoveisParaCalculo() {
		return stImoveisParaCalculo;
	}

	public void setStImoveisParaCalculo(StImovelUrbanoType stImoveisParaCalculo) {
		this.stImoveisParaCalculo = stImoveisParaCalculo;
	}

	public Boolean getEhEntidadeToledo() {
		return ehEntidadeToledo;
	}

	public void setEhEntidadeToledo(Boolean ehEntidadeToledo) {
		this.ehEntidadeToledo = ehEntidadeToledo;
	}

	public Double getVlIptu() {
		return vlIptu;
	}

	public void setVlIptu(Double vlIptu) {
		this.vlIptu = vlIptu;
	}
}
