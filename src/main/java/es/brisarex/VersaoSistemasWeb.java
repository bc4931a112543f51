package es.brisarex;

import es.brucutu.business.ExceptionBusiness;

import java.io.IOException;
import java.io.InputStream;
import java.time.Instant;
import java.util.Date;
import java.util.Properties;

/**
 * Versao do sistema: a data do build, que o Maven grava em versao.properties.
 */
public final class VersaoSistemasWeb {

	private static final String ARQUIVO = "versao.properties";

	private VersaoSistemasWeb() {
	}

	/**
	 * @return a data e hora do build do projeto
	 */
	public static Date dataCriacao() {
		// A missing file gives a null stream. Properties.load then throws NullPointerException,
		// which the catch turns into ExceptionBusiness.
		try (InputStream entrada = VersaoSistemasWeb.class.getClassLoader().getResourceAsStream(ARQUIVO)) {
			Properties propriedades = new Properties();
			propriedades.load(entrada);
			// The value must be an ISO-8601 instant ending in Z. A missing key or any other format
			// fails here.
			return Date.from(Instant.parse(propriedades.getProperty("dataCriacao")));
		} catch (IOException | RuntimeException e) {
			throw new ExceptionBusiness("Data do build n\u00e3o encontrada em " + ARQUIVO, e);
		}
	}
}
