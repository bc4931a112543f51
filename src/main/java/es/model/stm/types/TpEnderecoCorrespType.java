package es.model.stm.types;

/**
 * De onde vem o endereco de correspondencia de um imovel urbano: o do proprio imovel, o do proprietario ou o informado
 * no imovel (OUTRO).
 */
public enum TpEnderecoCorrespType {
	/**
	 * The ordinals are IMOVEL 1, PROPRIETARIO 2 and OUTRO 3. Keep NAO_ENUMERADO first.
	 */
	NAO_ENUMERADO, IMOVEL, PROPRIETARIO, OUTRO
}
