package es.brisarex.business.divida.certidao;

/**
 * Resultado da verificacao da certidao de um cadastro: a positiva tem precedencia sobre a positiva com efeito de
 * negativa (creditos a vencer), que tem precedencia sobre a negativa; SIT_CADASTRAL e o cadastro que nao pode receber
 * certidao.
 */
public enum TpCertidaoProcessBO {
	/**
	 * The declaration order is not the precedence order; do not compare by ordinal.
	 */
	POSITIVA, NEGATIVA, POSITIVA_EFEITO_NEGATIVA_CRED_VENC, SIT_CADASTRAL
}
