/*
 * Builds the search in one pass inside the constructor. Each filled criterion appends one AND
 * clause and, in the same call, its value, so the clauses and the values stay in the same order.
 * Callers read the finished text with paraBuscarRegistros and bind getParameters in iteration
 * order to the positional markers.
 */
package es.brisarex.business.autonomo;

import es.brucutu.utils.TreatNull;
import es.brisarex.business.models.AutonomoModelView;
import es.model.stm.model.StmAutonomoModel;
import es.model.stm.model.StmAutonomoSituacaoModel;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Monta a HQL da pesquisa de autonomos (alias autonomo) com os filtros preenchidos no modelo da tela: nome, inscricao
 * convertida, CPF, situacao atual e ocupacao; os valores vao como parametros posicionais.
 */
public class MontadorDeHqlParaBuscaAutonomo {

	/**
	 * The WHERE 1 = 1 lets every filter start with AND, whether or not another filter came before
	 * it.
	 */
	private final StringBuilder hql = new StringBuilder(
			" SELECT autonomo FROM StmAutonomoModel autonomo JOIN autonomo.pessoaFisica pessoa WHERE 1 = 1 ");
	private final Collection<Object> parameters = new ArrayList<Object>();

	public MontadorDeHqlParaBuscaAutonomo(AutonomoModelView modelView) {
		StmAutonomoModel autonomo = modelView.getAutonomo();
		// A null contain flag counts as false, so the name then matches only at its start.
		boolean contain = Boolean.TRUE.equals(modelView.getContain());

		if (autonomo.getPessoaFisica() != null) {
			if (!TreatNull.getString(autonomo.getPessoaFisica().getNome()).isEmpty()) {
				// With the name " ana " and contain on, the value is %ANA%; with contain off, it
				// is ANA%.
				filtrar(" AND UPPER(pessoa.nome) LIKE ? ",
						(contain ? "%" : "") + autonomo.getPessoaFisica().getNome().trim().toUpperCase() + "%");
			}
			if (!TreatNull.getString(autonomo.getPessoaFisica().getCpf()).isEmpty()) {
				filtrar(" AND pessoa.cpf = ? ", autonomo.getPessoaFisica().getCpf());
			}
		}

		if (!TreatNull.getString(autonomo.getNrInscricaoAutonomoConv()).isEmpty()) {
			// The registration number is matched at its end only. Input 123 becomes %123, so it
			// finds 00123 but not 1234.
			filtrar(" AND UPPER(autonomo.nrInscricaoAutonomoConv) LIKE ? ",
					"%" + autonomo.getNrInscricaoAutonomoConv().trim().toUpperCase());
		}

		if (!autonomo.getAutonomoSituacaoCollection().isEmpty()) {
			// Only the first situation in the collection is used as the filter.
			StmAutonomoSituacaoModel situacao = autonomo.getAutonomoSituacaoCollection().iterator().next();
			if (situacao.getStAutonomo() != null) {
				// Keeps a worker only when a situation that has the latest change date carries the
				// wanted status. If several situations share that date, any one of them can match.
				filtrar(" AND EXISTS (SELECT 1 FROM StmAutonomoSituacaoModel situacao WHERE situacao.autonomo = autonomo"
						+ " AND situacao.stAutonomo = ? AND situacao.dtAltAutonomoSituacao = (SELECT MAX(ultima.dtAltAutonomoSituacao)"
						+ " FROM StmAutonomoSituacaoModel ultima WHERE ultima.autonomo = autonomo)) ", situacao.getStAutonomo());
			}
		}

		// A null occupation id or 0 counts as no filter.
		if (autonomo.getCboOcupacao() != null && !TreatNull.getInteger(autonomo.getCboOcupacao().getIdOcupacao()).equals(0)) {
			filtrar(" AND autonomo.cboOcupacao.idOcupacao = ? ", autonomo.getCboOcupacao().getIdOcupacao());
		}
	}

	/**
	 * Appending the text and the value together keeps the nth marker bound to the nth value.
	 */
	private void filtrar(String condicao, Object valor) {
		hql.append(condicao);
		parameters.add(valor);
	}

	public String paraBuscarRegistros() {
		return hql.toString();
	}

	public Collection<Object> getParameters() {
		return parameters;
	}
}
