package es.brucutu.business;

import es.brucutu.utils.TreatString;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * Endereco montado de um cadastro para impressao; o municipio e a UF podem ser trocados antes de imprimir.
 */
public class Endereco {

	private final String logradouro;
	private final String numero;
	private final String complemento;
	private final String bairro;
	private final String cep;
	private String municipio;
	private String uf;

	public Endereco(String logradouro, String numero, String complemento, String bairro, String cep, String municipio, String uf) {
		this.logradouro = logradouro;
		this.numero = numero;
		this.complemento = complemento;
		this.bairro = bairro;
		this.cep = cep;
		this.municipio = municipio;
		this.uf = uf;
	}

	/**
	 * This may be changed after construction, before the address is printed.
	 */
	public void setMunicipio(String municipio) {
		this.municipio = municipio;
	}

	public void setUf(String uf) {
		this.uf = uf;
	}

	/**
	 * @return o CEP como gravado, "" sem CEP
	 */
	public String getCep() {
		// A blank CEP becomes "", and a filled one is trimmed.
		return TreatString.isBlank(cep) ? "" : cep.trim();
	}

	/**
	 * @return logradouro, numero, complemento e bairro, separados por virgula, sem as partes vazias
	 */
	public String getDsEnderecoLinhaUm() {
		return juntar(", ", logradouro, numero, complemento, bairro);
	}

	/**
	 * @return a linha um, o municipio/UF e o CEP, separados por " - ": "Rua A, 10, Centro - Toledo/PR - CEP 85900-000"
	 */
	public String getDsEnderecoCompleto() {
		// "CEP " is added only when there is a CEP. With no municipio and no UF, that part is
		// dropped together with its separator.
		return juntar(" - ", getDsEnderecoLinhaUm(), juntar("/", municipio, uf), getCep().isEmpty() ? "" : "CEP " + getCep());
	}

	private static String juntar(String separador, String... partes) {
		// Blank parts are dropped and the rest are trimmed. For example, a blank complemento gives
		// "Rua A, 10, Centro".
		return Arrays.stream(partes).filter(p -> !TreatString.isBlank(p)).map(String::trim).collect(Collectors.joining(separador));
	}
}
