package es.brucutu.business.menu;

import es.brucutu.business.ITypeParameterSystem;

/**
 * Entrada da arvore de menu de um modulo, implementada por um enum por modulo.
 */
public interface ITypeMenu {

	ITypeParameterSystem[] getParametersSystem();

	ITypeMenu[] getValues();

	ITypeMenu getType(ITypeMenu menuType);

	ITypeMenu getTypeByAcao(Integer wseIdAcao);

	ITypeMenu getTypeById(Integer ordinal);

	String getDsLink();

	String getDsTitle();

	ITypeMenu getMenuTypeParent();

	/** Acao WSE da entrada; os grupos usam 0. */
	Integer getWseIdAcao();

	Integer getOrdinal();

	Boolean isHidden();

	Boolean isMenuParameter();

	Boolean isLinkOfPage();

	Boolean isOnlyEsMaster();

	Boolean getRequerLicenca();

	String getDsIcon();

	/** Caminho da entrada pelos pais, separado por " > ". */
	String getDescricaoRecursiva();
}
