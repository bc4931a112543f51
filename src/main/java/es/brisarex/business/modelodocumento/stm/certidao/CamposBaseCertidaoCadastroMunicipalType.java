package es.brisarex.business.modelodocumento.stm.certidao;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos comuns das certidoes de cadastro municipal: os getters de DadosBaseCertidao que toda classe de dados
 * desses modelos herda (o QR code fica no grupo de cada cadastro).
 */
public enum CamposBaseCertidaoCadastroMunicipalType implements ITypeCamposModeloDocumento {
	/**
	 * Each name, with the "_" removed, must match a public String getter of DadosBaseCertidao:
	 * NM_OPERADOR_EMISSOR maps to getNmOperadorEmissor.
	 */
	NM_OPERADOR_EMISSOR("Nome do operador emissor"),
	NM_ENTIDADE("Nome do munic\u00edpio da entidade");

	private final String description;

	CamposBaseCertidaoCadastroMunicipalType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
