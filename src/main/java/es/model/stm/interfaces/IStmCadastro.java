package es.model.stm.interfaces;

import es.brucutu.utils.TreatNull;
import es.model.sgpm.model.PessoaModel;
import es.model.stm.types.TpCadastroStmType;
import es.model.stm.types.TpObservacaoCadastroType;

/**
 * Cadastro de um contribuinte (pessoa fisica, empresa, autonomo ou imovel), dono de lancamentos.
 */
public interface IStmCadastro {

	TpCadastroStmType getTpCadastroStm();

	Integer getNrInscricao();

	/**
	 * @return a pessoa do cadastro (o proprietario, num imovel), ou null
	 */
	PessoaModel getPessoa();

	/**
	 * @return o codigo da pessoa do cadastro, ou null
	 */
	default Integer getCodPessoa() {
		// getPessoa is called twice, so an implementation must return the same object on both
		// calls.
		return getPessoa() == null ? null : getPessoa().getCodPessoa();
	}

	/**
	 * @return o CPF ou CNPJ da pessoa do cadastro, ou "" quando nao ha
	 */
	default String getNrDocumento() {
		// Yields an empty string, never null, when there is no person.
		return getPessoa() == null ? "" : TreatNull.getString(getPessoa().getCpfOuCnpj());
	}

	/**
	 * @return o id do cadastro (o codigo da pessoa, numa pessoa fisica)
	 */
	Integer getId();

	TpObservacaoCadastroType getTpObservacaoCadastro();

	/**
	 * @return se o cadastro tem observacao restritiva, que pode impedir a certidao
	 */
	default boolean temObservacaoRestritiva() {
		// Comparing from the constant side means a null observation type yields false instead of
		// throwing.
		return TpObservacaoCadastroType.RESTRITIVA.equals(getTpObservacaoCadastro());
	}

	/**
	 * @return se o cadastro tem observacao informativa
	 */
	default boolean hasInformacao() {
		return TpObservacaoCadastroType.INFORMATIVA.equals(getTpObservacaoCadastro());
	}
}
