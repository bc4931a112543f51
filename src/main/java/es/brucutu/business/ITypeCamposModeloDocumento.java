package es.brucutu.business;

/**
 * Campo de um modelo de documento: o nome da constante e o campo, a descricao e o rotulo no editor.
 */
public interface ITypeCamposModeloDocumento {

	/**
	 * Enums satisfy this through their own name().
	 */
	String name();

	String getDescription();
}
