package es.brisarex.business.calculo.iptu;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TrataNumero;
import es.brucutu.utils.TreatNull;
import es.brisarex.business.calculo.iptu.terreno.fracaoideal.FactoryCalculoFracaoIdeal;
import es.brisarex.dao.DaoBase;
import es.model.stm.model.StmImovelUrbanoModel;
import es.model.stm.model.StmPlantaValoresModel;
import es.model.stm.model.StmZonaModel;

/**
 * Valores venais de um imovel urbano num exercicio, pela planta de valores da zona do lote: o terreno e a area do
 * lote vezes a fracao ideal do imovel vezes o metro quadrado do terreno; a edificacao e a area das edificacoes ativas
 * vezes o metro quadrado da edificacao. Os dois em duas casas.
 */
public class IptuBO {

	private final Double vlVenalTerreno;
	private final Double vlVenalEdificado;

	/**
	 * @throws ExceptionBusiness sem planta de valores do exercicio para a zona do imovel
	 */
	public IptuBO(DaoBase dao, StmImovelUrbanoModel imovel, Integer nrExercicio) {
		// Lote, quadra and setor must be non-null. Only the zona may be missing.
		StmZonaModel zona = imovel.getLote().getQuadra().getSetor().getZona();
		// With no zona the id is null, an equality that matches no row, so this ends in the
		// exception below. When several plantas match, the highest id wins.
		StmPlantaValoresModel planta = dao.searchFirstResult(StmPlantaValoresModel.class,
				"FROM StmPlantaValoresModel p WHERE p.nrExercicio = ? AND p.zona.idZona = ? ORDER BY p.idPlantaValores DESC", nrExercicio,
				zona == null ? null : zona.getIdZona());
		if (planta == null) {
			throw new ExceptionBusiness("N\u00e3o existem par\u00e2metros de c\u00e1lculo do IPTU (planta de valores) do exerc\u00edcio " + nrExercicio
					+ " para o im\u00f3vel " + imovel.getNrInscricaoImovel());
		}
		double fracaoIdeal = FactoryCalculoFracaoIdeal.criarCalculoFracaoIdeal(imovel).calcularFracaoIdeal();
		// For example, a 300 m2 lote with fracao 0.5 at 100 per m2 gives 15000.00.
		this.vlVenalTerreno = TrataNumero.arredondarParaDuasCasasDecimais(
				TreatNull.getDouble(imovel.getLote().getQtAreaTotalLote()) * fracaoIdeal * TreatNull.getDouble(planta.getVlM2Terreno()));
		// For example, 120 m2 built at 800 per m2 gives 96000.00.
		this.vlVenalEdificado = TrataNumero.arredondarParaDuasCasasDecimais(imovel.areaEdificada() * TreatNull.getDouble(planta.getVlM2Edificacao()));
	}

	public Double getVlVenalTerreno() {
		return vlVenalTerreno;
	}

	public Double getVlVenalEdificado() {
		return vlVenalEdificado;
	}
}
