package es.brisarex.business.parameters;

import es.brucutu.business.ITypeParameterSystem;

/**
 * Parametros do sistema editados pelas telas de parametros do menu. Nenhuma entrada de menu deste projeto e de
 * parametros, por isso ainda nao ha constantes.
 */
public enum StmParameterType implements ITypeParameterSystem {
	/**
	 * Constants added here become the parameters edited by the menu screens.
	 */
	;
}
