package es.brisarex.business.empresa;

import es.brucutu.utils.TreatNull;
import es.brisarex.business.models.EmpresaModelView;
import es.model.sgpm.model.PessoaJuridicaModel;
import es.model.stm.model.StmEmpresaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Monta a HQL da pesquisa de empresas (alias empresa, pessoa juridica em pessoaJuridica) com os filtros preenchidos
 * no modelo da tela: razao social, nome fantasia e inscricao, cada um do inicio ou em qualquer parte; os valores vao
 * como parametros posicionais. Sem ORDER BY: quem busca o acrescenta.
 */
public class MontadorDeHqlParaBuscaEmpresa {

	/**
	 * WHERE 1 = 1 lets every filter start with AND, whichever comes first.
	 */
	private static final String ORIGEM = " FROM StmEmpresaModel empresa JOIN empresa.pessoaJuridica pessoaJuridica WHERE 1 = 1 ";

	private final StringBuilder filtros = new StringBuilder();
	private final List<Object> parameters = new ArrayList<Object>();

	public MontadorDeHqlParaBuscaEmpresa(EmpresaModelView modelView) {
		StmEmpresaModel empresa = modelView.getEmpresa();
		PessoaJuridicaModel pessoaJuridica = empresa.getPessoaJuridica();

		if (pessoaJuridica != null) {
			filtrarPorTexto("pessoaJuridica.nome", pessoaJuridica.getNome(), modelView.getContemRazaoSocial());
			filtrarPorTexto("pessoaJuridica.nomeFantasia", pessoaJuridica.getNomeFantasia(), modelView.getContemNmFantasia());
		}
		// Zero means no inscription filter.
		if (!TreatNull.getInteger(empresa.getNrInscricaoEmpresa()).equals(0)) {
			// STR turns the number into text so LIKE matches by prefix: 12 also finds 123.
			filtrarPorTexto("STR(empresa.nrInscricaoEmpresa)", empresa.getNrInscricaoEmpresa().toString(), modelView.getContemNmInscricao());
		}
	}

	private void filtrarPorTexto(String expressao, String valor, Boolean contem) {
		if (!TreatNull.getString(valor).trim().isEmpty()) {
			filtros.append(" AND UPPER(" + expressao + ") LIKE ? ");
			// Without contem, only a prefix: ab becomes AB%; with it, %AB%. A % or _ typed in the
			// value also acts as a wildcard.
			parameters.add((Boolean.TRUE.equals(contem) ? "%" : "") + valor.trim().toUpperCase() + "%");
		}
	}

	public String paraContarRegistros() {
		// Count and search share the same filters, so both take the same parameter list in the
		// same order.
		return " SELECT COUNT(empresa.idEmpresa) " + ORIGEM + filtros;
	}

	public String paraBuscarRegistros() {
		return " SELECT empresa " + ORIGEM + filtros;
	}

	public List<Object> getParameters() {
		return parameters;
	}
}
