/*
 * Lists the fields shared by the urban property certificates: certificate notes, property and
 * registry numbers, owner and debtor data, address, operator and municipality, areas, fractions
 * and quotas, and the owner table. Each constant only carries a label, returned by getDescription.
 */
package es.brisarex.business.modelodocumento.stm.certidao.imovelurbano;

import es.brucutu.business.ITypeCamposModeloDocumento;

/**
 * Campos das certidoes de imovel urbano:
 * getters de DadosCertidaoImovelUrbano, na ordem da classe.
 */
public enum CamposBaseCertidaoImovelUrbanoType implements ITypeCamposModeloDocumento {
	DS_OBSERVACOES("Observa\u00e7\u00f5es da certid\u00e3o"),
	DS_OBSERVACOES_ENDERECAMENTO_IMOVEL("Observa\u00e7\u00f5es de endere\u00e7amento do im\u00f3vel"),
	NR_INSCRICAO_IMOVEL("Nr. inscri\u00e7\u00e3o do im\u00f3vel"),
	NR_INSCRICAO("Nr. inscri\u00e7\u00e3o"),
	NR_IND_FISCAL("Nr. indica\u00e7\u00e3o fiscal"),
	NR_CONTROLE("Nr. controle"),
	NR_DISTRITO("Nr. distrito"),
	NR_ZONA("Nr. zona"),
	NR_QUADRA("Nr. quadra"),
	NR_LOTE("Nr. lote"),
	NR_SETOR("Nr. setor"),
	/**
	 * The _RI constants are registry-of-deeds numbers, distinct from NR_QUADRA and NR_LOTE above,
	 * per their labels.
	 */
	NR_PLANTA_RI("Nr. planta no registro de im\u00f3veis"),
	NR_OFICIO_RI("Nr. of\u00edcio do registro de im\u00f3veis"),
	NR_MATRICULA_RI("Nr. matr\u00edcula no registro de im\u00f3veis"),
	NR_QUADRA_RI("Nr. quadra no registro de im\u00f3veis"),
	NR_LOTE_RI("Nr. lote no registro de im\u00f3veis"),
	NR_UNIDADE("Nr. unidade"),
	NM_PROPRIETARIO_PRINCIPAL("Nome do propriet\u00e1rio principal"),
	NR_CPF_PROPRIETARIO("Nr. CPF do propriet\u00e1rio"),
	NM_DEVEDOR("Nome do devedor"),
	NM_RAZAO_SOCIAL("Raz\u00e3o social do propriet\u00e1rio"),
	/**
	 * Despite the EMPRESA in its name, the label describes a property inscription number.
	 */
	NR_INSCRICAO_EMPRESA("Nr. inscri\u00e7\u00e3o (do im\u00f3vel)"),
	NR_DOCUMENTO("Nr. documento do propriet\u00e1rio"),
	NR_CNPJ("Nr. CNPJ do propriet\u00e1rio"),
	DS_ENDERECO("Endere\u00e7o do im\u00f3vel"),
	DS_ESQUINA("Esquina"),
	NM_OPERADOR("Nome do operador"),
	NM_MUNICIPIO("Nome do munic\u00edpio"),
	NR_INSCRICAO_ESTADUAL("Nr. inscri\u00e7\u00e3o estadual"),
	RG("RG do propriet\u00e1rio"),
	NR_ALVARA("Nr. alvar\u00e1"),
	DS_ATIVIDADES("Atividades"),
	DS_LOTEAMENTO("Loteamento"),
	QT_AREA_TERRENO("\u00c1rea do terreno"),
	QT_AREA_CONSTRUIDA("\u00c1rea constru\u00edda"),
	/**
	 * The same built area as QT_AREA_CONSTRUIDA, labelled as carrying four decimal places instead.
	 */
	QT_AREA_CONSTRUIDA_QUATRO_CASAS_DECIMAIS("\u00c1rea constru\u00edda com quatro casas decimais"),
	QT_TESTADA_PRINCIPAL("Testada principal"),
	/**
	 * Its label ties it to the cancellation of the certificate, not to the property.
	 */
	DS_MOTIVO("Motivo do cancelamento da certid\u00e3o"),
	FRACAO_IDEAL("Fra\u00e7\u00e3o ideal"),
	QUOTA_UNIDADE("Quota da unidade"),
	QUOTA_TERRENO("Quota do terreno"),
	/**
	 * The table of owners, apart from NM_PROPRIETARIO_PRINCIPAL, whose label names only the main
	 * one.
	 */
	TB_PROPRIETARIOS("Tabela de propriet\u00e1rios");

	private final String description;

	CamposBaseCertidaoImovelUrbanoType(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
