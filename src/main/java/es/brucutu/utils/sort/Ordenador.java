/*
 * Sorts a copy of a collection of beans by named properties, read through Spring's
 * BeanWrapperImpl. Properties are compared in the order given until one differs. The descending
 * sort reverses the whole comparator, so there nulls come last.
 */
package es.brucutu.utils.sort;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import org.springframework.beans.BeanWrapperImpl;

/**
 * Ordena beans pelas propriedades dadas, na ordem dada; nulos primeiro. Devolve sempre uma lista nova.
 */
public final class Ordenador {

	private Ordenador() {
	}

	public static <T> List<T> ordenarAsc(Collection<T> itens, String... propriedades) {
		List<T> ordenados = new ArrayList<>(itens);
		ordenados.sort(comparador(propriedades));
		return ordenados;
	}

	public static <T> List<T> ordenarDesc(Collection<T> itens, String... propriedades) {
		List<T> ordenados = new ArrayList<>(itens);
		ordenados.sort(Ordenador.<T>comparador(propriedades).reversed());
		return ordenados;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static <T> Comparator<T> comparador(String... propriedades) {
		return (a, b) -> {
			for (String propriedade : propriedades) {
				Comparable va = (Comparable) new BeanWrapperImpl(a).getPropertyValue(propriedade);
				Comparable vb = (Comparable) new BeanWrapperImpl(b).getPropertyValue(propriedade);
				// Null sorts before any value, and two nulls tie so the next property decides.
				// Example: null against 5 gives -1, so the item with null comes first.
				int comparacao = va == null ? (vb == null ? 0 : -1) : (vb == null ? 1 : va.compareTo(vb));
				if (comparacao != 0) {
					return comparacao;
				}
			}
			return 0;
		};
	}
}
