package es.brisarex.business;

import es.brucutu.business.menu.ITypeMenu;
import es.brisarex.business.types.menus.SrhMenuType;
import es.brisarex.dao.DaoBase;
import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.OperadorModel;
import es.model.wse.model.WseModuloModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Menu da sessao: as entradas do enum de menu do modulo que o operador pode usar.
 */
public class MenuBO {

	private final DaoBase dao;

	public MenuBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Entradas do menu do modulo, ocultas inclusive (telas de pesquisa e ajax): sem as que exigem licenca quando
	 * a entidade nao tem licenca, e sem as so do EsMaster para os demais operadores. Um modulo sem enum de menu
	 * neste projeto da um menu vazio.
	 */
	public Collection<ITypeMenu> getMenuCollection(EntidadeModel entidade, OperadorModel operador, WseModuloModel modulo,
			boolean semLicenca, Integer idPapel, Boolean isAdministrador) {
		List<ITypeMenu> menu = new ArrayList<ITypeMenu>();
		// Entries keep the enum's declaration order.
		for (ITypeMenu entrada : menuDoModulo(modulo.getSgModulo())) {
			// An entry is skipped when it needs a license the entity lacks, or when it is
			// EsMaster-only and the operator is not EsMaster.
			if ((semLicenca && entrada.getRequerLicenca()) || (entrada.isOnlyEsMaster() && !operador.isEsMaster())) {
				continue;
			}
			menu.add(entrada);
		}
		return menu;
	}

	private ITypeMenu[] menuDoModulo(String sgModulo) {
		// Only SRH has a menu enum. The equals is constant-first, so a null sgModulo also gives
		// the empty menu.
		if ("SRH".equals(sgModulo)) {
			return SrhMenuType.values();
		}
		// An empty array makes the loop run zero times and return an empty list.
		return new ITypeMenu[0];
	}
}
