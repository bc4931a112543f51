package es.brisarex.business;

/**
 * Tira da inscricao municipal de uma pessoa o digito verificador (o ultimo algarismo), o que da o codPessoa.
 */
public class RemovedorDeDigitoDaPessoa {

	public Integer remover(Integer inscricao) {
		// Integer division drops the last digit, so 12345 gives 1234.
		return inscricao == null ? null : inscricao / 10;
	}
}
