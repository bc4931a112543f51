package es.brisarex.business.calculo.iptu.imposto.itu;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TreatNull;
import es.brisarex.business.calculo.iptu.ImovelUrbanoCalcModel;
import es.brisarex.business.calculo.iptu.imposto.ImpostoAliquotaCalcModel;
import es.brisarex.dao.IDaoBase;
import es.model.stm.model.StmImovelUrbanoModel;
import es.model.stm.model.StmImpostoAliquotaModel;
import es.model.stm.model.StmImpostoModel;
import es.model.stm.types.TpMoedaCalculoType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

/**
 * Base do imposto territorial urbano (ITU): a subclasse escolhe a aliquota do imovel e a base calcula o imposto.<br>
 * <br>
 * {@link #calcular(ImovelUrbanoCalcModel)} aceita ou nao o imovel ({@link #isValidImovel()}), pede a aliquota
 * ({@link #setAliquota()}) e aplica o percentual ao valor venal; uma subclasse que deixa a aliquota em 0 escreve o
 * imposto ela mesma. O imposto sai na moeda do calculo.
 */
public abstract class BaseImpostoITU {

	/** Teto da aliquota progressiva no tempo, em percentual (Estatuto da Cidade, art. 7). */
	private static final double ALIQUOTA_MAXIMA_PROGRESSAO = 15d;

	private final IDaoBase dao;
	private final TpMoedaCalculoType moedaCalculo;
	protected final Double vlCotacaoIndiceDefault;
	protected final Double vlCotacaoIndiceOutraMoeda;
	protected final Collection<ImpostoAliquotaCalcModel> aliquotasCalc = new ArrayList<ImpostoAliquotaCalcModel>();
	/**
	 * This holds the imovel of the current call, and calls overwrite it. One instance serves one
	 * calculation at a time.
	 */
	protected ImovelUrbanoCalcModel imovelCalc;
	/**
	 * A subclass writes this in setAliquota, and calcular resets it on each call.
	 */
	protected Double vlAliquota = 0D;

	/**
	 * Le as aliquotas do imposto, as de maior metragem minima primeiro (as sem metragem antes de todas), para que a
	 * primeira aliquota cuja metragem o lote atende seja a mais especifica.
	 */
	public BaseImpostoITU(IDaoBase dao, StmImpostoModel impostoDescManual, TpMoedaCalculoType moedaCalculo,
			Double vlCotacaoIndiceDefault, Double vlCotacaoIndiceOutraMoeda) throws Exception {
		this.dao = dao;
		this.moedaCalculo = moedaCalculo;
		this.vlCotacaoIndiceDefault = vlCotacaoIndiceDefault;
		this.vlCotacaoIndiceOutraMoeda = vlCotacaoIndiceOutraMoeda;
		StringBuilder hql = new StringBuilder();
		hql.append(" SELECT impostoAliquota FROM StmImpostoAliquotaModel impostoAliquota ");
		hql.append("  WHERE impostoAliquota.imposto.idImposto = ? ");
		// The id is a tie-breaker, so aliquotas with the same metragem keep a stable order.
		hql.append("  ORDER BY impostoAliquota.qtM2AcimaDe DESC NULLS FIRST, impostoAliquota.idImpostoAliquota ");
		for (StmImpostoAliquotaModel impostoAliquota : dao.search(StmImpostoAliquotaModel.class, hql.toString(),
				impostoDescManual.getIdImposto())) {
			aliquotasCalc.add(new ImpostoAliquotaCalcModel(impostoAliquota));
		}
		// Runs from this constructor, before a subclass's own field initializers and constructor
		// body have run.
		setAliquotas();
	}

	/**
	 * Calcula o imposto do imovel e o guarda nele.
	 *
	 * @return o imposto na moeda do calculo; 0 para um imovel que o calculo nao aceita
	 */
	public Double calcular(ImovelUrbanoCalcModel imovelCalc) throws Exception {
		// Stored first because isValidImovel reads it.
		this.imovelCalc = imovelCalc;
		if (!isValidImovel()) {
			// A rejected imovel returns 0 and keeps whatever vlIptu it already had.
			return 0D;
		}
		// Reset so that the previous imovel's aliquota never carries over.
		vlAliquota = 0D;
		// Zeroed so that a subclass writing the tax itself starts from 0.
		imovelCalc.setVlIptu(0D);
		setAliquota();
		if (vlAliquota > 0) {
			// For example, 100000 x 1 / 100 = 1000.
			imovelCalc.setVlIptu(imovelCalc.getValorVenalDoImovel() * vlAliquota / 100);
		}
		// The conversion also applies to a value the subclass wrote, so that value must be in
		// moeda corrente.
		imovelCalc.setVlIptu(naMoedaDoCalculo(imovelCalc.getVlIptu()));
		return imovelCalc.getVlIptu();
	}

