package es.brucutu.utils.arredondamento;

import es.brucutu.utils.TrataNumero;

/**
 * Arredonda para duas casas decimais, metade para cima.
 */
public class ArredondadorParaDuasCasasDecimais implements Arredondador {

	@Override
	public Double arredondar(Double valor) {
		// This only delegates, so rounding and null behaviour are those of TrataNumero.
		return TrataNumero.arredondarParaDuasCasasDecimais(valor);
	}
}
