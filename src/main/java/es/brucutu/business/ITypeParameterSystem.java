package es.brucutu.business;

/**
 * Parametro do sistema que uma tela de parametros do menu edita.
 */
public interface ITypeParameterSystem {
}
