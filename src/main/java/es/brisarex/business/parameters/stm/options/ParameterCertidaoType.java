package es.brisarex.business.parameters.stm.options;

/**
 * Parametros das certidoes e as suas opcoes: o parametro grava o nome da opcao escolhida (NOME_SIM, NOME_NAO).
 */
public enum ParameterCertidaoType {
	/** Debitos a vencer impedem a negativa. */
	DEBITOS_A_VENCER_POSITIVA, DEBITOS_A_VENCER_POSITIVA_SIM, DEBITOS_A_VENCER_POSITIVA_NAO,
	/** Parcelas a vencer de um parcelamento impedem a negativa. */
	PARCELAMENTO_PARCELAS_A_VENCER_POSITIVA, PARCELAMENTO_PARCELAS_A_VENCER_POSITIVA_SIM, PARCELAMENTO_PARCELAS_A_VENCER_POSITIVA_NAO,
	/** Pagamento a menor alem da tolerancia impede a negativa. */
	DESPREZAR_TOLERANCIA_PAGAMENTO_A_MENOR, DESPREZAR_TOLERANCIA_PAGAMENTO_A_MENOR_SIM, DESPREZAR_TOLERANCIA_PAGAMENTO_A_MENOR_NAO,
	/** Parcelas do Simples Nacional nao impedem a negativa com a opcao NEGATIVA. */
	PARCELAMENTO_SIMPLES_CERTIDAO, PARCELAMENTO_SIMPLES_CERTIDAO_NEGATIVA, PARCELAMENTO_SIMPLES_CERTIDAO_POSITIVA,
	/** Conta a divida das empresas em que o contribuinte e socio. */
	CONSIDERAR_CADASTROS_VINCULADOS_AO_SOCIO, CONSIDERAR_CADASTROS_VINCULADOS_AO_SOCIO_SIM, CONSIDERAR_CADASTROS_VINCULADOS_AO_SOCIO_NAO,
	/** Conta a divida dos cadastros vinculados ao contribuinte (imoveis, empresas do CNPJ, autonomo). */
	CONSULTAR_VINCULADOS, CONSULTAR_VINCULADOS_SIM, CONSULTAR_VINCULADOS_NAO,
	/** O portal emite a positiva com efeito de negativa por exigibilidade suspensa. */
	ESPORTAL_EMITE_EXIGIBILIDADE_SUSPENSA, ESPORTAL_EMITE_EXIGIBILIDADE_SUSPENSA_SIM, ESPORTAL_EMITE_EXIGIBILIDADE_SUSPENSA_NAO,
	/** O portal emite certidao para empresa ou autonomo que nao esta ativo. */
	ESPORTAL_PERMITE_CERTIDAO, ESPORTAL_PERMITE_CERTIDAO_SIM, ESPORTAL_PERMITE_CERTIDAO_NAO,
	/** Cadastro com observacao restritiva nao recebe certidao. */
	BLOQUEIA_CERTIDAO_PARA_CADASTRO_COM_RESTRICAO, BLOQUEIA_CERTIDAO_PARA_CADASTRO_COM_RESTRICAO_SIM, BLOQUEIA_CERTIDAO_PARA_CADASTRO_COM_RESTRICAO_NAO,
	/** Debitos de ISS de valor zero a vencer dao positiva; comparado pelo texto gravado. */
	DEBITOS_ISS_COM_VALOR_ZERADO_A_VENCER_COMO_POSITIVA, DEBITOS_ISS_COM_VALOR_ZERADO_A_VENCER_COMO_POSITIVA_SIM, DEBITOS_ISS_COM_VALOR_ZERADO_A_VENCER_COMO_POSITIVA_NAO,
	/** O valor venal informado (avaliado) do imovel entra no maior valor venal da certidao. */
	CONSIDERAR_VL_VENAL_AVALIADO, CONSIDERAR_VL_VENAL_AVALIADO_SIM, CONSIDERAR_VL_VENAL_AVALIADO_NAO
}
