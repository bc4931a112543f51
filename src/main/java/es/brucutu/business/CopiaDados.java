package es.brucutu.business;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

/**
 * Copia os dados editados de um bean sobre outro (em geral o gravado): as propriedades preenchidas na origem que o
 * destino tambem tem; as nulas e as colecoes ficam como estao no destino.
 */
public class CopiaDados {

	public void copiaDados(Object destino, Object origem) {
		try {
			// Properties come from the destination class. The origin only needs a readable
			// property with the same name.
			BeanInfo info = Introspector.getBeanInfo(destino.getClass());
			for (PropertyDescriptor propriedade : info.getPropertyDescriptors()) {
				// Read-only properties and collections are skipped, so the destination keeps its
				// own collections.
				if (propriedade.getWriteMethod() == null || Collection.class.isAssignableFrom(propriedade.getPropertyType())) {
					continue;
				}
				PropertyDescriptor lida = leitura(origem, propriedade.getName());
				// A property the origin lacks, or cannot read, counts as null.
				Object valor = lida == null ? null : lida.getReadMethod().invoke(origem);
				// Null values are never written, so this copy cannot clear a filled destination
				// field.
				if (valor != null) {
					propriedade.getWriteMethod().invoke(destino, valor);
				}
			}
		} catch (IntrospectionException | IllegalAccessException | InvocationTargetException e) {
			// Introspection and reflection failures become a business error that names the origin
			// class.
			throw new ExceptionBusiness("N\u00e3o foi poss\u00edvel copiar os dados de " + origem.getClass().getSimpleName(), e);
		}
	}

	private static PropertyDescriptor leitura(Object origem, String nome) throws IntrospectionException {
		for (PropertyDescriptor propriedade : Introspector.getBeanInfo(origem.getClass()).getPropertyDescriptors()) {
			if (propriedade.getName().equals(nome) && propriedade.getReadMethod() != null) {
				return propriedade;
			}
		}
		return null;
	}
}
