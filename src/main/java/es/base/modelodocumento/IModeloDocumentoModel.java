package es.base.modelodocumento;

/**
 * Modelo de documento: o tipo e o texto HTML com os campos escritos como ${NOME_DO_CAMPO}.
 */
public interface IModeloDocumentoModel {

	/**
	 * The type is Enum<?>, so an implementation can return any enum for the model kind.
	 */
	Enum<?> getTpModeloDocumento();

	String getDsConteudo();
}
