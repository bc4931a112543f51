package es.brisarex.business.parameters;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatString;
import es.brisarex.dao.DaoBase;
import es.model.stm.model.StmParameterSystemModel;

/**
 * Parametros do sistema tributario, gravados em STM_PARAMETERSYSTEM pelo nome da constante.
 */
public class ParameterSystemStmBO {

	private final DaoBase dao;

	public ParameterSystemStmBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * @return o valor do parametro, ou "" quando nao esta cadastrado
	 */
	public String getParameterString(Enum<?> parametro) {
		StmParameterSystemModel gravado = getByName(parametro);
		return gravado == null ? "" : TreatNull.getString(gravado.getVlParameter());
	}

	/**
	 * @return o parametro gravado, ou null
	 */
	public StmParameterSystemModel getByName(Enum<?> parametro) {
		// The key is the constant's name(), so renaming a constant stops it finding the row
		// already saved under the old name.
		return dao.find(StmParameterSystemModel.class, parametro.name());
	}

	/**
	 * @return a opcao gravada no parametro, uma constante do mesmo enum
	 * @throws ExceptionBusiness sem o parametro ou com um valor que nao e opcao
	 */
	public <E extends Enum<E>> E getParameterSelect(E parametro) {
		E opcao = getParameterSelectSemValidar(parametro);
		if (opcao == null) {
			throw new ExceptionBusiness("Par\u00e2metro " + parametro.name() + " n\u00e3o cadastrado.");
		}
		return opcao;
	}

	/**
	 * @return a opcao gravada no parametro, ou null sem parametro ou sem valor
	 * @throws ExceptionBusiness com um valor que nao e opcao
	 */
	public <E extends Enum<E>> E getParameterSelectSemValidar(E parametro) {
		// Trimmed so spaces around the saved value do not break the match; a blank value counts as
		// absent and gives null.
		String valor = getParameterString(parametro).trim();
		if (valor.isEmpty()) {
			return null;
		}
		try {
			// valueOf needs the exact, case-sensitive constant name and accepts any constant of
			// the parameter's enum. getDeclaringClass keeps this working for constants that have
			// their own body.
			return Enum.valueOf(parametro.getDeclaringClass(), valor);
		} catch (IllegalArgumentException e) {
			throw new ExceptionBusiness("Par\u00e2metro " + parametro.name() + " com valor inv\u00e1lido: " + valor, e);
		}
	}

	/**
	 * @return o parametro como numero (aceita virgula decimal), ou null sem valor
	 */
	public Double getParameterNumber(Enum<?> parametro) {
		String valor = getParameterString(parametro).trim();
		// Only a comma decimal is converted: "1,5" gives 1.5, but "1.234,56" becomes "1.234.56"
		// and throws NumberFormatException.
		return TreatString.isBlank(valor) ? null : Double.valueOf(valor.replace(',', '.'));
	}
}
