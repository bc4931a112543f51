package es.model.stm.interfaces;

import es.model.stm.types.TpCadastroStmType;
import es.model.stm.types.TpObservacaoCadastroType;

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

	/**
	 * @return o id do cadastro (o codigo da pessoa, numa pessoa fisica)
	 */
	Integer getId();

	TpObservacaoCadastroType getTpObservacaoCadastro();

	/**
	 * @return se o cadastro tem observacao restritiva, que pode impedir a certidao
	 */
	default boolean temObservacaoRestritiva() {
		return TpObservacaoCadastroType.RESTRITIVA.equals(getTpObservacaoCadastro());
	}

	/**
	 * @return se o cadastro tem observacao informativa
	 */
	default boolean hasInformacao() {
		return TpObservacaoCadastroType.INFORMATIVA.equals(getTpObservacaoCadastro());
	}
}
