package es.brucutu.business.login;

import es.brucutu.business.ExceptionBusiness;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Gera o hash gravado da senha: PBKDF2 (HMAC-SHA256) com sal aleatorio, no texto
 * {@code PBKDF2$<iteracoes>$<sal em Base64>$<hash em Base64>}, que {@link ValidaLoginServico} confere.
 */
public class CriaSenhaServico {

	static final String PREFIXO = "PBKDF2";
	private static final String ALGORITMO = "PBKDF2WithHmacSHA256";
	/**
	 * The count is written into every hash, so hashes made with an older count can still be
	 * checked after this changes.
	 */
	private static final int ITERACOES = 120000;
	/**
	 * 16 bytes of salt take 24 characters in Base64.
	 */
	private static final int BYTES_DO_SAL = 16;
	/**
	 * A 256-bit hash is 32 bytes, which is 44 characters in Base64.
	 */
	private static final int BITS_DO_HASH = 256;
	private static final SecureRandom ALEATORIO = new SecureRandom();

	/**
	 * @param login o login do operador (o hash nao depende dele: o sal e aleatorio e vai no texto)
	 * @param senha a senha digitada
	 */
	public String criarSenhaCriptografada(String login, String senha) {
		// A new salt is drawn on every call, so the same password gives a different text each
		// time.
		byte[] sal = new byte[BYTES_DO_SAL];
		ALEATORIO.nextBytes(sal);
		Base64.Encoder base64 = Base64.getEncoder();
		// The result looks like "PBKDF2$120000$<24 chars>$<44 chars>". '$' never appears in
		// Base64, so the four fields split cleanly.
		return PREFIXO + "$" + ITERACOES + "$" + base64.encodeToString(sal) + "$"
				+ base64.encodeToString(derivar(senha, sal, ITERACOES));
	}

	static byte[] derivar(String senha, byte[] sal, int iteracoes) {
		PBEKeySpec especificacao = new PBEKeySpec(senha.toCharArray(), sal, iteracoes, BITS_DO_HASH);
		try {
			return SecretKeyFactory.getInstance(ALGORITMO).generateSecret(especificacao).getEncoded();
		} catch (GeneralSecurityException e) {
			throw new ExceptionBusiness("N\u00e3o foi poss\u00edvel gerar o hash da senha", e);
		} finally {
			// This wipes the spec's copy of the password characters, even when hashing fails.
			especificacao.clearPassword();
		}
	}
}
