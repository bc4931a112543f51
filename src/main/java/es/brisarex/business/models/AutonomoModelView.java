package es.brisarex.business.models;

import es.model.stm.model.StmAutonomoModel;

import org.displaytag.util.DisplayTagPagination;

/**
 * Filtro da pesquisa de autonomos: o autonomo com os valores procurados, se o nome vale em qualquer parte, e a paginacao da tela.
 */
public class AutonomoModelView {

	private StmAutonomoModel autonomo;

	/**
	 * A Boolean, so it may be null as well as true or false; the constructor stores whatever it
	 * gets.
	 */
	private Boolean contain;

	private DisplayTagPagination pagination;

	public StmAutonomoModel getAutonomo() {
		return autonomo;
	}

	public Boolean getContain() {
		return contain;
	}

	public DisplayTagPagination getPagination() {
		return pagination;
	}

	public void setPagination(DisplayTagPagination pagination) {
		this.pagination = pagination;
	}

	/**
	 * Pagination is not set here and stays null until setPagination is called.
	 */
	public AutonomoModelView(StmAutonomoModel autonomo, Boolean contain) {
		this.autonomo = autonomo;
		this.contain = contain;
	}

}
