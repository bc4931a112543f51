package es.brisarex.business.models;

import es.model.stm.model.StmEmpresaModel;

import org.displaytag.util.DisplayTagPagination;

/**
 * Filtro da pesquisa de empresas: a empresa com os valores procurados, se a razao social, o nome fantasia e a
 * inscricao valem em qualquer parte, e a paginacao da tela.
 */
public class EmpresaModelView {

	private StmEmpresaModel empresa;

	/**
	 * Set only by the constructor: unlike AutonomoModelView there is no setter, so pagination is
	 * fixed for the instance.
	 */
	private DisplayTagPagination pagination;

	/**
	 * Each flag covers only its own field and may be null, since the constructor stores the values
	 * as given.
	 */
	private Boolean contemRazaoSocial;

	private Boolean contemNmFantasia;

	private Boolean contemNmInscricao;

	public EmpresaModelView(StmEmpresaModel empresa, DisplayTagPagination pagination, Boolean contemRazaoSocial,
			Boolean contemNmFantasia, Boolean contemNmInscricao) {
		this.empresa = empresa;
		this.pagination = pagination;
		this.contemRazaoSocial = contemRazaoSocial;
		this.contemNmFantasia = contemNmFantasia;
		this.contemNmInscricao = contemNmInscricao;
	}

	public StmEmpresaModel getEmpresa() {
		return empresa;
	}

	public DisplayTagPagination getPagination() {
		return pagination;
	}

	public Boolean getContemRazaoSocial() {
		return contemRazaoSocial;
	}

	public Boolean getContemNmFantasia() {
		return contemNmFantasia;
	}

	public Boolean getContemNmInscricao() {
		return contemNmInscricao;
	}
}
