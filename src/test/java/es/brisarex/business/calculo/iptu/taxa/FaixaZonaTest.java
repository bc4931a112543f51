/*
 * Checks FaixaZona, which charges a taxa from the band of the imovel's zone that covers its value
 * venal and records the chosen band on the TaxaCalcModel. Setup gives the test zone limits of 1000
 * (value 10) and 5000 (value 20), and another zone a 2000 limit (value 99). calcular rereads the
 * taxa into a new TaxaCalcModel on each call, so getFaixa reflects only that call.
 */
package es.brisarex.business.calculo.iptu.taxa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import es.brucutu.business.ExceptionBusiness;
import es.brisarex.business.calculo.iptu.ImovelUrbanoCalcModel;
import es.brisarex.business.calculo.iptu.TesteComImovel;
import es.model.stm.model.StmFaixaModel;
import es.model.stm.model.StmFaixasZonaModel;
import es.model.stm.model.StmImovelUrbanoModel;
import es.model.stm.model.StmItemCaractTerrenoModel;
import es.model.stm.model.StmTaxaModel;
import es.model.stm.model.StmTributoModel;
import es.model.stm.model.StmZonaModel;
import es.model.stm.types.RgCalculoTestadaType;
import es.model.stm.types.TpMoedaCalculoType;
import es.repositorio.stm.daos.iptu.taxa.FaixaDAO;

import org.junit.Before;
import org.junit.Test;

public class FaixaZonaTest extends TesteComImovel {

	private StmTaxaModel taxa;
	private StmZonaModel zona;
	private TaxaCalcModel taxaCalc;

	@Before
	public void criarFaixas() {
		StmTributoModel tributo = new StmTributoModel();
		tributo.setNmTributoReduzido("COLETA");
		taxa = new StmTaxaModel();
		taxa.setTributo(dao.inserir(tributo));
		dao.inserir(taxa);
		zona = zona();
		// The larger limit is inserted first, yet the value 1000 later takes the 1000 band, so the
		// smallest covering limit is used rather than insertion order.
		faixa(zona, 5000, 20);
		faixa(zona, 1000, 10);
		faixa(zona(), 2000, 99);
	}

	private void faixa(StmZonaModel zonaDaFaixa, double limite, double valor) {
		StmFaixaModel faixa = new StmFaixaModel();
		faixa.setVlLimiteMaximo(limite);
		faixa.setVlFaixa(valor);
		StmFaixasZonaModel faixas = new StmFaixasZonaModel();
		faixas.setTaxa(taxa);
		faixas.setZona(zonaDaFaixa);
		faixas.setFaixa(dao.inserir(faixa));
		dao.inserir(faixas);
	}

	private Double calcular(ImovelUrbanoCalcModel calc, TpMoedaCalculoType moeda) throws Exception {
		taxaCalc = new TaxaCalcModel(dao.find(StmTaxaModel.class, taxa.getIdTaxa()));
		// The assertions show 3 and 4 acting as the currency factors; the testada rule is
		// NAO_ENUMERADO.
		return new FaixaZona(new FaixaDAO(dao.getEntityManager(), auxSession), taxaCalc, moeda, 3d, 4d,
				RgCalculoTestadaType.NAO_ENUMERADO).calcular(calc);
	}

	@Test
	public void calculaTaxaPelaFaixaDaZonaEValorVenal() throws Exception {
		// 1200 exceeds 1000, so this zone's 5000 band applies, and the other zone's 2000 band is
		// ignored.
		assertEquals(20d, calcular(calc(imovel(zona, 300), 1200), TpMoedaCalculoType.MOEDA_DEFAULT), 0);
		assertEquals(Double.valueOf(5000), taxaCalc.getFaixa().getVlLimiteMaximo());
	}

	@Test
	public void valorEmCadaMoeda() throws Exception {
		ImovelUrbanoCalcModel calc = calc(imovel(zona, 300), 1000);
		// The limit is inclusive: 1000 takes the 1000 band, giving 10 in the default currency, 10
		// × 3 = 30 in current currency and 10 × 3 / 4 = 7.5 in the other currency.
		assertEquals(10d, calcular(calc, TpMoedaCalculoType.MOEDA_DEFAULT), 1e-9);
		assertEquals(30d, calcular(calc, TpMoedaCalculoType.MOEDA_CORRENTE), 1e-9);
		assertEquals(7.5, calcular(calc, TpMoedaCalculoType.OUTRA_MOEDA), 1e-9);
		Exception erro = assertThrows(ExceptionBusiness.class, () -> calcular(calc, TpMoedaCalculoType.NAO_ENUMERADO));
		assertEquals("Moeda n\u00e3o definida", erro.getMessage());
	}

	@Test
	public void semFaixaParaOValorEErro() throws Exception {
		// 9000 is above every band of the zone.
		ImovelUrbanoCalcModel calc = calc(imovel(zona, 300), 9000);
		Exception erro = assertThrows(ExceptionBusiness.class, () -> calcular(calc, TpMoedaCalculoType.MOEDA_DEFAULT));
		assertEquals("Faixa Zona n\u00e3o encontrada para o tributo: " + taxa.getTributo().getIdTributo()
				+ " COLETA inscricao: 1234 setor: 7", erro.getMessage());
		assertNull(taxaCalc.getFaixa());
	}

	@Test
	public void imovelQueATaxaNaoAlcancaPagaZero() throws Exception {
		StmImovelUrbanoModel imovel = imovel(zona, 300);
		// Linking the taxa to a service of another imovel means this imovel is not reached, so the
		// charge is 0 and no band is set.
		taxa.setServicoPublico(servico(imovel(zona, 300)));
		taxa = dao.atualizar(taxa);
		assertEquals(0d, calcular(calc(imovel, 1200), TpMoedaCalculoType.MOEDA_DEFAULT), 0);
		assertNull(taxaCalc.getFaixa());

		// The service is now the imovel's own, but the taxa also requires a feature the imovel
		// lacks until item() adds it.
		taxa.setServicoPublico(servico(imovel));
		StmItemCaractTerrenoModel comCalcada = dao.inserir(new StmItemCaractTerrenoModel());
		taxa.getItemCaractTerrenoCollection().add(comCalcada);
		taxa = dao.atualizar(taxa);
		assertEquals(0d, calcular(calc(imovel, 1200), TpMoedaCalculoType.MOEDA_DEFAULT), 0);
		item(imovel, comCalcada);
		assertEquals(20d, calcular(calc(imovel, 1200), TpMoedaCalculoType.MOEDA_DEFAULT), 0);
	}
}
