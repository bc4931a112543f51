package es.brisarex.business.modelodocumento.stm.certidao.imovelurbano;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos da certidao de quitacao de ITBI de imovel urbano:
 * getters de DadosCertidaoImovelUrbano, na ordem da classe.
 * O modelo nao recebe o grupo base do imovel, por isso repete a identificacao do imovel;
 * DadosCertidaoImovelUrbano ainda nao tem getters proprios de quitacao de ITBI.
 */
public enum CamposCertidaoQuitacaoItbiImovelUrbanoType implements ITypeCamposModeloDocumento {
	/**
	 * Names and descriptions copy CamposBaseCertidaoImovelUrbanoType exactly, so keep both lists
	 * in step.
	 */
	NR_INSCRICAO_IMOVEL("Nr. inscri\u00e7\u00e3o do im\u00f3vel"),
	NR_IND_FISCAL("Nr. indica\u00e7\u00e3o fiscal"),
	NR_DISTRITO("Nr. distrito"),
	NR_ZONA("Nr. zona"),
	NR_QUADRA("Nr. quadra"),
	NR_LOTE("Nr. lote"),
	NR_SETOR("Nr. setor"),
	NR_UNIDADE("Nr. unidade"),
	NM_PROPRIETARIO_PRINCIPAL("Nome do propriet\u00e1rio principal"),
	/**
	 * Only the CPF is offered here, while the base list also has NR_DOCUMENTO and NR_CNPJ for the
	 * owner.
	 */
	NR_CPF_PROPRIETARIO("Nr. CPF do propriet\u00e1rio"),
	DS_ENDERECO("Endere\u00e7o do im\u00f3vel");

	private final String description;

	CamposCertidaoQuitacaoItbiImovelUrbanoType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
