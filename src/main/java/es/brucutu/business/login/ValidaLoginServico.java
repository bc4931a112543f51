package es.brucutu.business.login;

import java.security.MessageDigest;
import java.util.Base64;

/**
 * Confere a senha digitada com o hash gravado por {@link CriaSenhaServico}.
 */
public class ValidaLoginServico {

	/**
	 * @return true quando a senha gera o mesmo hash; false para senha nula ou hash em outro formato
	 */
	public boolean oLoginEhValido(String login, String senhaDigitada, String hashGravado) {
		if (senhaDigitada == null || hashGravado == null) {
			return false;
		}
		// The split is on a literal $. The regex escape is needed because $ is special in a
		// pattern.
		String[] partes = hashGravado.split("\\$");
		// Exactly prefix, iterations, salt and hash are required. Any other layout fails without
		// throwing.
		if (partes.length != 4 || !CriaSenhaServico.PREFIXO.equals(partes[0])) {
			return false;
		}
		try {
			Base64.Decoder base64 = Base64.getDecoder();
			byte[] esperado = base64.decode(partes[3]);
			// This uses the stored iteration count, not the current one.
			byte[] calculado = CriaSenhaServico.derivar(senhaDigitada, base64.decode(partes[2]), Integer.parseInt(partes[1]));
			// The compare takes the same time whatever the matching prefix.
			return MessageDigest.isEqual(esperado, calculado);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
}
