package es.brisarex.business.calculo.iptu.terreno.fracaoideal;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TreatNull;
import es.model.stm.model.StmImovelUrbanoModel;
import es.model.stm.types.TpFracaoIdealType;

/**
 * Calculo da fracao ideal do terreno de um imovel urbano pelo tipo de fracao do lote.
 */
public final class FactoryCalculoFracaoIdeal {

	/**
	 * Fracao ideal do terreno que cabe ao imovel, entre 0 e 1.
	 */
	public interface CalculoFracaoIdeal {
		double calcularFracaoIdeal();
	}

	private FactoryCalculoFracaoIdeal() {
	}

	/**
	 * @return com QUOTA_TERRENO, a quota de terreno do imovel sobre a area do lote; com outro tipo, o lote inteiro (1)
	 */
	public static CalculoFracaoIdeal criarCalculoFracaoIdeal(StmImovelUrbanoModel imovel) {
		if (!TpFracaoIdealType.QUOTA_TERRENO.equals(imovel.getLote().getTpFracaoIdeal())) {
			return () -> 1d;
		}
		// Checked only when the fraction is computed, not when the calculation is created; a
		// missing quota or a lot area of zero or less then fails.
		return () -> {
			double area = TreatNull.getDouble(imovel.getLote().getQtAreaTotalLote());
			if (area <= 0 || imovel.getQtMetrosQuotaTerreno() == null) {
				throw new ExceptionBusiness("Quota de terreno ou \u00e1rea do lote n\u00e3o informada: im\u00f3vel " + imovel.getNrInscricaoImovel());
			}
			// Example: a quota of 50 m2 on a 200 m2 lot gives 0.25.
			return imovel.getQtMetrosQuotaTerreno() / area;
		};
	}
}
