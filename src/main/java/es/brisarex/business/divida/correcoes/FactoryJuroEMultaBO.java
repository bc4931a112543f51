package es.brisarex.business.divida.correcoes;

import es.model.stm.types.TpIndiceAtualizacaoType;

/**
 * Escolhe a forma de atualizacao pelo parametro ATUALIZACAO_INDICE: SELIC ou, nos demais casos, o indice de
 * correcao com juros e multa.
 */
public class FactoryJuroEMultaBO {

	private final ParametrosDeAtualizacoes parametros;

	public FactoryJuroEMultaBO(ParametrosDeAtualizacoes parametros) {
		this.parametros = parametros;
	}

	public IJuroEMultaBO getJuroEMultaBO() {
		// Any other value, null included, falls through to the correction index form.
		if (TpIndiceAtualizacaoType.SELIC.equals(parametros.getIndice())) {
			return new JuroEMultaSelicBO(parametros);
		}
		return new JuroEMultaComCorrecaoBO(parametros);
	}
}
