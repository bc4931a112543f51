package es.brisarex.business.modelodocumento.stm;

import es.base.modelodocumento.IModeloDocumentoModel;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TreatNull;
import es.brisarex.business.security.AuxSessionModel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.persistence.EntityManager;

/**
 * Mescla de um modelo de documento do STM com o objeto de dados do documento.
 */
public class ModeloDocumentoStmBO {

	/**
	 * Only upper-case letters, digits and "_" are allowed inside ${ }, so ${nome} or ${A-B} stays
	 * in the text as it is.
	 */
	private static final Pattern CAMPO = Pattern.compile("\\$\\{([A-Z0-9_]+)\\}");

	/**
	 * A mescla so le o objeto de dados; a sessao e a do chamador.
	 */
	public ModeloDocumentoStmBO(EntityManager entityManager, AuxSessionModel auxSession) {
	}

	/**
	 * Troca cada ${NOME_DO_CAMPO} do texto do modelo pelo getter publico de String do objeto de dados de mesmo nome sem os
	 * "_" (NR_INSCRICAO_EMPRESA: getNrInscricaoEmpresa, sem diferenca de maiusculas), com o valor como veio (HTML).
	 * Campo sem getter, objeto null ou valor null dao "". Cada getter e chamado uma vez; o ExceptionBusiness dele
	 * interrompe a mescla como veio, outro erro vem como "Erro no campo NOME".
	 */
	public StringBuilder getMesclado(Object dados, IModeloDocumentoModel modelo) {
		Matcher matcher = CAMPO.matcher(TreatNull.getString(modelo.getDsConteudo()));
		Map<String, String> valores = new HashMap<>();
		StringBuilder mesclado = new StringBuilder();
		while (matcher.find()) {
			String campo = matcher.group(1);
			// Cached per field, so a repeated placeholder calls its getter once and prints the
			// same value each time.
			if (!valores.containsKey(campo)) {
				valores.put(campo, valor(dados, campo));
			}
			// quoteReplacement keeps a "$" or "\" in the value from being read as a group
			// reference.
			matcher.appendReplacement(mesclado, Matcher.quoteReplacement(valores.get(campo)));
		}
		return matcher.appendTail(mesclado);
	}

	private static String valor(Object dados, String campo) {
		if (dados == null) {
			return "";
		}
		// getMethods lists public methods, inherited ones included, so getters from base classes
		// count; the first name match wins.
		for (Method getter : dados.getClass().getMethods()) {
			if (getter.getParameterCount() == 0 && getter.getReturnType() == String.class
					&& getter.getName().equalsIgnoreCase("get" + campo.replace("_", ""))) {
				try {
					return TreatNull.getString((String) getter.invoke(dados));
				} catch (InvocationTargetException e) {
					if (e.getCause() instanceof ExceptionBusiness) {
						throw (ExceptionBusiness) e.getCause();
					}
					throw new ExceptionBusiness("Erro no campo " + campo, e.getCause());
				} catch (IllegalAccessException e) {
					throw new ExceptionBusiness("Erro no campo " + campo, e);
				}
			}
		}
		return "";
	}
}
