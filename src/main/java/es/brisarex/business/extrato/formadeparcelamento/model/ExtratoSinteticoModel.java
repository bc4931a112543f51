package es.brisarex.business.extrato.formadeparcelamento.model;

import java.util.List;

/**
 * Extrato sintetico: um bloco por cadastro e o resumo de valores (uma linha por cadastro e, com mais de um, o total).
 */
public class ExtratoSinteticoModel {

	/**
	 * Both lists are kept as passed, not copied, so later changes by the caller show here.
	 */
	private final List<ExtratoSinteticoResumoModel> resumo;
	private final List<ExtratoSinteticoCadastroModel> cadastros;

	public ExtratoSinteticoModel(List<ExtratoSinteticoResumoModel> resumo, List<ExtratoSinteticoCadastroModel> cadastros) {
		this.resumo = resumo;
		this.cadastros = cadastros;
	}

	/**
	 * @return o resumo, ou null no extrato de lancamentos escolhidos
	 */
	public List<ExtratoSinteticoResumoModel> getResumo() {
		return resumo;
	}

	public List<ExtratoSinteticoCadastroModel> getCadastros() {
		return cadastros;
	}
}