	/**
	 * Passa um valor em moeda corrente para a moeda do calculo, dividindo pela cotacao do indice.
	 */
	private Double naMoedaDoCalculo(Double valorEmMoedaCorrente) {
		// For example, 1000 with a quotation of 4 becomes 250 in MOEDA_DEFAULT. A null
		// moedaCalculo reaches the throw.
		if (TpMoedaCalculoType.MOEDA_CORRENTE.equals(moedaCalculo)) {
			return valorEmMoedaCorrente;
		}
		if (TpMoedaCalculoType.MOEDA_DEFAULT.equals(moedaCalculo)) {
			return valorEmMoedaCorrente / vlCotacaoIndiceDefault;
		}
		if (TpMoedaCalculoType.OUTRA_MOEDA.equals(moedaCalculo)) {
			return valorEmMoedaCorrente / vlCotacaoIndiceOutraMoeda;
		}
		throw new ExceptionBusiness("Moeda n\u00e3o definida");
	}

	protected IDaoBase getDao() {
		return dao;
	}

	/** Se o imovel entra no calculo. */
	protected abstract Boolean isValidImovel() throws Exception;

	/** Prepara o que cada aliquota precisa para ser escolhida; chamado ao ler as aliquotas. */
	protected abstract void setAliquotas() throws Exception;

	/** Deixa em vlAliquota o percentual do imovel, ou 0 quando a subclasse calcula o imposto ela mesma. */
	protected abstract void setAliquota() throws Exception;

	/** A aliquota escolhida, com a progressao. */
	protected Double setProgressaoAliquota(ImpostoAliquotaCalcModel aliquotaCalc) throws Exception {
		// Subclasses can override this to change or skip the progression.
		return progredirAliquota(aliquotaCalc);
	}

	/**
	 * @return se o terreno tem todos os itens de caracteristica que a aliquota exige
	 */
	protected boolean hasCaracteristicas(ImpostoAliquotaCalcModel aliquotaCalc) {
		return imovelCalc.getStmImovelUrbanoModel()
				.possuiItensCaractTerreno(aliquotaCalc.getImpostoAliquota().getItemCaractTerrenoCollection());
	}

	/**
	 * @return se o imovel tem ao menos a quantidade de servicos publicos que a aliquota exige
	 */
	protected boolean atendeAsCondicoesDeServicosPublicos(StmImpostoAliquotaModel impostoAliquota) {
		// Every equipamento of the imovel counts toward the minimum, whatever its kind.
		return imovelCalc.getStmImovelUrbanoModel().getEquipamentos().size() >= TreatNull
				.getInteger(impostoAliquota.getQtMinimaServicoPublico());
	}

	/**
	 * IPTU progressivo no tempo: a partir do exercicio de inicio da progressao do imovel, a aliquota dobra a cada
	 * exercicio (o de inicio ja dobrado), ate 15%. Sem inicio, ou antes dele, fica a aliquota da tabela.
	 */
	protected Double progredirAliquota(ImpostoAliquotaCalcModel aliquotaCalc) {
		Double aliquota = aliquotaCalc.getImpostoAliquota().getVlAliquotaImposto();
		StmImovelUrbanoModel imovel = imovelCalc.getStmImovelUrbanoModel();
		if (imovel.getNrExercicioInicioProgressao() == null) {
			return aliquota;
		}
		Calendar calculo = Calendar.getInstance();
		calculo.setTime(imovelCalc.getDtCalculo());
		// The start exercise counts as 1. For a start at N, a calculation in N + 2 gives 3, so 1%
		// becomes 8%.
		int exercicios = calculo.get(Calendar.YEAR) - imovel.getNrExercicioInicioProgressao() + 1;
		if (exercicios <= 0) {
			return aliquota;
		}
		// Uses the calendar year of dtCalculo. For example, 2% in the third exercise gives 16%,
		// which is capped to 15%.
		return Math.min(aliquota * Math.pow(2, exercicios), ALIQUOTA_MAXIMA_PROGRESSAO);
	}
}
