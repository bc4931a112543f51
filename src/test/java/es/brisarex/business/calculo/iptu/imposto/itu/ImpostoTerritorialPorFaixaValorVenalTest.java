/*
 * Checks the territorial tax charged by value-venal bands. One test goes end to end through
 * ImpostoTerritorialPorFaixaValorVenal on a stored imposto, and the other drives
 * CalculoAliquotaPorFaixaValorVenal directly for band lookup, empty band lists and lookup
 * failures.
 */
package es.brisarex.business.calculo.iptu.imposto.itu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import es.brucutu.business.ExceptionBusiness;
import es.brisarex.business.calculo.iptu.ImovelUrbanoCalcModel;
import es.brisarex.business.calculo.iptu.TesteComImovel;
import es.brisarex.business.calculo.iptu.imposto.CalculoAliquotaPorFaixaValorVenal;
import es.model.stm.model.StmFaixaValorVenalAliquotaModel;
import es.model.stm.model.StmImpostoAliquotaModel;
import es.model.stm.model.StmImpostoModel;
import es.model.stm.types.TpMoedaCalculoType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ImpostoTerritorialPorFaixaValorVenalTest extends TesteComImovel {

	/**
	 * A null bound leaves that side of the band open, and the lookups below rely on this.
	 */
	private StmFaixaValorVenalAliquotaModel faixa(Double inicial, Double fim, double aliquota) {
		StmFaixaValorVenalAliquotaModel faixa = new StmFaixaValorVenalAliquotaModel();
		faixa.setVlInicial(inicial);
		faixa.setVlFinal(fim);
		faixa.setVlAliquota(aliquota);
		return faixa;
	}

	/**
	 * The second argument is fixed at 10; the assertions show the band is looked up with the value
	 * venal divided by it, while the rate is applied to the full value.
	 */
	private double imposto(double valorVenal, List<StmFaixaValorVenalAliquotaModel> faixas) {
		return new CalculoAliquotaPorFaixaValorVenal(valorVenal, 10d, faixas).calcularValorImposto();
	}

	@Test
	public void calculaImpostoPelaFaixaDeValorVenalDaPrimeiraAliquotaComFaixas() throws Exception {
		StmImpostoModel imposto = dao.inserir(new StmImpostoModel());
		for (int i = 0; i < 3; i++) {
			StmImpostoAliquotaModel aliquota = new StmImpostoAliquotaModel();
			aliquota.setImposto(imposto);
			dao.inserir(aliquota);
			// The first aliquota gets no bands, the second gets 0.5% up to 1000 and 1% above, and
			// the third gets twice those rates.
			for (StmFaixaValorVenalAliquotaModel faixa : i == 0 ? new ArrayList<StmFaixaValorVenalAliquotaModel>()
					: Arrays.asList(faixa(0d, 1000d, 0.5 * i), faixa(1000.01, null, i))) {
				faixa.setImpostoAliquota(aliquota);
				dao.inserir(faixa);
			}
		}
		ImovelUrbanoCalcModel calc = calc(imovel(zona(), 300), 50000);

		// 500 is 1% of 50000, the open top band of the second aliquota, so the band-less first
		// aliquota is skipped and the third is never reached.
		assertEquals(500d, new ImpostoTerritorialPorFaixaValorVenal(dao, imposto, TpMoedaCalculoType.MOEDA_CORRENTE, 10d, 1d)
				.calcular(calc), 1e-9);
		assertEquals(500d, calc.getVlIptu(), 1e-9);
	}

	@Test
	public void faixaDoValorVenalNoIndice() {
		List<StmFaixaValorVenalAliquotaModel> faixas = Arrays.asList(faixa(1000.01, null, 1), faixa(null, 1000d, 0.5));
		// 10000 / 10 = 1000 falls in the band ending at 1000, so 0.5% of 10000 gives 50; the bands
		// need not be listed in order.
		assertEquals(50d, imposto(10000, faixas), 1e-9);
		// 10000.1 / 10 = 1000.01 reaches the open band, so 1% gives 100.001.
		assertEquals(100.001, imposto(10000.1, faixas), 1e-9);
		assertEquals(0d, imposto(10000, new ArrayList<>()), 0);

		// Only the band up to 1000 remains, and 20000 / 10 = 2000 lies outside it.
		Exception erro = assertThrows(ExceptionBusiness.class, () -> imposto(20000, faixas.subList(1, 2)));
		assertEquals("Faixa de valor venal n\u00e3o encontrada para o valor venal: 20000.0", erro.getMessage());
		assertThrows(ExceptionBusiness.class, () -> new CalculoAliquotaPorFaixaValorVenal(1d, null, faixas).calcularValorImposto());
	}
}
