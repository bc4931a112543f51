/*
 * Checks ImpostoTerritorialZona, which picks an imposto aliquota linked to the zone of the
 * imovel's lot and charges it as a percentage of the value venal. Each test seeds aliquotas with
 * aliquota(), builds an imovel through the base helpers and rereads it with calc() before
 * calcular, so changes to managed entities reach the database first. Cases cover the currency
 * factor, filtering by property status, choice by area, features and services, yearly progression,
 * error messages, and a reduction applied when the calc model carries the Toledo flag.
 */
package es.brisarex.business.calculo.iptu.imposto.itu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import es.brucutu.business.ExceptionBusiness;
import es.brisarex.business.calculo.iptu.ImovelUrbanoCalcModel;
import es.brisarex.business.calculo.iptu.TesteComImovel;
import es.brisarex.business.calculo.iptu.imposto.ImpostoAliquotaCalcModel;
import es.dao.Conexao;
import es.model.sgpm.model.PessoaModel;
import es.model.stm.model.StmAliquotaModel;
import es.model.stm.model.StmEdificacaoModel;
import es.model.stm.model.StmImovelUrbanoModel;
import es.model.stm.model.StmImpostoAliquotaModel;
import es.model.stm.model.StmImpostoModel;
import es.model.stm.model.StmImpostoZonaModel;
import es.model.stm.model.StmItemCaractTerrenoModel;
import es.model.stm.model.StmPessoaPosseModel;
import es.model.stm.model.StmPosseModel;
import es.model.stm.model.StmZonaModel;
import es.model.stm.types.IsEdificadoType;
import es.model.stm.types.IsPessoaPossePrincipalType;
import es.model.stm.types.StEdificacaoType;
import es.model.stm.types.StImovelUrbanoType;
import es.model.stm.types.TpMoedaCalculoType;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class ImpostoTerritorialZonaTest extends TesteComImovel {

	/**
	 * Read once when the class loads; the progression starts are offsets from this year.
	 */
	private static final int ANO = Calendar.getInstance().get(Calendar.YEAR);

	private StmImpostoModel imposto;
	private StmZonaModel zona;

	@Before
	public void criarImposto() {
		imposto = dao.inserir(new StmImpostoModel());
		zona = zona();
	}

	/**
	 * The description ends with the value, so the no-zones error reads "Aliquota 3.0"; passing no
	 * zones leaves the aliquota linked to none.
	 */
	private StmImpostoAliquotaModel aliquota(double valor, Double acimaDe, IsEdificadoType edificado, StmZonaModel... zonas) {
		StmAliquotaModel aliquota = new StmAliquotaModel();
		aliquota.setIsEdificado(edificado);
		StmImpostoAliquotaModel impostoAliquota = new StmImpostoAliquotaModel();
		impostoAliquota.setImposto(imposto);
		impostoAliquota.setAliquota(dao.inserir(aliquota));
		impostoAliquota.setDsImpostoAliquota("Aliquota " + valor);
		impostoAliquota.setVlAliquotaImposto(valor);
		impostoAliquota.setQtM2AcimaDe(acimaDe);
		dao.inserir(impostoAliquota);
		for (StmZonaModel zonaDaAliquota : zonas) {
			StmImpostoZonaModel impostoZona = new StmImpostoZonaModel();
			impostoZona.setImpostoAliquota(impostoAliquota);
			impostoZona.setZona(zonaDaAliquota);
			dao.inserir(impostoZona);
		}
		return impostoAliquota;
	}

	private ImpostoTerritorialZona imposto(TpMoedaCalculoType moeda) throws Exception {
		// The assertions show MOEDA_DEFAULT dividing the current-currency amount by 2 and
		// OUTRA_MOEDA dividing it by 4.
		return new ImpostoTerritorialZona(dao, imposto, moeda, 2d, 4d);
	}

	private double corrente(ImovelUrbanoCalcModel calc) throws Exception {
		return imposto(TpMoedaCalculoType.MOEDA_CORRENTE).calcular(calc);
	}

	@Test
	public void calculaImpostoPelaAliquotaDaZonaDoLote() throws Exception {
		// Only the 1.5 aliquota is both non-built and in the imovel's zone; the built one is
		// skipped for an imovel without edificacao, so 100000 × 1.5% = 1500.
		aliquota(5, null, IsEdificadoType.SIM, zona);
		aliquota(2, null, IsEdificadoType.NAO, zona());
		aliquota(1.5, null, IsEdificadoType.NAO, zona);
		ImovelUrbanoCalcModel calc = calc(imovel(zona, 300), 100000);

		assertEquals(1500d, corrente(calc), 1e-9);
		assertEquals(1500d, calc.getVlIptu(), 1e-9);
	}

	@Test
	public void moedaDoCalculoESituacaoDoImovel() throws Exception {
		aliquota(1.5, null, IsEdificadoType.NAO, zona);
		ImovelUrbanoCalcModel calc = calc(imovel(zona, 300), 100000);

		// 1500 / 2 = 750 and 1500 / 4 = 375.
		assertEquals(750d, imposto(TpMoedaCalculoType.MOEDA_DEFAULT).calcular(calc), 1e-9);
		assertEquals(375d, imposto(TpMoedaCalculoType.OUTRA_MOEDA).calcular(calc), 1e-9);
		assertThrows(ExceptionBusiness.class, () -> imposto(TpMoedaCalculoType.NAO_ENUMERADO).calcular(calc));
		// When only inactive properties are selected for calculation, the active imovel is charged
		// 0.
		calc.setStImoveisParaCalculo(StImovelUrbanoType.INATIVO);
		assertEquals(0d, corrente(calc), 0);
		calc.setStImoveisParaCalculo(StImovelUrbanoType.ATIVO);
		assertEquals(1500d, corrente(calc), 1e-9);
	}

	@Test
	public void areaCaracteristicasEServicosEscolhemAAliquota() throws Exception {
		aliquota(1, null, IsEdificadoType.NAO, zona);
		aliquota(2, 500d, IsEdificadoType.NAO, zona);
		aliquota(3, 2000d, IsEdificadoType.NAO, zona);
		StmItemCaractTerrenoModel semMuro = dao.inserir(new StmItemCaractTerrenoModel());
		// The feature and the service minimum are set after insertion; calc() flushes them before
		// the calculation reads them.
		aliquota(4, 800d, IsEdificadoType.NAO, zona).getItemCaractTerrenoCollection().add(semMuro);
		aliquota(5, 600d, IsEdificadoType.NAO, zona).setQtMinimaServicoPublico(2);
		StmImovelUrbanoModel imovel = imovel(zona, 1000);
		servico(imovel);

		// A 1000 m² lot with one service qualifies for the null and 500 m² thresholds; the 2%
		// result shows the larger threshold wins.
		assertEquals(2000d, corrente(calc(imovel, 100000)), 1e-9);
		servico(imovel);
		// A second service makes the 600 m² aliquota eligible, giving 5%.
		assertEquals(5000d, corrente(calc(imovel, 100000)), 1e-9);
		item(imovel, semMuro);
		// With the feature present, the 800 m² aliquota wins over the 600 m² one, giving 4%.
		assertEquals(4000d, corrente(calc(imovel, 100000)), 1e-9);
		// A 300 m² lot clears no threshold, which leaves the 1% aliquota.
		assertEquals(1000d, corrente(calc(imovel(zona, 300), 100000)), 1e-9);
	}

	@Test
	public void progressaoNoTempoDobraAAliquotaAteQuinzePorCento() throws Exception {
		aliquota(1.5, null, IsEdificadoType.NAO, zona);
		StmImovelUrbanoModel imovel = imovel(zona, 300);
		List<Integer> inicios = Arrays.asList(ANO + 1, ANO - 1, ANO - 3);
		// A start next year leaves 1.5%, last year gives 6% (two doublings), and three years back
		// would pass 15% and is held there.
		List<Double> impostos = Arrays.asList(1500d, 6000d, 15000d);
		for (int i = 0; i < inicios.size(); i++) {
			imovel.setNrExercicioInicioProgressao(inicios.get(i));
			// Reassigned because atualizar returns the merged instance, and calc() clears the
			// entity manager.
			imovel = dao.atualizar(imovel);
			assertEquals(impostos.get(i), corrente(calc(imovel, 100000)), 1e-9);
		}
	}

	@Test
	public void errosDaAliquota() throws Exception {
		aliquota(2, null, IsEdificadoType.NAO, zona());
		StmImpostoAliquotaModel semZonas = aliquota(3, null, IsEdificadoType.NAO);
		ImovelUrbanoCalcModel calc = calc(imovel(zona, 300), 100000);
		// The only aliquota with zones belongs to another zone, so nothing matches; this check
		// accepts any exception type.
		Exception erro = assertThrows(Exception.class, () -> corrente(calc));
		assertEquals("Aliquota n\u00e3o encontrada, inscricao: 1234", erro.getMessage());

		ImpostoTerritorialZona itz = imposto(TpMoedaCalculoType.MOEDA_CORRENTE);
		// The calc model is assigned directly because setProgressaoAliquota is called here outside
		// calcular.
		itz.imovelCalc = calc;
		erro = assertThrows(ExceptionBusiness.class, () -> itz.setProgressaoAliquota(new ImpostoAliquotaCalcModel(
				dao.find(StmImpostoAliquotaModel.class, semZonas.getIdImpostoAliquota()))));
		assertEquals("N\u00e3o foram informadas as zonas para a Al\u00edquota: Aliquota 3.0", erro.getMessage());
		// A lot whose sector has no zone yields the zone error.
		ImovelUrbanoCalcModel semZona = calc(imovel(null, 300), 100000);
		erro = assertThrows(ExceptionBusiness.class, () -> corrente(semZona));
		assertEquals("N\u00e3o foi poss\u00edvel determinar a zona \u00e0 qual pertence o im\u00f3vel", erro.getMessage());
	}

	private Date anosAtras(int anos) {
		Calendar data = Calendar.getInstance();
		data.add(Calendar.YEAR, -anos);
		return data.getTime();
	}

	private double toledo(StmImovelUrbanoModel imovel, double valorVenal) throws Exception {
		ImovelUrbanoCalcModel calc = calc(imovel, valorVenal);
		calc.setEhEntidadeToledo(true);
		return corrente(calc);
	}

	@Test
	public void regraDeToledoParaEdificacaoEmConstrucao() throws Exception {
		// The reduction is asserted while an operator created here is logged in; with the base
		// class's operador it is not applied.
		auxSession.setOperadorLogado(novoOperador("fiscal"));
		aliquota(2, null, IsEdificadoType.NAO, zona);
		StmImovelUrbanoModel imovel = imovel(zona, 300);
		StmEdificacaoModel edificacao = new StmEdificacaoModel();
		edificacao.setImovelUrbano(imovel);
		edificacao.setStEdificacao(StEdificacaoType.EM_CONSTRUCAO);
		edificacao.setDtProcessoAlvaraConstrucao(anosAtras(1));
		dao.inserir(edificacao);

		// With the alvara one year old, 3000 is charged 1% (30), half of the 2% aliquota; 4000
		// pays the full 2% (80), and the unflagged call pays 60.
		assertEquals(30d, toledo(imovel, 3000), 1e-9);
		assertEquals(80d, toledo(imovel, 4000), 1e-9);
		assertEquals(60d, corrente(calc(imovel, 3000)), 1e-9);
		// An alvara three years old removes the reduction.
		edificacao.setDtProcessoAlvaraConstrucao(anosAtras(3));
		dao.atualizar(edificacao);
		assertEquals(60d, toledo(imovel, 3000), 1e-9);
		edificacao.setDtProcessoAlvaraConstrucao(anosAtras(1));
		dao.atualizar(edificacao);
		auxSession.setOperadorLogado(operador);
		assertEquals(60d, toledo(imovel, 3000), 1e-9);
		auxSession.setOperadorLogado(novoOperador("fiscal"));

		// The owner's rows are written through a second connection, and the finally block deletes
		// them itself.
		try (Conexao outra = new Conexao()) {
			PessoaModel dono = new PessoaModel();
			// The person's key is set by hand as the next free CODPESSOA.
			dono.setCodPessoa(((Number) outra.getEntityManager()
					.createNativeQuery("SELECT COALESCE(MAX(CODPESSOA), 0) + 1 FROM PESSOA").getSingleResult()).intValue());
			StmPosseModel posse = outra.inserir(new StmPosseModel());
			StmPessoaPosseModel pessoaPosse = new StmPessoaPosseModel();
			pessoaPosse.setPosse(posse);
			pessoaPosse.setPessoa(outra.inserir(dono));
			pessoaPosse.setIsPessoaPossePrincipal(IsPessoaPossePrincipalType.SIM);
			outra.inserir(pessoaPosse);
			// The owner gets two other active imoveis under the same posse, and with these the
			// reduction is not applied.
			List<StmImovelUrbanoModel> doDono = Arrays.asList(new StmImovelUrbanoModel(), new StmImovelUrbanoModel());
			for (StmImovelUrbanoModel outroImovel : doDono) {
				outroImovel.setStImovelUrbano(StImovelUrbanoType.ATIVO);
				outroImovel.setPosseAtiva(posse);
				outra.inserir(outroImovel);
			}
			try {
				imovel.setPosseAtiva(dao.find(StmPosseModel.class, posse.getIdPosse()));
				imovel = dao.atualizar(imovel);
				assertEquals(60d, toledo(imovel, 3000), 1e-9);
			} finally {
				// Rolled back first so the imovel no longer points at the posse when the other
				// connection deletes it; rows are deleted children before parents.
				dao.rollbackTransaction();
				for (Object linha : Arrays.asList(doDono.get(0), doDono.get(1), pessoaPosse, posse, dono)) {
					outra.excluir(linha);
				}
			}
		}
	}
}
