/*
 * Lists the outcomes of a login attempt, each fixed to the message shown to the user, which
 * getMensagem returns. Only SUCESSO reports a completed login; the other constants name why the
 * login did not go through or what the user must still do.
 */
package es.brucutu.business;

/**
 * Resultado de uma tentativa de login, com a mensagem para o usuario.
 */
public enum TpResultLoginType {
	/**
	 * Accented letters in the messages are written as Unicode escapes, so the source file stays
	 * ASCII whatever encoding the build uses.
	 */
	SUCESSO("Login efetuado"),
	LOGIN_INVALIDO("Login ou senha inv\u00e1lidos"),
	TENTATIVA_INCORRETA("Login bloqueado por excesso de tentativas incorretas"),
	LOGIN_BLOQUEADO("Login bloqueado"),
	OPERADOR_SEM_PESSOA("Operador sem pessoa f\u00edsica vinculada"),
	SERVIDOR_EXONERADO("Servidor exonerado"),
	ACESSO_NEGADO_AO_MODULO("Acesso negado ao m\u00f3dulo"),
	SENHA_EXPIROU("A senha expirou"),
	DATAS_INCONSISTENTES("Data e hora do servidor de banco e da aplica\u00e7\u00e3o diferem"),
	VERSAO_DO_SISTEMA_INVALIDA("Vers\u00e3o do sistema inv\u00e1lida"),
	VERSAO_ANTIGA("Vers\u00e3o do sistema muito antiga"),
	SELECIONE_UM_PAPEL_ENTIDADE("Selecione a entidade e o papel"),
	LICENCA_NAO_ENCONTRADA("Licen\u00e7a n\u00e3o encontrada"),
	LICENCA_INVALIDA("Licen\u00e7a inv\u00e1lida"),
	LICENCA_EXPIRADA("Licen\u00e7a expirada"),
	SERVER_INATIVO("Servidor sem matr\u00edcula ativa");

	private final String mensagem;

	TpResultLoginType(String mensagem) {
		this.mensagem = mensagem;
	}

	public String getMensagem() {
		return mensagem;
	}
}
