package es.brisarex.business.divida;

import es.model.stm.interfaces.IStmCadastro;
import es.model.stm.types.TpCadastroStmType;

import java.util.Collection;

/**
 * Parametros da busca de lancamentos de um contribuinte: o tipo de cadastro, as inscricoes e o intervalo de
 * exercicios (nulo nao limita).
 */
public interface IParametrosExtrato {

	IStmCadastro getCadastro();

	TpCadastroStmType getTpCadastroStm();

	void setTpCadastroStm(TpCadastroStmType tpCadastroStm);

	/**
	 * Numbers of the type given by the cadastro type; an empty collection yields no lancamentos
	 * without a query.
	 */
	Collection<Integer> getInscricoes();

	void setInscricoes(Collection<Integer> inscricoes);

	/**
	 * Inclusive bound; null leaves that side open.
	 */
	Integer getNrExercicioInicial();

	void setNrExercicioInicial(Integer nrExercicioInicial);

	Integer getNrExercicioFinal();

	void setNrExercicioFinal(Integer nrExercicioFinal);
}
