package es.model.stm.types;

/**
 * Cadastro a que uma observacao pertence.
 */
public enum TpPessoaObservacaoType {
	/**
	 * An observation belongs to either an empresa or an autonomo cadastro.
	 */
	NAO_ENUMERADO, EMPRESA, AUTONOMO
}
