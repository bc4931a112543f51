/*
 * Tests the SRH menu enum through the ITypeMenu interface: lookups by value, acao and id, the
 * breadcrumb built from parent descriptions, the per-value flags, and how MenuBO filters the enum
 * into a session menu by operator login, a flag argument and module abbreviation.
 */
package es.brisarex.business.types.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import es.brucutu.business.menu.ITypeMenu;
import es.brisarex.business.MenuBO;
import es.model.sgpm.model.OperadorModel;
import es.model.wse.model.WseModuloModel;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;

public class SrhMenuTypeTest {

	/**
	 * Lookups go through one constant, yet the assertions show they answer over the whole enum of
	 * 493 values.
	 */
	private static final ITypeMenu MENU = SrhMenuType.PAG_INICIAL;

	@Test
	public void buscaPorEntradaAcaoEOrdemDeDeclaracao() {
		assertEquals(493, MENU.getValues().length);
		assertSame(SrhMenuType.HIDDEN_AJAX, MENU.getType(SrhMenuType.HIDDEN_AJAX));
		assertSame(SrhMenuType.CADASTROS, MENU.getTypeByAcao(0));
		assertSame(SrhMenuType.CADASTROS_CODIGO_VERBA, MENU.getTypeByAcao(715));
		// A negative acao and an id equal to the value count both give null rather than throwing.
		assertNull(MENU.getTypeByAcao(-1));
		assertSame(SrhMenuType.ABERTURA_COMPETENCIA, MENU.getTypeById(1));
		assertNull(MENU.getTypeById(493));
	}

	@Test
	public void caminhoPelosPaisSemAPaginaInicial() {
		assertEquals("Cadastros > C\u00f3digos > Cadastro C\u00f3digo", SrhMenuType.CADASTROS_CODIGO_VERBA.getDescricaoRecursiva());
		assertEquals("Cadastros", SrhMenuType.CADASTROS.getDescricaoRecursiva());
		assertEquals("P\u00e1gina Inicial", SrhMenuType.PAG_INICIAL.getDescricaoRecursiva());
	}

	@Test
	public void indicadoresEMenuDaSessao() {
		assertTrue(SrhMenuType.HIDDEN_AJAX.isHidden());
		assertFalse(SrhMenuType.CADASTROS.isHidden());
		assertNull(SrhMenuType.HIDDEN_AJAX.getParametersSystem());
		assertTrue(SrhMenuType.CADASTRO_PESSOAS_TEMPORARIO_REGIME_ESPECIAL.isOnlyEsMaster());
		// Exactly two values are limited to the esmaster login, which matches the gap between 493
		// and the 491 items an ordinary operator gets.
		assertEquals(2, Arrays.stream(SrhMenuType.values()).filter(SrhMenuType::isOnlyEsMaster).count());
		// Every value requires a licence, has an empty icon and is neither a menu parameter nor a
		// page link.
		assertTrue(Arrays.stream(SrhMenuType.values()).allMatch(m -> m.getRequerLicenca() && m.getDsIcon().isEmpty()
				&& !m.isMenuParameter() && !m.isLinkOfPage()));

		WseModuloModel srh = new WseModuloModel();
		srh.setSgModulo("SRH");
		OperadorModel ana = new OperadorModel();
		ana.setLogin("ana");
		OperadorModel master = new OperadorModel();
		master.setLogin("esmaster");
		MenuBO menuBO = new MenuBO(null);
		Collection<ITypeMenu> menu = menuBO.getMenuCollection(null, ana, srh, false, 1, false);
		// 493 values minus the two esmaster-only ones gives 491 for the login "ana".
		assertEquals(491, menu.size());
		assertFalse(menu.contains(SrhMenuType.ATUALIZAR_ITEM_CALCULO_REFERENCIA_RESOLVIDA));
		assertEquals(493, menuBO.getMenuCollection(null, master, srh, false, null, true).size());
		// The same master call with the fourth argument true yields nothing.
		assertTrue(menuBO.getMenuCollection(null, master, srh, true, null, true).isEmpty());
		srh.setSgModulo("STM");
		// With module abbreviation "STM" instead of "SRH", the SRH enum contributes no items.
		assertTrue(menuBO.getMenuCollection(null, ana, srh, false, 1, false).isEmpty());
	}
}
