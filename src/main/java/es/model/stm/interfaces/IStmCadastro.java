package es.model.stm.interfaces;

import es.model.stm.types.TpCadastroStmType;

/**
 * Cadastro de um contribuinte (pessoa fisica, empresa, autonomo ou imovel), dono de lancamentos.
 */
public interface IStmCadastro {

	TpCadastroStmType getTpCadastroStm();

	Integer getNrInscricao();

	/**
	 * @return o codigo da pessoa do cadastro (do proprietario, num imovel), ou null
	 */
	Integer getCodPessoa();

	/**
	 * @return o CPF ou CNPJ da pessoa do cadastro, ou "" quando nao ha
	 */
	String getNrDocumento();
}
