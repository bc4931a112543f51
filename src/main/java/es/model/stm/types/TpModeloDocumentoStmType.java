/*
 * Catalogues the document templates of the tax module, pairing each constant with a Portuguese
 * title and a Finalidade that splits them into certificates and everything else. Callers use
 * getDescription for display and getFinalidade to tell whether a template is in the certificate
 * group. Both values are fixed at declaration and never change at runtime. This enum has no
 * NAO_ENUMERADO constant, unlike the neighbouring enums, so ordinal 0 is CERTIDAO_IMOVEL_NEGATIVA.
 */
package es.model.stm.types;

/**
 * Tipo de modelo de documento do STM, com a sua descricao e a sua finalidade.
 */
public enum TpModeloDocumentoStmType {
	/**
	 * The CERTIDOES group runs from here to CERTIDAO_SEM_CADASTRO_NEGATIVA, 53 constants in all.
	 * Each taxpayer kind gets a block with negative, positive, three positive-with-negative-effect
	 * variants and a municipal-register certificate, and most blocks also have an exemption
	 * certificate.
	 */
	CERTIDAO_IMOVEL_NEGATIVA("Certid\u00e3o negativa de im\u00f3vel urbano", Finalidade.CERTIDOES),
	CERTIDAO_IMOVEL_POSITIVA("Certid\u00e3o positiva de im\u00f3vel urbano", Finalidade.CERTIDOES),
	/**
	 * The three positive-with-negative-effect variants differ only by cause (debt under
	 * enforcement, credits not yet due, suspended enforceability), and they appear in this order
	 * in every taxpayer block.
	 */
	CERTIDAO_IMOVEL_POS_EFE_NEG_COBR_EXEC("Certid\u00e3o positiva com efeito de negativa de im\u00f3vel urbano (cobran\u00e7a em execu\u00e7\u00e3o)", Finalidade.CERTIDOES),
	CERTIDAO_IMOVEL_POS_EFE_NEG_CRED_VENC("Certid\u00e3o positiva com efeito de negativa de im\u00f3vel urbano (cr\u00e9ditos a vencer)", Finalidade.CERTIDOES),
	CERTIDAO_IMOVEL_POS_EFE_NEG_EXIG_SUSP("Certid\u00e3o positiva com efeito de negativa de im\u00f3vel urbano (exigibilidade suspensa)", Finalidade.CERTIDOES),
	CERTIDAO_IMOVEL_ISENCAO("Certid\u00e3o de isen\u00e7\u00e3o de im\u00f3vel urbano", Finalidade.CERTIDOES),
	CERTIDAO_IMOVEL_POSITIVA_CADASTRO_MUNICIPAL("Certid\u00e3o positiva de cadastro municipal de im\u00f3vel urbano", Finalidade.CERTIDOES),
	/**
	 * Rural property block: it follows the same pattern as the urban block, but without an
	 * exemption certificate, so it has six entries.
	 */
	CERTIDAO_IMOVEL_RURAL_NEGATIVA("Certid\u00e3o negativa de im\u00f3vel rural", Finalidade.CERTIDOES),
	CERTIDAO_IMOVEL_RURAL_POSITIVA("Certid\u00e3o positiva de im\u00f3vel rural", Finalidade.CERTIDOES),
	CERTIDAO_IMOVEL_RURAL_POS_EFE_NEG_COBR_EXEC("Certid\u00e3o positiva com efeito de negativa de im\u00f3vel rural (cobran\u00e7a em execu\u00e7\u00e3o)", Finalidade.CERTIDOES),
	CERTIDAO_IMOVEL_RURAL_POS_EFE_NEG_CRED_VENC("Certid\u00e3o positiva com efeito de negativa de im\u00f3vel rural (cr\u00e9ditos a vencer)", Finalidade.CERTIDOES),
	CERTIDAO_IMOVEL_RURAL_POS_EFE_NEG_EXIG_SUSP("Certid\u00e3o positiva com efeito de negativa de im\u00f3vel rural (exigibilidade suspensa)", Finalidade.CERTIDOES),
	CERTIDAO_IMOVEL_RURAL_POSITIVA_CADASTRO_MUNICIPAL("Certid\u00e3o positiva de cadastro municipal de im\u00f3vel rural", Finalidade.CERTIDOES),
	/**
	 * The company block adds CERTIDAO_EMPRESA_BAIXADA_NEGATIVA for a closed company. The
	 * out-of-town company and self-employed blocks repeat that extra entry, and the urban, rural
	 * and individual-person blocks have none.
	 */
	CERTIDAO_EMPRESA_NEGATIVA("Certid\u00e3o negativa de empresa", Finalidade.CERTIDOES),
	CERTIDAO_EMPRESA_POSITIVA("Certid\u00e3o positiva de empresa", Finalidade.CERTIDOES),
	CERTIDAO_EMPRESA_POS_EFE_NEG_COBR_EXEC("Certid\u00e3o positiva com efeito de negativa de empresa (cobran\u00e7a em execu\u00e7\u00e3o)", Finalidade.CERTIDOES),
	CERTIDAO_EMPRESA_POS_EFE_NEG_CRED_VENC("Certid\u00e3o positiva com efeito de negativa de empresa (cr\u00e9ditos a vencer)", Finalidade.CERTIDOES),
	CERTIDAO_EMPRESA_POS_EFE_NEG_EXIG_SUSP("Certid\u00e3o positiva com efeito de negativa de empresa (exigibilidade suspensa)", Finalidade.CERTIDOES),
	CERTIDAO_EMPRESA_BAIXADA_NEGATIVA("Certid\u00e3o negativa de empresa baixada", Finalidade.CERTIDOES),
	CERTIDAO_EMPRESA_ISENCAO("Certid\u00e3o de isen\u00e7\u00e3o de empresa", Finalidade.CERTIDOES),
	CERTIDAO_EMPRESA_POSITIVA_CADASTRO_MUNICIPAL("Certid\u00e3o positiva de cadastro municipal de empresa", Finalidade.CERTIDOES),
	CERTIDAO_EMPRESA_FORA_NEGATIVA("Certid\u00e3o negativa de empresa de fora", Finalidade.CERTIDOES),
	CERTIDAO_EMPRESA_FORA_POSITIVA("Certid\u00e3o positiva de empresa de fora", Finalidade.CERTIDOES),
	CERTIDAO_EMPRESA_FORA_POS_EFE_NEG_COBR_EXEC("Certid\u00e3o positiva com efeito de negativa de empresa de fora (cobran\u00e7a em execu\u00e7\u00e3o)", Finalidade.CERTIDOES),
	CERTIDAO_EMPRESA_FORA_POS_EFE_NEG_CRED_VENC("Certid\u00e3o positiva com efeito de negativa de empresa de fora (cr\u00e9ditos a vencer)", Finalidade.CERTIDOES),
	CERTIDAO_EMPRESA_FORA_POS_EFE_NEG_EXIG_SUSP("Certid\u00e3o positiva com efeito de negativa de empresa de fora (exigibilidade suspensa)", Finalidade.CERTIDOES),
	CERTIDAO_EMPRESA_FORA_BAIXADA_NEGATIVA("Certid\u00e3o negativa de empresa de fora baixada", Finalidade.CERTIDOES),
	CERTIDAO_EMPRESA_FORA_ISENCAO("Certid\u00e3o de isen\u00e7\u00e3o de empresa de fora", Finalidade.CERTIDOES),
	CERTIDAO_EMPRESA_FORA_POSITIVA_CADASTRO_MUNICIPAL("Certid\u00e3o positiva de cadastro municipal de empresa de fora", Finalidade.CERTIDOES),
	/**
	 * Individual-person block: seven entries, with no closed-record variant.
	 */
	CERTIDAO_PFISICA_NEGATIVA("Certid\u00e3o negativa de pessoa f\u00edsica", Finalidade.CERTIDOES),
	CERTIDAO_PFISICA_POSITIVA("Certid\u00e3o positiva de pessoa f\u00edsica", Finalidade.CERTIDOES),
	CERTIDAO_PFISICA_POS_EFE_NEG_COBR_EXEC("Certid\u00e3o positiva com efeito de negativa de pessoa f\u00edsica (cobran\u00e7a em execu\u00e7\u00e3o)", Finalidade.CERTIDOES),
	CERTIDAO_PFISICA_POS_EFE_NEG_CRED_VENC("Certid\u00e3o positiva com efeito de negativa de pessoa f\u00edsica (cr\u00e9ditos a vencer)", Finalidade.CERTIDOES),
	CERTIDAO_PFISICA_POS_EFE_NEG_EXIG_SUSP("Certid\u00e3o positiva com efeito de negativa de pessoa f\u00edsica (exigibilidade suspensa)", Finalidade.CERTIDOES),
	CERTIDAO_PFISICA_ISENCAO("Certid\u00e3o de isen\u00e7\u00e3o de pessoa f\u00edsica", Finalidade.CERTIDOES),
	CERTIDAO_PFISICA_POSITIVA_CADASTRO_MUNICIPAL("Certid\u00e3o positiva de cadastro municipal de pessoa f\u00edsica", Finalidade.CERTIDOES),
	CERTIDAO_AUTONOMO_NEGATIVA("Certid\u00e3o negativa de aut\u00f4nomo", Finalidade.CERTIDOES),
	CERTIDAO_AUTONOMO_POSITIVA("Certid\u00e3o positiva de aut\u00f4nomo", Finalidade.CERTIDOES),
	CERTIDAO_AUTONOMO_POS_EFE_NEG_COBR_EXEC("Certid\u00e3o positiva com efeito de negativa de aut\u00f4nomo (cobran\u00e7a em execu\u00e7\u00e3o)", Finalidade.CERTIDOES),
	CERTIDAO_AUTONOMO_POS_EFE_NEG_CRED_VENC("Certid\u00e3o positiva com efeito de negativa de aut\u00f4nomo (cr\u00e9ditos a vencer)", Finalidade.CERTIDOES),
	CERTIDAO_AUTONOMO_POS_EFE_NEG_EXIG_SUSP("Certid\u00e3o positiva com efeito de negativa de aut\u00f4nomo (exigibilidade suspensa)", Finalidade.CERTIDOES),
	CERTIDAO_AUTONOMO_BAIXADA_NEGATIVA("Certid\u00e3o negativa de aut\u00f4nomo baixada", Finalidade.CERTIDOES),
	CERTIDAO_AUTONOMO_ISENCAO("Certid\u00e3o de isen\u00e7\u00e3o de aut\u00f4nomo", Finalidade.CERTIDOES),
	CERTIDAO_AUTONOMO_POSITIVA_CADASTRO_MUNICIPAL("Certid\u00e3o positiva de cadastro municipal de aut\u00f4nomo", Finalidade.CERTIDOES),
	/**
	 * Certificates not tied to debt status follow: assessed-value certificates, two for urban
	 * property (plain and customised) and one for rural property.
	 */
	CERTIDAO_VALOR_VENAL("Certid\u00e3o de valor venal de im\u00f3vel urbano", Finalidade.CERTIDOES),
	CERTIDAO_VALOR_VENAL_PERSONALIZADA("Certid\u00e3o de valor venal personalizada de im\u00f3vel urbano", Finalidade.CERTIDOES),
	CERTIDAO_VALOR_VENAL_RURAL("Certid\u00e3o de valor venal de im\u00f3vel rural", Finalidade.CERTIDOES),
	/**
	 * ITBI exemption and ITBI settlement certificates come in urban and rural pairs.
	 */
	CERTIDAO_IMOVEL_URBANO_ITBI_ISENTO("Certid\u00e3o de im\u00f3vel urbano isento de ITBI", Finalidade.CERTIDOES),
	CERTIDAO_IMOVEL_RURAL_ITBI_ISENTO("Certid\u00e3o de im\u00f3vel rural isento de ITBI", Finalidade.CERTIDOES),
	CERTIDAO_QUITACAO_ITBI_IMOVEL_URBANO("Certid\u00e3o de quita\u00e7\u00e3o de ITBI de im\u00f3vel urbano", Finalidade.CERTIDOES),
	CERTIDAO_QUITACAO_ITBI_IMOVEL_RURAL("Certid\u00e3o de quita\u00e7\u00e3o de ITBI de im\u00f3vel rural", Finalidade.CERTIDOES),
	/**
	 * Company-closure certificate, a separate constant from CERTIDAO_EMPRESA_BAIXADA_NEGATIVA in
	 * the company block.
	 */
	CERTIDAO_EMPRESA_BAIXA("Certid\u00e3o de baixa de empresa", Finalidade.CERTIDOES),
	/**
	 * Last CERTIDOES constant: a negative certificate for someone with no record. Every constant
	 * after this line is OUTROS.
	 */
	CERTIDAO_SEM_CADASTRO_NEGATIVA("Certid\u00e3o negativa sem cadastro", Finalidade.CERTIDOES),
	/**
	 * Although these are named CERTIDAO_, the municipal-registration certificates are OUTROS, so
	 * any grouping must read getFinalidade and not the name prefix. The same applies to the
	 * CERTIDAO_DIVIDA_ constants further down.
	 */
	CERTIDAO_EMPRESA_INSCRICAO_MUNICIPAL("Certid\u00e3o de inscri\u00e7\u00e3o municipal de empresa", Finalidade.OUTROS),
	CERTIDAO_AUTONOMO_INSCRICAO_MUNICIPAL("Certid\u00e3o de inscri\u00e7\u00e3o municipal de aut\u00f4nomo", Finalidade.OUTROS),
	CERTIDAO_EMPRESA_FORA_INSCRICAO_MUNICIPAL("Certid\u00e3o de inscri\u00e7\u00e3o municipal de empresa de fora", Finalidade.OUTROS),
	/**
	 * Registration receipts exist only for company and self-employed records; there is no
	 * out-of-town company variant.
	 */
	COMPROVANTE_EMPRESA_INSCRICAO_MUNICIPAL("Comprovante de inscri\u00e7\u00e3o municipal de empresa", Finalidade.OUTROS),
	COMPROVANTE_AUTONOMO_INSCRICAO_MUNICIPAL("Comprovante de inscri\u00e7\u00e3o municipal de aut\u00f4nomo", Finalidade.OUTROS),
	/**
	 * Print authorisations for fiscal documents, one for companies and one for the self-employed.
	 */
	AUTORIZACAO_IMPRESSAO_DOCUMENTO_FISCAL("Autoriza\u00e7\u00e3o de impress\u00e3o de documento fiscal de empresa", Finalidade.OUTROS),
	AUTORIZACAO_IMPRESSAO_DOCUMENTO_FISCAL_AUTONOMO("Autoriza\u00e7\u00e3o de impress\u00e3o de documento fiscal de aut\u00f4nomo", Finalidade.OUTROS),
	TERMO_VERIFICACAO_EMPRESA("Termo de verifica\u00e7\u00e3o de empresa", Finalidade.OUTROS),
	TERMO_VERIFICACAO_AUTONOMO("Termo de verifica\u00e7\u00e3o de aut\u00f4nomo", Finalidade.OUTROS),
	REGISTRO_DE_VISTORIA_EMPRESA("Registro de vistoria de empresa", Finalidade.OUTROS),
	REGISTRO_DE_VISTORIA_AUTONOMO("Registro de vistoria de aut\u00f4nomo", Finalidade.OUTROS),
	/**
	 * Overdue-debt notices, one for each of the six taxpayer kinds that TpCadastroStmType lists
	 * besides NAO_ENUMERADO. The revocation notices, receipts of payment and debt certificates
	 * below follow the same six-way split in the same order.
	 */
	NOTIFICACAO_DA_IMOVEL_URBANO("Notifica\u00e7\u00e3o de d\u00edvida ativa de im\u00f3vel urbano", Finalidade.OUTROS),
	NOTIFICACAO_DA_IMOVEL_RURAL("Notifica\u00e7\u00e3o de d\u00edvida ativa de im\u00f3vel rural", Finalidade.OUTROS),
	NOTIFICACAO_DA_EMPRESA("Notifica\u00e7\u00e3o de d\u00edvida ativa de empresa", Finalidade.OUTROS),
	NOTIFICACAO_DA_EMPRESA_FORA("Notifica\u00e7\u00e3o de d\u00edvida ativa de empresa de fora", Finalidade.OUTROS),
	NOTIFICACAO_DA_PFISICA("Notifica\u00e7\u00e3o de d\u00edvida ativa de pessoa f\u00edsica", Finalidade.OUTROS),
	NOTIFICACAO_DA_AUTONOMO("Notifica\u00e7\u00e3o de d\u00edvida ativa de aut\u00f4nomo", Finalidade.OUTROS),
	NOTIFICACAO_REVOGACAO_IMOVEL_URBANO("Notifica\u00e7\u00e3o de revoga\u00e7\u00e3o de im\u00f3vel urbano", Finalidade.OUTROS),
	NOTIFICACAO_REVOGACAO_IMOVEL_RURAL("Notifica\u00e7\u00e3o de revoga\u00e7\u00e3o de im\u00f3vel rural", Finalidade.OUTROS),
	NOTIFICACAO_REVOGACAO_EMPRESA("Notifica\u00e7\u00e3o de revoga\u00e7\u00e3o de empresa", Finalidade.OUTROS),
	NOTIFICACAO_REVOGACAO_EMPRESA_FORA("Notifica\u00e7\u00e3o de revoga\u00e7\u00e3o de empresa de fora", Finalidade.OUTROS),
	NOTIFICACAO_REVOGACAO_PFISICA("Notifica\u00e7\u00e3o de revoga\u00e7\u00e3o de pessoa f\u00edsica", Finalidade.OUTROS),
	NOTIFICACAO_REVOGACAO_AUTONOMO("Notifica\u00e7\u00e3o de revoga\u00e7\u00e3o de aut\u00f4nomo", Finalidade.OUTROS),
	/**
	 * The improvement contribution appears twice, as a notice here and as a contract at
	 * CONTRATO_CONTRIBUICAO_MELHORIA.
	 */
	NOTIFICACAO_LANCAMENTO_CONTRIBUICAO_MELHORIA("Notifica\u00e7\u00e3o de lan\u00e7amento de contribui\u00e7\u00e3o de melhoria", Finalidade.OUTROS),
	NOTIFICACAO_EXCLUSAO_SN("Notifica\u00e7\u00e3o de exclus\u00e3o do Simples Nacional", Finalidade.OUTROS),
	CONTRATO_CONTRIBUICAO_MELHORIA("Contrato de contribui\u00e7\u00e3o de melhoria", Finalidade.OUTROS),
	/**
	 * Debt confession comes in a plain form and an instalment-plan form.
	 */
	CONFISSAO_DIVIDA("Confiss\u00e3o de d\u00edvida", Finalidade.OUTROS),
	CONFISSAO_DIVIDA_PARCELAMENTO("Confiss\u00e3o de d\u00edvida com parcelamento", Finalidade.OUTROS),
	COMPROVANTE_RECEBIMENTO_DA_IMOVEL_URBANO("Comprovante de recebimento de d\u00edvida ativa de im\u00f3vel urbano", Finalidade.OUTROS),
	COMPROVANTE_RECEBIMENTO_DA_IMOVEL_RURAL("Comprovante de recebimento de d\u00edvida ativa de im\u00f3vel rural", Finalidade.OUTROS),
	COMPROVANTE_RECEBIMENTO_DA_EMPRESA("Comprovante de recebimento de d\u00edvida ativa de empresa", Finalidade.OUTROS),
	COMPROVANTE_RECEBIMENTO_DA_EMPRESA_FORA("Comprovante de recebimento de d\u00edvida ativa de empresa de fora", Finalidade.OUTROS),
	COMPROVANTE_RECEBIMENTO_DA_PFISICA("Comprovante de recebimento de d\u00edvida ativa de pessoa f\u00edsica", Finalidade.OUTROS),
	COMPROVANTE_RECEBIMENTO_DA_AUTONOMO("Comprovante de recebimento de d\u00edvida ativa de aut\u00f4nomo", Finalidade.OUTROS),
	CERTIDAO_DIVIDA_IMOVEL_URBANO("Certid\u00e3o de d\u00edvida de im\u00f3vel urbano", Finalidade.OUTROS),
	CERTIDAO_DIVIDA_IMOVEL_RURAL("Certid\u00e3o de d\u00edvida de im\u00f3vel rural", Finalidade.OUTROS),
	CERTIDAO_DIVIDA_EMPRESA("Certid\u00e3o de d\u00edvida de empresa", Finalidade.OUTROS),
	CERTIDAO_DIVIDA_EMPRESA_FORA("Certid\u00e3o de d\u00edvida de empresa de fora", Finalidade.OUTROS),
	CERTIDAO_DIVIDA_PFISICA("Certid\u00e3o de d\u00edvida de pessoa f\u00edsica", Finalidade.OUTROS),
	CERTIDAO_DIVIDA_AUTONOMO("Certid\u00e3o de d\u00edvida de aut\u00f4nomo", Finalidade.OUTROS),
	/**
	 * Permit documents: closure notices for company and self-employed permits, the two permits
	 * themselves, and three occasional-permit variants.
	 */
	BAIXA_ALVARA_EMPRESA("Baixa de alvar\u00e1 de empresa", Finalidade.OUTROS),
	BAIXA_ALVARA_AUTONOMO("Baixa de alvar\u00e1 de aut\u00f4nomo", Finalidade.OUTROS),
	ALVARA_EMPRESA("Alvar\u00e1 de empresa", Finalidade.OUTROS),
	ALVARA_AUTONOMO("Alvar\u00e1 de aut\u00f4nomo", Finalidade.OUTROS),
	ALVARA_EVENTUAL("Alvar\u00e1 eventual", Finalidade.OUTROS),
	ALVARA_EVENTUAL_EMPRESA_MUNICIPIO("Alvar\u00e1 eventual de empresa do munic\u00edpio", Finalidade.OUTROS),
	ALVARA_EVENTUAL_AUTONOMO("Alvar\u00e1 eventual de aut\u00f4nomo", Finalidade.OUTROS),
	/**
	 * Administrative collection letters, again one per taxpayer kind, but listed in a different
	 * order, with the self-employed before the companies.
	 */
	COBRANCA_ADMINISTRATIVA_IMOVEL_URBANO("Cobran\u00e7a administrativa de im\u00f3vel urbano", Finalidade.OUTROS),
	COBRANCA_ADMINISTRATIVA_IMOVEL_RURAL("Cobran\u00e7a administrativa de im\u00f3vel rural", Finalidade.OUTROS),
	COBRANCA_ADMINISTRATIVA_AUTONOMO("Cobran\u00e7a administrativa de aut\u00f4nomo", Finalidade.OUTROS),
	COBRANCA_ADMINISTRATIVA_EMPRESA_DO_MUNICIPIO("Cobran\u00e7a administrativa de empresa do munic\u00edpio", Finalidade.OUTROS),
	COBRANCA_ADMINISTRATIVA_EMPRESA_FORA("Cobran\u00e7a administrativa de empresa de fora", Finalidade.OUTROS),
	COBRANCA_ADMINISTRATIVA_PESSOA_FISICA("Cobran\u00e7a administrativa de pessoa f\u00edsica", Finalidade.OUTROS),
	DECLARACAO_EXIGILILIDADE_SUSPENSA("Declara\u00e7\u00e3o de exigibilidade suspensa", Finalidade.OUTROS),
	CANCELAMENTO_PARCELAMENTO("Cancelamento de parcelamento", Finalidade.OUTROS),
	/**
	 * Sanitary licences: a general company licence, three by CNAE risk level (low, medium, high)
	 * and one for the self-employed.
	 */
	LICENCA_SANITARIA_EMPRESA("Licen\u00e7a sanit\u00e1ria de empresa", Finalidade.OUTROS),
	LICENCA_SANITARIA_EMPRESA_CNAE_RISCO_BAIXO("Licen\u00e7a sanit\u00e1ria de empresa (CNAE de risco baixo)", Finalidade.OUTROS),
	LICENCA_SANITARIA_EMPRESA_CNAE_RISCO_MEDIO("Licen\u00e7a sanit\u00e1ria de empresa (CNAE de risco m\u00e9dio)", Finalidade.OUTROS),
	LICENCA_SANITARIA_EMPRESA_CNAE_RISCO_ALTO("Licen\u00e7a sanit\u00e1ria de empresa (CNAE de risco alto)", Finalidade.OUTROS),
	LICENCA_SANITARIA_AUTONOMO("Licen\u00e7a sanit\u00e1ria de aut\u00f4nomo", Finalidade.OUTROS),
	PROCESSO_FISCAL_POSTURAS("Processo fiscal de posturas", Finalidade.OUTROS),
	/**
	 * Last constant, ended by the semicolon. A template appended after it gets the next ordinal
	 * and leaves the existing ones unchanged, while one inserted earlier shifts the ordinal of
	 * every constant after it.
	 */
	DECLARACAO_IMOBILIARIA_IMOVEL_URBANO("Declara\u00e7\u00e3o imobili\u00e1ria de im\u00f3vel urbano", Finalidade.OUTROS);

	/**
	 * Finalidade do modelo: as CERTIDOES tem os seus campos listados por CetidaoStmListadorDeCampos.
	 */
	public enum Finalidade {
		/**
		 * There are only two groups, and each template belongs to exactly one, given in its
		 * constructor call.
		 */
		CERTIDOES, OUTROS
	}

	/**
	 * Both fields are final and set once per constant in the constructor. Every constant above
	 * passes a literal title and a Finalidade value, so neither field is ever null.
	 */
	private final String description;
	private final Finalidade finalidade;

	/**
	 * Enum constructors run once per constant when the class loads. Each constant above supplies
	 * the title first and the group second.
	 */
	TpModeloDocumentoStmType(String description, Finalidade finalidade) {
		this.description = description;
		this.finalidade = finalidade;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Returns CERTIDOES for the 53 certificate constants and OUTROS for the other 62; for example,
	 * CERTIDAO_DIVIDA_EMPRESA yields OUTROS.
	 */
	public Finalidade getFinalidade() {
		return finalidade;
	}
}
